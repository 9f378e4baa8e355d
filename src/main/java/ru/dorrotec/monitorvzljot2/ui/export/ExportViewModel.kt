/*
 * Runs the export screen: the user picks either a read of all device parameters or one archive
 * type, starts a read, browses archive records and writes the result to CSV at a URI. The radio
 * and spinner handlers set isReadArchChosen and archId and reset wasReadOnce, so the next
 * startInteraction reads again. startInteraction rejects calls while a read is running or after a
 * complete read, then runs readArchives or readAllRegisters in viewModelScope. exportToCsv must
 * come after a read, because it serialises archiveList or all parameters. Companion LiveData is
 * shared by every instance, and a full read updates the wasReadOnce flags of six section view
 * models together.
 */
package ru.dorrotec.monitorvzljot2.ui.export

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.IOException
import ru.dorrotec.monitorvzljot2.*
import ru.dorrotec.monitorvzljot2.communications.CommManager
import ru.dorrotec.monitorvzljot2.ui.about_device.AboutReader
import ru.dorrotec.monitorvzljot2.ui.about_device.AboutViewModel
import ru.dorrotec.monitorvzljot2.ui.connections.ConnectionsReader
import ru.dorrotec.monitorvzljot2.ui.connections.ConnectionsViewModel
import ru.dorrotec.monitorvzljot2.ui.diagnostics.DiagnosticsReader
import ru.dorrotec.monitorvzljot2.ui.diagnostics.DiagnosticsViewModel
import ru.dorrotec.monitorvzljot2.ui.measurements.MeasureReader
import ru.dorrotec.monitorvzljot2.ui.measurements.MeasureViewModel
import ru.dorrotec.monitorvzljot2.ui.more_settings.MoreSetReader
import ru.dorrotec.monitorvzljot2.ui.more_settings.MoreSetVIewModel
import ru.dorrotec.monitorvzljot2.ui.outputs.OutputsReader
import ru.dorrotec.monitorvzljot2.ui.outputs.OutputsViewModel

class ExportViewModel : ViewModel() {

    /**
     * Used only as a prefix in log messages.
     */
    private val CLASSNAME: String = ExportViewModel::class.java.name

    companion object {

        /**
         * Companion LiveData is shared by all instances; the progress bar starts at 0 percent and
         * hidden (GONE).
         */
        val pbPercent = MutableLiveData(0)
        val pbVisibility = MutableLiveData(View.GONE)

        /**
         * These IDs are passed to CommManager and pick the file-name suffix; spinner positions 0,
         * 1 and 2 map to them one to one.
         */
        const val ARCH_HOURLY_ID = 0
        const val ARCH_DAILY_ID = 1
        const val ARCH_MONTHLY_ID = 2

        /**
         * Set to true only after a complete read; the radio group and spinner handlers set it back
         * to false so the next read is not skipped.
         */
        var wasReadOnce = MutableLiveData(false)

        /**
         * Builds 21 items because 0..20 is inclusive; the date values run 1, 56, … 1101 (i * 55 +
         * 1, so i = 20 gives 1101), and every other field is fixed.
         */
        fun createFakeArchList(): MutableList<ArchiveItems.ArchiveItem> {
            val list = mutableListOf<ArchiveItems.ArchiveItem>()
            for (i in 0..20)
                list.add(
                    ArchiveItems.ArchiveItem(
                        1000,
                        ArchiveItems.ArchiveContent("Date:", (i * 55 + 1).toString()),
                        ArchiveItems.ArchiveContent("V+", (1000).toString()),
                        ArchiveItems.ArchiveContent("V-", (500).toString()),
                        ArchiveItems.ArchiveContent("Runtime", (4332).toString()),
                        ArchiveItems.ArchiveContent("MF duration", (123).toString()),
                        ArchiveItems.ArchiveContent("MF flags", "011010b")
                    )
                )
            return list
        }
    }

    val isReadArchChosen = MutableLiveData(false)

    val archId = MutableLiveData(ARCH_HOURLY_ID)

    /**
     * Holds the parameter list of the archive record the user pressed; it is emptied when the
     * archive type changes or the screen is cleared.
     */
    val archContentList = MutableLiveData<List<ArchiveItems>>(listOf())
    /**
     * Toggles between the record list and one record's details; onArchItemPressed and
     * getBackToArchList flip it.
     */
    var isArchContentChosen = false
    var archItemPositionPressed = 0


