/*
 * Holds the state of the connection-settings screen. Four LiveData text fields mirror the address,
 * baud rate, timeout and byte-delay registers in devRegs. Status observers attached in init and
 * detached in onCleared keep those fields current. User edits go through the on...Changed methods,
 * which drop blank input, range-check numbers and store accepted values with setRegParams.
 * startInteraction launches one coroutine that reads once, writes, or resets the connection,
 * depending on the global isWriteEnabled flag and the local reset checkbox. The shared
 * threadProtectionEnabled flag guards against overlapping runs.
 */
package ru.dorrotec.monitorvzljot2.ui.connections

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
import ru.dorrotec.monitorvzljot2.showToast
import ru.dorrotec.monitorvzljot2.threadProtectionEnabled
import ru.dorrotec.monitorvzljot2.modbus.RegStatus
import ru.dorrotec.monitorvzljot2.models.setRegParams
import ru.dorrotec.monitorvzljot2.ui.checkLimits
import ru.dorrotec.monitorvzljot2.ui.removeStatusObserver
import ru.dorrotec.monitorvzljot2.ui.setStatusObserver
import ru.dorrotec.monitorvzljot2.ui.showOutOfLimsToast

class ConnectionsViewModel : ViewModel() {
    private val CLASSNAME = ConnectionsViewModel::class.java.name

    // Переменные, требуемые для первичного показа экрана только один раз (когда экран еще
    // не уничтожен)
    companion object {
        /**
         * Sits in the companion, so it outlives each ViewModel instance. A successful read sets it
         * to true, which makes later reads return early, and a successful write sets it to false,
         * which forces the next startInteraction to read again.
         */
        var wasReadOnce = MutableLiveData<Boolean>(false)
    }

    // LiveData: плашки
    val isResetConEnabled = MutableLiveData<Boolean>(false)

    // LiveData: поля ввода
    val address = MutableLiveData<String>(devRegs.regConnections.regAddress.displayValue)
    val baudRate = MutableLiveData<String>(devRegs.regConnections.regBaudRate.displayValue)
    val timeout = MutableLiveData<String>(devRegs.regConnections.regTimeout.displayValue)
    val byteDelay = MutableLiveData<String>(devRegs.regConnections.regByteDelay.displayValue)

    //----------------------------------------------------------------------------------------
    // Observers

    private val addressObs = Observer<RegStatus> {
        // Shows the device value unless the register status is EDITED; in that case the pending
        // edited value is shown instead.
        address.value = if (it != RegStatus.EDITED) {
            devRegs.regConnections.regAddress.displayValue
        } else {
            devRegs.regConnections.regAddress.displayEditValue
        }
    }

    private val baudRateObs = Observer<RegStatus> {
        baudRate.value = if (it != RegStatus.EDITED) {
            devRegs.regConnections.regBaudRate.displayValue
        } else {
            devRegs.regConnections.regBaudRate.displayEditValue
        }
    }

    private val timeoutObs = Observer<RegStatus> {
        timeout.value = if (it != RegStatus.EDITED) {
            devRegs.regConnections.regTimeout.displayValue
        } else {
            devRegs.regConnections.regTimeout.displayEditValue
        }
    }

    private val byteDelayObs = Observer<RegStatus> {
        byteDelay.value = if (it != RegStatus.EDITED) {
            devRegs.regConnections.regByteDelay.displayValue
        } else {
            devRegs.regConnections.regByteDelay.displayEditValue
        }
    }

    //---------------------------------------------
    // Limits

    private var addressMinLimit : Double = 0.0
    /**
     * Address is limited to 0..247, timeout to 0..255 and byte delay to 1..5000. The address and
     * timeout minimums keep their 0.0 initializers, while the other limits are vals assigned in
     * init.
     */
    private val addressMaxLimit : Double
    private var timeoutMinLimit : Double = 0.0
    private val timeoutMaxLimit : Double
    private val byteDelayMinLimit : Double
    private val byteDelayMaxLimit : Double


    /**
     * Property initializers and init blocks run in declaration order, so the LiveData fields and
     * observer objects above already exist when setObservers attaches them.
     */
    init { setObservers()
        //---------------------------------------------
        // Устанавливаем лимиты на цифры

        addressMaxLimit = 247.0
        timeoutMaxLimit = 255.0
        byteDelayMinLimit = 1.0
        byteDelayMaxLimit = 5000.0
    }
    /**
     * Detaching the observers stops the shared devRegs registers from keeping references to this
     * ViewModel after it is cleared.
     */
    override fun onCleared() {
        removeObservers()
        super.onCleared()
    }

    //----------------------------------------------------------------------------------------
    // Методы

    private fun setObservers() { with (devRegs.regConnections) {
            setStatusObserver(regAddress, addressObs)
            setStatusObserver(regBaudRate, baudRateObs)
            setStatusObserver(regTimeout, timeoutObs)
            setStatusObserver(regByteDelay, byteDelayObs)

    }}

    /**
     * Removal has to pass the same observer instances that setObservers attached, paired with the
     * same registers.
     */
    private fun removeObservers() { with (devRegs.regConnections) {
        // Аналогично постановке наблюдателей
            removeStatusObserver(regAddress, addressObs)
            removeStatusObserver(regBaudRate, baudRateObs)
            removeStatusObserver(regTimeout, timeoutObs)
            removeStatusObserver(regByteDelay, byteDelayObs)
    }}


