/*
 * Builds one fixed set of Register objects for device identity, state, calibration coefficients,
 * flow ranges and cutoffs, and groups them for the Manageable views. Every register is created
 * once with the old-version addresses. setRegsForOldDev and setRegsForNewDev later rewrite address
 * and type in place on those same objects, so the groups built in init never need rebuilding. Each
 * register carries a converter lambda that turns its raw string value into display text. The
 * non-default converters send a raw "-1" to the init_value_string text. Declaration order matters:
 * constants and converters sit above the registers that read them during construction.
 */
package ru.dorrotec.monitorvzljot2.models

import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.modbus.DataType
import ru.dorrotec.monitorvzljot2.modbus.INIT_VALUE
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.modbus.Type
import ru.dorrotec.monitorvzljot2.roundValue
import ru.dorrotec.monitorvzljot2.ui.about_device.AboutConverter

/**
 * Display names kept at file level so other code can use them; getString runs once, when these
 * top-level properties are first initialized, so the resolved text stays fixed afterwards.
 */
val DEV_VER_NAME = getString(R.string.name_dev_version)
val DEV_NUMB_NAME = getString(R.string.name_ser_number)
val DIAMETER_NAME = getString(R.string.name_diameter)
val MODE_NAME = getString(R.string.name_mode)
val FCS_NAME = getString(R.string.name_fcs)
val DCS_NAME = getString(R.string.name_dcs)
val K0_PLUS_NAME = getString(R.string.name_k0_plus)
val P0_PLUS_NAME = getString(R.string.name_p0_plus)
val K0_MINUS_NAME = getString(R.string.name_k0_minus)
val P0_MINUS_NAME = getString(R.string.name_p0_minus)
val K1_PLUS_NAME = getString(R.string.name_k1_plus)
val P1_PLUS_NAME = getString(R.string.name_p1_plus)
val K1_MINUS_NAME = getString(R.string.name_k1_minus)
val P1_MINUS_NAME = getString(R.string.name_p1_minus)
val K2_PLUS_NAME = getString(R.string.name_k2_plus)
val P2_PLUS_NAME = getString(R.string.name_p2_plus)
val K2_MINUS_NAME = getString(R.string.name_k2_minus)
val P2_MINUS_NAME = getString(R.string.name_p2_minus)
val KP1_NAME = getString(R.string.name_kp1)
val KP2_NAME = getString(R.string.name_kp2)

class RegAbout : Manageable {

    // Groups of related registers, assigned in init and reused by reference in all three
    // Manageable lists.
    val devInfoList: List<Register>
    val devStateList: List<Register>
    val k0p0List: List<Register>
    val k1p1List: List<Register>
    val k2p2List: List<Register>
    val kpList: List<Register>
    val rangeList: List<Register>
    val cutoffList: List<Register>
    override val regsToDownload: List<List<Register>>
    override val allRegs: List<List<Register>>
    override val regsToExport: List<List<Register>>

    //* * *  Свойства для работы с прибором старых версий  * * *
    private val ADDR_MODE = 300008
    // Old-version addresses, like ADDR_MODE above, are plain vals read by the register
    // initializers below. They must stay above those registers, because a val declared later would
    // still be 0 when a register read it.
    private val ADDR_FCS = 316395
    private val ADDR_DCS = 316396

    // The FLOAT coefficient addresses step by 2 (449155, 449157, ...), while the UNSIGNED_INT
    // flow-range addresses below step by 1.
    private val ADDR_K0_PLUS = 449155
    private val ADDR_P0_PLUS = 449157
    private val ADDR_K0_MINUS = 449159
    private val ADDR_P0_MINUS = 449161

    private val ADDR_K1_PLUS = 449163
    private val ADDR_P1_PLUS = 449165
    private val ADDR_K1_MINUS = 449167
    private val ADDR_P1_MINUS = 449169

    private val ADDR_K2_PLUS = 449171
    private val ADDR_P2_PLUS = 449173
    private val ADDR_K2_MINUS = 449175
    private val ADDR_P2_MINUS = 449177

    private val ADDR_KP1 = 449199
    private val ADDR_KP2 = 449201

    // Six flow-range thresholds at consecutive addresses 416390 to 416395, in the same order as
    // rangeList.
    private val ADDR_FLOW_LOW_LOW = 416390
    private val ADDR_FLOW_LOW_HIGH = 416391
    private val ADDR_FLOW_MIDDLE_LOW = 416392
    private val ADDR_FLOW_MIDDLE_HIGH = 416393
    private val ADDR_FLOW_HIGH_LOW = 416394
    private val ADDR_FLOW_HIGH_HIGH = 416395

