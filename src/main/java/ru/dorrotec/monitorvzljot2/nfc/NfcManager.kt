package ru.dorrotec.monitorvzljot2.nfc

import android.nfc.tech.NfcV
import android.util.Log

import java.io.IOException
import java.util.Arrays

import ru.dorrotec.monitorvzljot2.modbus.ModbusNfcvTransaction
import ru.dorrotec.monitorvzljot2.modbus.ModbusUtilJava

object NfcManager {
    private val CLASSNAME = NfcManager::class.java.name
    /**
     * Every read and write builds its frame through this chip, so switching it changes the address
     * width for all later calls.
     */
    var nfcChip: ChipCommunication = M24LR64Communication
        private set

    fun setM24LR64Chip(){
        nfcChip = M24LR64Communication
    }

    fun setM24LR04EChip(){
        nfcChip = M24LR04ECommunication
    }

    /**
     * Splits request into 4-byte blocks written at startAddress, startAddress + 1 and so on. It
     * returns false at the first failing block, and blocks already written stay on the tag. An
     * empty request writes nothing and returns true.
     */
    fun writeModbusRequest(
        nfcV: NfcV,
        tagId: ByteArray,
        request: ByteArray,
        startAddress: Int
    ): Boolean {
        val tempRequestBlock = ByteArray(4)

        //Считаем, сколько блоков данных требуется, чтобы записать запрос.
        var blocks = request.size / 4
        // Rounds up, e.g. 10 bytes need 3 blocks, and the last block gets two 0xFF pad bytes.
        if (request.size % 4 != 0) blocks++
        //Логируем кол-во блоков, которые нужно выделить.
        Log.d("myTag", "$CLASSNAME: number of blocks: $blocks")

        //Проходим по всем блокам, орудуя массивом размером по 4 байта, и записываем в них данные из
        //принятого запроса.
        for (i in 0 until blocks) {
            //Каждый блок - 4 байта, поэтому, чтобы получить полный набор данных, пробегаем от 0 до 3.
            for (j in 0..3) {
                //Получаем номер байта по номеру блока и текущему байту в блоке.
                val byteIndex = j + i * 4
                //Если запрос закончился, дополняем блок байтами 0xFF.
                if (request.size > byteIndex) tempRequestBlock[j] =
                    request[byteIndex] else tempRequestBlock[j] = 0xFF.toByte()
            }
            // tempRequestBlock is reused across blocks, and setRequest copies its bytes into a new
            // frame before the next pass overwrites them.
            try {
                //Записываем очередной блок на микросхему.
                if ((writeSingleBlock(startAddress + i, nfcV, tagId, tempRequestBlock)[0].toInt() and 1) != 0) return false
            } catch (e: IOException) {
                Log.e("myTag", "$CLASSNAME: Error while writing Modbus request!")
                e.printStackTrace()
                return false
            } catch (e: IllegalStateException) {
                Log.e("myTag", "$CLASSNAME: Error while writing Modbus request!")
                e.printStackTrace()
                return false
            }
        }
        return true
    }

