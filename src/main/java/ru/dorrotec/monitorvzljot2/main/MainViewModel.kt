/*
 * Takes an NFC tag from discovery to device setup. onTagDiscovered stores the tag's NfcV and Ndef
 * handles in companion fields, connects, starts a background loop that posts the connection state,
 * and then calls startOperating. startOperating reads the tag message into CommManager, copies the
 * device version and serial number from it, and picks a register layout and chip type by version
 * prefix. The fab handlers either rerun that read or clear the app state that other screens share
 * through top-level LiveData and variables.
 */
package ru.dorrotec.monitorvzljot2.main

import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.NfcV
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.communications.CommManager
import ru.dorrotec.monitorvzljot2.communications.NfcMesReader
import ru.dorrotec.monitorvzljot2.modbus.RegStatus
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.models.RegLiteM
import ru.dorrotec.monitorvzljot2.models.setRegStatus
import ru.dorrotec.monitorvzljot2.models.setRegValue
import ru.dorrotec.monitorvzljot2.ui.about_device.AboutViewModel
import ru.dorrotec.monitorvzljot2.ui.connections.ConnectionsViewModel
import ru.dorrotec.monitorvzljot2.ui.diagnostics.DiagnosticsViewModel
import ru.dorrotec.monitorvzljot2.ui.export.ExportViewModel
import ru.dorrotec.monitorvzljot2.ui.measurements.MeasureViewModel
import ru.dorrotec.monitorvzljot2.ui.more_settings.MoreSetVIewModel
import ru.dorrotec.monitorvzljot2.ui.outputs.OutputsViewModel
import ru.dorrotec.monitorvzljot2.devRegs
import ru.dorrotec.monitorvzljot2.isInteractEnabled
import ru.dorrotec.monitorvzljot2.isLoading
import ru.dorrotec.monitorvzljot2.isWriteEnabled
import ru.dorrotec.monitorvzljot2.curDevSerNumb
import ru.dorrotec.monitorvzljot2.curDevVersion
import ru.dorrotec.monitorvzljot2.isCleared
import ru.dorrotec.monitorvzljot2.archiveList
import ru.dorrotec.monitorvzljot2.threadProtectionEnabled
import ru.dorrotec.monitorvzljot2.mainContext
import ru.dorrotec.monitorvzljot2.showToast
import ru.dorrotec.monitorvzljot2.getString

class MainViewModel : ViewModel() {
    companion object {
        /**
         * Set in onTagDiscovered before startOperating runs, and read only by getNfcMesString for
         * tags without Ndef. startOperating returns early when nfcv is null, so it is not read
         * before a tag arrives.
         */
        lateinit var tagId: ByteArray

        var nfcv: NfcV? = null
        var ndef: Ndef? = null

        /**
         * Updated from the IO check loop, so it is written with postValue, not setValue.
         */
        var isNfcConnected = MutableLiveData(false)

        var wasReadOnce = false
    }

    /**
     * Holds the job of the running check loop, so periodicConnectionCheck can tell whether a loop
     * is already active.
     */
    private var refreshJob : Job? = null
    private val checkDelayTime = 500L
    /**
     * This is the loop condition. It is set true on each tag and false when a poll throws.
     */
    private var isCheckEnabled = false

    private var curFragmentId = 0

    init {
        // Each new MainViewModel replaces the shared devRegs with a fresh RegLiteM.
        devRegs = RegLiteM()
    }


    fun onTagDiscovered(tag: Tag) {
        Log.d("myTag", "Tag tech list: ${tag.techList.contentToString()}")

        tagId = tag.id

        ndef = Ndef.get(tag)
        nfcv = NfcV.get(tag)

        try {
            // Closes a connection left open from an earlier tag before reconnecting.
            if (nfcv != null && nfcv!!.isConnected)
                nfcv?.close()

            nfcv?.connect()
            // Must be true before periodicConnectionCheck, or the loop would exit at once.
            isCheckEnabled = true
            periodicConnectionCheck()
            startOperating()
            nfcv?.close()

        } catch (ioe: IOException) {
            ioe.printStackTrace()
        }
    }

    fun onDrawerMenuItemPressed(id: Int) {
        // Stores the new menu id and turns loading, interaction and writing off, so the next
        // screen starts disabled.
        curFragmentId = id

        // Starting value
        isInteractEnabled.value = false
        isLoading.value = false
        isWriteEnabled.value = false
    }

    fun onFabPressed() {
        // When no load is running this rereads the tag. During a load it only blocks interaction.
        if (isLoading.value == false)  {
            startOperating()
        } else {
            isInteractEnabled.value = false
        }
    }

