/*
 * Collects the device's non-loopback IPv6 addresses, either as display text or as raw bytes in a
 * fixed 48-byte array for the native layer. Both methods walk every interface and address and keep
 * only 16-byte addresses whose text form does not start with fe80. Each then adds its own filters.
 */
package com.lorsano.yctc;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class GetIPv6Address {
    /**
     * Starts from a fixed prefix and appends a line for each address, also skipping those whose
     * text starts with 240e; it returns "error" if the interfaces cannot be listed.
     */
    public static String getLocalIpV6() {
        try {
            String ipaddress = "哈哈:";
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            NetworkInterface ni;
            while (nis.hasMoreElements()) {
                ni = nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    InetAddress ia = ias.nextElement();
                    if (!ia.isLoopbackAddress()) {
                        if (ia.getAddress().length == 16 && !ia.getHostAddress().startsWith("fe80")&& !ia.getHostAddress().startsWith("240e")) {
                            ipaddress += "  \r\n" + ia.getHostAddress().toString();
                        }
                    }
                }
            }
            return ipaddress;
        } catch (SocketException e) {
            return "error";
        }
    }

    public static byte[] getLocalIpV6Data() {
        int index=0;
        // Three 16-byte slots; unused slots stay zero, and a SocketException keeps whatever was
        // filled so far.
        byte[] data= new byte[48];
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            NetworkInterface ni;
            while (nis.hasMoreElements()) {
                ni = nis.nextElement();
                // Interfaces that are down are skipped entirely.
                if(!ni.isUp())
                    continue;
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    InetAddress ia = ias.nextElement();
                    if (!ia.isLoopbackAddress()) {
                        if (ia.getAddress().length == 16 && !ia.getHostAddress().startsWith("fe80") ) {
                            if(isRealIpv6(ia.getAddress())) {
                                // With three slots filled, the inner loop breaks, and later
                                // interfaces break on their first qualifying address, so at most
                                // three are copied: addresses A, B, C, D put A at 0, B at 16 and C
                                // at 32.
                                if(index>2)
                                    break;
                                System.arraycopy(ia.getAddress(), 0, data, index * 16, 16);
                                index++;
                            }
                        }
                    }
                }
            }
        } catch (SocketException e) {
        }
        return data;
    }
    public static boolean isRealIpv6(byte[] addr){
        int sum=0;
        // Sums bytes 8-11 as unsigned values, so 0x80 counts as 128. 00 00 00 01 gives true, and
        // all zeros give false.
        for(int i=8;i<12;i++){
            sum+=addr[i] & 0xFF;
        }
        return sum>0;
    }
}
