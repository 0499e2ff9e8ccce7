/*
 * Connects PrisonerRelationAddActivity's fields to views found by id in source, and routes taps on
 * the relation row, the confirm button and the rcb_no button to its onViewClicked. Each lookup is
 * a required one, so the layout must contain every id. unbind reverses all of this and may run
 * only once per binding.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.ItemTextEditext;
import com.telralia.remote.wedget.RoundCornerButton;

public class PrisonerRelationAddActivity_ViewBinding<T extends PrisonerRelationAddActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind.
   */
  public T target;

  public View rlRelationView;

  public View rcbConfirmView;

  /**
   * rcb_no gets a click listener but no field in the activity, so this reference is the only one
   * unbind can use to remove it.
   */
  public View rcbNoView;

  @UiThread
  public PrisonerRelationAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iteName = Utils.findRequiredViewAsType(source, R.id.ite_name, "field 'iteName'", ItemTextEditext.class);
    target.iteNo = Utils.findRequiredViewAsType(source, R.id.ite_no, "field 'iteNo'", ItemTextEditext.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_relation, "field 'rlRelation' and method 'onViewClicked'");
    target.rlRelation = Utils.castView(view, R.id.rl_relation, "field 'rlRelation'", LinearLayout.class);
    rlRelationView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rcb_confirm, "field 'rcbConfirm' and method 'onViewClicked'");
    target.rcbConfirm = Utils.castView(view, R.id.rcb_confirm, "field 'rcbConfirm'", RoundCornerButton.class);
    rcbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relationRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_relation, "field 'relationRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rcb_no, "method 'onViewClicked'");
    rcbNoView = view;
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
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iteName = null;
    target.iteNo = null;
    target.tvRelation = null;
    target.rlRelation = null;
    target.rcbConfirm = null;
    target.relationRecyclerView = null;

    // The listeners are removed so the views no longer reach the activity through them.
    rlRelationView.setOnClickListener(null);
    rlRelationView = null;
    rcbConfirmView.setOnClickListener(null);
    rcbConfirmView = null;
    rcbNoView.setOnClickListener(null);
    rcbNoView = null;

    this.target = null;
  }
}
