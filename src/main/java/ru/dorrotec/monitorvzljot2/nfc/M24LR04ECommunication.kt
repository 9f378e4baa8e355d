package ru.dorrotec.monitorvzljot2.nfc

import java.nio.ByteBuffer

import ru.dorrotec.monitorvzljot2.modbus.ModbusUtilJava

/**
 * Работа с микросхемой M24LR04E.
 */
object M24LR04ECommunication: ChipCommunication() {
    /**
     * Frame layout: flag, command, tagId bytes, one address byte, then four data bytes for 33 or
     * the block count for 35, then two CRC bytes when calcCRC is set.
     */
    override fun setRequest(command: Byte, address: Int, numberOfBlocks: Byte, tagId: ByteArray, data: ByteArray?, calcCRC: Boolean): ByteArray {
        val lengthTagId = tagId.size
        // toByte keeps only the low 8 bits, e.g. address 300 becomes 44.
        val lAddress = address.toByte()     //Address only for 1 byte (NOT 4 BYTES).
        //Длина CRC-кода, если его нужно добавить к запросу, в байтах.
        val lengthCRC = if (!calcCRC) 0 else 2
        var lengthThis = 0                  //Длина нашей приставки к тегу, в байтах.
        //Определяемся с типом запроса
        when (command) {
            32.toByte() -> lengthThis = 3     //Блок адреса и сам адрес, всего 3 байта.
            33.toByte() -> lengthThis = 7    //Блок адреса, 4 байта данных и сам адрес, всего 7 байт.
            43.toByte() -> lengthThis = 2       //Только 2 байта. Просто запрошиваем системную информацию.
            35.toByte() -> lengthThis = 4   //Блок адреса, количество блоков и сам адрес, всего 4 байта.
        }
        // Длина массива запроса
        val lengthRequest = lengthThis + lengthTagId

        //Собираем тело запроса
        val requestFinal = ByteArray(lengthRequest + lengthCRC)
        requestFinal[0] = 34.toByte()                                                   // First byte in request is flag byte

        requestFinal[1] = command                                                       // Second byte in request is command byte

        for (i in 0 until lengthTagId) requestFinal[2 + i] = tagId[i]

        // Both -1 and 255 convert to byte -1, and in that case this slot stays 0.
        if (lAddress != (-1).toByte()) requestFinal[2 + lengthTagId] =
            lAddress //Адрес 0xFF в запрос не записывается

        //Для чтения одного блока и запроса системной информации дополнительных полей нет.
        if (command == 32.toByte() || command ==
            43.toByte()
        ) {
            //Здесь подсчитываем и добавляем CRC к запросу.
            val preCRC = ByteBuffer.allocate(4).putInt(
                ModbusUtilJava.calcCRC(requestFinal, lengthRequest).toInt()
            ).array()
            // The CRC covers only the first lengthRequest bytes, so every field must be written
            // before it is computed. The low two bytes of the returned Int are appended, byte [2]
            // then [3].
            if (calcCRC) {
                requestFinal[lengthRequest] = preCRC[2]
                requestFinal[lengthThis + 1 + lengthTagId] =
                    preCRC[3]
            }
        } else if (command == 33.toByte()) {
            // Если пишем значения в единственный блок, тут и возникают дополнительные байты данных.
            if (data != null) {
                // data needs at least four bytes, and extra bytes are ignored. When data is null
                // these slots stay zero and no CRC is added.
                requestFinal[2 + lengthTagId + 1] = data[0]        // Write our first byte of data
                requestFinal[2 + lengthTagId + 2] = data[1]        // Write our second byte of data
                requestFinal[2 + lengthTagId + 3] = data[2] // Write our third byte of data
                requestFinal[2 + lengthTagId + 4] = data[3] // Write our fourth byte of data
                //Здесь подсчитываем и добавляем CRC к запросу.
                val preCRC = ByteBuffer.allocate(4).putInt(
                    ModbusUtilJava.calcCRC(requestFinal, lengthRequest).toInt()
                ).array()
                if (calcCRC) {
                    requestFinal[lengthRequest] = preCRC[2]
                    requestFinal[lengthThis + 1 + lengthTagId] =
                        preCRC[3]
                }
            }
        } else if (command == 35.toByte()) {
            // The block count goes right after the single address byte.
            requestFinal[2 + lengthTagId + 1] = numberOfBlocks
            val preCRC = ByteBuffer.allocate(4).putInt(
                ModbusUtilJava.calcCRC(requestFinal, lengthRequest).toInt()
            ).array()

            if (calcCRC) {
                requestFinal[lengthRequest] = preCRC[2]
                requestFinal[lengthThis + 1 + lengthTagId] =
                    preCRC[3]
            }
        }
        return requestFinal
    }

}
