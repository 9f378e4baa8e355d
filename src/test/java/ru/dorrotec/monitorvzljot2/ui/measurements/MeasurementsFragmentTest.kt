package ru.dorrotec.monitorvzljot2.ui.measurements

import android.app.Activity
import android.widget.TextView
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.devRegs
import ru.dorrotec.monitorvzljot2.modbus.RegStatus
import ru.dorrotec.monitorvzljot2.standin.FakeMeter
import ru.dorrotec.monitorvzljot2.standin.MeterStandIn

@RunWith(RobolectricTestRunner::class)
class MeasurementsFragmentTest {
    private lateinit var activity: Activity
    /**
     * Read when the instance is made, before setZone runs, so close can put back the zone the JVM
     * started with.
     */
    private val zone = TimeZone.getDefault()

    /** Opens Measurements and taps the meter of the device file. */
    private fun readMeasurements(deviceFile: String, vararg overrides: Pair<String, String>) {
        MeterStandIn.load(deviceFile, *overrides)
        activity = MeterStandIn.launch()
        MeterStandIn.open(activity, R.id.nav_measurements)
        MeterStandIn.tap(activity)
        // Fails the test at once if the read never finishes, rather than going on to assert
        // against placeholder texts.
        assertTrue(MeterStandIn.awaitRead())
    }

    // the phone's zone is not UTC, so a date shown in it would differ
    @Before
    fun setZone() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Novosibirsk"))

    @After
    fun close() {
        MeterStandIn.close()
        TimeZone.setDefault(zone)
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun color(id: Int) = activity.findViewById<TextView>(id).currentTextColor

    @Test
    fun tapShowsWhatTheMeterMeasures() {
        readMeasurements("stubs/devices/measure_diag.properties")
        // The expected date is formatted in UTC while the default zone is Novosibirsk, so this
        // passes only if the screen ignores the phone's zone.
        val utc = DateFormat.getDateTimeInstance().apply { timeZone = TimeZone.getTimeZone("UTC") }
        val alarms = activity.resources.getStringArray(R.array.alarms_array)
        // Order follows VALUES; the alarm field holds one line per raised alarm, here entries 0
        // and 2 of alarms_array, each ended by a newline.
        assertEquals(listOf(utc.format(Date(1734476400_000L)), "241:02:05", "2.500", "0.150",
            "12345.500000", "12.250000", "12333.250000", "${alarms[0]}\n${alarms[2]}\n"), VALUES.map(::text))
        assertEquals(activity.getColor(R.color.loaded_value_color), color(R.id.consump_meter))
    }

    /** A date after 2038 fills the top bit of the unsigned register. */
    @Test
    fun dateAfter2038IsShownUnsigned() {
        // Logical 432779 is holding PDU 32778; with the L suffix DeviceFile stores 2200000000 as
        // two words, which read as a signed 32-bit value would be 2200000000 - 4294967296 =
        // -2094967296.
        readMeasurements("stubs/devices/measure_diag.properties", "432779" to "2200000000L")
        val utc = DateFormat.getDateTimeInstance().apply { timeZone = TimeZone.getTimeZone("UTC") }
        assertEquals(utc.format(Date(2200000000_000L)), text(R.id.date))
    }

    @Test
    fun meterWithoutClockIsNotAskedForTheDate() {
        readMeasurements("stubs/devices/measure_diag_no_clock.properties")
        // Bytes 2 and 3 of an fc 3 request are its start address; 32778 is 432779 minus 400001,
        // the date register, so no holding read may start there.
        assertTrue(MeterStandIn.meter.requestsOf(3).none { FakeMeter.u16(it, 2) == 32778 })
        assertEquals(activity.getString(R.string.init_value_string), text(R.id.date))
        assertEquals("1:00:00", text(R.id.run_time))
        assertEquals(activity.getString(R.string.al_no_alarms), text(R.id.alarm_message))
    }

    @Test
    fun clearEmptiesTheScreenAndTheNextReadFillsIt() {
        readMeasurements("stubs/devices/measure_diag.properties")
        MeterStandIn.pressClear(activity)
        assertEquals(List(VALUES.size) { activity.getString(R.string.init_value_string) }, VALUES.map(::text))
        assertEquals(activity.getColor(R.color.offline_value_color), color(R.id.volume_total))
        MeterStandIn.pressRead(activity)
        assertTrue(MeterStandIn.awaitRead())
        assertEquals("12333.250000", text(R.id.volume_total))
    }

    /** Both flow fields follow the status of the l/min register, the only one of the two read. */
    @Test
    fun flowIsStyledByTheStatusOfItsRegister() {
        readMeasurements("stubs/devices/measure_diag.properties")
        val regQliter = devRegs.regMeasures.regQliter
        // Sets the shared register's status directly, with no meter involved, so only the styling
        // that follows the status is checked.
        regQliter.status.value = RegStatus.LOADING
        assertEquals(List(2) { activity.getString(R.string.loading_sign_string) },
            listOf(R.id.consump_liter, R.id.consump_meter).map(::text))
        assertEquals(activity.getColor(R.color.offline_value_color), color(R.id.consump_meter))
        regQliter.status.value = RegStatus.ERROR
        assertEquals(List(2) { activity.getString(R.string.error_state_name) },
            listOf(R.id.consump_liter, R.id.consump_meter).map(::text))
        assertEquals(activity.getColor(R.color.error_value_color), color(R.id.consump_meter))
    }

    /** The screen is started again (as a second tap or read press does) while its read waits for the meter. */
    @Test
    fun aSecondStartWhileReadingSendsNoRequestTwice() {
        val meter = MeterStandIn.startTwiceWhileBusy("stubs/devices/measure_diag.properties", R.id.nav_measurements)
        assertTrue(MeterStandIn.awaitRead())
        MeterStandIn.close()    // lets a read still under way end
        // Requests are compared as lists because ByteArray equality is by identity; equal sizes
        // mean no request was sent twice.
        assertEquals(meter.requests.size, meter.requests.map { it.toList() }.distinct().size)
    }

    private companion object {
        /**
         * Same order as the expected list in tapShowsWhatTheMeterMeasures and the placeholder list
         * after Clear.
         */
        val VALUES = listOf(R.id.date, R.id.run_time, R.id.consump_liter, R.id.consump_meter,
            R.id.volume_plus, R.id.volume_minus, R.id.volume_total, R.id.alarm_message)
    }
}
