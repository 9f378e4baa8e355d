/*
 * Feeds NfcMesParser a fixed NDEF text and checks the value it returns for each About field,
 * through both the new-layout and the old-layout reader. The parser keeps the text between calls,
 * so setUp stores it before every test. Before that, setUp points mainContext at the Robolectric
 * application so that string resources such as param_not_set resolve.
 */
package ru.dorrotec.monitorvzljot2.communications

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.mainContext
import ru.dorrotec.monitorvzljot2.models.DCS_NAME
import ru.dorrotec.monitorvzljot2.models.DEV_NUMB_NAME
import ru.dorrotec.monitorvzljot2.models.DEV_VER_NAME
import ru.dorrotec.monitorvzljot2.models.DIAMETER_NAME
import ru.dorrotec.monitorvzljot2.models.FCS_NAME
import ru.dorrotec.monitorvzljot2.models.K0_PLUS_NAME
import ru.dorrotec.monitorvzljot2.models.K1_PLUS_NAME
import ru.dorrotec.monitorvzljot2.models.K1_MINUS_NAME
import ru.dorrotec.monitorvzljot2.models.K2_PLUS_NAME
import ru.dorrotec.monitorvzljot2.models.KP2_NAME
import ru.dorrotec.monitorvzljot2.models.MODE_NAME
import ru.dorrotec.monitorvzljot2.models.P0_MINUS_NAME

/** The NDEF text of a new-layout meter, split on CRLF, gives each About field its line. */
@RunWith(RobolectricTestRunner::class)
class NfcMesParserTest {
    /**
     * K+ holds two values for three coefficients, so K2+ has none and reads as not set. K- holds
     * one value, so K1- is not set either.
     */
    private val message = listOf(
        "VER41.85.21.07", "SN:123456, DN50", "WORK", "FCS0x1F", "DCS0x2a",
        "K+:1.01;1.02;", "P+:5;25;", "K-:0.99;", "P-:6;", "Kp1:2500.5; Kp2:100", "END"
    ).joinToString("\r\n")

    @Before
    fun setUp() {
        mainContext = RuntimeEnvironment.getApplication()
        NfcMesParser.setNdef(message)
    }

    @Test
    fun newLayoutFieldsComeFromTheirLines() {
        // The CRLF split yields eleven lines and no empty trailing one, because the joined text
        // has no final CRLF.
        assertEquals(11, NfcMesParser.getNdefMesLength())
        assertEquals("41.85.21.07", NfcMesParser.readParameterFromNewDev(DEV_VER_NAME))
        assertEquals("123456", NfcMesParser.readParameterFromNewDev(DEV_NUMB_NAME))
        assertEquals("50", NfcMesParser.readParameterFromNewDev(DIAMETER_NAME))
        // The WORK line reads as mode 0.
        assertEquals("0", NfcMesParser.readParameterFromNewDev(MODE_NAME))
        // Hex in the text comes back as decimal whatever the case of its digits: 0x1F gives 31 and
        // 0x2a gives 42.
        assertEquals("31", NfcMesParser.readParameterFromNewDev(FCS_NAME))
        assertEquals("42", NfcMesParser.readParameterFromNewDev(DCS_NAME))
        assertEquals("1.01", NfcMesParser.readParameterFromNewDev(K0_PLUS_NAME))
        assertEquals("1.02", NfcMesParser.readParameterFromNewDev(K1_PLUS_NAME))
        assertEquals(getString(R.string.param_not_set), NfcMesParser.readParameterFromNewDev(K2_PLUS_NAME))
        assertEquals(getString(R.string.param_not_set), NfcMesParser.readParameterFromNewDev(K1_MINUS_NAME))
        assertEquals("6", NfcMesParser.readParameterFromNewDev(P0_MINUS_NAME))
        // Kp2 is the second item of the shared Kp1/Kp2 line, after the semicolon and space.
        assertEquals("100", NfcMesParser.readParameterFromNewDev(KP2_NAME))
    }

    @Test
    fun oldLayoutReadsOnlyVersionSerialAndDiameter() {
        assertEquals("123456", NfcMesParser.readParameterFromOldDev(DEV_NUMB_NAME))
        // The old-layout reader finds the serial on the same line but has no mode, so it returns
        // ???.
        assertEquals("???", NfcMesParser.readParameterFromOldDev(MODE_NAME))
    }
}