    // The high cutoff at 400004 comes before the low one at 400005, the same order as cutoffList.
    private val ADDR_CUTOFF_HIGH = 400004
    private val ADDR_CUTOFF_LOW = 400005

    //* * *  Свойства для работы с прибором новых версий  * * *
    private var ADDR_DEV_VER_NEW = 0
    // These are the addresses that setRegsForNewDev swaps in. Range and cutoff registers have no
    // _NEW counterpart here.
    private var ADDR_DEV_NUMBER_NEW = 0
    private var ADDR_DIAMETER_NEW = 0

    private var ADDR_FCS_NEW = 0
    private var ADDR_DCS_NEW = 0

    private var ADDR_K0_PLUS_NEW = 0
    private var ADDR_P0_PLUS_NEW = 0
    private var ADDR_K0_MINUS_NEW = 0
    private var ADDR_P0_MINUS_NEW = 0

    private var ADDR_K1_PLUS_NEW = 0
    private var ADDR_P1_PLUS_NEW = 0
    private var ADDR_K1_MINUS_NEW = 0
    private var ADDR_P1_MINUS_NEW = 0

    private var ADDR_KP1_NEW = 0
    private var ADDR_K2_PLUS_NEW = 0
    private var ADDR_P2_PLUS_NEW = 0
    private var ADDR_K2_MINUS_NEW = 0
    private var ADDR_P2_MINUS_NEW = 0

    private var ADDR_KP2_NEW = 0

    private var ADDR_MODE_NEW = 0

    // The identity registers are built with these addresses and setRegsForOldDev restores them.
    // The old-version table above has no identity addresses of its own.
    private var ADDR_DEV_VER = 0
    private var ADDR_DEV_NUMBER = 0
    private var ADDR_DIAMETER = 0

    //* * *  Названия диапазонов и отсечек
    private val FLOW_LOW_LOW_NAME = getString(R.string.name_range_low_l)
    // Unlike the top-level names, these are private to each instance and are resolved each time a
    // RegAbout is created.
    private val FLOW_LOW_HIGH_NAME = getString(R.string.name_range_low_h)
    private val FLOW_MIDDLE_LOW_NAME = getString(R.string.name_range_mid_l)
    private val FLOW_MIDDLE_HIGH_NAME = getString(R.string.name_range_mid_h)
    private val FLOW_HIGH_LOW_NAME = getString(R.string.name_range_high_l)
    private val FLOW_HIGH_HIGH_NAME = getString(R.string.name_range_high_h)

    private val CUTOFF_HIGH_NAME = getString(R.string.name_cutoff_high)
    private val CUTOFF_LOW_NAME = getString(R.string.name_cutoff_low)

    //* * *  Конвертеры  * * *
    private val convertMode: (value: String) -> String = {
        if (it == "-1") getString(R.string.init_value_string)
        else
            AboutConverter.getMode(it)
    }

    // Used by regFcs and regDcs. A raw "-1" gives the init_value_string text; any other value is
    // passed to stringDecToStringHex.
    private val convertCS: (value: String) -> String = {
        if (it == "-1") getString(R.string.init_value_string)
        else AboutConverter.stringDecToStringHex(it)
    }

    // The range and cutoff converters both call formatToPercent and differ only in the factor:
    // 0.01 for the six range registers, 0.1 for the two cutoff registers.
    private val convertFlow: (value: String) -> String = {
        if (it == "-1") getString(R.string.init_value_string)
        else AboutConverter.formatToPercent(it, 0.01) // * 10^-2
    }

    private val convertCuttOff: (value: String) -> String = {
        if (it == "-1") getString(R.string.init_value_string)
        else AboutConverter.formatToPercent(it, 0.1) // * 10^-1
    }

    //* * *  Регистры "по умолчанию"  * * *
    val regDevVer = Register(
            DEV_VER_NAME,
            Type.NDEF,
            DataType.UNSIGNED_CHAR,
            ADDR_DEV_VER,
            INIT_VALUE,
            convertInitValue
    )
    // The identity registers start as Type.NDEF at the ADDR_DEV_* addresses. Both setter methods
    // keep them NDEF and change only the address.
    val regDevNumb = Register(
            DEV_NUMB_NAME,
            Type.NDEF,
            DataType.UNSIGNED_INT,
            ADDR_DEV_NUMBER,
            INIT_VALUE,
            convertInitValue
    )
    val regDiameter = Register(
            DIAMETER_NAME,
            Type.NDEF,
            DataType.UNSIGNED_INT,
            ADDR_DIAMETER,
            INIT_VALUE,
            convertInitValue
    )

