/*
 * Describes the four holding registers of the device's Modbus link settings: address, baud rate,
 * timeout and inter-byte delay. It exposes them as one group for every Manageable view. Only the
 * baud-rate register converts values in both directions, from a stored code to display text and
 * from a display value back to an edit value.
 */
package ru.dorrotec.monitorvzljot2.models

import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.modbus.DataType
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.modbus.Type
import ru.dorrotec.monitorvzljot2.ui.connections.ConnectionsConverter

class RegConnections : Manageable {

    // constants - name
    private val ADDRESS_NAME = getString(R.string.name_modbus_address)
    private val BAUD_RATE_NAME = getString(R.string.name_modbus_baudrate)
    private val TIMEOUT_NAME = getString(R.string.name_modbus_timeout)
    private val INTER_BYTE_DELAY_NAME = getString(R.string.name_modbus_byte_delay)

    // constants - address
    private val ADDR_ADDRESS = 400001
    private val ADDR_BAUD_RATE = 400002
    private val ADDR_TIMEOUT = 400003
    private val ADDR_INTER_BYTE_DELAY = 416386

    // converters
    private val convertBaudRateDispl: (String) -> String = { value ->
        if (value == "-1") getString(R.string.init_value_string)
        else ConnectionsConverter.getBaudrateDispl(value.toInt())
    }

    /**
     * Only regBaudRate uses this, as its displValToEditValLb. Unlike convertBaudRateDispl it has
     * no "-1" branch; it passes every input to getBaudrate and returns the result as a string.
     */
    private val convertBaudRate: (String) -> String = { value ->
        ConnectionsConverter.getBaudrate(value).toString()
    }

    // registers
    val regAddress = Register(
        ADDRESS_NAME,
        Type.HOLDING,
        DataType.UNSIGNED_CHAR,
        ADDR_ADDRESS,
        valToDisplValLb = convertInitValue
    )
    /**
     * convertBaudRateDispl calls toInt on the raw value, so any value other than "-1" that is not
     * a decimal integer throws NumberFormatException.
     */
    val regBaudRate = Register(
        BAUD_RATE_NAME,
        Type.HOLDING,
        DataType.UNSIGNED_CHAR,
        ADDR_BAUD_RATE,
        valToDisplValLb = convertBaudRateDispl,
        displValToEditValLb = convertBaudRate
    )
    val regTimeout = Register(
        TIMEOUT_NAME,
        Type.HOLDING,
        DataType.UNSIGNED_CHAR,
        ADDR_TIMEOUT,
        valToDisplValLb = convertInitValue
    )
    /**
     * The inter-byte delay is the only UNSIGNED_INT register here, and it sits at 416386, apart
     * from the 400001 to 400003 block.
     */
    val regByteDelay = Register(
        INTER_BYTE_DELAY_NAME,
        Type.HOLDING,
        DataType.UNSIGNED_INT,
        ADDR_INTER_BYTE_DELAY,
        valToDisplValLb = convertInitValue
    )

    private val connectionList = listOf(
        regAddress,
        regBaudRate,
        regTimeout,
        regByteDelay
    )

    override val regsToDownload = listOf(connectionList)
    override val regsToExport = listOf(connectionList)
    override val allRegs = listOf(connectionList)
}
