/*
 * Connects a VisitorInfoAdapter row holder to its row layout using ButterKnife. The constructor
 * looks up each view by id and casts it to the field's type. Any missing or wrongly typed view
 * fails at once rather than later. A click on the delete button is passed on to the holder's
 * onClick. unbind reverses both steps, and the holder cannot be unbound twice.
 */
package com.telralia.remote.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;

public class VisitorInfoAdapter$ViewHolder_ViewBinding<T extends VisitorInfoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.delete so unbind can still detach the click listener after the holder's
   * fields have been nulled.
   */
  private View viewDelete;

  @UiThread
  public VisitorInfoAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.relationTv = Utils.findRequiredViewAsType(source, R.id.relation_tv, "field 'relationTv'", TextView.class);
    target.nameLay = Utils.findRequiredViewAsType(source, R.id.name_lay, "field 'nameLay'", LinearLayout.class);
    target.idNoTv = Utils.findRequiredViewAsType(source, R.id.idNo_tv, "field 'idNoTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.tvPrision = Utils.findRequiredViewAsType(source, R.id.tv_prision, "field 'tvPrision'", TextView.class);
    // The delete view is looked up once as a plain View so the same reference can be cast into the
    // field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", Button.class);
    viewDelete = view;
    // The debouncing listener drops a click that follows the previous one too quickly, so one tap
    // does not call the holder's onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here instead of failing later
    // with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIv = null;
    target.nameTv = null;
    target.relationTv = null;
    target.nameLay = null;
    target.idNoTv = null;
    target.statusTv = null;
    target.tvPrision = null;
    target.delete = null;

    // Removes the listener so the button no longer holds a reference to the anonymous class and,
    // through it, to the holder.
    viewDelete.setOnClickListener(null);
    viewDelete = null;

    this.target = null;
  }
}
