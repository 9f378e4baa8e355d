/*
 * Tests the Outputs screen against a FakeMeter loaded from the outputs device file: which rows
 * each output type shows, how edits in the output and test-frequency dialogs reach the meter's
 * holding registers, and that bad input writes nothing. readOutputs first taps the meter and waits
 * for that read, then opens Outputs and reads it with the read FAB, so every test starts from
 * values read on this screen. Edits take effect only when the read FAB is pressed with the write
 * switch on. The dialog helpers idle the main looper after clicks and spinner choices, so posted
 * listener work has run before the next step.
 */
package ru.dorrotec.monitorvzljot2.ui.outputs

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import ru.dorrotec.monitorvzljot2.devRegs
import ru.dorrotec.monitorvzljot2.standin.FakeMeter
import ru.dorrotec.monitorvzljot2.standin.MeterStandIn

@RunWith(RobolectricTestRunner::class)
class OutputsFragmentTest {
    private lateinit var activity: Activity
    private lateinit var meter: FakeMeter

    /** Taps the meter, opens Outputs and reads it with the read FAB. */
    private fun readOutputs(vararg overrides: Pair<String, String>) {
        meter = MeterStandIn.load("stubs/devices/outputs.properties", *overrides)
        activity = MeterStandIn.launch()
        // The tap's read is awaited before the screen changes, so it never overlaps the read FAB's
        // read.
        MeterStandIn.tap(activity)
        assertTrue(MeterStandIn.awaitRead())
        MeterStandIn.open(activity, R.id.nav_outputs)
        MeterStandIn.pressRead(activity)
        assertTrue(MeterStandIn.awaitRead())
    }

    @After
    fun close() = MeterStandIn.close()

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Returns the visibility of each view in the order of ids, for comparison with lists of
     * View.VISIBLE, INVISIBLE and GONE.
     */
    private fun shown(vararg ids: Int) = ids.map { activity.findViewById<View>(it).visibility }

