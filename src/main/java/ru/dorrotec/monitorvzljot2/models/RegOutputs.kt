/*
 * Declares the register map for two device outputs. Each Register carries a name from string
 * resources, a Modbus table type, a data type and an address, plus lambdas that turn raw values
 * into display text and display text back into edit values. The registers are grouped into lists,
 * and the three Manageable lists choose which groups are downloaded, exported or handled as a
 * whole. Converting an output's link register also decodes that output's type from its type/level
 * register, updates the shared visibility state and refreshes the address-less type register.
 */
package ru.dorrotec.monitorvzljot2.models

import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.output1Visibility
import ru.dorrotec.monitorvzljot2.output2Visibility
import ru.dorrotec.monitorvzljot2.modbus.DataType
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.modbus.Type
import ru.dorrotec.monitorvzljot2.ui.outputs.OutputConverter

/**
 * Implements Manageable through the three list properties at the end of the class; every other
 * member feeds those lists.
 */
class RegOutputs : Manageable {

    private val TYPE_LEVEL1_NAME = getString(R.string.name_out1_type_level)
    private val LINK_OUT1_NAME = getString(R.string.name_out1_link)

    private val TYPE_LEVEL2_NAME = getString(R.string.name_out2_type_level)
    private val LINK_OUT2_NAME = getString(R.string.name_out2_link)

    private val PULSE_DUR_OUT1_NAME = getString(R.string.name_out1_pulse_dur)
    private val F_MAX_OUT1_NAME = getString(R.string.name_out1_f_max)
    /**
     * The reserve names are plain literals rather than string resources; their PLACEHOLDER
     * registers fill gaps in the characteristic group's address run.
     */
    private val RES_1_NAME = "res_1_name"

    private val PULSE_DUR_OUT2_NAME = getString(R.string.name_out2_pulse_dur)
    private val F_MAX_OUT2_NAME = getString(R.string.name_out2_f_max)
    private val RES_2_NAME = "res_2_name"

    private val F_TEST_OUT1_NAME = getString(R.string.name_out1_f_test)
    private val F_TEST_OUT2_NAME = getString(R.string.name_out2_f_test)
    private val TEST_MODE_NAME = getString(R.string.name_test_mode)

    private val F_CUR_OUT1_NAME = getString(R.string.name_out1_f_cur)
    private val F_CUR_OUT2_NAME = getString(R.string.name_out2_f_cur)

    private val KP1_NAME_OUT = getString(R.string.name_kp1_out)
    private val KP2_NAME_OUT = getString(R.string.name_kp2_out)

    private val TYPE_1_NAME = getString(R.string.name_out1_type)
    private val TYPE_2_NAME = getString(R.string.name_out2_type)
    private val LEVEL_1_NAME = getString(R.string.name_out1_level)
    private val LEVEL_2_NAME = getString(R.string.name_out2_level)

    /**
     * The numbering follows the Modbus 4xxxxx form for holding registers and 3xxxxx for input
     * registers, matching each register's Type below; 400022 to 400025 form one contiguous block.
     */
    private val ADDR_TYPE_OUT1 = 400022
    private val ADDR_LINK_OUT1 = 400023
    private val ADDR_TYPE_OUT2 = 400024
    private val ADDR_LINK_OUT2 = 400025

    private val ADDR_PULSE_DUR_OUT1 = 416401
    private val ADDR_F_MAX_OUT1 = 416402
    private val ADDR_OUT_RES_1 = 416403

    private val ADDR_PULSE_DUR_OUT2 = 416404
    private val ADDR_F_MAX_OUT2 = 416405
    private val ADDR_OUT_RES_2 = 416406

    private val ADDR_F_TEST_OUT1 = 416407
    private val ADDR_F_TEST_OUT2 = 416408
    private val ADDR_TEST_MODE = 400034

    /**
     * Current-frequency and Kp addresses step by two, one entry per FLOAT register.
     */
    private val ADDR_F_CUR_OUT1 = 349171
    private val ADDR_F_CUR_OUT2 = 349173

