/*
 * Reads numbOfRegs consecutive registers starting at regList[numb], converting its logical address
 * with logToAbsAddr and requesting numbOfRegs*regLength in that register's type, so 3 registers of
 * length 2 ask for 6; the thread name is logged first.
 */
package ru.dorrotec.monitorvzljot2.communications

import android.util.Log

import ru.dorrotec.monitorvzljot2.modbus.ModbusManager
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.modbus.logToAbsAddr

internal suspend fun readModbusRegistersResult(regList: List<Register>, numb: Int, regLength: Int,
                                              numbOfRegs: Int): ByteArray?{
        Log.d("myTag", "Read registers Thread: "+ Thread.currentThread().name)
        return ModbusManager.readRegisters(logToAbsAddr(regList[numb].address),
            numbOfRegs*regLength, regList[numb].type)
    }
