package ru.dorrotec.monitorvzljot2.ui.diagnostics

import android.app.Activity
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.standin.FakeMeter
import ru.dorrotec.monitorvzljot2.standin.MeterStandIn

@RunWith(RobolectricTestRunner::class)
class DiagnosticsFragmentTest {
    private lateinit var activity: Activity
    private lateinit var meter: FakeMeter

    /** Opens Diagnostics and taps the meter of the device file. */
    private fun readDiagnostics(deviceFile: String) {
        meter = MeterStandIn.load(deviceFile)
        activity = MeterStandIn.launch()
        MeterStandIn.open(activity, R.id.nav_diagnostics)
        MeterStandIn.tap(activity)
        assertTrue(MeterStandIn.awaitRead())
    }

    @After
    fun close() = MeterStandIn.close()

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun tapShowsTheNineValuesTheMeterHolds() {
        readDiagnostics("stubs/devices/measure_diag.properties")
        assertEquals(listOf("900", "-12", "25", "8", "35", "800.5", "810.25", "1.5", "1.25"), VALUES.map(::text))
        // the two thresholds and the reference level are holding registers, the rest input ones
        assertEquals(setOf(51, 57, 49224), meter.requestsOf(3).map { FakeMeter.u16(it, 2) }.toSet())
        assertEquals(setOf(16391, 16404, 49182, 49154), meter.requestsOf(4).map { FakeMeter.u16(it, 2) }.toSet())
    }

    @Test
    fun aRegisterTheMeterLacksShowsNotAvailable() {
        readDiagnostics("stubs/devices/measure_diag_no_clock.properties")
        assertEquals(listOf("700", "705", "20", "4", "30", "600.0", "601.0",
            activity.getString(R.string.param_not_available), "1.0"), VALUES.map(::text))
    }

    /** The screen is started again (as a second tap or read press does) while its read waits for the meter. */
    @Test
    fun aSecondStartWhileReadingSendsNoRequestTwice() {
        val meter = MeterStandIn.startTwiceWhileBusy("stubs/devices/measure_diag.properties", R.id.nav_diagnostics)
        assertTrue(MeterStandIn.awaitRead())
        MeterStandIn.close()    // lets a read still under way end
        assertEquals(meter.requests.size, meter.requests.map { it.toList() }.distinct().size)
    }

    private companion object {
        val VALUES = listOf(R.id.emp_pipe_ref_code, R.id.emp_pipe_cur_code, R.id.emp_pipe_threshold,
            R.id.ground_err_cur_code, R.id.ground_err_threshold_code, R.id.ref_resistance, R.id.cur_resistance,
            R.id.current_ref_reference, R.id.current_cur_reference)
    }
}
