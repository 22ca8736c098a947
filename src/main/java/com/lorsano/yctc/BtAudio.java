/*
 * Captures 16 kHz mono 16-bit PCM from the microphone and encodes it to AAC-LC at 48 kbit/s with
 * MediaCodec. Each encoded frame gets a 7-byte ADTS header, and the bytes go to the service's
 * sendAudioPackData. The constructor sets up the encoder first, then the recorder, which is
 * created only when RECORD_AUDIO is granted. start() launches one GetAudioData thread that repeats
 * read, encodeData and send until close() stops the recorder. The static helpers convert sample
 * arrays between short and byte form and give an RMS-based loudness check.
 */
package com.lorsano.yctc;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.nio.ByteBuffer;

public class BtAudio {
    private static final int AUDIO_SAMPLE_RATE = 16000;

    /**
     * The encoder, its BufferInfo and its input/output buffer arrays are fetched once after
     * start(); all stay null if creating the encoder threw IOException.
     */
    MediaCodec mediaEncodec;
    MediaCodec.BufferInfo encodeBufferInfo;
    ByteBuffer[] encodeInputBuffers;
    ByteBuffer[] encodeOutputBuffers;
    /**
     * Null when the microphone permission was missing at construction; start() and close() both
     * check for that.
     */
    AudioRecord audioRecord;
    /**
     * Set by the first start() call and never cleared in this class, so later calls return early,
     * even after close().
     */
    boolean isRecord;
    private HzhkYctcMultiService hzhkYctcMultiService;
    int audioSize;

    /**
     * Runs until the recorder stops; every exception from encoding or sending is logged and the
     * loop keeps going.
     */
    public class GetAudioData implements Runnable {
        private HzhkYctcMultiService hzhkYctcMultiService;
        private BtAudio btAudio;

        public GetAudioData(HzhkYctcMultiService hzhkYctcMultiService, BtAudio btAudio) {
            this.hzhkYctcMultiService = hzhkYctcMultiService;
            this.btAudio = btAudio;
        }

        @Override
        public void run() {
            // 2048 bytes are 1024 mono 16-bit samples, 64 ms at 16 kHz; aacData receives every
            // frame encodeData drains for one read, so it must be large enough for all of them.
            byte[] bufferRead = new byte[2048];
            byte[] aacData = new byte[2048];
            int aacDataLen = 0;
            // Reads the outer recorder field; close() calling stop() changes this state and ends
            // the loop.
            while (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.read(bufferRead, 0, 2048);
                try {
                    // Any exception here, including frames too large for aacData, is only logged,
                    // and the next read follows.
                    aacDataLen = btAudio.encodeData(bufferRead, aacData);
                    hzhkYctcMultiService.sendAudioPackData(aacData, aacDataLen);
                } catch (Exception ex) {
                    HzhkLog.Log(ex.getMessage());
                }
            }
        }
    }

