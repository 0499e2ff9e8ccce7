/*
 * Holds the encoder settings as public fields; the constructor turns the frame rate enum into its
 * int, and the rest start at fixed defaults a caller may overwrite.
 */
package org.ar.rtc;

/**
 * What the local video is encoded as; setVideoEncoderConfiguration hands each field to native.
 */
public class VideoEncoderConfiguration {
    /**
     * Each enum carries the int that is stored or handed on, read through getValue; each defines a
     * single constant.
     */
    public enum FRAME_RATE {
        FRAME_RATE_FPS_15(15);

        private final int value;

        FRAME_RATE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_FIXED_PORTRAIT(2);

        private final int value;

        ORIENTATION_MODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DEGRADATION_PREFERENCE {
        MAINTAIN_QUALITY(0);

        private final int value;

        DEGRADATION_PREFERENCE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class VideoDimensions {
        public int width;
        public int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * A fresh holder per configuration, so changing its width or height touches only this one.
     */
    public VideoDimensions dimensions;
    public int frameRate;
    /**
     * -1 leaves the minimum frame rate and bitrate to the engine.
     */
    public int minFrameRate = -1;
    public int bitrate;
    public int minBitrate = -1;
    public ORIENTATION_MODE orientationMode;
    /**
     * Defaults to MAINTAIN_QUALITY, value 0.
     */
    public DEGRADATION_PREFERENCE degradationPrefer = DEGRADATION_PREFERENCE.MAINTAIN_QUALITY;
    /**
     * 0 unless changed; the constructor leaves it alone.
     */
    public int mirrorMode = 0;

    public VideoEncoderConfiguration(int width, int height, FRAME_RATE frameRate, int bitrate, ORIENTATION_MODE orientationMode) {
        this.dimensions = new VideoDimensions(width, height);
        // Stored as the int, so FRAME_RATE_FPS_15 becomes 15 and any rate may later be set
        // directly.
        this.frameRate = frameRate.getValue();
        this.bitrate = bitrate;
        this.orientationMode = orientationMode;
    }
}
