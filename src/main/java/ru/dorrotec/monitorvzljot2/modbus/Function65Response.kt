/*
 * Response type for function 65 whose readData and writeData are both empty, so it carries no
 * payload; setFunctionCode only delegates to the superclass.
 */
package ru.dorrotec.monitorvzljot2.modbus

import java.io.DataInput
import java.io.DataOutput

import net.wimpi.modbus.msg.ModbusResponse

class Function65Response() : ModbusResponse() {
    lateinit var buf: ByteArray
        private set
    var length = 0
        private set

    override fun setFunctionCode(fc: Int) {
        super.setFunctionCode(fc)
    }

    override fun readData(din: DataInput?) {

    }

    override fun writeData(dout: DataOutput?) {
    }
}
