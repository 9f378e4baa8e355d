/*
 * Reads device register groups in order and records the result in shared observable flags, and
 * loads an archive list chosen by a prefix of AppGlobals.macAddress. runSettingsSync counts each
 * group whose read succeeds. It then sets seven flags across several view models all true or all
 * false, depending on whether that count equals the size of the devRegs items list. loadList picks
 * one of two archive calls, or reports no support, from that prefix and the archive record count,
 * and publishes a sorted result to AppGlobals.settingsState. successFlag lives in the companion,
 * so all instances share it and both methods read and write it.
 */
package unnamed

import android.widget.Toast

class SettingsViewModel2 : CoroutineReceiver() {
  /**
   * Companion values are shared by all instances, and successFlag gates both runSettingsSync and
   * the cycle branch of loadList.
   */
  companion object {
    val startIndex = ObservableValue(0)
    val pageSize = ObservableValue(8)
    val successFlag = ObservableValue(false)

    @JvmStatic
    fun showMessage(res: Int) {
      val message = AppGlobals.getMainContext().getString(R.string.mes_section_loaded, AppGlobals.getString2(res))
      AppGlobals.showToast(message)
    }
  }
  val tag = SettingsViewModel2::class.java.name
  val loadingFlag = ObservableValue(false)
  val pageIndex = ObservableValue(0)
  val listState = ObservableValue(Constants.emptyValue)
  var state = 0
  var isRunning = false

  suspend fun runSettingsSync() {
    // Once a full sync has succeeded, later calls do nothing until something sets successFlag back
    // to false.
    if (successFlag.value == true) return
    // Counts the register groups that were read successfully
    var successCount = 0
    // Each group's counter step runs when the read call returns true, and shows the section-loaded
    // text naming that group.
    if (DeviceInfoReader.readWithDeviceVersion()) {
      showMessage(R.string.label_version)
      successCount++
    }
    SettingsPageB().refresh()
    if (ModbusPoller.waitForReading((AppGlobals.getDevRegs().readerSettings as ReaderSettingsH).registers, 5)) {
      showMessage(R.string.label_status)
      successCount++
    }
    ReaderSettingsD().refresh()
    if (ModbusPoller.waitForReading((AppGlobals.getDevRegs().configRegs as ConfigRegs).registers, 8)) {
      showMessage(R.string.label_config)
      successCount++
    }
    if (ModbusPoller.waitForReading((AppGlobals.getDevRegs().channelRegs as ChannelRegs).registers, 4)) {
      showMessage(R.string.label_channel_1)
      successCount++
    }
    if (ModbusPoller.waitForReading((AppGlobals.getDevRegs().channelRegs2 as ChannelRegs).registers, 4)) {
      showMessage(R.string.label_channel_2)
      successCount++
    }
    if (ModbusPoller.waitForReading((AppGlobals.getDevRegs().alarmRegs as AlarmRegs).registers, 4)) {
      showMessage(R.string.label_alarm)
      successCount++
    }
    // Success needs every read to pass: with six groups, five successes against a six-item list
    // take the failure branch. The cast assumes items is a List.
    if (successCount == (AppGlobals.getDevRegs().items as List<*>).size) {
      successFlag.value = true
      SettingsViewModel.falseValue.value = true
      ConnectionsViewModel.connectedFlag.value = true
      DiagnosticsViewModel.runningFlag.value = true
      SettingsPageB.doneFlag.value = true
      ReaderSettingsC.syncFlag.value = true
      ReaderSettingsD.savedFlag.value = true
      AppGlobals.showToastRes(R.string.save_config_toast_success)
    } else {
      AppGlobals.showToastRes(R.string.settings_sync_fail)
      successFlag.value = false
      SettingsViewModel.falseValue.value = false
      ConnectionsViewModel.connectedFlag.value = false
      DiagnosticsViewModel.runningFlag.value = false
      SettingsPageB.doneFlag.value = false
      ReaderSettingsC.syncFlag.value = false
      ReaderSettingsD.savedFlag.value = false
    }
  }

  suspend fun loadList() {
    // substring throws if macAddress has fewer than eight characters.
    val versionPrefix = AppGlobals.macAddress.substring(0, 8)
    if (versionPrefix == "41.85.21" || versionPrefix == "41.85.40") {
      // With at least ten archive records, either prefix fetches records for pageIndex. A null
      // result shows the failure toast, and the method returns either way.
      if (ArchiveRecords.records.size >= 10) {
        val archiveId = pageIndex.value as Int
        ModbusPoller.fetchArchiveRecords(archiveId)?.let { archiveItems ->
          AppGlobals.settingsState.value = ListHelper.sortedWith(archiveItems, ItemOrder(1))
          AppGlobals.showToastRes(R.string.load_archive_success)
        } ?: Toast.makeText(
          AppGlobals.getMainContext(),
          R.string.load_archive_failed,
          Toast.LENGTH_LONG
        ).show()
        return
      }
    }
    if (versionPrefix == "41.85.21") {
      if (ArchiveRecords.records.size < 10) {
        // When successFlag is already true, this branch does nothing and returns without a toast.
        if (successFlag.value == false) {
          val archiveId = pageIndex.value as Int
          ModbusPoller.runArchiveCycle(archiveId)?.let { archiveItems ->
            successFlag.value = true
            AppGlobals.settingsState.value = ListHelper.sortedWith(archiveItems, ItemOrder(2))
            AppGlobals.showToastRes(R.string.load_archive_success)
          } ?: run {
            successFlag.value = false
            Toast.makeText(
              AppGlobals.getMainContext(),
              R.string.load_archive_failed,
              Toast.LENGTH_LONG
            ).show()
          }
        }
        return
      }
    }
    // Reached for any other prefix, and for the second listed prefix when fewer than ten records
    // exist.
    AppGlobals.showToastRes(R.string.archive_not_supported)
  }
}
