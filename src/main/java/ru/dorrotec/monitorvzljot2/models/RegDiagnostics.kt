/*
 * Describes the diagnostic registers: empty-pipe codes and threshold, ground-error code and
 * threshold, coil resistances and reference currents. It exposes them as four topic groups through
 * the Manageable views. Each group mixes INPUT readings with HOLDING thresholds or levels, so a
 * group does not imply one register type. Every register displays through convertInitValue, and
 * the three views list the same four groups in the same order.
 */
package ru.dorrotec.monitorvzljot2.models

import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.modbus.DataType
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.modbus.Type

class RegDiagnostics : Manageable {

    // constants - names
    private val EMP_PIPE_REF_CODE_NAME = getString(R.string.name_emp_pipe_ref_code)
    private val EMP_PIPE_CUR_CODE_NAME = getString(R.string.name_emp_pipe_cur_code)
    private val GROUND_ERR_CUR_CODE_NAME = getString(R.string.name_ground_err_cur_code)
    private val REF_RESISTANCE_NAME = getString(R.string.name_ref_coil_resist)
    private val CUR_RESISTANCE_NAME = getString(R.string.name_cur_coil_resist)
    private val REF_REF_CURRENT_NAME = getString(R.string.name_ref_cur_ref_level)
    private val CUR_REF_CURRENT_NAME = getString(R.string.name_ref_cur_cur_level)
    private val EMP_PIPE_THRESHOLD_NAME = getString(R.string.name_emp_pipe_threshold)
    private val GROUND_ERR_THRESHOLD_NAME = getString(R.string.name_ground_err_threshold)

    // constants - addresses
    private val ADDR_EMP_PIPE_REF_CODE = 316392
    private val ADDR_EMP_PIPE_CUR_CODE = 316394
    private val ADDR_EMP_PIPE_THRESHOLD = 400052
    private val ADDR_GROUND_ERR_CUR_CODE = 316405
    private val ADDR_GROUND_ERR_THRESHOLD = 400058
    private val ADDR_REF_RESISTANCE = 349183
    private val ADDR_CUR_RESISTANCE = 349185
    private val ADDR_REF_REF_CURRENT = 449225
    private val ADDR_CUR_REF_CURRENT = 349155

    // reserve register
    private val RESERVE_1_NAME = "res_1"
    /**
     * The reserve address 316393 lies between the two empty-pipe codes. With regRes1 in
     * emptyPipeList, that group covers 316392, 316393 and 316394 without a gap before its
     * threshold at 400052.
     */
    private val ADDR_RESERVE_1 = 316393

    // registers
    val regEmpPipeRefCode = Register(EMP_PIPE_REF_CODE_NAME, Type.INPUT, DataType.SIGNED_INT, ADDR_EMP_PIPE_REF_CODE, valToDisplValLb = convertInitValue)
    /**
     * This entry is marked Type.PLACEHOLDER. Because it is private, other code reaches it only
     * through the group lists.
     */
    private val regRes1 = Register(RESERVE_1_NAME, Type.PLACEHOLDER, DataType.SIGNED_INT, ADDR_RESERVE_1, valToDisplValLb = convertInitValue) // not used
    val regEmpPipeCurCode = Register(EMP_PIPE_CUR_CODE_NAME, Type.INPUT, DataType.SIGNED_INT, ADDR_EMP_PIPE_CUR_CODE, valToDisplValLb = convertInitValue)
    val regEmpPipeThreshold = Register(EMP_PIPE_THRESHOLD_NAME, Type.HOLDING, DataType.UNSIGNED_CHAR, ADDR_EMP_PIPE_THRESHOLD, valToDisplValLb = convertInitValue)
    val regGroundErrCurCode = Register(GROUND_ERR_CUR_CODE_NAME, Type.INPUT, DataType.UNSIGNED_INT, ADDR_GROUND_ERR_CUR_CODE, valToDisplValLb = convertInitValue)
    val regGroundErrThreshold = Register(GROUND_ERR_THRESHOLD_NAME, Type.HOLDING, DataType.UNSIGNED_CHAR, ADDR_GROUND_ERR_THRESHOLD, valToDisplValLb = convertInitValue)
    /**
     * The resistances are FLOAT INPUT values at 349183 and 349185, two addresses apart like the
     * FLOAT coefficients in RegAbout.
     */
    val regRefResistance = Register(REF_RESISTANCE_NAME, Type.INPUT, DataType.FLOAT, ADDR_REF_RESISTANCE, valToDisplValLb = convertInitValue)
    val regCurResistance = Register(CUR_RESISTANCE_NAME, Type.INPUT, DataType.FLOAT, ADDR_CUR_RESISTANCE, valToDisplValLb = convertInitValue)
    /**
     * regRefRefCurrent is a HOLDING FLOAT at 449225, while its partner regCurRefCurrent is INPUT
     * at 349155; refCurrentList keeps the two together regardless.
     */
    val regRefRefCurrent = Register(REF_REF_CURRENT_NAME, Type.HOLDING, DataType.FLOAT, ADDR_REF_REF_CURRENT, valToDisplValLb = convertInitValue)
    val regCurRefCurrent = Register(CUR_REF_CURRENT_NAME, Type.INPUT, DataType.FLOAT, ADDR_CUR_REF_CURRENT, valToDisplValLb = convertInitValue)

    /**
     * Order within each group follows these list literals. The lists must come after the
     * registers, because Kotlin initializes properties from top to bottom.
     */
    private val emptyPipeList = listOf(
        regEmpPipeRefCode,
        regRes1, // not used
        regEmpPipeCurCode,
        regEmpPipeThreshold
    )

    private val groundErrList = listOf(
        regGroundErrCurCode,
        regGroundErrThreshold
    )

    private val resistanceList = listOf(
        regRefResistance,
        regCurResistance
    )

    private val refCurrentList = listOf(
        regRefRefCurrent,
        regCurRefCurrent
    )

    /**
     * regsToDownload, regsToExport and allRegs each build their own outer list but share the same
     * four inner lists.
     */
    override val regsToDownload =
        listOf(
            emptyPipeList,
            groundErrList,
            resistanceList,
            refCurrentList
        )

    override val regsToExport =
        listOf(
            emptyPipeList,
            groundErrList,
            resistanceList,
            refCurrentList
        )

    override val allRegs =
        listOf(
            emptyPipeList,
            groundErrList,
            resistanceList,
            refCurrentList
        )
}
