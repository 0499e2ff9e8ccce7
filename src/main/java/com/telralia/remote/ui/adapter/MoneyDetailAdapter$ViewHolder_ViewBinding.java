/*
 * Connects a MoneyDetailAdapter.ViewHolder to its row. The constructor looks up six required
 * children by id, casts each to its widget type and stores it in the holder. unbind clears those
 * fields once and throws if called again. No click listeners are set here.
 */
package com.telralia.remote.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralia.remote.R;

public class MoneyDetailAdapter$ViewHolder_ViewBinding<T extends MoneyDetailAdapter.ViewHolder> implements Unbinder {
  public T target;

  @UiThread
  public MoneyDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks that id.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tvOperate'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivType = null;
    target.tvDescribe = null;
    target.tvDate = null;
    target.tvMoney = null;
    target.tvStatus = null;
    target.tvOperate = null;

    this.target = null;
  }
}
