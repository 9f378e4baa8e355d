package ru.dorrotec.monitorvzljot2.communications

import java.io.IOException

internal suspend fun readArchivesResult(archType: Int): ByteArray?{
    val regAddress: Int
    val numOfRegs: Int
    val archIndex = 8
    val archCount = 8

    // Each archive type has a fixed start register and register count; any other type throws
    // IOException.
    when(archType){
        0 -> { regAddress = 256
                numOfRegs = 84}
        1 -> { regAddress = 928
                numOfRegs = 92}
        2 -> { regAddress = 1664
                numOfRegs = 48}
        else -> throw IOException("Unknown type of archive: $archType")
    }
    return ArchiveReader.readArchives(regAddress, numOfRegs,  archIndex, archCount)
}
