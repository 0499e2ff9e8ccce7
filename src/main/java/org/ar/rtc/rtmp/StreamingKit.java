/*
 * Abstract API for pushing a stream to a URL. Callers bind an RtcEngine, set transcoding and mode,
 * start and stop pushing, then release. createInstance builds a StreamingKitImpl that reports
 * events to the given handler.
 */
package org.ar.rtc.rtmp;

import android.content.Context;

import org.ar.rtc.RtcEngine;
import org.ar.rtc.live.LiveTranscoding;
import org.ar.rtc.rtmp.internal.PushMode;
import org.ar.rtc.rtmp.internal.StreamingKitImpl;

public abstract class StreamingKit
{
  public abstract int setRtcEngine(RtcEngine engine);
  
  public abstract int setLiveTranscoding(LiveTranscoding transcoding);
  
  public abstract int setMode(PushMode mode);
  
  public abstract int pushStream(String url);
  
  public abstract int unPushStream();
  
  public abstract void release();
  
  public static StreamingKit createInstance(Context context, StreamingEventHandler handler)
  {
    return new StreamingKitImpl(context, handler);
  }
}
