/*
 * Binds PrisonPastFragment's view fields from the inflated source view by resource id and sends
 * taps on the empty panel to onViewClicked. All lookups happen in the constructor. unbind reverses
 * them by nulling each field and detaching the click listener, and may be called only once.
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

public class PrisonPastFragment_ViewBinding<T extends PrisonPastFragment> implements Unbinder {
  /**
   * Kept until unbind; null means the bindings are already cleared.
   */
  public T target;

  /**
   * Stored so unbind can detach the click listener from this same view.
   */
  public View noOrderView;

  @UiThread
  public PrisonPastFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks the id; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.ll_no_order, "field 'llNoOrder' and method 'onViewClicked'");
    target.llNoOrder = Utils.castView(view, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
    noOrderView = view;
    // The debouncing listener ignores rapid repeat taps, so a burst of taps starts one reload.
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
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on the fragment's view fields are null, which is why its delayed refresh runnable
    // checks srlRefresh.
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
