/*
 * Gets the tag's text either from an Ndef tag's cached message or, for NfcV tags, through raw
 * commands built by the current ChipCommunication model. The raw path first reads a length byte,
 * then reads enough 32-byte chunks to cover that length, and cuts the joined text to it. The chip
 * model is shared object state. It flips between the two M24LR variants whenever the length
 * request throws IOException, so the next call tries the other model. Failures on either path
 * return null.
 */
package ru.dorrotec.monitorvzljot2.communications

import android.nfc.tech.Ndef
import android.nfc.tech.NfcV
import android.util.Log
import ru.dorrotec.monitorvzljot2.nfc.ChipCommunication
import ru.dorrotec.monitorvzljot2.nfc.M24LR04ECommunication
import ru.dorrotec.monitorvzljot2.nfc.M24LR64Communication
import java.io.IOException
import java.nio.charset.StandardCharsets

object NfcMesReader {
    /**
     * Starts as the M24LR64 model. getMessageLength toggles it, and getRecord uses whichever model
     * is current.
     */
    private var nfcChip: ChipCommunication = M24LR64Communication

    /**
     * Decodes the cached message's serialized bytes as US-ASCII without any tag I/O. Returns null
     * when no message was cached.
     */
    fun getMesFromNdef(ndef: Ndef): String? {
        return if (ndef.cachedNdefMessage != null) String(
            ndef.cachedNdefMessage.toByteArray(), StandardCharsets.US_ASCII
        )
        else null
    }

    fun getMesFromNoNdefDevices(nfcv: NfcV, tagId: ByteArray): String? {
        //получение длины сообщения
        try {
            val stringBuilder = StringBuilder()
            val mesLength = getMessageLength(nfcv, tagId)

            if (mesLength == LENGTH_ERROR_CODE) {
                return null
            }
            Log.d("myTag", "Message length = $mesLength")

            // размер блока памяти чипа в байтах
            val blockLength = 32

            // Rounds up. A length of 56 gives 56 / 32 = 1, plus one more for the 24-byte
            // remainder, so two chunks are read.
            var numberOfBlocks = mesLength / blockLength
            if (mesLength % blockLength != 0) numberOfBlocks++

            // сами считываем содержимое чипа в соответствии с его длиной
            for (i in 0 until numberOfBlocks) {
                try {
                    // Each chunk starts at i * 32, so addresses 0, 32, 64 and so on are passed to
                    // getRecord.
                    stringBuilder.append(getRecord(nfcv, tagId, i * blockLength))
                } catch (e: IOException) {
                    e.printStackTrace()
                    return null
                }
            }
            // Skips the first 6 characters. Because getMessageLength added 6, a mesLength of 56
            // keeps characters 6 to 55, the 50 counted by the length byte.
            return stringBuilder.substring(6, mesLength)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    // получение длины сообщения, записанного в метке
    private fun getMessageLength(nfcv: NfcV, id: ByteArray): Int {
        var result = 0
        try {
            // запрос 0x20 к блоку 1
            val request = nfcChip.setRequest(
                0x20.toByte(), 1, 0, id, null, false
            )
            // Sends command 0x20 for block 1, then waits 100 ms. The reply must be longer than 2
            // bytes and have byte 1 equal to 3; otherwise LENGTH_ERROR_CODE is returned.
            val msgStatusByte = nfcv.transceive(request)
            Thread.sleep(100)

            if (msgStatusByte.size > 2) {

                //проверка статуса считывания
                if (msgStatusByte[1] == 3.toByte()) {
                    // Byte 2 is read as unsigned, so 0xC8 counts as 200 rather than -56.
                    result += byteToUnsignedInt(msgStatusByte[2])
                } else {
                    Log.d("myTag", "Error in getting mes length: msgStatusByte[1] = ${msgStatusByte[1]}")
                    return LENGTH_ERROR_CODE
                }
            } else {
                Log.e("myTag", "Error2 in getting mes length: msgStatusByte[1]")
                return LENGTH_ERROR_CODE
            }
        } catch (e: IOException) {
            // если чип метки не подходит, переключаемся на другую модель
            nfcChip = if (nfcChip is M24LR64Communication) {
                M24LR04ECommunication
            } else {
                M24LR64Communication
            }
            e.printStackTrace()
            return LENGTH_ERROR_CODE
        }
        // Adds 6 so the length also covers the 6 leading characters that getMesFromNoNdefDevices
        // later skips.
        return result + 6
    }

    /**
     * Drops the first reply byte, decodes the rest as US-ASCII, then pauses 200 ms before the next
     * request. An IOException from transceive propagates to the caller, which returns null.
     */
    private fun getRecord(nfcv: NfcV, id: ByteArray, blockAddress: Int): String {
        //чтение 1 блока длиной 32 байта (запрос 0x23)
        val data = nfcv.transceive(
            nfcChip.setRequest(
                0x23.toByte(),
                blockAddress,
                31,
                id,
                null, false
            )
        ).drop(1).toByteArray()
        Thread.sleep(200)
        return String(data, StandardCharsets.US_ASCII)
    }

    // преобразование байта в целое число
    private fun byteToUnsignedInt(b: Byte): Int {
        // 0x00 shl 24 is 0, so the result is just the low 8 bits, in the range 0 to 255.
        return 0x00 shl 24 or (b.toInt() and 0xff)
    }

    private const val LENGTH_ERROR_CODE = -1
}
