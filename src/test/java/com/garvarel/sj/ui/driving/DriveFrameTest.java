package com.garvarel.sj.ui.driving;

import static org.junit.Assert.assertEquals;

import com.garvarel.sj.ui.driving.utils.CMDUtils;

import org.junit.Test;

/** The UDP control frame: layout, checksum and the command code a report is read by. */
public class DriveFrameTest {

    @Test
    public void frameCarriesIdDigitsChannelsAndChecksum() {
        Integer[] ch = new Integer[16];
        java.util.Arrays.fill(ch, 0);
        ch[0] = 1500;
        ch[1] = 260;
        String frame = CMDUtils.getCMDString(1000, 16, ch, 0, 27, 0, 0);
        // "5a43", command, 0, 0, the id's digits as characters, 0 1b 0 0, 16 big-endian values.
        assertEquals("5a43" + "100000" + "31303030" + "001b0000" + "05dc" + "0104", frame.substring(0, 34));
        assertEquals(2 + 3 + 4 + 4 + 32 + 1, frame.length() / 2);
        int xor = 0;
        for (int i = 0; i < 40; i++) {
            xor ^= Integer.parseInt(frame.substring(4 + 2 * i, 6 + 2 * i), 16);
        }
        // The checksum is the XOR of the first 40 bytes after "5a43", the header left out.
        assertEquals(String.format("%02x", xor), frame.substring(frame.length() - 2));
        assertEquals("16", CMDUtils.getCmdCode(CMDUtils.getCMDString(1000, 0x16, ch, 0, 27, 0, 0)));
    }
}
