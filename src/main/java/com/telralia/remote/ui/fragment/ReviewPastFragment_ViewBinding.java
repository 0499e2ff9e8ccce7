/*
 * Binds a ReviewPastFragment to its layout by storing each view, found by id and cast to its
 * class, into the fragment's public fields. It also routes the empty-state container's debounced
 * click to onViewClicked, which reloads the order list. unbind reverses every assignment and may
 * only be called once per binding.
 */
package com.telralia.remote.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;

public class ReviewPastFragment_ViewBinding<T extends ReviewPastFragment> implements Unbinder {
  public T target;

  /**
   * Kept apart from target.llNoOrder so the listener can still be removed after the fragment's
   * fields are nulled.
   */
  public View noOrderView;

  @UiThread
  public ReviewPastFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id, instead of leaving a null field for later
    // code to hit.
    view = Utils.findRequiredView(source, R.id.ll_no_order, "field 'llNoOrder' and method 'onViewClicked'");
    target.llNoOrder = Utils.castView(view, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
    noOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.llOrderList = Utils.findRequiredViewAsType(source, R.id.ll_order_list, "field 'llOrderList'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so each binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llNoOrder = null;
    target.rlList = null;
    target.tvStatus = null;
    target.srlRefresh = null;
    target.llOrderList = null;
    target.ll = null;

    // Detaching the listener removes the view's path back to the fragment through the click
    // callback.
    noOrderView.setOnClickListener(null);
    noOrderView = null;

    this.target = null;
  }
}
