/*
 * Covers setting a playback listener, stream type, speed and pitch, plus init, playing a text and
 * release.
 */
package cn.gardario.tts.offline.basic;

import cn.gardario.tts.offline.TTSPlayerListener;

/**
 * 语音合成的控制接口，由 TTSFactory 创建
 */
public interface ITTSControl {
	void setTTSListener(TTSPlayerListener listener);

	void setStreamType(int streamType);

	void setVoiceSpeed(float speed);

	void setVoicePitch(float pitch);

	void init();

	void play(String text);

	void release();
}