    // The state registers start as Type.INPUT at the old addresses, which matches
    // setRegsForOldDev. setRegsForNewDev moves them to NDEF.
    val regMode = Register(
            MODE_NAME,
            Type.INPUT,
            DataType.UNSIGNED_CHAR,
            ADDR_MODE,
            INIT_VALUE,
            convertMode
    )
    val regFcs = Register(
            FCS_NAME,
            Type.INPUT,
            DataType.UNSIGNED_INT,
            ADDR_FCS,
            INIT_VALUE,
            convertCS
    )
    val regDcs = Register(
            DCS_NAME,
            Type.INPUT,
            DataType.UNSIGNED_INT,
            ADDR_DCS,
            INIT_VALUE,
            convertCS
    )

    // The coefficient registers are FLOAT holding registers that display through convertInitValue.
    // The exceptions are regKp1 and regKp2, which round through convertKp.
    val regK0plus = Register(
            K0_PLUS_NAME,
            Type.HOLDING,
            DataType.FLOAT,
            ADDR_K0_PLUS,
            INIT_VALUE,
            convertInitValue
    )
    val regP0plus = Register(
            P0_PLUS_NAME,
            Type.HOLDING,
            DataType.FLOAT,
            ADDR_P0_PLUS,
            INIT_VALUE,
            convertInitValue
    )
    val regK0minus = Register(
            K0_MINUS_NAME,
            Type.HOLDING,
            DataType.FLOAT,
            ADDR_K0_MINUS,
            INIT_VALUE,
            convertInitValue
    )
    val regP0minus = Register(
            P0_MINUS_NAME,
            Type.HOLDING,
            DataType.FLOAT,
            ADDR_P0_MINUS,
            INIT_VALUE,
            convertInitValue
    )

    val regK1plus = Register(
            K1_PLUS_NAME,
            Type.HOLDING,
            DataType.FLOAT,
            ADDR_K1_PLUS,
            INIT_VALUE,
            convertInitValue
    )
    val regP1plus =
            Register(P1_PLUS_NAME, Type.HOLDING, DataType.FLOAT, ADDR_P1_PLUS, INIT_VALUE, convertInitValue)
    val regK1minus = Register(
            K1_MINUS_NAME,
            Type.HOLDING,
            DataType.FLOAT,
            ADDR_K1_MINUS,
            INIT_VALUE,
            convertInitValue
    )
    val regP1minus = Register(
            P1_MINUS_NAME,
            Type.HOLDING,
            DataType.FLOAT,
            ADDR_P1_MINUS,
            INIT_VALUE,
            convertInitValue
    )

    val regK2plus = Register(
            K2_PLUS_NAME,
            Type.HOLDING,
            DataType.FLOAT,
            ADDR_K2_PLUS,
            INIT_VALUE,
            convertInitValue
    )
    val regP2plus =
            Register(P2_PLUS_NAME, Type.HOLDING, DataType.FLOAT, ADDR_P2_PLUS, INIT_VALUE, convertInitValue)
    val regK2minus = Register(
            K2_MINUS_NAME,
            Type.HOLDING,
            DataType.FLOAT,
            ADDR_K2_MINUS,
            INIT_VALUE,
            convertInitValue
    )
    val regP2minus = Register(
            P2_MINUS_NAME,
            Type.HOLDING,
            DataType.FLOAT,
            ADDR_P2_MINUS,
            INIT_VALUE,
            convertInitValue
    )

    // convertKp belongs to the companion object, so it already exists while this instance's
    // properties are still being initialized.
    val regKp1 = Register(
            KP1_NAME,
            Type.HOLDING,
            DataType.FLOAT,
            ADDR_KP1,
            INIT_VALUE,
            convertKp
    )
    val regKp2 = Register(
            KP2_NAME,
            Type.HOLDING,
            DataType.FLOAT,
            ADDR_KP2,
            INIT_VALUE,
            convertKp
    )

