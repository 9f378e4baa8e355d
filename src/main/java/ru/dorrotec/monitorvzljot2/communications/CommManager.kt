/*
 * Runs the device exchanges over NFC: register reads, register writes, diagnostic test requests
 * and archive downloads, and it exposes values parsed from the NDEF message. Each public operation
 * retries in a loop until the registers reach the target status, the 20 s budget runs out or
 * isInteractEnabled stops being true. Progress is tracked in each Register's status, which the
 * lower-level readers and writers set. Registers already in a finished status are skipped on the
 * next pass, so a retry only repeats the registers that are still pending. The archive readers
 * also post progress to ExportViewModel and return parsed ArchiveItem lists, or null on failure.
 */
package ru.dorrotec.monitorvzljot2.communications

import android.util.Log
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.dorrotec.monitorvzljot2.OLD_NO_CLOCK
import ru.dorrotec.monitorvzljot2.OLD_WITH_CLOCK
import ru.dorrotec.monitorvzljot2.curDevVersion
import ru.dorrotec.monitorvzljot2.devRegs
import ru.dorrotec.monitorvzljot2.isInteractEnabled
import ru.dorrotec.monitorvzljot2.main.MainViewModel
import ru.dorrotec.monitorvzljot2.modbus.RegStatus
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.modbus.Type
import ru.dorrotec.monitorvzljot2.modbus.getValueFromModbusArray
import ru.dorrotec.monitorvzljot2.modbus.updateDisVal
import ru.dorrotec.monitorvzljot2.models.getRegLength
import ru.dorrotec.monitorvzljot2.models.setRegStatus
import ru.dorrotec.monitorvzljot2.models.setRegValue
import ru.dorrotec.monitorvzljot2.nfc.NfcManager
import ru.dorrotec.monitorvzljot2.showToast
import ru.dorrotec.monitorvzljot2.ui.export.ArchiveItems
import ru.dorrotec.monitorvzljot2.ui.export.ExportViewModel
import kotlin.math.abs

/**
 * A singleton, so maxNregs and readDelay are shared by every caller; a change made by one caller
 * affects all later exchanges.
 */
object CommManager {
    /**
     * Fully qualified class name, used only as a prefix in log messages.
     */
    val CLASSNAME: String = this::class.java.name
    /**
     * Time budget in milliseconds for the write and test loops; a loop returns false once this
     * much time has passed since it started.
     */
    private const val repeatWriteTimeInterval = 20_000L
    /**
     * Time budget in milliseconds for the read and archive loops; the 65-function archive reader
     * also uses it for each separate retry window.
     */
    const val repeatReadTimeInterval = 20_000L
    /**
     * Pause in milliseconds between passes of every retry loop; it is a var, so changing it
     * changes the polling rate everywhere.
     */
    var readDelay = 750L

    /**
     * Holds the maxNumOfRegs value from the latest readCommonData call, which stays visible to the
     * rest of the object until the next call changes it.
     */
    var maxNregs = 1

    /**
     * Stores the raw NDEF text in NfcMesParser; the devVersion, serialNumber and ndefMesLength
     * getters below then read from that stored message.
     */
    fun setNdefMes(ndefMes: String) {
        NfcMesParser.setNdef(ndefMes)
    }

    /**
     * These getters are computed on every access, so they always reflect the NDEF message stored
     * most recently.
     */
    val devVersion get() = NfcMesParser.getDevVersion()
    val serialNumber get() = NfcMesParser.getSerialNumber()
    val ndefMesLength get() = NfcMesParser.getNdefMesLength()

    /**
     * The two setters only choose the chip variant in NfcManager, and they must be called before
     * any exchange that depends on the chip type.
     */
    fun setM24LR64NfcChip() {
        NfcManager.setM24LR64Chip()
    }

    fun setM24LR04ENfcChip() {
        NfcManager.setM24LR04EChip()
    }

