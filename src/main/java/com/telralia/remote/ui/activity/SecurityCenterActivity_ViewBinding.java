/*
 * Connects a SecurityCenterActivity to its layout. The constructor finds five views by id, stores
 * them in the activity's fields and gives rl_charge and change_Password debounced click listeners
 * that both call onViewClicked(View). These two views are also kept in this binding so unbind()
 * can detach their listeners after nulling the activity fields. unbind() may be called once: it
 * clears the target last, so a repeat call throws IllegalStateException.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.TitleBar;

public class SecurityCenterActivity_ViewBinding<T extends SecurityCenterActivity> implements Unbinder {
  public T target;

  /**
   * Kept for unbind(), which nulls the activity's rlCharge field before it detaches the listener
   * through this reference.
   */
  public View rlChargeView;

  public View changePasswordView;

  @UiThread
  public SecurityCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", TitleBar.class);
    target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_charge, "field 'rlCharge' and method 'onViewClicked'");
    target.rlCharge = Utils.castView(view, R.id.rl_charge, "field 'rlCharge'", RelativeLayout.class);
    rlChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views route here, so onViewClicked must tell them apart by view id.
        target.onViewClicked(v);
      }
    });
    target.passwordIv = Utils.findRequiredViewAsType(source, R.id.password_Iv, "field 'passwordIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.change_Password, "field 'changePassword' and method 'onViewClicked'");
    target.changePassword = Utils.castView(view, R.id.change_Password, "field 'changePassword'", RelativeLayout.class);
    changePasswordView = view;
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
    // A second call throws, because the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tb = null;
    target.ivCharge = null;
    target.rlCharge = null;
    target.passwordIv = null;
    target.changePassword = null;

    rlChargeView.setOnClickListener(null);
    rlChargeView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;

    this.target = null;
  }
}
