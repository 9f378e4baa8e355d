package ru.dorrotec.monitorvzljot2.modbus

import android.os.SystemClock
import android.util.Log

import net.wimpi.modbus.msg.ModbusRequest
import net.wimpi.modbus.msg.ReadInputRegistersRequest
import net.wimpi.modbus.msg.ReadMultipleRegistersRequest
import net.wimpi.modbus.msg.WriteMultipleRegistersRequest
import net.wimpi.modbus.procimg.SimpleRegister

object ModbusManager {
    private val CLASSNAME = ModbusManager::class.java.name

    /**
     * Every request built here is addressed to unit 1.
     */
    private const val slaveAddr = 1

    /**
     * Функция чтения регистров устройства.
     *
     * @param address Адрес первого регистра для чтения.
     * @param number Количество регистров для чтения.
     * @param type Тип операции чтения: Holding или Input.
     * @return В случае отсутствия ошибок, функция вернет массив типа ByteArray. Иначе, null.
     */
    fun readRegisters(address: Int, number: Int, type: Type): ByteArray? {
        // A fresh transaction per call; its response stays null if any stage of execute gives up.
        val transaction = ModbusNfcvTransaction()
        var res: ByteArray? = null
        val req: ModbusRequest =
            if (type==Type.INPUT) {
                val request = ReadInputRegistersRequest()
                request.setHeadless()
                request.setUnitID(slaveAddr)
                request.setReference(address)
                request.setWordCount(number)
                request
            } else {
                val request = ReadMultipleRegistersRequest()
                request.setHeadless()
                request.setUnitID(slaveAddr)
                request.setReference(address)
                request.setWordCount(number)
                request
            }

        transaction.setRequest(req)

        try {
            transaction.execute()
        } catch (_: SecurityException) {
            Log.e("myTag", "Android 13+ exception dummy handler 1")
        }
        val response = transaction.getResponse()
        if (response != null) {
            res = ModbusUtilJava.getModbusArrayFromResponse(response)
        }
        return res
    }

    /**
     * Функция записи в регистр устройcтва.
     *
     * @param address Адрес регистра.
     * @param register Регистр, значение editValue которого записывается.
     * @return В случае отсутствия ошибок, функция вернет массив типа ByteArray. Иначе, null.
     */
    fun writeRegister(address: Int, register: Register): ByteArray? {
        val transaction = ModbusNfcvTransaction()
        var res: ByteArray? = null
        val modbusArray = convertValueToModbusArray(register.editValue, register.dataType)
        // Two bytes per register, taken in array order; an odd trailing byte is dropped. A 4-byte
        // value becomes 2 registers.
        val numberOfRegisters = modbusArray.size / 2
        val registers: Array<net.wimpi.modbus.procimg.Register> = Array(numberOfRegisters) {
            // This initial value is overwritten in the loop below.
            SimpleRegister(slaveAddr)
        }
        for (i in 0 until numberOfRegisters) {
            val tempRegister: ByteArray =
                byteArrayOf(modbusArray[i * 2], modbusArray[i * 2 + 1])
            registers[i].setValue(tempRegister)
        }
        val request = WriteMultipleRegistersRequest()
        request.setHeadless()
        request.setUnitID(slaveAddr)
        request.setReference(address)
        request.registers = registers
        transaction.setRequest(request)
        try {
            transaction.execute()
        } catch (_: SecurityException) {
            Log.e("myTag", "Android 13+ exception dummy handler 2")
        }
        val response = transaction.getResponse()
        if (response != null) {
            res = ModbusUtilJava.getModbusArrayFromResponse(response)
        }
        return res
    }

    /**
     * Функция тестирования.
     *
     * @param diagnostic_code Диагностический код.
     * @param data_code Код данных.
     * @return В случае отсутствия ошибок, функция вернет массив типа ByteArray. Иначе, null.
     */
    fun testFunction(diagnostic_code: Int, data_code: Int): ByteArray? {
        val transaction = ModbusNfcvTransaction()
        var res: ByteArray? = null
        val request = TestFunctionRequest()
        request.setHeadless()
        request.setUnitID(slaveAddr)
        request.setDiagnosticCode(diagnostic_code)
        request.setDataCode(data_code)
        transaction.setRequest(request)
        try {
            transaction.execute()
        } catch (_: SecurityException) {
            Log.e("myTag", "Android 13+ exception dummy handler 3")
        }
        val response = transaction.getResponse()
        if (response != null) {
            res = ModbusUtilJava.getModbusArrayFromResponse(response)
        }
        return res
    }

    /**
     * Функция чтения архивов устройcтва.
     *
     * @param archiveType Тип читаемого архива.
     * @param archiveCount Количество архивов для чтения.
     * @param archiveStartIndex Индекс архива.
     * @return В случае отсутствия ошибок, функция вернет массив типа ByteArray. Иначе, null.
     */
    fun function65(archiveType: Int, archiveCount: Int, archiveStartIndex: Int): ByteArray? {
        // Up to 21 attempts about a second apart. Each execute can itself wait several minutes,
        // and the first non-empty array is returned; otherwise null.
        for (i in 0 until 21) {
            val transaction = ModbusNfcvTransaction()
            // Arguments go in constructor order: start index, count, type.
            val request = Function65Request(archiveStartIndex, archiveCount, archiveType)
            request.setHeadless()
            request.setUnitID(slaveAddr)
            transaction.setRequest(request)
            try {
                transaction.execute()
            } catch (_: SecurityException) {
                Log.e("myTag", "Android 13+ exception dummy handler 4")
            }
            var res: ByteArray = byteArrayOf()
            val response = transaction.getResponse()
            if (response != null) {
                res = ModbusUtilJava.getModbusArrayFromArchiveArrayResponse(response)
            }
            if (res.isNotEmpty()) {
                return res
            }
            SystemClock.sleep(1000)
        }
        return null
    }
}
