/*
 * Binds register LiveData to views, computes a combined register's status from two inputs, checks
 * limits and resets statuses before a write. Status observers added here stay active until the
 * caller removes them.
 */
package ru.dorrotec.monitorvzljot2.ui

import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.mainContext
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.modbus.RegStatus
import ru.dorrotec.monitorvzljot2.modbus.RegStatus.ERROR
import ru.dorrotec.monitorvzljot2.modbus.RegStatus.LOADED
import ru.dorrotec.monitorvzljot2.modbus.RegStatus.LOADING
import ru.dorrotec.monitorvzljot2.modbus.RegStatus.OFFLINE
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.showToast

fun MutableLiveData<String>.setViewModelObs(
    lifecycleOwner: LifecycleOwner,
    view: TextView,
    reg: Register,
) {
        this.observe(lifecycleOwner, { s: String ->
            val value = reg.status.value!!
            updateValueField(view, s, value)
        })
}

fun setStatusObserver(reg: Register, observer: Observer<RegStatus>) {
    // observeForever ignores lifecycles, so the observer stays active until removeStatusObserver
    // is called with the same instance.
    reg.status.observeForever(observer)
}

fun removeStatusObserver(reg: Register, observer: Observer<RegStatus>) {
    reg.status.removeObserver(observer)
}

/**
 * Distinct JVM names are needed because each extension compiles to a static method with the same
 * signature as its top-level counterpart.
 */
@JvmName("setStatusObserverOf")
fun Register.setStatusObserver(observer: Observer<RegStatus>) = setStatusObserver(this, observer)

@JvmName("removeStatusObserverOf")
fun Register.removeStatusObserver(observer: Observer<RegStatus>) = removeStatusObserver(this, observer)

fun calcThreeRegs(reg1: Register, reg2: Register, regMain: Register, calcRegValue: (Register, Register, Register) -> Unit) {
    // Checks run in order: both LOADED calls calcRegValue, else any ERROR, then any LOADING, sets
    // that status, and both OFFLINE gives OFFLINE; mixed cases such as LOADED with OFFLINE leave
    // regMain unchanged.
    if (reg1.status.value == LOADED && reg2.status.value == LOADED) {
        calcRegValue.invoke(reg1, reg2, regMain)
    } else if (reg1.status.value == ERROR || reg2.status.value == ERROR) {
        regMain.status.value = ERROR
    } else if (reg1.status.value == LOADING || reg2.status.value == LOADING) {
        regMain.status.value = LOADING
    }
    else if (reg1.status.value == OFFLINE && reg2.status.value == OFFLINE) {
        regMain.status.value = OFFLINE
    }
}

fun checkLimits(minLimit: Double, maxLimit: Double, value: String): Boolean {
    // Bounds are inclusive; a non-numeric or empty string throws NumberFormatException.
    val dValue = value.toDouble()
    return (minLimit <= dValue && dValue <= maxLimit)
}

fun showOutOfLimsToast(paramId: Int) {
    val message = mainContext
        .getString(R.string.mes_value_out_of_range, getString(paramId))
    showToast(message)
}

fun setUpBeforeWrite(regList: List<List<Register>>) {
    regList.forEach {list ->
        list.forEach { reg ->
            if (reg.status.value == ERROR || reg.status.value == LOADING) {
                // Only ERROR and LOADING are reset; every other status in each nested list is
                // kept.
                reg.status.value = OFFLINE
            }
        }
    }
}
