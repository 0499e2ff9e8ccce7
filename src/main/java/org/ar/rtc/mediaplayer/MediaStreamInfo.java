package org.ar.rtc.mediaplayer;

/**
 * One stream of the opened media, as the native player describes it.
 */
public class MediaStreamInfo {
}
