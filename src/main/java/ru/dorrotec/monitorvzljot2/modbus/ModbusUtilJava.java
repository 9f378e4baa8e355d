/*
 * Turns the hex-text form of Modbus requests and responses into raw byte frames with a CRC
 * appended, and checks or computes checksums. Each conversion method reads the message's hex
 * string, drops every third character as a separator, parses the remaining digit pairs into bytes,
 * and appends the two values returned by ModbusUtil.calculateCRC. checkCRC recomputes that CRC
 * over all but the last two bytes of a frame and compares the results. calcCRC is a separate
 * CRC-16 with polynomial 0x1021, and toHex formats arrays for the log lines.
 */
package ru.dorrotec.monitorvzljot2.modbus;

import android.util.Log;

import java.util.Arrays;

import net.wimpi.modbus.msg.ModbusRequest;
import net.wimpi.modbus.msg.ModbusResponse;
import net.wimpi.modbus.util.ModbusUtil;

/**
 * All members are static and hold no state, so the public constructor has nothing to set up.
 */
public class ModbusUtilJava {
    private static final String TAG = "myTag";
    private static final String CLASSNAME = ModbusUtilJava.class.getName();

    public ModbusUtilJava() {
    }

    public static byte[] getModbusArrayFromResponse(ModbusResponse response) {
        // A null response yields the one-byte array {0}, not null, so callers always get an array
        // back.
        if (response == null)
            return new byte[]{0};
        byte[] rawModbus = response.getHexMessage().getBytes();
        Log.d(TAG, CLASSNAME + " getModbusArray in: " + toHex(rawModbus));
        // Each byte takes three characters, two digits and a separator. For example, "01 03 02 "
        // has 9 characters, which gives xLenght 6, three data bytes and a five-byte result. With
        // integer division, an 8-character string gives only two bytes.
        int xLenght = 2 * (rawModbus.length / 3);
        byte[] hexFormated = new byte[xLenght];
        byte[] byteCrc = new byte[xLenght / 2];
        byte[] withCRC = new byte[byteCrc.length + 2];

        // skip the separator after each pair of hex digits
        int idxHex = 0;
        int idxRem = 0;
        int savedSize = 0;
        // savedSize counts the digits copied since the last skip, and idxRem counts the separators
        // skipped so far. For "01 03 ", the loop copies indexes 0 and 1, skips 2, then reads 3 and
        // 4 as idxHex 2 and 3.
        while (idxHex < hexFormated.length) {
            if (savedSize == 2) // не берем байты после 2
            {
                idxRem++;
                savedSize = 0;
                continue;
            }

            hexFormated[idxHex] = rawModbus[idxHex + idxRem];
            idxHex++;
            savedSize++;
        }

        // convert to byte
        for (int idx = 0; idx < byteCrc.length; idx++) {
            byte[] tmp = new byte[2];
            tmp[0] = hexFormated[idx * 2];
            tmp[1] = hexFormated[idx * 2 + 1];
            // The text is parsed in base 16, upper or lower case. The byte cast wraps values above
            // 127, so "C1" gives 193, stored as -63. Any non-hex digit throws
            // NumberFormatException.
            byteCrc[idx] = (byte) Integer.parseInt(new String(tmp), 16);
        }
        // get CRC
        int[] crc = ModbusUtil.calculateCRC(byteCrc, 0, byteCrc.length);

        for (int idx = 0; idx < byteCrc.length; idx++) // без CRC
        {
            withCRC[idx] = byteCrc[idx];
        }
        // Both CRC ints are cut to their low byte and appended in the order calculateCRC returns
        // them, which is the order checkCRC compares them in.
        withCRC[byteCrc.length] = (byte) crc[0];
        withCRC[byteCrc.length + 1] = (byte) crc[1];
        Log.d(TAG, CLASSNAME + " getModbusArray: " + toHex(withCRC));
        return withCRC;
    }

    /**
     * Runs the same conversion as getModbusArrayFromResponse and returns an identical frame; only
     * the first log label differs.
     */
    public static byte[] getModbusArrayFromArchiveArrayResponse(ModbusResponse response) {
        if (response == null)
            return new byte[]{0};
        int dataLength = response.getDataLength();
        int funcCod = response.getFunctionCode();

        byte[] rawModbus = response.getHexMessage().getBytes();
        Log.d(TAG, CLASSNAME + " getModbusArray65 in: " + toHex(rawModbus));
        int xLenght = 2 * (rawModbus.length / 3);
        byte[] hexFormated = new byte[xLenght];
        byte[] byteCrc = new byte[xLenght / 2];
        byte[] withCRC = new byte[byteCrc.length + 2];

        // skip the separator after each pair of hex digits
        int idxHex = 0;
        int idxRem = 0;
        int savedSize = 0;
        while (idxHex < hexFormated.length) {
            if (savedSize == 2) // не берем байты после 2
            {
                idxRem++;
                savedSize = 0;
                continue;
            }

            hexFormated[idxHex] = rawModbus[idxHex + idxRem];
            idxHex++;
            savedSize++;
        }

        // convert to byte
        for (int idx = 0; idx < byteCrc.length; idx++) {
            byte[] tmp = new byte[2];
            tmp[0] = hexFormated[idx * 2];
            tmp[1] = hexFormated[idx * 2 + 1];
            byteCrc[idx] = (byte) Integer.parseInt(new String(tmp), 16);
        }
        // get CRC
        int[] crc = ModbusUtil.calculateCRC(byteCrc, 0, byteCrc.length);

        for (int idx = 0; idx < byteCrc.length; idx++) // без CRC
        {
            withCRC[idx] = byteCrc[idx];
        }
        withCRC[byteCrc.length] = (byte) crc[0];
        withCRC[byteCrc.length + 1] = (byte) crc[1];
        Log.d(TAG, CLASSNAME + " getModbusArray: " + toHex(withCRC));
        return withCRC;
    }