    private val ADDR_KP1_OUT = 449199
    private val ADDR_KP2_OUT = 449201


    /**
     * The string "-1" is shown as the init_value_string resource instead of being converted, and
     * other values go to OutputConverter; the display converters below repeat this check, but the
     * edit converters do not.
     */
    private val convertType: (String) -> String = { value ->
        if (value == "-1") getString(R.string.init_value_string)
        else OutputConverter.getTypeAsString(value)
    }
    /**
     * Reverse direction: turns the chosen display text back into a numeric id string for editing.
     */
    private val convertToTypeId: (String) -> String = { value ->
        OutputConverter.getOutputTypeId(value).toString()
    }

    private val convertActiveLevel: (String) -> String = { value ->
        if (value == "-1") getString(R.string.init_value_string)
        else OutputConverter.getActLevelAsString(value)
    }
    private val convertToActLevelId: (String) -> String = { value ->
        OutputConverter.getActLevelId(value).toString()
    }

    private val convertFtestDispl: (String) -> String = { value ->
        if (value == "-1") getString(R.string.init_value_string)
        else OutputConverter.getFtestDispl(value)
    }
    private val convertFtest: (String) -> String = { value ->
        OutputConverter.getFtest(value)
    }

    private val convertFtestModeDispl: (String) -> String = { value ->
        if (value == "-1") getString(R.string.init_value_string)
        else OutputConverter.getFtestModeDispl(value)
    }
    private val convertFtestMode: (String) -> String = { value ->
        OutputConverter.getFtestMode(value).toString()
    }

    /**
     * Reads regTypeLevel1 when it is called, not when it is created, so the later declaration of
     * that property does not matter once construction is done. regTypeLevel1.value must parse as
     * an Int, or toInt throws NumberFormatException.
     */
    private val convertLinkOut1: (String) -> String = { value ->
        if (value == "-1") getString(R.string.init_value_string)
        else {
            // the two low bits of the type/level register hold the output type
            val out1Type = regTypeLevel1.value.toInt() and 0x03
            // Example: a type/level value of 6 (binary 110) masks to 2, which is published to
            // output1Visibility and stored in regType1 as "2" before the link text is built.
            output1Visibility.value = out1Type
            regType1.value = out1Type.toString()
            // getLinkString receives regType1, so the link text depends on the type that was just
            // stored.
            OutputConverter.getLinkString(value, regType1)
        }
    }
    private val convertLinkOut2: (String) -> String = { value ->
        if (value == "-1") getString(R.string.init_value_string)
        else {
            // Same decoding as for output 1, but it writes output2Visibility and regType2.
            val out2Type = regTypeLevel2.value.toInt() and 0x03
            output2Visibility.value = out2Type
            regType2.value = out2Type.toString()
            OutputConverter.getLinkString(value, regType2)
        }
    }
    private val convertToLinkOutId: (String) -> String = { value ->
        OutputConverter.getLinkId(value).toString()
    }


    /**
     * One byte holds both the type (low two bits) and the level for output 1; it is listed before
     * regLinkOut1 in typeOutList.
     */
    val regTypeLevel1 = Register(
        name = TYPE_LEVEL1_NAME,
        type = Type.HOLDING,
        dataType = DataType.UNSIGNED_CHAR,
        address = ADDR_TYPE_OUT1,
        valToDisplValLb = convertInitValue
    )
    val regTypeLevel2 = Register(
        name = TYPE_LEVEL2_NAME,
        type = Type.HOLDING,
        dataType = DataType.UNSIGNED_CHAR,
        address = ADDR_TYPE_OUT2,
        valToDisplValLb = convertInitValue
    )

