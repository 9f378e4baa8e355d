package ru.dorrotec.monitorvzljot2.ui.more_settings

import android.app.Activity
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.standin.FakeMeter
import ru.dorrotec.monitorvzljot2.standin.MeterStandIn

@RunWith(RobolectricTestRunner::class)
class MoreSetFragmentTest {
    private lateinit var activity: Activity
    private lateinit var meter: FakeMeter

    /** Opens More settings and taps the meter, which reads the screen. */
    private fun readMoreSettings(vararg overrides: Pair<String, String>) {
        // load returns the FakeMeter that serves the device file; it is kept for checks on its
        // requests and holding words.
        meter = MeterStandIn.load(FILE, *overrides)
        activity = MeterStandIn.launch()
        MeterStandIn.open(activity, R.id.nav_more_set)
        MeterStandIn.tap(activity)
        assertTrue(MeterStandIn.awaitRead())
    }

    @After
    fun close() = MeterStandIn.close()

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun str(id: Int) = activity.getString(id)

    /** Write switch on, Edit, the given spinner positions, OK. */
    private fun edit(vararg positions: Int) {
        // performClick toggles the switch, so this turns writing on only when it starts off, as it
        // does after a fresh read.
        activity.findViewById<SwitchMaterial>(R.id.more_set_write_switch).performClick()
        activity.findViewById<TextView>(R.id.more_set_edit_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // positions is indexed in SPINNERS order and needs one entry per spinner.
        SPINNERS.forEachIndexed { i, id -> dialog.findViewById<Spinner>(id)!!.setSelection(positions[i]) }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the main-looper work the OK click posted before the test asserts on the screen.
        MeterStandIn.idle()
    }

    @Test
    fun readsEditsAndWritesTheFourSettings() {
        readMoreSettings()
        assertEquals(listOf(str(R.string.empty_pipe_determ_on), str(R.string.ground_err_determ_off),
            str(R.string.ground_err_react_Q0_FMAX), str(R.string.magnet_react_off)), VALUES.map(::text))

        // empty pipe off, ground error unchosen, reaction "registration", magnet Q = 0, F = 0
        edit(1, 0, 1, 2)
        assertEquals(listOf(str(R.string.empty_pipe_determ_off), str(R.string.ground_err_determ_off),
            str(R.string.ground_err_react_registration), str(R.string.magnet_react_Q0_F0)), VALUES.map(::text))

        MeterStandIn.pressRead(activity)
        assertTrue(MeterStandIn.awaitRead())
        // Addresses 50, 64 and 60 are holding PDUs (logical minus 400001); the ground-error
        // setting at 56 was left unchosen and gets no fc 16 request.
        assertEquals(setOf(50, 64, 60), meter.requestsOf(16).map { FakeMeter.u16(it, 2) }.toSet())
        // PDU 56 is never written here, so its 0 is the value the device file gives it.
        assertEquals(listOf(0, 0, 0, 1), listOf(50, 56, 64, 60).map { meter.holding[it] })
        // A write that succeeds turns the write switch off.
        assertFalse(activity.findViewById<SwitchMaterial>(R.id.more_set_write_switch).isChecked)

        // A second read fetches the written words back from the meter, so the screen now shows
        // them as read rather than as edited.
        MeterStandIn.pressRead(activity)
        assertTrue(MeterStandIn.awaitRead())
        assertEquals(listOf(str(R.string.empty_pipe_determ_off), str(R.string.ground_err_determ_off),
            str(R.string.ground_err_react_registration), str(R.string.magnet_react_Q0_F0)), VALUES.map(::text))
    }

    @Test
    fun aMeterOfVersion41_85_16GetsOnlyTheFirstSpinner() {
        // Overrides the chip type and the NDEF text for this meter; with them, only the first
        // spinner of the dialog is enabled.
        readMoreSettings("chip" to "M24LR04E", "ndef.0" to "VER41.85.16.07")
        activity.findViewById<TextView>(R.id.more_set_edit_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf(true, false, false, false), SPINNERS.map { dialog.findViewById<Spinner>(it).isEnabled })
    }

    @Test
    fun aRejectedWriteToastsAndLeavesTheValueInError() {
        // The reject key makes any fc 16 that covers holding PDU 50 (logical 400051) answer Modbus
        // exception 3 and leave the register unwritten.
        readMoreSettings("reject.400051" to "3")
        edit(1, 0, 0, 0)
        MeterStandIn.pressRead(activity)
        assertTrue(MeterStandIn.awaitRead())
        assertEquals(str(R.string.mes_invalid_value), ShadowToast.getTextOfLatestToast())
        assertEquals(str(R.string.error_state_name), text(R.id.empty_pipe_determ))
        // PDU 50 keeps the device file's value 1, and the switch stays on, so the edit can be
        // written again.
        assertEquals(1, meter.holding[50])
        assertTrue(activity.findViewById<SwitchMaterial>(R.id.more_set_write_switch).isChecked)
    }

    /** The screen is started again (as a second tap or read press does) while its read waits for the meter. */
    @Test
    fun aSecondStartWhileReadingSendsNoRequestTwice() {
        // The same file as FILE.
        val meter = MeterStandIn.startTwiceWhileBusy("stubs/devices/settings.properties", R.id.nav_more_set)
        assertTrue(MeterStandIn.awaitRead())
        MeterStandIn.close()    // lets a read still under way end
        assertEquals(meter.requests.size, meter.requests.map { it.toList() }.distinct().size)
    }

    private companion object {
        const val FILE = "stubs/devices/settings.properties"
        val VALUES = listOf(R.id.empty_pipe_determ, R.id.ground_err_determ, R.id.ground_err_reaction, R.id.magnet_impact_react)
        val SPINNERS = listOf(R.id.d_empty_pipe_determ_spinner, R.id.d_ground_err_determ_spinner,
            R.id.d_ground_err_react_spinner, R.id.d_magnet_impact_react_spinner)
    }
}
