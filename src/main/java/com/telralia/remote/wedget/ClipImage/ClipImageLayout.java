package com.telralia.remote.wedget.ClipImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows a photo under a square frame, darkened outside it. The photo always covers the frame: one
 * finger moves it, two fingers zoom it. clip() cuts out the part of the photo inside the frame.
 */
public class ClipImageLayout extends View {
    private final Paint shade = new Paint();
    private final Paint border = new Paint();
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final ScaleGestureDetector zoomDetector;
    private Bitmap bitmap;
    /** The zoom over the least scale that covers the frame, and the photo centre's offset from the frame centre. */
    private float zoom = 1, dx, dy, lastX, lastY;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        zoomDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom = Math.max(1, zoom * detector.getScaleFactor());
                invalidate();
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        float side = Math.min(w, h) - 40 * getResources().getDisplayMetrics().density;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        zoomDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            dx += event.getX() - lastX;
            dy += event.getY() - lastY;
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** View pixels per photo pixel; keeps the offset where the photo still covers the frame. */
    private float scale() {
        float scale = zoom * Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        float maxX = (bitmap.getWidth() * scale - frame.width()) / 2;
        float maxY = (bitmap.getHeight() * scale - frame.height()) / 2;
        dx = Math.max(-maxX, Math.min(maxX, dx));
        dy = Math.max(-maxY, Math.min(maxY, dy));
        return scale;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap != null) {
            float scale = scale();
            matrix.setScale(scale, scale);
            matrix.postTranslate(frame.centerX() + dx - bitmap.getWidth() * scale / 2,
                    frame.centerY() + dy - bitmap.getHeight() * scale / 2);
            canvas.drawBitmap(bitmap, matrix, null);
        }
        canvas.drawRect(0, 0, getWidth(), frame.top, shade);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shade);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shade);
        canvas.drawRect(frame, border);
    }

    /** The part of the photo inside the frame, in the photo's own pixels. */
    public Bitmap clip() {
        float scale = scale();
        int side = Math.round(frame.width() / scale);
        int left = Math.round(bitmap.getWidth() / 2f - (dx + frame.width() / 2) / scale);
        int top = Math.round(bitmap.getHeight() / 2f - (dy + frame.height() / 2) / scale);
        return Bitmap.createBitmap(bitmap, Math.max(0, Math.min(left, bitmap.getWidth() - side)),
                Math.max(0, Math.min(top, bitmap.getHeight() - side)), side, side);
    }
}
