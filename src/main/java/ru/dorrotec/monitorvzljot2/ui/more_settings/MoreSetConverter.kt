/*
 * Converts the coded settings values for empty-pipe detection, ground-error detection,
 * ground-error reaction and magnet-impact reaction into display text and back. Each *Displ method
 * takes the code as a string ("0", "1", …) and returns the matching string resource. Each *Id
 * method does the reverse: it compares the text against the same resources and returns the integer
 * code. Each pair must list the same codes against the same resources so that a value survives the
 * round trip. Unrecognised input is logged under "myTag" and gets error_state_name or -2.
 */
package ru.dorrotec.monitorvzljot2.ui.more_settings

import android.util.Log
import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.getString

object MoreSetConverter {

    fun getEmptyPipeDetermStateDispl(stateId: String): String {
        // The code arrives as text, so "1" matches but "01" or " 1" falls through to the error
        // branch.
        return when (stateId) {
            "0" -> getString(R.string.empty_pipe_determ_off)
            "1" -> getString(R.string.empty_pipe_determ_on)
            else -> {
                Log.e("myTag", "Error! Incorrect PipeDetermState ID: $stateId")
                // The caller gets the error label rather than an exception, so a bad code still
                // shows up on screen.
                getString(R.string.error_state_name)
            }
        }
    }

    fun getEmptyPipeDetermStateId(state: String): Int {
        // The branch conditions are getString calls evaluated on each call and compared with
        // equals, so the input must match the resource text exactly.
        return when (state) {
            getString(R.string.empty_pipe_determ_off) -> 0
            getString(R.string.empty_pipe_determ_on) -> 1
            else -> {
                // -2 lies outside every valid code (0 to 3), so callers can tell a failed lookup
                // from a real setting.
                Log.e("myTag", "Error! Incorrect pipe determ state name: $state")
                -2
            }
        }
    }

    fun getGroundErrDetermStateDispl(stateId: String): String {
        return when (stateId) {
            "0" -> getString(R.string.ground_err_determ_off)
            "1" -> getString(R.string.ground_err_determ_on)
            else -> {
                Log.e("myTag", "Error! Incorrect GroundErrDetermState ID: $stateId")
                getString(R.string.error_state_name)
            }
        }
    }

    fun getGroundErrDetermStateId(state: String): Int {
        return when (state) {
            getString(R.string.ground_err_determ_off) -> 0
            getString(R.string.ground_err_determ_on) -> 1
            else -> {
                Log.e("myTag", "Error! Incorrect ground error determ state name: $state")
                -2
            }
        }
    }

    /**
     * The codes run 0 to 2 with no "off" entry; the magnet reaction below adds code 3 for off.
     */
    fun getGroundErrReactDispl(reactId: String): String {
        return when (reactId) {
            "0" -> getString(R.string.ground_err_react_registration)
            "1" -> getString(R.string.ground_err_react_Q0_F0)
            "2" -> getString(R.string.ground_err_react_Q0_FMAX)
            else -> {
                Log.e("myTag", "Error! Incorrect GroundErrReaction: $reactId")
                getString(R.string.error_state_name)
            }
        }
    }

    fun getGroundErrReactId(react: String): Int {
        return when (react) {
            getString(R.string.ground_err_react_registration) -> 0
            getString(R.string.ground_err_react_Q0_F0) -> 1
            getString(R.string.ground_err_react_Q0_FMAX) -> 2
            else -> {
                Log.e("myTag", "Error! Incorrect ground error react name: $react")
                -2
            }
        }
    }

    /**
     * For example, "3" gives magnet_react_off, and getMagnetReactId on that same text gives back
     * 3.
     */
    fun getMagnetReactDispl(reactId: String): String {
        return when (reactId) {
            "0" -> getString(R.string.magnet_react_registration)
            "1" -> getString(R.string.magnet_react_Q0_F0)
            "2" -> getString(R.string.magnet_react_Q0_FMAX)
            "3" -> getString(R.string.magnet_react_off)
            else -> {
                Log.e("myTag", "Error! Incorrect MagnetReact: $reactId")
                getString(R.string.error_state_name)
            }
        }
    }

    fun getMagnetReactId(react: String): Int {
        return when (react) {
            getString(R.string.magnet_react_registration) -> 0
            getString(R.string.magnet_react_Q0_F0) -> 1
            getString(R.string.magnet_react_Q0_FMAX) -> 2
            getString(R.string.magnet_react_off) -> 3
            else -> {
                Log.e("myTag", "Error! Incorrect magnet react name: $react")
                -2
            }
        }
    }

}
