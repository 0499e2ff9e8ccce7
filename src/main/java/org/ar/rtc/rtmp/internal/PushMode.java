package org.ar.rtc.rtmp.internal;

/**
 * How a stream is pushed; its ordinal is the code the native kit takes.
 */
public enum PushMode {
}