    ///////////// DATA REQUEST //////////////////////////
    /**
     * Читает из устройства список нужных регистров
     * @param list - список нужных для чтения и отображения регистров
     * @return возвращает в случае успеха true, если не удачно прочитал, то false
     */
    suspend fun readCommonData(list: List<List<Register>>, maxNumOfRegs: Int): Boolean {
        // Store the limit before the first pass so that every pass of this call uses the same
        // value.
        maxNregs = maxNumOfRegs
        // The start time is taken once, so the 20 s budget covers all passes together rather than
        // each pass.
        val initTime = System.currentTimeMillis()
        while (true) {
            //Если все регистры прочитаны, то выходим
            //Если вышло время цикла, то выходим
            //Если произошел разрыв, то выходим
            if (System.currentTimeMillis() - initTime >= repeatReadTimeInterval || isInteractEnabled.value != true) return false

            // Registers that are already LOADED are skipped inside readRegisters, so each pass
            // asks only for the ones that failed or are still pending. A register left LOADED by
            // an earlier call is therefore never read again unless its status is reset first.
            readAllRegs(list)
            //Если все регистры имеют статус LOADED (100%) то выходим из цикла и в вызывающей функции вызываем вывод данных на экран. Если не все, то повторяем голосование (опрашиваем ещё раз)
            if (isAllRegsCompleted(list, RegStatus.LOADED)) {
                return true
            } else {
                // Wait before the next pass so that a failing exchange does not hit the device in
                // a tight loop.
                delay(readDelay)
            }
            Log.d("testTag", "Repeating reading")
        }
    }

    ///////////////////// DATA WRITING //////////////////////////////
    /**
     * Записывает все заданные значения
     * @param list - списки регистров
     * @return true в случае успеха и false в случае ошибки
     */
    suspend fun writeCommonData(list: List<List<Register>>): Boolean {
        // A single time budget for all passes; the function returns false on timeout or disconnect
        // and true only when every register is finished.
        val initTime = System.currentTimeMillis()
        while (true) {
            //Если все регистры записаны, то выходим
            //Если вышло время цикла, то выходим
            //Если произошел разрыв, то выходим
            if (System.currentTimeMillis() - initTime >= repeatWriteTimeInterval || isInteractEnabled.value != true) return false
            // writeRegisters skips registers that are UPLOADED, LOADED or OFFLINE, so a register
            // marked ERROR is sent again on the next pass.
            writeAllRegs(list)
            // The completion set matches the skip set in writeRegisters: a register that was
            // already LOADED or OFFLINE counts as done without being written.
            if (isAllRegsCompleted(
                    list,
                    RegStatus.UPLOADED,
                    RegStatus.LOADED,
                    RegStatus.OFFLINE
                )
            ) {
                break
            } else delay(readDelay)
            Log.d("testTag", "Repeating writing")
        }
        return true
    }

    /**
     * Отправляет запрос о тестовой функции
     * @param regList - список регистров тестовой функции
     * @param diagnostic_code - subfunction_code для вызова разных тестов в устройстве
     * @param data_code - дополнительный код для f_diagnostics
     * @return true - в случае успешного исполнения
     * false - в случае ошибки
     */
    suspend fun writeTestData(
        regList: List<List<Register>>,
        diagnostic_code: Int,
        data_code: Int
    ): Boolean {
        val initTime = System.currentTimeMillis()
        // Unlike the register writer, writeTestFunction sets every register back to LOADING on
        // each pass, so the whole diagnostic request is sent again until it succeeds.
        while (true) {
            //Если выполнили функцию, то выходим
            //Если вышло время цикла, то выходим
            //Если произошел разрыв, то выходим
            if (System.currentTimeMillis() - initTime >= repeatWriteTimeInterval || isInteractEnabled.value != true) return false
            writeAllTestRegs(regList, diagnostic_code, data_code)
            // Only UPLOADED counts as success here; an ERROR from the device leads to another
            // attempt after readDelay until time runs out.
            if (isAllRegsCompleted(regList, RegStatus.UPLOADED)) break else delay(readDelay)
        }
        return true
    }

    /**
     * Считывает архив
     * param - archType - тип архива 0 - часовой, 1 - суточный, 2 - месячный
     * @return список ArchiveItem
     */
    suspend fun readArchives(archType: Int): List<ArchiveItems.ArchiveItem>? {
        // Returns null on timeout or disconnect. A null answer from the device is retried, while
        // the first non-null array is parsed and returned without any further check.
        val initTime = System.currentTimeMillis()
        while (true) {
            if (System.currentTimeMillis() - initTime >= repeatReadTimeInterval || isInteractEnabled.value != true) return null
            // The blocking exchange runs on the IO dispatcher; the wait between attempts and the
            // parsing run in the caller's context.
            val resultArchArray = withContext(Dispatchers.IO) { readArchivesResult(archType) }
            Log.d("myTag", "$CLASSNAME: Result Archive array is: " + resultArchArray?.contentToString())
            // Если устройство вернуло NULL, то повторим запрос
            if (resultArchArray == null) {
                delay(readDelay)
            } else {
                return ArchiveParser.parseArchive(resultArchArray)
            }
        }
    }

