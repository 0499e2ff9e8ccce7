package org.ar.rtc.mediaio;

/**
 * Receives rendered video from the native engine in place of a view.
 */
public interface IVideoSink {
}
