package ru.dorrotec.monitorvzljot2.ui.about_device

import android.util.Log
import kotlinx.coroutines.delay
import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.communications.CommManager
import ru.dorrotec.monitorvzljot2.communications.isAllRegsCompleted
import ru.dorrotec.monitorvzljot2.curDevVersion
import ru.dorrotec.monitorvzljot2.devRegs
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.isInteractEnabled
import ru.dorrotec.monitorvzljot2.isLoading
import ru.dorrotec.monitorvzljot2.modbus.RegStatus
import ru.dorrotec.monitorvzljot2.modbus.Register
import ru.dorrotec.monitorvzljot2.models.isRegValuesTheSame
import ru.dorrotec.monitorvzljot2.models.isRegsLoaded
import ru.dorrotec.monitorvzljot2.models.setRegStatus
import ru.dorrotec.monitorvzljot2.models.setRegValue

/**
 * Объект для чтения регистров на странице "О приборе".
 */
object AboutReader {

    /** Максимальное число регистров для чтения. */
    private const val MAX_REGS_TO_READ = 6

    /**
     * Чтение данных с прибора
     * @return true, если данные успешно загружены
     */
    suspend fun readData(): Boolean {
        // The version must hold at least 8 characters, or substring throws before any branch is
        // chosen.
        return when (curDevVersion.substring(0, 8)) {
            "41.85.16", "41.85.20" ->
                readOldDevData(devRegs.regAbout.regsToDownload, MAX_REGS_TO_READ)
            "41.85.21", "41.85.40" ->
                if (CommManager.ndefMesLength >= 10)
                    // Devices of these versions read in one batch only when ndefMesLength is at
                    // least 10; otherwise they use the sectional read.
                    CommManager.readCommonData(devRegs.regAbout.regsToDownload, MAX_REGS_TO_READ)
                else
                    readOldDevData(devRegs.regAbout.regsToDownload, MAX_REGS_TO_READ)
            else -> {
                Log.e("myTag", "Error: Wrong dev version: $curDevVersion")
                false
            }
        }
    }

    /**
     * Чтение списка регистров в старых приборах.
     * Выполняется в цикле, пока все данные в списке не будут получены, или до таймаута.
     * @param regs список регистров
     * @param maxNumOfRegs число регистров для чтения сразу
     */
    private suspend fun readOldDevData(regs: List<List<Register>>,
                                       maxNumOfRegs: Int): Boolean {
        // The per-request register limit is set before the loop, so every pass uses it.
        CommManager.maxNregs = maxNumOfRegs
        val startTime = System.currentTimeMillis()
        // Таймаут загрузки 20 с
        while (System.currentTimeMillis() - startTime < 20000L &&
            isInteractEnabled.value == true) {
            Log.d("myTag", "isLoading = ${isLoading.value}")
            readAboutOldDev() // Последовательное секционное чтение
            // Returns false after 20 s or once interaction is disabled, even if some registers are
            // loaded.
            if (isAllRegsCompleted(regs, RegStatus.LOADED)) return true
            delay(CommManager.readDelay)
            Log.d("testTag", "Repeating request")
        }
        return false
    }

    /**
     * Поочерёдное чтение всех списков в регистрах
     */
    private suspend fun readAboutOldDev() {
        CommManager.readRegisters(devRegs.regAbout.devInfoList)
        CommManager.readRegisters(devRegs.regAbout.devStateList)
        CommManager.readRegisters(devRegs.regAbout.rangeList)
        readKAndPRegs(devRegs.regAbout.regFlowLowLow, devRegs.regAbout.regFlowLowHigh,
            devRegs.regAbout.k0p0List)
        readKAndPRegs(devRegs.regAbout.regFlowMidLow, devRegs.regAbout.regFlowMidHigh,
            devRegs.regAbout.k1p1List)
        readKAndPRegs(devRegs.regAbout.regFlowHighLow, devRegs.regAbout.regFlowHighHigh,
            devRegs.regAbout.k2p2List)
        CommManager.readRegisters(devRegs.regAbout.kpList)
        CommManager.readRegisters(devRegs.regAbout.cutoffList)
    }

    /**
     * Вспомогательная функция для считывания регистров K и P из прибора
     * @param regLow регистр 1
     * @param regHigh регистр 2
     * @param kPList список с регистрами kp
     */
    private suspend fun readKAndPRegs(regLow: Register, regHigh: Register,
                                      kPList: List<Register>) {
        // K and P are read only once both flow registers are loaded; until then this range is
        // skipped and retried on the next pass of the loop.
        if (isRegsLoaded(regLow, regHigh)) {
            if (!isRegValuesTheSame(regLow, regHigh))
                CommManager.readRegisters(kPList)
            else {
                // Equal low and high values mean the range is not set, so the list is filled with
                // a text and marked LOADED without a device request, letting the completion check
                // pass.
                setRegValue(kPList, getString(R.string.param_not_set))
                setRegStatus(kPList, RegStatus.LOADED)
            }
        }
    }
}
