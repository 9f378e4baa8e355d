/*
 * Writes export text either to a File as UTF-16 or to a content Uri through the content resolver.
 * Each writer is buffered and closed in finally, and a write failure becomes a new IOException
 * with a fixed message.
 */
package ru.dorrotec.monitorvzljot2.ui.export

import android.net.Uri
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import ru.dorrotec.monitorvzljot2.mainContext

object FileManager {

    @Throws(IOException::class)
    fun exportToCsvByFile(file: File, text: String) {
        // The stream opens before try, so an open failure escapes without the replacement message.
        val outputBytes = FileOutputStream(file)
        // Java's UTF-16 encoder writes a byte order mark at the start.
        val outputStream = BufferedWriter(OutputStreamWriter(outputBytes, StandardCharsets.UTF_16))
        try {
            outputStream.write(text)
        } catch (e: IOException) {
            throw IOException("Ошибка при экспорте в csv")
        } finally {
            // Closing flushes the buffer, so the text may only reach the file here.
            outputStream.close()
        }
    }


    @Throws(IOException::class)
    fun exportToCsvByUri(uri: Uri, text: String) {
        val outputBytes = mainContext.contentResolver.openOutputStream(uri)
        // This path encodes the text as windows-1251, unlike the UTF-16 file path.
        val outputStream = BufferedWriter(OutputStreamWriter(outputBytes, "windows-1251"))
        try {
            outputStream.write(text)
        } catch (e: IOException) {
            throw IOException("Ошибка при экспорте в csv")
        } finally {
            // As with the file path, close flushes the buffered text into the Uri's stream.
            outputStream.close()
        }
    }
}
