/*
 * Describes one register: its raw value and edit value, the lambdas that turn them into display
 * strings, and an observable status.
 */
package ru.dorrotec.monitorvzljot2.modbus

import androidx.lifecycle.MutableLiveData

/**
 * The display strings are derived only once, at construction, so later changes to value or
 * editValue leave them unchanged.
 */
data class Register(
        val name: String,
        var type: Type = Type.NOT_DEFINED,
        val dataType: DataType,
        var address: Int = -1,
        var value: String = "-1",
        var valToDisplValLb: (String) -> String = valToDisplayNoChange,
        var displayValue: String = valToDisplValLb(value),
        var editValue: String = "-1",
        var displValToEditValLb: (String) -> String = valToDisplayNoChange,
        var displayEditValue: String = displValToEditValLb(editValue),
        var status: MutableLiveData<RegStatus> = MutableLiveData(RegStatus.OFFLINE)
)