    // Neither setter method touches the range registers, so they keep these addresses and
    // Type.HOLDING whichever layout is chosen.
    val regFlowLowLow = Register(
            FLOW_LOW_LOW_NAME,
            Type.HOLDING,
            DataType.UNSIGNED_INT,
            ADDR_FLOW_LOW_LOW,
            INIT_VALUE,
            convertFlow
    )
    val regFlowLowHigh = Register(
            FLOW_LOW_HIGH_NAME,
            Type.HOLDING,
            DataType.UNSIGNED_INT,
            ADDR_FLOW_LOW_HIGH,
            INIT_VALUE,
            convertFlow
    )
    val regFlowMidLow = Register(
            FLOW_MIDDLE_LOW_NAME,
            Type.HOLDING,
            DataType.UNSIGNED_INT,
            ADDR_FLOW_MIDDLE_LOW,
            INIT_VALUE,
            convertFlow
    )
    val regFlowMidHigh = Register(
            FLOW_MIDDLE_HIGH_NAME,
            Type.HOLDING,
            DataType.UNSIGNED_INT,
            ADDR_FLOW_MIDDLE_HIGH,
            INIT_VALUE,
            convertFlow
    )
    val regFlowHighLow = Register(
            FLOW_HIGH_LOW_NAME,
            Type.HOLDING,
            DataType.UNSIGNED_INT,
            ADDR_FLOW_HIGH_LOW,
            INIT_VALUE,
            convertFlow
    )
    val regFlowHighHigh = Register(
            FLOW_HIGH_HIGH_NAME,
            Type.HOLDING,
            DataType.UNSIGNED_INT,
            ADDR_FLOW_HIGH_HIGH,
            INIT_VALUE,
            convertFlow
    )

    // The cutoffs are UNSIGNED_CHAR, unlike the UNSIGNED_INT ranges. Like the ranges, the setter
    // methods never re-address them.
    val regCutOffHigh = Register(
            CUTOFF_HIGH_NAME,
            Type.HOLDING,
            DataType.UNSIGNED_CHAR,
            ADDR_CUTOFF_HIGH,
            INIT_VALUE,
            convertCuttOff
    )
    val regCutOffLow = Register(
            CUTOFF_LOW_NAME,
            Type.HOLDING,
            DataType.UNSIGNED_CHAR,
            ADDR_CUTOFF_LOW,
            INIT_VALUE,
            convertCuttOff
    )

    // Kotlin runs property initializers and init blocks in source order. The registers must exist
    // before they are grouped, so this block stays below all of them.
    init {
        devInfoList = listOf(regDevVer, regDevNumb, regDiameter)
        devStateList = listOf(regMode, regFcs, regDcs)
        k0p0List = listOf(regK0plus, regP0plus, regK0minus, regP0minus)
        k1p1List = listOf(regK1plus, regP1plus, regK1minus, regP1minus)
        k2p2List = listOf(regK2plus, regP2plus, regK2minus, regP2minus)
        kpList = listOf(regKp1, regKp2)
        rangeList = listOf(
                regFlowLowLow,
                regFlowLowHigh,
                regFlowMidLow,
                regFlowMidHigh,
                regFlowHighLow,
                regFlowHighHigh
        )
        cutoffList = listOf(regCutOffHigh, regCutOffLow)
        // The three Manageable views are currently identical: eight groups in the same order,
        // sharing the same inner list objects. A register changed by a setter therefore shows in
        // every view, but reordering one outer list changes only that view.
        regsToDownload = listOf(
                devInfoList,
                devStateList,
                k0p0List,
                k1p1List,
                k2p2List,
                kpList,
                rangeList,
                cutoffList
        )
        regsToExport = listOf(
                devInfoList,
                devStateList,
                k0p0List,
                k1p1List,
                k2p2List,
                kpList,
                rangeList,
                cutoffList
        )
        allRegs = listOf(
                devInfoList,
                devStateList,
                k0p0List,
                k1p1List,
                k2p2List,
                kpList,
                rangeList,
                cutoffList
        )
    }

