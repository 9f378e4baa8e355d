/*
 * Mirrors the about-device registers held in the shared devRegs.regAbout into one LiveData string
 * per register for the about-device screen, and starts a one-time read of those registers. At
 * construction each LiveData takes the register's current displayValue, and one Observer per
 * register is handed to setStatusObserver. When a register's status changes, its observer copies
 * that register's displayValue into its LiveData. onCleared hands the same observer instances to
 * removeStatusObserver. startInteraction checks the shared flags threadProtectionEnabled and
 * wasReadOnce, runs AboutReader.readData in viewModelScope, and toggles isLoading and
 * threadProtectionEnabled around the read.
 */
package ru.dorrotec.monitorvzljot2.ui.about_device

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
import ru.dorrotec.monitorvzljot2.showToast
import ru.dorrotec.monitorvzljot2.threadProtectionEnabled
import ru.dorrotec.monitorvzljot2.ui.removeStatusObserver
import ru.dorrotec.monitorvzljot2.ui.setStatusObserver

/**
 * ViewModel экрана сведений об устройстве.
 * Содержит:
 * LiveData со строковыми значениями, взятыми из регистров об устройстве.
 * Наблюдатели статусов регистров, обновляющие эти значения.
 * Запуск чтения регистров в корутине - startInteraction().
 */
class AboutViewModel : ViewModel() {

    /**
     * Holds the fully qualified class name and is used only as a prefix in log messages.
     */
    private val CLASSNAME = AboutViewModel::class.java.name

    /**
     * Lives in the companion, so every AboutViewModel instance shares one flag, and it outlives a
     * cleared and recreated ViewModel. Only a successful readData sets it to true, and nothing in
     * this class sets it back to false, so after one good read later instances skip reading.
     */
    companion object {
        var wasReadOnce: MutableLiveData<Boolean> = MutableLiveData(false)
    }