    fun exportToCsv(uri: Uri) {
        // In archive mode archiveList.value must be non-null, because the !! throws otherwise.
        var stringBuilder: String = if (isReadArchChosen.value == true)
            getArchivesAsString(archiveList.value!!) else getAllParamsAsString()
        // Only an IOException is caught, which shows an error toast; any other exception
        // propagates to the caller.
        try {
            FileManager.exportToCsvByUri(uri, stringBuilder)
            showToast("Export finished!")
        } catch (_e: IOException) {
            showToast("Error while exporting")
            _e.printStackTrace()
        }
    }

    fun getExportFilename(): String {
        return if (isReadArchChosen.value == true) {
            // For example, archive mode with the daily archive gives getArchiveFileName() +
            // "_daily"; an unknown ID adds no suffix.
            val addition = when (archId.value) {
                ARCH_HOURLY_ID -> "_hourly"
                ARCH_DAILY_ID -> "_daily"
                ARCH_MONTHLY_ID -> "_monthly"
                else -> ""
            }
            getArchiveFileName() + addition
        } else getParamsFileName()
    }

    //region Подготовка к запуску

    //Обработчик нажатий
    fun onReadRadioGroupChecked(checkedId: Int) {

        // Any other ID leaves all state unchanged; both branches reset wasReadOnce so the newly
        // chosen mode is read.
        when (checkedId) {
            R.id.radio_read_all -> {
                isReadArchChosen.value = false
                wasReadOnce.value = false
            }
            R.id.radio_archives -> {
                isReadArchChosen.value = true
                wasReadOnce.value = false
            }
        }
    }

    fun onArchSpinnerChosen(position: Int) {
        // A position outside 0..2 keeps the current archId, but the lists are still cleared below.
        when (position) {
            0 -> archId.value = ARCH_HOURLY_ID
            1 -> archId.value = ARCH_DAILY_ID
            2 -> archId.value = ARCH_MONTHLY_ID
        }
        // Clearing both lists keeps records from the previous archive type from being shown or
        // exported.
        archContentList.value = listOf()
        archiveList.value = listOf()

        // Observers of isCleared see true and then false within this one call, with write and
        // interaction disabled in between.
        isCleared.value = true
        isWriteEnabled.value = false
        isInteractEnabled.value = false

        archiveList.value = listOf()
        isCleared.value = false
        wasReadOnce.value = false
    }

    //endregion

    //region Читай, дорогой

    fun startInteraction() {
        // Returns at once while an earlier read still holds the flag.
        if (threadProtectionEnabled.value == true) {
            Log.d("ARCH LOG", "$CLASSNAME: threadProtection in action")
            return
        }

        // Once a read is complete, this only hides the loading state and does not read again.
        if (wasReadOnce.value == true) {
            isLoading.value = false
            return
        }

        Log.d("ARCH LOG", "$CLASSNAME: threadProtection was ENABLED")
        // Setting the flag before launching makes a second call fail the guard even before the
        // coroutine starts.
        threadProtectionEnabled.value = true

        viewModelScope.launch {
            //region start
            showToast(R.string.mes_reading)
            isLoading.value = true
            val startTime = System.currentTimeMillis()
            if (isReadArchChosen.value == true)
                readArchives()
            else readAllRegisters()
            // Measured only for the log message below.
            val readingTime = System.currentTimeMillis() - startTime
            //endregion

            isLoading.value = false
            // invokeOnCompletion clears the flag again if the coroutine is cancelled or fails, so
            // later reads are not blocked.
            threadProtectionEnabled.value = false
            Log.d("ARCH LOG", "$CLASSNAME: threadProtectionEnabled Disabled")
            Log.d("myTag", "$CLASSNAME: Finished! Reading time5 is: $readingTime msec")
        }.invokeOnCompletion { threadProtectionEnabled.value = false }
    }

