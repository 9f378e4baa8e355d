/*
 * Converts register contents between raw Modbus byte arrays and strings according to DataType.
 * Also turns a logical register number into a zero-based offset.
 */
package ru.dorrotec.monitorvzljot2.modbus

import net.wimpi.modbus.util.ModbusUtil

fun getValueFromModbusArray(resultArray: ByteArray, type: DataType) =
    (when (type) {
        DataType.UNSIGNED_INT, DataType.UNSIGNED_CHAR -> ModbusUtil.registerToUnsignedShort(resultArray)
        DataType.SIGNED_INT -> ModbusUtil.registerToShort(resultArray)
        DataType.FLOAT -> ModbusUtil.registersToFloat(resultArray)
        // The 32-bit word is read as unsigned, so bytes that read as -1 when signed give
        // 4294967295.
        DataType.UNSIGNED_LONG -> ModbusUtil.registersToInt(resultArray).toUInt()
        DataType.SIGNED_LONG -> ModbusUtil.registersToInt(resultArray)
    }).toString()

fun convertValueToModbusArray(value: String, type: DataType): ByteArray =
    when (type) {
        // A non-numeric string makes toInt throw NumberFormatException.
        DataType.UNSIGNED_INT, DataType.UNSIGNED_CHAR -> ModbusUtil.unsignedShortToRegister(value.toInt())
        DataType.SIGNED_INT -> ModbusUtil.shortToRegister(value.toShort())
        DataType.FLOAT -> ModbusUtil.floatToRegisters(value.toFloat())
        DataType.UNSIGNED_LONG -> ModbusUtil.intToRegisters(value.toUInt().toInt())
        DataType.SIGNED_LONG -> ModbusUtil.intToRegisters(value.toInt())
    }

/**
 * Drops the hundred-thousands prefix and subtracts one: 300005 gives 300005 - 300001 = 4.
 */
fun logToAbsAddr(regAddress: Int) : Int = regAddress - (regAddress / 100000 * 100000 + 1)
