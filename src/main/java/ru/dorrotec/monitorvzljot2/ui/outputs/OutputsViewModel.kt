package ru.dorrotec.monitorvzljot2.ui.outputs

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import java.io.IOException

import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.devRegs
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.isLoading
import ru.dorrotec.monitorvzljot2.isWriteEnabled
import ru.dorrotec.monitorvzljot2.showToast
import ru.dorrotec.monitorvzljot2.threadProtectionEnabled
import ru.dorrotec.monitorvzljot2.modbus.RegStatus
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.modbus.updateDisVal
import ru.dorrotec.monitorvzljot2.models.setRegParams
import ru.dorrotec.monitorvzljot2.ui.checkLimits
import ru.dorrotec.monitorvzljot2.ui.removeStatusObserver
import ru.dorrotec.monitorvzljot2.ui.setStatusObserver
import ru.dorrotec.monitorvzljot2.ui.showOutOfLimsToast

class OutputsViewModel: ViewModel() {
	private val CLASSNAME: String = this.javaClass.name

	companion object {
		//Variable to check if reading was done once
		var wasReadOnce = MutableLiveData<Boolean>(false)
	}

	//Set LiveData values for TextViews and EditButtons
	val typeOut1 = MutableLiveData<String>(devRegs.regOutputs.regTypeLevel1.displayValue)
	/**
	 * This starts at "-1" instead of a register value. regLevel1Obs replaces it on the first
	 * status change of regLevel1.
	 */
	val actLevOut1 = MutableLiveData<String>("-1")
	val linkOut1 = MutableLiveData<String>(devRegs.regOutputs.regLinkOut1.displayValue)
	val typeOut2 = MutableLiveData<String>(devRegs.regOutputs.regTypeLevel2.displayValue)
	val actLevOut2 = MutableLiveData<String>("-1")
	val linkOut2 = MutableLiveData<String>(devRegs.regOutputs.regLinkOut2.displayValue)
	val pulseDurOut1 = MutableLiveData<String>(devRegs.regOutputs.regPulseDurOut1.displayValue)
	val fMaxOut1 = MutableLiveData<String>(devRegs.regOutputs.regFmaxOut1.displayValue)
	val pulseDurOut2 = MutableLiveData<String>(devRegs.regOutputs.regPulseDurOut2.displayValue)
	val fMaxOut2 = MutableLiveData<String>(devRegs.regOutputs.regFmaxOut2.displayValue)
	val fTestOut1 = MutableLiveData<String>(devRegs.regOutputs.regFtestOut1.displayValue)
	val fTestOut2 = MutableLiveData<String>(devRegs.regOutputs.regFtestOut2.displayValue)
	val fTestMode = MutableLiveData<String>(devRegs.regOutputs.regFtestState.displayValue)
	val fCurOut1 = MutableLiveData<String>(devRegs.regOutputs.regFcurOut1.displayValue)
	val fCurOut2 = MutableLiveData<String>(devRegs.regOutputs.regFcurOut2.displayValue)
	val kp1 = MutableLiveData<String>(devRegs.regOutputs.regKp1Out.displayValue)
	val kp2 = MutableLiveData<String>(devRegs.regOutputs.regKp2Out.displayValue)

	/**
	 * The registers live in devRegs, outside this ViewModel, and the observers refer to its
	 * LiveData fields. Removing them here keeps the registers from holding on to a cleared
	 * ViewModel.
	 */
	override fun onCleared() {
		removeObservers()
		super.onCleared()
	}

	/**
	 * The observer for regTypeLevel1. When the register value is changed, corresponding Type and Level are edited too
	 * */
	private val typeLevel1Obs = Observer<RegStatus>{ status ->
		if (status != RegStatus.EDITED && devRegs.regOutputs.regTypeLevel1.value != "-1") {
			devRegs.regOutputs.regType1.value = OutputConverter.getType(devRegs.regOutputs.regTypeLevel1.value!!)
			devRegs.regOutputs.regType1.updateDisVal()
			// Status is set after value and updateDisVal, so regType1Obs reads the new
			// displayValue when it fires.
			devRegs.regOutputs.regType1.status.value = status
			devRegs.regOutputs.regLevel1.value = OutputConverter.getLevel(devRegs.regOutputs.regTypeLevel1.value!!)
			devRegs.regOutputs.regLevel1.updateDisVal()
			devRegs.regOutputs.regLevel1.status.value = status
		}
	}

