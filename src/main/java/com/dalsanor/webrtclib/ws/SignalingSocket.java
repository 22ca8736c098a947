/*
 * Carries the signalling for one call over an OkHttp WebSocket. connect opens it, and the listener
 * turns open, close, failure and text messages into ISignalingEvents, all of which run on OkHttp's
 * thread; handleMessage parses the incoming JSON. Every send method builds its JSON with message
 * and passes it to send, which drops it while the socket is not open. The open flag tells a failed
 * open apart from a dropped connection and keeps close from reporting a hangup.
 */
package com.dalsanor.webrtclib.ws;

import android.util.Log;

import com.dalsanor.webrtclib.bean.DeviceWifiInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The signalling socket: JSON text messages over a WebSocket, each with a "type".
 * <p>
 * Sent: joinRoom {room}, offer/answer {to, sdp[, roomType]}, candidate {to, sdpMid,
 * sdpMLineIndex, candidate}, hangup, audio {action: open|stop}, reboot, update, config,
 * wifi {ssid, password}, wifiList, resolution {value}. Messages without "to" go to the room.
 * <p>
 * Received: offer {from, sdp}, candidate {from, sdpMid, sdpMLineIndex, candidate}, hangup {from},
 * wifiList {list: [{ssid, rssi, encrypted}]}, resolution and config {value, supported: [...]}.
 */
public class SignalingSocket implements IWebSocket {
    private static final String TAG = "SignalingSocket";

    private final ISignalingEvents events;
    /**
     * Sends a ping every 20 seconds; a ping that gets no answer ends in onFailure.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(20, TimeUnit.SECONDS)
            .build();
    private WebSocket socket;
    /**
     * Volatile because the listener thread writes it while send reads it from the caller's thread.
     */
    private volatile boolean open;
    /**
     * Set by joinRoom; used as the sender of messages that have no from, and as the peer id of a
     * hangup on disconnect.
     */
    private String room;

    public SignalingSocket(ISignalingEvents events) {
        this.events = events;
    }

