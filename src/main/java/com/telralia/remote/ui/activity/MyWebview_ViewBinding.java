/*
 * Binds MyWebview's titleBar field by id under source and clears it in unbind, which throws if
 * called twice.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.TitleBar;

public class MyWebview_ViewBinding<T extends MyWebview> implements Unbinder {
  public T target;

  @UiThread
  public MyWebview_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the found view is not a TitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}
