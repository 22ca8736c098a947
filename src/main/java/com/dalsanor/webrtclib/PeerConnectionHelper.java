/*
 * Sets up and runs the WebRTC connection for one peer id. The constructor builds a factory, a peer
 * connection with the given ICE servers and a local audio track; onRemoteOffer produces and sends
 * the answer, and local candidates go out through the IWebSocket as they are found.
 * Connection-state changes and remote streams are handed to WebRTCManager, which posts them to the
 * main thread. The speaker setting is stored under this object's lock so it can be applied when
 * the remote audio track arrives later, and after close the instance cannot be reused.
 */
package com.dalsanor.webrtclib;

import android.content.Context;
import android.util.Log;

import com.dalsanor.webrtclib.bean.MyIceServer;
import com.dalsanor.webrtclib.ws.IWebSocket;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The peer connection to one camera device. The device offers and this side answers; candidates
 * go both ways through the signalling socket. A local audio track carries the microphone while
 * the mic is enabled, and the device's audio plays while the speaker is enabled.
 */
public class PeerConnectionHelper implements PeerConnection.Observer {
    private static final String TAG = "PeerConnectionHelper";

    private final WebRTCManager manager;
    private final IWebSocket socket;
    private final String peerId;
    private final PeerConnectionFactory factory;
    private final PeerConnection peerConnection;
    private final AudioSource audioSource;
    private final AudioTrack localAudioTrack;
    private AudioTrack remoteAudioTrack;
    /**
     * Last speaker setting; it is read and written only under this object's lock, together with
     * remoteAudioTrack.
     */
    private boolean speakerEnabled;

    public PeerConnectionHelper(WebRTCManager manager, Context context, EglBase eglBase, MyIceServer[] iceServers,
                                IWebSocket socket, String peerId, boolean micEnabled, boolean speakerEnabled) {
        this.manager = manager;
        this.socket = socket;
        this.peerId = peerId;
        this.speakerEnabled = speakerEnabled;
        // Initialisation must come before the factory builder; it runs again for each helper.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions
                .builder(context.getApplicationContext()).createInitializationOptions());
        // Only a video decoder factory is set, built on the caller's EGL context, so incoming
        // video is decoded for renderers that share that context.
        factory = PeerConnectionFactory.builder()
                .setVideoDecoderFactory(new DefaultVideoDecoderFactory(eglBase.getEglBaseContext()))
                .createPeerConnectionFactory();
        List<PeerConnection.IceServer> servers = new ArrayList<>();
        // Each configured server becomes one WebRTC ICE server with its credentials; an empty
        // array gives a configuration without servers.
        for (MyIceServer s : iceServers) {
            servers.add(PeerConnection.IceServer.builder(s.uri).setUsername(s.username)
                    .setPassword(s.password).createIceServer());
        }
        // This object is the observer, so the callbacks below run on WebRTC's threads rather than
        // the main thread.
        peerConnection = factory.createPeerConnection(new PeerConnection.RTCConfiguration(servers), this);
        audioSource = factory.createAudioSource(new MediaConstraints());
        // The track is added before any offer arrives so that the answer carries outgoing audio;
        // its enabled flag is the mic switch, starting from micEnabled.
        localAudioTrack = factory.createAudioTrack("ARDAMSa0", audioSource);
        localAudioTrack.setEnabled(micEnabled);
        peerConnection.addTrack(localAudioTrack, Collections.singletonList("ARDAMS"));
    }

    /** Answers the device's offer. */
    public void onRemoteOffer(String sdp) {
        // Chains four steps, each started in the success callback of the one before: set the offer
        // as remote description, create an answer, set it as local description, send it. A failure
        // at any step is only logged, and no answer is sent.
        peerConnection.setRemoteDescription(new LoggingSdpObserver("setRemoteDescription") {
            @Override
            public void onSetSuccess() {
                MediaConstraints constraints = new MediaConstraints();
                // Asks to receive both the device's audio and its video.
                constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
                constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
                peerConnection.createAnswer(new LoggingSdpObserver("createAnswer") {
                    @Override
                    public void onCreateSuccess(SessionDescription answer) {
                        peerConnection.setLocalDescription(new LoggingSdpObserver("setLocalDescription") {
                            @Override
                            public void onSetSuccess() {
                                socket.sendAnswer(peerId, answer.description);
                            }
                        }, answer);
                    }
                }, constraints);
            }
        }, new SessionDescription(SessionDescription.Type.OFFER, sdp));
    }

    public void addRemoteIceCandidate(IceCandidate candidate) {
        peerConnection.addIceCandidate(candidate);
    }

    public void setMicEnabled(boolean enabled) {
        localAudioTrack.setEnabled(enabled);
    }

    /**
     * Shares the lock with onAddStream so that a change made before the track arrives is kept:
     * turning the speaker off first stores false, and the track is then enabled with false.
     */
    public synchronized void setSpeakerEnabled(boolean enabled) {
        speakerEnabled = enabled;
        if (remoteAudioTrack != null) {
            remoteAudioTrack.setEnabled(enabled);
        }
    }

    /**
     * Disposes the connection before the audio source and the factory that created them.
     */
    public void close() {
        peerConnection.dispose();
        audioSource.dispose();
        factory.dispose();
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState newState) {
        Log.d(TAG, "signaling " + newState);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        // The state is passed on by name, e.g. CONNECTED or FAILED.
        manager.dispatchConnectionState(peerId, newState.name());
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        // Every locally gathered candidate is sent to this peer straight away.
        socket.sendIceCandidate(peerId, candidate);
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
    }

    @Override
    public void onAddStream(MediaStream stream) {
        synchronized (this) {
            // Only the first audio track of the stream is kept; a stream without audio leaves the
            // earlier track in place. The dispatch below runs outside the lock.
            if (!stream.audioTracks.isEmpty()) {
                remoteAudioTrack = stream.audioTracks.get(0);
                remoteAudioTrack.setEnabled(speakerEnabled);
            }
        }
        manager.dispatchRemoteStream(stream, peerId);
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
    }

    @Override
    public void onRenegotiationNeeded() {
    }

    /** Logs failures; subclasses override the step that follows a success. */
    private static class LoggingSdpObserver implements SdpObserver {
        private final String step;

        LoggingSdpObserver(String step) {
            this.step = step;
        }

        @Override
        public void onCreateSuccess(SessionDescription sdp) {
        }

        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String error) {
            Log.w(TAG, step + " failed: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            Log.w(TAG, step + " failed: " + error);
        }
    }
}
