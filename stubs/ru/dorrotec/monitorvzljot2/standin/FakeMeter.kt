// Stand-in for the meter and its NFC chip (test code, no device here): the M24LR EEPROM with its
// ISO 15693 commands, and the meter's Modbus slave behind the mailbox at blocks 0x50 / 0x60.
package ru.dorrotec.monitorvzljot2.standin

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import net.wimpi.modbus.util.ModbusUtil

/** Every answer is computed from the frame the app sends and the device file. */
class FakeMeter(val device: DeviceFile) {
    val chip = device.chip
    val uid = device.uid
    val memory = ByteArray(chip.blocks * 4)
    /** PDU address to 16-bit word, as the device file gives them; fc 16 writes into [holding]. */
    val input = device.input.toSortedMap()
    val holding = device.holding.toSortedMap()
    /** Modbus requests taken from the mailbox, CRC included, in order. */
    val requests: MutableList<ByteArray> = CopyOnWriteArrayList()
    /** The tag is in the field; false: no answer, as when the phone is taken away. */
    @Volatile var present = true
    /** The meter takes its time: a complete request waits unanswered until busy turns false. */
    var busy = false
        @Synchronized set(value) {
            field = value
            if (!value) pending?.let { pending = null; answer(it) }
        }
    private var pending: ByteArray? = null

    val ndefMessage: NdefMessage? =
        if (device.ndefText.isEmpty()) null else NdefMessage(NdefRecord.createTextRecord("en", device.ndefText))

    private val mailboxWritten = BooleanArray(MAILBOX_BLOCKS)

    init {
        // Type 5 capability container, then the NDEF TLV (03 L message FE) from byte 4
        byteArrayOf(0xE1.toByte(), 0x40, minOf(memory.size / 8, 0xFF).toByte(), 0).copyInto(memory, 0)
        ndefMessage?.toByteArray()?.let { msg ->
            require(msg.size < 0xFF && 6 + msg.size < REQUEST * 4) { "${device.path}: NDEF message too long" }
            byteArrayOf(0x03, msg.size.toByte()).copyInto(memory, 4)
            msg.copyInto(memory, 6)
            memory[6 + msg.size] = 0xFE.toByte()
        }
        if (chip == DeviceFile.Chip.M24LR64) writeArchiveAreas()
    }

    fun requestsOf(fc: Int): List<ByteArray> = requests.filter { it[1] == fc.toByte() }

    /**
     * One ISO 15693 frame as NfcV.transceive gets it (no SOF/CRC); throws when the chip would not
     * answer. Frame and answer take their time on air (26.48 kbit/s, CRC and SOF/EOF included), so
     * the app's reads take a phone's time, not a few microseconds.
     */
    @Synchronized
    fun transceive(frame: ByteArray): ByteArray {
        val answer = chipAnswer(frame)
        Thread.sleep(1 + (frame.size + answer.size + 6) * 302L / 1000)
        return answer
    }

    private fun chipAnswer(frame: ByteArray): ByteArray {
        if (!present) throw android.nfc.TagLostException("Tag was lost.")
        val flags = frame[0].toInt()
        val extended = flags and 0x08 != 0
        // wrong addressing mode or another UID: the chip stays silent, Android reports a failure
        if (extended != (chip == DeviceFile.Chip.M24LR64)) throw IOException("Transceive failed")
        var pos = 2
        if (flags and 0x20 != 0) {
            if (frame.size < 10 || !frame.copyOfRange(2, 10).contentEquals(uid)) throw IOException("Transceive failed")
            pos = 10
        }
        val addrLen = if (extended) 2 else 1
        if (frame.size < pos + addrLen) return error(0x02)
        val block = if (extended) u8(frame, pos) or (u8(frame, pos + 1) shl 8) else u8(frame, pos)
        pos += addrLen
        return when (frame[1].toInt()) {
            0x20 -> if (block >= chip.blocks) error(0x10) else ok(memory.copyOfRange(block * 4, block * 4 + 4))
            0x21 -> when {
                frame.size < pos + 4 -> error(0x02)
                block >= chip.blocks -> error(0x10)
                else -> {
                    frame.copyInto(memory, block * 4, pos, pos + 4)
                    if (block in REQUEST until REQUEST + MAILBOX_BLOCKS) mailboxWritten(block)
                    ok(ByteArray(0))
                }
            }
            0x23 -> {
                if (frame.size < pos + 1) return error(0x02)
                val last = block + u8(frame, pos)     // the count byte is the number of blocks minus one
                when {
                    last >= chip.blocks -> error(0x10)
                    last - block >= 32 || block / 32 != last / 32 -> error(0x0F)
                    else -> ok(memory.copyOfRange(block * 4, last * 4 + 4))
                }
            }
            else -> error(0x01)
        }
    }

    /** Serves the request once all its blocks are written since block 0x50 and its CRC is right. */
    private fun mailboxWritten(block: Int) {
        if (block == REQUEST) mailboxWritten.fill(false)
        mailboxWritten[block - REQUEST] = true
        val base = REQUEST * 4
        if (memory[base] != UNIT) return
        val length = when (memory[base + 1].toInt()) {
            16 -> 9 + u8(memory, base + 6)
            65 -> 11
            else -> 8
        }
        if (length > MAILBOX_BLOCKS * 4 || (0..(length - 1) / 4).any { !mailboxWritten[it] }) return
        val request = memory.copyOfRange(base, base + length)
        if (!crcRight(request)) return
        requests += request
        if (busy) pending = request else answer(request)
    }

