/*
 * Lists the states a register can be in, as held in Register.status.
 */
package ru.dorrotec.monitorvzljot2.modbus

enum class RegStatus {
    LOADED,
    LOADING,
    ERROR,
    OFFLINE,
    EDITED,
    UPLOADED
}
