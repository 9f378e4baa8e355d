package ru.dorrotec.monitorvzljot2.nfc

import java.nio.ByteBuffer

import ru.dorrotec.monitorvzljot2.modbus.ModbusUtilJava

/**
 * ru.dorrotec.monitorvzljot2.nfc
 * Работа с микросхемой M24LR64.
 */
object M24LR64Communication: ChipCommunication() {
    /**
     * Same layout as M24LR04ECommunication but with a two-byte address, so every field after the
     * address sits one byte later.
     */
    override fun setRequest(
        command: Byte,
        address: Int,
        numberOfBlocks: Byte,
        tagId: ByteArray,
        data: ByteArray?,
        calcCRC: Boolean
    ): ByteArray {
        val lengthTagId = tagId.size                            // Тут будем хранить длину тега.
        // ByteBuffer is big-endian, so [3] is the low byte and [2] the next. Bytes [0] and [1] are
        // dropped, e.g. 0x00012345 is sent as 0x45, 0x23.
        val lAddress = ByteBuffer.allocate(4).putInt(address).array()  // Преобразуем адрес в 4 байта и сохраняем в массиве
        //Длина CRC-кода, если его нужно добавить к запросу, в байтах.
        var lengthCRC = 0
        if (calcCRC) lengthCRC = 2

        var lengthThis = 0                                      // Длина нашей приставки к тегу, в байтах.
        // Определяемся с типом запроса
        when (command) {
            32.toByte() -> lengthThis = 4            //Блок адреса и сам адрес, всего 4 байта, т.к. читаем одиночные пакеты по адресу.
            33.toByte() -> lengthThis = 8            //Блок адреса, 4 байта данных и сам адрес, всего 8 байт, т.к. пишем данные по адресу в пакет.
            43.toByte() -> lengthThis = 2               //Только 2 байта. Просто запрошиваем системную информацию.
            35.toByte() -> lengthThis = 5            //Блок адреса, количество блоков и сам адрес, всего 5 байт.
        }
        // Длина массива запроса.
        val lengthRequest = lengthThis + lengthTagId            //Учитывая длину ID устройства.
        //Собираем тело запроса
        val requestFinal = ByteArray(lengthRequest + lengthCRC)
        requestFinal[0] =
            42.toByte()                                           // Первый байт запроса - флаги микросхемы.
        requestFinal[1] =
            command                                                     // Второй байт запроса - тип запроса.
        for (i in 0 until lengthTagId) requestFinal[2 + i] = tagId[i]                   // Добавляем в массив байты данных о устройстве - его ID.
        // Every request but the system-information one carries the address.
        if (command != 43.toByte()) {
            requestFinal[2 + lengthTagId] =
                lAddress[3]                             // Двухбайтовый адрес, младший байт первым.
            requestFinal[2 + lengthTagId + 1] =
                lAddress[2]
        }

        //Для чтения одного блока и запроса системной информации дополнительных полей нет.
        if (command == 32.toByte() || command == 43.toByte()) {
            //Здесь подсчитываем и добавляем CRC к запросу.
            val preCRC =
                ByteBuffer.allocate(4).putInt(ModbusUtilJava.calcCRC(requestFinal, lengthRequest).toInt()).array()
            // The CRC covers the first lengthRequest bytes, so it must follow all field writes.
            // The low two bytes of the Int go out as [2] then [3].
            if (calcCRC) {
                requestFinal[lengthRequest] = preCRC[2]
                requestFinal[lengthThis + 1 + lengthTagId] =
                    preCRC[3]
            }
        } else if (command == 33.toByte()) {
            // Если пишем значения в единственный блок, тут и возникают дополнительные байты данных.
            if (data != null) {
                // data must hold at least four bytes, placed right after the two address bytes,
                // and extra bytes are ignored. A null data leaves these slots zero with no CRC.
                requestFinal[2 + lengthTagId + 2] = data[0]        // Write our first byte of data
                requestFinal[2 + lengthTagId + 3] = data[1]        // Write our second byte of data
                requestFinal[2 + lengthTagId + 4] = data[2] // Write our third byte of data
                requestFinal[2 + lengthTagId + 5] = data[3] // Write our fourth byte of data
                //Здесь подсчитываем и добавляем CRC к запросу.
                val preCRC =
                    ByteBuffer.allocate(4).putInt(ModbusUtilJava.calcCRC(requestFinal, lengthRequest).toInt()).array()
                if (calcCRC) {
                    requestFinal[lengthRequest] = preCRC[2]
                    requestFinal[lengthThis + 1 + lengthTagId] =
                        preCRC[3]
                }
            }
        } else if (command == 35.toByte()) {
            // The block count follows the two address bytes.
            requestFinal[2 + lengthTagId + 2] = numberOfBlocks
            val preCRC =
                ByteBuffer.allocate(4).putInt(ModbusUtilJava.calcCRC(requestFinal, lengthRequest).toInt()).array()
            if (calcCRC) {
                requestFinal[lengthRequest] = preCRC[2]
                requestFinal[lengthThis + 1 + lengthTagId] =
                    preCRC[3]
            }
        }
        return requestFinal
    }
}