    /////////////// HIDDEN ARCHIVE ////////////////////////
    /**
     * Читает архив 65 функцией
     * param - archType - тип архива 0 - часовой, 1 - суточный, 2 - месячный
     * @return список ArchiveItem
     */
    suspend fun readArchivesVia65(archType: Int): List<ArchiveItems.ArchiveItem>? {
        // archData collects the prepared 65-function records in read order, and parseArchive65
        // turns it into items at the end.
        var archData = ByteArray(0)
        val initTime = System.currentTimeMillis()
        var archStartIndex = 0
        // The batch size for the three-record request; the index and counter advance by the same 3
        // after each batch.
        var numberOfReadingRecords = 3
        // The archive number sent to the device is the type plus one, so hourly type 0 is
        // requested as archive 1.
        val archNumber = archType + 1
        // Stays true (no full cycle) if the probe loop below ends by timeout without ever getting
        // an answer.
        var flag_cycle = true
        var isIndexesRead = false
        var hourlyLastIndex = 0   // = Индекс последней записи ЧАСового архива
        var dailyLastIndex = 0    // = Индекс последней записи СУТочного архива
        var monthlyLastIndex = 0  // = Индекс последней записи МЕСячного архива
        var maxArchIndex = 0
        var numberOfRecords = 0
        var curNumberOfRecords = 0

        //Если вышло время цикла или произошел разрыв, то выходим из цикла
        while (System.currentTimeMillis() - initTime < repeatReadTimeInterval && isInteractEnabled.value == true) {
            // Индексы уже прочитаны, но разобрать их не удалось
            if (isIndexesRead) return null
            // Reads the three last-written indexes. A failed read ends the whole export at once,
            // while an exception is retried after readDelay.
            try {
                if (readCommonData(devRegs.regArchiveIndexes.allRegs, 3)) {
                    isIndexesRead = true
                    // value is converted with toInt; if that throws, isIndexesRead is already
                    // true, so the guard at the top of the next pass returns null instead of
                    // reading again.
                    hourlyLastIndex = devRegs.regArchiveIndexes.allRegs[0][0].value.toInt()
                    dailyLastIndex = devRegs.regArchiveIndexes.allRegs[0][1].value.toInt()
                    monthlyLastIndex = devRegs.regArchiveIndexes.allRegs[0][2].value.toInt()
                    Log.d(
                        "ARCH LOG",
                        "Indexes: $hourlyLastIndex $dailyLastIndex $monthlyLastIndex"
                    )
                    break
                } else return null
            } catch (e: Exception) {
                Log.e("ARCH LOG", "Android 13+ exception dummy handler 65")
                delay(readDelay)
            }
        }

        //Если вышло время цикла или произошел разрыв, то выходим из цикла
        while (System.currentTimeMillis() - initTime < repeatReadTimeInterval && isInteractEnabled.value == true) {
            // These settings are the same on every pass. The start index is set to the last slot
            // so that the probe reads the final record of the archive; hourly 1559 means slots
            // 0..1559, which is 1560 records.
            when (archType) {
                0 -> {
                    maxArchIndex = 1559
                    archStartIndex = 1559
                }
                1 -> {
                    maxArchIndex = 384
                    archStartIndex = 384
                }
                2 -> {
                    maxArchIndex = 119
                    archStartIndex = 119
                }
                else -> {}
            }
            try {
                // A null result or an exception leads to another probe after readDelay, until the
                // time budget runs out or the connection drops.
                val firstResultByteArray: ByteArray? =
                    withContext(Dispatchers.IO){ readOneArchiveRecordVia65Result(archNumber, archStartIndex) }
                if (firstResultByteArray != null) {
                    // If the second byte of the probe answer equals this value, the last slot is
                    // treated as not yet written, so the archive has not wrapped; any other answer
                    // counts as a full cycle.
                    flag_cycle = firstResultByteArray[1] == (-63).toByte()
                    Log.d("ARCH LOG", if (flag_cycle) "No full cycle" else "Full cycle")
                    break
                }
            } catch (e: Exception) {
                Log.e("ARCH LOG", "Android 13+ exception dummy handler 65")
            }
            delay(readDelay)
        }

        // The number of most recent records to export for each type. For any other type the count
        // stays 0, the start becomes 0 and the read loop is skipped, so an empty array is parsed.
        when (archType) {
            0 -> {
                numberOfRecords = 84
            }
            1 -> {
                numberOfRecords = 92
            }
            2 -> {
                numberOfRecords = 48
            }
        }

        // The last-written index serves as the count of records written since the start of the
        // current pass through the archive.
        when (archType) {
            0 -> curNumberOfRecords = hourlyLastIndex
            1 -> curNumberOfRecords = dailyLastIndex
            2 -> curNumberOfRecords = monthlyLastIndex
            else -> {}
        }
        if (curNumberOfRecords < numberOfRecords) { // записей меньше, чем нужно считать
            if (flag_cycle) {
                // Example without wrap: hourly with index 10 and 84 wanted gives start 0 and 10
                // records, so slots 0..9 are read.
                if (curNumberOfRecords == 0) return null // nothing to read
                else {
                    archStartIndex = 0
                    numberOfRecords = curNumberOfRecords
                }
            } else { // архив прошел полный цикл: начало берём с конца архива
                // Daily example: maxArchIndex 384, curNumberOfRecords 50, numberOfRecords 92
                // gives a start of 343. Reading reaches 384, then restarts at 0 for the remaining
                // 50.
                archStartIndex = maxArchIndex + 1 + curNumberOfRecords - numberOfRecords
            }
        } else {
            // Monthly example: curNumberOfRecords 100, numberOfRecords 48 gives a start of 52, so
            // records 52..99 are read.
            archStartIndex =
                curNumberOfRecords - numberOfRecords
        }
        // Fixed total used as the denominator for progress, because numberOfRecords counts down.
        val allNumberOfRecords = numberOfRecords

        //Значения для ProgressBar
        ExportViewModel.pbVisibility.postValue(View.VISIBLE)
        ExportViewModel.pbPercent.postValue(0)

        // Each pass reads one batch or one record. A failed batch that runs out of time does not
        // change the counters, so the next pass starts a new 20 s window at the same index.
        while (numberOfRecords > 0) {
            //Если произошел разрыв, то выходим
            if (isInteractEnabled.value == false) {
                ExportViewModel.pbVisibility.postValue(View.GONE)
                ExportViewModel.pbPercent.postValue(0)
                return null
            }
            val startTime = System.currentTimeMillis()
            // A 3-record block is read while it still fits up to maxArchIndex, then single records
            // up to maxArchIndex. After that the index wraps to 0.
            if (archStartIndex <= maxArchIndex) {
                // Batch condition: three records must still be needed and must fit at or below
                // maxArchIndex. Hourly start 1486 with 84 records: 24 batches reach index 1558,
                // then single reads take 1558 and 1559, which leaves 10 records for the wrap
                // branch.
                if (numberOfRecords >= 3 && archStartIndex <= maxArchIndex - 2) { // 3 записи можно считать разом
                    // Retries the same batch until it succeeds, the 20 s window ends or the
                    // connection drops; an exception is retried without delay.
                    while (System.currentTimeMillis() - startTime < repeatReadTimeInterval && isInteractEnabled.value == true) {
                        Log.d("ARCH LOG", "65 function3 start")
                        try {
                            // A null answer ends the export with null at once, unlike exceptions,
                            // which are retried.
                            val resultByteArray = withContext(Dispatchers.IO){ readArchiveRecordsVia65Result(archNumber, numberOfReadingRecords, archStartIndex) }
                            Log.d("ARCH LOG", "65 function3 complete")
                            if (resultByteArray != null) {
                                // Records are appended in the order they are read, so records
                                // taken after the wrap follow the ones from the end of the
                                // archive.
                                archData += ArchiveParser.prepareParseArchive65(resultByteArray)
                            } else {
                                ExportViewModel.pbVisibility.postValue(View.GONE)
                                return null
                            }
                            Log.d("ARCH LOG", "$CLASSNAME: Archive size: " + archData.size / 32)
                            archStartIndex += 3
                            numberOfRecords -= 3
                            Log.d("ARCH LOG", "$CLASSNAME: numberOfRecords: $numberOfRecords")
                            Log.d("ARCH LOG", "$CLASSNAME: archStartIndex1: $archStartIndex")
                            // The percentage of records done, with the fraction cut off: 3 of 84
                            // gives 3.57, which becomes 3.
                            ExportViewModel.pbPercent.postValue(abs(numberOfRecords - allNumberOfRecords).toDouble()
                                .div(allNumberOfRecords).times(100).toInt())
                            // After one success, leave the retry loop so that the outer loop
                            // checks the index against maxArchIndex again.
                            break
                        } catch (e: Exception) {
                            Log.e("ARCH LOG", "Android 13+ exception dummy handler 65")
                        }
                    }
                } else {                    // 3 записи считать уже нельзя, т.к. осталось из считывания нужное количество записей 1 или 2
                    // Reached when only 1 or 2 records remain or fewer than three slots are left
                    // before maxArchIndex; it reads one record per request at the current index.
                    while (System.currentTimeMillis() - startTime < repeatReadTimeInterval && isInteractEnabled.value == true) {
                        Log.d("ARCH LOG", "65 function start")
                        try {
                            val resultByteArray =
                                withContext(Dispatchers.IO){ readOneArchiveRecordVia65Result(archNumber, archStartIndex) }
                            Log.d("ARCH LOG", "65 function complete")
                            if (resultByteArray != null) {
                                archData += ArchiveParser.prepareParseArchive65(resultByteArray)
                            } else {
                                ExportViewModel.pbVisibility.postValue(View.GONE)
                                return null
                            }
                            Log.d("ARCH LOG", "$CLASSNAME: Archive size: " + archData.size / 32)
                            numberOfRecords -= 1
                            archStartIndex += 1
                            Log.d("ARCH LOG", "$CLASSNAME: numberOfRecords: $numberOfRecords")
                            Log.d("ARCH LOG", "$CLASSNAME: archStartIndex2: $archStartIndex")
                            ExportViewModel.pbPercent.postValue(abs(numberOfRecords - allNumberOfRecords).toDouble()
                                .div(allNumberOfRecords).times(100).toInt())
                            break
                        } catch (e: Exception) {
                            Log.e("ARCH LOG", "Android 13+ exception dummy handler 65")
                        }
                    }
                }
            } else {
                // Конец архива: продолжаем чтение с начала
                archStartIndex = 0
                // After the wrap the index is back at 0, so the limit at the top does not apply
                // here. Later passes with index at or below maxArchIndex go back to the first
                // branch.
                if (numberOfRecords >= 3) {
                    while (System.currentTimeMillis() - startTime < repeatReadTimeInterval && isInteractEnabled.value == true) {
                        Log.d("ARCH LOG", "65 function3 start")
                        try {
                            val resultByteArray = withContext(Dispatchers.IO){ readArchiveRecordsVia65Result(archNumber, numberOfReadingRecords, archStartIndex) }
                            Log.d("ARCH LOG", "65 function3 complete")
                            if (resultByteArray == null) {
                                ExportViewModel.pbVisibility.postValue(View.GONE)
                                return null
                            }
                            archData += ArchiveParser.prepareParseArchive65(resultByteArray)
                            Log.d("ARCH LOG", "$CLASSNAME: Archive size: " + archData.size / 32)
                            archStartIndex += 3
                            numberOfRecords -= 3
                            Log.d("ARCH LOG", "$CLASSNAME: numberOfRecords: $numberOfRecords")
                            Log.d("ARCH LOG", "$CLASSNAME: archStartIndex2: $archStartIndex")
                            ExportViewModel.pbPercent.postValue(abs(numberOfRecords - allNumberOfRecords).toDouble()
                                .div(allNumberOfRecords).times(100).toInt())
                            break
                        } catch (e: Exception) {
                            Log.e("ARCH LOG", "Android 13+ exception dummy handler 65")
                        }
                    }
                } else {
                    // One or two records remain after the wrap, so they are read one at a time
                    // from index 0.
                    while (System.currentTimeMillis() - startTime < repeatReadTimeInterval && isInteractEnabled.value == true) {
                        Log.d("ARCH LOG", "65 function start")
                        try {
                            val resultByteArray =
                                withContext(Dispatchers.IO){ readOneArchiveRecordVia65Result(archNumber, archStartIndex) }
                            Log.d("ARCH LOG", "65 function complete")
                            if (resultByteArray != null) {
                                archData += ArchiveParser.prepareParseArchive65(resultByteArray)
                            } else {
                                ExportViewModel.pbVisibility.postValue(View.GONE)
                                return null
                            }
                            Log.d("ARCH LOG", "$CLASSNAME: Archive size: " + archData.size / 32)
                            numberOfRecords -= 1
                            archStartIndex += 1
                            Log.d("ARCH LOG", "$CLASSNAME: numberOfRecords: $numberOfRecords")
                            Log.d("ARCH LOG", "$CLASSNAME: archStartIndex3: $archStartIndex")
                            ExportViewModel.pbPercent.postValue(abs(numberOfRecords - allNumberOfRecords).toDouble()
                                .div(allNumberOfRecords).times(100).toInt())
                            break
                        } catch (e: Exception) {
                            Log.e("ARCH LOG", "Android 13+ exception dummy handler 65")
                        }
                    }
                }
            }
        }
        // Reached only when every required record has been read; every failure path above returns
        // earlier.
        ExportViewModel.pbVisibility.postValue(View.GONE)
        archData.dumpHex()
        // The prepared records are parsed as a whole; if no record was needed, the array is empty.
        val resultArchive = ArchiveParser.parseArchive65(archData)
        // Clearing the flag after a successful export makes the retry loops in this object stop at
        // once until the flag is set true again.
        isInteractEnabled.value = false
        return resultArchive
    }

