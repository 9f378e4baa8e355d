package ru.dorrotec.monitorvzljot2.main

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.curDevVersion
import ru.dorrotec.monitorvzljot2.devRegs
import ru.dorrotec.monitorvzljot2.isLoading
import ru.dorrotec.monitorvzljot2.modbus.Type
import ru.dorrotec.monitorvzljot2.nfc.M24LR04ECommunication
import ru.dorrotec.monitorvzljot2.nfc.M24LR64Communication
import ru.dorrotec.monitorvzljot2.nfc.NfcManager
import ru.dorrotec.monitorvzljot2.standin.FakeMeter
import ru.dorrotec.monitorvzljot2.standin.MeterStandIn

/** A tap identifies the meter, picks its layout and chip, and About device reads it (stubs/devices). */
@RunWith(RobolectricTestRunner::class)
class TapTagTest {
    private lateinit var activity: Activity

    /**
     * Loads the device file with the key overrides applied, then launches the activity. Every test
     * here loads first, so the meter exists before the activity starts.
     */
    private fun start(file: String, vararg overrides: Pair<String, String>): FakeMeter {
        val meter = MeterStandIn.load(file, *overrides)
        activity = MeterStandIn.launch()
        return meter
    }

    /**
     * Fails the test when the read does not complete.
     */
    private fun tapAndRead() {
        MeterStandIn.tap(activity)
        assertTrue(MeterStandIn.awaitRead())
    }

