// Stand-in for the meter and its NFC chip (test code, no device here): what tests and the start
// use to run the app with a meter from a device file in stubs/devices/.
package ru.dorrotec.monitorvzljot2.standin

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.navigation.NavigationView
import java.io.File
import java.lang.reflect.Modifier
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.dorrotec.monitorvzljot2.INIT_DEV_VER
import ru.dorrotec.monitorvzljot2.INIT_SERIAL
import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.archiveList
import ru.dorrotec.monitorvzljot2.communications.NfcMesReader
import ru.dorrotec.monitorvzljot2.curDevSerNumb
import ru.dorrotec.monitorvzljot2.curDevVersion
import ru.dorrotec.monitorvzljot2.isBackPressed
import ru.dorrotec.monitorvzljot2.isCleared
import ru.dorrotec.monitorvzljot2.isInteractEnabled
import ru.dorrotec.monitorvzljot2.isLoading
import ru.dorrotec.monitorvzljot2.isWriteEnabled
import ru.dorrotec.monitorvzljot2.main.MainActivity
import ru.dorrotec.monitorvzljot2.main.MainViewModel
import ru.dorrotec.monitorvzljot2.nfc.M24LR64Communication
import ru.dorrotec.monitorvzljot2.nfc.NfcManager
import ru.dorrotec.monitorvzljot2.output1Visibility
import ru.dorrotec.monitorvzljot2.output2Visibility
import ru.dorrotec.monitorvzljot2.threadProtectionEnabled
import ru.dorrotec.monitorvzljot2.ui.about_device.AboutViewModel
import ru.dorrotec.monitorvzljot2.ui.connections.ConnectionsViewModel
import ru.dorrotec.monitorvzljot2.ui.diagnostics.DiagnosticsViewModel
import ru.dorrotec.monitorvzljot2.ui.export.ExportViewModel
import ru.dorrotec.monitorvzljot2.ui.measurements.MeasureViewModel
import ru.dorrotec.monitorvzljot2.ui.more_settings.MoreSetVIewModel
import ru.dorrotec.monitorvzljot2.ui.outputs.OutputsViewModel

/**
 * ```
 * val meter = MeterStandIn.load("stubs/devices/new.properties")   // optional overrides: "ndef" to "false"
 * val activity = MeterStandIn.launch()        // MainActivity, app state as at process start
 * MeterStandIn.tap(activity)                  // the tag comes near: onNewIntent(TAG_DISCOVERED)
 * assertTrue(MeterStandIn.awaitRead())        // the read the tap (or the read FAB) started is over
 * MeterStandIn.open(activity, R.id.nav_...)   // drawer item
 * MeterStandIn.pressRead(activity); MeterStandIn.pressClear(activity)
 * meter.holding[pdu], meter.requestsOf(16)    // what the meter holds / was sent
 * MeterStandIn.close()                        // in @After: destroys the activity
 * ```
 * Robolectric's looper is paused: the app's coroutines on Dispatchers.IO run on real threads and
 * the main looper only moves in [idle], [waitUntil] and [awaitRead].
 */
object MeterStandIn {
    private const val STEP_MS = 50L

    private val meters = ConcurrentHashMap<String, FakeMeter>()
    /** Counts launches; an NfcV connected before the last launch no longer answers. */
    @Volatile var session = 0
        private set
    /** The meter loaded last: the one [tap] brings by default. */
    lateinit var meter: FakeMeter
    private var controller: ActivityController<MainActivity>? = null

    private var readsStarted = 0
    private var readsFinished = 0
    private var startedAtMark = 0
    private var finishedAtMark = 0
    private var wasLoading = false
    private val loadingObserver = Observer<Boolean> {
        if (!wasLoading && it == true) readsStarted++
        if (wasLoading && it == false) readsFinished++
        wasLoading = it == true
    }

    fun meterOf(id: ByteArray): FakeMeter? = meters[id.contentToString()]

    /** Reads a device file (path from the project root); it replaces a meter of the same uid. */
    fun load(deviceFile: String, vararg overrides: Pair<String, String>): FakeMeter {
        meter = FakeMeter(DeviceFile(deviceFile, overrides.toMap()))
        meters[meter.uid.contentToString()] = meter
        return meter
    }