    ////////////////////////////////////////////////////////////////
    /**
     * Чтение всех регистров по списку listOfRegList из устройства
     * @param listOfRegList - список регистров
     */
    private suspend fun readAllRegs(listOfRegList: List<List<Register>>) {
        // Goes through the groups in order, so a group that fails does not stop the later groups
        // from being read on this pass.
        for (regList in listOfRegList) {
            readRegisters(regList)
        }
    }

    /**
     * Чтение регистров из заданного списка вне зависимости от его размера
     * @param regList - список регистров для чтения
     */
    suspend fun readRegisters(regList: List<Register>) {
        // i moves forward by the number of registers each step handled: by 1 for NDEF and
        // undefined registers, and by the run length for Modbus registers.
        var i = 0
        while (i < regList.size) {
            // Skipping LOADED registers is what lets readCommonData retry only the missing ones.
            if (regList[i].status.value == RegStatus.LOADED) { // Уже загруженные регистры пропускаем
                i++
                continue
            }
            // postValue delivers the change later, so observers may see LOADING after this
            // function has already set a later status.
            regList[i].status.postValue(RegStatus.LOADING)
            when (regList[i].type) {
                Type.INPUT, Type.HOLDING -> {
                    // One Modbus request may cover several registers in a row starting at i; the
                    // returned count moves i past all of them. The count must be at least 1 or the
                    // loop would not advance.
                    i += readModbusRegisters(regList, i)
                }
                Type.NDEF -> {
                    // NDEF values come from the stored NDEF message without a device request, so
                    // these registers become LOADED on the first pass.
                    regList[i].value = readParameterFromNdef(regList[i].name)
                    regList[i].updateDisVal()
                    regList[i].status.postValue(RegStatus.LOADED)
                    i++
                }
                // Registers of these types are marked ERROR on every pass, so a list that contains
                // one can never become fully LOADED, and readCommonData will run until its time
                // limit.
                Type.NOT_DEFINED, Type.PLACEHOLDER -> {
                    regList[i].status.postValue(RegStatus.ERROR)
                    Log.e(
                        "myTag", "$CLASSNAME: Error" +
                                ": the type of the register ${regList[i].name} is not defined!"
                    )
                    i++
                }
            }
        }
    }

