/*
 * Maps a Modbus function code to an empty library response object of the matching class, so
 * received bytes can be parsed into it. The enclosing class holds no data, and its read and write
 * methods do nothing.
 */
package ru.dorrotec.monitorvzljot2.modbus

import java.io.DataInput
import java.io.DataOutput

import net.wimpi.modbus.msg.ExceptionResponse
import net.wimpi.modbus.msg.ModbusResponse
import net.wimpi.modbus.msg.ReadCoilsResponse
import net.wimpi.modbus.msg.ReadInputDiscretesResponse
import net.wimpi.modbus.msg.ReadInputRegistersResponse
import net.wimpi.modbus.msg.ReadMultipleRegistersResponse
import net.wimpi.modbus.msg.WriteCoilResponse
import net.wimpi.modbus.msg.WriteMultipleCoilsResponse
import net.wimpi.modbus.msg.WriteMultipleRegistersResponse
import net.wimpi.modbus.msg.WriteSingleRegisterResponse

class ModbusResponseEx : ModbusResponse() {
    override fun writeData(dout: DataOutput) {
    }
    override fun readData(din: DataInput) {
    }
    companion object {
        /**
         * Codes 1 to 6, 15 and 16 get their own response class. Any other code, 8 included, gets
         * an ExceptionResponse.
         */
        fun createModbusResponseEx(functionCode: Int): ModbusResponse {
            return when (functionCode) {
                15 -> WriteMultipleCoilsResponse()
                16 -> WriteMultipleRegistersResponse()
                1 -> ReadCoilsResponse()
                2 -> ReadInputDiscretesResponse()
                3 -> ReadMultipleRegistersResponse()
                4 -> ReadInputRegistersResponse()
                5 -> WriteCoilResponse()
                6 -> WriteSingleRegisterResponse()

                else -> ExceptionResponse()
            }
        }
    }
}
