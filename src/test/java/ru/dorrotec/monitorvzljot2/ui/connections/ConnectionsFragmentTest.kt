package ru.dorrotec.monitorvzljot2.ui.connections

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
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
class ConnectionsFragmentTest {
    /**
     * Both fields are set by readAndEdit, which every test except the double-start one calls
     * first.
     */
    private lateinit var activity: Activity
    private lateinit var meter: FakeMeter

    @After
    fun close() = MeterStandIn.close()

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Opens Connections, taps the meter (which reads the screen), then write switch on and Edit. */
    private fun readAndEdit(): AlertDialog {
        meter = MeterStandIn.load("stubs/devices/settings.properties")
        activity = MeterStandIn.launch()
        MeterStandIn.open(activity, R.id.nav_connections)
        MeterStandIn.tap(activity)
        assertTrue(MeterStandIn.awaitRead())
        activity.findViewById<SwitchMaterial>(R.id.con_write_switch).performClick()
        activity.findViewById<TextView>(R.id.conn_edit_btn).performClick()
        // The edit dialog is the most recent dialog Robolectric recorded.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Address, baud-rate spinner position, timeout and inter-byte delay into the dialog, then OK. */
    private fun enter(dialog: AlertDialog, address: String, baudPosition: Int, timeout: String, delay: String) {
        // The dialog's findViewById is nullable, hence the !! on each field.
        dialog.findViewById<EditText>(R.id.d_address_new)!!.setText(address)
        dialog.findViewById<Spinner>(R.id.d_baudrate_spinner)!!.setSelection(baudPosition)
        dialog.findViewById<EditText>(R.id.d_timeout_new)!!.setText(timeout)
        dialog.findViewById<EditText>(R.id.d_byte_delay_new)!!.setText(delay)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work the OK press posted before the test goes on.
        MeterStandIn.idle()
    }

    @Test
    fun readsEditsAndWritesTheLinkSettings() {
        val dialog = readAndEdit()
        assertEquals(listOf("1", "19200", "10", "5"), VALUES.map(::text))
        // The dialog's current-value fields repeat the screen values in the same order.
        assertEquals(listOf("1", "19200", "10", "5"), CURRENT.map { dialog.findViewById<TextView>(it)!!.text.toString() })

        // Spinner position 4 is stored as code 3: register 1 holds 3 after the write.
        enter(dialog, "17", 4, "20", "100")
        MeterStandIn.pressRead(activity)
        assertTrue(MeterStandIn.awaitRead())
        // Function 16 writes went only to registers 0, 1, 2 and 16385, which take the address,
        // baud code, timeout and delay, as the next check shows.
        assertEquals(setOf(0, 1, 2, 16385), meter.requestsOf(16).map { FakeMeter.u16(it, 2) }.toSet())
        assertEquals(listOf(17, 3, 20, 100), listOf(0, 1, 2, 16385).map { meter.holding[it] })
        // A finished write turns the write switch off again.
        assertFalse(activity.findViewById<SwitchMaterial>(R.id.con_write_switch).isChecked)
    }

    @Test
    fun outOfRangeValuesAreRefusedAndAnEmptyFieldStays() {
        val dialog = readAndEdit()
        // 248 is refused for the address and 0 for the inter-byte delay, each with its own range
        // toast. The empty timeout gives no toast.
        enter(dialog, "248", 0, "", "0")
        for (name in listOf(R.string.address_name, R.string.byte_delay_name))
            assertTrue(ShadowToast.showedToast(activity.getString(R.string.mes_value_out_of_range, activity.getString(name))))
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.mes_value_out_of_range, activity.getString(R.string.timeout_name))))
        MeterStandIn.pressRead(activity)
        assertTrue(MeterStandIn.awaitRead())
        // Nothing is written to the meter, and the screen still shows the first read.
        assertTrue(meter.requestsOf(16).isEmpty())
        assertEquals(listOf("1", "19200", "10", "5"), VALUES.map(::text))
    }

    @Test
    fun resetConnectionWarnsThenSendsRestartCommunications() {
        val dialog = readAndEdit()
        dialog.findViewById<CheckBox>(R.id.check_reset)!!.performClick()
        // Ticking reset disables the address field.
        assertFalse(dialog.findViewById<EditText>(R.id.d_address_new)!!.isEnabled)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        MeterStandIn.idle()
        // OK with reset ticked only shows a warning; the command goes out on the next Read.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.warning_reset_text).visibility)

        MeterStandIn.pressRead(activity)
        val reseted = activity.getString(R.string.mes_con_is_reseted)
        MeterStandIn.waitUntil { ShadowToast.getTextOfLatestToast() == reseted }
        // fc 8, sub-function 1 (restart communications)
        assertEquals(listOf(1), meter.requestsOf(8).map { FakeMeter.u16(it, 2) }.distinct())
        // The reset sends no register writes.
        assertTrue(meter.requestsOf(16).isEmpty())
    }

    /** The screen is started again (as a second tap or read press does) while its read waits for the meter. */
    @Test
    fun aSecondStartWhileReadingSendsNoRequestTwice() {
        val meter = MeterStandIn.startTwiceWhileBusy("stubs/devices/settings.properties", R.id.nav_connections)
        assertTrue(MeterStandIn.awaitRead())
        MeterStandIn.close()    // lets a read still under way end
        // Compared as byte lists, every request appears once, so the second start repeated none of
        // them.
        assertEquals(meter.requests.size, meter.requests.map { it.toList() }.distinct().size)
    }

    private companion object {
        /**
         * Screen fields and dialog current-value fields, both in the order address, baud rate,
         * timeout, inter-byte delay.
         */
        val VALUES = listOf(R.id.address, R.id.baudrate, R.id.timeout, R.id.interbyte_delay)
        val CURRENT = listOf(R.id.d_address_cur, R.id.d_baudrate_cur, R.id.d_d_timeout_cur, R.id.d_byte_delay_cur)
    }
}
