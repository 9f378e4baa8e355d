/*
 * Turns raw archive bytes read from the counter into ArchiveItem rows of labelled, display-ready
 * strings. The input is cut into 32-byte records, and each record is decoded field by field into
 * creation time, forward and reverse volume totals, run time, a duration and a 16-bit flags word.
 * Two layouts are handled: parseArchive starts one byte into each record and reverses every
 * multi-byte field before conversion, while parseArchive65 starts at the record's first byte and
 * converts bytes in the order received. Records whose creation time is below 1 are dropped, so the
 * returned list can be shorter than the record count.
 */
package ru.dorrotec.monitorvzljot2.communications

import android.annotation.SuppressLint
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import net.wimpi.modbus.util.ModbusUtil
import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.TAG
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.roundValue
import ru.dorrotec.monitorvzljot2.ui.export.ArchiveItems.ArchiveContent
import ru.dorrotec.monitorvzljot2.ui.export.ArchiveItems.ArchiveItem
import ru.dorrotec.monitorvzljot2.ui.measurements.MeasureConverter

object ArchiveParser {

    /**
     * Size of one archive record; both parse paths step through the input in units of this size.
     */
    private const val NUMB_OF_BYTES = 32

    /** Parse archive response from the counter */
    fun parseArchive(byteArray: ByteArray): List<ArchiveItem> {
        Log.d(TAG, "Archive Bytes: ${byteArray.contentToString()}")
        val arch = ArrayList<ArchiveItem>()
        (byteArray.size / NUMB_OF_BYTES).run {
            for (i in 0 until this) {
                // A null record (creation time below 1) is skipped rather than added.
                getArchRecord(i, byteArray)?.run { arch.add(this) }
            }
        }
        return arch
    }

    /** Parse archive response from the counter */
    fun parseArchive65(byteArray: ByteArray): List<ArchiveItem> {
        Log.d(TAG, "Archive Bytes: ${byteArray.contentToString()}")
        val arch = ArrayList<ArchiveItem>()
        (byteArray.size / NUMB_OF_BYTES).run {
            for (i in 0 until this) {
                // Records are taken from offset 0 here, so any leading bytes left in the input
                // shift every field of every record.
                getArchRecord65(i, byteArray)?.run { arch.add(this) }
            }
        }
        return arch
    }

    /** Delete archive service bytes: the first three and the last two */
    fun prepareParseArchive65(byteArray: ByteArray) = byteArray.drop(3).dropLast(2).toByteArray()

    /** Convert byte array to hex string */
    fun bytesToHex(bytes: ByteArray): String {
        val result = StringBuilder()
        bytes.forEach {
            // A negative Byte formatted with %x prints in its two's complement byte form, so -1
            // becomes "ff"; bytes 0x0A and -1 give "0aff".
            result.append(String.format("%02x", it))
        }
        return result.toString()
    }