    /**
     * Each value starts from the register's displayValue at construction time, so the screen shows
     * whatever devRegs already holds before any read in this instance; the observers below replace
     * it when the register status changes.
     */
    val devVer: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regDevVer.displayValue)
    val devNumb: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regDevNumb.displayValue)
    val diameter: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regDiameter.displayValue)
    val mode: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regMode.displayValue)
    val fcs: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regFcs.displayValue)
    val dcs: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regDcs.displayValue)
    val k0plus: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regK0plus.displayValue)
    val p0plus: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regP0plus.displayValue)
    val k0minus: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regK0minus.displayValue)
    val p0minus: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regP0minus.displayValue)
    val k1plus: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regK1plus.displayValue)
    val p1plus: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regP1plus.displayValue)
    val k1minus: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regK1minus.displayValue)
    val p1minus: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regP1minus.displayValue)
    val k2plus: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regK2plus.displayValue)
    val p2plus: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regP2plus.displayValue)
    val k2minus: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regK2minus.displayValue)
    val p2minus: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regP2minus.displayValue)
    val kp1: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regKp1.displayValue)
    val kp2: MutableLiveData<String> = MutableLiveData(devRegs.regAbout.regKp2.displayValue)
    val flowLowLow: MutableLiveData<String> =
        MutableLiveData(devRegs.regAbout.regFlowLowLow.displayValue)
    val flowLowHigh: MutableLiveData<String> =
        MutableLiveData(devRegs.regAbout.regFlowLowHigh.displayValue)
    val flowMidLow: MutableLiveData<String> =
        MutableLiveData(devRegs.regAbout.regFlowMidLow.displayValue)
    val flowMidHigh: MutableLiveData<String> =
        MutableLiveData(devRegs.regAbout.regFlowMidHigh.displayValue)
    val flowHighLow: MutableLiveData<String> =
        MutableLiveData(devRegs.regAbout.regFlowHighLow.displayValue)
    val flowHighHigh: MutableLiveData<String> =
        MutableLiveData(devRegs.regAbout.regFlowHighHigh.displayValue)
    val cutOffHigh: MutableLiveData<String> =
        MutableLiveData(devRegs.regAbout.regCutOffHigh.displayValue)
    val cutOffLow: MutableLiveData<String> =
        MutableLiveData(devRegs.regAbout.regCutOffLow.displayValue)

    /**
     * Наблюдатели статусов регистров; ссылки хранятся, чтобы снять их в onCleared().
     */
    private val devVerObs = Observer<RegStatus> { devVer.value = devRegs.regAbout.regDevVer.displayValue }
    /**
     * Every observer ignores the RegStatus it receives and re-reads displayValue, so any status
     * change refreshes the text, including a change to an error status.
     */
    private val devNumbObs = Observer<RegStatus> { devNumb.value = devRegs.regAbout.regDevNumb.displayValue }
    private val diameterObs = Observer<RegStatus> { diameter.value = devRegs.regAbout.regDiameter.displayValue }
    private val modeObs = Observer<RegStatus> { mode.value = devRegs.regAbout.regMode.displayValue }
    private val fcsObs = Observer<RegStatus> { fcs.value = devRegs.regAbout.regFcs.displayValue }
    private val dcsObs = Observer<RegStatus> { dcs.value = devRegs.regAbout.regDcs.displayValue }
    private val k0plusObs = Observer<RegStatus> { k0plus.value = devRegs.regAbout.regK0plus.displayValue }
    private val p0plusObs = Observer<RegStatus> { p0plus.value = devRegs.regAbout.regP0plus.displayValue }
    private val k0minusObs = Observer<RegStatus> { k0minus.value = devRegs.regAbout.regK0minus.displayValue }
    private val p0minusObs = Observer<RegStatus> { p0minus.value = devRegs.regAbout.regP0minus.displayValue }
    private val k1plusObs = Observer<RegStatus> { k1plus.value = devRegs.regAbout.regK1plus.displayValue }
    private val p1plusObs = Observer<RegStatus> { p1plus.value = devRegs.regAbout.regP1plus.displayValue }
    private val k1minusObs = Observer<RegStatus> { k1minus.value = devRegs.regAbout.regK1minus.displayValue }
    private val p1minusObs = Observer<RegStatus> { p1minus.value = devRegs.regAbout.regP1minus.displayValue }
    private val k2plusObs = Observer<RegStatus> { k2plus.value = devRegs.regAbout.regK2plus.displayValue }
    private val p2plusObs = Observer<RegStatus> { p2plus.value = devRegs.regAbout.regP2plus.displayValue }
    private val k2minusObs = Observer<RegStatus> { k2minus.value = devRegs.regAbout.regK2minus.displayValue }
    private val p2minusObs = Observer<RegStatus> { p2minus.value = devRegs.regAbout.regP2minus.displayValue }
    private val kp1obs = Observer<RegStatus> { kp1.value = devRegs.regAbout.regKp1.displayValue }
    private val kp2obs = Observer<RegStatus> { kp2.value = devRegs.regAbout.regKp2.displayValue }
    private val flowLowLowObs = Observer<RegStatus> { flowLowLow.value = devRegs.regAbout.regFlowLowLow.displayValue }
    private val flowLowHighObs = Observer<RegStatus> { flowLowHigh.value = devRegs.regAbout.regFlowLowHigh.displayValue }
    private val flowMidLowObs = Observer<RegStatus> { flowMidLow.value = devRegs.regAbout.regFlowMidLow.displayValue }
    private val flowMidHighObs = Observer<RegStatus> { flowMidHigh.value = devRegs.regAbout.regFlowMidHigh.displayValue }
    private val flowHighLowObs = Observer<RegStatus> { flowHighLow.value = devRegs.regAbout.regFlowHighLow.displayValue }
    private val flowHighHighObs = Observer<RegStatus> { flowHighHigh.value = devRegs.regAbout.regFlowHighHigh.displayValue }
    private val cutOffHighObs = Observer<RegStatus> { cutOffHigh.value = devRegs.regAbout.regCutOffHigh.displayValue }
    private val cutOffLowObs = Observer<RegStatus> { cutOffLow.value = devRegs.regAbout.regCutOffLow.displayValue }

    /**
     * Subscribes once per instance; removeObservers in onCleared undoes exactly this set.
     */
    init {
        setObservers()
    }

    /**
     * Observers are detached before the base cleanup. Otherwise a register in the shared devRegs
     * could keep calling into this cleared instance and writing to its LiveData.
     */
    override fun onCleared() {
        removeObservers()
        super.onCleared()
    }

    /**
     * Подписка наблюдателей на статусы регистров об устройстве.
     */
    private fun setObservers() {

        // Reads devRegs.regAbout once and reuses it for all subscriptions; removeObservers reads
        // it again in the same way, so both calls must see the same regAbout object for removal to
        // match.
        val regAbout = devRegs.regAbout

        // Adding a register here also needs its LiveData field, its observer field and a matching
        // line in removeObservers; otherwise the new value is never updated, or its observer is
        // left attached after onCleared.
        setStatusObserver(regAbout.regDevVer, devVerObs)
        setStatusObserver(regAbout.regDevNumb, devNumbObs)
        setStatusObserver(regAbout.regDiameter, diameterObs)
        setStatusObserver(regAbout.regMode, modeObs)
        setStatusObserver(regAbout.regFcs, fcsObs)
        setStatusObserver(regAbout.regDcs, dcsObs)
        setStatusObserver(regAbout.regK0plus, k0plusObs)
        setStatusObserver(regAbout.regP0plus, p0plusObs)
        setStatusObserver(regAbout.regK0minus, k0minusObs)
        setStatusObserver(regAbout.regP0minus, p0minusObs)
        setStatusObserver(regAbout.regK1plus, k1plusObs)
        setStatusObserver(regAbout.regP1plus, p1plusObs)
        setStatusObserver(regAbout.regK1minus, k1minusObs)
        setStatusObserver(regAbout.regP1minus, p1minusObs)
        setStatusObserver(regAbout.regK2plus, k2plusObs)
        setStatusObserver(regAbout.regP2plus, p2plusObs)
        setStatusObserver(regAbout.regK2minus, k2minusObs)
        setStatusObserver(regAbout.regP2minus, p2minusObs)
        setStatusObserver(regAbout.regKp1, kp1obs)
        setStatusObserver(regAbout.regKp2, kp2obs)
        setStatusObserver(regAbout.regFlowLowLow, flowLowLowObs)
        setStatusObserver(regAbout.regFlowLowHigh, flowLowHighObs)
        setStatusObserver(regAbout.regFlowMidLow, flowMidLowObs)
        setStatusObserver(regAbout.regFlowMidHigh, flowMidHighObs)
        setStatusObserver(regAbout.regFlowHighLow, flowHighLowObs)
        setStatusObserver(regAbout.regFlowHighHigh, flowHighHighObs)
        setStatusObserver(regAbout.regCutOffHigh, cutOffHighObs)
        setStatusObserver(regAbout.regCutOffLow, cutOffLowObs)
    }

    /**
     * Mirrors setObservers pair for pair, passing the same stored observer instances, because
     * removal can only detach an observer that was registered.
     */
    private fun removeObservers() {

        val regAbout = devRegs.regAbout

        removeStatusObserver(regAbout.regDevVer, devVerObs)
        removeStatusObserver(regAbout.regDevNumb, devNumbObs)
        removeStatusObserver(regAbout.regDiameter, diameterObs)
        removeStatusObserver(regAbout.regMode, modeObs)
        removeStatusObserver(regAbout.regFcs, fcsObs)
        removeStatusObserver(regAbout.regDcs, dcsObs)
        removeStatusObserver(regAbout.regK0plus, k0plusObs)
        removeStatusObserver(regAbout.regP0plus, p0plusObs)
        removeStatusObserver(regAbout.regK0minus, k0minusObs)
        removeStatusObserver(regAbout.regP0minus, p0minusObs)
        removeStatusObserver(regAbout.regK1plus, k1plusObs)
        removeStatusObserver(regAbout.regP1plus, p1plusObs)
        removeStatusObserver(regAbout.regK1minus, k1minusObs)
        removeStatusObserver(regAbout.regP1minus, p1minusObs)
        removeStatusObserver(regAbout.regK2plus, k2plusObs)
        removeStatusObserver(regAbout.regP2plus, p2plusObs)
        removeStatusObserver(regAbout.regK2minus, k2minusObs)
        removeStatusObserver(regAbout.regP2minus, p2minusObs)
        removeStatusObserver(regAbout.regKp1, kp1obs)
        removeStatusObserver(regAbout.regKp2, kp2obs)
        removeStatusObserver(regAbout.regFlowLowLow, flowLowLowObs)
        removeStatusObserver(regAbout.regFlowLowHigh, flowLowHighObs)
        removeStatusObserver(regAbout.regFlowMidLow, flowMidLowObs)
        removeStatusObserver(regAbout.regFlowMidHigh, flowMidHighObs)
        removeStatusObserver(regAbout.regFlowHighLow, flowHighLowObs)
        removeStatusObserver(regAbout.regFlowHighHigh, flowHighHighObs)
        removeStatusObserver(regAbout.regCutOffHigh, cutOffHighObs)
        removeStatusObserver(regAbout.regCutOffLow, cutOffLowObs)
    }

    /**
     * Запуск чтения регистров об устройстве в корутине.
     */
    fun startInteraction() {

        // There are three cases. If threadProtectionEnabled is already true, a read is running, so
        // the call returns without touching isLoading. If wasReadOnce is true, the data is already
        // present, so the loading indicator is cleared and nothing is read. Otherwise a read
        // starts. Example: the first call sees false and false, locks and launches; if readData
        // returns true, a later call takes the second branch and returns at once.
        if (threadProtectionEnabled.value == true) {
            Log.d("ARCH LOG", "$CLASSNAME: threadProtection in action")
            return
        } else if (wasReadOnce.value == true) {
            // No read will run on this path to clear isLoading, so it is reset here.
            isLoading.value = false
            return
        } else Log.d("ARCH LOG", "$CLASSNAME: threadProtection was ENABLED")
        // The lock is set synchronously, before launch, so a second call made before the coroutine
        // body runs already takes the first branch and cannot start a parallel read.
        threadProtectionEnabled.value = true

        // viewModelScope is cancelled when this ViewModel is cleared, which cancels a read still
        // in progress.
        viewModelScope.launch {
            showToast(R.string.mes_reading)
            val beginTime: Long
            var readingTime: Long
            // Set again inside the coroutine, so the indicator is on for the whole read even when
            // the caller did not set it.
            isLoading.value = true
            beginTime = System.currentTimeMillis()
            // Only a true result marks the data as read and shows the finished message. A false
            // result leaves wasReadOnce false, so the next startInteraction call tries again.
            if (AboutReader.readData()) {
                wasReadOnce.value = true
                showToast(R.string.mes_finished)
            }
            // Covers the whole readData call, failed reads included; for example, beginTime 1000
            // and end time 3500 give 2500 msec.
            readingTime = System.currentTimeMillis() - beginTime
            isLoading.value = false
            // Releases the lock on normal completion, letting a later call read again if
            // wasReadOnce is still false.
            threadProtectionEnabled.value = false
            Log.d(
                "myTag",
                "$CLASSNAME: Finished! Reading time2 is: ${readingTime} msec",
            )
            Log.d(
                "ARCH LOG",
                "$CLASSNAME: threadProtectionEnabled Disabled",
            )
        }.invokeOnCompletion { threadProtectionEnabled.value = false }
    }
}
