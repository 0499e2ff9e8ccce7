/*
 * Fills the five view fields of AskListActivity from its layout and clears them again on unbind;
 * none of these views get click handlers. Each lookup throws with its field description if the id
 * is missing or the view has another type.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralia.remote.R;

public class AskListActivity_ViewBinding<T extends AskListActivity> implements Unbinder {
  public T target;

  @UiThread
  public AskListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.llNoAsk = Utils.findRequiredViewAsType(source, R.id.ll_no_ask, "field 'llNoAsk'", LinearLayout.class);
    target.llAskList = Utils.findRequiredViewAsType(source, R.id.ll_ask_list, "field 'llAskList'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is already null; the nulled srlRefresh is what the
    // delayed refresh task checks before using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl = null;
    target.llNoAsk = null;
    target.llAskList = null;
    target.srlRefresh = null;
    target.rlList = null;

    this.target = null;
  }
}
