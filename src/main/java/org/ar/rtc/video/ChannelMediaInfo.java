package org.ar.rtc.video;

public class ChannelMediaInfo {
    public String channelName;
    public String uid;
}
