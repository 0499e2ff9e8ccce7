package org.ar.rtc.mediaio;

/**
 * Feeds the native engine video in place of the camera.
 */
public interface IVideoSource {
}