    /**
     * Чтение из Modbus-а
     * @param regList - список всех регистров
     * @param numb - номер регистра, с которого начинается чтение
     * @return - количество регистров, которые были считаны Modbus-ом
     */
    private suspend fun readModbusRegisters(regList: List<Register>, numb: Int): Int {
        var numbOfRegs: Int
        // The length of the first register is used for the whole run, so every register in the run
        // is parsed with this length.
        val regLength = getRegLength(regList[numb].dataType)
        numbOfRegs = checkIfRegInRow(numb, regList, regLength)
        val resultArray =
            withContext(Dispatchers.IO){ readModbusRegistersResult(regList, numb, regLength, numbOfRegs) }
        // Exactly the registers covered by this request, so statuses below change only for this
        // run; numb plus the count must not be past the end of the list.
        val tmpList = regList.subList(numb, numb + numbOfRegs)
        // A null or empty answer marks the whole run as ERROR and reports the NFC link as down;
        // any non-empty answer, even a Modbus exception response, reports it as up.
        if (resultArray != null && resultArray.isNotEmpty()) {
            setRegisters(resultArray, tmpList, regLength)
            MainViewModel.isNfcConnected.postValue(true)
        } else {
            Log.e("myTag", "$CLASSNAME: Error: resultArray ${regList[0].name} is Null")
            setRegStatus(tmpList, RegStatus.ERROR)
            MainViewModel.isNfcConnected.postValue(false)
        }
        // The count is returned even on failure, so the caller moves past the run and a later pass
        // retries it.
        return numbOfRegs
    }

