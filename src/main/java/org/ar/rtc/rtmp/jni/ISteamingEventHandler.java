package org.ar.rtc.rtmp.jni;

/**
 * The object the native push kit calls back by method name.
 */
public class ISteamingEventHandler {
}
