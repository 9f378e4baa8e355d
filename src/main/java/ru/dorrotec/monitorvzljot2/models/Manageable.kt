/*
 * Exposes a section's register groups for download, export and full listing.
 */
package ru.dorrotec.monitorvzljot2.models

import ru.dorrotec.monitorvzljot2.modbus.Register

interface Manageable {
    val regsToDownload: List<List<Register>>
    val regsToExport: List<List<Register>>
    val allRegs: List<List<Register>>
}
