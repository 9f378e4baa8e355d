// Stand-in for the meter and its NFC chip (test code, no device here): Robolectric shadow of
// android.nfc.tech.NfcV that sends the app's frames to the FakeMeter of the tag's id.
// Registered for all tests in src/test/resources/robolectric.properties.
package ru.dorrotec.monitorvzljot2.standin

import android.nfc.TagLostException
import android.nfc.tech.NfcV
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBasicTagTechnology

/** NfcV's connect, isConnected and close are bridges to BasicTagTechnology, whose shadow this extends. */
@Implements(NfcV::class)
class ShadowNfcV : ShadowBasicTagTechnology() {
    @RealObject
    lateinit var realNfcV: NfcV

    /** The launch (MeterStandIn.session) this NfcV connected in; tags of earlier launches are gone. */
    @Volatile
    private var connectedIn = -1
    private val connected get() = connectedIn == MeterStandIn.session

    private fun meter(): FakeMeter? = MeterStandIn.meterOf(realNfcV.tag.id)

    @Implementation
    public override fun connect() {
        if (meter()?.present != true) throw TagLostException("Tag was lost.")
        connectedIn = MeterStandIn.session
    }

    @Implementation
    public override fun isConnected(): Boolean = connected && meter()?.present == true

    @Implementation
    public override fun close() {
        connectedIn = -1
    }

    @Implementation
    fun getMaxTransceiveLength(): Int = 253

    @Implementation
    fun transceive(data: ByteArray): ByteArray {
        MeterStandIn.lastIo = System.nanoTime()
        if (!connected) throw IllegalStateException("Call connect() first!")
        return (meter() ?: throw IOException("Transceive failed")).transceive(data)
    }
}
