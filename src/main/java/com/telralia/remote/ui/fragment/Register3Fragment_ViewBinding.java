/*
 * Binds the views of Register3Fragment's layout. The constructor looks up the four image views
 * plus the relation list and panel by id, and stores them in the target's fields. It also gives
 * each image view a click listener that forwards to onViewClicked. unbind reverses this by nulling
 * the target's fields and removing the listeners, and it can run only once after the constructor.
 */
package com.telralia.remote.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.RoundImageView;

public class Register3Fragment_ViewBinding<T extends Register3Fragment> implements Unbinder {
  /**
   * Held until unbind; a null target marks the binding as cleared.
   */
  public T target;

  /**
   * Kept so unbind can remove the click listener after the target's field is already null.
   */
  public View viewFrontImg;

  public View viewBackImg;

  public View viewHeadImg;

  public View viewRelationImg;

  @UiThread
  public Register3Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_front_img, "field 'ivFrontImg' and method 'onViewClicked'");
    target.ivFrontImg = Utils.castView(view, R.id.iv_front_img, "field 'ivFrontImg'", RoundImageView.class);
    viewFrontImg = view;
    // DebouncingOnClickListener ignores taps that follow too closely on an earlier one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_img, "field 'ivBackImg' and method 'onViewClicked'");
    target.ivBackImg = Utils.castView(view, R.id.iv_back_img, "field 'ivBackImg'", RoundImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg' and method 'onViewClicked'");
    target.ivHeadImg = Utils.castView(view, R.id.iv_head_img, "field 'ivHeadImg'", RoundImageView.class);
    viewHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_relation_img, "field 'ivRelationImg' and method 'onViewClicked'");
    target.ivRelationImg = Utils.castView(view, R.id.iv_relation_img, "field 'ivRelationImg'", RoundImageView.class);
    viewRelationImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two have no click handler, so only the typed lookup is needed.
    target.relationRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_relation, "field 'relationRecyclerView'", RecyclerView.class);
    target.llOwePhoto = Utils.findRequiredViewAsType(source, R.id.ll_owe_photo, "field 'llOwePhoto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivFrontImg = null;
    target.ivBackImg = null;
    target.ivHeadImg = null;
    target.ivRelationImg = null;
    target.relationRecyclerView = null;
    target.llOwePhoto = null;

    // Removing the listeners means the views no longer hold the target through the anonymous
    // classes, which capture it.
    viewFrontImg.setOnClickListener(null);
    viewFrontImg = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewHeadImg.setOnClickListener(null);
    viewHeadImg = null;
    viewRelationImg.setOnClickListener(null);
    viewRelationImg = null;

    this.target = null;
  }
}
