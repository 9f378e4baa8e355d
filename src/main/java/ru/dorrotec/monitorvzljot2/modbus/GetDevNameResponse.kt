/*
 * Modbus response carrying a length-prefixed byte payload. readData takes one unsigned length byte
 * and then that many bytes into buf. writeData emits the same layout back from length and buf.
 */
package ru.dorrotec.monitorvzljot2.modbus

import android.util.Log

import java.io.DataInput
import java.io.DataOutput
import java.io.IOException

import net.wimpi.modbus.msg.ModbusResponse

class GetDevNameResponse() : ModbusResponse() {
    lateinit var buf: ByteArray
        private set
    var length = 0
        private set

    override fun setFunctionCode(fc: Int) {
        super.setFunctionCode(fc)
    }

    @Throws(IOException::class)
    override fun readData(din: DataInput?) {
        if (din != null) {
            // An unsigned read gives 0–255, and a length of 0 yields an empty buf.
            length = din.readUnsignedByte()

            Log.d("myTag", "Length: $length")

            buf = ByteArray(length)
            for (i in 0 until length) {
                buf[i] = din.readByte()
            }
        }
    }

    @Throws(IOException::class)
    override fun writeData(dout: DataOutput?) {
        if (dout != null) {
            // If length is nonzero, buf must already be set by readData, since it is lateinit.
            dout.writeByte(length)
            for (i in 0 until length) {
                dout.write(buf[i].toInt())
            }
        }
    }
}
