package ru.dorrotec.monitorvzljot2.models

import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.getString

/**
 * Each label is resolved once, when this file's values are first touched. Later locale changes do
 * not reach them, and resources must be available by then.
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