    /**
     * In the service block at startAddress, [1] is the request number, [2] the function code and
     * [3] the data length. The method returns null on a read failure or a short block. It returns
     * byteArrayOf(0, 0) when the request number differs from
     * ModbusNfcvTransaction.modbusRequestExtend, so callers must tell these apart.
     */
    fun readModbusResponse(nfcV: NfcV, tagId: ByteArray, startAddress: Int): ByteArray? {
        val serviceBlock: ByteArray
        serviceBlock = try {
            val block = readSingleBlock(startAddress, nfcV, tagId)
            Log.d("myTag", "Service Block: ${block.contentToString()}")
            block
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("myTag", "$CLASSNAME: Error while reading Modbus response! - " + e.message)
            return null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            Log.e("myTag", "$CLASSNAME: Error while reading Modbus response! - " + e.message)
            return null
        }
        Log.d("myTag","$CLASSNAME: Данные блока: ${ModbusUtilJava.toHex(serviceBlock)}")

        if(serviceBlock.size < 4) {
            return null
        }
        val nomRequest  = serviceBlock[1]  //номер запроса
        if(nomRequest != ModbusNfcvTransaction.modbusRequestExtend){
            Log.d("myTag","$CLASSNAME: Не совпадает номер запроса $nomRequest. Текущий номер ${ModbusNfcvTransaction.modbusRequestExtend}")
            return byteArrayOf(0, 0)
        } else{
            Log.d("myTag","Номер запроса: $nomRequest")
        }
        val code        =  serviceBlock[2]
        Log.d("myTag","Service block: ${serviceBlock.contentToString()}")

        //Определяем длину данных ответа по коду функции.
        var lengthData: Int
        // These codes carry no data bytes and 0x10 carries three. Any other code takes its length
        // from byte [3].
        if (code == 0x83.toByte()
            || code == 0x84.toByte()
            || code == 0x88.toByte()
            || code == 0x90.toByte()){
            lengthData = 0  //Ответ с кодом ошибки
        } else if (code == 0x10.toByte()){
            lengthData = 3
        } else {
            lengthData = serviceBlock[3].toInt() and 0xFF          //Длина данных из ответа
        }

        var blocksInResponse : Int

        // E.g. a length byte of 6 gives 11 bytes, so 3 blocks are read.
        lengthData += 5 //2 байта - данные об устройстве + 1 байта - код запроса + 2 байта - CRC
        blocksInResponse = lengthData / 4
        if (lengthData % 4 != 0) blocksInResponse++

        val response = ByteArray(lengthData)

        // Code 65 is read with one multiple-block request, and every other code is read block by
        // block.
        if (code != 65.toByte()) {
            for (c in 0 until blocksInResponse) {
                val responseBlock: ByteArray
                try {
                    responseBlock = readSingleBlock(
                        startAddress + c,
                        nfcV,
                        tagId
                    )
                    Log.d("myTag", "$CLASSNAME: Read response dataBlock: ${ModbusUtilJava.toHex(responseBlock)}")
                } catch (e: IOException) {
                    Log.e("myTag", "$CLASSNAME: Error while reading Modbus response! - " + e.message)
                    e.printStackTrace()
                    return null
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                    Log.e("myTag", "$CLASSNAME: Error while reading Modbus response! - " + e.message)
                    return null
                }
                Log.d("testTag", "dataBlock " + responseBlock.toList() + ", length = ${responseBlock.size} ")
                //responseBlock[0] - b_rsErrStat
                if (responseBlock.size == 2){
                    Log.e("testTag", "dataBlock size is 2!!!")
                    return null
                }
                // b_rsErrStat не копируем
                for (i in 1 until responseBlock.size) {
                    val tempByte = responseBlock[i]
                    // Byte [0] of each block reply is skipped, so block c fills
                    // response[4c..4c+3]. Block 0 is the service block again, so response starts
                    // with the request number. Copying stops once lengthData bytes are filled.
                    val currentByte = i + c * 4 - 1
                    if (lengthData <= currentByte) {
                        Log.d("myTag","$CLASSNAME: response result (1): ${ModbusUtilJava.toHex(response)}")
                        return response
                    }
                    response[currentByte] = tempByte
                }
            }
            return response
        } else {
            val blocks : ByteArray = byteArrayOf(blocksInResponse.toByte())

            val responseBlocks = try {
                readMultipleBlock(startAddress, nfcV, tagId, blocks)
            } catch (e: IOException) {
                Log.e("myTag", "$CLASSNAME: Error while reading Modbus response! - " + e.message)
                e.printStackTrace()
                return null
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                Log.e("myTag", "$CLASSNAME: Error while reading Modbus response! - " + e.message)
                return null
            }
            if (responseBlocks.size < 4) return null
            val length : Int = responseBlocks[3].toInt() and 0xFF  //Байт длины записи.
            if ( length == 0 ) return null
            // The failure placeholder {1, 2, 3, 4} from readMultipleBlock reads as length 4 and
            // fails this check, since 4 < 10.
            if (responseBlocks.size < length + 6) {
                Log.e("myTag", "$CLASSNAME: Response is shorter than its length byte: ${responseBlocks.size}, length = $length")
                return null
            }

            // Drops the leading byte and keeps length + 5 bytes, e.g. length 6 copies
            // responseBlocks[1..11].
            val raw = ByteArray(length + 5)
            for (i in 0..(length+4) ) {
                raw[i] = responseBlocks[i+1]
            }
            // A CRC mismatch is only logged, and raw is returned either way.
            if ( !ModbusUtilJava.checkCRC(raw) ) Log.e("myTag","$CLASSNAME: Проверка CRC 65 не прошла!")
            return raw
        }
    }

