/*
 * Builds a Modbus function 8 request that carries a diagnostic sub-function code and a data word.
 */
package ru.dorrotec.monitorvzljot2.modbus

import java.io.DataInput
import java.io.DataOutput

import net.wimpi.modbus.msg.ModbusRequest
import net.wimpi.modbus.msg.ModbusResponse

/**
 * Для функции DIAGNOSTIC (Read diagnostic), код - 08.
 */
class TestFunctionRequest : ModbusRequest() {

    private var diagnostic_code = 0
    private var data_code = 0

    init {
        // DIAGNOSTIC
        functionCode = 8
    }

    fun setDiagnosticCode(code: Int) {
        diagnostic_code = code
    }

    fun setDataCode(code: Int) {
        data_code = code
    }

    /**
     * Copies the unit and function codes into the reply so it matches this request. The
     * transaction and protocol IDs are copied only when the request is not headless.
     */
    override fun createResponse(): ModbusResponse {
        val response = GetDevNameResponse()
        if (!this.isHeadless) {
            response.transactionID = transactionID
            response.protocolID = protocolID
        } else
            response.setHeadless()
        response.unitID = unitID
        response.functionCode = functionCode
        return response
    }

    /**
     * Writes four bytes, the sub-function code and then the data code. writeShort keeps only the
     * low 16 bits of each Int.
     */
    override fun writeData(dout: DataOutput?) {
        if (dout != null) {
            dout.writeShort(diagnostic_code)
            dout.writeShort(data_code)
        }
    }

    override fun readData(din: DataInput?) {
        // nothing to read
    }
}