    public BtAudio(HzhkYctcMultiService hzhkYctcMultiService) {
        this.hzhkYctcMultiService = hzhkYctcMultiService;
        //初始化编码器
        initAACMediaEncode();

        // 音频录制
        int audioSource = MediaRecorder.AudioSource.MIC;
        audioSize =AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        HzhkLog.Log("------------------audioSize:" + audioSize);
        // Without the permission the recorder is never created, but the encoder above has already
        // been started.
        if (ContextCompat.checkSelfPermission(this.hzhkYctcMultiService.context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        audioRecord = new AudioRecord(audioSource, AUDIO_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, audioSize);
    }

    /**
     * 将short[]数组存储方式进行转换为byte[]方式
     *
     * @param audioBuffer   要转换的short数组
     * @param audioBuffer_b 最终返回byte数组
     * @return
     */
    public static byte[] ShortArray2byteArray(short[] audioBuffer, byte[] audioBuffer_b) {
        // Writes each sample low byte first: 0x1234 becomes 0x34 at index 2i and 0x12 at 2i+1, so
        // the byte array needs at least twice as many elements.
        for (int i = 0; i < audioBuffer.length; i++) {
            int[] it = {0, 8};
            for (int j = 0; j < it.length; j++) {
                audioBuffer_b[(i * 2) + j] = ((byte) ((audioBuffer[i] >>> it[j]) & 0xff));
            }
        }
        return audioBuffer_b;
    }


    /***
     * 添加ADTS头
     * @param packet
     * @param packetLen
     */
    private void addADTStoPacket(byte[] packet, int packetLen) {
        // fill in ADTS data
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF9;
        packet[2] = (byte) 0x60;
        // The 13-bit frame length, header included, is split over bytes 3-5. For 207:
        // byte4 207 >> 3 = 0x19, byte5 0x1F + (7 << 5) = 0xFF. Byte 3 also carries the mono
        // channel bits, so for 207 it is 0x40.
        packet[3] = (byte) (0x40 + (packetLen >> 11));
        packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
        packet[5] = (byte) (0x1F + ((packetLen & 7) << 5));
        packet[6] = (byte) 0xFC;
    }


    /***
     * byte数组转为short数组，同时转换大小端模式
     * @param audioBuffer16
     * @param buffer
     * @return
     */
    public static short[] byteArray2ShortArray(byte[] audioBuffer16, short[] buffer) {
        // Takes byte 2i as the high byte and 2i+1 as the low one, the reverse of
        // ShortArray2byteArray: bytes 0x12, 0x34 give 0x1234; audioBuffer16 needs at least 2 ×
        // buffer.length bytes.
        for (int i = 0; i < buffer.length; i++)
            buffer[i] = (short) (((audioBuffer16[2 * i + 1] & 0xff))
                    | ((audioBuffer16[2 * i + 0] & 0xff) << 8));
        return buffer;
    }

    /**
     * Queues one PCM block, then drains every frame that is ready right now into outputData back
     * to back, and returns the total byte count; 0 means no frame was ready or the input was null.
     */
    private int encodeData(byte[] inputData, byte[] outputData) {
        int outputDataLength = 0;

        if (null == inputData)
            return 0;

        int inputBufferIndex = mediaEncodec.dequeueInputBuffer(1000);
        // Waits up to 1000 µs for a free input buffer; if none frees up, this block is dropped and
        // only the drain below runs.
        if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer = encodeInputBuffers[inputBufferIndex];
            inputBuffer.clear();
            inputBuffer.put(inputData);
            inputBuffer.limit(inputData.length);
            mediaEncodec.queueInputBuffer(inputBufferIndex, 0, inputData.length, 0, 0);
        }

        // Zero timeout: the loop ends as soon as a negative code comes back, such as try-again or
        // a format or buffer change.
        int outputBufferIndex = mediaEncodec.dequeueOutputBuffer(encodeBufferInfo, 0);

        while (outputBufferIndex >= 0) {
            // The seven extra bytes hold the header at indexes 0-6, and the payload is copied from
            // index 7; a 200-byte frame yields 207 bytes.
            int outputBufferLength = encodeBufferInfo.size + 7;
            ByteBuffer outputBuffer = encodeOutputBuffers[outputBufferIndex];
            outputBuffer.position(encodeBufferInfo.offset);
            outputBuffer.limit(encodeBufferInfo.offset + encodeBufferInfo.size);

            byte[] outData = new byte[outputBufferLength];
            //添加 ADTS 头
            addADTStoPacket(outData, outputBufferLength);

            outputBuffer.get(outData, 7, encodeBufferInfo.size);

            // Restores the position after get() before the buffer goes back to the codec.
            outputBuffer.position(encodeBufferInfo.offset);

            // Appends at the running offset: frames of 207 and 190 bytes land at offsets 0 and
            // 207, and the method returns 397.
            System.arraycopy(outData, 0, outputData, outputDataLength, outData.length);

            outputDataLength += outData.length;

            mediaEncodec.releaseOutputBuffer(outputBufferIndex, false);
            outputBufferIndex = mediaEncodec.dequeueOutputBuffer(encodeBufferInfo, 0);

        }
        return outputDataLength;
    }

    /**
     * 求均方根：
     * 简而言之就是把所有的振幅先平方,再开根号
     *
     * @param data
     * @return
     */
    public static double getRootMeanSquared(short[] data) {
        double ms = 0;
        // Squares are int products; the largest, 32768 squared, still fits in an int. An empty
        // array divides 0 by 0 and yields NaN.
        for (int i = 0; i < data.length; i++) {
            ms += data[i] * data[i];
        }
        // For {3, -4}: (9 + 16) / 2 = 12.5, whose square root is about 3.54.
        ms /= data.length;
        double dbValue = Math.sqrt(ms);
        return dbValue;
    }

    /***
     * 均方根在198到5600之间时认为是有人说话
     * @param data
     * @return
     */
    public static boolean isAudible(short[] data) {
        double rms = getRootMeanSquared(data);
        // Both bounds are exclusive, and a NaN from an empty array fails both tests, giving false.
        return 198 < rms && rms < 5600;
    }

    /***
     * 初始化AAC编码器
     */
    private void initAACMediaEncode() {
        try {
            // One channel at 16 kHz, matching the recorder settings.
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, AUDIO_SAMPLE_RATE, 1);
            int bitRate = 48 * 1000;
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1024);
            mediaEncodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            mediaEncodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // The codec is null here only when creating it threw; start and the buffer lookups are
        // then skipped.
        if (mediaEncodec == null) {
            return;
        }
        mediaEncodec.start();//启动MediaCodec ，等待传入数据
        encodeInputBuffers = mediaEncodec.getInputBuffers();//MediaCodec在此ByteBuffer[]中获取输入数据
        encodeOutputBuffers = mediaEncodec.getOutputBuffers();
        encodeBufferInfo = new MediaCodec.BufferInfo();//用于描绘编码data的信息
    }

    /**
     * Stopping the recorder ends the GetAudioData loop, and then the encoder is stopped and
     * released.
     */
    public void close() {
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
        }

        mediaEncodec.stop();
        mediaEncodec.release();
    }

    /**
     * Only the first call has any effect; without a recorder it still sets isRecord but starts no
     * thread.
     */
    public void start() {
        if (isRecord)
            return;
        isRecord = true;

        if (audioRecord == null)
            return;
        audioRecord.startRecording();

        new Thread(new GetAudioData(this.hzhkYctcMultiService, this)).start();
    }
}
