/*
 * Formats one byte as two lowercase hex digits; a negative byte such as -1 gives ff.
 */
package ru.dorrotec.monitorvzljot2.communications

internal object HexByteFormatter : (Byte) -> CharSequence {
  override fun invoke(b: Byte): CharSequence = String.format("%02x", b)
}
