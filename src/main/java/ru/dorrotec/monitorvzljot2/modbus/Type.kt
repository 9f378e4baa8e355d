/*
 * Register kinds; INPUT and HOLDING name the two Modbus register tables.
 */
package ru.dorrotec.monitorvzljot2.modbus

enum class Type {
    INPUT,
    HOLDING,
    NDEF,
    NOT_DEFINED,
    PLACEHOLDER
}