	/**
	 * The observer for regType1 value. Updates typeOut1 values accordingly (displayValue or displayEditValue)
	 * */
	private val regType1Obs = Observer<RegStatus>{ status ->
		typeOut1.value = if (status != RegStatus.EDITED) {
			devRegs.regOutputs.regType1.displayValue
		} else {
			devRegs.regOutputs.regType1.displayEditValue
		}
	}

	/**
	 * The observer for regLevel1 value. Updates actLevOut1 values accordingly (displayValue or displayEditValue)
	 * */
	private val regLevel1Obs = Observer<RegStatus>{ status ->
		actLevOut1.value = if (status != RegStatus.EDITED) {
			devRegs.regOutputs.regLevel1.displayValue
		} else {
			devRegs.regOutputs.regLevel1.displayEditValue
		}
	}

	private val linkOut1Obs = Observer<RegStatus>{ status ->
		linkOut1.value = if (status != RegStatus.EDITED) {
			// This logs the raw register value, not the display text.
			Log.d("myTag", "Link 1 = ${devRegs.regOutputs.regLinkOut1.value} ")
			devRegs.regOutputs.regLinkOut1.displayValue }
		else {
			devRegs.regOutputs.regLinkOut1.displayEditValue
		}
	}

	/**
	 * The observer for regTypeLevel2. When the register value is changed, corresponding Type and Level are edited too
	 * */
	private val typeLevel2Obs = Observer<RegStatus>{ status ->
		if (status != RegStatus.EDITED && devRegs.regOutputs.regTypeLevel2.value != "-1") {
			devRegs.regOutputs.regType2.value = OutputConverter.getType(devRegs.regOutputs.regTypeLevel2.value!!)
			devRegs.regOutputs.regType2.updateDisVal()
			devRegs.regOutputs.regType2.status.value = status
			devRegs.regOutputs.regLevel2.value = OutputConverter.getLevel(devRegs.regOutputs.regTypeLevel2.value!!)
			devRegs.regOutputs.regLevel2.updateDisVal()
			devRegs.regOutputs.regLevel2.status.value = status
		}
	}

	/**
	 * The observer for regType2 value. Updates typeOut2 values accordingly (displayValue or displayEditValue)
	 * */
	private val regType2Obs = Observer<RegStatus>{ status ->
		typeOut2.value = if (status != RegStatus.EDITED) {
			devRegs.regOutputs.regType2.displayValue
		} else {
			devRegs.regOutputs.regType2.displayEditValue
		}
	}

	/**
	 * The observer for regLevel2 value. Updates actLevOut2 values accordingly (displayValue or displayEditValue)
	 * */
	private val regLevel2Obs = Observer<RegStatus>{ status ->
		actLevOut2.value = if (status != RegStatus.EDITED) {
			devRegs.regOutputs.regLevel2.displayValue
		} else {
			devRegs.regOutputs.regLevel2.displayEditValue
		}
	}

	private val linkOut2Obs = Observer<RegStatus>{ status ->
		linkOut2.value = if (status != RegStatus.EDITED) { devRegs.regOutputs.regLinkOut2.displayValue }
		else {
			devRegs.regOutputs.regLinkOut2.displayEditValue
		}
	}

	private val pulseDurOut1Obs = Observer<RegStatus>{ status ->
		pulseDurOut1.value = if (status != RegStatus.EDITED) { devRegs.regOutputs.regPulseDurOut1.displayValue }
		else {
			devRegs.regOutputs.regPulseDurOut1.displayEditValue
		}
	}

	private val fMaxOut1Obs = Observer<RegStatus>{ status ->
		fMaxOut1.value = if (status != RegStatus.EDITED) { devRegs.regOutputs.regFmaxOut1.displayValue }
		else {
			devRegs.regOutputs.regFmaxOut1.displayEditValue
		}
	}

	private val pulseDurOut2Obs = Observer<RegStatus>{ status ->
		pulseDurOut2.value = if (status != RegStatus.EDITED) { devRegs.regOutputs.regPulseDurOut2.displayValue }
		else {
			devRegs.regOutputs.regPulseDurOut2.displayEditValue
		}
	}

	private val fMaxOut2Obs = Observer<RegStatus>{ status ->
		fMaxOut2.value = if (status != RegStatus.EDITED) { devRegs.regOutputs.regFmaxOut2.displayValue }
		else {
			devRegs.regOutputs.regFmaxOut2.displayEditValue
		}
	}

