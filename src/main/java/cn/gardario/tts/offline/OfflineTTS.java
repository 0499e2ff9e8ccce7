/*
 * Drives offline text-to-speech. `init` hands model setup and engine initialization to a
 * background `AsyncRunner`, then `play` starts a synthesis thread whose audio chunks are copied
 * and fed to a play thread. Engine and player events become message codes sent through
 * `messageHandler`, whose listener forwards each one to the client listener set by
 * `setTTSListener` or `setPlayerListener`. Voice, stream and buffer settings are only stored in
 * fields and are applied when `play` builds new threads, so they affect the next utterance. Model
 * data lives in a static `ModelData` shared by all instances.
 */
package cn.gardario.tts.offline;

import android.content.Context;
import android.media.AudioManager;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.gardario.tts.offline.async.AsyncRunner;
import cn.gardario.tts.offline.async.TaskCallback;
import cn.gardario.tts.offline.basic.TTSInterface;
import cn.gardario.tts.offline.common.USCError;
import cn.gardario.tts.offline.lib.YzsTts;

/**
 * TTS功能使用入口，通过该类来使用文字转语音功能
 * 
 */
public class OfflineTTS implements TTSInterface {
	public final static String TAG = "OfflineTTS";

	/**
	 * 设置合成缓冲时间<br>
	 * 值：Integer
	 */
	public final static int TTS_BUFFER_TIME_OPTION = 1000;

	/**
	 * Codes posted to `messageHandler` and mapped back to listener calls in `messageListener`;
	 * `MSG_SPARE` has no case in that switch.
	 */
	private static final int MSG_PLAY_BEGIN = 1;// 开始播放
	private static final int MSG_BUFFER = 2;// 缓冲
	private static final int MSG_PLAY_END = 3;// 播放结束
	private static final int MSG_CANCEL = 4;// 取消
	private static final int MSG_ERROR = 5;// 错误
	private static final int MSG_INIT_FINISH = 6;// 离线模块初始化完成
	private static final int MSG_SPARE = 7;

	private Context context;
	private MainMessageHandler messageHandler;
	private static ModelData sModelData = new ModelData();

	public OfflineTTS(Context context) {
		this.context = context;
		// `messageListener` is set by a field initializer, which Java runs before this constructor
		// body, so it is already non-null here.
		this.messageHandler = new MainMessageHandler(messageListener);
	}

	private YzsTts ttsEngine = YzsTts.getInstance();

	/**
	 * Passed to each new `TTSSynthesizeThread` and changed by `setType`.
	 */
	private int ttsType = 2;
	private boolean debug = false;
	private String debugDir;
	private TTSSynthesizeThread synthesizeThread;
	private TTSPlayThread playThread;
	private int streamType = AudioManager.STREAM_MUSIC;// 播放流类型
	/**
	 * Handed to each new play thread through `setPlayBufferTime`.
	 */
	private int playStartBufferTime = 500;
	private float voiceSpeed = 1.0f;
	private float voicePitch = 1.0f;
	private float voiceVolume = 1.0f;

	private TTSPlayerListener playerListener;

	/**
	 * Engine callbacks for one synthesis run: begin reports buffering, each chunk is forwarded to
	 * the play thread, and end tells that thread no more data will come.
	 */
	private YzsTts.TTSSynthesizerListener synthesizerListener = new YzsTts.TTSSynthesizerListener() {

		@Override
		public void onSynthesizeBegin() {
			OfflineTTS.this.messageHandler.sendMessage(MSG_BUFFER);
		}

		@Override
		public void onSynthesizeEnd() {
			// `playThread` is read at call time, so chunks go to whichever play thread `play()`
			// installed last.
			if (playThread != null) {
				playThread.dataOver();
			}
		}

		@Override
		public void onSynthesizeProcess(byte[] data, int size) {
			// Copies only the first `size` bytes, so the play thread holds an array independent of
			// the engine's buffer.
			byte[] copy = new byte[size];
			System.arraycopy(data, 0, copy, 0, size);// 进行数据拷贝
			if (playThread != null) {
				playThread.addData(copy);
			}
		}

	};

