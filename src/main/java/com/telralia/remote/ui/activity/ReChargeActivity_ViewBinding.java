/*
 * Binds ten views of a ReChargeActivity to its fields and routes clicks on the two payment rows
 * and the pay button to onViewClicked, and unbind reverses all of it. Each id is looked up under
 * the source view and cast to the field's type. A missing or wrongly typed view fails with an
 * exception whose text names the field or method that needed it. The pay button has no field on
 * the activity, so only its view reference is kept here. recharge_tv gets its click listener from
 * the activity itself, not from this class.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.RecharGridView;

public class ReChargeActivity_ViewBinding<T extends ReChargeActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind. A null value here makes a second unbind throw.
   */
  protected T target;

  /**
   * Kept so that unbind can clear this row's listener even after the activity's llAliplay field
   * has been nulled.
   */
  private View viewLlAliplay;

  private View viewLlWeixin;

  /**
   * The only handle on the pay button, since the activity declares no field for rcb_play.
   */
  private View viewRcbPlay;

  @UiThread
  public ReChargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rechargeDesign = Utils.findRequiredViewAsType(source, R.id.recharge_design, "field 'rechargeDesign'", TextView.class);
    target.tvZfb1 = Utils.findRequiredViewAsType(source, R.id.tv_zfb1, "field 'tvZfb1'", TextView.class);
    target.ivZfb1 = Utils.findRequiredViewAsType(source, R.id.iv_zfb1, "field 'ivZfb1'", ImageView.class);
    // Looked up untyped because the view fills a field and also takes the click listener. It is
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_aliplay, "field 'llAliplay' and method 'onViewClicked'");
    target.llAliplay = Utils.castView(view, R.id.ll_aliplay, "field 'llAliplay'", LinearLayout.class);
    viewLlAliplay = view;
    // Debounced, so a burst of taps on the row delivers one click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    viewLlWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The grid and both recharge views get fields only. Their listeners are attached later by the
    // activity's initData and initAmountGrid.
    target.recharge_rgv = Utils.findRequiredViewAsType(source, R.id.recharge_rgv, "field 'recharge_rgv'", RecharGridView.class);
    target.recharge_et = Utils.findRequiredViewAsType(source, R.id.recharge_et, "field 'recharge_et'", EditText.class);
    target.recharge_tv = Utils.findRequiredViewAsType(source, R.id.recharge_tv, "field 'recharge_tv'", TextView.class);
    // Lookup only, with no cast, because the view is used just for its click listener.
    view = Utils.findRequiredView(source, R.id.rcb_play, "method 'onViewClicked'");
    viewRcbPlay = view;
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
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rechargeDesign = null;
    target.tvZfb1 = null;
    target.ivZfb1 = null;
    target.llAliplay = null;
    target.tvWx = null;
    target.ivWx = null;
    target.llWeixin = null;
    target.recharge_rgv = null;
    target.recharge_et = null;
    target.recharge_tv = null;

    // Clearing the listeners drops the anonymous listeners that capture target, so the views no
    // longer reach the activity.
    viewLlAliplay.setOnClickListener(null);
    viewLlAliplay = null;
    viewLlWeixin.setOnClickListener(null);
    viewLlWeixin = null;
    viewRcbPlay.setOnClickListener(null);
    viewRcbPlay = null;

    // Set last so that a failure partway through leaves target in place instead of reporting the
    // bindings as cleared.
    this.target = null;
  }
}
