/*
 * Translates output settings between device register values and localized display strings, in both
 * directions. A combined type-level code keeps the output type in its two low bits and the active
 * level in bit 7. getType and getLevel split that code apart, the AsString methods turn the parts
 * into names, and the Id methods turn selected names back into numbers. mergeTypeAndLevel then
 * rebuilds the code for writing. Reverse lookups log and return -2 for an unknown name, and the
 * type and link lookups return -1 for the empty choice.
 */
package ru.dorrotec.monitorvzljot2.ui.outputs

import android.util.Log
import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.myGetStringArray

object OutputConverter {
    // START states
    fun getType(typeLevelCode: String): String {
        // Keeps only the two low bits, so "130" gives "2". A non-numeric string makes toInt throw
        // NumberFormatException.
        return (typeLevelCode.toInt() and 3).toString()
    }

    // Returns state name in selected language (context)
    fun getTypeAsString(typeId: String): String {
        when (typeId){
            "0" -> return getString(R.string.out_type_off)
            "1" -> return getString(R.string.out_type_logic)
            "2" -> return getString(R.string.out_type_imp)
            "3" -> return getString(R.string.out_type_freq)
        }
        // Reached only for a typeId outside "0".."3". The caller gets the shared error name
        // instead of an exception.
        Log.e ("myTag", "Error! Incorrect out typeId: $typeId")
        return getString(R.string.error_state_name)
    }

    // Returns state id (ex. Off -> 0)
    fun getOutputTypeId (type: String): Int {
        if (type == getString(R.string.out_type_off)) return 0
        if (type == getString(R.string.out_type_logic)) return 1
        if (type == getString(R.string.out_type_imp)) return 2
        if (type == getString(R.string.out_type_freq)) return 3
        // -1 marks the spinner's empty choice, kept separate from -2 for a name that matches
        // nothing.
        if (type == getString(R.string.spin_empty_value)) return -1
        Log.e ("myTag", "Error! Incorrect out type name: $type")
        return -2
    }

    // END states

    // START level
    // Returns level code from type-level code
    fun getLevel(typeLevelCode: String): String {
        // Keeps only bit 7, so the result is "0" or "128" ("130" gives "128"). Those are the two
        // values getActLevelAsString accepts.
        return (typeLevelCode.toInt() and 0x80).toString()
    }

    // Returns level string name
    fun getActLevelAsString(levelId: String) : String {
        return when (levelId.toInt()){
            0x00 -> getString(R.string.act_lev_low)
            0x80 -> getString (R.string.act_lev_high)
            else -> { Log.e ("myTag", "Error! Incorrect active level id: $levelId")
                getString(R.string.error_state_name) }
        }
    }

    // Returns level id (active level as id)
    fun getActLevelId (level: String) : Int {
        // Returns 0 or 1, not 0x80. mergeTypeAndLevel shifts this value into bit 7.
        when (level)
        {
            getString(R.string.act_lev_low) -> return 0
            getString(R.string.act_lev_high) -> return 1
        }
        Log.e ("myTag", "Error! Incorrect active level name: $level")
        return -2
    }
    // END level

    // START links
    fun getLinkString(linkId: String, regType: Register): String
    {
        // The branch is chosen by the output type held in regType, not by linkId. linkId is only
        // looked up in that type's list, and type "0" ignores it.
        return when (regType.value){
            "0" -> getString (R.string.param_not_set)
            "1" -> getLogLink(linkId)
            "2" -> getImpLink(linkId)
            "3" -> getFreqLink(linkId)
            else -> { Log.e ("myTag", "Error! Incorrect linkId: $linkId")
                getString(R.string.error_state_name) }
        }
    }

    /**
     * Logic outputs accept links "0".."5". Any other code maps to the link_incorrect_set string
     * rather than throwing.
     */
    private fun getLogLink (linkCode: String): String {
        return getString (
            when (linkCode){
                "0" -> R.string.link_log_0
                "1" -> R.string.link_log_1
                "2" -> R.string.link_log_2
                "3" -> R.string.link_log_3
                "4" -> R.string.link_log_4
                "5" -> R.string.link_log_5
                else -> R.string.link_incorrect_set
            }
        )
    }

    /**
     * Pulse outputs accept only links "0".."2", like the frequency lookup below.
     */
    private fun getImpLink (linkCode: String): String {
        return getString (
            when (linkCode){
                "0" -> R.string.link_imp_0
                "1" -> R.string.link_imp_1
                "2" -> R.string.link_imp_2
                else -> R.string.link_incorrect_set
            }
        )
    }

    private fun getFreqLink (linkCode: String): String {
        return getString (
            when (linkCode){
                "0" -> R.string.link_freq_0
                "1" -> R.string.link_freq_1
                "2" -> R.string.link_freq_2
                else -> R.string.link_incorrect_set
            }
        )
    }

    fun getLinkId (link: String): Int {
        val arr0 = myGetStringArray(R.array.link_log_arr)

        val arr1 = myGetStringArray(R.array.link_imp_arr)

        val arr2 = myGetStringArray(R.array.link_freq_arr)

        // Entry 0 of each array is the empty choice, and entry n+1 maps to link id n, so a match
        // with arr1[2] returns 1. All three lists share ids 0..2, and ids 3..5 come only from the
        // logic list. Each array needs at least four entries and the logic array seven, or
        // indexing throws.
        if (link == arr0[0] || link == arr1[0] || link == arr2[0]) return -1

        // 0
        if (link == arr0[1] || link == arr1[1] || link == arr2[1]) return 0

        // 1
        if (link == arr0[2] || link == arr1[2] || link == arr2[2]) return 1

        // 2
        if (link == arr0[3] || link == arr1[3] || link == arr2[3]) return 2

        // 3
        if (link == arr0[4]) return 3

        // 4
        if (link == arr0[5]) return 4

        // 5
        if (link == arr0[6]) return 5

        // The name matched no entry in any of the three link arrays.
        Log.e ("myTag", "Error! Incorrect out link name: $link")

        return -2
    }

    // END links

    // START dependencies
    fun getFtestDispl(freq: String): String = (freq.toDouble() / 10).toString()

    /**
     * Inverse of getFtestDispl, which divides by ten: "12" becomes "120". A fractional entry such
     * as "12.5" makes toInt throw.
     */
    fun getFtest(freq: String): String = (freq.toInt() * 10).toString()

    fun getFtestModeDispl(fTestModeId: String): String {
        // Only "0" and "1" are valid mode ids; anything else is logged and shown as the error
        // name.
        if (fTestModeId == "0") return getString(R.string.f_test_mode_off)
        if (fTestModeId == "1") return getString(R.string.f_test_mode_on)
        Log.e ("myTag", "Error! Incorrect fTestModeId: $fTestModeId")
        return getString(R.string.error_state_name)
    }

    /**
     * Inverse of getFtestModeDispl; returns -2 for any other text.
     */
    fun getFtestMode(fTestMode: String): Int {
        if (fTestMode == getString(R.string.f_test_mode_off)) return 0
        if (fTestMode == getString(R.string.f_test_mode_on)) return 1
        Log.e ("myTag", "Error! Incorrect fTestMode name: $fTestMode")
        return -2
    }
    // END dependencies

    // Merges out state type id and active level id to the single state code
    // Ex. type = logic (imp, freq), level = low -> code = single reg value to write to device
    fun mergeTypeAndLevel (typeCode: Int, levelCode: Int) : Int {
        // Type fills the low bits and level moves to bit 7. Type 2 with level 1 gives 2 or 128 =
        // 130, which getType and getLevel split back into "2" and "128".
        return typeCode or (levelCode shl 7)
    }
}
