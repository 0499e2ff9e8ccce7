/*
 * Connects a MeetListPastAdapter.ViewHolder to the views of its row. The constructor finds each
 * required child by id, casts it to the declared widget type and stores it in the holder. It then
 * routes taps on enter_cancel, enter_fb and delete to the holder's onViewClicked through
 * debouncing listeners. The three tapped views are kept in fields so that unbind can detach their
 * listeners. unbind works once; a second call finds target null and throws.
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

public class MeetListPastAdapter$ViewHolder_ViewBinding<T extends MeetListPastAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  public T target;

  /**
   * The enter_cancel view, kept only so unbind can remove its click listener.
   */
  public View view2131296350;

  public View view2131296351;

  /**
   * The delete view. The holder has no field for it, so this is the only reference kept to it.
   */
  public View view2131296334;

  @UiThread
  public MeetListPastAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the row layout lacks the id, so the layout and the
    // holder fields must stay in step.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.nameLay = Utils.findRequiredViewAsType(source, R.id.name_lay, "field 'nameLay'", LinearLayout.class);
    target.otherTimeTv = Utils.findRequiredViewAsType(source, R.id.other_time_tv, "field 'otherTimeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    // A view that both fills a field and takes clicks is found first as a plain View and then
    // cast, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.enter_cancel, "field 'enterCancel' and method 'onViewClicked'");
    target.enterCancel = Utils.castView(view, R.id.enter_cancel, "field 'enterCancel'", TextView.class);
    view2131296350 = view;
    // Debouncing filters out rapid repeat taps. All three listeners pass the tapped view on, and
    // onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_fb, "field 'enterFb' and method 'onViewClicked'");
    target.enterFb = Utils.castView(view, R.id.enter_fb, "field 'enterFb'", TextView.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnLay = Utils.findRequiredViewAsType(source, R.id.btn_lay, "field 'btnLay'", LinearLayout.class);
    target.llBgItem = Utils.findRequiredViewAsType(source, R.id.ll_bg_item, "field 'llBgItem'", LinearLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.countTime = Utils.findRequiredViewAsType(source, R.id.count_time, "field 'countTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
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
    target.countTime = null;

    // Removing the listeners drops the anonymous classes that hold target, so the holder can no
    // longer be reached through these views.
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;

    this.target = null;
  }
}
