/*
 * Moves message handling to the main thread. The handler is bound to the main Looper, so whichever
 * thread calls sendMessage, handleMessage later runs on the main thread and hands each Message to
 * the listener given at construction.
 */
package cn.gardario.tts.offline;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 把消息转到主线程处理
 */
public class MainMessageHandler extends Handler {
	public interface HandlerMessageListener {
		void onHandleMessage(Message msg);
	}

	private final HandlerMessageListener listener;

	public MainMessageHandler(HandlerMessageListener listener) {
		// The main looper, not the constructing thread's looper, is what decides where
		// handleMessage runs.
		super(Looper.getMainLooper());
		this.listener = listener;
	}

	public void sendMessage(int what) {
		sendMessage(obtainMessage(what));
	}

	public void sendMessage(int what, Object obj) {
		sendMessage(obtainMessage(what, obj));
	}

	@Override
	public void handleMessage(Message msg) {
		listener.onHandleMessage(msg);
	}
}
