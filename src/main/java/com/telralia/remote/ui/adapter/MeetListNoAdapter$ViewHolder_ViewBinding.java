/*
 * Connects one MeetListNoAdapter row layout to its holder. The constructor looks up each required
 * view by id and stores it on the holder's fields. It also attaches a click listener to the three
 * tappable views, and each listener forwards to the holder's onViewClicked. unbind reverses this
 * by clearing the holder's fields and the listeners, and it can run only once per binding.
 */
package com.telralia.remote.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;

/**
 * target is the holder being filled. The three View fields keep the clickable views so unbind can
 * detach their listeners, including the delete view, which the holder has no field for.
 */
public class MeetListNoAdapter$ViewHolder_ViewBinding<T extends MeetListNoAdapter.ViewHolder> implements Unbinder {
  public T target;

  public View enterCancelView;

  public View enterFbView;

  public View deleteView;

  @UiThread
  public MeetListNoAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout missing any of these ids fails when the holder is created rather than when the
    // field is first used.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.nameLay = Utils.findRequiredViewAsType(source, R.id.name_lay, "field 'nameLay'", LinearLayout.class);
    target.otherTimeTv = Utils.findRequiredViewAsType(source, R.id.other_time_tv, "field 'otherTimeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    // The lookup and the cast are split because the same object is also kept here for its
    // listener.
    view = Utils.findRequiredView(source, R.id.enter_cancel, "field 'enterCancel' and method 'onViewClicked'");
    target.enterCancel = Utils.castView(view, R.id.enter_cancel, "field 'enterCancel'", TextView.class);
    enterCancelView = view;
    // DebouncingOnClickListener ignores repeat clicks until a reset posted to the main thread
    // runs, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_fb, "field 'enterFb' and method 'onViewClicked'");
    target.enterFb = Utils.castView(view, R.id.enter_fb, "field 'enterFb'", TextView.class);
    enterFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnLay = Utils.findRequiredViewAsType(source, R.id.btn_lay, "field 'btnLay'", LinearLayout.class);
    target.llBgItem = Utils.findRequiredViewAsType(source, R.id.ll_bg_item, "field 'llBgItem'", LinearLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    deleteView = view;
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
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.timeTv = null;
    target.nameLay = null;
    target.otherTimeTv = null;
    target.statusTv = null;
    target.enterCancel = null;
    target.enterFb = null;
    target.btnLay = null;
    target.llBgItem = null;
    target.headIv = null;

    // Listeners are removed as well as references because each anonymous listener captures target
    // and would otherwise keep the holder reachable through the view.
    enterCancelView.setOnClickListener(null);
    enterCancelView = null;
    enterFbView.setOnClickListener(null);
    enterFbView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
