package org.ar.rtc.mediaplayer;

import java.nio.ByteBuffer;

/**
 * Decoded PCM; buffer is shared with the next frame, bytes is this frame's own copy.
 */
public class AudioFrame {
    public final ByteBuffer buffer;
    public final byte[] bytes;
    public final int sampleRate;
    public final int bytesPerSample;
    public final int channels;
    public final int samples;
    public final long timestamp;

    public AudioFrame(ByteBuffer buffer, byte[] bytes, int sampleRate, int bytesPerSample, int channels, int samples, long timestamp) {
        this.buffer = buffer;
        this.bytes = bytes;
        this.sampleRate = sampleRate;
        this.bytesPerSample = bytesPerSample;
        this.channels = channels;
        this.samples = samples;
        this.timestamp = timestamp;
    }
}
