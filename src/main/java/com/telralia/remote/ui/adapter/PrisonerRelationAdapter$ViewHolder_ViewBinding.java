/*
 * Binds the views of one prisoner-relation row to a PrisonerRelationAdapter.ViewHolder and wires
 * its delete button to the holder's onClick. The constructor stores five views plus the button on
 * the holder. It also keeps the button in deleteView so that unbind can detach the click listener.
 * unbind then clears every field and the target, and a second unbind throws.
 */
package com.telralia.remote.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.RoundImageView;

public class PrisonerRelationAdapter$ViewHolder_ViewBinding<T extends PrisonerRelationAdapter.ViewHolder> implements Unbinder {
  public T target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  public View deleteView;

  @UiThread
  public PrisonerRelationAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", RoundImageView.class);
    target.prisonerNameTv = Utils.findRequiredViewAsType(source, R.id.prisonerName_tv, "field 'prisonerNameTv'", TextView.class);
    target.prisonerNoTv = Utils.findRequiredViewAsType(source, R.id.prisoner_no_tv, "field 'prisonerNoTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The delete view is fetched once as a plain View and then cast to Button for the field. The
    // same View object receives the click listener.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", Button.class);
    deleteView = view;
    // Clicks are forwarded to target.onClick through Butter Knife's debouncing listener, which
    // drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIv = null;
    target.prisonerNameTv = null;
    target.prisonerNoTv = null;
    target.statusTv = null;
    target.tvDesc = null;
    target.delete = null;

    // Removing the listener stops the button from referring to this binding and its target after
    // unbind.
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
