package ru.dorrotec.monitorvzljot2.modbus

const val DEFAULT_MODBUS_ADDRESS: Int = -1

const val ERROR_CODE: Int = -2
const val NOT_AVAILABLE: String = "-2"
/**
 * Identity conversion: the display text equals the value.
 */
internal val valToDisplayNoChange: (String) -> (String) = {
    it
}

const val NDEF_ADDRESS = 0

const val INIT_VALUE = "-1"

/**
 * Обновляет поле displayValue на основе значения поля value и логики преобразования valToDisplValLb.
 */
fun Register.updateDisVal() {
    // Call after value changes so that displayValue follows it.
    displayValue = valToDisplValLb(value)
}

/**
 * Обновляет поле editValue на основе значения поля displayEditValue и логики преобразования displValToEditValLb.
 */
fun Register.updateEditDisVal() {
    // Call after displayEditValue changes so that editValue, which writeRegister sends, follows
    // it.
    editValue = displValToEditValLb(displayEditValue)
}