    /**
     * Установка значений и статусов заданным регистрам в соответствии с полученным массивом resultArray
     * @param resultArray - массив для парсинга
     * @param regList - регистры, которые нужно установить
     * @param regLength - длина регистра
     */
    private fun setRegisters(resultArray: ByteArray, regList: List<Register>, regLength: Int) {
        // Both read function codes are accepted because holding and input registers can be read
        // through the same path.
        if (analyzeModbusResponse(resultArray, READ_HOLDING_FUNC_CODE, READ_INPUT_FUNC_CODE)) {
            // The answer is split into one byte array per register, each regLength long, matched
            // to regList by position.
            val listOfByteArray = getListOfByteArrays(resultArray, regList.size, regLength)
            for (i in regList.indices) {
                Log.d(
                    "myTag",
                    "setRegisters: listOfByteArray = $listOfByteArray i = $i listOfByteArray[i] = ${listOfByteArray[i].contentToString()}, resultArray = ${resultArray.contentToString()}"
                )
                // If parsing fails, the register keeps its LOADING status, is not LOADED, and is
                // read again on the next pass; the other registers in the run are still handled.
                try {
                    regList[i].value = getValueFromModbusArray(listOfByteArray[i], regList[i].dataType)
                    regList[i].updateDisVal()
                    Log.d(
                        "myTag",
                        "$CLASSNAME: ${regList[i].name}: value = ${regList[i].value}"
                    )
                    regList[i].status.postValue(RegStatus.LOADED)
                    Log.d(
                        "myTag",
                        "$CLASSNAME: ${regList[i].name}: status = ${regList[i].status.value}"
                    )
                } catch (e: Exception) {
                    Log.e(
                        "myTag",
                        "$CLASSNAME: Error while getting value from Modbus array"
                    )
                    e.printStackTrace()
                }
            }
        } else {
            // In an error answer, byte 2 holds the exception code.
            Log.e("myTag", "$CLASSNAME: Modbus Error. Error code: ${resultArray[2]}")
            // Обработка случая, когда в запрашиваемом диапазоне регистров какой-то из регистров не поддерживается устройством
            if (resultArray[2] == ERR_CODE_INVALID_ADDRESS.toByte()) {
                // An address the device does not support is stored as the value "-2" with status
                // LOADED, so the read loop counts it as done instead of asking for it until the
                // time limit.
                setRegValue(regList, "-2")
                setRegStatus(regList, RegStatus.LOADED)
                return
            }
            // Any other Modbus error marks the run as ERROR, which readRegisters does not skip, so
            // it is requested again on the next pass.
            setRegStatus(regList, RegStatus.ERROR)
        }
    }

