/*
 * Wraps CommManager calls for the connection-settings register list in devRegs: reading it with
 * MAX_REGS_TO_READ passed as the read limit, writing it, and sending a connection reset. Each
 * suspend call returns CommManager's Boolean result.
 */
package ru.dorrotec.monitorvzljot2.ui.connections

import ru.dorrotec.monitorvzljot2.communications.CommManager
import ru.dorrotec.monitorvzljot2.devRegs
import ru.dorrotec.monitorvzljot2.ui.setUpBeforeWrite

object ConnectionsReader {
    private const val MAX_REGS_TO_READ = 4

    // Читает данные для ConnectionsFr
    suspend fun readData() : Boolean {
        return CommManager.readCommonData(
            devRegs.regConnections.regsToDownload,
            MAX_REGS_TO_READ)
    }

    // Записывает данные для ConnectionsFr
    suspend fun writeData() : Boolean {
        // setUpBeforeWrite runs on the same list first, so the registers are prepared before
        // writeCommonData sends them.
        setUpBeforeWrite(devRegs.regConnections.regsToDownload)
        return CommManager.writeCommonData(devRegs.regConnections.regsToDownload)
    }

    // Сбрасывает соединение
    suspend fun resetConnection() : Boolean {
        return CommManager.writeTestData(devRegs.regConnections.regsToDownload,
            1, 1)
    }
}
