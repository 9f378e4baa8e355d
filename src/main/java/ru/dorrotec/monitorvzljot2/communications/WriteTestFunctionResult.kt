/*
 * Passes a diagnostic code and data code to ModbusManager.testFunction unchanged.
 */
package ru.dorrotec.monitorvzljot2.communications

import ru.dorrotec.monitorvzljot2.modbus.ModbusManager

internal suspend fun writeTestFunctionResult(diagnosticCode: Int, dataCode: Int) =
    ModbusManager.testFunction(diagnosticCode, dataCode)
