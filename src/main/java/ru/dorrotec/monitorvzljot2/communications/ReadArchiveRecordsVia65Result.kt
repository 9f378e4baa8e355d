/*
 * Requests archCountToBeRead archive records of the given type from archStartIndex through
 * ModbusManager.function65, returning its raw reply bytes or null.
 */
package ru.dorrotec.monitorvzljot2.communications

import ru.dorrotec.monitorvzljot2.modbus.ModbusManager

internal suspend fun readArchiveRecordsVia65Result(correctArchType: Int, archCountToBeRead: Int,
                                             archStartIndex: Int): ByteArray?{
    return ModbusManager.function65(correctArchType, archCountToBeRead, archStartIndex)
}
