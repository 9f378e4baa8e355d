/*
 * Holds process-wide shared state and helpers for the rest of the app: constants, LiveData flags
 * that views can observe, the current device serial number and version, and the archive list. The
 * toast and resource helpers all resolve through mainContext, so that context has to be assigned
 * before any of them runs.
 */
package ru.dorrotec.monitorvzljot2

import android.content.Context
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import java.util.Locale
import kotlin.collections.emptyList
import ru.dorrotec.monitorvzljot2.models.RegLiteM
import ru.dorrotec.monitorvzljot2.ui.export.ArchiveItems

const val INIT_DEV_VER = "00:00:00:00"
const val INIT_SERIAL = "000"
const val NEW_DEV_NDEF_LENGTH = 10
const val NEW_WITH_CLOCK = "41.85.21"
const val NEW_WITH_CLOCK_CHINA = "41.85.40"
const val OLD_NO_CLOCK = "41.85.16"
const val OLD_WITH_CLOCK = "41.85.20"
const val TAG = "myTag"
const val TEST_TAG = "testTag"

val archiveList = MutableLiveData<List<ArchiveItems.ArchiveItem>>(emptyList())
/**
 * Lateinit: reading it before assignment, and so calling any helper below, throws
 * UninitializedPropertyAccessException.
 */
lateinit var mainContext: Context
lateinit var devRegs: RegLiteM

val isInteractEnabled = MutableLiveData<Boolean>(false)
val isCleared = MutableLiveData<Boolean>(false)

val isLoading = MutableLiveData<Boolean>(false)
val isWriteEnabled = MutableLiveData<Boolean>(false)
val isBackPressed = MutableLiveData<Boolean>(false)

var curDevSerNumb = INIT_SERIAL
var curDevVersion = INIT_DEV_VER

val output1Visibility = MutableLiveData(RelativeLayout.VISIBLE)
val output2Visibility = MutableLiveData(RelativeLayout.VISIBLE)

var threadProtectionEnabled = MutableLiveData<Boolean>(false)

fun showToast(message: Int) {
    Toast.makeText(mainContext, message, Toast.LENGTH_SHORT).show()
}

fun showToast(message: String) {
    Toast.makeText(mainContext, message, Toast.LENGTH_SHORT).show()
}

fun showToastLong(message: String) {
    Toast.makeText(mainContext, message, Toast.LENGTH_LONG).show()
}

fun showToastLong(message: Int) {
    Toast.makeText(mainContext, message, Toast.LENGTH_LONG).show()
}

fun getString(id: Int): String = mainContext.getString(id)

fun myGetStringArray(id: Int): Array<String> = mainContext.resources.getStringArray(id)

/**
 * Parses value as a double and formats it with the English locale so the decimal separator is
 * always a point; for example "3.14159" with "%.2f" gives "3.14", and a non-numeric value throws
 * NumberFormatException.
 */
fun roundValue(value: String, format: String) = String.format(Locale.ENGLISH, format, value.toDouble())
