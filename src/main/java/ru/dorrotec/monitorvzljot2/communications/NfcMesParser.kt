package ru.dorrotec.monitorvzljot2.communications

import android.util.Log
import ru.dorrotec.monitorvzljot2.getString
import ru.dorrotec.monitorvzljot2.R
import ru.dorrotec.monitorvzljot2.models.DEV_VER_NAME
import ru.dorrotec.monitorvzljot2.models.DEV_NUMB_NAME
import ru.dorrotec.monitorvzljot2.models.DIAMETER_NAME
import ru.dorrotec.monitorvzljot2.models.MODE_NAME
import ru.dorrotec.monitorvzljot2.models.FCS_NAME
import ru.dorrotec.monitorvzljot2.models.DCS_NAME
import ru.dorrotec.monitorvzljot2.models.K0_PLUS_NAME
import ru.dorrotec.monitorvzljot2.models.K1_PLUS_NAME
import ru.dorrotec.monitorvzljot2.models.K2_PLUS_NAME
import ru.dorrotec.monitorvzljot2.models.P0_PLUS_NAME
import ru.dorrotec.monitorvzljot2.models.P1_PLUS_NAME
import ru.dorrotec.monitorvzljot2.models.P2_PLUS_NAME
import ru.dorrotec.monitorvzljot2.models.K0_MINUS_NAME
import ru.dorrotec.monitorvzljot2.models.K1_MINUS_NAME
import ru.dorrotec.monitorvzljot2.models.K2_MINUS_NAME
import ru.dorrotec.monitorvzljot2.models.P0_MINUS_NAME
import ru.dorrotec.monitorvzljot2.models.P1_MINUS_NAME
import ru.dorrotec.monitorvzljot2.models.P2_MINUS_NAME
import ru.dorrotec.monitorvzljot2.models.KP1_NAME
import ru.dorrotec.monitorvzljot2.models.KP2_NAME

object NfcMesParser {
    /**
     * Replaced whole by each setNdef call and shared by every getter, so values come from the
     * latest message passed in.
     */
    private var ndefMesList = listOf<String>()
    private const val devVersionTemplate = "XX.XX.XX.XX"
    private const val unknownRegSign = "???"

    fun setNdef(ndefMes: String) {
        Log.d("myTag", "new Ndef msg: $ndefMes ")
        ndefMesList = getNdefMesAsList(ndefMes)
    }

    fun readParameterFromOldDev(registerName: String): String {
        return when (registerName) {
            DEV_VER_NAME -> getDevVersion()
            DEV_NUMB_NAME -> getSerialNumber()
            DIAMETER_NAME -> getDiameter()
            else -> unknownRegSign
        }
    }

    fun readParameterFromNewDev(registerName: String): String {
        return when (registerName) {
            DEV_VER_NAME -> getDevVersion()
            DEV_NUMB_NAME -> getSerialNumber()
            DIAMETER_NAME -> getDiameter()
            MODE_NAME -> getMode()
            FCS_NAME -> getFcs()
            DCS_NAME -> getDcs()

            K0_PLUS_NAME -> parseLimits(5)[0]
            K1_PLUS_NAME -> if(parseLimits(5).size > 1) parseLimits(5)[1]
                else getString(R.string.param_not_set)
            K2_PLUS_NAME -> if(parseLimits(5).size > 2) parseLimits(5)[2]
                else getString(R.string.param_not_set)

            P0_PLUS_NAME -> parseLimits(6)[0]
            P1_PLUS_NAME -> if(parseLimits(6).size > 1) parseLimits(6)[1]
            else getString(R.string.param_not_set)
            P2_PLUS_NAME -> if(parseLimits(6).size > 2) parseLimits(6)[2]
            else getString(R.string.param_not_set)

            K0_MINUS_NAME -> parseLimits(7)[0]
            K1_MINUS_NAME -> if(parseLimits(7).size > 1) parseLimits(7)[1]
            else getString(R.string.param_not_set)
            K2_MINUS_NAME -> if(parseLimits(7).size > 2) parseLimits(7)[2]
            else getString(R.string.param_not_set)

            P0_MINUS_NAME -> parseLimits(8)[0]
            P1_MINUS_NAME -> if(parseLimits(8).size > 1) parseLimits(8)[1]
            else getString(R.string.param_not_set)
            P2_MINUS_NAME -> if(parseLimits(8).size > 2) parseLimits(8)[2]
            else getString(R.string.param_not_set)

            KP1_NAME -> getKp1()
            KP2_NAME -> getKp2()
            else -> unknownRegSign
        }
    }

    /**
     * Splits only on the two-character CRLF sequence. A message ending in CRLF therefore yields a
     * trailing empty element, and getNdefMesLength counts it.
     */
    private fun getNdefMesAsList(ndefMes: String): List<String> {
        Log.d("myTag", "Splitted message: ${ndefMes.split("\r\n")}")
        return ndefMes.split("\r\n")
    }

    fun getNdefMesLength(): Int = ndefMesList.size

    /**
     * Takes the last 11 characters of the trimmed first line, which is the length of
     * devVersionTemplate, so any prefix before the version is dropped. A line shorter than 11
     * characters makes substring throw.
     */
    fun getDevVersion(): String {
        val ver = ndefMesList[0].trim()
        return ver.substring(ver.length - devVersionTemplate.length, ver.length)
    }

    fun getSerialNumber(): String = getSerialNumberAndDiameter().first

    private fun getDiameter() : String = getSerialNumberAndDiameter().second

    private fun getSerialNumberAndDiameter(): Pair<String, String> {
        val splittedString = ndefMesList[1].split(",")
        val serialNumber = splittedString[0].substring(3) //serial number
        val diameter = splittedString[1].trim().substring(2) //diameter
        return Pair(serialNumber, diameter)
    }

    /**
     * Compares the whole line exactly, without trimming, and turns the mode word into a numeric
     * string. Any other text gives "-1".
     */
    private fun getMode(): String {
        return when (ndefMesList[2]) {
            "CALIBR" -> "2"
            "WORK" -> "0"
            "SERVICE" -> "1"
            else -> "-1"
        }
    }

    private fun getFcs(): String {
        return try {
            ndefMesList[3].split("x").last().toInt(16).toString()
        } catch (e: Exception){
            "parsing error"
        }
    }

    private fun getDcs(): String {
        return try {
            ndefMesList[4].split("x").last().toInt(16).toString()
        } catch (e: Exception){
            "parsing error"
        }
    }

    /**
     * Drops the line's last character and its first 3, then splits on semicolons. For example,
     * "abc10;20;30." gives ["10", "20", "30"].
     */
    private fun parseLimits(index: Int): List<String> {
        return ndefMesList[index].dropLast(1).substring(3).split(";")
    }

    private fun getKp1(): String {
        return getKps().first
    }

    private fun getKp2(): String {
        return getKps().second
    }

    private fun getKps(): Pair<String, String> {
        val splittedString = ndefMesList[9].split(";")
        val kp1 = splittedString[0].substring(4) //Kp1
        val kp2 = splittedString[1].trim().substring(4) //Kp2
        return Pair(kp1, kp2)
    }
}
