/*
 * Wires Register2Activity's annotated fields to views found in a layout and routes clicks on the
 * two step buttons to its onViewClicked. The constructor looks up and casts each view by id.
 * unbind reverses this by clearing the fields and the click listeners, so the activity no longer
 * holds the views. Each instance binds once and may be unbound once.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.TitleBar;

public class Register2Activity_ViewBinding<T extends Register2Activity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  public T target;

  /**
   * Kept so unbind can detach the listener placed on the preview button.
   */
  public View view2131296703;

  /**
   * Kept so unbind can detach the listener placed on the next button.
   */
  public View view2131296702;

  @UiThread
  public Register2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type, and the
    // quoted text names the field in that message.
    target.vpChoose = Utils.findRequiredViewAsType(source, R.id.vp_choose, "field 'vpChoose'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_step_preview, "field 'tvStepPreview' and method 'onViewClicked'");
    target.tvStepPreview = Utils.castView(view, R.id.tv_step_preview, "field 'tvStepPreview'", TextView.class);
    view2131296703 = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_step_next, "field 'tvStepNext' and method 'onViewClicked'");
    target.tvStepNext = Utils.castView(view, R.id.tv_step_next, "field 'tvStepNext'", TextView.class);
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", TitleBar.class);
    target.lineLeft = Utils.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
    target.lineRight = Utils.findRequiredView(source, R.id.line_right, "field 'lineRight'");
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvN = Utils.findRequiredViewAsType(source, R.id.tv_n, "field 'tvN'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpChoose = null;
    target.tvStepPreview = null;
    target.tvStepNext = null;
    target.tb = null;
    target.lineLeft = null;
    target.lineRight = null;
    target.ivCard = null;
    target.ivPerson = null;
    target.tvCard = null;
    target.tvN = null;
    target.tvPerson = null;

    // Listeners are removed before the references are dropped, so the buttons no longer point back
    // to the activity.
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;

    this.target = null;
  }
}