    private fun shown(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Function code and PDU address of each Modbus request the meter got. */
    private fun FakeMeter.asked() = requests.map { "${it[1]}:${FakeMeter.u16(it, 2)}" }

    @After
    fun tearDown() = MeterStandIn.close()

    @Test
    fun newLayoutTagShowsTheNdefTextAndReadsRangesOverModbus() {
        val meter = start("stubs/devices/new.properties")
        // The activity has turned on foreground dispatch, so tag taps are delivered to it.
        assertSame(activity, shadowOf((activity as MainActivity).nfcAdapter).enabledActivity)
        tapAndRead()
        // The version comes from the tag's NDEF text, and in this layout the mode register is of
        // NDEF type.
        assertEquals("41.85.21.05", curDevVersion)
        assertEquals(Type.NDEF, devRegs.regAbout.regMode.type)
        // The new layout runs over the M24LR64 chip object.
        assertSame(M24LR64Communication, NfcManager.nfcChip)
        assertEquals("41.85.21.05", shown(R.id.about_dev_ver))
        assertEquals("1234567", shown(R.id.about_dev_numb))
        assertEquals("50", shown(R.id.about_diameter))
        assertEquals(activity.getString(R.string.mode_work), shown(R.id.about_mode))
        // FCS and DCS are shown as lowercase hex with the 0x prefix.
        assertEquals("0x1a2b", shown(R.id.about_fcs))
        assertEquals("0x3c4d", shown(R.id.about_dcs))
        // Each coefficient keeps its own precision: four decimals for K0+, two for P2- and three
        // for Kp2.
        assertEquals("1.0010", shown(R.id.about_k0plus))
        assertEquals("5.10", shown(R.id.about_p2minus))
        assertEquals("2000.000", shown(R.id.about_kp2))
        assertEquals("1.0%", shown(R.id.about_flow_low_low))
        assertEquals("100.0%", shown(R.id.about_flow_high_high))
        assertEquals("5.0%", shown(R.id.about_cut_off_high))
        assertEquals("1.0%", shown(R.id.about_cut_off_low))
        // The meter received only two reads, both function 3, in this order: register 16389, then
        // register 3.
        assertEquals(listOf("3:16389", "3:3"), meter.asked())
    }

    @Test
    fun oldLayoutTagReadsAboutOverModbusThroughM24LR04E() {
        val meter = start("stubs/devices/old.properties")
        tapAndRead()
        assertSame(M24LR04ECommunication, NfcManager.nfcChip)
        assertEquals("41.85.20.11", shown(R.id.about_dev_ver))
        assertEquals("7654321", shown(R.id.about_dev_numb))
        assertEquals(activity.getString(R.string.mode_service), shown(R.id.about_mode))
        assertEquals("0x5e6f", shown(R.id.about_fcs))
        assertEquals("1.011", shown(R.id.about_k0plus))
        assertEquals("5.3", shown(R.id.about_p2minus))
        assertEquals("1500.000", shown(R.id.about_kp1))
        assertEquals("2.0%", shown(R.id.about_flow_low_low))
        assertEquals("2.0%", shown(R.id.about_cut_off_low))
        // containsAll checks only that these reads happened, ignoring their order and any others.
        // Function 4 reads input registers and function 3 reads holding registers.
        assertTrue(meter.asked().containsAll(listOf("4:7", "4:16394", "3:49154", "3:49162", "3:49170", "3:49198")))
    }

    @Test
    fun unknownVersionIsRefusedAndNothingIsRead() {
        // Replacing the first NDEF line gives a version the app does not know.
        val meter = start("stubs/devices/new.properties", "ndef.0" to "VER41.85.99.01")
        MeterStandIn.tap(activity)
        // The read never completes, and the toast names the refused version.
        assertFalse(MeterStandIn.awaitRead())
        assertEquals(activity.getString(R.string.mes_unknown_device, "41.85.99.01"), ShadowToast.getTextOfLatestToast())
        assertTrue(meter.requests.isEmpty())
    }

    @Test
    fun tagWithoutNdefIsReadFromChipMemory() {
        // Setting the device file's ndef key to false means the tag carries no NDEF message.
        start("stubs/devices/new.properties", "ndef" to "false")
        tapAndRead()
        // Even with no NDEF message stored, the version and serial still show, taken from the
        // chip.
        assertNull(MainViewModel.ndef)
        assertEquals("41.85.21.05", shown(R.id.about_dev_ver))
        assertEquals("1234567", shown(R.id.about_dev_numb))
        assertEquals("1000.000", shown(R.id.about_kp1))
    }

    @Test
    fun readFabStopsAReadInProgress() {
        val meter = start("stubs/devices/new.properties")
        // busy holds back the meter's answers, so the read is still in progress when Read is
        // pressed.
        meter.busy = true
        MeterStandIn.tap(activity)
        assertEquals(true, isLoading.value)
        // Pressing Read during a read stops it. Releasing the meter afterwards lets the pending
        // exchange end.
        MeterStandIn.pressRead(activity)
        meter.busy = false
        assertTrue(MeterStandIn.awaitRead())
        // A stopped read ends without the finished message.
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.mes_finished)))
    }

    @Test
    fun clearFabClearsTheValuesAndReadFabReadsThemAgain() {
        val meter = start("stubs/devices/new.properties")
        tapAndRead()
        MeterStandIn.pressClear(activity)
        // Clearing resets both the NDEF fields and the Modbus fields to the initial string.
        assertEquals(activity.getString(R.string.mes_params_cleared), ShadowToast.getTextOfLatestToast())
        assertEquals(activity.getString(R.string.init_value_string), shown(R.id.about_dev_ver))
        assertEquals(activity.getString(R.string.init_value_string), shown(R.id.about_flow_low_low))
        // Changing the register before the second read proves that Read asks the meter again: 300
        // shows as 3.0%, where the first read showed 1.0%.
        meter.holding[16389] = 300
        MeterStandIn.pressRead(activity)
        assertTrue(MeterStandIn.awaitRead())
        assertEquals("41.85.21.05", shown(R.id.about_dev_ver))
        assertEquals("3.0%", shown(R.id.about_flow_low_low))
    }

    @Test
    fun statusIconShowsTheLinkAndItsLoss() {
        start("stubs/devices/new.properties")
        val icon = activity.findViewById<ImageView>(R.id.iv_nfc_status)
        // Returns the resource id the icon's drawable was created from.
        fun iconRes() = shadowOf(icon.drawable).createdFromResId
        assertEquals(R.drawable.ic_nfc_off, iconRes())
        tapAndRead()
        MeterStandIn.waitUntil { iconRes() == R.drawable.ic_nfc_on }
        // Removing the tag must switch the icon back to off.
        MeterStandIn.takeAway()
        MeterStandIn.waitUntil { iconRes() == R.drawable.ic_nfc_off }
    }
}