    public static byte[] getModbusArrayFromRequest(ModbusRequest request) {

        // There is no null check here, so a null request throws NullPointerException, and this
        // method writes no log lines.
        byte[] rawModbus = request.getHexMessage().getBytes();
        int xLenght = 2 * (rawModbus.length / 3);
        byte[] hexFormated = new byte[xLenght];
        byte[] byteCrc = new byte[xLenght / 2];
        byte[] withCRC = new byte[byteCrc.length + 2];

        // skip the separator after each pair of hex digits
        int idxHex = 0;
        int idxRem = 0;
        int savedSize = 0;
        while (idxHex < hexFormated.length) {
            if (savedSize == 2) // не берем байты после 2
            {
                idxRem++;
                savedSize = 0;
                continue;
            }

            hexFormated[idxHex] = rawModbus[idxHex + idxRem];
            idxHex++;
            savedSize++;
        }

        // convert to byte
        for (int idx = 0; idx < byteCrc.length; idx++) {
            byte[] tmp = new byte[2];
            tmp[0] = hexFormated[idx * 2];
            tmp[1] = hexFormated[idx * 2 + 1];
            byteCrc[idx] = (byte) Integer.parseInt(new String(tmp), 16);
        }
        // get CRC
        int[] crc = ModbusUtil.calculateCRC(byteCrc, 0, byteCrc.length);

        for (int idx = 0; idx < byteCrc.length; idx++) // без CRC
        {
            withCRC[idx] = byteCrc[idx];
        }
        withCRC[byteCrc.length] = (byte) crc[0];
        withCRC[byteCrc.length + 1] = (byte) crc[1];
        return withCRC;
    }

    public static String toHex(byte[] ba) {
        String result = "0x";

        if (ba == null)
            return result;
        for (byte b : ba) {
            // Formatter prints a byte as its unsigned value, so -1 becomes "ff". A null or empty
            // array returns just "0x".
            result = result.concat(String.format("%02x", b));
        }
        return result;
    }

    /*******************************************************************************************
     * <p>
     * Checks CRC in response (last two bytes) with calculated before.
     *
     * @param modbusArray - response
     * @return true CRCs are the same or the response is an archive entry (function 0xC1)
     ********************************************************************************************/
    public static boolean checkCRC(byte[] modbusArray) {

        Log.d(TAG, CLASSNAME + " checkCRC: " + Arrays.toString(modbusArray));
        // The frame needs at least two bytes for these reads, and at least two again for the
        // index-1 read below. A shorter array throws ArrayIndexOutOfBoundsException.
        byte[] crc_was = {
                modbusArray[modbusArray.length - 2],
                modbusArray[modbusArray.length - 1]
        };
        byte[] data = new byte[modbusArray.length - 2];
        System.arraycopy(modbusArray, 0, data, 0, data.length);
        int[] crc_to_be = ModbusUtil.calculateCRC(data, 0, data.length);

        Log.d(TAG, "checkCRC: response CRC: " + Arrays.toString(crc_was));
        Log.d(TAG, "checkCRC: calc CRC: " + Arrays.toString(crc_to_be));

        // CRC is not checked for archive entries
        if (modbusArray[1] == (byte) 0xc1) {
            Log.d(TAG, "checkCRC: ignore CRC for archive entries");
            return true;
        }

        // The non-short-circuit & evaluates both comparisons. Each computed int is cut to a byte
        // first, matching the way the conversion methods append it.
        boolean crc_result = (crc_was[0] == (byte) crc_to_be[0]) & (crc_was[1] == (byte) crc_to_be[1]);
        if (!crc_result) {
            Log.d(TAG, "checkCRC: not correctly!");
            return false;
        }
        Log.d(TAG, "checkCRC: done correctly!");
        return true;
    }

    /*****************************************************************
     * <p>
     * Returns CRC (polynomial 0x1021).
     * @param aData - source array
     * @param aSize - number of bytes in source array
     * @return CRC
     *****************************************************************/
    public static short calcCRC(byte[] aData, int aSize) {

        // The CRC starts at zero. Each input byte is XORed into the high byte, and a 1 is shifted
        // out eight times. aSize must not exceed aData.length. For the single byte 0x01, wCrc
        // becomes 0x0100, then reaches 0x8000 after seven shifts, and the eighth shift yields
        // 0x1021.
        short wCrc = 0;
        for (int idx = 0; idx < aSize; idx++) {
            // The compound XOR narrows to short, so sign extension of a negative byte only touches
            // bits above 15 and is discarded. For 0x80, -128 shifted left by 8 leaves 0x8000.
            wCrc ^= (aData[idx] << 8);
            for (byte j = 0; j < 8; j++) {
                // 32768 tests bit 15. The cast keeps the low 16 bits, so the bit shifted out is
                // dropped and the result may be negative.
                if ((wCrc & 32768) != 0) wCrc = (short) ((wCrc << 1) ^ 0x1021);
                else wCrc <<= 1;
            }
        }
        return wCrc;
    }
}
