// Stand-in for the camera device's link SDK (hzhk_yctc_base, a native library bound to Java):
// the native start, the link to a camera by its key, and the video, audio and control traffic of
// a linked camera. The cameras are simulated here: the keys listed in the system property
// "hzhk.devices" (comma-separated, default none) answer a link and send about 30 video frames a
// second with no sound; any other key refuses the link, like a camera that is offline.
package hzhk_yctc_base;

import android.app.ActivityThread;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Hzhk_yctc_base {
    /** The Application of the process the native side was started in. */
    private static volatile Object startedIn;
    private static final AtomicLong nextConnId = new AtomicLong(1);
    /** connId to frame count of the open links. */
    private static final Map<Long, long[]> links = new ConcurrentHashMap<>();

    private Hzhk_yctc_base() {}

    public static void testError() throws Exception {
        throw new Exception("testError");
    }

    public static boolean isStarted() {
        return startedIn != null && startedIn == ActivityThread.currentApplication();
    }

    public static void setBaseDir(String dir) {}

    public static void setMacId(String macId) {}

    public static void setIpv6ArrayData(byte[] data) {}

    public static void startNat() {
        startedIn = ActivityThread.currentApplication();
        links.clear();
    }

    /** A new connection id (above 0) for a camera that answers, else 0. */
    public static long linkToPlusBase(String key, long level, long keepAlive, long rate, long gop, boolean flag) {
        String online = System.getProperty("hzhk.devices", "");
        if (!isStarted() || key == null || !Arrays.asList(online.split(",")).contains(key.trim())) {
            return 0;
        }
        long id = nextConnId.getAndIncrement();
        links.put(id, new long[1]);
        return id;
    }

    /** Waits for the next frame (one every 33 ms) and answers its size; tmp[0] 1 marks a key frame. */
    public static long getVideoPackData(byte[] data, byte[] tmp, long connId) throws Exception {
        Thread.sleep(33);
        long[] frames = links.get(connId);
        if (frames == null) {
            return 0;
        }
        int size = Math.min(1024, data.length);
        Arrays.fill(data, 0, size, (byte) frames[0]);
        tmp[0] = (byte) (frames[0] % 30 == 0 ? 1 : 0);
        frames[0]++;
        return size;
    }

    /** The simulated cameras send no sound. */
    public static long getAudioPackData(byte[] data, long connId) throws Exception {
        Thread.sleep(20);
        return 0;
    }

    /** 0-1000 while the link is open (its delay in ms), -1 otherwise. */
    public static long getLinkStatus(long connId) {
        return links.containsKey(connId) ? 30 : -1;
    }

    public static boolean changeWIFI(String ssid, String pwd, long connId) {
        return links.containsKey(connId);
    }

    public static boolean forceTcSystemReUpgrade(long connId) {
        return links.containsKey(connId);
    }

    public static boolean forceTcSystemRestart(long connId) {
        return links.remove(connId) != null;
    }

    public static void sendPwmData(long pwm1, long pwm2, long connId) throws Exception {
        if (!links.containsKey(connId)) {
            throw new Exception("link closed");
        }
    }

    public static void sendCloseCamera(long connId) {
        links.remove(connId);
    }

    public static void sendAudioPackData(byte[] data, long len, long connId) throws Exception {
        if (!links.containsKey(connId)) {
            throw new Exception("link closed");
        }
    }
}
