/*
 * Writes regList[i] through ModbusManager.writeRegister at the absolute address that logToAbsAddr
 * derives from its logical address.
 */
package ru.dorrotec.monitorvzljot2.communications

import ru.dorrotec.monitorvzljot2.modbus.ModbusManager
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.modbus.logToAbsAddr

internal suspend fun writeRegistersResult(regList: List<Register>, i: Int) =
    ModbusManager.writeRegister(logToAbsAddr(regList[i].address), regList[i])
