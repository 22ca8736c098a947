// Stand-in for the camera platform's signalling server: a WebSocket server (RFC 6455, text
// frames, no extensions) on 127.0.0.1. A peer connects to ws://127.0.0.1:PORT/?peer_id=..&type=..
// &token=.. (the app's setting "camera.signal.url" is url()); with a CameraPlatform, a token that
// did not come from its login is refused with HTTP 401. Each message is a JSON object with a
// "type"; the server adds "from" (the sender's peer_id), remembers joinRoom's "room", and relays
// the message to the peer named in "to", else to the sender's room. Tests read what arrived with
// await(type, timeoutMs).
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SignalServer {
    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private static final class Peer {
        String peerId, room;
        OutputStream out;
    }

    private final int requestedPort;
    private final CameraPlatform platform;
    private final List<Peer> peers = new CopyOnWriteArrayList<>();
    private final List<JsonObject> received = new ArrayList<>();
    private ServerSocket server;

    public SignalServer(int port, CameraPlatform platform) {
        this.requestedPort = port;
        this.platform = platform;
    }

    public synchronized void start() throws IOException {
        if (server != null) return;
        server = new ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "signal-accept");
        t.setDaemon(true);
        t.start();
    }

    public synchronized void stop() {
        try { if (server != null) server.close(); } catch (IOException ignored) { }
        server = null;
    }

    public String url() { return "ws://127.0.0.1:" + server.getLocalPort(); }

    /** The first message of this type that arrived (with "from"), waiting up to timeoutMs; or null. */
    public JsonObject await(String type, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (received) {
            while (true) {
                for (JsonObject m : received) if (type.equals(m.get("type").getAsString())) return m;
                long left = end - System.currentTimeMillis();
                if (left <= 0) return null;
                received.wait(left);
            }
        }
    }

    private void acceptLoop() {
        ServerSocket s = server;
        while (s != null && !s.isClosed()) {
            try {
                Socket socket = s.accept();
                Thread t = new Thread(() -> serve(socket), "signal-peer");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Peer peer = new Peer();
        try (socket) {
            InputStream in = socket.getInputStream();
            peer.out = socket.getOutputStream();
            Map<String, String> headers = new HashMap<>();
            String requestLine = readLine(in);
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int i = line.indexOf(':');
                if (i > 0) headers.put(line.substring(0, i).trim().toLowerCase(), line.substring(i + 1).trim());
            }
            Map<String, String> query = query(requestLine);
            if (platform != null && !platform.isToken(query.get("token"))) {
                peer.out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((headers.get("sec-websocket-key") + WS_GUID).getBytes(StandardCharsets.US_ASCII)));
            peer.out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            peer.peerId = query.getOrDefault("peer_id", "");
            peers.add(peer);
            DataInputStream data = new DataInputStream(in);
            while (true) {
                int b0 = data.readUnsignedByte(), b1 = data.readUnsignedByte();
                long len = b1 & 0x7F;
                if (len == 126) len = data.readUnsignedShort();
                else if (len == 127) len = data.readLong();
                byte[] mask = new byte[4];
                // A client frame whose mask bit is clear is read here as unmasked data and handled
                // like any other, whereas RFC 6455 has a server close the connection when a client
                // sends an unmasked frame.
                if ((b1 & 0x80) != 0) data.readFully(mask);
                byte[] payload = new byte[(int) len];
                data.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                // Only the opcode is read, never the FIN bit, so a continuation frame (opcode 0)
                // is read and dropped and each text frame's payload goes to onMessage as a whole
                // message; RFC 6455 instead joins a fragmented message's frames into one message
                // before it is used.
                int opcode = b0 & 0x0F;
                if (opcode == 8) { send(peer, 0x88, new byte[0]); return; }
                if (opcode == 9) send(peer, 0x8A, payload);
                if (opcode == 1) onMessage(peer, new String(payload, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // the peer went away
        } finally {
            peers.remove(peer);
        }
    }

    private void onMessage(Peer from, String text) throws IOException {
        JsonObject m = JsonParser.parseString(text).getAsJsonObject();
        m.addProperty("from", from.peerId);
        if ("joinRoom".equals(Db.str(m.get("type")))) from.room = Db.str(m.get("room"));
        synchronized (received) {
            received.add(m);
            received.notifyAll();
        }
        String to = m.has("to") ? Db.str(m.get("to")) : from.room;
        byte[] out = m.toString().getBytes(StandardCharsets.UTF_8);
        for (Peer p : peers) if (p != from && p.peerId.equals(to)) send(p, 0x81, out);
    }

    private static void send(Peer p, int head, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(head);
        if (payload.length < 126) frame.write(payload.length);
        else if (payload.length < 65536) { frame.write(126); frame.write(payload.length >> 8); frame.write(payload.length & 0xFF); }
        else { frame.write(127); for (int i = 7; i >= 0; i--) frame.write((int) ((long) payload.length >> (8 * i)) & 0xFF); }
        frame.write(payload);
        synchronized (p) { p.out.write(frame.toByteArray()); p.out.flush(); }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("closed");
            if (c != '\r') sb.append((char) c);
        }
        return sb.toString();
    }

    /** The query of "GET /?a=1&b=2 HTTP/1.1". */
    private static Map<String, String> query(String requestLine) {
        Map<String, String> q = new HashMap<>();
        String[] parts = requestLine.split(" ");
        int i = parts.length > 1 ? parts[1].indexOf('?') : -1;
        if (i < 0) return q;
        for (String kv : parts[1].substring(i + 1).split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) q.put(kv.substring(0, e), URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
