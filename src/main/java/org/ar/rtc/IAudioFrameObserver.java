package org.ar.rtc;

/**
 * Handed to the native engine, which calls it with raw audio frames.
 */
public interface IAudioFrameObserver {
}