    /**
     * Layout after one skipped leading byte: 4 bytes creation time in seconds, 8 bytes forward
     * volume, 8 bytes reverse volume, 4 bytes run time, 4 bytes duration and 2 bytes flags,
     * filling bytes 1 to 30 of the 32-byte slot.
     */
    private fun getArchRecord(curRecNumber: Int, byteArray: ByteArray): ArchiveItem? {
        var offset = curRecNumber * NUMB_OF_BYTES + 1

        val tempCreateBytes = mutableListOf<Byte>()
        for (i in 0 until 4) {
            tempCreateBytes.add(byteArray[offset])
            offset++
        }
        // The four bytes are reversed before ModbusUtil.registersToInt, which reads its input most
        // significant byte first, so this layout stores the field least significant byte first.
        val timeOfCreation = ModbusUtil.registersToInt(tempCreateBytes.toByteArray().reversedArray()).toLong()
        // Zero or a negative value (a set top bit makes the int negative before toLong) returns
        // null instead of an item.
        if (timeOfCreation < 1) return null
        Log.d(TAG, "Time of creation: $timeOfCreation")
        // Seconds are scaled to milliseconds for Date.
        val dateChar = getDateForArchive(timeOfCreation * 1000)

        val tempVPlusBytes = mutableListOf<Byte>()
        for (i in 0 until 8) {
            tempVPlusBytes.add(byteArray[offset])
            offset++
        }
        // Each 8-byte total is a 4-byte integer part plus a 4-byte float part, each reversed on
        // its own before the two are added in double precision. Example: 12 + 0.5 gives "12.5",
        // which rounds to "12.500000".
        val VPlusBytes = (ModbusUtil.registersToInt(tempVPlusBytes.subList(0, 4).toByteArray().reversedArray()) +
                ModbusUtil.registersToFloat(tempVPlusBytes.subList(4, 8).toByteArray().reversedArray()).toDouble()).toString()
        val volumePlus = roundValue(VPlusBytes, "%.6f")

        val tempVMinusBytes = mutableListOf<Byte>()
        for (i in 0 until 8) {
            tempVMinusBytes.add(byteArray[offset])
            offset++
        }
        val VMinusBytes = (ModbusUtil.registersToInt(tempVMinusBytes.subList(0, 4).toByteArray().reversedArray()) +
                ModbusUtil.registersToFloat(tempVMinusBytes.subList(4, 8).toByteArray().reversedArray()).toDouble()).toString()
        val volumeMinus = roundValue(VMinusBytes, "%.6f")

        val tempRunTimeBytes = mutableListOf<Byte>()
        for (i in 0 until 4) {
            tempRunTimeBytes.add(byteArray[offset])
            offset++
        }
        val runTimeBytes = ModbusUtil.registersToInt(tempRunTimeBytes.toByteArray().reversedArray()).toLong()
        // Run time is stored in seconds and passed on in milliseconds.
        val runTime = MeasureConverter.formatRunTime(runTimeBytes * 1000, getString(R.string.run_time_format))

        val tempMfDurationBytes = mutableListOf<Byte>()
        for (i in 0 until 4) {
            tempMfDurationBytes.add(byteArray[offset])
            offset++
        }
        val mfDurationBytes = ModbusUtil.registersToInt(tempMfDurationBytes.toByteArray().reversedArray()).toLong()
        val mfDuration = MeasureConverter.formatRunTime(mfDurationBytes * 1000, getString(R.string.run_time_format))

        val tempMfFlagsBytes = mutableListOf<Byte>()
        for (i in 0 until 2) {
            tempMfFlagsBytes.add(byteArray[offset])
            offset++
        }
        // The two flag bytes become an unsigned value printed as a 16-digit binary string with a
        // trailing "b"; a value of 5 gives "0000000000000101b".
        val mfFlagsBytes = Integer.toBinaryString(
            ModbusUtil.registerToUnsignedShort(
                tempMfFlagsBytes.toByteArray().reversedArray()
            )
        ).padStart(16, '0') + "b"

        // The raw creation time is kept as the item's first argument next to the formatted fields,
        // each labelled with a string resource resolved through mainContext.
        return ArchiveItem(timeOfCreation,
            ArchiveContent(getString(R.string.arch_time_of_creation), dateChar),
            ArchiveContent(getString(R.string.arch_v_plus), volumePlus),
            ArchiveContent(getString(R.string.arch_v_minus), volumeMinus),
            ArchiveContent(getString(R.string.arch_runtime), runTime),
            ArchiveContent(getString(R.string.arch_mf_duration), mfDuration),
            ArchiveContent(getString(R.string.arch_mf_flags), mfFlagsBytes)
        )
    }

