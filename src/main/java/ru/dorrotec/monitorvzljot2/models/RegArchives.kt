/*
 * Describes three INPUT registers holding the hourly, daily and monthly archive indexes and
 * exposes them as a single group through each Manageable view. The names are fixed English strings
 * rather than resources, and all three views share one inner list.
 */
package ru.dorrotec.monitorvzljot2.models

import ru.dorrotec.monitorvzljot2.modbus.DataType
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.modbus.Type

class RegArchives : Manageable {

    // constants - addresses
    private val ADDR_HOURLY_INDEX = 316408
    private val ADDR_DAYLY_INDEX = 316409
    private val ADDR_MONTHLY_INDEX = 316410

    // constants - names
    private val ADDR_HOURLY_INDEX_CODE_NAME = "Hourly archive"
    private val ADDR_DAILY_INDEX_CODE_NAME = "Dayly archive"
    private val ADDR_MONTHLY_INDEX_CODE_NAME = "Monthly archive"

    /**
     * These registers omit the value argument, so Register's default applies. Their addresses,
     * 316408 to 316410, run consecutively in hourly, daily, monthly order, the same order as
     * allArchiveIndexRegList.
     */
    val regHourlyArchiveIndex = Register(
        ADDR_HOURLY_INDEX_CODE_NAME,
        Type.INPUT,
        DataType.UNSIGNED_INT,
        ADDR_HOURLY_INDEX,
        valToDisplValLb = convertInitValue
    )

    val regDailyArchiveIndex = Register(
        ADDR_DAILY_INDEX_CODE_NAME,
        Type.INPUT,
        DataType.UNSIGNED_INT,
        ADDR_DAYLY_INDEX,
        valToDisplValLb = convertInitValue
    )

    val regMonthlyArchiveIndex = Register(
        ADDR_MONTHLY_INDEX_CODE_NAME,
        Type.INPUT,
        DataType.UNSIGNED_INT,
        ADDR_MONTHLY_INDEX,
        valToDisplValLb = convertInitValue
    )

    private val allArchiveIndexRegList = listOf(
        regHourlyArchiveIndex,
        regDailyArchiveIndex,
        regMonthlyArchiveIndex
    )

    override val regsToDownload = listOf(allArchiveIndexRegList)
    override val regsToExport = listOf(allArchiveIndexRegList)
    override val allRegs = listOf(allArchiveIndexRegList)

}