    /**
     * Function to read a data record
     * @param address - start block address of the record
     * @param numberOfBlock - number of blocks to read one by one if the multiple-block reading returns too little data
     * @param blockInRequest - number of blocks in the multiple-block request
     */
    fun readDataBlock(
        nfcV: NfcV,
        tagId: ByteArray,
        address: Int,
        numberOfBlock: Int,
        blockInRequest: Int
    ): ByteArray? {
        val blocks = ByteArray(1) { blockInRequest.toByte() }
        return try {
            var byteData = readMultipleBlock(address, nfcV, tagId, blocks)
            // The reply is compared against the flags byte plus blockInRequest * 4 bytes. E.g. 4
            // blocks need 17, so the 4-byte failure placeholder switches to single-block reads of
            // numberOfBlock blocks.
            if (byteData.size < blockInRequest * 4 + 1) byteData =
                getRecordFromSingleBlock(address, numberOfBlock, nfcV, tagId)
            Log.d("myTag", "$CLASSNAME: DataBlock: ${byteData.contentToString()}")
            byteData
        } catch (e: IOException) {
            Log.e("myTag", "Error while reading archives! - " + e.message)
            e.printStackTrace()
            null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            Log.e("myTag", "$CLASSNAME: Error while reading archives! - " + e.message)
            null
        }
    }

    //Reads the record block by block when the multiple-block reading returns too little data
    private fun getRecordFromSingleBlock(
        blockAddress: Int,
        numberOfBlock: Int,
        nfcV: NfcV,
        tagId: ByteArray
    ): ByteArray {
        // Byte 0 is set to 0 so the data starts at index 1, as after the leading byte of a
        // multiple-block reply. Any read error stops the loop and throws an IOException, so
        // readDataBlock returns null.
        val tmpResult = ByteArray(numberOfBlock * 4 + 1)
        tmpResult[0] = 0x00 // read MBF response
        try {
            for (j in 0 until numberOfBlock) {
                val tmpBlock = readSingleBlock(blockAddress + j, nfcV, tagId)
                // Byte [0] of each reply is skipped and bytes 1..4 are copied. A reply shorter
                // than five bytes throws and ends the loop.
                for (i in 0..3) tmpResult[1 + j * 4 + i] = tmpBlock[1 + i]
            }
            Log.d("myTag", CLASSNAME + ": tempBlock = " + Arrays.toString(tmpResult) + " ")
        } catch (e: Exception) {
            throw IOException(e)
        }
        return tmpResult
    }

    @Throws(IOException::class, IllegalStateException::class)
    fun writeSingleBlock(
        address: Int,
        nfcV: NfcV,
        tagId: ByteArray,
        dataArray: ByteArray
    ): ByteArray {
        // No CRC is appended. Connect errors are swallowed, so a missing link surfaces as the
        // exception from transceive.
        val request = nfcChip.setRequest(33.toByte(), address, 0.toByte(), tagId, dataArray, false)
        try {
            if (!nfcV.isConnected) {
                nfcV.connect()
            }
        } catch (ignore: Exception) {
        }
        return nfcV.transceive(request)
    }

    @Throws(IOException::class, IllegalStateException::class)
    fun readSingleBlock(address: Int, nfcV: NfcV, tagId: ByteArray): ByteArray {
        // Same connection handling as writeSingleBlock, and the raw tag reply is returned
        // unchanged.
        val readSingleRequest = nfcChip.setRequest(32.toByte(), address, 0.toByte(), tagId, null, false)
        try {
            if (!nfcV.isConnected) {
                nfcV.connect()
            }
        } catch (ignore: Exception) {
        }
        return (nfcV.transceive(readSingleRequest))
    }

    @Throws(IOException::class, IllegalStateException::class)
    fun readMultipleBlock(
        address: Int,
        nfcV: NfcV,
        tagId: ByteArray,
        numberOfBlocks: ByteArray
    ): ByteArray {
        // Unlike the single-block calls, any exception here, including one from transceive, yields
        // the placeholder {1, 2, 3, 4}, which callers detect only by its length.
        val multipleRequest = nfcChip.setRequest(35.toByte(), address, numberOfBlocks[0], tagId, null, false)
        Log.d("myTag", CLASSNAME + ": Request: " + Arrays.toString(multipleRequest))
        try {
            if (!nfcV.isConnected) {
                nfcV.connect()
            }
            return nfcV.transceive(multipleRequest)
        } catch (ignore: Exception) {
            //При ошибке возвращаем заглушку
        }
        return byteArrayOf(0x01, 0x02, 0x03, 0x04)
    }



}
