/*
 * Stand-in for the RTC SDK's WebRTC video view (the device's video output): a TextureView that
 * mirrors as asked; no frames are drawn into it.
 */
package org.webrtc;

import android.content.Context;
import android.view.TextureView;

public class TextureViewRenderer extends TextureView implements VideoRenderer.Callbacks {
    public TextureViewRenderer(Context context) {
        super(context);
    }

    public void init(EglBase.Context eglContext, RendererCommon.RendererEvents events) {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    public void setMirror(boolean mirror) {
        setScaleX(mirror ? -1f : 1f);
    }

    public void release() {
    }
}
