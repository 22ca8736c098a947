package com.lorsano.yctc;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays decoded audio: the native methods create a decoder and take encoded packets, and
 * createTrack opens a 16-bit PCM streaming AudioTrack that playTrack writes into. createTrack has
 * to run before playTrack, because playTrack writes only while a track exists and is playing.
 */
public class MusicPlay {
	// JNI
	// 创建音频解码器 及初始化
	public native int createAudioDecoder();

	// 发送音频包 到解码器 进行解码
	public native int sendAudioPacket(byte[] data, int len);

	static {
		// Loading happens once, when the class is initialised, so the native methods are bound
		// before any instance calls them.
		System.loadLibrary("native-lib-audio");
	}

	// 播放器
	// 初始化AudioTrack
	private AudioTrack audioTrack;

	public void createTrack(int sampleRateInHz, int nb_channels) {
		// 采样大小--采样位数
		int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
		// 声道数
		int channelConfig;
		if (nb_channels == 1) {
			channelConfig = AudioFormat.CHANNEL_OUT_MONO;// 单声道
		} else if (nb_channels == 2) {
			channelConfig = AudioFormat.CHANNEL_OUT_STEREO;// 双声道
		} else {
			// Channel counts other than 1 or 2, for example 6, fall back to mono.
			channelConfig = AudioFormat.CHANNEL_OUT_MONO;// 单声道
		}
		// 最小缓存区
		int bufferSizeInBytes = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
		// 创建AudioTrack
		audioTrack = new AudioTrack(
				// 以播放形式播放声音
				AudioManager.STREAM_MUSIC,
				// 采样率
				sampleRateInHz,
				// 声道数
				channelConfig,
				// 采样位数
				audioFormat,
				// 数据模式（流）
				bufferSizeInBytes, AudioTrack.MODE_STREAM);
		// AudioTrack是流 所以 需要播放
		audioTrack.play();
	}

	public void playTrack(byte[] samples, int size) {
		// 播放 解码之后的PCM数据
		if (null != audioTrack && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
			audioTrack.write(samples, 0, size);
		}
	}
}
