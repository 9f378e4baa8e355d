package ru.dorrotec.monitorvzljot2.ui.about_device

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dorrotec.monitorvzljot2.standin.FakeMeter
import ru.dorrotec.monitorvzljot2.standin.MeterStandIn

@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {
    @After
    fun close() = MeterStandIn.close()

    /** The screen is started again (as a second tap or read press does) while its read waits for the meter. */
    @Test
    fun aSecondStartWhileReadingSendsNoRequestTwice() {
        val meter = MeterStandIn.startTwiceWhileBusy("stubs/devices/new.properties", null)
        assertTrue(MeterStandIn.awaitRead())
        MeterStandIn.close()    // lets a read still under way end
        assertEquals(listOf(16389, 3), meter.requests.map { FakeMeter.u16(it, 2) })
    }
}
