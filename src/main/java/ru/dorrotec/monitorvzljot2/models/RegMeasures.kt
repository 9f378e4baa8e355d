/*
 * Defines the measurement registers of a device: each Register pairs a display name, a register
 * type, a data type and an address with a lambda that turns the raw value string into display
 * text. The registers are grouped into small lists, and three list-of-lists properties choose
 * which groups are downloaded, exported and listed in full. Registers of type NOT_DEFINED have no
 * address, so they never appear in regsToDownload and show up only in the export and full lists.
 * The two set-list methods rebuild all three properties together, and the second one drops the
 * date group for devices without a clock.
 */
package ru.dorrotec.monitorvzljot2.models

import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.modbus.DataType
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.modbus.Type
import ru.dorrotec.monitorvzljot2.roundValue
import ru.dorrotec.monitorvzljot2.ui.measurements.MeasureConverter

class RegMeasures: Manageable {
    private val DEV_DATE_NAME = getString(R.string.name_dev_date)
    private val Q_LITER_NAME = getString(R.string.name_q_liter)
    private val RUNTIME_NAME = getString(R.string.name_runtime)
    private val V_PLUS_INT = getString(R.string.name_v_plus_int)
    private val V_PLUS_FLOAT = getString(R.string.name_v_plus_float)
    private val V_MINUS_INT = getString(R.string.name_v_minus_int)
    private val V_MINUS_FLOAT = getString(R.string.name_v_minus_float)
    private val ALARMS_NAME = getString(R.string.name_alarms)
    private val Q_METER_NAME = getString(R.string.name_q_meter)
    private val V_PLUS_NAME = getString(R.string.name_v_plus)
    private val V_MINUS_NAME = getString(R.string.name_v_minus)
    private val V_TOTAL_NAME = getString(R.string.name_v_total)
    private val ADDR_DEV_DATE = 432779
    private val ADDR_Q_LITER = 349161
    private val ADDR_RUNTIME = 332769
    private val ADDR_V_PLUS_INT = 332771
    private val ADDR_V_PLUS_FLOAT = 332773
    private val ADDR_V_MINUS_INT = 332775
    private val ADDR_V_MINUS_FLOAT = 332777
    private val ADDR_ALARMS = 316402
    private val Q_FORMAT = "%.3f"
    private val V_FORMAT = "%.6f"

    /**
     * The string "-1" shows the initial-value text and "-2" shows not-available. Any other value
     * is taken as seconds and multiplied by 1000 for formatDate, so "60" becomes 60000 ms. A
     * non-numeric string makes toLong throw NumberFormatException.
     */
    private val convertDate: (String)->String = {
        if (it == "-1") getString(R.string.init_value_string)
        else if (it == "-2") getString(R.string.param_not_available)
        else MeasureConverter.formatDate(it.toLong() * 1000)
    }
    /**
     * Unlike convertDate there is no "-2" case here, so "-2" goes to formatRunTime as -2000 ms.
     */
    private val convertRuntime: (String)->String = {
        if (it == "-1") getString(R.string.init_value_string)
        else MeasureConverter.formatRunTime(it.toLong() * 1000, getString(R.string.run_time_format))
    }
    /**
     * The raw value is converted by qLiterToMeter and then rounded to Q_FORMAT (three decimals).
     * Only regQmeter uses this lambda.
     */
    private val convertQLiterToMeter: (String)->String = {
        if (it == "-1") getString(R.string.init_value_string)
        else roundValue(MeasureConverter.qLiterToMeter(it), Q_FORMAT)
    }
    private val convertAlarm: (String)->String = {
        if (it == "-1") getString(R.string.init_value_string)
        else MeasureConverter.parseAlarms(it)
    }
    /**
     * regQliter uses this lambda, so litre flow is shown only rounded to three decimals and is not
     * converted.
     */
    private val convertQ: (String)->String = {
        if (it == "-1") getString(R.string.init_value_string)
        else roundValue(it, Q_FORMAT)
    }
    /**
     * Shared by regVplus, regVminus and regVtotal, which are all rounded to six decimals.
     */
    private val convertV: (String)->String = {
        if (it == "-1") getString(R.string.init_value_string)
        else roundValue(it, V_FORMAT)
    }

    val regDate = Register(
        DEV_DATE_NAME,
        Type.HOLDING,
        DataType.UNSIGNED_LONG,
        ADDR_DEV_DATE,
        valToDisplValLb = convertDate)

