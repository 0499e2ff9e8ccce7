package org.ar.rtc.mediaplayer;

import java.nio.ByteBuffer;

/**
 * A decoded I420 frame; buffer is shared with the next frame, bytes is this frame's own copy.
 */
public class VideoFrame {
    public final int type;
    public final ByteBuffer buffer;
    public final byte[] bytes;
    public final int width;
    public final int height;
    public final int rotation;
    public final int position;
    public final long timestamp;

    public VideoFrame(int type, ByteBuffer buffer, byte[] bytes, int width, int height, int rotation, int position, long timestamp) {
        this.type = type;
        this.buffer = buffer;
        this.bytes = bytes;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.position = position;
        this.timestamp = timestamp;
    }
}
