/*
 * Describes four device settings and how each one's raw string value is shown and written back.
 * Each Register is a HOLDING, UNSIGNED_CHAR register with a resource name, an address and two
 * lambdas: one turns a read value into display text, the other turns a chosen display text into
 * the id string to write. "-1" and, for three of the four settings, "-2" become fixed resource
 * strings before MoreSetConverter is consulted. The same single group of registers is exposed for
 * download, export and the full set.
 */
package ru.dorrotec.monitorvzljot2.models

import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.modbus.DataType
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.modbus.Type
import ru.dorrotec.monitorvzljot2.ui.more_settings.MoreSetConverter

/**
 * Instance properties are initialized in declaration order when the object is built. The names are
 * therefore resolved through getString at that moment, the converters must come before the
 * registers that take them, and the registers must come before moreSetList.
 */
class RegMoreSet: Manageable {
    private val EMPTY_PIPE_DETERM_NAME = getString(R.string.name_empty_pipe_determ)
    private val GROUND_ERR_DETERM_NAME = getString(R.string.name_ground_error_determ)
    private val GROUND_ERR_REACT_NAME = getString(R.string.name_ground_error_reaction)
    private val MAGNET_IMPACT_REACT_NAME = getString(R.string.name_magnet_impact_reaction)

    private val EMPTY_PIPE_DETERM_ADDRESS = 400051
    private val GROUND_ERR_DETERM_ADDRESS = 400057
    private val MAGNET_IMPACT_REACT_ADDRESS = 400061
    private val GROUND_ERR_REACT_ADDRESS = 400065

    //Преобразование числового значения в дисплейное значение
    private val convertEmptyPipeDeterm: (String) -> String = {
        if (it == "-1") {
            getString(R.string.init_value_string)
        } else {
            MoreSetConverter.getEmptyPipeDetermStateDispl(it)
        }
    }
    //Преобразование дисплейного значения в id (значение, которое записывается в регистр)
    private val convertEmptyPipeDetermToId: (String) -> String = {
        MoreSetConverter.getEmptyPipeDetermStateId(it).toString()
    }
    //Преобразование числового значения в дисплейное значение
    private val convertGroundErrDeterm: (String) -> String = {
        when (it) {
            "-1" -> getString(R.string.init_value_string)
            "-2" -> getString(R.string.param_not_available)
            else -> MoreSetConverter.getGroundErrDetermStateDispl(it)
        }
    }
    //Преобразование дисплейного значения в id (значение, которое записывается в регистр)
    private val convertGroundErrDetermToId: (String) -> String = {
        MoreSetConverter.getGroundErrDetermStateId(it).toString()
    }
    //Преобразование числового значения в дисплейное значение
    private val convertGroundErrReact: (String) -> String = {
        when (it) {
            "-1" -> getString(R.string.init_value_string)
            "-2" -> getString(R.string.param_not_available)
            else -> MoreSetConverter.getGroundErrReactDispl(it)
        }
    }
    //Преобразование дисплейного значения в id (значение, которое записывается в регистр)
    private val convertGroundErrReactToId: (String) -> String = {
        MoreSetConverter.getGroundErrReactId(it).toString()
    }
    //Преобразование числового значения в дисплейное значение
    private val convertMagnetReact: (String) -> String = {
        when (it) {
            "-1" -> getString(R.string.init_value_string)
            "-2" -> getString(R.string.param_not_available)
            else -> MoreSetConverter.getMagnetReactDispl(it)
        }
    }
    //Преобразование дисплейного значения в id (значение, которое записывается в регистр)
    private val convertMagnetReactToId: (String) -> String = {
        MoreSetConverter.getMagnetReactId(it).toString()
    }

    /**
     * A read value passes through convertEmptyPipeDeterm for display, and a display text the user
     * picks passes through convertEmptyPipeDetermToId to give the value to write.
     */
    val regEmptyPipeDeterm: Register = Register(
        EMPTY_PIPE_DETERM_NAME,
        Type.HOLDING,
        DataType.UNSIGNED_CHAR,
        EMPTY_PIPE_DETERM_ADDRESS,
        valToDisplValLb = convertEmptyPipeDeterm,
        displValToEditValLb = convertEmptyPipeDetermToId
    )
    val regGroundErrDeterm: Register = Register(
        GROUND_ERR_DETERM_NAME,
        Type.HOLDING,
        DataType.UNSIGNED_CHAR,
        GROUND_ERR_DETERM_ADDRESS,
        valToDisplValLb = convertGroundErrDeterm,
        displValToEditValLb = convertGroundErrDetermToId
        )
    val regGroundErrReact: Register = Register(
        GROUND_ERR_REACT_NAME,
        Type.HOLDING,
        DataType.UNSIGNED_CHAR,
        GROUND_ERR_REACT_ADDRESS,
        valToDisplValLb = convertGroundErrReact,
        displValToEditValLb = convertGroundErrReactToId)
    val regMagnetImpactReact: Register = Register(
        MAGNET_IMPACT_REACT_NAME,
        Type.HOLDING,
        DataType.UNSIGNED_CHAR,
        MAGNET_IMPACT_REACT_ADDRESS,
        valToDisplValLb = convertMagnetReact,
        displValToEditValLb = convertMagnetReactToId
    )

    /**
     * This order sets the order of the single group exposed below.
     */
    private val moreSetList: List<Register> = listOf(
        regEmptyPipeDeterm,
        regGroundErrDeterm,
        regGroundErrReact,
        regMagnetImpactReact
    )

    /**
     * All three Manageable lists hold the same one group, so every register here is downloaded,
     * exported and counted in allRegs.
     */
    override val regsToDownload: List<List<Register>> = listOf(moreSetList)
    override val regsToExport: List<List<Register>> = listOf(moreSetList)
    override val allRegs: List<List<Register>> = listOf(moreSetList)
}
