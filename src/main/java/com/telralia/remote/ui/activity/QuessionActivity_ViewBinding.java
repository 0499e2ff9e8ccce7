/*
 * Wires a QuessionActivity's views to its fields and routes clicks on four views to onViewClicked,
 * and unbind undoes all of it. The constructor looks up each id under the given source view and
 * casts it where needed. It keeps its own reference to every clickable view so that unbind can
 * detach the listeners after the target's fields are nulled. unbind may run only once, because a
 * second call finds target null and throws.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.RoundCornerButton;

public class QuessionActivity_ViewBinding<T extends QuessionActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * The clickable views are held here because ll_zj, ll_yewu and tv_right have no field on the
   * activity, and unbind still needs each view to clear its listener.
   */
  private View viewRcbCommit;

  private View viewLlZj;

  private View viewLlYewu;

  private View viewTvRight;

  @UiThread
  public QuessionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivZj = Utils.findRequiredViewAsType(source, R.id.iv_zj, "field 'ivZj'", ImageView.class);
    target.ivUse = Utils.findRequiredViewAsType(source, R.id.iv_use, "field 'ivUse'", ImageView.class);
    // Looked up untyped first because this view both fills a field and takes a click listener. The
    // error text names both uses, so a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.rcb_commit, "field 'rcbCommit' and method 'onViewClicked'");
    target.rcbCommit = Utils.castView(view, R.id.rcb_commit, "field 'rcbCommit'", RoundCornerButton.class);
    viewRcbCommit = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier one has been
    // handled, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // This row has no activity field. Only the listener is attached, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_zj, "method 'onViewClicked'");
    viewLlZj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yewu, "method 'onViewClicked'");
    viewLlYewu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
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
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUse = null;
    target.ivZj = null;
    target.rcbCommit = null;
    target.etContent = null;

    // Each listener captures target, so clearing them stops the views from holding on to the
    // activity after unbind.
    viewRcbCommit.setOnClickListener(null);
    viewRcbCommit = null;
    viewLlZj.setOnClickListener(null);
    viewLlZj = null;
    viewLlYewu.setOnClickListener(null);
    viewLlYewu = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    this.target = null;
  }
}