    /**
     * Записывает все регистры из списков listOfRegList и устанавливает соответствующие статусы
     */
    private suspend fun writeAllRegs(listOfRegList: List<List<Register>>) {
        // Writes each group in turn; statuses on the registers, not a return value, report how it
        // went.
        for (regList in listOfRegList) {
            writeRegisters(regList)
        }
    }

    /**
     * Sends one request per pending register at index i, unlike reading, which groups registers in
     * a row; the finished statuses are skipped.
     */
    private suspend fun writeRegisters(regList: List<Register>) {
        var i = 0
        while (i < regList.size) {
            if (regList[i].status.value == RegStatus.UPLOADED || regList[i].status.value == RegStatus.LOADED || regList[i].status.value == RegStatus.OFFLINE) {
                i++
                continue
            }
            // Set with value instead of postValue, so the status changes at once and
            // isAllRegsCompleted sees it in the same pass.
            regList[i].status.value = RegStatus.LOADING
            val resultArray =
                withContext(Dispatchers.IO){ writeRegistersResult(regList, i) }
            Log.d("myTag", "Writing result is: $resultArray")
            if (resultArray != null) {
                if (analyzeModbusResponse(resultArray, WRITE_FUNC_CODE)) {
                    Log.d(
                        "myTag",
                        "$CLASSNAME: Modbus response is OK. Function code: ${resultArray[1]}"
                    )
                    // After a write is confirmed, editValue is set to "-1" and the register is
                    // marked UPLOADED, which both this skip check and writeCommonData treat as
                    // done.
                    regList[i].editValue = "-1"
                    regList[i].status.value = RegStatus.UPLOADED
                } else {
                    Log.e(
                        "myTag", "$CLASSNAME: Modbus Error. Error code: "
                                + resultArray[2]
                    )
                    // Shows a message for the device's error code and marks only this register as
                    // ERROR; the loop goes on with the next register.
                    showToast(getErrorCodeMessage(resultArray[2].toInt()))
                    regList[i].status.value = RegStatus.ERROR
                }
            } else regList[i].status.value = RegStatus.ERROR
            // i moves on in both cases, so one failed register does not block the rest of the
            // group.
            i++
        }
    }

