/*
 * Mirrors four more-settings registers into LiveData for the screen and runs the device read or
 * write. Observers attached in init watch each register's status and republish its display text;
 * they are detached in onCleared. Spinner callbacks store the user's choices in the registers
 * through setRegParams. startInteraction uses the shared flags threadProtectionEnabled,
 * isWriteEnabled and isLoading, together with wasReadOnce, to choose between reading and writing
 * and to stop runs from overlapping.
 */
package ru.dorrotec.monitorvzljot2.ui.more_settings

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.devRegs
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.isLoading
import ru.dorrotec.monitorvzljot2.isWriteEnabled
import ru.dorrotec.monitorvzljot2.modbus.RegStatus
import ru.dorrotec.monitorvzljot2.models.setRegParams
import ru.dorrotec.monitorvzljot2.showToast
import ru.dorrotec.monitorvzljot2.threadProtectionEnabled
import ru.dorrotec.monitorvzljot2.ui.removeStatusObserver
import ru.dorrotec.monitorvzljot2.ui.setStatusObserver

class MoreSetVIewModel : ViewModel() {
    private val CLASSNAME = MoreSetVIewModel::class.java.name
    // Нужно для того, чтобы не происходил повторный запрос на считывание данных
    // (при условии того, что данные уже были считаны хотя-бы 1 раз)
    companion object {
        /**
         * Lives in the companion, so a recreated ViewModel still skips the read. A successful
         * write resets it, which forces the next read to refresh from the device.
         */
        var wasReadOnce: MutableLiveData<Boolean> = MutableLiveData(false)
    }

    /**
     * Starts from the stored display value; the observers replace it whenever the register status
     * changes.
     */
    val emptyPipeDeterm = MutableLiveData(devRegs.regMoreSet.regEmptyPipeDeterm.displayValue)
    val groundErrDeterm = MutableLiveData(devRegs.regMoreSet.regGroundErrDeterm.displayValue)
    val magnetImpactReact = MutableLiveData(devRegs.regMoreSet.regMagnetImpactReact.displayValue)
    val groundErrReact = MutableLiveData(devRegs.regMoreSet.regGroundErrReact.displayValue)

    /**
     * While the status is EDITED the pending edited text is shown; any other status shows the
     * value held for the device.
     */
    private val emptyPipeDetermObs = Observer<RegStatus> { status ->
        emptyPipeDeterm.value = if (status != RegStatus.EDITED) {
            devRegs.regMoreSet.regEmptyPipeDeterm.displayValue
        } else {
            devRegs.regMoreSet.regEmptyPipeDeterm.displayEditValue
        }
    }

    private val groundErrDetermObs = Observer<RegStatus> { status ->
        groundErrDeterm.value = if (status != RegStatus.EDITED) {
            devRegs.regMoreSet.regGroundErrDeterm.displayValue
        } else {
            devRegs.regMoreSet.regGroundErrDeterm.displayEditValue
        }
    }

    private val magnetImpactReactObs = Observer<RegStatus> { status ->
        magnetImpactReact.value = if (status != RegStatus.EDITED) {
            devRegs.regMoreSet.regMagnetImpactReact.displayValue
        } else {
            devRegs.regMoreSet.regMagnetImpactReact.displayEditValue
        }
    }

    private val groundErrReactObs = Observer<RegStatus> { status ->
        groundErrReact.value = if (status != RegStatus.EDITED) {
            devRegs.regMoreSet.regGroundErrReact.displayValue
        } else {
            devRegs.regMoreSet.regGroundErrReact.displayEditValue
        }
    }

    init {
        setObservers()
    }

    override fun onCleared() {
        removeObservers()

        super.onCleared()
    }

