/*
 * Binds the login screen's layout to LoginActivity. The constructor writes eight views into the
 * target's fields. It also attaches a debouncing click listener to eight views, and every listener
 * calls the single onViewClicked(v). That method tells the clicks apart by v.getId(), so the ids
 * wired here must match the cases it switches on. Three clickable views (right text,
 * forgot-password text, choose icon) have no target field and are kept only in this class. unbind
 * nulls every field, detaches every listener and drops the target, so it may run once.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.ItemTextEditext;
import com.telralia.remote.wedget.RoundCornerButton;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  public T target;

  /**
   * Each viewXxx field keeps a clicked view so that unbind can clear its listener.
   */
  public View viewTvChoose;

  public View viewRcbLogin;

  public View viewIvEyes;

  public View viewRcbVal;

  public View viewRememberPwd;

  public View viewTvRight;

  public View viewTvForgetPwd;

  public View viewIvChoose;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click source, the view is found once, then cast for
    // the target field and kept for unbind. A missing id or the wrong type throws here.
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    viewTvChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two input rows and the checkbox get no listener; LoginActivity reads their text and
    // state directly.
    target.itePhone = Utils.findRequiredViewAsType(source, R.id.ite_phone, "field 'itePhone'", ItemTextEditext.class);
    target.itePwd = Utils.findRequiredViewAsType(source, R.id.ite_pwd, "field 'itePwd'", ItemTextEditext.class);
    view = Utils.findRequiredView(source, R.id.rcb_login, "field 'rcbLogin' and method 'onViewClicked'");
    target.rcbLogin = Utils.castView(view, R.id.rcb_login, "field 'rcbLogin'", RoundCornerButton.class);
    viewRcbLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eyes, "field 'ivEyes' and method 'onViewClicked'");
    target.ivEyes = Utils.castView(view, R.id.iv_eyes, "field 'ivEyes'", ImageView.class);
    viewIvEyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rcb_val, "field 'rcbVal' and method 'onViewClicked'");
    target.rcbVal = Utils.castView(view, R.id.rcb_val, "field 'rcbVal'", RoundCornerButton.class);
    viewRcbVal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remember_pwd, "field 'rememberPwd' and method 'onViewClicked'");
    target.rememberPwd = Utils.castView(view, R.id.remember_pwd, "field 'rememberPwd'", LinearLayout.class);
    viewRememberPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox has no listener of its own here; LoginActivity toggles it when the remember_pwd
    // row is clicked.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    // The register link, the forgot-password link and the choose icon are clickable only; the
    // target has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose, "method 'onViewClicked'");
    viewIvChoose = view;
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
    // A second unbind throws here, because the target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvChoose = null;
    target.itePhone = null;
    target.itePwd = null;
    target.rcbLogin = null;
    target.ivEyes = null;
    target.rcbVal = null;
    target.rememberPwd = null;
    target.check = null;

    // Every listener is removed, so no click can reach the activity after its fields have been
    // nulled.
    viewTvChoose.setOnClickListener(null);
    viewTvChoose = null;
    viewRcbLogin.setOnClickListener(null);
    viewRcbLogin = null;
    viewIvEyes.setOnClickListener(null);
    viewIvEyes = null;
    viewRcbVal.setOnClickListener(null);
    viewRcbVal = null;
    viewRememberPwd.setOnClickListener(null);
    viewRememberPwd = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewIvChoose.setOnClickListener(null);
    viewIvChoose = null;

    this.target = null;
  }
}
