/*
 * Binds the image-cropping screen. The constructor writes the ClipImageLayout into the target and
 * attaches debouncing click listeners to the back icon and the right-hand text. Both listeners
 * call the target's onClick(v), which gets the clicked view so it can tell them apart. unbind
 * clears the field, detaches both listeners and drops the target.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.ClipImage.ClipImageLayout;

public class ClipImageActivity_ViewBinding<T extends ClipImageActivity> implements Unbinder {
  public T target;

  public View viewIvBack;

  public View viewTvRight;

  @UiThread
  public ClipImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.clipImageLayout = Utils.findRequiredViewAsType(source, R.id.clipImageLayout, "field 'clipImageLayout'", ClipImageLayout.class);
    // The back icon and right text have no field on the target; they are kept in this class only
    // so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls the target at its end, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clipImageLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    this.target = null;
  }
}
