/*
 * A TabLayout whose onInterceptTouchEvent always returns false, so it never takes a touch gesture
 * away from its child views.
 */
package com.telralia.remote.ui.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;

public class MyViewPager extends TabLayout {

    public MyViewPager(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent( MotionEvent motionEvent ) {
        return false;
    }
}
