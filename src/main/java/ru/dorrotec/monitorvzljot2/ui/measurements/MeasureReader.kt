/*
 * Reads the measurement registers queued in devRegs.regMeasures.regsToDownload through CommManager
 * and returns its Boolean result.
 */
package ru.dorrotec.monitorvzljot2.ui.measurements

import ru.dorrotec.monitorvzljot2.communications.CommManager
import ru.dorrotec.monitorvzljot2.devRegs

/**
 * Чтение регистров измерений
 */
object MeasureReader {
    private const val MAX_REGS_TO_READ = 5

    suspend fun readData(): Boolean {
        return CommManager.readCommonData(devRegs.regMeasures.regsToDownload, MAX_REGS_TO_READ)
    }
}