    private fun answer(request: ByteArray) {
        withCrc(serve(request)).copyInto(memory, RESPONSE * 4)
        memory[REQUEST * 4] = 0   // "ready": byte 0 of block 0x50 is no longer the unit id
    }

    private fun serve(rq: ByteArray): ByteArray {
        val fc = u8(rq, 1)
        return when (fc) {
            3 -> read(rq, holding)
            4 -> read(rq, input)
            16 -> write(rq)
            8 -> device.name.toByteArray(Charsets.US_ASCII).let { byteArrayOf(UNIT, 8, it.size.toByte()) + it }
            65 -> archive(rq)
            else -> exception(fc, 1)
        }
    }

    private fun read(rq: ByteArray, map: Map<Int, Int>): ByteArray {
        val ref = u16(rq, 2)
        val count = u16(rq, 4)
        if (count !in 1..MAX_WORDS) return exception(rq[1].toInt(), 3)
        val out = ByteBuffer.allocate(3 + 2 * count).put(UNIT).put(rq[1]).put((2 * count).toByte())
        for (a in ref until ref + count) out.putShort((map[a] ?: return exception(rq[1].toInt(), 2)).toShort())
        return out.array()
    }

    private fun write(rq: ByteArray): ByteArray {
        val ref = u16(rq, 2)
        val count = u16(rq, 4)
        if (count !in 1..MAX_WORDS || u8(rq, 6) != 2 * count) return exception(16, 3)
        for (a in ref until ref + count) {
            if (a !in holding) return exception(16, 2)
            device.rejects[a]?.let { return exception(16, it) }
        }
        for (i in 0 until count) holding[ref + i] = u16(rq, 7 + 2 * i)
        return rq.copyOfRange(0, 6)
    }

    /** fc 65: [01][41][type][count][00][index] -> [01][41][32*count][records, big-endian]. */
    private fun archive(rq: ByteArray): ByteArray {
        val type = u16(rq, 2) - 1
        val count = u16(rq, 4)
        val index = u16(rq, 7)
        if (type !in 0..2 || count !in 1..3) return exception(0x41, 3)
        val out = ByteBuffer.allocate(3 + 32 * count).put(UNIT).put(0x41).put((32 * count).toByte())
        for (slot in index until index + count) {
            val rec = device.archives[type][slot] ?: return exception(0x41, 2)
            out.put(record(rec, ByteOrder.BIG_ENDIAN))
        }
        return out.array()
    }

    /**
     * The EEPROM archive areas of new-layout meters (blocks 256 / 928 / 1664, 84 / 92 / 48 records of
     * 8 blocks, little-endian): the records in time order, each in area slot (its number mod the size).
     */
    private fun writeArchiveAreas() {
        for (type in 0..2) {
            device.archives[type].values.sortedBy { it.time }.forEachIndexed { k, rec ->
                record(rec, ByteOrder.LITTLE_ENDIAN).copyInto(memory, (AREA_BLOCK[type] + k % AREA_RECORDS[type] * 8) * 4)
            }
        }
    }

    private fun record(r: DeviceFile.Record, order: ByteOrder): ByteArray {
        val b = ByteBuffer.allocate(32).order(order).putInt(r.time.toInt())
        for (v in doubleArrayOf(r.vPlus, r.vMinus)) {
            val whole = Math.floor(v)
            b.putInt(whole.toInt()).putFloat((v - whole).toFloat())
        }
        return b.putInt(r.runTime.toInt()).putInt(r.mfDuration.toInt()).putShort(r.mfFlags.toShort()).array()
    }

    private fun exception(fc: Int, code: Int) = byteArrayOf(UNIT, (fc or 0x80).toByte(), code.toByte())

    private fun ok(data: ByteArray) = byteArrayOf(0) + data
    private fun error(code: Int) = byteArrayOf(1, code.toByte())

    companion object {
        const val UNIT: Byte = 1
        const val REQUEST = 0x50
        const val RESPONSE = 0x60
        const val MAILBOX_BLOCKS = 16
        /** The answer must fit the 128-byte response area. */
        const val MAX_WORDS = 61
        val AREA_BLOCK = intArrayOf(256, 928, 1664)
        val AREA_RECORDS = intArrayOf(84, 92, 48)

        fun u8(b: ByteArray, i: Int) = b[i].toInt() and 0xFF
        fun u16(b: ByteArray, i: Int) = (u8(b, i) shl 8) or u8(b, i + 1)

        fun withCrc(frame: ByteArray): ByteArray =
            ModbusUtil.calculateCRC(frame, 0, frame.size).let { frame + byteArrayOf(it[0].toByte(), it[1].toByte()) }

        fun crcRight(frame: ByteArray) =
            withCrc(frame.copyOfRange(0, frame.size - 2)).contentEquals(frame)
    }
}
