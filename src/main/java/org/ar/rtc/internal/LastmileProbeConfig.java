/*
 * Public fields saying which directions to probe and the bitrate expected each way.
 */
package org.ar.rtc.internal;

public class LastmileProbeConfig {
    public boolean probeUplink;
    public boolean probeDownlink;
    public int expectedUplinkBitrate;
    public int expectedDownlinkBitrate;
}
