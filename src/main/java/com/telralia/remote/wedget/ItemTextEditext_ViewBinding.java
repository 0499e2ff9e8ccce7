/*
 * Connects an ItemTextEditext's tv, et and lineView fields to the views with ids tv_, et_ and line
 * under the source view. unbind clears those fields again.
 */
package com.telralia.remote.wedget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralia.remote.R;

public class ItemTextEditext_ViewBinding<T extends ItemTextEditext> implements Unbinder {
  public T target;

  @UiThread
  public ItemTextEditext_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's required lookups fail with an exception naming the quoted field if the id is
    // absent.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_, "field 'tv'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et_, "field 'et'", EditText.class);
    target.lineView = Utils.findRequiredView(source, R.id.line, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv = null;
    target.et = null;
    target.lineView = null;

    this.target = null;
  }
}