    /** Opens a dialog with its edit button and returns it. */
    private fun dialog(buttonId: Int): AlertDialog {
        // Clicking the edit button and idling shows the dialog, which getLatestDialog then
        // returns.
        activity.findViewById<View>(buttonId).performClick()
        MeterStandIn.idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.choose(spinnerId: Int, position: Int) {
        findViewById<Spinner>(spinnerId)!!.setSelection(position)
        // Idling lets the spinner's selection listener run, which can enable or disable other
        // fields of the dialog, as the link spinner check relies on.
        MeterStandIn.idle()
    }

    private fun AlertDialog.type(editId: Int, value: String) = findViewById<EditText>(editId)!!.setText(value)

    private fun AlertDialog.ok() {
        getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        MeterStandIn.idle()
    }

    /**
     * Joins two holding words, high word first as DeviceFile stores floats, into float bits; !!
     * fails if either word is missing.
     */
    private fun holdingFloat(pdu: Int) = Float.fromBits((meter.holding[pdu]!! shl 16) or meter.holding[pdu + 1]!!)

    @Test
    fun readShowsWhatTheMeterHoldsAndOnlyTheRowsOfEachType() {
        readOutputs()
        assertEquals(listOf("Импульсный", "Высокий", "Импульсный: код 1", "1500.500", "50", "12.5"),
            listOf(R.id.out1_type_cur, R.id.out1_act_level_cur, R.id.out1_link_cur, R.id.kp_out1_cur,
                R.id.out1_pulse_dur_cur, R.id.out1_f_cur_cur).map(::text))
        assertEquals(listOf("Частотный", "Низкий", "Частотный: код 2", "2000.000", "250", "7.25"),
            listOf(R.id.out2_type_cur, R.id.out2_act_level_cur, R.id.out2_link_cur, R.id.kp_out2_cur,
                R.id.out2_f_max_cur, R.id.out2_f_cur_cur).map(::text))
        assertEquals(listOf("100.0", "50.5", "Тест включён"),
            listOf(R.id.f_test_1_cur, R.id.f_test_2_cur, R.id.f_test_state_cur).map(::text))
        // pulse output: no Fmax; frequency output: no pulse duration
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE),
            shown(R.id.out1_pulse_dur_cur, R.id.kp_out1_cur, R.id.out1_f_max_cur))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE),
            shown(R.id.out2_f_max_cur, R.id.kp_out2_cur, R.id.out2_pulse_dur_cur))
    }

    @Test
    fun logicOutputShowsLevelAndLinkOnlyAndAnOffOutputNothing() {
        // Overrides holding PDUs 21 and 23; going by the assertions, output 1 becomes a logic
        // output and output 2 is off.
        readOutputs("400022" to "0x01", "400024" to "0x00")
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE),
            shown(R.id.out1_act_level_cur, R.id.out1_link_cur, R.id.kp_out1_cur, R.id.out1_f_cur_cur,
                R.id.out1_f_max_cur, R.id.out1_pulse_dur_cur))
        // An off output hides its rows with GONE, while a logic output makes its unused rows only
        // INVISIBLE.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE),
            shown(R.id.out2_act_level_cur, R.id.out2_link_cur, R.id.kp_out2_cur, R.id.out2_f_cur_cur,
                R.id.out2_f_max_cur, R.id.out2_pulse_dur_cur))
        // The type field stays visible even when the output is off.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.out2_type_cur).visibility)
    }

    @Test
    fun editedOutputAndTestFrequenciesAreWrittenByTheReadFab() {
        readOutputs()
        // Writing must be switched on before the dialogs' edits are sent by the read FAB.
        activity.findViewById<View>(R.id.out_write_switch).performClick()
        dialog(R.id.out1_edit_btn).apply {
            choose(R.id.d_out_type_spinner, 4)          // frequency
            choose(R.id.d_out_act_level_spinner, 1)     // low
            // The link spinner is enabled once the frequency type has been chosen.
            assertTrue(findViewById<Spinner>(R.id.d_out_link_spinner)!!.isEnabled)
            choose(R.id.d_out_link_spinner, 3)          // link_freq_2
            type(R.id.d_kp_out_edit, "2.5")
            type(R.id.d_out_pulse_duration_new, "20")
            type(R.id.d_out_f_max_new, "300")
            ok()
        }
        dialog(R.id.f_test_edit_btn).apply {
            type(R.id.d_f_test1_new, "12")
            type(R.id.d_f_test2_new, "30")
            choose(R.id.d_f_test_state_spinner, 1)      // off
            ok()
        }
        MeterStandIn.pressRead(activity)
        assertTrue(MeterStandIn.awaitRead())
        // Spinner position 4 reaches PDU 21 as type code 0x03; the typed test frequencies 12 and
        // 30 reach the meter as 120 and 300, ten times the typed number, and the test state off as
        // 0.
        assertEquals(listOf(0x03, 2, 20, 300, 120, 300, 0),
            listOf(21, 22, 16400, 16401, 16406, 16407, 33).map { meter.holding[it] })
        // The coefficient 2.5 is written as a float over PDUs 49198 and 49199.
        assertEquals(2.5f, holdingFloat(49198))
        // A completed write turns the write switch off.
        assertFalse(activity.findViewById<CompoundButton>(R.id.out_write_switch).isChecked)
    }

    @Test
    fun outOfRangeValuesAndATypeWithoutLevelWriteNothing() {
        readOutputs()
        activity.findViewById<View>(R.id.out_write_switch).performClick()
        dialog(R.id.out2_edit_btn).apply {
            choose(R.id.d_out_type_spinner, 2)          // logic, no level
            type(R.id.d_kp_out_edit, "200000.5")
            type(R.id.d_out_pulse_duration_new, "1")
            type(R.id.d_out_f_max_new, "501")
            ok()
        }
        dialog(R.id.f_test_edit_btn).apply {
            type(R.id.d_f_test1_new, "1001")
            ok()
        }
        // The dialogs refuse the type chosen without a level and show one out-of-range toast per
        // bad field: coefficient 200000.5, pulse duration 1, Fmax 501 and first test frequency
        // 1001.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.mes_type_and_level_set)))
        for (name in listOf(R.string.kp_name, R.string.pulse_dur_name, R.string.f_max_name, R.string.f_test1_name))
            assertTrue(ShadowToast.showedToast(activity.getString(R.string.mes_value_out_of_range, activity.getString(name))))
        MeterStandIn.pressRead(activity)
        assertTrue(MeterStandIn.awaitRead())
        // After the refused edits, the read FAB sends no fc 16 request at all.
        assertTrue(meter.requestsOf(16).isEmpty())
    }

    /** Closing the app with the screen open clears its view model, which then follows no register. */
    @Test
    fun closingTheScreenDetachesItsTypeAndLevelObservers() {
        readOutputs()
        // Shutting down closes the app with Outputs still open, which clears its view model.
        MeterStandIn.close()
        with(devRegs.regOutputs) {
            // The status LiveData of the four type and level registers must have no observers
            // left.
            assertFalse(listOf(regType1, regLevel1, regType2, regLevel2).any { it.status.hasObservers() })
        }
    }

    /** The screen is started again (as a second tap or read press does) while its read waits for the meter. */
    @Test
    fun aSecondStartWhileReadingSendsNoRequestTwice() {
        val meter = MeterStandIn.startTwiceWhileBusy("stubs/devices/outputs.properties", R.id.nav_outputs)
        assertTrue(MeterStandIn.awaitRead())
        MeterStandIn.close()    // lets a read still under way end
        // Requests are compared as lists because ByteArray equality is by identity; equal counts
        // mean no request was repeated.
        assertEquals(meter.requests.size, meter.requests.map { it.toList() }.distinct().size)
    }
}