    val regQliter = Register(
        Q_LITER_NAME,
        Type.INPUT,
        DataType.FLOAT,
        ADDR_Q_LITER,
        valToDisplValLb = convertQ)

    val regRuntime = Register(
        RUNTIME_NAME,
        Type.INPUT,
        DataType.UNSIGNED_LONG,
        ADDR_RUNTIME,
        valToDisplValLb = convertRuntime)

    /**
     * The four V integer and float registers use convertInitValue rather than the rounding lambdas
     * in this class.
     */
    val regVplusInt = Register(
        V_PLUS_INT,
        Type.INPUT,
        DataType.SIGNED_LONG,
        ADDR_V_PLUS_INT,
        valToDisplValLb = convertInitValue)

    val regVplusFloat = Register(
        V_PLUS_FLOAT,
        Type.INPUT,
        DataType.FLOAT,
        ADDR_V_PLUS_FLOAT,
        valToDisplValLb = convertInitValue)

    val regVminusInt = Register(
        V_MINUS_INT,
        Type.INPUT,
        DataType.SIGNED_LONG,
        ADDR_V_MINUS_INT,
        valToDisplValLb = convertInitValue)

    val regVminusFloat = Register(
        V_MINUS_FLOAT,
        Type.INPUT,
        DataType.FLOAT,
        ADDR_V_MINUS_FLOAT,
        valToDisplValLb = convertInitValue)

    val regAlarms = Register(
        ALARMS_NAME,
        Type.INPUT,
        DataType.UNSIGNED_INT,
        ADDR_ALARMS,
        valToDisplValLb = convertAlarm)

    /**
     * No address is passed, so these four computed registers sit only in noAddressList and are
     * never read from the device directly.
     */
    val regQmeter = Register(
        Q_METER_NAME,
        Type.NOT_DEFINED,
        dataType = DataType.FLOAT,
        valToDisplValLb = convertQLiterToMeter)
    val regVplus = Register(
        V_PLUS_NAME,
        Type.NOT_DEFINED,
        dataType = DataType.FLOAT,
        valToDisplValLb = convertV)
    val regVminus = Register(
        V_MINUS_NAME,
        Type.NOT_DEFINED,
        dataType = DataType.FLOAT,
        valToDisplValLb = convertV)
    val regVtotal = Register(
        V_TOTAL_NAME,
        Type.NOT_DEFINED,
        dataType = DataType.FLOAT,
        valToDisplValLb = convertV)

    private val dateList = listOf(
            regDate)
    private val qList = listOf(
            regQliter)
    private val runAndVlist = listOf(
            regRuntime,
            regVplusInt,
            regVplusFloat,
            regVminusInt,
            regVminusFloat)
    private val alarmsList = listOf(
            regAlarms)

    // Вычисляемые значения без адреса в приборе
    private val noAddressList = listOf(
        regQmeter,
        regVplus,
        regVminus,
        regVtotal)

    /**
     * The starting values match setListsForOldWithClockAndNewDevs, so a new instance behaves as a
     * new or with-clock device until a set method is called.
     */
    override var regsToDownload = listOf(dateList, qList, runAndVlist, alarmsList)

    /**
     * Export replaces the raw runAndVlist with the computed noAddressList and then adds regRuntime
     * alone, so the split integer and float V registers are never exported.
     */
    override var regsToExport = listOf(dateList, qList, noAddressList, listOf(regRuntime), alarmsList)

    override var allRegs = listOf(dateList, qList, runAndVlist, alarmsList, noAddressList)

    /**
     * This rebuilds all three lists. It has to, because setListsForOldWithNoClockDevs replaces
     * them, and switching back must restore dateList in each one.
     */
    fun setListsForOldWithClockAndNewDevs() {
        regsToDownload = listOf(dateList, qList, runAndVlist, alarmsList)
        regsToExport = listOf(dateList, qList, noAddressList, listOf(regRuntime), alarmsList)
        allRegs = listOf(dateList, qList, runAndVlist, alarmsList, noAddressList)
    }

    /**
     * Keeps the same group order as the clock variant with dateList left out, so regDate is never
     * downloaded, exported or listed.
     */
    fun setListsForOldWithNoClockDevs() {
        regsToDownload = listOf(qList, runAndVlist, alarmsList)
        regsToExport = listOf(qList, noAddressList, listOf(regRuntime), alarmsList)
        allRegs = listOf(qList, runAndVlist, alarmsList, noAddressList)
    }


}