    val regPulseDurOut1 = Register(
        name = PULSE_DUR_OUT1_NAME,
        type = Type.HOLDING,
        dataType = DataType.UNSIGNED_INT,
        address = ADDR_PULSE_DUR_OUT1,
        valToDisplValLb = convertInitValue
    )
    val regFmaxOut1 = Register(
        name = F_MAX_OUT1_NAME,
        type = Type.HOLDING,
        dataType = DataType.UNSIGNED_INT,
        address = ADDR_F_MAX_OUT1,
        valToDisplValLb = convertInitValue
    )
    /**
     * PLACEHOLDER keeps 416403 occupied so that 416401 to 416408 form an unbroken run in
     * regCharactList.
     */
    private val regReserve1 = Register(
        name = RES_1_NAME,
        type = Type.PLACEHOLDER,
        dataType = DataType.UNSIGNED_INT,
        address = ADDR_OUT_RES_1,
        valToDisplValLb = convertInitValue
    )

    val regPulseDurOut2 = Register(
        name = PULSE_DUR_OUT2_NAME,
        type = Type.HOLDING,
        dataType = DataType.UNSIGNED_INT,
        address = ADDR_PULSE_DUR_OUT2,
        valToDisplValLb = convertInitValue
    )
    val regFmaxOut2 = Register(
        name = F_MAX_OUT2_NAME,
        type = Type.HOLDING,
        dataType = DataType.UNSIGNED_INT,
        address = ADDR_F_MAX_OUT2,
        valToDisplValLb = convertInitValue
    )
    private val regReserve2 = Register(
        name = RES_2_NAME,
        type = Type.PLACEHOLDER,
        dataType = DataType.UNSIGNED_INT,
        address = ADDR_OUT_RES_2,
        valToDisplValLb = convertInitValue
    )

    /**
     * The test frequency registers convert in both directions, display and edit, unlike the plain
     * characteristic registers.
     */
    val regFtestOut1 = Register(
        name = F_TEST_OUT1_NAME,
        type = Type.HOLDING,
        dataType = DataType.UNSIGNED_INT,
        address = ADDR_F_TEST_OUT1,
        valToDisplValLb = convertFtestDispl,
        displValToEditValLb = convertFtest
    )
    val regFtestOut2 = Register(
        name = F_TEST_OUT2_NAME,
        type = Type.HOLDING,
        dataType = DataType.UNSIGNED_INT,
        address = ADDR_F_TEST_OUT2,
        valToDisplValLb = convertFtestDispl,
        displValToEditValLb = convertFtest
    )
    /**
     * Test mode is a single byte at 400034, outside the 4164xx block, so it gets its own
     * one-element group.
     */
    val regFtestState = Register(
        name = TEST_MODE_NAME,
        type = Type.HOLDING,
        dataType = DataType.UNSIGNED_CHAR,
        address = ADDR_TEST_MODE,
        valToDisplValLb = convertFtestModeDispl,
        displValToEditValLb = convertFtestMode
    )

    /**
     * These INPUT-type FLOATs are downloaded, but they are left out of regsToExport.
     */
    val regFcurOut1 = Register(
        name = F_CUR_OUT1_NAME,
        type = Type.INPUT,
        dataType = DataType.FLOAT,
        address = ADDR_F_CUR_OUT1,
        valToDisplValLb = convertInitValue
    )
    val regFcurOut2 = Register(
        name = F_CUR_OUT2_NAME,
        type = Type.INPUT,
        dataType = DataType.FLOAT,
        address = ADDR_F_CUR_OUT2,
        valToDisplValLb = convertInitValue
    )

    /**
     * Display conversion is shared with RegAbout through RegAbout.convertKp.
     */
    val regKp1Out = Register(
        name = KP1_NAME_OUT,
        type = Type.HOLDING,
        dataType = DataType.FLOAT,
        address = ADDR_KP1_OUT,
        valToDisplValLb = RegAbout.convertKp
    )
    val regKp2Out = Register(
        name = KP2_NAME_OUT,
        type = Type.HOLDING,
        dataType = DataType.FLOAT,
        address = ADDR_KP2_OUT,
        valToDisplValLb = RegAbout.convertKp
    )

