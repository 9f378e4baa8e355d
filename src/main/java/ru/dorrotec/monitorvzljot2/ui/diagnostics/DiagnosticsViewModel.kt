/*
 * Mirrors the device's diagnostics registers into string LiveData for the screen and starts a
 * one-time read of them. Each LiveData is seeded from its register's current displayValue. A
 * per-register status observer refreshes it whenever that register's status changes; the observers
 * are attached in init and detached in onCleared. startInteraction is gated by the app-wide
 * threadProtectionEnabled flag and the shared wasReadOnce flag. It then runs
 * DiagnosticsReader.readData in viewModelScope, toggling isLoading and showing toasts around it.
 */
package ru.dorrotec.monitorvzljot2.ui.diagnostics

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.devRegs
import ru.dorrotec.monitorvzljot2.isLoading
import ru.dorrotec.monitorvzljot2.showToast
import ru.dorrotec.monitorvzljot2.threadProtectionEnabled
import ru.dorrotec.monitorvzljot2.modbus.RegStatus
import ru.dorrotec.monitorvzljot2.ui.removeStatusObserver
import ru.dorrotec.monitorvzljot2.ui.setStatusObserver

/**
 * Отображение диагностических регистров из DevRegisters (RegDiagnostics):
 *
 * Каждый обсервер следит за статусом своего регистра и при его изменении обновляет
 * соответствующую LiveData отображаемым значением регистра.
 *
 */