	private val fTestOut1Obs = Observer<RegStatus>{ status ->
		fTestOut1.value = if (status != RegStatus.EDITED) { devRegs.regOutputs.regFtestOut1.displayValue }
		else {
			devRegs.regOutputs.regFtestOut1.displayEditValue
		}
	}

	private val fTestOut2Obs = Observer<RegStatus>{ status ->
		fTestOut2.value = if (status != RegStatus.EDITED) { devRegs.regOutputs.regFtestOut2.displayValue }
		else {
			devRegs.regOutputs.regFtestOut2.displayEditValue
		}
	}

	private val kp1Obs = Observer<RegStatus>{ status ->
		kp1.value = if (status != RegStatus.EDITED) { devRegs.regOutputs.regKp1Out.displayValue }
		else {
			devRegs.regOutputs.regKp1Out.displayEditValue
		}
	}
	private val kp2Obs = Observer<RegStatus>{ status ->
		kp2.value = if (status != RegStatus.EDITED) { devRegs.regOutputs.regKp2Out.displayValue }
		else {
			devRegs.regOutputs.regKp2Out.displayEditValue
		}
	}

	/**
	 * The current frequency is display only. It always shows displayValue, whatever the status.
	 */
	private val fCurOut1Obs = Observer<RegStatus>{ status ->
		fCurOut1.value = devRegs.regOutputs.regFcurOut1.displayValue
	}
	private val fCurOut2Obs = Observer<RegStatus>{ status ->
		fCurOut2.value = devRegs.regOutputs.regFcurOut2.displayValue
	}

	private val fTestModeObs = Observer<RegStatus>{ status ->
		fTestMode.value =
			if (status != RegStatus.EDITED) {
				devRegs.regOutputs.regFtestState.displayValue
			} else {
			devRegs.regOutputs.regFtestState.displayEditValue
		}
	}

	//Set up and remove Observers in Init and onCleared to set LiveData values
	//for UI. Type and Level of each Output is set according to appropriate OuputConverter function.
	init {
		// Observers are attached at construction, so the LiveData fields follow register status
		// from the start.
		setObservers()
	}

	/**
	 * Function for setting Observers above.
	 * */
	fun setObservers() {
		val regOutputs = devRegs.regOutputs
		regOutputs.regTypeLevel1.setStatusObserver(typeLevel1Obs)
		regOutputs.regType1.setStatusObserver(regType1Obs)
		regOutputs.regLevel1.setStatusObserver(regLevel1Obs)
		regOutputs.regLinkOut1.setStatusObserver(linkOut1Obs)
		regOutputs.regTypeLevel2.setStatusObserver(typeLevel2Obs)
		regOutputs.regType2.setStatusObserver(regType2Obs)
		regOutputs.regLevel2.setStatusObserver(regLevel2Obs)
		regOutputs.regLinkOut2.setStatusObserver(linkOut2Obs)
		regOutputs.regPulseDurOut1.setStatusObserver(pulseDurOut1Obs)
		regOutputs.regFmaxOut1.setStatusObserver(fMaxOut1Obs)
		regOutputs.regPulseDurOut2.setStatusObserver(pulseDurOut2Obs)
		regOutputs.regFmaxOut2.setStatusObserver(fMaxOut2Obs)
		regOutputs.regFtestOut1.setStatusObserver(fTestOut1Obs)
		regOutputs.regFtestOut2.setStatusObserver(fTestOut2Obs)
		regOutputs.regFtestState.setStatusObserver(fTestModeObs)
		regOutputs.regFcurOut1.setStatusObserver(fCurOut1Obs)
		regOutputs.regFcurOut2.setStatusObserver(fCurOut2Obs)
		regOutputs.regKp1Out.setStatusObserver(kp1Obs)
		regOutputs.regKp2Out.setStatusObserver(kp2Obs)
	}