    /**
     * NOT_DEFINED registers have no address and start from regTypeLevel1.value as it is at
     * construction. Later changes to regTypeLevel1 reach regType1 only through convertLinkOut1
     * assigning it.
     */
    val regType1 = Register(
        name = TYPE_1_NAME,
        type = Type.NOT_DEFINED,
        dataType = DataType.UNSIGNED_CHAR,
        value = regTypeLevel1.value,
        valToDisplValLb = convertType,
        displValToEditValLb = convertToTypeId
    )
    val regType2 = Register(
        name = TYPE_2_NAME,
        type = Type.NOT_DEFINED,
        dataType = DataType.UNSIGNED_CHAR,
        value = regTypeLevel2.value,
        valToDisplValLb = convertType,
        displValToEditValLb = convertToTypeId
    )
    /**
     * Uses the same raw source as regType1 but shows it through the active-level converters.
     */
    val regLevel1 = Register(
        name = LEVEL_1_NAME,
        type = Type.NOT_DEFINED,
        dataType = DataType.UNSIGNED_CHAR,
        value = regTypeLevel1.value,
        valToDisplValLb = convertActiveLevel,
        displValToEditValLb = convertToActLevelId
    )

    val regLevel2 = Register(
        name = LEVEL_2_NAME,
        type = Type.NOT_DEFINED,
        dataType = DataType.UNSIGNED_CHAR,
        value = regTypeLevel2.value,
        valToDisplValLb = convertActiveLevel,
        displValToEditValLb = convertToActLevelId
    )

    /**
     * Its display converter also rewrites regType1 and output1Visibility, so displaying the link
     * has side effects beyond producing text.
     */
    val regLinkOut1 = Register(
        name = LINK_OUT1_NAME,
        type = Type.HOLDING,
        dataType = DataType.UNSIGNED_CHAR,
        address = ADDR_LINK_OUT1,
        valToDisplValLb = convertLinkOut1,
        displValToEditValLb = convertToLinkOutId
    )

    val regLinkOut2 = Register(
        name = LINK_OUT2_NAME,
        type = Type.HOLDING,
        dataType = DataType.UNSIGNED_CHAR,
        address = ADDR_LINK_OUT2,
        valToDisplValLb = convertLinkOut2,
        displValToEditValLb = convertToLinkOutId
    )

    /**
     * Order matters: each type/level register comes directly before its own link register, and
     * addresses run 400022 to 400025.
     */
    private val typeOutList = listOf(
        regTypeLevel1,
        regLinkOut1,
        regTypeLevel2,
        regLinkOut2
    )

    /**
     * Eight registers covering 416401 to 416408 in address order, reserves included.
     */
    private val regCharactList = listOf(
        regPulseDurOut1,
        regFmaxOut1,
        regReserve1,
        regPulseDurOut2,
        regFmaxOut2,
        regReserve2,
        regFtestOut1,
        regFtestOut2
    )

    private val listTestMode = listOf(regFtestState)

    private val listCurF = listOf(regFcurOut1, regFcurOut2)

    private val kpOutList = listOf(regKp1Out, regKp2Out)

    /**
     * Derived registers that have no address; they are the only group left out of regsToDownload.
     */
    private val noAddressList = listOf(
        regType1,
        regType2,
        regLevel1,
        regLevel2
    )

    /**
     * The groups read from the device; noAddressList is excluded because its registers have no
     * address.
     */
    override val regsToDownload: List<List<Register>> =
        listOf(typeOutList, regCharactList, listTestMode, listCurF, kpOutList)

    /**
     * Export swaps the raw type/level bytes for their derived type and level registers, drops the
     * current-frequency inputs, and adds the two link registers as a separate group.
     */
    override val regsToExport: List<List<Register>> =
        listOf(noAddressList, regCharactList, listTestMode, kpOutList, listOf(regLinkOut1, regLinkOut2))

    /**
     * Every group, including both the raw type/level registers and the derived ones built from
     * them.
     */
    override val allRegs: List<List<Register>> =
        listOf(typeOutList, regCharactList, listTestMode, listCurF, kpOutList, noAddressList)
}
