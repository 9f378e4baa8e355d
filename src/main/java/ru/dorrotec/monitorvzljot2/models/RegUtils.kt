/*
 * Shared helpers for Register lists: a default display converter for the "-1"/"-2" strings, the
 * register count per data type, and setters and checks on a register's value and LiveData status.
 */
package ru.dorrotec.monitorvzljot2.models

import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.modbus.DataType
import ru.dorrotec.monitorvzljot2.modbus.RegStatus
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.modbus.updateDisVal
import ru.dorrotec.monitorvzljot2.modbus.updateEditDisVal

val convertInitValue: (String) -> String = {
    when (it) {
        "-1" -> getString(R.string.init_value_string)
        "-2" -> getString(R.string.param_not_available)
        else -> it
    }
}

/**
 * This is an exhaustive when with no else, so a new DataType fails compilation until it gets a
 * length here.
 */
fun getRegLength(dataType: DataType): Int {
    return when (dataType) {
        DataType.UNSIGNED_CHAR,
        DataType.UNSIGNED_INT,
        DataType.SIGNED_INT -> 1
        DataType.FLOAT,
        DataType.UNSIGNED_LONG,
        DataType.SIGNED_LONG -> 2
    }
}

fun setRegStatus(regList: List<Register>, status: RegStatus) {
    regList.forEach {
        // postValue applies later on the main thread, so isRegsLoaded called right after may still
        // see the old status.
        it.status.postValue(status)
    }
}

fun setRegValue(regList: List<Register>, value: String) {
    regList.forEach {
        it.value = value
        it.updateDisVal()
    }
}

fun isRegsLoaded(reg1: Register, reg2: Register): Boolean {
    return reg1.status.value == RegStatus.LOADED
            && reg2.status.value == RegStatus.LOADED
}

fun isRegValuesTheSame(reg1: Register, reg2: Register): Boolean {
    return reg1.value == reg2.value
}

fun setRegParams(reg: Register, value: String) {
    reg.displayEditValue = value
    reg.updateEditDisVal()
    // Status is set last, after the edit value is refreshed, and through value =, which LiveData
    // allows only on the main thread.
    reg.status.value = RegStatus.EDITED
}