	/**
	 * Remove observers when the ViewModel is cleared
	 * */
	private fun removeObservers() {
		devRegs.regOutputs.regTypeLevel1.removeStatusObserver(typeLevel1Obs)
		devRegs.regOutputs.regType1.removeStatusObserver(regType1Obs)
		devRegs.regOutputs.regLevel1.removeStatusObserver(regLevel1Obs)
		devRegs.regOutputs.regLinkOut1.removeStatusObserver(linkOut1Obs)
		devRegs.regOutputs.regTypeLevel2.removeStatusObserver(typeLevel2Obs)
		devRegs.regOutputs.regType2.removeStatusObserver(regType2Obs)
		devRegs.regOutputs.regLevel2.removeStatusObserver(regLevel2Obs)
		devRegs.regOutputs.regLinkOut2.removeStatusObserver(linkOut2Obs)
		devRegs.regOutputs.regPulseDurOut1.removeStatusObserver(pulseDurOut1Obs)
		devRegs.regOutputs.regFmaxOut1.removeStatusObserver(fMaxOut1Obs)
		devRegs.regOutputs.regPulseDurOut2.removeStatusObserver(pulseDurOut2Obs)
		devRegs.regOutputs.regFmaxOut2.removeStatusObserver(fMaxOut2Obs)
		devRegs.regOutputs.regFtestOut1.removeStatusObserver(fTestOut1Obs)
		devRegs.regOutputs.regFtestOut2.removeStatusObserver(fTestOut2Obs)
		devRegs.regOutputs.regFtestState.removeStatusObserver(fTestModeObs)
		devRegs.regOutputs.regFcurOut1.removeStatusObserver(fCurOut1Obs)
		devRegs.regOutputs.regFcurOut2.removeStatusObserver(fCurOut2Obs)
		devRegs.regOutputs.regKp1Out.removeStatusObserver(kp1Obs)
		devRegs.regOutputs.regKp2Out.removeStatusObserver(kp2Obs)
	}

	/**
	 * Limits for checking edited values
	 * */
	private val kpMinLimit = 0.01
	private val kpMaxLimit = 200000.0
	private var fMaxMinLimit = 0.0
	private val pulseMinLimit = 2.0
	private val pulseMaxLimit = 1000.0
	private val fMaxMaxLimit = 500.0
	private var fTestMinLimit = 0.0
	private val fTestMaxLimit = 1000.0

	/**
	 * Setters for regType1 and regLevel1 edited values.
	 * If both type and level are set, they are saved and merged into the value for regTypeLevel.
	 * If only one of them is set, a toast is shown and nothing is saved.
	 * @param type - new type value
	 * @param level - new level value
	 * @param buttonId - is used to distinguish between Output1 Edit Button and
	 * Output2 Edit button, then set corresponding value for regOutX
	 * */
	fun onTypeAndLevelChanged(type: String, level: String, buttonId: Int) {
		// spin_empty_value means nothing was selected in the spinner. Both Type and Level must be
		// chosen before anything is saved.
		if (type != getString(R.string.spin_empty_value) && level != getString(R.string.spin_empty_value)) {
			val regType = getReg(
				devRegs.regOutputs.regType1,
				devRegs.regOutputs.regType2,
				buttonId
			)
			val regLevel = getReg(
				devRegs.regOutputs.regLevel1,
				devRegs.regOutputs.regLevel2,
				buttonId
			)
			// The merge below reads editValue, so both registers must be set first.
			// editValue.toInt() throws NumberFormatException if the text is not an integer.
			setRegParams(regType, type)
			setRegParams(regLevel, level)
			val regTypeLevel = getReg(
				devRegs.regOutputs.regTypeLevel1,
				devRegs.regOutputs.regTypeLevel2,
				buttonId
			)
			// Type and Level are merged into one number, which becomes the edit value of the
			// combined register for the same output.
			val fullLevel = OutputConverter.mergeTypeAndLevel(regType.editValue.toInt(), regLevel.editValue.toInt())
			setRegParams(regTypeLevel, fullLevel.toString())
		}
		else if ((type != getString(R.string.spin_empty_value) && level == getString(R.string.spin_empty_value)) ||
			(type == getString(R.string.spin_empty_value) && level != getString(R.string.spin_empty_value))
		) {
			// Exactly one of the two was selected. If neither was selected, nothing happens and no
			// toast is shown.
			showToast(R.string.mes_type_and_level_set)
		}
	}

