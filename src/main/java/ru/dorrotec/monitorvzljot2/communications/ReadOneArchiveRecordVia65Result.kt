/*
 * Same function65 archive request as the batch read, but fixed to a single record at
 * archStartIndex.
 */
package ru.dorrotec.monitorvzljot2.communications

import ru.dorrotec.monitorvzljot2.modbus.ModbusManager

internal suspend fun readOneArchiveRecordVia65Result(correctArchType: Int, archStartIndex: Int): ByteArray?{
    val archCountToBeRead = 1
    return ModbusManager.function65(correctArchType, archCountToBeRead, archStartIndex)
}
