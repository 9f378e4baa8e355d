/*
 * Reads and writes the output-settings register list through CommManager, and each call returns
 * whether the exchange succeeded.
 */
package ru.dorrotec.monitorvzljot2.ui.outputs

import ru.dorrotec.monitorvzljot2.communications.CommManager
import ru.dorrotec.monitorvzljot2.devRegs
import ru.dorrotec.monitorvzljot2.ui.setUpBeforeWrite

object OutputsReader {
    /**
     * Passed with the register list as the limit argument of readCommonData.
     */
    private const val MAX_REGS_TO_READ = 8

    suspend fun readData (): Boolean {
        return CommManager.readCommonData(devRegs.regOutputs.regsToDownload, MAX_REGS_TO_READ)
    }

    suspend fun writeData (): Boolean {
        // Must run before writeCommonData, so the registers are set up before they are sent.
        setUpBeforeWrite(devRegs.regOutputs.regsToDownload)
        return CommManager.writeCommonData(devRegs.regOutputs.regsToDownload)
    }
}
