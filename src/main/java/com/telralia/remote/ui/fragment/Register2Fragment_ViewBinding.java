/*
 * Connects Register2Fragment's annotated fields to views in the inflated layout and routes clicks
 * on tv_relation and rcb_no to onViewClicked. unbind undoes this once and throws on a second call.
 */
package com.telralia.remote.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.ItemTextEditext;

public class Register2Fragment_ViewBinding<T extends Register2Fragment> implements Unbinder {
  public T target;

  /**
   * Kept so that unbind can remove the click listeners after the target's fields are nulled.
   */
  public View tvRelationView, rcbNoView;

  @UiThread
  public Register2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.iteRelevanceName = Utils.findRequiredViewAsType(source, R.id.ite_relevance_name, "field 'iteRelevanceName'", ItemTextEditext.class);
    target.iteRelevanceNo = Utils.findRequiredViewAsType(source, R.id.ite_relevance_no, "field 'iteRelevanceNo'", ItemTextEditext.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_relation, "field 'tvRelation' and method 'onViewClicked'");
    target.tvRelation = Utils.castView(view, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    tvRelationView = view;
      tvRelationView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
    // rlRelation is bound as a field but gets no click listener.
    target.rlRelation = Utils.findRequiredViewAsType(source, R.id.rl_relation, "field 'rlRelation'", LinearLayout.class);
    // rcb_no has a listener but no field on the target, so only its View is kept here.
    view = Utils.findRequiredView(source, R.id.rcb_no, "method 'onViewClicked'");
    rcbNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onViewClicked(p0);
        }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T t = this.target;
    if (t == null) throw new IllegalStateException("Bindings already cleared.");

    t.iteRelevanceName = null;
    t.iteRelevanceNo = null;
    t.tvRelation = null;
    t.rlRelation = null;

    // Removing the listeners stops clicks from reaching a fragment whose bound fields are now
    // null.
    tvRelationView.setOnClickListener(null);
    tvRelationView = null;
    rcbNoView.setOnClickListener(null);
    rcbNoView = null;

    this.target = null;
  }
}