	/**
	 * Setter for regKp1Out and regKp2Out edited values
	 * @param kp - new kp coefficient value, it is checked before updating
	 * @param buttonId - to distinguish between Out1 and Out2 edit buttons and update
	 * corresponding register
	 * */
	fun onKpChanged(kp: String, buttonId: Int) {
		// Blank input is ignored without a toast, and the register keeps its current value.
		if (kp.isNotBlank()) {
			// Kp must be within 0.01 to 200000 (kpMinLimit, kpMaxLimit). Outside that range, a
			// toast is shown and nothing is stored.
			if (checkLimits(kpMinLimit, kpMaxLimit, kp)) {
				val regKpOut = getReg(
					devRegs.regOutputs.regKp1Out,
					devRegs.regOutputs.regKp2Out,
					buttonId
				)
				setRegParams(regKpOut, kp)
			} else {
				showOutOfLimsToast(R.string.kp_name)
				return
			}
		}
	}

	/**
	 * Setter for regPulseDurOut1/2 edited values
	 * @param pulseDur - new pulse duration, it is checked before updating
	 * @param buttonId - to distinguish between Out1 and Out2 edit buttons and update
	 * corresponding register
	 * */
	fun onPulseDurChanged(pulseDur: String, buttonId: Int) {
		if (pulseDur.isNotBlank()) {
			// Pulse duration must be within 2 to 1000 (pulseMinLimit, pulseMaxLimit).
			if (checkLimits(pulseMinLimit, pulseMaxLimit, pulseDur)) {
				val regPulseDurOut = getReg(
					devRegs.regOutputs.regPulseDurOut1,
					devRegs.regOutputs.regPulseDurOut2,
					buttonId
				)
				setRegParams(regPulseDurOut, pulseDur)
			} else {
				showOutOfLimsToast(R.string.pulse_dur_name)
				return
			}
		}
	}

	/**
	 * Setter for regFmaxOut1/2 edited values
	 * @param fMax - new Fmax values, it is checked before updating
	 * @param buttonId - to distinguish between Out1 and Out2 edit buttons and update
	 * corresponding register
	 * */
	fun onFmaxChanged(fMax: String, buttonId: Int) {
		if (fMax.isNotBlank()) {
			// Fmax must be within 0 to 500 (fMaxMinLimit, fMaxMaxLimit).
			if (checkLimits(fMaxMinLimit, fMaxMaxLimit, fMax)) {
				val regFmaxOut = getReg(
					devRegs.regOutputs.regFmaxOut1,
					devRegs.regOutputs.regFmaxOut2,
					buttonId
				)
				setRegParams(regFmaxOut, fMax)
			} else {
				showOutOfLimsToast(R.string.f_max_name)
				return
			}
		}
	}

	fun onLinkChanged(link: String, buttonId: Int) {
		// An empty spinner selection leaves the link register unchanged.
		if (link != getString(R.string.spin_empty_value)) {
			val regLinkOut = getReg(
				devRegs.regOutputs.regLinkOut1,
				devRegs.regOutputs.regLinkOut2,
				buttonId)
			setRegParams(regLinkOut, link)
		}
	}

	/**
	 * Setter for regFtestOut1 edited value, it is checked before updating
	 * */
	fun onFtest1Changed(fTest: String) {
		if (fTest.isNotBlank()) {
			// Test frequency must be within 0 to 1000 (fTestMinLimit, fTestMaxLimit). The same
			// range applies to both outputs.
			if (checkLimits(fTestMinLimit, fTestMaxLimit, fTest)) {
				setRegParams(devRegs.regOutputs.regFtestOut1, fTest)
			} else {
				showOutOfLimsToast(R.string.f_test1_name)
				return
			}
		}
	}

	/**
	 * Setter for regFtestOut2 edited value, it is checked before updating
	 * */
	fun onFtest2Changed(fTest: String) {
		if (fTest.isNotBlank()) {
			if (checkLimits(fTestMinLimit, fTestMaxLimit, fTest)) {
				setRegParams(devRegs.regOutputs.regFtestOut2, fTest)
			} else {
				showOutOfLimsToast(R.string.name_out2_f_test)
				return
			}
		}
	}

	fun onFtestState(fTestSate: String) {
		// An empty spinner selection leaves the test state unchanged.
		if (fTestSate != getString(R.string.spin_empty_value))
			setRegParams(devRegs.regOutputs.regFtestState, fTestSate)
	}

	/**
	 * Functions for getting current displayValues of regType1,2, regLevel1,2,
	 * regKp1,2, regPulseDurOut1,2, regFmaxOut1,2, regFtestOut1,2
	 * @param buttonId - if this value is from Out1 or Out2, the function will
	 * return Register with corresponding values
	 * */
	fun getCurType(buttonId: Int): String {
		val reg = getReg(
			devRegs.regOutputs.regType1,
			devRegs.regOutputs.regType2,
			buttonId
		)
		return reg.displayValue
	}

