/*
 * Builds semicolon-delimited CSV text and file names for exporting device data.
 * getAllParamsAsString writes a header, a current-date row, then one name;value line per
 * non-placeholder register for every export group of every section. getArchivesAsString writes a
 * header and one line per archive record from each field's value. File names join the fixed
 * prefix, the current device version and serial number, and a timestamp.
 */
package ru.dorrotec.monitorvzljot2.ui.export

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.curDevSerNumb
import ru.dorrotec.monitorvzljot2.curDevVersion
import ru.dorrotec.monitorvzljot2.devRegs
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.modbus.Type
import ru.dorrotec.monitorvzljot2.models.Manageable

const val CSV = "csv"
const val DEV_NAME = "dorrotec"
const val DELIMITER = ";"

/**
 * Gives a name shaped like dorrotec_<version>_<serial>_dd.MM.yyyy_HH.mm, with no extension
 * appended here.
 */
fun getParamsFileName(): String {
    return "${DEV_NAME}_${curDevVersion}_${curDevSerNumb}_${getDateForFileTitle(System.currentTimeMillis())}"
}

fun getArchiveFileName(): String {
    return "${DEV_NAME}_${curDevVersion}_${curDevSerNumb}_${getDateForFileTitle(System.currentTimeMillis())}"
}

fun getAllParamsAsString(): String {
    val builder = StringBuilder(
        "${getString(R.string.export_parameter)}${DELIMITER}${getString(R.string.export_value)}\n"
    )
    val dateForTable = getDateForTable(System.currentTimeMillis())
    builder.append("${getString(R.string.name_cur_date)}${DELIMITER}$dateForTable\n")

    // Each group's text already ends in a newline, so the extra one leaves a blank line between
    // groups, and an empty group adds only a blank line.
    devRegs.allSectionRegs.forEach() { section: Manageable ->
        section.regsToExport.forEach() { regs ->
            builder.append(getParamsForSectionAsString(regs)).append("\n")
        }
    }
    return builder.toString()
}


private fun getParamsForSectionAsString(regList: List<Register>): String {

    val builder = StringBuilder()
    regList.forEach() { reg ->
        if (reg.type != Type.PLACEHOLDER) {
            builder.append("${reg.name}${DELIMITER}${reg.displayValue}\n")
        }

    }
    return builder.toString()
}


fun getArchivesAsString(archList: List<ArchiveItems.ArchiveItem>): String {
    // заголовок
    val builder =
        StringBuilder("${getString(R.string.export_arch_time)}${DELIMITER}${getString(R.string.export_v_plus)}${DELIMITER}${getString(R.string.export_v_minus)}${DELIMITER}${getString(R.string.export_runtime)}${DELIMITER}${getString(R.string.export_mf_duration)}${DELIMITER}${getString(R.string.export_mf_flags)}\n")
    // An empty list yields only the header line.
    archList.forEach() { items ->
        builder.append("${items.date.value}${DELIMITER}${items.v_plus.value}${DELIMITER}${items.v_minus.value}${DELIMITER}${items.runtime.value}${DELIMITER}${items.mf_duration.value}${DELIMITER}${items.mf_flags.value}\n")
    }
    return builder.toString()
}


fun getDateForFileTitle(dateMsec: Long): String {
    // Dots and an underscore instead of slashes or colons keep the stamp usable in a file name.
    val sdf = SimpleDateFormat("dd.MM.yyyy_HH.mm", Locale.getDefault())
    val date = Date(dateMsec)
    return sdf.format(date)
}


@SuppressLint("SimpleDateFormat")
private fun getDateForTable(dateMsec: Long): String {
    // Uses the default locale's date-time style, so this date's format varies by device, unlike
    // the fixed file-name pattern.
    return DateFormat.getDateTimeInstance().format(Date(dateMsec))

}
