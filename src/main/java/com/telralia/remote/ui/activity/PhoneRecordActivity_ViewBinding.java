/*
 * Binds PhoneRecordActivity's recycler view and tip text to their layout ids when constructed, and
 * nulls both fields on unbind. The target is cleared last, so a second unbind throws
 * IllegalStateException.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralia.remote.R;

public class PhoneRecordActivity_ViewBinding<T extends PhoneRecordActivity> implements Unbinder {
    public T target;

    @UiThread
    public PhoneRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is missing from source or
        // holds a view of another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'mRecyclerView'", RecyclerView.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.tip = null;

        this.target = null;
    }
}
