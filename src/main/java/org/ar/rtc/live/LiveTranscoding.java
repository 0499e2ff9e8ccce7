package org.ar.rtc.live;

import java.util.ArrayList;

/**
 * How a pushed stream mixes the channel's users, handed to native with its users and images.
 */
public class LiveTranscoding {
    public static class TranscodingUser {
    }

    public static class RtcImage {
    }

    public RtcImage watermark;
    public RtcImage backgroundImage;
    private final ArrayList<TranscodingUser> transcodingUsers = new ArrayList<>();

    public TranscodingUser[] getUserArray() {
        return transcodingUsers.toArray(new TranscodingUser[0]);
    }
}
