/*
 * Binds PushMsgActivity's header, name, hang-up, answer and network views by id, and sends taps on
 * the hang-up and answer images to its onViewClicked. Every lookup is required, so a missing id
 * fails when binding. unbind clears the fields and both click listeners, and throws if it runs
 * twice.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.RoundImageView;

public class PushMsgActivity_ViewBinding<T extends PushMsgActivity> implements Unbinder {
  public T target;

  /**
   * Kept so unbind can remove the hang-up listener.
   */
  public View handUpView;

  public View listenerView;

  @UiThread
  public PushMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.eivHeader = Utils.findRequiredViewAsType(source, R.id.eiv_header, "field 'eivHeader'", RoundImageView.class);
    target.tvPrisonerName = Utils.findRequiredViewAsType(source, R.id.tv_prisoner_name, "field 'tvPrisonerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_hand_up, "field 'ivHandUp' and method 'onViewClicked'");
    target.ivHandUp = Utils.castView(view, R.id.iv_hand_up, "field 'ivHandUp'", ImageView.class);
    handUpView = view;
    // Both images share onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_listener, "field 'ivListener' and method 'onViewClicked'");
    target.ivListener = Utils.castView(view, R.id.iv_listener, "field 'ivListener'", ImageView.class);
    listenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNet = Utils.findRequiredViewAsType(source, R.id.tv_net, "field 'tvNet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.eivHeader = null;
    target.tvPrisonerName = null;
    target.ivHandUp = null;
    target.ivListener = null;
    target.tvNet = null;

    // Removing the listeners drops their link to the activity.
    handUpView.setOnClickListener(null);
    handUpView = null;
    listenerView.setOnClickListener(null);
    listenerView = null;

    this.target = null;
  }
}
