package ru.dorrotec.monitorvzljot2.modbus

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.SystemClock
import android.provider.Settings
import android.util.Log

import androidx.core.content.ContextCompat

import net.wimpi.modbus.io.BytesInputStream
import net.wimpi.modbus.io.BytesOutputStream
import net.wimpi.modbus.io.ModbusTransaction
import net.wimpi.modbus.msg.ModbusRequest
import net.wimpi.modbus.msg.ModbusResponse

import ru.dorrotec.monitorvzljot2.mainContext
import ru.dorrotec.monitorvzljot2.main.MainViewModel
import ru.dorrotec.monitorvzljot2.nfc.NfcManager

/**
 * Modbus transaction over an NFC-V tag. The request is written at 0x50 and the reply is read from
 * 0x60.
 */
class ModbusNfcvTransaction : ModbusTransaction {
    private val CLASSNAME = ModbusNfcvTransaction::class.java.name

    // Поля для передачи байтов запросов и ответов
    private var request: ModbusRequest? = null
    private var response: ModbusResponse? = null
    private var transactionId = 0
    private var retries = 5
    private var checkingValidity = false

    // Адаптер для работы с NFC
    private var adapter: NfcAdapter? = null
    override fun setRequest(req: ModbusRequest) {
        request = req
    }

    override fun getRequest(): ModbusRequest? {
        return request
    }

    override fun getResponse(): ModbusResponse? {
        return response
    }

    override fun getTransactionID(): Int {
        return transactionId
    }

    override fun setRetries(retries: Int) {
        this.retries = retries
    }

    override fun getRetries(): Int {
        return retries
    }

    override fun setCheckingValidity(b: Boolean) {
        checkingValidity = b
    }

    override fun isCheckingValidity(): Boolean {
        return checkingValidity
    }

    /**
     * Метод открывает настройки NFC на телефоне.
     */
    fun openNfcSettings() {
        val intent = Intent(Settings.ACTION_NFC_SETTINGS)
        ContextCompat.startActivity(mainContext, intent, null)
    }

    /**
     * 1) В течение repeatReadWriteInterval пытаемся записать запрос в NFC-устройство
     * (функция writeMesToDevice).
     *
     * 2) В течение repeatReadWriteInterval вызываем метод checkIfAllowedToRead()
     * для проверки, можно ли читать ответ из устройства.
     *
     * 3) В течение repeatReadWriteInterval пытаемся прочитать ответ
     * (функция readMesFromDevice).
     *
     * 4) Проверяем полученный результат (resultVerification).
     *
     * 5) В конце, вызываем функцию convertResult, которая приводит принятые данные
     * к модбас-ответу.
     */
    override fun execute() {
        // Serialises execute only for this instance; other instances run independently.
        synchronized(this) {
            val writeStartTimer = System.currentTimeMillis()
            var writeFlag = false
            // Each stage retries for up to 60 s with a 1 s pause, so one call can take about three
            // minutes before giving up.
            while (!writeFlag && System.currentTimeMillis() - writeStartTimer < repeatReadWriteInterval) {
                if (!writeMesToDevice(ADDRESS_TO_WRITE)) {
                    errorCounter++
                    Log.e("ARCH LOG", "$CLASSNAME: ERROR while writing")
                } else {
                    writeFlag = true
                }
                // The pause also runs after a successful write, giving the device time before the
                // first check.
                SystemClock.sleep(readDelay)
            }
            if (!writeFlag) return

            val checkStartTimer = System.currentTimeMillis()
            var checkFlag = false
            // Reading starts only after the request area reads back as two zero bytes.
            while (!checkFlag && System.currentTimeMillis() - checkStartTimer < repeatReadWriteInterval) {
                checkFlag = checkIfAllowedToRead()
                SystemClock.sleep(readDelay)
            }
            if (!checkFlag) {
                // On timeout response stays null, which callers treat as failure.
                return
            }

            val readStartTimer = System.currentTimeMillis()
            var readResult: ByteArray? = null
            while (System.currentTimeMillis() - readStartTimer < repeatReadWriteInterval) {
                readResult = readMesFromDevice(ADDRESS_TO_READ)
                if (readResult != null) break
                SystemClock.sleep(readDelay)
            }
            if (readResult == null) {
                Log.e("ARCH LOG", "$CLASSNAME: ERROR while reading response")
                return
            }

            // Only a reply that passes verification becomes the response; otherwise response stays
            // null.
            if (resultVerification(readResult))
                convertResult(readResult)
            else {
                Log.e("ARCH LOG", "$CLASSNAME: Verification fail!")
            }
        }
    }


