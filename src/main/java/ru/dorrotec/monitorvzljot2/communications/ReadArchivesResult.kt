package ru.dorrotec.monitorvzljot2.communications

import java.io.IOException

internal suspend fun readArchivesResult(archType: Int): ByteArray?{
    val blockAddress: Int
    val numberOfRecords: Int
    val numberOfBlock = 8
    val blockInRequest = 8

    // Each archive type has a fixed start block and record count; any other type throws
    // IOException.
    when(archType){
        0 -> { blockAddress = 256
                numberOfRecords = 84}
        1 -> { blockAddress = 928
                numberOfRecords = 92}
        2 -> { blockAddress = 1664
                numberOfRecords = 48}
        else -> throw IOException("Unknown type of archive: $archType")
    }
    return ArchiveReader.readArchives(blockAddress, numberOfRecords,  numberOfBlock, blockInRequest)
}