@Suppress("PropertyName")
class DiagnosticsViewModel : ViewModel() {

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and outlives a recreated
         * ViewModel; while it is true, startInteraction skips reading.
         */
        var wasReadOnce : MutableLiveData<Boolean> = MutableLiveData(false)
    }

    private val CLASSNAME = DiagnosticsViewModel::class.java.name


    /**
     * Seeded at construction so the view shows the last known value before any status change
     * arrives.
     */
    val empPipeRefCode: MutableLiveData<String> =
        MutableLiveData(devRegs.regDiagnostics.regEmpPipeRefCode.displayValue)

    val empPipeCurCode: MutableLiveData<String> =
        MutableLiveData(devRegs.regDiagnostics.regEmpPipeCurCode.displayValue)

    val empPipeThreshold: MutableLiveData<String> =
        MutableLiveData(devRegs.regDiagnostics.regEmpPipeThreshold.displayValue)

    val groundErrCurCode: MutableLiveData<String> =
        MutableLiveData(devRegs.regDiagnostics.regGroundErrCurCode.displayValue)

    val groundErrThreshold: MutableLiveData<String> =
        MutableLiveData(devRegs.regDiagnostics.regGroundErrThreshold.displayValue)

    val refResistance: MutableLiveData<String> =
        MutableLiveData(devRegs.regDiagnostics.regRefResistance.displayValue)

    val curResistance: MutableLiveData<String> =
        MutableLiveData(devRegs.regDiagnostics.regCurResistance.displayValue)

    val refRefCurrent: MutableLiveData<String> =
        MutableLiveData(devRegs.regDiagnostics.regRefRefCurrent.displayValue)

    val curRefCurrent: MutableLiveData<String> =
        MutableLiveData(devRegs.regDiagnostics.regCurRefCurrent.displayValue)


    // Создаем обсерверы для каждого регистра
    private val empPipeRefCodeObs = Observer<RegStatus> {
        // The RegStatus argument is ignored and the value is re-read from the register; setValue
        // requires the main thread, so this relies on status changes being dispatched there.
        empPipeRefCode.value = devRegs.regDiagnostics.regEmpPipeRefCode.displayValue
    }
    private val empPipeCurCodeObs = Observer<RegStatus> {
        empPipeCurCode.value = devRegs.regDiagnostics.regEmpPipeCurCode.displayValue
    }
    private val empPipeThresholdObs = Observer<RegStatus> {
        empPipeThreshold.value = devRegs.regDiagnostics.regEmpPipeThreshold.displayValue
    }
    private val groundErrCurCodeObs = Observer<RegStatus> {
        groundErrCurCode.value = devRegs.regDiagnostics.regGroundErrCurCode.displayValue
    }
    private val groundErrThresholdObs = Observer<RegStatus> {
        groundErrThreshold.value = devRegs.regDiagnostics.regGroundErrThreshold.displayValue
    }
    private val refResistanceObs = Observer<RegStatus> {
        refResistance.value = devRegs.regDiagnostics.regRefResistance.displayValue
    }
    private val curResistanceObs = Observer<RegStatus> {
        curResistance.value = devRegs.regDiagnostics.regCurResistance.displayValue
    }
    private val refRefCurrentObs = Observer<RegStatus> {
        refRefCurrent.value = devRegs.regDiagnostics.regRefRefCurrent.displayValue
    }
    private val curRefCurrentObs = Observer<RegStatus> {
        curRefCurrent.value = devRegs.regDiagnostics.regCurRefCurrent.displayValue
    }

    /**
     * Property initializers and init blocks run in declaration order, so this must stay below the
     * observer fields; placed earlier, it would register still-null observers.
     */
    init {
        setObservers()
    }

    /**
     * devRegs outlives this ViewModel, so the observers are detached here; otherwise the registers
     * would keep updating this cleared instance's LiveData.
     */
    override fun onCleared() {
        removeObservers()
        super.onCleared()
    }

    private fun setObservers() {
        with(devRegs.regDiagnostics) {
            regEmpPipeRefCode.setStatusObserver(empPipeRefCodeObs)
            regEmpPipeCurCode.setStatusObserver(empPipeCurCodeObs)
            regEmpPipeThreshold.setStatusObserver(empPipeThresholdObs)
            regGroundErrCurCode.setStatusObserver(groundErrCurCodeObs)
            regGroundErrThreshold.setStatusObserver(groundErrThresholdObs)
            regRefResistance.setStatusObserver(refResistanceObs)
            regCurResistance.setStatusObserver(curResistanceObs)
            regRefRefCurrent.setStatusObserver(refRefCurrentObs)
            regCurRefCurrent.setStatusObserver(curRefCurrentObs)
        }
    }

    /**
     * Removal needs the same observer instances that were registered, which is why each is kept in
     * its own field.
     */
    private fun removeObservers() {
        with(devRegs.regDiagnostics) {
            regEmpPipeRefCode.removeStatusObserver(empPipeRefCodeObs)
            regEmpPipeCurCode.removeStatusObserver(empPipeCurCodeObs)
            regEmpPipeThreshold.removeStatusObserver(empPipeThresholdObs)
            regGroundErrCurCode.removeStatusObserver(groundErrCurCodeObs)
            regGroundErrThreshold.removeStatusObserver(groundErrThresholdObs)
            regRefResistance.removeStatusObserver(refResistanceObs)
            regCurResistance.removeStatusObserver(curResistanceObs)
            regRefRefCurrent.removeStatusObserver(refRefCurrentObs)
            regCurRefCurrent.removeStatusObserver(curRefCurrentObs)
        }
    }

    /**
     * Запускает чтение диагностических регистров, если защита потока не взведена
     * и чтение ещё ни разу не выполнялось успешно.
     */
    fun startInteraction() {

        //Если наш ThreadProtection уже взведен, то по сути читать и не надо
        if (threadProtectionEnabled.value == true) {
            // A read is already running, possibly started from another screen since the flag is
            // app-wide, so this call does nothing.
            Log.d("ARCH LOG", "$CLASSNAME: threadProtection in action")
            return
        }

        if (wasReadOnce.value == true) {
            // Data is already loaded, so only the loading indicator is cleared.
            isLoading.value = false
            return
        }

        //Взводим защиту и запускаем чтение

        Log.d("ARCH LOG", "$CLASSNAME: threadProtection was ENABLED")
        // Set synchronously before launching, so a second call arriving before the coroutine
        // starts is rejected.
        threadProtectionEnabled.value = true

        // viewModelScope cancels this job in onCleared, which would skip the steps after readData,
        // so the invokeOnCompletion handler clears threadProtectionEnabled on every completion,
        // including cancellation.
        viewModelScope.launch {

            isLoading.value = true

            val start = System.currentTimeMillis()

            showToast(R.string.mes_reading)

            val result = DiagnosticsReader.readData()

            // Only a successful read sets wasReadOnce; on failure it stays false, so the next call
            // retries, and no finished toast is shown.
            if (result) {
                wasReadOnce.value = true
                showToast(R.string.mes_finished)
            }

            val finish = System.currentTimeMillis()

            isLoading.value = false

            // Cleared here on the normal path; the completion handler repeats it.
            threadProtectionEnabled.value = false
            Log.d("ARCH LOG", "$CLASSNAME: threadProtectionEnabled Disabled")

            // With start 1000 and finish 1450, this logs 450 msec; the time includes the toasts as
            // well as readData.
            Log.d("myTag", "$CLASSNAME: Finished! Reading time4 is: ${finish - start} msec")

        }.invokeOnCompletion { threadProtectionEnabled.value = false }
    }

}
