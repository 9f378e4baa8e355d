/*
 * Publishes the measurement registers in the shared devRegs as display strings and starts a
 * one-time read of them from the device. On construction, one status observer is registered on
 * each measurement register. When a register's status changes, its handler copies the register's
 * displayValue into the matching LiveData. The volume handlers also recompute combined values
 * through MeasureConverter. The observers are removed in onCleared. startInteraction checks the
 * global threadProtectionEnabled flag and the companion's wasReadOnce before running
 * MeasureReader.readData, and sets isLoading and threadProtectionEnabled while the read runs.
 */
package ru.dorrotec.monitorvzljot2.ui.measurements

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.devRegs
import ru.dorrotec.monitorvzljot2.isLoading
import ru.dorrotec.monitorvzljot2.modbus.RegStatus
import ru.dorrotec.monitorvzljot2.modbus.updateDisVal
import ru.dorrotec.monitorvzljot2.showToast
import ru.dorrotec.monitorvzljot2.threadProtectionEnabled
import ru.dorrotec.monitorvzljot2.ui.removeStatusObserver
import ru.dorrotec.monitorvzljot2.ui.setStatusObserver
import kotlin.system.measureTimeMillis

class MeasureViewModel : ViewModel() {
    private val CLASSNAME = MeasureViewModel::class.java.name

    companion object{
        /**
         * Because this lives in the companion, every instance shares it and it outlives any one
         * ViewModel. Once it is true, startInteraction in later instances skips the read.
         */
        var wasReadOnce = MutableLiveData<Boolean>().apply { value = false }
    }

    val date = MutableLiveData<String>().apply {
        // Seeding from the current displayValue lets a recreated screen show data read earlier,
        // before any register status changes again.
        value = devRegs.regMeasures.regDate.displayValue
    }

    val runtime = MutableLiveData<String>().apply {
        value = devRegs.regMeasures.regRuntime.displayValue
    }

    val qLiter = MutableLiveData<String>().apply {
        value = devRegs.regMeasures.regQliter.displayValue
    }
    /**
     * No observer is attached to regQmeter, so this is set only from onQLiterChanged.
     */
    val qMeter = MutableLiveData<String>().apply {
        value = devRegs.regMeasures.regQmeter.displayValue
    }
    val vPlus = MutableLiveData<String>().apply {
        value = devRegs.regMeasures.regVplus.displayValue
    }
    val vMinus = MutableLiveData<String>().apply {
        value = devRegs.regMeasures.regVminus.displayValue
    }
    val vTotal = MutableLiveData<String>().apply {
        value = devRegs.regMeasures.regVtotal.displayValue
    }
    val alarms =  MutableLiveData<String>().apply {
        value = devRegs.regMeasures.regAlarms.displayValue
    }

    // create Observes
    private val dateObs = Observer<RegStatus> { status -> onDateChanged(status) }
    /**
     * The observers are stored as fields so that removeObservers passes the same instances that
     * setObservers registered.
     */
    private val runtimeObs = Observer<RegStatus> { status -> onRuntimeChanged(status) }
    private val qLiterObs = Observer<RegStatus> { status -> onQLiterChanged(status) }
    private val vPlusIntObs = Observer<RegStatus> { status -> onVPlusIntChanged(status) }
    private val vPlusFloatObs = Observer<RegStatus> { status -> onVPlusFloatChanged(status) }
    private val vPlusObs = Observer<RegStatus> { status -> onVPlusChanged(status) }
    private val vMinusIntObs = Observer<RegStatus> { status -> onVMinusIntChanged(status) }
    private val vMinusFloatObs = Observer<RegStatus> { status -> onVMinusFloatChanged(status) }
    private val vMinusObs = Observer<RegStatus> { status -> onVMinusChanged(status) }
    private val vTotalObs = Observer<RegStatus> { status -> onVTotalChanged(status) }
    private val alarmsObs = Observer<RegStatus> { status -> onAlarmsChanged(status) }

    // observers must be created before they are registered
    init {
        setObservers()
    }

    // onChange Observer events
    private fun onDateChanged(status: RegStatus) {
        date.value = devRegs.regMeasures.regDate.displayValue
    }

    private fun onRuntimeChanged(status: RegStatus) {
        runtime.value = devRegs.regMeasures.regRuntime.displayValue
    }
    private fun onQLiterChanged(status: RegStatus) {
        qLiter.value = devRegs.regMeasures.regQliter.displayValue
        // The raw value is copied unchanged. Any difference between the litre and metre displays
        // comes from regQmeter's updateDisVal, which must run before its displayValue is read.
        devRegs.regMeasures.regQmeter.value = devRegs.regMeasures.regQliter.value
        devRegs.regMeasures.regQmeter.updateDisVal()
        qMeter.value = devRegs.regMeasures.regQmeter.displayValue
    }
    private fun onVPlusIntChanged(status: RegStatus) {
        // The integer and fractional registers both feed the same calcV call, so a change to
        // either half recomputes regVplus from the current pair.
        MeasureConverter.calcV(devRegs.regMeasures.regVplusInt, devRegs.regMeasures.regVplusFloat, devRegs.regMeasures.regVplus)
    }
    private fun onVPlusFloatChanged(status: RegStatus) {
        MeasureConverter.calcV(devRegs.regMeasures.regVplusInt, devRegs.regMeasures.regVplusFloat, devRegs.regMeasures.regVplus)
    }
    private fun onVPlusChanged(status: RegStatus) {
        // displayValue is refreshed before it is published, so the screen never shows the text
        // from the previous value.
        devRegs.regMeasures.regVplus.updateDisVal()
        vPlus.value = devRegs.regMeasures.regVplus.displayValue
        // Also Update V
        MeasureConverter.calcVtotal()
    }
    private fun onVMinusIntChanged(status: RegStatus) {
        // The same pairing as for regVplus applies here, with the minus registers feeding
        // regVminus.
        MeasureConverter.calcV(devRegs.regMeasures.regVminusInt, devRegs.regMeasures.regVminusFloat, devRegs.regMeasures.regVminus)
    }
    private fun onVMinusFloatChanged(status: RegStatus) {
        MeasureConverter.calcV(devRegs.regMeasures.regVminusInt, devRegs.regMeasures.regVminusFloat, devRegs.regMeasures.regVminus)
    }
    private fun onVMinusChanged(status: RegStatus) {
        devRegs.regMeasures.regVminus.updateDisVal()
        vMinus.value = devRegs.regMeasures.regVminus.displayValue
        // Also Update V
        MeasureConverter.calcVtotal()
    }
    private fun onVTotalChanged(status: RegStatus) {
        // regVtotal is reformatted here, after calcVtotal has been triggered from the plus or
        // minus handler.
        devRegs.regMeasures.regVtotal.updateDisVal()
        vTotal.value = devRegs.regMeasures.regVtotal.displayValue
    }
    private fun onAlarmsChanged(status: RegStatus) {
        alarms.value = devRegs.regMeasures.regAlarms.displayValue
    }

