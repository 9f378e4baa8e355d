/*
 * Passes the diagnostics register list and a limit of 4 to CommManager.readCommonData and returns
 * its success flag.
 */
package ru.dorrotec.monitorvzljot2.ui.diagnostics

import ru.dorrotec.monitorvzljot2.devRegs
import ru.dorrotec.monitorvzljot2.communications.CommManager

object DiagnosticsReader {

    private const val MAX_REGS_TO_READ = 4

    suspend fun readData(): Boolean {

        return CommManager.readCommonData(
            devRegs.regDiagnostics.regsToDownload,
            MAX_REGS_TO_READ
        )
    }

}
