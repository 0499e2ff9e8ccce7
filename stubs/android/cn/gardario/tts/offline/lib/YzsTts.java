/*
 * Stand-in for the offline TTS engine (a native synthesizer that no registry serves): init
 * succeeds once its model directory exists, and synthesis yields silence of about a quarter second
 * a character, in chunks of the buffer time, reporting begin and end. It speaks with no voice, so
 * speed, pitch and volume change nothing.
 */
package cn.gardario.tts.offline.lib;

public class YzsTts {
    public interface TTSSynthesizerListener {
        void onSynthesizeBegin();

        void onSynthesizeEnd();

        void onSynthesizeProcess(byte[] data, int size);
    }

    /**
     * The PCM it yields: 16 kHz, mono, 16 bits.
     */
    public static final int SAMPLE_RATE = 16000;
    private static final int MILLIS_PER_CHAR = 250;
    private static YzsTts instance;

    private volatile boolean initialized = false;
    private volatile int bufferTime = 100;
    private volatile int cancels = 0;

    public static synchronized YzsTts getInstance() {
        if (instance == null) {
            instance = new YzsTts();
        }
        return instance;
    }

    public boolean init(String modelDir, String options) {
        initialized = new java.io.File(modelDir).isDirectory();
        return initialized;
    }

    public boolean isInit() {
        return initialized;
    }

    public void setBufferTime(int millis) {
        bufferTime = millis;
    }

    /**
     * Cuts short the synthesis that is running.
     */
    public synchronized void cancel() {
        cancels++;
    }

    public void unInit() {
        cancel();
        initialized = false;
    }

    /**
     * Blocks while it synthesizes, ten times faster than the result plays; yields nothing before
     * init.
     */
    public void synthesize(String text, float speed, float pitch, float volume, TTSSynthesizerListener listener) {
        int cancelsAtStart = cancels;
        listener.onSynthesizeBegin();
        byte[] silence = new byte[Math.max(2, bufferTime * SAMPLE_RATE / 1000 * 2)];
        int remaining = initialized ? text.length() * MILLIS_PER_CHAR * SAMPLE_RATE / 1000 * 2 : 0;
        while (remaining > 0 && cancels == cancelsAtStart) {
            try {
                Thread.sleep(bufferTime / 10);
            } catch (InterruptedException e) {
                break;
            }
            int size = Math.min(silence.length, remaining);
            listener.onSynthesizeProcess(silence, size);
            remaining -= size;
        }
        listener.onSynthesizeEnd();
    }
}
