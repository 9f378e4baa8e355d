/*
 * Translates between a baud-rate index (0 to 7) and its localized display string, in both
 * directions, using string resources resolved through getString. getBaudrateDispl maps an index to
 * text and getBaudrate maps text back, so both must keep the same order for a round trip to return
 * the original index. Unknown input is logged under "myTag" and becomes an error label or a
 * negative code instead of throwing.
 */
package ru.dorrotec.monitorvzljot2.ui.connections

import android.util.Log

import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.getString

object ConnectionsConverter {
    //-----------------------------------------------------------------------------------------
    // Конвертеры, занимающиеся взаимодействием с регистрами

    fun getBaudrateDispl(baudrateId: Int) : String {
        //---------------------------------------------------------------------------
        // Получает скорость передачи по ее ID
        //...........................................................................
        return when (baudrateId) { 0 -> getString(R.string.baudrate_1200)
            1 -> getString(R.string.baudrate_2400)
            2 -> getString(R.string.baudrate_4800)
            3 -> getString(R.string.baudrate_9600)
            4 -> getString(R.string.baudrate_19200)
            5 -> getString(R.string.baudrate_38400)
            6 -> getString(R.string.baudrate_57600)
            // Any ID outside 0..7, such as -1 or 8, logs an error and returns the error-state
            // label.
            7 -> getString(R.string.baudrate_115200) else -> {
                Log.e("myTag", "Error! Incorrect baudrate ID: $baudrateId")
                getString(R.string.error_state_name)
            }
        }
    } //---------------------------------------------------------------------------

    fun getBaudrate(baudrate: String) : Int {
        //---------------------------------------------------------------------------
        // Получает скорость передачи по ее названию
        //...........................................................................
        if (baudrate == getString(R.string.baudrate_1200)) return 0
        if (baudrate == getString(R.string.baudrate_2400)) return 1
        if (baudrate == getString(R.string.baudrate_4800)) return 2
        if (baudrate == getString(R.string.baudrate_9600)) return 3
        if (baudrate == getString(R.string.baudrate_19200)) return 4
        if (baudrate == getString(R.string.baudrate_38400)) return 5
        if (baudrate == getString(R.string.baudrate_57600)) return 6
        if (baudrate == getString(R.string.baudrate_115200)) return 7
        // The initial placeholder string gives -1, which stays distinct from the -2 returned below
        // for any other unrecognized text.
        if (baudrate == getString(R.string.init_value_string)) return  "-1".toInt()
        Log.e("myTag", "Error! Incorrect baudrate name: $baudrate")
        return -2
    } //---------------------------------------------------------------------------
}
