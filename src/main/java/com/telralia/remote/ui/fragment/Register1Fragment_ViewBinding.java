/*
 * Connects Register1Fragment's annotated fields to views in the inflated layout and routes clicks
 * on the code button and the two link texts to onViewClicked. The constructor does every lookup at
 * once. unbind reverses the work by nulling the target's fields and removing the three click
 * listeners. A binding can be unbound only once, and a second call throws.
 */
package com.telralia.remote.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.ItemTextEditext;
import com.telralia.remote.wedget.RoundCornerButton;

public class Register1Fragment_ViewBinding<T extends Register1Fragment> implements Unbinder {
  /**
   * Null after unbind, and used as the guard against unbinding twice.
   */
  public T target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners after the
   * target's fields are nulled.
   */
  public View rcbValView, tvAgreementView, tvPrivacyView;

  @UiThread
  public Register1Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.iteName = Utils.findRequiredViewAsType(source, R.id.ite_name, "field 'iteName'", ItemTextEditext.class);
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    target.iteIdCard = Utils.findRequiredViewAsType(source, R.id.ite_id_card, "field 'iteIdCard'", ItemTextEditext.class);
    target.itePhone = Utils.findRequiredViewAsType(source, R.id.ite_phone, "field 'itePhone'", ItemTextEditext.class);
    target.iteCode = Utils.findRequiredViewAsType(source, R.id.ite_code, "field 'iteCode'", ItemTextEditext.class);
    View view;
    // findRequiredView followed by castView is used where the same view also needs a listener,
    // because the listener is set on the uncast View.
    view = Utils.findRequiredView(source, R.id.rcb_val, "field 'rcbVal' and method 'onViewClicked'");
    target.rcbVal = Utils.castView(view, R.id.rcb_val, "field 'rcbVal'", RoundCornerButton.class);
    rcbValView = view;
      // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
      // one has been handled, so a double tap sends one request.
      rcbValView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
    target.iteLoginPwd = Utils.findRequiredViewAsType(source, R.id.ite_login_pwd, "field 'iteLoginPwd'", ItemTextEditext.class);
    target.iteSure = Utils.findRequiredViewAsType(source, R.id.ite_sure, "field 'iteSure'", ItemTextEditext.class);
    target.checkAgreement = Utils.findRequiredViewAsType(source, R.id.check_agreement, "field 'checkAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
      tvAgreementView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
      tvPrivacyView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
  } 

  @Override
  @CallSuper  
  public void unbind() {
    T t = this.target;
    // Calling unbind on a binding that is already cleared fails fast.
    if (t == null) throw new IllegalStateException("Bindings already cleared.");

    t.iteName = null;
    t.rlCode = null;
    t.iteIdCard = null;
    t.itePhone = null;
    t.iteCode = null;
    t.rcbVal = null;
    t.iteLoginPwd = null;
    t.iteSure = null;
    t.checkAgreement = null;
    t.tvAgreement = null;
    t.tvPrivacy = null;

    // Removing the listeners stops the views from calling back into a fragment whose fields are
    // now null.
    rcbValView.setOnClickListener(null);
    rcbValView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;

    this.target = null;
  }
}
