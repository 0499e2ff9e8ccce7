package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Ticks on the main thread every interval, with the seconds since start, until stopped.
 */
public class TickTimer {
    public interface Callback {
        void onTick(long elapsedSec);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public void start(final int intervalSec, final Callback callback) {
        stop();
        final long startedAt = SystemClock.uptimeMillis();
        tick = new Runnable() {
            private long elapsed;

            @Override
            public void run() {
                elapsed += intervalSec;
                // The next tick is queued first, so that the callback may stop the timer.
                handler.postAtTime(this, startedAt + (elapsed + intervalSec) * 1000);
                callback.onTick(elapsed);
            }
        };
        handler.postAtTime(tick, startedAt + intervalSec * 1000L);
    }

    public void stop() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