    /** The tag Android would hand over: NfcV, and Ndef with the NDEF text unless the file says ndef = false. */
    @JvmOverloads
    fun tag(meter: FakeMeter = this.meter): Tag {
        val techs = mutableListOf(NFC_V)
        val extras = mutableListOf(Bundle().apply { putByte("respflags", 0); putByte("dsfid", 0) })
        if (meter.device.ndefTech && meter.ndefMessage != null) {
            techs += NDEF
            extras += Bundle().apply {
                putParcelable("ndefmsg", meter.ndefMessage)
                putInt("ndefmaxlength", meter.memory.size - 6)
                putInt("ndefcardstate", 2)
                putInt("ndeftype", -1)
            }
        }
        val create = Tag::class.java.methods.first { it.name == "createMockTag" }
        val args = mutableListOf<Any>(meter.uid, techs.toIntArray(), extras.toTypedArray())
        if (create.parameterCount == 4) args += 0L
        return create.invoke(null, *args.toTypedArray()) as Tag
    }

    /** Launches MainActivity (create, start, resume, visible) on a phone with NFC switched on, the app's shared state reset. */
    fun launch(): MainActivity {
        close()
        session++
        resetAppState()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        if (!isLoading.hasObservers()) isLoading.observeForever(loadingObserver)
        wasLoading = false
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller = c
        idle()
        return c.get()
    }

