/*
 * Models the rows of the archive list: a record whose fields are each a parameter/value pair, a
 * lone content row, and a back-button marker, so the adapter can pick a row layout by subclass.
 */
package ru.dorrotec.monitorvzljot2.ui.export

sealed class ArchiveItems {

    /**
     * paramList defaults to the six fields in display order, then the back marker, so it can fill
     * one record's detail list.
     */
    data class ArchiveItem(
        val dateLong: Long = 0L,
        val date: ArchiveContent,
        val v_plus: ArchiveContent,
        val v_minus: ArchiveContent,
        val runtime: ArchiveContent,
        val mf_duration: ArchiveContent,
        val mf_flags: ArchiveContent,
        val paramList: List<ArchiveItems> = listOf(date, v_plus, v_minus, runtime, mf_duration, mf_flags,
                                                   ArchiveButtonBack)
    ) : ArchiveItems()

    object ArchiveButtonBack : ArchiveItems()

    data class ArchiveContent(
        val parameter: String = "",
        val value: String = ""
    ) : ArchiveItems()
}