    /**
     * The observers are kept in fields because removeObservers must detach these exact instances.
     */
    private fun setObservers() {
        val observedData = devRegs.regMoreSet

        setStatusObserver(observedData.regEmptyPipeDeterm, emptyPipeDetermObs)
        setStatusObserver(observedData.regGroundErrDeterm, groundErrDetermObs)
        setStatusObserver(observedData.regMagnetImpactReact, magnetImpactReactObs)
        setStatusObserver(observedData.regGroundErrReact, groundErrReactObs)
    }

    private fun removeObservers() {
        val observedData = devRegs.regMoreSet

        removeStatusObserver(observedData.regEmptyPipeDeterm, emptyPipeDetermObs)
        removeStatusObserver(observedData.regGroundErrDeterm, groundErrDetermObs)
        removeStatusObserver(observedData.regMagnetImpactReact, magnetImpactReactObs)
        removeStatusObserver(observedData.regGroundErrReact, groundErrReactObs)
    }

    fun onEmptyPipeDetermChanged(state: String) {
        // The placeholder spinner entry means nothing is selected, so it never reaches the
        // register.
        if (state != getString(R.string.spin_empty_value)) {
            setRegParams(devRegs.regMoreSet.regEmptyPipeDeterm, state)
        }
    }

    fun onGroundErrDetermChanged(state: String) {
        if (state != getString(R.string.spin_empty_value)) {
            setRegParams(devRegs.regMoreSet.regGroundErrDeterm, state)
        }
    }

    fun onGroundErrReactChanged(reaction: String) {
        if (reaction != getString(R.string.spin_empty_value)) {
            setRegParams(devRegs.regMoreSet.regGroundErrReact, reaction)
        }
    }

    fun onMagnetReactChanged(reaction: String) {
        if (reaction != getString(R.string.spin_empty_value)) {
            setRegParams(devRegs.regMoreSet.regMagnetImpactReact, reaction)
        }
    }


    fun startInteraction() {
        // A read request is dropped while another run holds protection. A write request always
        // goes ahead, even when protection is on.
        if (threadProtectionEnabled.value == true && isWriteEnabled.value != true) {
            Log.d("ARCH LOG", "$CLASSNAME: threadProtection in action")
            return
        }

        Log.d("ARCH LOG", "$CLASSNAME: threadProtection was ENABLED")
        // The flag is set before launch, so a second call made before the coroutine starts already
        // sees it.
        threadProtectionEnabled.value = true

        // invokeOnCompletion clears protection however the coroutine ends, including an early
        // return or cancellation of viewModelScope when the ViewModel is cleared.
        viewModelScope.launch {
            val start = System.currentTimeMillis()

            if (isWriteEnabled.value != true) {
                // If data was read at least once we dont want read it again
                if (wasReadOnce.value == true) {
                    isLoading.value = false
                    return@launch
                }

                isLoading.value = true
                showToast(R.string.mes_reading)

                val result = MoreSetReader.readData()
                // A failed read leaves wasReadOnce false, so the next call tries again.
                if (result) {
                    wasReadOnce.value = true

                    threadProtectionEnabled.value = false
                    showToast(R.string.mes_finished)
                }
            }
            else {
                isLoading.value = true
                showToast(R.string.mes_writing)

                val result = MoreSetReader.writeData()
                if (result) {
                    isWriteEnabled.value = false
                    // Clearing wasReadOnce makes the next read fetch back the values just written.
                    wasReadOnce.value = false

                    threadProtectionEnabled.value = false
                    showToast(R.string.mes_finished)
                }

                // Protection is released even when the write fails, so the user can retry.
                threadProtectionEnabled.value = false
            }

            // Measures only the read or write; the skipped-read path never gets here.
            val timeElapsed = System.currentTimeMillis() - start

            isLoading.value = false
            threadProtectionEnabled.value = false
            Log.d("ARCH LOG", "$CLASSNAME: threadProtectionEnabled Disabled")

            Log.d("myTag", "$CLASSNAME: Finished! Reading time${"6"} is: $timeElapsed msec")
        }.invokeOnCompletion { threadProtectionEnabled.value = false }
    }
}
