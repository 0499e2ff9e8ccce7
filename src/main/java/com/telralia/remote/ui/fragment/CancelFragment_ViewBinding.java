/*
 * Assigns CancelFragment's list, status, refresh and panel views from its layout using
 * ButterKnife, failing at once if any is missing. It also sends taps on the ll_no_order panel to
 * onViewClicked. unbind nulls every field and removes that listener, so a later view callback
 * finds null fields rather than old views.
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

public class CancelFragment_ViewBinding<T extends CancelFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the panel separately so unbind can remove its listener after target.llNoOrder is
   * cleared.
   */
  private View viewNoOrder;

  @UiThread
  public CancelFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The panel is looked up once and used both for the field and as the click source for
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_no_order, "field 'llNoOrder' and method 'onViewClicked'");
    target.llNoOrder = Utils.castView(view, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
    viewNoOrder = view;
    // Rapid repeat taps are dropped, so one tap starts one reload.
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
    // target is cleared at the end, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llNoOrder = null;
    target.rlList = null;
    target.tvStatus = null;
    target.srlRefresh = null;
    target.llOrderList = null;
    target.ll = null;

    // Clearing the listener breaks the panel's reference to the fragment through the anonymous
    // class.
    viewNoOrder.setOnClickListener(null);
    viewNoOrder = null;

    this.target = null;
  }
}
