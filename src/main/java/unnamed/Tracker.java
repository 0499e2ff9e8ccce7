/*
 * Overlays the current page with a faint watermark. addWatermark adds a WatermarkView on top of
 * the activity's content frame. The view draws the text in tiles across a canvas tilted by thirty
 * degrees.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays a watermark over a page: the given text, light and repeated at a slant.
 */
public class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void addWatermark(Activity activity, String text) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Added last to the content frame, so it is drawn above the page's own views.
        content.addView(new WatermarkView(activity, text));
    }

    /**
     * Draws only; touches pass through to the page below.
     */
    public static class WatermarkView extends View {
        public final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public WatermarkView(Context context, String text) {
            super(context);
            this.text = text;
            paint.setColor(Color.argb(40, 0, 0, 0));
            // 14 sp converted to pixels, so the text scales with the user's font setting.
            paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The gap between rows, and between copies on a row, is six text heights.
            float step = paint.getTextSize() * 6;
            canvas.save();
            // Rotates about the centre, so the tilted tiles stay centred on the view.
            canvas.rotate(-30, getWidth() / 2f, getHeight() / 2f);
            // The loops run from -size/2 to 1.5*size so the rotated grid still covers the corners;
            // on a 1080x1920 view, size is 1920 and both axes span -960 to 2880.
            int size = Math.max(getWidth(), getHeight());
            for (float y = -size / 2f; y < size * 1.5f; y += step) {
                for (float x = -size / 2f; x < size * 1.5f; x += paint.measureText(text) + step) {
                    canvas.drawText(text, x, y, paint);
                }
            }
            canvas.restore();
        }
    }
}
