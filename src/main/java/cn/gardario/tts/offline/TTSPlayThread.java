package cn.gardario.tts.offline;

import android.media.AudioFormat;
import android.media.AudioTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;

import cn.gardario.tts.offline.lib.YzsTts;

/**
 * 播放线程：收集合成的 PCM，缓冲够开始播放时间（或合成结束）后用 AudioTrack 播放。
 * Reports begin when playing starts and end when the data is played out or a stop cuts it short;
 * a cancel reports onCancel instead of the end, and a stop before playing starts reports nothing.
 */
public class TTSPlayThread extends TTSThread {
	private static final int BYTES_PER_SECOND = YzsTts.SAMPLE_RATE * 2;

	private final boolean debug;
	private final int streamType;
	private final LinkedList<byte[]> queue = new LinkedList<>();
	private int buffered = 0;
	private volatile boolean dataOver = false;
	private volatile boolean stopped = false;
	private volatile boolean cancelled = false;
	private int playBufferTime = 0;
	private File debugFile;
	private TTSPlayerListener listener;

	public TTSPlayThread(boolean debug, int streamType) {
		this.debug = debug;
		this.streamType = streamType;
	}

	/**
	 * In debug mode the played PCM is also written to debugDir/tts.pcm.
	 */
	public void init(String debugDir) {
		if (debug && debugDir != null) {
			debugFile = new File(debugDir, "tts.pcm");
		}
	}

	public void setPlayBufferTime(int millis) {
		this.playBufferTime = millis;
	}

	public void setPlayerListener(TTSPlayerListener listener) {
		this.listener = listener;
	}

	public synchronized void addData(byte[] data) {
		queue.add(data);
		buffered += data.length;
		notifyAll();
	}

	public synchronized void dataOver() {
		dataOver = true;
		notifyAll();
	}

	public synchronized void reqStop() {
		stopped = true;
		notifyAll();
	}

	public synchronized void cancel() {
		cancelled = true;
		reqStop();
	}

	/**
	 * Waits until minBytes are queued or synthesis is over; null once stopped or played out.
	 */
	private synchronized byte[] next(int minBytes) throws InterruptedException {
		while (!stopped && !dataOver && buffered < minBytes) {
			wait();
		}
		if (stopped || queue.isEmpty()) {
			return null;
		}
		byte[] data = queue.removeFirst();
		buffered -= data.length;
		return data;
	}

	@Override
	public void run() {
		byte[] data;
		try {
			data = next(playBufferTime * BYTES_PER_SECOND / 1000);
		} catch (InterruptedException e) {
			return;
		}
		if (stopped) {
			return;
		}
		listener.onPlayBegin();
		play(data);
		if (cancelled) {
			listener.onCancel();
		} else {
			listener.onPlayEnd();
		}
	}

	private void play(byte[] data) {
		int bufferSize = AudioTrack.getMinBufferSize(YzsTts.SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
		AudioTrack track = new AudioTrack(streamType, YzsTts.SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
		track.play();
		try (FileOutputStream debugOut = debugFile == null ? null : new FileOutputStream(debugFile)) {
			for (; data != null; data = next(1)) {
				track.write(data, 0, data.length);
				if (debugOut != null) {
					debugOut.write(data);
				}
			}
		} catch (InterruptedException | IOException e) {
			LogUtil.e("TTSPlayThread: " + e);
		} finally {
			track.stop();
			track.release();
		}
	}
}
