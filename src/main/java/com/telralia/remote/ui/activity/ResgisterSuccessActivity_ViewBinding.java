/*
 * Binds ResgisterSuccessActivity's two fields to the views with ids check_iv and titleb_tv in the
 * given root, throwing if either is absent or of the wrong type. unbind() nulls both fields and
 * then the target, so a later unbind() throws IllegalStateException.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.RoundImageView;

public class ResgisterSuccessActivity_ViewBinding<T extends ResgisterSuccessActivity> implements Unbinder {
  public T target;

  @UiThread
  public ResgisterSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.checkIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'checkIv'", RoundImageView.class);
    target.titlebTv = Utils.findRequiredViewAsType(source, R.id.titleb_tv, "field 'titlebTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkIv = null;
    target.titlebTv = null;

    this.target = null;
  }
}
