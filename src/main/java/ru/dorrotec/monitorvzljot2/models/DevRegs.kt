/*
 * Declares the register sections a device model must supply, three setters that choose a
 * device-version layout, and allSectionRegs for handling every Manageable section together.
 */
package ru.dorrotec.monitorvzljot2.models

abstract class DevRegs {

    abstract val regMeasures: RegMeasures
    abstract val regDiagnostics: RegDiagnostics
    abstract val regAbout: RegAbout
    abstract val regOutputs: RegOutputs
    abstract val regArchiveIndexes: RegArchives
    abstract val regConnections: RegConnections
    abstract val regMoreSet: RegMoreSet

    abstract fun setNewDevRegs()
    abstract fun setOldWithClockDevRegs()
    abstract fun setOldWithNoClockDevRegs()

    abstract val allSectionRegs: List<Manageable>
}
