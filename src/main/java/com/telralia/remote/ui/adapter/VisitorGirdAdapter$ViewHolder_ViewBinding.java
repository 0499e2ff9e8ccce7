/*
 * Binds the single cb_visitor CheckBox of a visitor row to VisitorGirdAdapter.ViewHolder.checkBox
 * and clears it again on unbind. The constructor requires that view to exist as a CheckBox. unbind
 * nulls the field and the target, so a second call throws.
 */
package com.telralia.remote.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralia.remote.R;

public class VisitorGirdAdapter$ViewHolder_ViewBinding<T extends VisitorGirdAdapter.ViewHolder> implements Unbinder {
  public T target;

  @UiThread
  public VisitorGirdAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_visitor, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkBox = null;

    this.target = null;
  }
}
