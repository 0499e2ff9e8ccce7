/*
 * Wires an OrderListFragment to its inflated layout: the constructor looks up thirteen views by
 * resource id and stores them in the fragment's fields, then attaches click listeners to five
 * further views that all forward to the fragment's onViewClicked. The five clickable views are
 * kept in this object, not the fragment, so that unbind can later detach their listeners after
 * clearing every fragment field. Construction happens on the UI thread once the layout exists, and
 * unbind can succeed only once per instance.
 */
package com.telralia.remote.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.TitleBar;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  public T target;

  /**
   * The clickable views are held here because no fragment field receives them, yet unbind still
   * needs each one to remove its listener.
   */
  public View chooseMeetView;

  public View showDateView;

  public View rcbBtnView;

  public View chooseCompanionView;

  public View timesView;

  @UiThread
  public OrderListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws instead of returning null when the id is absent from source or the view
    // is not of the given class, and the quoted text names the field in that error.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    // tvTime2 is bound as a RadioGroup, not a TextView, so the fragment's field must have a type a
    // RadioGroup can be assigned to.
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", RadioGroup.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvPrisionName = Utils.findRequiredViewAsType(source, R.id.tv_prisoner_name, "field 'tvPrisionName'", TextView.class);
    target.rlVisitor = Utils.findRequiredViewAsType(source, R.id.rl_visitor, "field 'rlVisitor'", RecyclerView.class);
    target.tvTogether = Utils.findRequiredViewAsType(source, R.id.tv_together, "field 'tvTogether'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    // All five listeners call the same onViewClicked with the tapped view, so the view itself is
    // the only thing that tells the five sources apart; debouncing drops a repeat click that
    // arrives before the previous one has been handled.
    view = Utils.findRequiredView(source, R.id.ll_show_date, "method 'onViewClicked'");
    showDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_meet, "method 'onViewClicked'");
    chooseMeetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_times, "method 'onViewClicked'");
    timesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_companion, "method 'onViewClicked'");
    chooseCompanionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rcb_btn, "method 'onViewClicked'");
    rcbBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Fragment fields are cleared first, then each listener is removed so the views stop holding
   * anonymous listeners that reference the fragment; this.target is nulled last, so a second call
   * hits the IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tb = null;
    target.tvName = null;
    target.tvTelephone = null;
    target.tvIdcard = null;
    target.radio1 = null;
    target.radio2 = null;
    target.tvTime2 = null;
    target.tvOrderTime = null;
    target.tvTimes = null;
    target.tvPrisionName = null;
    target.rlVisitor = null;
    target.tvTogether = null;
    target.cost = null;

    showDateView.setOnClickListener(null);
    showDateView = null;
    chooseMeetView.setOnClickListener(null);
    chooseMeetView = null;
    timesView.setOnClickListener(null);
    timesView = null;
    chooseCompanionView.setOnClickListener(null);
    chooseCompanionView = null;
    rcbBtnView.setOnClickListener(null);
    rcbBtnView = null;

    this.target = null;
  }
}