    override fun onCleared() {
        // The observers are attached to the global registers, so removing them stops the registers
        // from calling into this ViewModel after it is cleared.
        removeObservers()
        super.onCleared()
    }

    fun setObservers() {
        setStatusObserver(devRegs.regMeasures.regDate, dateObs)
        setStatusObserver(devRegs.regMeasures.regRuntime, runtimeObs)
        setStatusObserver(devRegs.regMeasures.regQliter, qLiterObs)
        setStatusObserver(devRegs.regMeasures.regVplusInt, vPlusIntObs)
        setStatusObserver(devRegs.regMeasures.regVplusFloat, vPlusFloatObs)
        setStatusObserver(devRegs.regMeasures.regVplus, vPlusObs)
        setStatusObserver(devRegs.regMeasures.regVminusInt, vMinusIntObs)
        setStatusObserver(devRegs.regMeasures.regVminusFloat, vMinusFloatObs)
        setStatusObserver(devRegs.regMeasures.regVminus, vMinusObs)
        setStatusObserver(devRegs.regMeasures.regVtotal, vTotalObs)
        setStatusObserver(devRegs.regMeasures.regAlarms, alarmsObs)
    }

    private fun removeObservers() {
        removeStatusObserver(devRegs.regMeasures.regDate, dateObs)
        removeStatusObserver(devRegs.regMeasures.regRuntime, runtimeObs)
        removeStatusObserver(devRegs.regMeasures.regQliter, qLiterObs)
        removeStatusObserver(devRegs.regMeasures.regVplusInt, vPlusIntObs)
        removeStatusObserver(devRegs.regMeasures.regVplusFloat, vPlusFloatObs)
        removeStatusObserver(devRegs.regMeasures.regVplus, vPlusObs)
        removeStatusObserver(devRegs.regMeasures.regVminusInt, vMinusIntObs)
        removeStatusObserver(devRegs.regMeasures.regVminusFloat, vMinusFloatObs)
        removeStatusObserver(devRegs.regMeasures.regVminus, vMinusObs)
        removeStatusObserver(devRegs.regMeasures.regVtotal, vTotalObs)
        removeStatusObserver(devRegs.regMeasures.regAlarms, alarmsObs)
    }

    /**
     * There are three outcomes. If a read is already in flight, the call returns without touching
     * isLoading. If data was already read, it clears isLoading and returns. Otherwise it sets the
     * flag and launches the read.
     */
    fun startInteraction() {
        // check if threadProtection in action and exit if
        if (threadProtectionEnabled.value == true) {
            Log.d("ARCH LOG", "${CLASSNAME}: threadProtection in action")
            return
        }
        else {
            //return if already read
            if (wasReadOnce.value == true) {
                isLoading.value = false
                return
            }

            Log.d("ARCH LOG", "${CLASSNAME}: threadProtection was ENABLED")
            // The flag is set synchronously, before launch, so a second call arriving before the
            // coroutine runs already sees it and returns.
            threadProtectionEnabled.value = true

            // The completion handler clears the flag even if the coroutine ends early, for example
            // when viewModelScope is cancelled, and so never reaches the reset further down.
            viewModelScope.launch {
                // block new traffic while on air
                isLoading.value = true
                // The measured time covers the first toast as well as the whole readData call.
                val time = measureTimeMillis {
                    showToast(R.string.mes_reading)
                    val isAllRead = MeasureReader.readData()
                    // When readData reports that not everything was read, wasReadOnce stays false,
                    // so the next startInteraction tries again.
                    if (isAllRead) {
                        // Setting LiveData values directly is valid here because viewModelScope
                        // runs on the main dispatcher.
                        wasReadOnce.value = true
                        showToast(R.string.mes_finished)
                    }
                }
                // allow new traffic
                isLoading.value = false
                // Clearing the flag after isLoading lets the next startInteraction call proceed.
                threadProtectionEnabled.value = false
                Log.d("ARCH LOG", "${CLASSNAME}: threadProtectionEnabled Disabled")
                Log.d("myTag","${CLASSNAME}: Finished! Reading time2 is: $time msec")
            }.invokeOnCompletion { threadProtectionEnabled.value = false }
        }
    }
}