    /**
     * Записываем последовательность байт запроса в NFCV устройство.
     */
    private fun writeMesToDevice(address: Int): Boolean {
        val modbusPdu = ModbusUtilJava.getModbusArrayFromRequest(request)
        // Throws NullPointerException when MainViewModel.nfcv is null; execute does not catch it.
        return NfcManager.writeModbusRequest(MainViewModel.nfcv!!, MainViewModel.tagId, modbusPdu, address)
    }

    /**
     * Читаем последовательность байтов ответа от устройства.
     * @return Возвращает последовательность байтов, которую получилось считать из устройства.
     * Если при чтении возникла ошибка, возвращает null.
     */
    private fun readMesFromDevice(address: Int): ByteArray? {
        return NfcManager.readModbusResponse(MainViewModel.nfcv!!, MainViewModel.tagId, address)
    }

    /**
     * Проверяем принятый ответ от устройства: первый байт должен совпадать
     * с modbusRequestExtend, затем производится проверка CRC.
     * @return Возвращаем true, если обе проверки пройдены.
     */
    private fun resultVerification(result: ByteArray): Boolean {
        // Проверка байта modbusRequestExtend
        if (result[0] != modbusRequestExtend) {
            Log.e("myTag", "$CLASSNAME: Проверка modbusRequestExtend не прошла!")
            Log.d("ARCH LOG", "$CLASSNAME: Проверка modbusRequestExtend не прошла! resultVerification")
            return false
        }
        // Проверка CRC
        if (!ModbusUtilJava.checkCRC(result)) {
            Log.e("myTag", "$CLASSNAME: Проверка CRC не прошла!")
            Log.d("ARCH LOG", "$CLASSNAME: Проверка CRC не прошла! resultVerification")
            return false
        }
        Log.d("myTag", "$CLASSNAME: Проверка пройдена!")
        return true
    }

    /**
     * Превращаем ByteArray ответ от устройства в полноценный модбас-ответ.
     */
    private fun convertResult(result: ByteArray) {
        var len = 0
        val temp: ByteArray
        // Byte 0 is the modbusRequestExtend marker checked earlier; byte 1 is the function code.
        val functionCode = result[1]
        if (functionCode.toInt() == 0) {
            // A zero function code leaves response null.
            Log.e("myTag", "Error: fc = 0")
            return
        }
        temp = ByteArray(256)

        // Create output stream for the response. Write 0 and the function code
        val bout = BytesOutputStream(temp)
        bout.reset()
        // temp holds 0, the function code, then the whole raw reply.
        bout.writeByte(0)
        bout.writeByte(functionCode.toInt())

        // Write rest of response
        bout.write(result)
        // len is result.size + 2; a 9-byte reply gives len 11 and data length 9.
        len = bout.size()

        // Generate input from the received bytes and read the response
        var bin: BytesInputStream? = null
        bin = BytesInputStream(temp)
        bin.reset(temp, len - 2)
        // The stream is set to result, limited to len - 2, which equals result.size bytes.
        bin.reset(result, len - 2)

        // Function 65 replies are parsed as function 3 (read holding registers) responses.
        response = if (functionCode.toInt() == 65) {
            ModbusResponse.createModbusResponse(3)
        } else {
            ModbusResponse.createModbusResponse(functionCode.toInt())
        }

        response?.apply {
            setHeadless()
            setDataLength(len - 2)
            readFrom(bin)
        }
    }

    /**
     * Проверяем, что два байта по адресу записи запроса обнулены.
     * @return Возвращаем true, если чтение данных из устройства возможно.
     */
    private fun checkIfAllowedToRead(): Boolean {
        // A failed read counts as not ready.
        val readIntermediate = readMesFromDevice(ADDRESS_TO_WRITE) ?: return false
        if (readIntermediate.size == 2 && readIntermediate[0] == 0.toByte() && readIntermediate[1] == 0.toByte()) {
            Log.d("myTag", "$CLASSNAME: Чтение данных из устройства возможно")
            return true
        }
        Log.e("myTag", "$CLASSNAME: Область памяти не очищена. Чтение данных из устройства не допустимо!")
        Log.d("ARCH LOG", "$CLASSNAME: Область памяти не очищена. Чтение данных из устройства не допустимо!")
        return false
    }

    companion object {
        /**
         * Expected first byte of every reply, shared by all transactions.
         */
        var modbusRequestExtend: Byte = 1
        /**
         * Counts failed write attempts across all instances; it is only incremented here.
         */
        var errorCounter: Int = 0
    }

    private val ADDRESS_TO_WRITE = 0x50
    private val ADDRESS_TO_READ = 0x60
    private val delay: Long = 550
    /**
     * 60 000 ms per stage.
     */
    private val repeatReadWriteInterval = (60 * 1000).toLong()
    private val readDelay: Long = 1000
}
