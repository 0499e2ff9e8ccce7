/*
 * Draws a loading spinner: a dim full ring with a white 100-degree arc that sweeps around it.
 * onMeasure sets the square drawing size and padding, onDraw reads size, padding and angle, and
 * the animator's update listener is the only code that changes angle. startAnimation stops any
 * earlier animator before building a new one, so one revolution lasts 1000 ms and repeats until
 * stopAnimation is called. For example, a progress value of 0.25 gives angle 90, so the arc covers
 * 90 to 190 degrees.
 */
package com.telralia.remote.wedget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载动画
 */

public class HTCircularRing extends View {

    /**
     * One paint is shared by the ring and the arc, so onDraw sets its colour again before each
     * shape.
     */
    public Paint paint;
    public float size = 0;
    public float padding = 0f;


    public HTCircularRing(Context context) {
        this(context, null);
    }

    public HTCircularRing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HTCircularRing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * The stroke is 8 px wide and centred on the path, so it reaches 4 px beyond the radius; the
     * padding of 5 keeps it inside the view.
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);   //抗锯齿
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(8);
    }

    public void startAnimation() {
        stopAnimation();
        // The values run from 0 to 1 and are scaled to degrees in the update listener.
        createAnimator(0f, 1f, 1000);
    }

    public ValueAnimator animator = null;

    /**
     * 从0度扫到360度，无限重复
     */
    public final ValueAnimator createAnimator(float start, float end, long time) {
        // The new animator replaces the field, which stopAnimation later uses to stop it.
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(time);
        // A linear interpolator keeps the arc turning at a constant speed.
        animator.setInterpolator(new LinearInterpolator());
        // INFINITE with RESTART jumps from end back to start each cycle, and 360 degrees lands
        // where 0 degrees does.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //更新拿到的值
                float progress = (Float) valueAnimator.getAnimatedValue();
                //设置绘制环形进行的角度
                angle = progress * 360;
                // invalidate schedules onDraw, which reads the new angle.
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        // The animator was created just above and has not been started, so it starts here.
        if (!animator.isRunning())
            animator.start();
        return animator;

    }

    /**
     * Start angle of the arc in degrees, which drawArc measures clockwise from the 3 o'clock
     * position.
     */
    public float angle = 0;

    /**
     * 停止动画
     */
    public void stopAnimation() {
        // Does nothing before the first startAnimation.
        if (animator != null) {
            // clearAnimation only affects View animations; the ValueAnimator is stopped by cancel
            // and end below.
            clearAnimation();
            animator.setRepeatCount(1);
            animator.cancel();  //取消动画
            animator.end();//停止动画
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Alpha 100 out of 255 draws the background ring at about 40 percent opacity.
        paint.setColor(Color.argb(100, 255, 255, 255));
        // With size 100 and padding 5, the ring is centred at (50, 50) with radius 45.
        canvas.drawCircle(size / 2, size / 2, size / 2 - padding, paint);
        paint.setColor(Color.WHITE);
        // This rectangle has the same bounds as the ring, so the arc lies exactly on it and sweeps
        // 100 degrees from angle.
        canvas.drawArc(new RectF(padding, padding, size - padding, size - padding), angle, 100, false, paint);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // size is the smaller measured side, so a 200 by 120 view draws inside a 120 px square at
        // its top-left.
        if (getMeasuredWidth() > getMeasuredHeight()) {
            size = getMeasuredHeight();
        } else {
            size = getMeasuredWidth();
        }
        padding = 5;
    }

}