    /** Delivers the tag as foreground dispatch does: the activity paused, onNewIntent, resumed. */
    @JvmOverloads
    fun tap(activity: Activity, meter: FakeMeter = this.meter) {
        meter.present = true
        val tag = tag(meter)
        val intent = Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
            .putExtra(NfcAdapter.EXTRA_TAG, tag)
            .putExtra(NfcAdapter.EXTRA_ID, meter.uid)
        if (Ndef.get(tag) != null) intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(meter.ndefMessage))
        mark()
        val c = controller
        if (c != null && c.get() === activity) c.newIntent(intent)
        else Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, intent)
        idle()
    }

    /** The phone is taken away from the meter: the chip no longer answers. */
    @JvmOverloads
    fun takeAway(meter: FakeMeter = this.meter) {
        meter.present = false
    }

    /** Picks a drawer item as the user does (the navigation view's menu). */
    fun open(activity: Activity, destinationId: Int) {
        val nav = activity.findViewById<NavigationView>(R.id.nav_view)
        nav.menu.performIdentifierAction(destinationId, 0)
        idle()
    }

    /**
     * Loads the meter, opens the screen (null: the start screen) and taps the meter while it is busy; the
     * screen is then started again, as a second tap or read press does, before the meter answers.
     */
    fun startTwiceWhileBusy(deviceFile: String, destinationId: Int?): FakeMeter {
        val meter = load(deviceFile)
        val activity = launch()
        destinationId?.let { open(activity, it) }
        meter.busy = true
        tap(activity)
        isInteractEnabled.value = true
        meter.busy = false
        return meter
    }

    fun pressRead(activity: Activity) = press(activity, R.id.fab)

    fun pressClear(activity: Activity) = press(activity, R.id.fab_clear)

    private fun press(activity: Activity, id: Int) {
        mark()
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun mark() {
        idle()
        startedAtMark = readsStarted
        finishedAtMark = readsFinished
    }

    /**
     * Waits until a read begun after the last tap or FAB press is over (isLoading true, then false):
     * true then; false if none began within 3 s or none ended within timeoutMs.
     */
    @JvmOverloads
    fun awaitRead(timeoutMs: Long = 60_000): Boolean {
        val noStart = System.nanoTime() + 3_000_000_000L
        return try {
            waitUntil(timeoutMs) {
                readsFinished > finishedAtMark || (readsStarted == startedAtMark && System.nanoTime() > noStart)
            }
            readsFinished > finishedAtMark
        } catch (e: AssertionError) {
            false
        }
    }

    /** Runs the main looper (its clock going 50 ms a step) until the condition holds; fails after timeoutMs of real time. */
    @JvmOverloads
    fun waitUntil(timeoutMs: Long = 60_000, condition: () -> Boolean) {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
            if (condition()) return
            if (System.nanoTime() > end) throw AssertionError("stand-in: condition not met in $timeoutMs ms")
            Thread.sleep(5)
        }
    }

    /** Runs what is due on the main looper, then keeps it going for realMs of real time. */
    @JvmOverloads
    fun idle(realMs: Long = 0) {
        val end = System.nanoTime() + realMs * 1_000_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
            if (realMs > 0) Thread.sleep(5)
        } while (System.nanoTime() < end)
    }

    /** The texts on screen, top to bottom: "view id name: text" for each shown TextView. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) {
                val name = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
                out += (name?.let { "$it: " } ?: "") + v.text
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Draws the activity's window into a PNG (needs @GraphicsMode(NATIVE) for real pixels). */
    fun png(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Destroys the activity launched by [launch] (which also stops the app's link check), after
     * letting a read still under way end: app reads on IO threads outlive the test otherwise and
     * would talk to the next test's tag (MainViewModel.nfcv is shared).
     */
    fun close() {
        controller?.let { c ->
            meters.values.forEach { it.present = true; it.busy = false }
            isInteractEnabled.value = false
            runCatching { c.pause().stop().destroy() }
            val end = System.nanoTime() + 10_000_000_000L
            do idle(100) while (System.nanoTime() - lastIo < 300_000_000L && System.nanoTime() < end)
        }
        controller = null
    }

    /** When the app last sent a frame (ShadowNfcV). */
    @Volatile var lastIo = 0L

    /**
     * The app's process-wide state as at process start (Robolectric keeps it from test to test),
     * without the observers that activities of earlier tests left on it.
     */
    private fun resetAppState() {
        val global = listOf(isInteractEnabled, isLoading, isWriteEnabled, isCleared, isBackPressed, threadProtectionEnabled,
            archiveList, output1Visibility, output2Visibility, MainViewModel.isNfcConnected, ExportViewModel.pbVisibility,
            ExportViewModel.pbPercent, AboutViewModel.wasReadOnce, ConnectionsViewModel.wasReadOnce,
            DiagnosticsViewModel.wasReadOnce, MeasureViewModel.wasReadOnce, MoreSetVIewModel.wasReadOnce,
            OutputsViewModel.wasReadOnce, ExportViewModel.wasReadOnce)
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        for (data in global) {
            @Suppress("UNCHECKED_CAST")
            (observers.get(data) as Iterable<Map.Entry<Observer<Any?>, Any>>).map { it.key }
                .filter { (it as Any) !== loadingObserver }.forEach { (data as LiveData<Any?>).removeObserver(it) }
        }
        isInteractEnabled.value = false
        isLoading.value = false
        isWriteEnabled.value = false
        isCleared.value = false
        isBackPressed.value = false
        threadProtectionEnabled.value = false
        archiveList.value = emptyList()
        output1Visibility.value = View.VISIBLE
        output2Visibility.value = View.VISIBLE
        curDevSerNumb = INIT_SERIAL
        curDevVersion = INIT_DEV_VER
        for (flag in listOf(AboutViewModel.wasReadOnce, ConnectionsViewModel.wasReadOnce, DiagnosticsViewModel.wasReadOnce,
            MeasureViewModel.wasReadOnce, MoreSetVIewModel.wasReadOnce, OutputsViewModel.wasReadOnce, ExportViewModel.wasReadOnce))
            flag.value = false
        ExportViewModel.pbVisibility.value = View.GONE
        ExportViewModel.pbPercent.value = 0
        MainViewModel.nfcv = null
        MainViewModel.ndef = null
        MainViewModel.isNfcConnected.value = false
        MainViewModel.wasReadOnce = false
        NfcManager.setM24LR64Chip()
        NfcMesReader::class.java.getDeclaredField("nfcChip").let {
            it.isAccessible = true
            it.set(if (Modifier.isStatic(it.modifiers)) null else NfcMesReader, M24LR64Communication)
        }
    }

    private const val NFC_V = 5
    private const val NDEF = 6
}
