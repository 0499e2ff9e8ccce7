/*
 * Makes a text view a centred, clickable button, with the rounded drawable and white text as
 * defaults.
 */
package com.telralia.remote.wedget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.telralia.remote.R;

/**
 * A button drawn as a rounded block: the main colour, grey while disabled.
 */
public class RoundCornerButton extends AppCompatTextView {

    public RoundCornerButton(Context context) {
        this(context, null);
    }

    public RoundCornerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background given in the layout is kept, and with it the layout's own text colour.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.round_corner_button);
            setTextColor(Color.WHITE);
        }
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}