	/**
	 * Play-thread events relayed as messages; `onCancel` and `onInitFinish` send nothing here
	 * because `cancel()` and the init task post `MSG_CANCEL` and `MSG_INIT_FINISH` themselves.
	 */
	private TTSPlayerListener playEventListener = new TTSPlayerListener() {

		@Override
		public void onPlayBegin() {
			OfflineTTS.this.messageHandler.sendMessage(MSG_PLAY_BEGIN);
		}

		@Override
		public void onBuffer() {
			OfflineTTS.this.messageHandler.sendMessage(MSG_BUFFER);
		}

		@Override
		public void onPlayEnd() {
			OfflineTTS.this.messageHandler.sendMessage(MSG_PLAY_END);
		}

		@Override
		public void onCancel() {
		
		}

		@Override
		public void onInitFinish() {
			
		}

		@Override
		public void onError(USCError error) {
			
			OfflineTTS.this.messageHandler.sendMessage(MSG_ERROR, error);
		}

	};

	private MainMessageHandler.HandlerMessageListener messageListener = new MainMessageHandler.HandlerMessageListener() {

		@Override
		public void onHandleMessage(Message msg) {
			// The listener is read when each message is handled, so messages handled while no
			// listener is set are skipped.
			TTSPlayerListener listener = OfflineTTS.this.playerListener;
			if (listener == null) {
				return;
			}
			switch (msg.what) {
			case MSG_PLAY_BEGIN:
				listener.onPlayBegin();
				break;
			case MSG_BUFFER:
				listener.onBuffer();
				break;
			case MSG_PLAY_END:
				listener.onPlayEnd();
				break;
			case MSG_CANCEL:
				listener.onCancel();
				break;
			case MSG_ERROR:
				// `obj` is cast to `USCError`; both senders of `MSG_ERROR` place the error object
				// there.
				listener.onError((USCError) msg.obj);
				break;
			case MSG_INIT_FINISH:
				listener.onInitFinish();
				break;
			}
		}

	};

	/**
	 * Runs model setup and engine init in a background task; `params` must be {base directory
	 * String, Context} in that order, as `init(Context, String)` builds them.
	 */
	public AsyncRunner asyncRunner = new AsyncRunner(new TaskCallback() {

		@Override
		public Object onRun(Object... params) {
			// For example, a base directory "files" gives "files/GardaRio/offline/tts/models/".
			// The same path is used for both model setup and engine init.
			String modelPath = (String) params[0] + "/GardaRio/offline/tts/models/";
			// If model setup fails, an error is reported, false is returned and engine init is
			// skipped; -90001 marks this step and -90002 the engine step.
			if (!OfflineTTS.sModelData.initModel((Context) params[1], modelPath)) {
				OfflineTTS.this.sendErrorMessage(-90001);
				return Boolean.valueOf(false);
			}

			if (!ttsEngine.init(modelPath, "")) {
				OfflineTTS.this.sendErrorMessage(-90002);
				return Boolean.valueOf(false);
			}
			// Success is reported only through this message; `onEnd` does not use the Boolean
			// result.
			OfflineTTS.this.messageHandler.sendMessage(MSG_INIT_FINISH);
			return Boolean.valueOf(true);
		}

		@Override
		public void onEnd(Object result) {
			LogUtil.d(TAG, "onEnd");
		}

	});

	@Override
	public void init() {
		// Defaults the base directory to the application's internal files directory.
		init(context, context.getApplicationContext().getFilesDir().getPath());
	}

	@Override
	public void init(Context context, String modelPath) {
		if (isDebug()) {
			Log.d(TAG, "initTTSEngine: modelPath " + modelPath);
		}
		// Starts the task only when none is running and the engine is not yet initialized; a
		// repeat call after success just re-sends `MSG_INIT_FINISH`, and a call while the task
		// runs does nothing.
		if ((!this.asyncRunner.isRunning()) && (!this.ttsEngine.isInit())) {
			Object[] params = { modelPath, context };
			this.asyncRunner.setParams(params);
			this.asyncRunner.execute();
		} else if (this.ttsEngine.isInit()) {
			this.messageHandler.sendMessage(MSG_INIT_FINISH);
		}
	}

