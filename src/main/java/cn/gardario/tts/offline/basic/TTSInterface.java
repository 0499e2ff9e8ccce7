/*
 * Adds model-path init, pause, stop, cancel, volume, debug output, voice type, start buffer time
 * and keyed options to the basic control.
 */
package cn.gardario.tts.offline.basic;

import android.content.Context;

public interface TTSInterface extends ITTSControl {
	void init(Context context, String modelPath);

	void pause();

	void stop();

	void cancel();

	void setVoiceVolume(float volume);

	void setDebug(boolean debug);

	boolean isDebug();

	void setDebugDir(String dir);

	void setType(int type);

	int getTTSType();

	void setPlayStartBufferTime(int time);

	boolean setOption(int key, Object value);
}