    private suspend fun readAllRegisters() {
        // Returns at once if a full read already happened.
        if (wasReadOnce.value == true)
            return
        // Counts the sections whose readData returned true; sections are read in a fixed order and
        // one failure does not stop the rest.
        var counter = 0

        //region AboutReader
        if (AboutReader.readData()) {
            counter++
            sectionLoadedToast(R.string.menu_about)
        }
        //endregion

        //region MeasureReader
        MeasureViewModel().setObservers()
        if (MeasureReader.readData()) {
            counter++
            sectionLoadedToast(R.string.menu_measurements)
        }
        //endregion

        //region OutputsReader
        OutputsViewModel().setObservers()
        if (OutputsReader.readData()) {
            counter++
            sectionLoadedToast(R.string.menu_outputs)
        }
        //endregion

        //region ConnectionsReader
        if (ConnectionsReader.readData()) {
            counter++
            sectionLoadedToast(R.string.menu_connections)
        }
        //endregion

        //region MoreSetReader
        if (MoreSetReader.readData()) {
            counter++
            sectionLoadedToast(R.string.menu_more_set)
        }
        //endregion

        //region DiagnosticsReader
        if (DiagnosticsReader.readData()) {
            counter++
            sectionLoadedToast(R.string.menu_diagnostics)
        }
        //endregion

        //Вывод результата чтения
        if (counter == devRegs.allSectionRegs.size) {
            //region Установка всяких флагов
            wasReadOnce.value = true
            // All seven flags are set together so every section's view model has the same read
            // state as this screen.
            AboutViewModel.wasReadOnce.value = true
            ConnectionsViewModel.wasReadOnce.value = true
            DiagnosticsViewModel.wasReadOnce.value = true
            MeasureViewModel.wasReadOnce.value = true
            MoreSetVIewModel.wasReadOnce.value = true
            OutputsViewModel.wasReadOnce.value = true
            //endregion

            //"Все параметры считаны"
            showToast(R.string.mes_all_params_loaded)
        } else {
            //"Не все параметры считаны"
            showToast(R.string.mes_not_all_params_loaded)

            //Ставим wasRead в false
            wasReadOnce.value = false
            // After a partial read every flag is cleared, so the next attempt rereads all
            // sections, including those that succeeded.
            AboutViewModel.wasReadOnce.value = false
            ConnectionsViewModel.wasReadOnce.value = false
            DiagnosticsViewModel.wasReadOnce.value = false
            MeasureViewModel.wasReadOnce.value = false
            MoreSetVIewModel.wasReadOnce.value = false
            OutputsViewModel.wasReadOnce.value = false
        }
    }

    private fun sectionLoadedToast(sectionNameId: Int) {
        // Fills the mes_section_loaded template with the section's localised name.
        showToast(
            mainContext.getString(
                R.string.mes_section_loaded,
                getString(sectionNameId)
            )
        )
    }

    private suspend fun readArchives() {
        // Keeps the first 8 characters, e.g. "41.85.21" from a longer version string; a string
        // shorter than 8 characters throws.
        val devVersion = curDevVersion.substring(0, 8)
        // Both versions use the direct read when ndefMesLength is at least 10; only 41.85.21 has
        // the fallback below, so 41.85.40 with a length of 8 gets the "not supported" toast.
        if ((devVersion == "41.85.21" || devVersion == "41.85.40") &&
            CommManager.ndefMesLength >= 10
        ) {
            val id = archId.value!!
            val resultArchList = CommManager.readArchives(id)
            if (resultArchList != null) {
                // Records are sorted newest first by dateLong.
                archiveList.value = resultArchList.sortedByDescending { it.dateLong }
                showToast(R.string.mes_finished)
            } else
                showToastLong(R.string.ky_read_write_error)
        } else if (devVersion == "41.85.21" && CommManager.ndefMesLength < 10) {
            // Returns when wasReadOnce is true or null; only this path checks the flag itself.
            if (wasReadOnce.value != false) return
            val id = archId.value!!
            val resultArchList = CommManager.readArchivesVia65(id)
            if (resultArchList != null) {
                // Only this branch sets wasReadOnce, so further starts are skipped until the radio
                // group or spinner resets it.
                wasReadOnce.value = true
                archiveList.value =
                    resultArchList.sortedByDescending { it.dateLong }
                showToast(R.string.mes_finished)
            } else {
                wasReadOnce.value = false
                showToastLong(R.string.ky_read_write_error)
            }
        } else
            showToast(R.string.mes_dev_not_support_archives)
    }
    //endregion

    fun onArchItemPressed(itemPosition: Int) {
        // The first press shows that record's parameters; the next press, at any position, returns
        // to the list; a null archiveList makes archContentList null.
        if (!isArchContentChosen) {
            isArchContentChosen = true
            archItemPositionPressed = itemPosition
            archContentList.value =
                archiveList.value?.get(itemPosition)?.paramList
        } else
            getBackToArchList()
    }

    //Обработчик нажатий
    fun onBackPressed() {
        getBackToArchList()
    }

    private fun getBackToArchList() {
        // Assigning the same value still notifies LiveData observers, so the list view is redrawn.
        archiveList.value = archiveList.value
        isArchContentChosen = false
    }

    /**
     * Resets browsing state only; archId and wasReadOnce keep their values.
     */
    fun onClear() {
        archContentList.value = listOf()
        archiveList.value = listOf()
        archItemPositionPressed = 0
        isArchContentChosen = false
    }
}
