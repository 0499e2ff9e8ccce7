/*
 * Stand-in for the wheel of Android-PickerView (com.contrarywind), which no registry serves: a
 * small working wheel. It shows five rows, turns with a drag or a fling and settles on the
 * nearest item.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

import unnamed.WheelFlingListener;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;

    public enum DividerType {FILL, WRAP}

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private List<?> items = Collections.emptyList();
    /** The row at the centre, in items; fractional while turning. */
    private float position;
    private float lastY;
    private int selected;
    private String label;
    private boolean centerLabel = true;
    private boolean cyclic;
    private int textXOffset;
    private float lineSpacing = 1.8f;
    private int colorOut = 0xFFA8A8A8, colorCenter = 0xFF2A2A2A, dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private OnItemSelectedListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        setTextSize(18);
    }

    public void setItems(List<?> items) {
        this.items = items;
        setCurrentItem(0);
    }

    public void setCurrentItem(int index) {
        selected = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        position = selected;
        invalidate();
    }

    public int getCurrentItem() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
    }

    /** In sp. */
    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacing = multiplier;
        requestLayout();
    }

    public void setTextColorOut(int color) {
        colorOut = color;
    }

    public void setTextColorCenter(int color) {
        colorCenter = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
    }

    private float rowHeight() {
        return paint.getTextSize() * lineSpacing;
    }

    /**
     * Turns the wheel by a fling's speed (px/s) and settles.
     */
    public void scrollBy(float velocityY) {
        // A fling turns the wheel at once by a tenth of its speed, so 1000 px/s moves it 100 px,
        // and then snaps; the library's wheel instead keeps scrolling with a decaying inertia on a
        // timer.
        turnBy(-velocityY / 10);
        settle();
    }

    private void turnBy(float dy) {
        position += dy / rowHeight();
        if (!cyclic) {
            position = Math.max(0, Math.min(position, items.size() - 1));
        }
        invalidate();
    }

    /**
     * Jumps straight to the nearest item and reports it at once, where the library's wheel
     * animates the snap before the selection settles.
     */
    private void settle() {
        int index = Math.round(position);
        int size = items.size();
        index = size == 0 ? 0 : (index % size + size) % size;
        position = index;
        invalidate();
        if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                turnBy(lastY - event.getY());
                lastY = event.getY();
                break;
            default:
                settle();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = items.size();
        if (size == 0) {
            return;
        }
        float row = rowHeight();
        float centre = getHeight() / 2f;
        float widest = 0;
        int first = (int) Math.floor(position) - VISIBLE_ROWS / 2 - 1;
        for (int k = first; k <= first + VISIBLE_ROWS + 2; k++) {
            if (!cyclic && (k < 0 || k >= size)) {
                continue;
            }
            float y = centre + (k - position) * row;
            boolean atCentre = Math.abs(y - centre) < row / 2;
            String text = String.valueOf(items.get((k % size + size) % size));
            if (label != null && (atCentre || !centerLabel)) {
                text += label;
            }
            float width = paint.measureText(text);
            widest = Math.max(widest, width);
            paint.setColor(atCentre ? colorCenter : colorOut);
            canvas.drawText(text, (getWidth() - width) / 2 + textXOffset, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setColor(dividerColor);
        float left = dividerType == DividerType.FILL ? 0 : (getWidth() - widest) / 2 - 8;
        float right = getWidth() - left;
        canvas.drawLine(left, centre - row / 2, right, centre - row / 2, paint);
        canvas.drawLine(left, centre + row / 2, right, centre + row / 2, paint);
    }
}