    fun onClearFabPressed() {
        resetAllRegs()

        // Clearing all the data
        curDevSerNumb = "000"
        curDevVersion = "00:00:00:00"
        // Set true and then straight back to false, so observers see a short clear signal.
        isCleared.value = true
        isWriteEnabled.value = false
        isInteractEnabled.value = false
        archiveList.value = emptyList()
        isCleared.value = false

        // Resetting all VM flags
        AboutViewModel.wasReadOnce.value = false
        ConnectionsViewModel.wasReadOnce.value = false
        DiagnosticsViewModel.wasReadOnce.value = false
        MeasureViewModel.wasReadOnce.value = false
        MoreSetVIewModel.wasReadOnce.value = false
        OutputsViewModel.wasReadOnce.value = false
        ExportViewModel.wasReadOnce.value = false
        ExportViewModel.pbVisibility.value = View.GONE

        threadProtectionEnabled.value = false

        showToast(R.string.mes_params_cleared)
    }

    private fun startOperating() {
        @Suppress("DEPRECATION")
        try {
            // If the fab is pressed without a connected tag, the user only gets a toast.
            if (nfcv == null || !nfcv!!.isConnected) {
                Log.d("myTag", "startOperating: ndef is: $ndef")
                showToast(R.string.mes_nfc_not_connected)
                return
            }

            // The tag is not read while a load is in progress.
            if (isLoading.value == false) {
                val ndefMes = getNfcMesString()
                Log.d("myTag", "startOperating: ndefMes: $ndefMes")

                if (ndefMes != null) {
                    try {
                        CommManager.setNdefMes(ndefMes)
                        curDevVersion = CommManager.devVersion
                        curDevSerNumb = CommManager.serialNumber

                        // An unknown version leaves interaction disabled and shows the version in
                        // a toast.
                        if (initModels(curDevVersion)) {
                            isInteractEnabled.value = true
                        } else {
                            Log.e("myTag", "Unknown Device version: $curDevVersion")
                            val unknownDevice =
                                mainContext.getString(R.string.mes_unknown_device, curDevVersion)
                            showToast(unknownDevice)
                        }

                    } catch (ex: Exception) {
                        // Catches failures from CommManager and initModels. A version shorter than
                        // eight characters also ends up here, because substring throws.
                        ex.printStackTrace()
                        showToast(getString(R.string.mes_ndef_getting_error))
                    }
                }
            }
        } catch (e: Exception) {
            showToast(R.string.mes_nfc_not_connected)
        }
    }

    /**
     * When the tag has no Ndef, the message is read through nfcv using tagId. nfcv is non-null
     * here because startOperating checked it first.
     */
    private fun getNfcMesString(): String? =
        if (ndef == null) NfcMesReader.getMesFromNoNdefDevices(nfcv!!, tagId)
        else NfcMesReader.getMesFromNdef(ndef!!)


    private fun initModels(devVersion: String) : Boolean {
        // The version is matched on its first eight characters. For example, "41.85.21…" with
        // ndefMesLength 12 selects the new registers and the M24LR64 chip, while a length of 8
        // selects the older layout with clock and the M24LR04E chip.
        when (devVersion.substring(0, 8)) {
            "41.85.16" -> {
                devRegs.setOldWithNoClockDevRegs()
                CommManager.setM24LR04ENfcChip()
            }
            "41.85.20" -> {
                devRegs.setOldWithClockDevRegs()
                CommManager.setM24LR04ENfcChip()
            }
            "41.85.21" -> {
                if (CommManager.ndefMesLength >= 10) {
                    devRegs.setNewDevRegs()
                    CommManager.setM24LR64NfcChip()
                } else {
                    devRegs.setOldWithClockDevRegs()
                    CommManager.setM24LR04ENfcChip()
                }
            }
            "41.85.40" -> {
                if (CommManager.ndefMesLength >= 10) {
                    devRegs.setNewDevRegs()
                    CommManager.setM24LR64NfcChip()
                } else {
                    devRegs.setOldWithClockDevRegs()
                    CommManager.setM24LR04ENfcChip()
                }
            }
            else -> return false
        }

        return true
    }

    private fun periodicConnectionCheck() {
        // Only one check loop runs at a time. It polls the current nfcv, so a later tag is watched
        // too.
        if (refreshJob?.isActive == true) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // The job is stored from inside the coroutine, so refreshJob is set once the loop has
            // started.
            refreshJob = coroutineContext.job

            Log.d("myTag", "periodicConnectionCheck Thread: ${Thread.currentThread().name}")

            @Suppress("DEPRECATION")
            while (isCheckEnabled) {
                try {
                    // Polls every 500 ms. A null nfcv is reported as disconnected.
                    isNfcConnected.postValue(nfcv?.isConnected == true)
                    delay(checkDelayTime)
                } catch (e: Exception) {
                    // Stop checking on any failure and report the tag as disconnected
                    isCheckEnabled = false

                    isNfcConnected.postValue(false)
                }
            }
        }
    }

    private fun resetAllRegs() {
        // Visits every section's register lists, so no register keeps a value from the previous
        // device.
        for (group in devRegs.allSectionRegs) {
            resetRegList(group.allRegs)
        }
    }

    private fun resetRegList(listOfLists: List<List<Register>>) {
        for (list in listOfLists) {
            // Each register gets the value "-1" and the OFFLINE status, which marks it as unread.
            setRegValue(list, "-1")
            setRegStatus(list, RegStatus.OFFLINE)
        }
    }

}
