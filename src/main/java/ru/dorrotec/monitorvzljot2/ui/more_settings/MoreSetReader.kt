/*
 * Reads and writes the more-settings register list through CommManager; readData passes 4 as the
 * register limit, and writeData first prepares the same list with setUpBeforeWrite.
 */
package ru.dorrotec.monitorvzljot2.ui.more_settings

import ru.dorrotec.monitorvzljot2.communications.CommManager
import ru.dorrotec.monitorvzljot2.devRegs
import ru.dorrotec.monitorvzljot2.ui.setUpBeforeWrite

object MoreSetReader {
    private const val MAX_REGS_TO_READ = 4

    suspend fun readData(): Boolean {
        return CommManager.readCommonData(devRegs.regMoreSet.regsToDownload, MAX_REGS_TO_READ)
    }

    suspend fun writeData(): Boolean {
        setUpBeforeWrite(devRegs.regMoreSet.regsToDownload)
        return CommManager.writeCommonData(devRegs.regMoreSet.regsToDownload)
    }
}