    //----------------------------------------------------------------------------------------
    /**
     * В данном методе проверяем поле на: пустоту, лимиты
     */
    fun onAddressChanged(address: String) {
        // Blank input is ignored. "10" is stored, while "300" exceeds 247 and only shows the
        // out-of-limits toast, leaving the register unchanged.
        if (address.isNotBlank())
            if (checkLimits(addressMinLimit, addressMaxLimit, address))
                setRegParams(devRegs.regConnections.regAddress, address)
            else showOutOfLimsToast(R.string.address_name)
    }

    //----------------------------------------------------------------------------------------

    fun onBaudrateChanged(baudrate: String) {
        // The spinner's empty placeholder is skipped, so it is never written as a baud rate.
        if (baudrate != getString(R.string.spin_empty_value))
            setRegParams(devRegs.regConnections.regBaudRate, baudrate)
    }


    //----------------------------------------------------------------------------------------

    fun onTimeoutChanged(timeout: String) {
        if (timeout.isNotBlank())
            // Same pattern as the address: "0" is accepted and "256" is rejected with a toast.
            if (checkLimits(timeoutMinLimit, timeoutMaxLimit, timeout))
                setRegParams(devRegs.regConnections.regTimeout, timeout)
            else showOutOfLimsToast(R.string.timeout_name)
    }

    //----------------------------------------------------------------------------------------

    fun onByteDelayChanged(byteDelay: String) {
        if (byteDelay.isNotBlank())
            // Byte delay is the only field with a nonzero minimum, so "0" is rejected here while
            // "1" through "5000" are stored.
            if (checkLimits(byteDelayMinLimit, byteDelayMaxLimit, byteDelay))
                setRegParams(devRegs.regConnections.regByteDelay, byteDelay)
            else showOutOfLimsToast(R.string.byte_delay_name)
    }

    //----------------------------------------------------------------------------------------
    // Получение данных для View

    fun getCurAddress() = devRegs.regConnections.regAddress.displayValue

    fun getCurBaudrate() = devRegs.regConnections.regBaudRate.displayValue

    fun getCurTimeout() = devRegs.regConnections.regTimeout.displayValue

    fun getCurByteDelay() = devRegs.regConnections.regByteDelay.displayValue

    /**
     * The non-null assertion relies on the value never being null; it starts as false and only
     * receives non-null Booleans from onResCheckChanged and onClear.
     */
    fun getIsResetChecked() = isResetConEnabled.value!!

    //----------------------------------------------------------------------------------------

    fun onResCheckChanged (isChecked: Boolean) {
        isResetConEnabled.value = isChecked
    }

    //----------------------------------------------------------------------------------------

    fun startInteraction() {
        // If protection is already on and no write is requested, the call returns without work. A
        // requested write bypasses the guard. Otherwise the flag is raised before launching.
        if (threadProtectionEnabled.value == true &&
            isWriteEnabled.value != true) {
            Log.d("ARCH LOG", "$CLASSNAME: threadProtection in action")
            return
        }
        else {
            Log.d("ARCH LOG", "$CLASSNAME: threadProtection was ENABLED")
            threadProtectionEnabled.value = true
        }

        // The job's completion handler clears threadProtectionEnabled again, which also covers the
        // early return below and cancellation when viewModelScope is cleared.
        viewModelScope.launch {
            val startTime = System.currentTimeMillis()
             // Branch choice: isWriteEnabled not true means read once; true with the reset box
             // unchecked means write; true with the box checked means reset the connection.
             if (isWriteEnabled.value != true) {
                // Если не поставлена галочка, читаем данные только ОДИН раз.

                if (wasReadOnce.value == true) {
                    isLoading.value = false
                    return@launch
                }
                else {
                    showToast(R.string.mes_reading)
                    isLoading.value = true
                    // A failed read changes no flags here; the common tail below still turns
                    // loading and protection off.
                    if (ConnectionsReader.readData()) {
                        isLoading.value = true
                        wasReadOnce.value = true
                        threadProtectionEnabled.value = false
                        showToast(R.string.mes_finished)
                    }
                }
            } else if (isResetConEnabled.value != true) {
                // Если поставлена галочка - записываем данные
                showToast(R.string.mes_writing)

                isLoading.value = true

                val result = ConnectionsReader.writeData()
                if (result) {
                    // A successful write clears wasReadOnce, so the next non-write call reads the
                    // new values back. It also turns isWriteEnabled off to leave write mode.
                    wasReadOnce.value = false
                    isWriteEnabled.value = false
                    threadProtectionEnabled.value = false

                    showToast(R.string.mes_finished)
                }
            } else {
                 // Сбрасываем соединение
                 showToast(R.string.mes_resetting)
                 // A successful reset only turns isWriteEnabled off; wasReadOnce is left as it is.
                 if (ConnectionsReader.resetConnection()) {
                     isWriteEnabled.value = false
                     showToast(R.string.mes_con_is_reseted)
                 }
            }


            // Elapsed wall-clock time in milliseconds, used only for the log line below.
            val estimatedTime = System.currentTimeMillis() - startTime

            // Reached after every branch except the early return, so loading and protection are
            // reset even when the read, write or reset returned false.
            isLoading.value = false
            threadProtectionEnabled.value = false
            Log.d("ARCH LOG", "$CLASSNAME: threadProtectionEnabled Disabled")

            Log.d("myTag", "$CLASSNAME: Finished! Reading time is3: $estimatedTime msec")
        }.invokeOnCompletion { threadProtectionEnabled.value = false }
    }
    //----------------------------------------------------------------------------------------

    fun onClear() {
        // Resets only the reset-checkbox state; the register fields and flags are untouched.
        isResetConEnabled.value = false
    }
}