    // Restores the old-version layout on the shared register objects. Identity registers stay NDEF
    // at ADDR_DEV_*, state registers become INPUT and coefficients become HOLDING, matching how
    // they were constructed. Changes are made in place, so every group list sees them at once.
    // Range and cutoff registers are left as they are.
    fun setRegsForOldDev() {
        regDevVer.address = ADDR_DEV_VER
        regDevVer.type = Type.NDEF
        regDevNumb.address = ADDR_DEV_NUMBER
        regDevNumb.type = Type.NDEF
        regDiameter.address = ADDR_DIAMETER
        regDiameter.type = Type.NDEF

        regMode.address = ADDR_MODE
        regMode.type = Type.INPUT
        regFcs.address = ADDR_FCS
        regFcs.type = Type.INPUT
        regDcs.address = ADDR_DCS
        regDcs.type = Type.INPUT

        regK0plus.address = ADDR_K0_PLUS
        regK0plus.type = Type.HOLDING
        regP0plus.address = ADDR_P0_PLUS
        regP0plus.type = Type.HOLDING
        regK0minus.address = ADDR_K0_MINUS
        regK0minus.type = Type.HOLDING
        regP0minus.address = ADDR_P0_MINUS
        regP0minus.type = Type.HOLDING

        regK1plus.address = ADDR_K1_PLUS
        regK1plus.type = Type.HOLDING
        regP1plus.address = ADDR_P1_PLUS
        regP1plus.type = Type.HOLDING
        regK1minus.address = ADDR_K1_MINUS
        regK1minus.type = Type.HOLDING
        regP1minus.address = ADDR_P1_MINUS
        regP1minus.type = Type.HOLDING

        regK2plus.address = ADDR_K2_PLUS
        regK2plus.type = Type.HOLDING
        regP2plus.address = ADDR_P2_PLUS
        regP2plus.type = Type.HOLDING
        regK2minus.address = ADDR_K2_MINUS
        regK2minus.type = Type.HOLDING
        regP2minus.address = ADDR_P2_MINUS
        regP2minus.type = Type.HOLDING

        regKp1.address = ADDR_KP1
        regKp1.type = Type.HOLDING
        regKp2.address = ADDR_KP2
        regKp2.type = Type.HOLDING
    }

    // Moves the same registers to the _NEW addresses and marks every one of them Type.NDEF,
    // including the state and coefficient registers that were INPUT or HOLDING. Each setter
    // overwrites both address and type of every register it touches, so whichever setter ran last
    // decides the layout.
    fun setRegsForNewDev() {
        regDevVer.address = ADDR_DEV_VER_NEW
        regDevVer.type = Type.NDEF
        regDevNumb.address = ADDR_DEV_NUMBER_NEW
        regDevNumb.type = Type.NDEF
        regDiameter.address = ADDR_DIAMETER_NEW
        regDiameter.type = Type.NDEF

        regMode.address = ADDR_MODE_NEW
        regMode.type = Type.NDEF
        regFcs.address = ADDR_FCS_NEW
        regFcs.type = Type.NDEF
        regDcs.address = ADDR_DCS_NEW
        regDcs.type = Type.NDEF

        regK0plus.address = ADDR_K0_PLUS_NEW
        regK0plus.type = Type.NDEF
        regP0plus.address = ADDR_P0_PLUS_NEW
        regP0plus.type = Type.NDEF
        regK0minus.address = ADDR_K0_MINUS_NEW
        regK0minus.type = Type.NDEF
        regP0minus.address = ADDR_P0_MINUS_NEW
        regP0minus.type = Type.NDEF

        regK1plus.address = ADDR_K1_PLUS_NEW
        regK1plus.type = Type.NDEF
        regP1plus.address = ADDR_P1_PLUS_NEW
        regP1plus.type = Type.NDEF
        regK1minus.address = ADDR_K1_MINUS_NEW
        regK1minus.type = Type.NDEF
        regP1minus.address = ADDR_P1_MINUS_NEW
        regP1minus.type = Type.NDEF

        regK2plus.address = ADDR_K2_PLUS_NEW
        regK2plus.type = Type.NDEF
        regP2plus.address = ADDR_P2_PLUS_NEW
        regP2plus.type = Type.NDEF
        regK2minus.address = ADDR_K2_MINUS_NEW
        regK2minus.type = Type.NDEF
        regP2minus.address = ADDR_P2_MINUS_NEW
        regP2minus.type = Type.NDEF

        regKp1.address = ADDR_KP1_NEW
        regKp1.type = Type.NDEF
        regKp2.address = ADDR_KP2_NEW
        regKp2.type = Type.NDEF
    }

    companion object {
        /**
         * KP_FORMAT is a standard format pattern with three digits after the decimal point, and
         * convertKp passes it to roundValue for any value other than "-1". Because it lives in the
         * companion, convertKp is shared by all instances and can be used without one.
         */
        private val KP_FORMAT = "%.3f"
        val convertKp: (value: String) -> String = {
            if (it == "-1") getString(R.string.init_value_string)
            else roundValue(it, KP_FORMAT)
        }
    }
}
