/*
 * Plays queued text through an offline TTS engine, which the constructor creates and configures
 * through init; the engine reports back through this listener. enqueueText adds items with repeat
 * counts, and playHead starts the head item. After that, each onPlayEnd callback either replays
 * the head item or removes it and starts the next one. The playing and initialized flags mirror
 * the engine's begin, end and init-finish callbacks. playCallback is told each time an item is
 * removed.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import cn.gardario.tts.offline.TTSPlayerListener;
import cn.gardario.tts.offline.basic.ITTSControl;
import cn.gardario.tts.offline.basic.TTSFactory;
import cn.gardario.tts.offline.common.USCError;

import java.util.ArrayList;
import java.util.List;

public class TtsPlayer implements TTSPlayerListener {
    public ITTSControl ttsControl;
    public Context context;
    /**
     * This static field is shared by all instances, and each onPlayEnd resets it to 1.
     */
    public static int playerCount = 1;

    /**
     * init sets this to false, and it becomes true only when the engine calls onInitFinish.
     */
    public boolean initialized;
    public boolean playing;
    /**
     * The head item is the one playing. It stays in the list until its repeats are used up.
     */
    public List<QueueItem> queue = new ArrayList<>();
    public PlayCallback playCallback;

    public class QueueItem {
        public String text;
        public int repeatCount;

        public QueueItem(String text, int repeatCount) {
            this.text = text;
            this.repeatCount = repeatCount;
        }

        public int getRepeatCount() {
            return repeatCount;
        }

        public void setRepeatCount(int repeatCount) {
            this.repeatCount = repeatCount;
        }

        public String getText() {
            // Null text is turned into an empty string, so play never receives null from the
            // queue.
            return text == null ? "" : text;
        }
    }


    public TtsPlayer(Context context) {
        this.context = context;
        init();
    }

    /**
     * Calling init again replaces the engine, and initialized stays false until the new engine
     * reports onInitFinish.
     */
    public final void init() {
        initialized = false;
        ttsControl = TTSFactory.createTTSControl(context, "_appKey_");
        ttsControl.setTTSListener(this);
        ttsControl.setStreamType(0);
        ttsControl.setVoiceSpeed(0.1f);
        ttsControl.setVoicePitch(1.1f);
        ttsControl.init();
    }

    /**
     * Only the head item is started here, and nothing happens on an empty queue. Later items and
     * repeats are driven from onPlayEnd.
     */
    public void playHead() {
        if (queue != null && queue.size() > 0) {
            ttsControl.play(queue.get(0).getText());
        }
    }


    public void playText(String text) {
        Log.e("myTest", "mTTSPlayer.play：[0]" + text);
        ttsControl.play(text);
        Log.e("myTest", "mTTSPlayer.play：[1]" + text);
    }

    @Override
    public void onPlayBegin() {
        playing = true;
    }

    @Override
    public void onPlayEnd() {
        playerCount = 1;
        playing = false;
        if (queue.size() > 0) {
            // 播放结束后，判断当前项需要判断播放时间，如果大于1说明需要继续播放
            int repeatCount = queue.get(0).getRepeatCount();
            // For an item enqueued with repeatCount 2, the first end leaves 1, so the item plays
            // again. The second end leaves 0, so the item is removed. The total number of plays
            // equals the enqueued count.
            repeatCount--;
            if (repeatCount > 0) {
                queue.get(0).setRepeatCount(repeatCount);
                Log.w("CallNumber===", "还有" + repeatCount + "次，正在播放--" + queue.get(0).getText());
                playText(queue.get(0).getText());
            } else {
                Log.w("CallNumber===", queue.get(0).getText() + "播放次数结束，删除" + repeatCount);
                // QueueItem does not override equals, so this removes the head instance itself.
                queue.remove(queue.get(0));
                if (queue.size() > 0) {
                    Log.w("CallNumber===", "删除一条之后队列中仍有数据，继续播放--");
                    playText(queue.get(0).getText());
                }
                // This fires after every removal, including when items remain and the next one has
                // just started.
                if (playCallback != null)
                    playCallback.onAllPlayed();
            }
        } else {
            Log.w("CallNumber===", "队列中已经没有数据，结束播放---");
        }
    }

    @Override
    public void onBuffer() {
    }

    @Override
    public void onInitFinish() {
        initialized = true;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(USCError error) {
    }

    /**
     * Counts of zero or less are dropped, so every queued item plays at least once.
     */
    public void enqueueText(String text, int repeatCount) {
        if (repeatCount > 0)
            queue.add(new QueueItem(text, repeatCount));
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * The engine is released without clearing the queue or the flags.
     */
    public void release() {
        ttsControl.release();
    }

    public interface PlayCallback {

        /**
         * 播放队列中元素完毕回调
         */
        void onAllPlayed();

    }

}