    /**
     * Записывает все тестовые регистры из списков listOfRegList и устанавливает соответствующие статусы
     */
    private suspend fun writeAllTestRegs(listOfRegList: List<List<Register>>, diagnostic_code: Int, data_code: Int) {
        // Sends the same diagnostic_code and data_code once for each group, and each group gets
        // its own status.
        for (regList in listOfRegList) {
            writeTestFunction(regList, diagnostic_code, data_code)
        }
    }

    /**
     * Отправляет запросы о тестовой функции
     * @param regList - список регистров тестовой функции
     * @param diagnostic_code - subfunction_code для вызова тестов
     * @param data_code - дополнительный код для f_diagnostics
     */
    private suspend fun writeTestFunction(regList: List<Register>, diagnostic_code: Int, data_code: Int) {
        // The register list only carries status for this request: all registers get the same
        // status from the single answer, because the request is built from the two codes alone.
        regList.forEach { it.status.value = RegStatus.LOADING }
        val resultArray =
            withContext(Dispatchers.IO){ writeTestFunctionResult(diagnostic_code, data_code) }
        Log.d("myTag", "Test function result is: $resultArray")
        if (resultArray != null) {
            if (analyzeModbusResponse(resultArray, TEST_FUNC_CODE)) {
                Log.d(
                    "myTag", "$CLASSNAME: Modbus response is OK. Function code: "
                            + resultArray[1]
                )
                // On success the whole group becomes UPLOADED, which ends writeTestData's loop.
                regList.forEach { it.status.value = RegStatus.UPLOADED }
            } else {
                Log.e(
                    "myTag",
                    "$CLASSNAME: Modbus Error. Error code: " + resultArray[2]
                )
                showToast(getErrorCodeMessage(resultArray[2].toInt()))
                // A Modbus error, like a missing answer, marks every register in the group as
                // ERROR, and writeTestData sends the request again after readDelay.
                setRegStatus(regList, RegStatus.ERROR)
            }
        } else setRegStatus(regList, RegStatus.ERROR)
    }

    //////////////////////////////// NDEF /////////////////////////////////////////
    private fun readParameterFromNdef(regName: String): String {
        // The first eight characters of curDevVersion select the old-device or new-device NDEF
        // layout; substring needs the version string to be at least eight characters long.
        return if (curDevVersion.substring(0, 8) == OLD_WITH_CLOCK ||
            curDevVersion.substring(0, 8) == OLD_NO_CLOCK
        ) { // Старые устройства
            NfcMesParser.readParameterFromOldDev(regName)
        } else {
            NfcMesParser.readParameterFromNewDev(regName)
        }
    }

    //////////////////////////////// TEST /////////////////////////////////////////
    fun ByteArray.dumpHex() {
    }
}
