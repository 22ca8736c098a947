// Test helper: runs the car stand-in (CarDevice) as a host of its own, in a network namespace
// that this run makes with a veth pair, 10.200.K.1 (this machine) to 10.200.K.2 (the car). The app
// binds its UDP socket to the same port it sends to, so the car can't share this machine's
// addresses. Needs root and iproute2; close() removes the namespace and the link.
package standin.car;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

public final class CarHost implements AutoCloseable {
    private final String ns;
    private final String hostLink;
    private final String address;
    private final int port;
    private Process device;
    private final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
    private final Thread cleanup = new Thread(this::teardown);

    /** Whether this machine lets the run make network namespaces (root with iproute2). */
    public static boolean available() {
        try {
            return "root".equals(System.getProperty("user.name")) && run("ip", "netns", "list") == 0;
        } catch (IOException e) {
            return false;
        }
    }

    /** Starts a car answering with volt (hundredths of a volt) and speed (raw). */
    public static CarHost start(int volt, int speed) throws IOException {
        for (int k = 0; k < 250; k++) {
            String ns = "sjcar" + k;
            if (run("ip", "link", "add", "sjh" + k, "type", "veth", "peer", "name", "sjc" + k) != 0) continue;
            return new CarHost(k, ns, volt, speed);
        }
        throw new IOException("no free veth name for the car host");
    }

    private CarHost(int k, String ns, int volt, int speed) throws IOException {
        this.ns = ns;
        this.hostLink = "sjh" + k;
        this.address = "10.200." + k + ".2";
        Runtime.getRuntime().addShutdownHook(cleanup);
        try (DatagramSocket probe = new DatagramSocket(0)) {
            port = probe.getLocalPort();
        }
        String car = "sjc" + k;
        try {
            start(k, car, volt, speed);
        } catch (IOException e) {
            close();
            throw e;
        }
    }

    private void start(int k, String car, int volt, int speed) throws IOException {
        run("ip", "netns", "del", ns);
        check("ip", "netns", "add", ns);
        check("ip", "link", "set", car, "netns", ns);
        check("ip", "addr", "add", "10.200." + k + ".1/24", "dev", hostLink);
        check("ip", "link", "set", hostLink, "up");
        check("ip", "netns", "exec", ns, "ip", "addr", "add", address + "/24", "dev", car);
        check("ip", "netns", "exec", ns, "ip", "link", "set", car, "up");
        check("ip", "netns", "exec", ns, "ip", "link", "set", "lo", "up");
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        String classes;
        try {
            classes = new File(CarDevice.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        } catch (Exception e) {
            throw new IOException(e);
        }
        device = new ProcessBuilder("ip", "netns", "exec", ns, java, "-cp", classes, CarDevice.class.getName(),
                String.valueOf(port), String.valueOf(volt), String.valueOf(speed)).redirectErrorStream(true).start();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(device.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (IOException ignored) {
            }
        }, "car-device-out");
        reader.setDaemon(true);
        reader.start();
        if (!"ready".equals(poll(10_000))) throw new IOException("the car stand-in did not start");
    }

    /** The car's address, as the server hands it out (content_url). */
    public String address() {
        return address;
    }

    /** The car's UDP port (content_url_port); the app binds the same one. */
    public int port() {
        return port;
    }

    /** Waits for a control frame whose 16 channel values pass the test; null on timeout. */
    public int[] awaitFrame(Predicate<int[]> test, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        for (String line; (line = poll(end - System.currentTimeMillis())) != null; ) {
            if (!line.startsWith("frame ")) continue;
            int[] ch = Arrays.stream(line.substring(line.indexOf("ch=") + 3).split(",")).mapToInt(Integer::parseInt).toArray();
            if (test.test(ch)) return ch;
        }
        return null;
    }

    private String poll(long timeoutMs) {
        try {
            return timeoutMs <= 0 ? null : lines.poll(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override
    public void close() {
        teardown();
        try {
            Runtime.getRuntime().removeShutdownHook(cleanup);
        } catch (IllegalStateException ignored) {
        }
    }

    private synchronized void teardown() {
        if (device != null) device.destroyForcibly();
        try {
            run("ip", "netns", "del", ns);
            run("ip", "link", "del", hostLink);
        } catch (IOException ignored) {
        }
    }

    private static void check(String... command) throws IOException {
        if (run(command) != 0) throw new IOException("failed: " + String.join(" ", command));
    }

    private static int run(String... command) throws IOException {
        try {
            return new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .start().waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
