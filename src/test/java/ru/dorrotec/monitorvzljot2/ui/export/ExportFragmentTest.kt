package ru.dorrotec.monitorvzljot2.ui.export

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.archiveList
import ru.dorrotec.monitorvzljot2.standin.MeterStandIn

@RunWith(RobolectricTestRunner::class)
class ExportFragmentTest {

    // Robolectric's spinner calls its listener inside setSelection, which the archive-type observer
    // calls: the phone's spinner reports a selection only when it changes, at layout.
    @Before
    fun realSpinner() {
        System.setProperty(REAL_SPINNER, "true")
    }

    @After
    fun tearDown() {
        MeterStandIn.close()
        // The property is cleared so the real-spinner setting does not carry into later test
        // classes in the same process.
        System.clearProperty(REAL_SPINNER)
    }

    /** Loads the meter, taps it, opens the export screen; archiveType: spinner position, or null for all parameters. */
    private fun openExport(deviceFile: String, archiveType: Int?, vararg overrides: Pair<String, String>): FragmentActivity {
        MeterStandIn.load(deviceFile, *overrides)
        val activity = MeterStandIn.launch() as FragmentActivity
        MeterStandIn.tap(activity)
        assertTrue(MeterStandIn.awaitRead())
        MeterStandIn.open(activity, R.id.nav_export)
        // null keeps the default all-parameters mode.
        if (archiveType != null) {
            activity.findViewById<RadioButton>(R.id.radio_archives).performClick()
            // Archive mode is selected first, then the type by spinner position; idle then runs
            // the observer work that follows.
            activity.findViewById<Spinner>(R.id.arch_type_spinner).setSelection(archiveType)
            MeterStandIn.idle()
        }
        return activity
    }

    /**
     * The ExportFragment is the nav host's current destination.
     */
    private fun fragment(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as ExportFragment

    /**
     * Idles before returning, so the list has laid out the latest adapter data.
     */
    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.arch_rec_view).also { MeterStandIn.idle() }

    private fun tapRow(activity: Activity, position: Int) {
        // Scrolling first gives the row a view holder, since findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        activity.findViewById<RecyclerView>(R.id.arch_rec_view).scrollToPosition(position)
        rows(activity).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        MeterStandIn.idle()
    }

