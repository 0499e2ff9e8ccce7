/*
 * Inflates the shared title bar layout into itself and wires the back and add views; the titleText
 * and showBack attributes set the title and back's visibility, and setContentText and
 * setOnClickAddListener change the bar later.
 */
package com.telralia.remote.wedget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telralia.remote.R;

/**
 * The page's title bar: 返回 closes the page, the title in the middle, and 添加 on the right once
 * an add listener is set.
 */
public class TitleBar extends RelativeLayout {
    public final TextView backView;
    public final TextView titleView;
    public final TextView addView;

    public interface OnClickAddListener {
        void onClickAdd();
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.title_bar, this);
        // Only a background missing from the layout falls back to the main colour.
        if (getBackground() == null) {
            setBackgroundResource(R.color.main_color);
        }
        backView = findViewById(R.id.title_back);
        titleView = findViewById(R.id.title_text);
        addView = findViewById(R.id.title_add);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        titleView.setText(ta.getString(R.styleable.TitleBar_titleText));
        // showBack defaults to true, so back shows unless the layout turns it off.
        backView.setVisibility(ta.getBoolean(R.styleable.TitleBar_showBack, true) ? VISIBLE : GONE);
        ta.recycle();
        // The context is cast to an activity and finished, so the bar must be inflated with an
        // activity context.
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setContentText(String text) {
        titleView.setText(text);
    }

    public void setOnClickAddListener(final OnClickAddListener listener) {
        // The add view stays hidden until a listener is given; each call replaces the previous
        // listener.
        addView.setVisibility(VISIBLE);
        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickAdd();
            }
        });
    }
}
