/*
 * Runs one synthesis of a fixed text on its own thread and hands the engine's output to the
 * synthesizer listener. Speed, pitch and volume are read only once, when run calls the shared
 * engine instance, so setting them after that point has no effect on the current synthesis. A stop
 * sets a flag, so that a thread that has not yet reached the engine skips synthesis, and it also
 * cancels the running engine call.
 */
package cn.gardario.tts.offline;

import cn.gardario.tts.offline.lib.YzsTts;

/**
 * 合成线程：用引擎把一段文字合成为 PCM，数据经监听器交给播放线程
 */
public class TTSSynthesizeThread extends TTSThread {
	private final String text;
	private final boolean debug;
	private YzsTts.TTSSynthesizerListener listener;
	private float voiceSpeed = 1.0f;
	private float voicePitch = 1.0f;
	private float voiceVolume = 1.0f;
	/**
	 * Volatile because reqStop runs on a different thread from run and must be seen there.
	 */
	private volatile boolean stopped = false;

	/**
	 * The engine has one voice, so ttsType does not change the synthesis.
	 */
	public TTSSynthesizeThread(String text, int ttsType, boolean debug) {
		this.text = text;
		this.debug = debug;
	}

	public void setSynthesizerListener(YzsTts.TTSSynthesizerListener listener) {
		this.listener = listener;
	}

	public void setVoiceSpeed(float voiceSpeed) {
		this.voiceSpeed = voiceSpeed;
	}

	public void setVoicePitch(float voicePitch) {
		this.voicePitch = voicePitch;
	}

	public void setVoiceVolume(float voiceVolume) {
		this.voiceVolume = voiceVolume;
	}

	@Override
	public void run() {
		if (debug) {
			LogUtil.d(OfflineTTS.TAG, "synthesize: " + text);
		}
		// A stop that arrives before run gets here skips the engine call completely.
		if (!stopped) {
			YzsTts.getInstance().synthesize(text, voiceSpeed, voicePitch, voiceVolume, listener);
		}
	}

	/**
	 * Cuts the engine's running synthesis short; it still reports its end.
	 */
	public void reqStop() {
		stopped = true;
		YzsTts.getInstance().cancel();
	}

	public void cancel() {
		reqStop();
	}
}
