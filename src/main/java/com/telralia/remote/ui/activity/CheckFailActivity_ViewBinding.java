/*
 * Connects the check-failure screen's layout to its activity. The constructor looks up six text
 * views and a round-corner commit button in the source view and writes them into the target's
 * fields, then sends commit clicks through a debouncing listener to onViewClicked. unbind undoes
 * all of this: it nulls the fields, detaches the listener and drops the target, so each binding
 * can be unbound only once.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.RoundCornerButton;

public class CheckFailActivity_ViewBinding<T extends CheckFailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  public T target;

  public View viewRcbCommit;

  @UiThread
  public CheckFailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source layout or the view has a different
    // type, so the layout must contain all of these views.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVisitorName = Utils.findRequiredViewAsType(source, R.id.tv_visitor_name, "field 'tvVisitorName'", TextView.class);
    target.tvMeetTime = Utils.findRequiredViewAsType(source, R.id.tv_meet_time, "field 'tvMeetTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    // The commit view is cast into the target field and also kept in viewRcbCommit, because unbind
    // needs this view to remove its listener.
    view = Utils.findRequiredView(source, R.id.rcb_commit, "field 'rcbCommit' and method 'onViewClicked'");
    target.rcbCommit = Utils.castView(view, R.id.rcb_commit, "field 'rcbCommit'", RoundCornerButton.class);
    viewRcbCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvVisitorName = null;
    target.tvMeetTime = null;
    target.tvStartTime = null;
    target.tvResult = null;
    target.tvReason = null;
    target.rcbCommit = null;

    viewRcbCommit.setOnClickListener(null);
    viewRcbCommit = null;

    this.target = null;
  }
}
