package cn.gardario.tts.offline;

/**
 * 合成线程与播放线程的共同部分
 */
abstract class TTSThread extends Thread {
	/**
	 * Waits at most millis for the thread to end.
	 */
	public void waitEnd(long millis) {
		try {
			join(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
