/*
 * Binds TalkRecordFragment's four views by id from the inflated layout and clears them in unbind;
 * no click handlers are set. A missing id makes the constructor throw through
 * findRequiredViewAsType, and a second unbind throws IllegalStateException.
 */
package com.telralia.remote.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telralia.remote.R;

public class TalkRecordFragment_ViewBinding<T extends TalkRecordFragment> implements Unbinder {
  public T target;

  @UiThread
  public TalkRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.noTalk = Utils.findRequiredViewAsType(source, R.id.ll_no_talk, "field 'noTalk'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRecyclerView'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.noTalk = null;
    target.mRecyclerView = null;
    target.srlRefresh = null;
    target.ll = null;

    this.target = null;
  }
}
