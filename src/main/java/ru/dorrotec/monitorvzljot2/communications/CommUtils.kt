/*
 * Helpers for Modbus register exchange: checkIfRegInRow sizes a batch of neighbouring registers,
 * getListOfByteArrays cuts a read reply into per-register byte arrays, and analyzeModbusResponse
 * checks the function code a reply echoes. isAllRegsCompleted reports whether every register
 * reached an accepted status, and getErrorCodeMessage turns reply error codes into text.
 */
package ru.dorrotec.monitorvzljot2.communications

import android.util.Log

import kotlin.math.abs

import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.modbus.RegStatus
import ru.dorrotec.monitorvzljot2.modbus.Register

// Counts registers from index on whose addresses follow each other at regLength steps, up to maxNregs
internal fun checkIfRegInRow(index: Int, regList: List<Register>, regLength: Int): Int {
    var numbOfRegs = 1
    for (i in index..regList.size - 2){
        // abs lets descending addresses count too; e.g. addresses 10, 12, 14, 20 with regLength 2
        // from index 0 give 3.
        if (abs(regList[i].address - regList[i + 1].address) == regLength){
            numbOfRegs++
            if (numbOfRegs >= CommManager.maxNregs) break
        }else break
    }
    return numbOfRegs
}

internal fun getListOfByteArrays(byteArray: ByteArray, numbOfRegs: Int, regLength: Int): List<ByteArray> {
    val list = mutableListOf<ByteArray>()
    // Drop 3 first bytes (Slave address, Function code, Byte count)
    var inputList = byteArray.toList().drop(3)
    // Each register takes 2*regLength bytes, so regLength 2 cuts 4-byte pieces; a short reply
    // yields shorter or empty arrays instead of failing.
    for (i in 0 until numbOfRegs){
        list.add(inputList.take(2*regLength).toByteArray())
        inputList = inputList.drop(2*regLength)
    }
    return list
}

fun analyzeModbusResponse(resultArray: ByteArray, vararg func_codes: Int): Boolean {
    // Byte 1 holds the reply's function code; toInt keeps the byte's sign.
    for(i in func_codes) if (resultArray[1].toInt() == i) return true
    return false
}

fun getErrorCodeMessage(errCode: Int): String{
    return when(errCode){
        ERR_CODE_INVALID_ADDRESS -> getString(R.string.mes_invalid_address)
        ERR_CODE_INVALID_VALUE -> getString(R.string.mes_invalid_value)
        ERR_CODE_WRONG_WORK_MODE -> getString(R.string.mes_wrong_work_mode)
        else -> getString(R.string.mes_error_code) + errCode
    }
}

internal fun isAllRegsCompleted(listOfSections: List<List<Register>>,
                                   vararg statuses: RegStatus): Boolean{
    for (oneSection in listOfSections)
        for (oneReg in oneSection) {
            var isCompleted = false
            // A register passes if its status matches any listed status, so an empty statuses list
            // fails the first register.
            for (oneStatus in statuses) if (oneReg.status.value == oneStatus) {
                isCompleted = true
                break
            }
            if (!isCompleted) {
                Log.d("myTag", "${CommManager.CLASSNAME}: not allRegsLoaded")
                return false
            }
        }
    Log.d("myTag", "${CommManager.CLASSNAME}: allRegsLoaded! ")
    return true
}

internal const val WRITE_FUNC_CODE = 16
internal const val READ_INPUT_FUNC_CODE = 4
internal const val READ_HOLDING_FUNC_CODE = 3
internal const val TEST_FUNC_CODE = 8
internal const val ERR_CODE_INVALID_ADDRESS = 2
internal const val ERR_CODE_INVALID_VALUE = 3
internal const val ERR_CODE_WRONG_WORK_MODE = 4
