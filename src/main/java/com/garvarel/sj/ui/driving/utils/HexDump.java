package com.garvarel.sj.ui.driving.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Hex text of the UDP frames: every byte is two lower-case hex digits.
 */
public class HexDump {

    /**
     * Splits each 16-bit value into its high and low byte, so n values give 2n bytes: 1500 gives
     * 5 and 220 (0x05DC).
     */
    public static Integer[] subs(Integer[] data) {
        Integer[] bytes = new Integer[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            int value = data[i] == null ? 0 : data[i];
            bytes[i * 2] = (value >> 8) & 0xFF;
            bytes[i * 2 + 1] = value & 0xFF;
        }
        return bytes;
    }

    /**
     * One byte as two hex digits: 27 gives "1b", 300 keeps its low byte and gives "2c".
     */
    public static String int2HexString(int value) {
        return String.format("%02x", value & 0xFF);
    }

    /**
     * Each number as the character codes of its decimal digits, the form the checksum reads:
     * 12 gives "31", "32".
     */
    public static List<String> list(List<Integer> codes) {
        List<String> hex = new ArrayList<>();
        for (Integer code : codes) {
            for (char c : String.valueOf(code).toCharArray()) {
                hex.add(int2HexString(c));
            }
        }
        return hex;
    }
}
