/*
 * Binds CashWithdraw's balance text, three input fields and commit button. Clicks on both
 * btn_commit and tv_right go to onViewClicked, which tells them apart by view id. unbind clears
 * the fields and detaches both listeners.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;

public class CashWithdraw_ViewBinding<T extends CashWithdraw> implements Unbinder {
  public T target;

  /**
   * Kept apart from the activity fields so unbind can still reach the views after nulling those
   * fields; tv_right has no activity field, so this is its only reference.
   */
  public View viewBtnCommit;

  public View viewTvRight;

  @UiThread
  public CashWithdraw_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvCashCurrent = Utils.findRequiredViewAsType(source, R.id.tv_cash_current, "field 'mTvCashCurrent'", TextView.class);
    target.mEtPayeeName = Utils.findRequiredViewAsType(source, R.id.et_payee_name, "field 'mEtPayeeName'", EditText.class);
    target.mEtAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'mEtAlipayAccount'", EditText.class);
    target.mEtCashNum = Utils.findRequiredViewAsType(source, R.id.et_cash_num, "field 'mEtCashNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    viewBtnCommit = view;
    // Debouncing drops clicks that come before the main thread re-enables the listener, so taps
    // within that window reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right is looked up only for its click handler, and a layout without it makes this throw.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCashCurrent = null;
    target.mEtPayeeName = null;
    target.mEtAlipayAccount = null;
    target.mEtCashNum = null;
    target.mBtnCommit = null;

    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    this.target = null;
  }
}
