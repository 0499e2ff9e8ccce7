/*
 * Fills MeetingListFragment's view fields from an inflated layout and wires the empty-state
 * panel's click to onViewClicked; unbind undoes both. unbind clears target, so a second call
 * throws IllegalStateException.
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

public class MeetingListFragment_ViewBinding<T extends MeetingListFragment> implements Unbinder {
  public T target;

  public View noOrderView;

  @UiThread
  public MeetingListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.ll_no_order, "field 'llNoOrder' and method 'onViewClicked'");
    target.llNoOrder = Utils.castView(view, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
    // Kept so that unbind can remove the listener after the target's field has been cleared.
    noOrderView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // one burst of taps runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llNoOrder = null;
    target.rlList = null;
    target.tvStatus = null;
    target.srlRefresh = null;
    target.llOrderList = null;
    target.ll = null;

    noOrderView.setOnClickListener(null);
    noOrderView = null;

    this.target = null;
  }
}