    @SuppressLint("SimpleDateFormat")
    private fun getDateForArchive(dateMsec: Long): String = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).run {
        val date = Date(dateMsec)
        // The time zone is set to UTC before formatting, so 86400 seconds (86400000 ms) prints as
        // "02.01.1970 00:00:00" whatever the device time zone is.
        timeZone = TimeZone.getTimeZone("UTC")
        format(date)
    }

    /**
     * Same field order and sizes as getArchRecord, but starting at the first byte of each slot
     * (bytes 0 to 29, the last two unread) and with no byte reversal, so every multi-byte field is
     * taken most significant byte first.
     */
    private fun getArchRecord65(curRecNumber: Int, byteArray: ByteArray): ArchiveItem? {
        var offset = curRecNumber * NUMB_OF_BYTES

        val tempCreateBytes = mutableListOf<Byte>()
        for (i in 0 until 4) {
            tempCreateBytes.add(byteArray[offset])
            offset++
        }
        val timeOfCreation = ModbusUtil.registersToInt(tempCreateBytes.toByteArray()).toLong()
        if (timeOfCreation < 1) return null
        Log.d(TAG, "Time of creation: $timeOfCreation")
        val dateChar = getDateForArchive(timeOfCreation * 1000)

        val tempVPlusBytes = mutableListOf<Byte>()
        for (i in 0 until 8) {
            tempVPlusBytes.add(byteArray[offset])
            offset++
        }
        val VPlusBytes = (ModbusUtil.registersToInt(tempVPlusBytes.subList(0, 4).toByteArray()) +
                ModbusUtil.registersToFloat(tempVPlusBytes.subList(4, 8).toByteArray()).toDouble()).toString()
        val volumePlus = roundValue(VPlusBytes, "%.6f")

        val tempVMinusBytes = mutableListOf<Byte>()
        for (i in 0 until 8) {
            tempVMinusBytes.add(byteArray[offset])
            offset++
        }
        val VMinusBytes = (ModbusUtil.registersToInt(tempVMinusBytes.subList(0, 4).toByteArray()) +
                ModbusUtil.registersToFloat(tempVMinusBytes.subList(4, 8).toByteArray()).toDouble()).toString()
        val volumeMinus = roundValue(VMinusBytes, "%.6f")

        val tempRunTimeBytes = mutableListOf<Byte>()
        for (i in 0 until 4) {
            tempRunTimeBytes.add(byteArray[offset])
            offset++
        }
        val runTimeBytes = ModbusUtil.registersToInt(tempRunTimeBytes.toByteArray()).toLong()
        val runTime = MeasureConverter.formatRunTime(runTimeBytes * 1000, getString(R.string.run_time_format))

        val tempMfDurationBytes = mutableListOf<Byte>()
        for (i in 0 until 4) {
            tempMfDurationBytes.add(byteArray[offset])
            offset++
        }
        val mfDurationBytes = ModbusUtil.registersToInt(tempMfDurationBytes.toByteArray()).toLong()
        val mfDuration = MeasureConverter.formatRunTime(mfDurationBytes * 1000, getString(R.string.run_time_format))

        val tempMfFlagsBytes = mutableListOf<Byte>()
        for (i in 0 until 2) {
            tempMfFlagsBytes.add(byteArray[offset])
            offset++
        }
        // Same 16-digit binary form as in getArchRecord, built from the bytes in received order.
        val mfFlagsBytes = Integer.toBinaryString(
            ModbusUtil.registerToUnsignedShort(tempMfFlagsBytes.toByteArray()))
            .padStart(16, '0') + "b"

        return ArchiveItem(timeOfCreation,
            ArchiveContent(getString(R.string.arch_time_of_creation), dateChar),
            ArchiveContent(getString(R.string.arch_v_plus), volumePlus),
            ArchiveContent(getString(R.string.arch_v_minus), volumeMinus),
            ArchiveContent(getString(R.string.arch_runtime), runTime),
            ArchiveContent(getString(R.string.arch_mf_duration), mfDuration),
            ArchiveContent(getString(R.string.arch_mf_flags), mfFlagsBytes)
        )
    }
}
