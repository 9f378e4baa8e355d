package ru.dorrotec.monitorvzljot2.nfc

/**
 * ru.dorrotec.monitorvzljot2.nfc
 * Базовый класс для работы с чипами
 */
abstract class ChipCommunication{
    /**
     * Returns one frame: flag, command, tagId, address, command fields, optional CRC.
     */
    abstract fun setRequest (command: Byte, address: Int, numberOfBlocks: Byte, tagId: ByteArray, data: ByteArray?, calcCRC: Boolean): ByteArray
}
