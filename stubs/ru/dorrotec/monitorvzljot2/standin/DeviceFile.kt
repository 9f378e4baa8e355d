// Stand-in for the meter and its NFC chip (test code, no device here): the device file loader.
package ru.dorrotec.monitorvzljot2.standin

import java.io.File
import java.util.Properties

/**
 * One meter, read from a plain `.properties` file in stubs/devices/ (UTF-8; `#` starts a comment).
 *
 * ```
 * chip = M24LR64                  # or M24LR04E
 * uid = CD AB 89 67 45 2C 02 E0   # tag id as Android gives it (LSB first, ends 02 E0)
 * ndef = true                     # false: the tag shows no Ndef tech, the app reads the chip memory
 * ndef.0 = VER41.85.21.05         # NDEF text, one line per key from ndef.0 on (joined by CRLF;
 *                                 # an empty line ends it)
 * ndef.1 = SN:1234567, DN50
 * name = VZLJOT                   # text of the fc 8 answer (default empty)
 *
 * # registers: logical address = value (3xxxxx input, fc 4; 4xxxxx holding, fc 3/16)
 * 316402 = 5                      # one 16-bit word (decimal, negative or 0x hex)
 * 449155 = 1.001                  # with a point: float, two words, high word first
 * 432779 = 1734480000L            # with L: 32-bit integer, two words, high word first
 * reject.400051 = 4               # fc 16 on that register answers Modbus exception 4
 *
 * # archives (hourly 1560, daily 385, monthly 120 slots; fc 65 and, on M24LR64, the EEPROM areas)
 * archive.daily.0 = 1734480000, 1234.5, 0.25, 86400, 0, 5   # time (Unix s, UTC), V+, V-, run time s, MF s, MF flags
 * archive.hourly.fill = 100, 1734480000, 3600, 1000.0, 2.5  # slots 0..99: time and V+ step on each
 * ```
 * Addresses the file lacks answer Modbus exception 2. The archive write pointers are the input
 * registers 316408..316410; unless the file sets them they follow the highest filled slot.
 * Overrides (key to value) replace or add lines, e.g. `"ndef" to "false"`.
 */
class DeviceFile(val path: String, overrides: Map<String, String> = emptyMap()) {
    enum class Chip(val blocks: Int) { M24LR64(2048), M24LR04E(128) }

    class Record(val time: Long, val vPlus: Double, val vMinus: Double, val runTime: Long,
                 val mfDuration: Long, val mfFlags: Int)

    private val props = Properties().apply {
        File(path).reader(Charsets.UTF_8).use { load(it) }
        overrides.forEach { (k, v) -> setProperty(k, v) }
    }

    private fun get(key: String): String? = props.getProperty(key)?.trim()

    val chip: Chip = Chip.valueOf(get("chip") ?: "M24LR64")
    val uid: ByteArray = (get("uid") ?: "CD AB 89 67 45 2C 02 E0").split(" ").filter { it.isNotEmpty() }
        .map { it.toInt(16).toByte() }.toByteArray()
    val ndefTech: Boolean = get("ndef")?.toBoolean() ?: true
    val ndefText: String = generateSequence(0) { it + 1 }.map { get("ndef.$it") }
        .takeWhile { !it.isNullOrEmpty() }.joinToString("\r\n")
    val name: String = get("name") ?: ""

    /** PDU address (logical minus 300001 / 400001) to 16-bit word. */
    val input = sortedMapOf<Int, Int>()
    val holding = sortedMapOf<Int, Int>()
    /** Holding PDU address to the exception code an fc 16 on it gets. */
    val rejects = mutableMapOf<Int, Int>()
    /** Archive type 0 hourly, 1 daily, 2 monthly: slot to record. */
    val archives = List(3) { sortedMapOf<Int, Record>() }

    init {
        for (key in props.stringPropertyNames().sortedWith(compareBy({ !it.endsWith(".fill") }, { it }))) {
            val value = get(key)!!
            when {
                key.all { it.isDigit() } -> putRegister(key.toInt(), value)
                key.startsWith("reject.") -> rejects[key.removePrefix("reject.").toInt() - 400001] = value.toInt()
                key.startsWith("archive.") -> putArchive(key.split("."), value)
            }
        }
        if (props.stringPropertyNames().any { it.startsWith("archive.") })
            for (type in 0..2) input.putIfAbsent(16407 + type, archives[type].keys.lastOrNull()?.let { (it + 1) % SLOTS[type] } ?: 0)
    }

    private fun putRegister(logical: Int, value: String) {
        val map = when (logical / 100000) { 3 -> input; 4 -> holding; else -> error("$path: $logical is no 3xxxxx/4xxxxx address") }
        val pdu = logical % 100000 - 1
        val words = when {
            value.endsWith("L") -> value.dropLast(1).toLong().toInt().let { listOf(it ushr 16, it and 0xFFFF) }
            value.contains('.') -> java.lang.Float.floatToIntBits(value.toFloat()).let { listOf(it ushr 16, it and 0xFFFF) }
            value.startsWith("0x") -> listOf(value.substring(2).toInt(16) and 0xFFFF)
            else -> listOf(value.toInt() and 0xFFFF)
        }
        words.forEachIndexed { i, w -> map[pdu + i] = w }
    }

    private fun putArchive(key: List<String>, value: String) {
        val type = TYPES.indexOf(key[1]).also { require(it >= 0) { "$path: archive type ${key[1]}" } }
        val f = value.split(",").map { it.trim() }
        if (key[2] == "fill") {
            for (i in 0 until f[0].toInt()) {
                archives[type][i] = Record(f[1].toLong() + i * f[2].toLong(), f[3].toDouble() + i * f[4].toDouble(),
                    0.0, (i + 1) * f[2].toLong(), 0, 0)
            }
        } else {
            archives[type][key[2].toInt()] = Record(f[0].toLong(), f[1].toDouble(), f[2].toDouble(), f[3].toLong(),
                f[4].toLong(), f[5].toInt())
        }
    }

    companion object {
        val TYPES = listOf("hourly", "daily", "monthly")
        val SLOTS = intArrayOf(1560, 385, 120)
    }
}