	@Override
	public void play(String text) {
		// Each play first stops any current utterance, so an empty or null text acts as a plain
		// stop.
		stop();
		if (TextUtils.isEmpty(text)) {
			return;
		}
		// Waits, with a limit of 10000, for the previous threads before the fields are pointed at
		// new ones.
		if (this.synthesizeThread != null) {
			this.synthesizeThread.waitEnd(10000);
		}
		if (this.playThread != null) {
			this.playThread.waitEnd(10000);
		}

		// Speed, pitch and volume are copied in now, so setters called during playback only apply
		// to the next play.
		this.synthesizeThread = new TTSSynthesizeThread(text, this.ttsType, isDebug());

		this.synthesizeThread.setSynthesizerListener(synthesizerListener);
		this.synthesizeThread.setVoiceSpeed(this.voiceSpeed);
		this.synthesizeThread.setVoicePitch(this.voicePitch);
		this.synthesizeThread.setVoiceVolume(this.voiceVolume);

		this.playThread = new TTSPlayThread(isDebug(), this.streamType);
		this.playThread.init(this.debugDir);
		this.playThread.setPlayBufferTime(this.playStartBufferTime);
		this.playThread.setPlayerListener(playEventListener);
		this.playThread.start();

		// Started once the new play thread is in place, so its first audio goes to that thread.
		this.synthesizeThread.start();
	}

	@Override
	public void pause() {
	}

	@Override
	public void stop() {
		// Cancels the engine, then asks both threads to stop; unlike `cancel()`, no `MSG_CANCEL`
		// is sent, and the thread fields stay set so `play()` and `release()` can wait on them.
		this.ttsEngine.cancel();
		if (this.synthesizeThread != null) {
			this.synthesizeThread.reqStop();
		}
		if (this.playThread != null) {
			this.playThread.reqStop();
		}
	}

	@Override
	public void cancel() {
		// `MSG_CANCEL` is reported to the listener even when no threads exist.
		if (this.synthesizeThread != null) {
			this.synthesizeThread.cancel();
		}
		if (this.playThread != null) {
			this.playThread.cancel();
		}
		this.messageHandler.sendMessage(MSG_CANCEL);
	}

	@Override
	public void release() {
		// Cancels both threads before waiting on either, so they wind down together, then
		// uninitializes the engine.
		if (this.synthesizeThread != null) {
			this.synthesizeThread.cancel();
		}
		if (this.playThread != null) {
			this.playThread.cancel();
		}

		if (this.synthesizeThread != null) {
			this.synthesizeThread.waitEnd(10000);
		}
		if (this.playThread != null) {
			this.playThread.waitEnd(10000);
		}
		this.ttsEngine.unInit();
	}

	@Override
	public void setVoiceSpeed(float speed) {
		this.voiceSpeed = speed;
	}

	@Override
	public void setVoicePitch(float pitch) {
		this.voicePitch = pitch;
	}

	@Override
	public void setVoiceVolume(float volume) {
		this.voiceVolume = volume;
	}

	@Override
	public void setStreamType(int streamType) {
		this.streamType = streamType;
	}

	@Override
	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	@Override
	public boolean isDebug() {
		return this.debug;
	}

	@Override
	public void setDebugDir(String debugDir) {
		this.debugDir = debugDir;
	}

	/**
	 * 设置TTS类型
	 * 
	 * @param type
	 *            TTS类型
	 */
	@Override
	public void setType(int type) {
		this.ttsType = type;

	}

	@Override
	public void setTTSListener(TTSPlayerListener listener) {
		this.playerListener = listener;
	}

	/**
	 * Same effect as `setTTSListener`.
	 */
	public void setPlayerListener(TTSPlayerListener listener) {
		this.playerListener = listener;
	}

	/**
	 * 
	 * @param time
	 *            开始播放时的缓冲时间
	 */
	@Override
	public void setPlayStartBufferTime(int time) {
		this.playStartBufferTime = time;
	}

	/**
	 * 获取TTS类型
	 * 
	 * @return ttsType
	 */
	@Override
	public int getTTSType() {
		return ttsType;
	}

	@Override
	public boolean setOption(int key, Object value) {
		// Only `TTS_BUFFER_TIME_OPTION` is handled; its value must be an Integer, or the cast
		// throws `ClassCastException`, and a null value throws on unboxing.
		if (TTS_BUFFER_TIME_OPTION == key) {
			this.ttsEngine.setBufferTime((Integer) value);
			return true;
		} else {
			return false;
		}
	}

	public void sendErrorMessage(int errorCode) {
		// Converts a numeric code with `ErrorCode.toError` and delivers the result as `MSG_ERROR`.
		this.messageHandler.sendMessage(MSG_ERROR, ErrorCode.toError(errorCode));
	}
}