    @Override
    public void connect(String ip) {
        Request request;
        try {
            // A malformed address makes the builder throw. This is reported as an open failure at
            // once, on the caller's thread, and no socket is made.
            request = new Request.Builder().url(ip).build();
        } catch (IllegalArgumentException e) {
            events.onWebSocketOpenFailed("信令地址无效：" + ip);
            return;
        }
        socket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // Set before the event, so sends made from its handler are not dropped.
                open = true;
                events.onWebSocketOpen();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                handleMessage(text);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // Only a socket that had opened reports a hangup. close clears the flag first, so
                // closing from this side reports nothing.
                boolean wasOpen = open;
                open = false;
                if (wasOpen) {
                    events.onRemoteHangup(room);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // A failure before opening is reported as an open failure with its message; a
                // failure after opening is reported as a hangup for the room.
                boolean wasOpen = open;
                open = false;
                Log.w(TAG, "socket failure wasOpen=" + wasOpen + " " + t);
                if (wasOpen) {
                    events.onRemoteHangup(room);
                } else {
                    events.onWebSocketOpenFailed("信令连接失败：" + t.getMessage());
                }
            }
        });
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public void sendOffer(String targetId, String sdp) {
        send(message("offer", "to", targetId, "sdp", sdp));
    }

    @Override
    public void sendAnswer(String targetId, String sdp) {
        send(message("answer", "to", targetId, "sdp", sdp));
    }

    @Override
    public void sendAnswer(String targetId, String sdp, int roomType) {
        send(message("answer", "to", targetId, "sdp", sdp, "roomType", roomType));
    }

    @Override
    public void sendIceCandidate(String targetId, IceCandidate candidate) {
        // The candidate's SDP line goes under the key candidate, next to its mid and m-line index.
        send(message("candidate", "to", targetId, "sdpMid", candidate.sdpMid,
                "sdpMLineIndex", candidate.sdpMLineIndex, "candidate", candidate.sdp));
    }

    @Override
    public void sendHangUp() {
        send(message("hangup"));
    }

    @Override
    public void joinRoom(String roomId) {
        // The room is kept even if the join message is dropped.
        room = roomId;
        send(message("joinRoom", "room", roomId));
    }

    @Override
    public void sendAudioOpen() {
        send(message("audio", "action", "open"));
    }

    @Override
    public void sendAudioStop() {
        send(message("audio", "action", "stop"));
    }

    @Override
    public void sendRebootDevice() {
        send(message("reboot"));
    }

    @Override
    public void sendUpdateVersion() {
        send(message("update"));
    }

    @Override
    public void requestDeviceConfig() {
        send(message("config"));
    }

    @Override
    public void sendWifiConfig(String ssid, String password) {
        send(message("wifi", "ssid", ssid, "password", password));
    }

    @Override
    public void requestWifiList() {
        send(message("wifiList"));
    }

    @Override
    public void sendResolution(String resolution) {
        send(message("resolution", "value", resolution));
    }

    @Override
    public void handleMessage(String text) {
        try {
            JSONObject msg = new JSONObject(text);
            // Without from, the joined room is used, so {"type":"hangup"} reports a hangup for
            // that room.
            String from = msg.optString("from", room);
            switch (msg.optString("type")) {
                case "offer":
                    // A missing sdp or candidate makes getString throw; the catch below logs it
                    // and no event is raised. A missing sdpMLineIndex becomes 0.
                    events.onRemoteOffer(from, msg.getString("sdp"));
                    break;
                case "candidate":
                    events.onRemoteIceCandidate(from, new IceCandidate(msg.optString("sdpMid"),
                            msg.optInt("sdpMLineIndex"), msg.getString("candidate")));
                    break;
                case "hangup":
                    events.onRemoteHangup(from);
                    break;
                case "wifiList":
                    List<DeviceWifiInfo> list = new ArrayList<>();
                    JSONArray items = msg.optJSONArray("list");
                    // A missing list gives an empty one; missing item fields become an empty ssid,
                    // an rssi of 0 and not encrypted.
                    for (int i = 0; items != null && i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        DeviceWifiInfo info = new DeviceWifiInfo();
                        info.ssid = item.optString("ssid");
                        info.rssi = item.optInt("rssi");
                        info.encrypted = item.optBoolean("encrypted");
                        list.add(info);
                    }
                    events.onWifiList(list);
                    break;
                case "resolution":
                // Both types are read the same way: a missing value is reported as null, and a
                // missing supported array as an empty list.
                case "config":
                    List<String> supported = new ArrayList<>();
                    JSONArray values = msg.optJSONArray("supported");
                    for (int i = 0; values != null && i < values.length(); i++) {
                        supported.add(values.getString(i));
                    }
                    events.onResolution(msg.optString("value", null), supported);
                    break;
                default:
                    Log.d(TAG, "ignored message " + text);
            }
        } catch (JSONException e) {
            Log.w(TAG, "bad message " + text, e);
        }
    }

    @Override
    public void close() {
        // The flag is cleared before closing so that the listener's onClosed raises no hangup.
        open = false;
        if (socket != null) {
            // 1000 is the WebSocket normal-closure code.
            socket.close(1000, "bye");
            socket = null;
        }
    }

    /** A message of this type with the given keys and values. */
    private static JSONObject message(String type, Object... keyValues) {
        try {
            JSONObject msg = new JSONObject().put("type", type);
            for (int i = 0; i < keyValues.length; i += 2) {
                msg.put((String) keyValues[i], keyValues[i + 1]);
            }
            return msg;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void send(JSONObject msg) {
        // Copied into a local because close may clear the field meanwhile; a dropped message is
        // logged by its type only.
        WebSocket s = socket;
        if (s == null || !open) {
            Log.w(TAG, "not open, dropped " + msg.optString("type"));
            return;
        }
        s.send(msg.toString());
    }
}
