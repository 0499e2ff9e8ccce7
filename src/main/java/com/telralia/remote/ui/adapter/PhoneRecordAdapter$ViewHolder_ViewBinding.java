/*
 * Binds the views of one phone-record row to a PhoneRecordAdapter.ViewHolder and later releases
 * them. The constructor looks up each required view in the row and stores it on the holder. unbind
 * nulls those same fields and drops the holder, so it may run only once per binding.
 */
package com.telralia.remote.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralia.remote.R;

public class PhoneRecordAdapter$ViewHolder_ViewBinding<T extends PhoneRecordAdapter.ViewHolder> implements Unbinder {
  public T target;

  @UiThread
  public PhoneRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, and the
    // quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", ImageView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.type = null;
    target.duration = null;
    target.startTime = null;
    target.account = null;

    this.target = null;
  }
}
