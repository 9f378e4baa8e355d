// Stand-in for the meter and its NFC chip (test code, no device here): the start. Runs the app
// under Robolectric with the meter of a device file:
//   mvn -B -ntp test -Dtest=StartApp -Ddevice=stubs/devices/new.properties -Dscreen=nav_measurements
// Launches MainActivity, taps the tag, opens the drawer destination, presses the read FAB, prints
// the texts the screen then shows and writes a PNG of it (target/start/<screen>.png, or -Dpng=FILE).
// pom.xml excludes it from the normal test run; -Dtest=StartApp runs it.
package ru.dorrotec.monitorvzljot2.standin

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val device = System.getProperty("device") ?: "stubs/devices/new.properties"
        val screen = System.getProperty("screen") ?: "nav_about"
        val png = File(System.getProperty("png") ?: "target/start/$screen.png")
        val app = RuntimeEnvironment.getApplication()
        val destination = app.resources.getIdentifier(screen, "id", app.packageName)
        require(destination != 0) { "no drawer destination $screen" }

        // a spinner reports a selection only when it changes, as on a phone (the export screen's
        // observer sets the selection it listens to)
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        val meter = MeterStandIn.load(device)
        val activity = MeterStandIn.launch()
        var t = System.currentTimeMillis()
        MeterStandIn.tap(activity)
        MeterStandIn.awaitRead()
        println("== $device: tap, read ${System.currentTimeMillis() - t} ms")
        t = System.currentTimeMillis()
        MeterStandIn.open(activity, destination)
        MeterStandIn.pressRead(activity)
        MeterStandIn.awaitRead()
        println("== open $screen, read FAB, read ${System.currentTimeMillis() - t} ms")
        MeterStandIn.idle()
        println("== $screen shows:")
        MeterStandIn.texts(activity).forEach { println("  $it") }
        println("== last toast: ${ShadowToast.getTextOfLatestToast()}")
        println("== Modbus requests: ${meter.requests.size}")
        MeterStandIn.png(activity, png)
        println("== PNG: ${png.absolutePath}")
        MeterStandIn.close()
    }
}