    /** Presses Export, answers the document picker with a file and returns what the file then holds. */
    private fun export(activity: FragmentActivity): Pair<String, String> {
        // Export checks storage first; the last test shows that without a mounted state it only
        // shows a toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        activity.findViewById<Button>(R.id.export_btn).performClick()
        // The name offered to the picker is the ViewModel's file name plus .csv.
        val expectedName = fragment(activity).viewModel.getExportFilename() + ".csv"
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, started.intent.action)
        assertEquals(expectedName, started.intent.getStringExtra(Intent.EXTRA_TITLE))
        val file = File.createTempFile("export", ".csv").apply { deleteOnExit() }
        val uri = Uri.fromFile(file)
        // the document's stream, as a documents provider would open it
        shadowOf(activity.contentResolver).registerOutputStream(uri, FileOutputStream(file))
        // Returns the picker's answer with the file's uri, as if the user had saved there.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        MeterStandIn.idle()
        // Decoding as windows-1251 lets the Cyrillic header and names compare as written.
        return expectedName to String(file.readBytes(), Charset.forName("windows-1251"))
    }

    @Test
    fun allParametersReadsEverySectionAndExportsThem() {
        val activity = openExport("stubs/devices/export_new.properties", null)
        // In all-parameters mode the button offers parameter export.
        assertEquals(activity.getString(R.string.btn_export_params), activity.findViewById<Button>(R.id.export_btn).text)
        MeterStandIn.pressRead(activity)
        assertTrue(MeterStandIn.awaitRead())
        for (section in listOf(R.string.menu_about, R.string.menu_measurements, R.string.menu_outputs,
                R.string.menu_connections, R.string.menu_more_set, R.string.menu_diagnostics))
            // One loaded toast appears per section, six in all, and the all-loaded message comes
            // last.
            assertTrue(ShadowToast.showedToast(activity.getString(R.string.mes_section_loaded, activity.getString(section))))
        assertEquals(activity.getString(R.string.mes_all_params_loaded), ShadowToast.getTextOfLatestToast())
        val csv = export(activity).second
        // Rows are name;value lines ending in LF, and the Modbus address in this device file is 7.
        assertTrue(csv, csv.startsWith("Параметр;Значение\n") && csv.contains("\nАдрес Modbus;7\n"))
    }

    @Test
    fun dailyArchiveViaFunction65WithProgressBar() {
        val activity = openExport("stubs/devices/export_fc65.properties", 1)
        // With an archive chosen, the button switches to archive export.
        assertEquals(activity.getString(R.string.btn_export_archive), activity.findViewById<Button>(R.id.export_btn).text)
        val pb = activity.findViewById<ProgressBar>(R.id.pb)
        // the bar as each percentage reaches the screen (the screen's observer runs first)
        val shown = mutableListOf<Pair<Int, Int>>()
        // Records the bar's visibility and progress at each percentage.
        val watch = Observer<Int> { shown += pb.visibility to pb.progress }
        // pbPercent lives on the ViewModel class rather than an instance, so the observer is
        // removed after the read to keep it out of other tests.
        ExportViewModel.pbPercent.observeForever(watch)
        MeterStandIn.pressRead(activity)
        assertTrue(MeterStandIn.awaitRead())
        ExportViewModel.pbPercent.removeObserver(watch)
        // daily archive (type 2) through function 65: the last-slot probe, then 3 + 3 + 3 + 1 records
        assertEquals(listOf(1, 3, 3, 3, 1), MeterStandIn.meter.requestsOf(65).map { it[5].toInt() })
        assertTrue(MeterStandIn.meter.requestsOf(65).all { it[3].toInt() == 2 })
        // Ten records read 3, 6, 9 and 10 at a time give 30, 60, 90 and 100 percent. Zero values
        // are left out of the check.
        assertEquals(listOf(30, 60, 90, 100).map { View.VISIBLE to it }, shown.filter { it.second > 0 })
        // The bar is gone again once the read ends.
        assertEquals(View.GONE, pb.visibility)
        // the ten daily records of the device file, newest first
        assertEquals((9 downTo 0).map { 1733011200L + it * 86400 }, archiveList.value!!.map { it.dateLong })
        // The list shows one row per record.
        assertEquals(10, rows(activity).adapter!!.itemCount)
    }

    /** The daily write pointer at 51 of a full archive: slots 344..384, then 0..50, totals to six decimals. */
    @Test
    fun wrappedArchiveViaFunction65ReadsTheLastSlotsThenFromZero() {
        // The fill override sets all 385 daily slots one day apart from the first date, each with
        // V+ 5000.123456. The second override puts the write pointer at 51.
        val activity = openExport("stubs/devices/export_fc65.properties", 1,
            "archive.daily.fill" to "385, 1733011200, 86400, 5000.123456, 0", "316409" to "51")
        MeterStandIn.pressRead(activity)
        assertTrue(MeterStandIn.awaitRead())
        val list = archiveList.value!!
        // The dates are sorted because only which slots were read is checked: 41 from the end plus
        // 51 from zero, 92 records in all.
        assertEquals(((0..50) + (344..384)).map { 1733011200L + it * 86400 }, list.map { it.dateLong }.sorted())
        // Every record keeps V+ with all six decimals.
        assertEquals(setOf("5000.123456"), list.map { it.v_plus.value }.toSet())
    }

    @Test
    fun monthlyArchiveFromEepromBrowsedAndExported() {
        // The override sets monthly record 2, which is the newest and comes first in the list with
        // V+ 12000.123456.
        val activity = openExport("stubs/devices/export_new.properties", 2,
            "archive.monthly.2" to "1733011200, 12000.123456, 1.75, 2678400, 60, 3")
        MeterStandIn.pressRead(activity)
        assertTrue(MeterStandIn.awaitRead())
        // Monthly records are read without any function 65 request.
        assertTrue(MeterStandIn.meter.requestsOf(65).isEmpty())
        val list = archiveList.value!!
        // The records come newest first.
        assertEquals(listOf(1733011200L, 1730419200L, 1727740800L), list.map { it.dateLong })
        assertEquals("12000.123456", list[0].v_plus.value)
        // a record shows its six fields and the back row; the back row and system Back return to the list
        tapRow(activity, 0)
        // Six field rows plus the back row.
        assertEquals(7, rows(activity).adapter!!.itemCount)
        assertEquals(list[0].paramList, fragment(activity).viewModel.archContentList.value)
        // Row 6, the back row, returns to the three records.
        tapRow(activity, 6)
        assertEquals(3, rows(activity).adapter!!.itemCount)
        // Opening the second record shows seven rows again.
        tapRow(activity, 1)
        assertEquals(7, rows(activity).adapter!!.itemCount)
        // System Back also leaves the record for the list.
        activity.onBackPressedDispatcher.onBackPressed()
        MeterStandIn.idle()
        assertEquals(3, rows(activity).adapter!!.itemCount)

        val (name, csv) = export(activity)
        // The file name carries the version and serial and ends with the archive kind.
        assertTrue(name, name.startsWith("dorrotec_41.85.21.05_5556667_") && name.endsWith("_monthly.csv"))
        val lines = csv.trimEnd().split("\n")
        assertEquals("Время записи;V+;V-;Время наработки;Время НС;Флаги НС", lines[0])
        // One line per record in list order, with the six fields joined by semicolons.
        assertEquals(list.map { "${it.date.value};${it.v_plus.value};${it.v_minus.value};${it.runtime.value};" +
            "${it.mf_duration.value};${it.mf_flags.value}" }, lines.drop(1))
    }

    @Test
    fun otherVersionDoesNotSupportArchives() {
        val activity = openExport("stubs/devices/export_fc65.properties", 0, "ndef.0" to "VER41.85.20.11")
        MeterStandIn.pressRead(activity)
        assertTrue(MeterStandIn.awaitRead())
        // The read ends with a not-supported message instead of records.
        assertEquals(activity.getString(R.string.mes_dev_not_support_archives), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun exportWithoutStorageOnlyToasts() {
        // No meter is loaded; Export is pressed on an empty screen.
        val activity = MeterStandIn.launch()
        MeterStandIn.open(activity, R.id.nav_export)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED)
        activity.findViewById<Button>(R.id.export_btn).performClick()
        // No picker is started.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        assertEquals(activity.getString(R.string.mes_storage_not_mounted), ShadowToast.getTextOfLatestToast())
    }

    /** The screen is started again (as a second tap or read press does) while its read waits for the meter. */
    @Test
    fun aSecondStartWhileReadingSendsNoRequestTwice() {
        val meter = MeterStandIn.startTwiceWhileBusy("stubs/devices/export_new.properties", R.id.nav_export)
        assertTrue(MeterStandIn.awaitRead())
        MeterStandIn.close()    // lets a read still under way end
        // Compared as byte lists, every request appears once.
        assertEquals(meter.requests.size, meter.requests.map { it.toList() }.distinct().size)
    }

    companion object {
        /**
         * Robolectric system property that makes its spinner report a selection only when it
         * changes, as a device's does.
         */
        const val REAL_SPINNER = "robolectric.useRealSpinnerSelection"
    }
}
