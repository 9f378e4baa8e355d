/*
 * Converts raw device strings into display text: mode names, hex strings and percentages.
 */
package ru.dorrotec.monitorvzljot2.ui.about_device

import android.util.Log

import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.getString

object AboutConverter {
    /**
     * Only "0", "1" and "2" map to modes; anything else is logged and shown as the error state
     * name.
     */
    fun getMode(modeId: String): String {
        return when (modeId) {
            "0" -> getString(R.string.mode_work)
            "1" -> getString(R.string.mode_service)
            "2" -> getString(R.string.mode_calibr)
            else -> {
                Log.e("myTag", "Error! Incorrect Mode ID: $modeId")
                getString(R.string.error_state_name)
            }
        }
    }

    const val cutPerFact = 0.1
    const val flowPerFact = 0.01

    fun stringDecToStringHex(value: String): String {
        return try{
            "0x${value.toInt().toString(16)}"
        } catch (e: Exception) {
            "parsing error"
        }
    }

    fun formatToPercent(value: String, factor: Double): String {
        // "50" with factor 0.1 gives "5.0%"; unlike stringDecToStringHex, bad input throws instead
        // of returning a fallback.
        return "${value.toDouble() * factor}%"
    }
}
