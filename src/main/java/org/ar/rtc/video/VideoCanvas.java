package org.ar.rtc.video;

import android.view.TextureView;

import org.webrtc.TextureViewRenderer;

/**
 * Where one user's video is drawn. The view is one that RtcEngine.CreateRendererView made.
 */
public class VideoCanvas {
    public TextureView view;
    /**
     * 1 fills the view and crops; other values fit the whole picture in.
     */
    public int renderMode;
    public String channelId;
    public String uid;
    /**
     * 0 mirrors the local view on the front camera only, 1 mirrors, other values do not.
     */
    public int mirrorMode;

    public VideoCanvas(TextureView view, int renderMode, String uid) {
        this(view, renderMode, "", uid, 0);
    }

    public VideoCanvas(TextureView view, int renderMode, String channelId, String uid, int mirrorMode) {
        this.view = view;
        this.renderMode = renderMode;
        this.channelId = channelId;
        this.uid = uid;
        this.mirrorMode = mirrorMode;
    }

    public TextureViewRenderer getView() {
        return (TextureViewRenderer) view;
    }
}
