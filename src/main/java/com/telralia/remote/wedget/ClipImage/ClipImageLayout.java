package com.telralia.remote.wedget.ClipImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a photo under a square frame, darkened outside it; the photo is centred and covers the
 * frame. clip() cuts out the part of the photo inside the frame.
 */
public class ClipImageLayout extends View {
    private final Paint shade = new Paint();
    private final Paint border = new Paint();
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private Bitmap bitmap;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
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

    /** View pixels per photo pixel: the least scale at which the photo covers the frame. */
    private float scale() {
        return Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap != null) {
            float scale = scale();
            matrix.setScale(scale, scale);
            matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2,
                    frame.centerY() - bitmap.getHeight() * scale / 2);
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
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }
}