	fun getCurLevel(buttonId: Int): String {
		val reg = getReg(
			devRegs.regOutputs.regLevel1,
			devRegs.regOutputs.regLevel2,
			buttonId
		)
		return reg.displayValue
	}

	fun getCurKp(buttonId: Int): String {
		val reg = getReg(
			devRegs.regOutputs.regKp1Out,
			devRegs.regOutputs.regKp2Out,
			buttonId
		)
		return reg.displayValue
	}

	fun getCurPulseDur(buttonId: Int): String {
		val reg = getReg(
			devRegs.regOutputs.regPulseDurOut1,
			devRegs.regOutputs.regPulseDurOut2,
			buttonId
		)
		return reg.displayValue
	}

	fun getCurFmax(buttonId: Int): String {
		val reg = getReg(
			devRegs.regOutputs.regFmaxOut1,
			devRegs.regOutputs.regFmaxOut2,
			buttonId
		)
		return reg.displayValue
	}

	fun getCurFtest1(): String {
		return devRegs.regOutputs.regFtestOut1.displayValue
	}

	fun getCurFtest2(): String {
		return devRegs.regOutputs.regFtestOut2.displayValue
	}

	fun getCurFtestState(): String {
		return devRegs.regOutputs.regFtestState.displayValue
	}

	/**
	 * Functions for choosing appropriate register according to Edit button ID
	 * @param regOut1 - register corresponding to button 1,
	 * @param regOut2 - register corresponding to button 2,
	 * @param buttonId - ID of the edit button that was pressed
	 * */
	private fun getReg (regOut1: Register, regOut2: Register, buttonId: Int): Register {
		val regTmp: Register
		when (buttonId) {
			R.id.out1_edit_btn -> {
				regTmp = regOut1
			}
			R.id.out2_edit_btn -> {
				regTmp = regOut2
			}
			else -> {
				throw IOException("Error: incorrect Edit button ID: $buttonId")
			}
		}
		return regTmp
	}

	/**
	 * Function for reading/writing data
	 * */

	fun startInteraction() {
		// The call stops only when protection is on and no write is pending. A pending write
		// always gets through, even while protection is on.
		if (threadProtectionEnabled.value == true && isWriteEnabled.value != true) {
			Log.d("ARCH LOG", "$CLASSNAME: threadProtection in action")
			return
		} else {
			Log.d("ARCH LOG", "$CLASSNAME: threadProtection was ENABLED")
			threadProtectionEnabled.value = true
		}
		viewModelScope.launch {
			val startTime = System.currentTimeMillis()
			//Write new data based on viewModel and register values:
			if (isWriteEnabled.value == true) {
				isLoading.value = true
				showToast(R.string.mes_writing)
				// If writeData returns false, isWriteEnabled stays true. The next startInteraction
				// then tries the write again and passes the guard above.
				if (OutputsReader.writeData()) {
					isWriteEnabled.value = false
					// Clearing this after a successful write makes the next non-write call read
					// from the device again.
					wasReadOnce.value = false
					threadProtectionEnabled.value = false
					showToast(R.string.mes_finished)
				}
				threadProtectionEnabled.value = false
			}
			else {
				// After one successful read, later calls skip the device until a write clears
				// wasReadOnce.
				if (wasReadOnce.value == true) {
					isLoading.value = false
					return@launch
				}
				showToast(R.string.mes_reading)
				isLoading.value = true
				// If readData returns false, wasReadOnce stays false, so the next call reads
				// again.
				if (OutputsReader.readData()) {
					isLoading.value = true
					wasReadOnce.value = true
					threadProtectionEnabled.value = false
					showToast(R.string.mes_finished)
				}
			}
			// The timing covers only the write or read path. The early return@launch above skips
			// this block.
			val endTime = System.currentTimeMillis()
			val readingTime = endTime - startTime
			threadProtectionEnabled.value = false
			isLoading.value = false
			Log.d("ARCH LOG", "$CLASSNAME: threadProtectionEnabled Disabled")
			Log.d("myTag", "$CLASSNAME: Finished! Reading time1 is: $readingTime msec")
		}.invokeOnCompletion { threadProtectionEnabled.value = false }
	}
}
