// Stand-in for the car: the device on the car that takes the app's UDP control frames and sends
// back status reports. The real device can't be had; this one speaks the same frames.
package standin.car;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;

/**
 * Frames are "5a 43", then the body (command, 0, 0, the sender id as the character codes of its
 * digits, 0, 0x1b, 0, 0, sixteen 16-bit big-endian channel values), then the XOR of the body's
 * first 40 bytes and "0d".
 *
 * <p>Run: {@code CarDevice port volt speed} (volt in hundredths of a volt, speed raw). Binds the
 * port on all addresses; prints "ready", then one line per frame received:
 * {@code frame cmd=10 id=1000 ch=1500,1500,...} (hex), or {@code bad <hex>}, and answers each good
 * frame with a status report (command 0x16: channel 2 holds volt, channel 16 the speed).
 */
public final class CarDevice {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        int volt = Integer.parseInt(args[1]);
        int speed = Integer.parseInt(args[2]);
        try (DatagramSocket socket = new DatagramSocket(port)) {
            System.out.println("ready");
            System.out.flush();
            byte[] buffer = new byte[1024];
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                int[] b = new int[packet.getLength()];
                for (int i = 0; i < b.length; i++) b[i] = buffer[i] & 0xFF;
                String id = frameId(b);
                int[] ch = id == null ? null : channels(b);
                if (ch == null) {
                    System.out.println("bad " + hex(b));
                } else {
                    StringBuilder line = new StringBuilder("frame cmd=" + Integer.toHexString(b[2]) + " id=" + id + " ch=");
                    for (int i = 0; i < ch.length; i++) line.append(i == 0 ? "" : ",").append(ch[i]);
                    System.out.println(line);
                    int[] values = new int[16];
                    values[1] = volt;
                    values[15] = speed;
                    byte[] report = frame(0x16, id, values);
                    socket.send(new DatagramPacket(report, report.length, packet.getSocketAddress()));
                }
                System.out.flush();
            }
        }
    }

    /** The sender id of a frame with a good header, end and checksum; null otherwise. */
    static String frameId(int[] b) {
        int n = b.length;
        int idLength = n - 43;
        if (idLength < 1 || b[0] != 0x5a || b[1] != 0x43 || b[n - 1] != 0x0d) return null;
        int xor = 0;
        for (int i = 0; i < 40; i++) xor ^= b[2 + i];
        if (xor != b[n - 2]) return null;
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < idLength; i++) id.append((char) b[5 + i]);
        return id.toString();
    }

    static int[] channels(int[] b) {
        int start = 9 + (b.length - 43);
        int[] ch = new int[16];
        for (int i = 0; i < 16; i++) ch[i] = (b[start + 2 * i] << 8) | b[start + 2 * i + 1];
        return ch;
    }

    static byte[] frame(int command, String id, int[] values) {
        List<Integer> body = new ArrayList<>(List.of(command, 0, 0));
        for (char c : id.toCharArray()) body.add((int) c);
        body.addAll(List.of(0, 0x1b, 0, 0));
        for (int v : values) {
            body.add((v >> 8) & 0xFF);
            body.add(v & 0xFF);
        }
        int xor = 0;
        for (int i = 0; i < 40; i++) xor ^= body.get(i);
        byte[] out = new byte[body.size() + 4];
        out[0] = 0x5a;
        out[1] = 0x43;
        for (int i = 0; i < body.size(); i++) out[2 + i] = (byte) (int) body.get(i);
        out[out.length - 2] = (byte) xor;
        out[out.length - 1] = 0x0d;
        return out;
    }

    static String hex(int[] b) {
        StringBuilder s = new StringBuilder();
        for (int v : b) s.append(String.format("%02x", v));
        return s.toString();
    }
}
