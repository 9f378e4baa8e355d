/*
 * Lists the value formats a register can hold: float, signed and unsigned int and long, and
 * unsigned char.
 */
package ru.dorrotec.monitorvzljot2.modbus

enum class DataType {
    FLOAT,
    UNSIGNED_INT,
    SIGNED_INT,
    UNSIGNED_LONG,
    SIGNED_LONG,
    UNSIGNED_CHAR
}
