package ru.dorrotec.monitorvzljot2.communications

import android.os.SystemClock
import android.util.Log
import ru.dorrotec.monitorvzljot2.TAG
import ru.dorrotec.monitorvzljot2.isInteractEnabled
import ru.dorrotec.monitorvzljot2.main.MainViewModel
import ru.dorrotec.monitorvzljot2.nfc.NfcManager

object ArchiveReader {

    private val CLASSNAME = ArchiveReader::class.java.name
    private const val repeatReadWriteInterval = 3 * 1000L // 3s
    private const val readDelay = 10L // 10ms

    /**
     * Read the archives from block address.
     *
     * @param [blockAddress] The address of the archive block, which requires reading
     * @param [numberOfRecords] Total number of archive records
     * @param [numberOfBlock] The number of blocks in one archive record
     * @param [blockInRequest] The number of blocks whose content we want to retrieve in one request
     */
    fun readArchives(blockAddress: Int, numberOfRecords: Int, numberOfBlock: Int,
                     blockInRequest: Int): ByteArray? {
        val dataArray = mutableListOf<ByteArray>()
        var dataBlock: ByteArray?
        var startTime: Long
        for (i in 0 until numberOfRecords) {
            // Turning off interaction stops the read between records and discards what has been
            // read so far.
            if (isInteractEnabled.value == false) return null
            dataBlock = null
            startTime = System.currentTimeMillis()
            // Each record is retried for up to 3 s, with a 10 ms pause between attempts. A failure
            // after that aborts the whole read and returns null.
            while (dataBlock == null && System.currentTimeMillis() - startTime < repeatReadWriteInterval) {
                dataBlock = NfcManager.readDataBlock(MainViewModel.nfcv!!, MainViewModel.tagId,
                    blockAddress + i * numberOfBlock, numberOfBlock, blockInRequest)
                SystemClock.sleep(readDelay)
            }
            if (dataBlock == null) {
                Log.e(TAG, "$CLASSNAME: ERROR while reading archives: dataBlock is null!")
                return null
            } else dataArray.add(dataBlock)
        }
        // The size passed in is a block count; getByteArray turns it into bytes at 4 bytes per
        // block.
        return dataArray.getByteArray(dataArray.size * numberOfBlock)
    }

    private fun MutableList<ByteArray>.getByteArray(numberOfBlock: Int): ByteArray {
        val buffer = ByteArray(numberOfBlock * 4)
        var i = 0
        forEach { arr ->
            for (a in 0 until 32) {
                buffer[i] = arr[a]
                i++
                if (i >= buffer.size) return buffer
            }
        }
        return buffer
    }
}
