/*
 * Events for one text's playback, plus engine initialization finishing and errors carrying a
 * USCError.
 */
package cn.gardario.tts.offline;

import cn.gardario.tts.offline.common.USCError;

/**
 * 播放事件回调，在主线程上调用
 */
public interface TTSPlayerListener {
	void onPlayBegin();

	void onBuffer();

	void onPlayEnd();

	void onCancel();

	void onInitFinish();

	void onError(USCError error);
}
