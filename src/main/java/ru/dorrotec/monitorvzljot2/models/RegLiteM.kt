/*
 * Holds one instance of each register section for a device and switches two of them, regAbout and
 * regMeasures, between new-device and old-device layouts, while the other sections keep the setup
 * they were built with.
 */
package ru.dorrotec.monitorvzljot2.models

class RegLiteM: DevRegs() {
    override val regAbout = RegAbout()
    override val regMeasures = RegMeasures()
    override val regOutputs = RegOutputs()
    override val regConnections = RegConnections()
    override val regMoreSet = RegMoreSet()
    override val regDiagnostics = RegDiagnostics()
    override val regArchiveIndexes: RegArchives = RegArchives()
    /**
     * regArchiveIndexes is not in this list, so any code that iterates allSectionRegs never
     * reaches it.
     */
    override val allSectionRegs: List<Manageable> = listOf(
        regAbout,
        regMeasures,
        regOutputs,
        regConnections,
        regMoreSet,
        regDiagnostics
    )

    /**
     * New devices and old devices with a clock differ only in how regAbout is set up, because both
     * use the same measurement lists.
     */
    override fun setNewDevRegs() {
        regAbout.setRegsForNewDev()
        regMeasures.setListsForOldWithClockAndNewDevs()
    }

    override fun setOldWithClockDevRegs() {
        regAbout.setRegsForOldDev()
        regMeasures.setListsForOldWithClockAndNewDevs()
    }

    /**
     * As the with-clock case, but the measurement lists leave out the device date.
     */
    override fun setOldWithNoClockDevRegs() {
        regAbout.setRegsForOldDev()
        regMeasures.setListsForOldWithNoClockDevs()
    }
}
