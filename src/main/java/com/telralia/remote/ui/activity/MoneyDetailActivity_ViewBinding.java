/*
 * Wires MoneyDetailActivity's views with ButterKnife: the constructor looks up each view by id
 * under source, casts it into the activity's public fields and attaches click listeners that
 * forward to onViewClicked. The two clickable views are also kept here so their listeners can be
 * removed later. unbind reverses all of this and may run only once; a second call throws
 * IllegalStateException.
 */
package com.telralia.remote.ui.activity;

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

public class MoneyDetailActivity_ViewBinding<T extends MoneyDetailActivity> implements Unbinder {
  public T target;

  public View viewNoMoney;

  public View viewGoWithdraw;

  @UiThread
  public MoneyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a renamed view
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.ll_no_money, "field 'llNoMoney' and method 'onViewClicked'");
    target.llNoMoney = Utils.castView(view, R.id.ll_no_money, "field 'llNoMoney'", LinearLayout.class);
    viewNoMoney = view;
    // The debouncing listener drops a repeat click while one is still being handled, guarding
    // against double retries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recMoney = Utils.findRequiredViewAsType(source, R.id.rec_money, "field 'recMoney'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.llMoneyDetail = Utils.findRequiredViewAsType(source, R.id.ll_money_detail, "field 'llMoneyDetail'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvMoneyCurrent = Utils.findRequiredViewAsType(source, R.id.tv_money_current, "field 'tvMoneyCurrent'", TextView.class);
    // tv_go_withdraw has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_go_withdraw, "method 'onViewClicked'");
    viewGoWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llNoMoney = null;
    target.recMoney = null;
    target.swipe = null;
    target.llMoneyDetail = null;
    target.tvDes = null;
    target.tvMoneyCurrent = null;

    // Removing the listeners drops their references to the activity along with the view fields.
    viewNoMoney.setOnClickListener(null);
    viewNoMoney = null;
    viewGoWithdraw.setOnClickListener(null);
    viewGoWithdraw = null;

    this.target = null;
  }
}
