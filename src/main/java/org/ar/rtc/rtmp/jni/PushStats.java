package org.ar.rtc.rtmp.jni;

public class PushStats {
}
