/*
 * Shared display strings: zero in plain, two-decimal and hex form, plus "not set".
 */
package ru.dorrotec.monitorvzljot2.models

const val ZERO = "0"
const val ZERO_DEC = "0.00"
const val ZERO_HEX = "0x00"
const val PARAM_NOT_USED = "not set"
