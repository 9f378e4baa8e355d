/*
 * Converts raw device register values into display text and derived readings for the measurements
 * screen: dates, run time, flow units, summed or differenced volumes, and alarm bitmasks. Two
 * private lambdas each compute one register from two others, storing the result as a string and
 * setting its status to LOADED. calcV and calcVtotal pass those lambdas to calcThreeRegs together
 * with the registers involved. Alarm codes are decoded bit by bit against a string array resource.
 */
package ru.dorrotec.monitorvzljot2.ui.measurements

import android.util.Log
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.devRegs
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.modbus.RegStatus
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.myGetStringArray
import ru.dorrotec.monitorvzljot2.ui.calcThreeRegs

object MeasureConverter {
    const val CLASSNAME = "MeasureUtils"

    /**
     * Сложение целой и дробной частей значения из двух регистров
     */
    private val sumVintAndVfloat = { regVint: Register, regVfloat: Register, regV: Register ->
        regV.value = (regVint.value.toInt() + regVfloat.value.toDouble()).toString()
        Log.d("myTag", "$CLASSNAME: ${regVint.name} = ${regVint.value}, ${regVfloat.name} = ${regVfloat.value}, ${regV.name} = ${regV.value}")
        regV.status.value = RegStatus.LOADED
    }
    /**
     * Uses the default locale's date-time style but forces UTC, so the shown time is not shifted
     * into the device's time zone.
     */
    fun formatDate(dateMsec: Long): String {
        val dateFormat: DateFormat = DateFormat.getDateTimeInstance()
        val netDate = Date(dateMsec)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(netDate)
    }
    /**
     * The format receives three Long values: total hours (not wrapped at 24), minutes within the
     * hour and seconds within the minute. For example, 3,725,000 ms gives 1, 2 and 5.
     */
    fun formatRunTime(timeMsec: Long,format: String): String {
        return String.format(format, TimeUnit.MILLISECONDS.toHours(timeMsec),
            TimeUnit.MILLISECONDS.toMinutes(timeMsec) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeMsec)),
            TimeUnit.MILLISECONDS.toSeconds(timeMsec) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeMsec)))
    }
    /**
     * Литры в м^3
     */
    fun qLiterToMeter(value: String) = (value.toDouble() *60/1000).toString()

    /**
     * Расчет V
     */
    fun calcV(regVint: Register, regVfloat: Register, regV: Register) {
        // With Vint "12" and Vfloat "0.345", the sum lambda stores "12.345" in V.
        calcThreeRegs(regVint, regVfloat, regV, sumVintAndVfloat)
    }
    /**
     * Расчет Vtotal
     */
    private val calcVtotal = { regVplus: Register, regVminus: Register, regVtotal: Register ->
        regVtotal.value = (regVplus.value.toDouble() - regVminus.value.toDouble()).toString()
        Log.d("myTag", "$CLASSNAME: ${regVplus.name} = ${regVplus.value}, ${regVminus.name} = ${regVminus.value}," +
                " ${regVtotal.name} = ${regVtotal.value}")
        regVtotal.status.value = RegStatus.LOADED
    }
    /**
     * Works on the global measurement registers, so V total = V+ − V−. For example, 150.5 and
     * 20.25 give "130.25".
     */
    fun calcVtotal() {
        calcThreeRegs(devRegs.regMeasures.regVplus, devRegs.regMeasures.regVminus, devRegs.regMeasures.regVtotal,
            calcVtotal)
    }
    fun parseAlarms(code: String): String {
        val alarmText = StringBuilder()
        // Text that is not an integer throws NumberFormatException here.
        val alarmsInt = code.toInt()
        // A zero code yields only the no-alarms string, with no trailing newline.
        if (alarmsInt == 0)
            alarmText.append(getString(R.string.al_no_alarms))
        else {
            val alarmArr = myGetStringArray(R.array.alarms_array)
            for (i in alarmArr.indices)
                // Bit i selects array entry i, and set bits beyond the array's length are ignored.
                // A code of 5 sets bits 0 and 2, so entries 0 and 2 are appended, each followed by
                // a newline.
                if ((alarmsInt.shr(i) and 1) > 0) alarmText.append("${alarmArr[i]}\n")
        }
        return alarmText.toString()
    }
}
