/*
 * Connects a RecharGridView's rcb_01 and rcb_02 fields to the TextViews with the same ids under
 * the source view. unbind sets both fields back to null.
 */
package com.telralia.remote.wedget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralia.remote.R;

public class RecharGridView_ViewBinding<T extends RecharGridView> implements Unbinder {
  public T target;

  @UiThread
  public RecharGridView_ViewBinding(T target, View source) {
    this.target = target;

    target.rcb_01 = Utils.findRequiredViewAsType(source, R.id.rcb_01, "field 'rcb_01'", TextView.class);
    target.rcb_02 = Utils.findRequiredViewAsType(source, R.id.rcb_02, "field 'rcb_02'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared below, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcb_01 = null;
    target.rcb_02 = null;

    this.target = null;
  }
}
