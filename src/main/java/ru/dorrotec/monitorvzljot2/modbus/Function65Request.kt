/*
 * Builds a Modbus request with function code 0x41 (65) that carries an archive type, a count and a
 * start index. createResponse pairs it with a Function65Response that takes the request's unit and
 * function code. readData reads nothing.
 */
package ru.dorrotec.monitorvzljot2.modbus

import java.io.DataInput
import java.io.DataOutput
import java.io.IOException

import net.wimpi.modbus.msg.ModbusRequest
import net.wimpi.modbus.msg.ModbusResponse

class Function65Request(_archive_index: Int, _archives_count_to_read: Int, _archive_type: Int) : ModbusRequest() {
    var archive_index = _archive_index    // 2 bytes
    // 2 bytes
    var archives_count_to_read = _archives_count_to_read
    // 2 bytes
    var archive_type = _archive_type

    lateinit var buf: ByteArray
        private set
    var length = 0
        private set

    override fun createResponse(): ModbusResponse {
        val response = Function65Response()
        // A headless request gets a headless response. Otherwise the transaction and protocol IDs
        // are copied so the reply matches the request.
        if (!isHeadless) {
            response.setTransactionID(transactionID)
            response.setProtocolID(protocolID)
        } else {
            response.setHeadless()
        }
        response.setUnitID(unitID)
        response.functionCode = functionCode
        return response
    }

    override fun readData(din: DataInput?) {
    }

    @Throws(IOException::class)
    override fun writeData(dout: DataOutput?) {
        dout?.apply {
            // Fields go out as type, count, a zero byte, then index, not in constructor order.
            // Each writeShort emits two big-endian bytes, so the payload is 7 bytes.
            writeShort(archive_type)
            writeShort(archives_count_to_read)
            writeByte(0) // 1 byte
            writeShort(archive_index)
        }
    }

    init {
        functionCode = 0x41
    }
}
