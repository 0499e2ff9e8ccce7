/*
 * Connects a PersonFragment to its inflated layout: the constructor finds seventeen views by id
 * and assigns them to the fragment's fields, and attaches debounced click listeners to ten views
 * that all call the fragment's onViewClicked with the tapped view. Eight of those clickable views
 * are also fragment fields, while the relation_ask and about-us rows only get listeners. Every
 * clickable view is also kept in a field of this object so unbind can remove its listener after
 * clearing the fragment fields. The constructor runs on the UI thread once the layout exists, and
 * unbind can succeed only once.
 */
package com.telralia.remote.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.RoundCornerButton;
import com.telralia.remote.wedget.RoundImageView;

public class PersonFragment_ViewBinding<T extends PersonFragment> implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which marks this binding as cleared.
   */
  public T target;

  /**
   * Held so unbind can detach the listener; for eight of these ten fields the view is the same
   * object as a fragment field that unbind clears first.
   */
  public View balanceLayView;

  public View rlChargeView;

  public View changePasswordView;

  public View relationPrisonerLayView;

  public View relationMemberLayView;

  public View submitBtnView;

  public View relationHelpView;

  public View phoneRecordView;

  public View relationAskView;

  public View rlAboutUsView;

  @UiThread
  public PersonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another class, makes the lookup throw, with the quoted description
    // naming the field in the error.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", RoundImageView.class);
    target.visitorNameTv = Utils.findRequiredViewAsType(source, R.id.visitorName_tv, "field 'visitorNameTv'", TextView.class);
    target.idNoTv = Utils.findRequiredViewAsType(source, R.id.idNo_tv, "field 'idNoTv'", TextView.class);
    target.topLay = Utils.findRequiredViewAsType(source, R.id.top_lay, "field 'topLay'", LinearLayout.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    // For a view that is both a field and a click target, the view is found once, cast into the
    // fragment field, and the same reference kept here for the listener, so field and listener
    // always refer to one object.
    view = Utils.findRequiredView(source, R.id.balance_lay, "field 'balanceLay' and method 'onViewClicked'");
    target.balanceLay = Utils.castView(view, R.id.balance_lay, "field 'balanceLay'", LinearLayout.class);
    balanceLayView = view;
    // Debouncing drops a second click that comes before the first has been handled, so a quick
    // double tap on a row opens its screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_charge, "field 'rlCharge' and method 'onViewClicked'");
    target.rlCharge = Utils.castView(view, R.id.rl_charge, "field 'rlCharge'", RelativeLayout.class);
    rlChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.relationIv = Utils.findRequiredViewAsType(source, R.id.relation_iv, "field 'relationIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relation_prisoner_lay, "field 'relationPrisonerLay' and method 'onViewClicked'");
    target.relationPrisonerLay = Utils.castView(view, R.id.relation_prisoner_lay, "field 'relationPrisonerLay'", RelativeLayout.class);
    relationPrisonerLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relation2Iv = Utils.findRequiredViewAsType(source, R.id.relation2_iv, "field 'relation2Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relation_member_lay, "field 'relationMemberLay' and method 'onViewClicked'");
    target.relationMemberLay = Utils.castView(view, R.id.relation_member_lay, "field 'relationMemberLay'", RelativeLayout.class);
    relationMemberLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", RoundCornerButton.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relation_help, "field 'relationHelp' and method 'onViewClicked'");
    target.relationHelp = Utils.castView(view, R.id.relation_help, "field 'relationHelp'", RelativeLayout.class);
    relationHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_record, "field 'phoneRecord' and method 'onViewClicked'");
    target.phoneRecord = Utils.castView(view, R.id.phone_record, "field 'phoneRecord'", RelativeLayout.class);
    phoneRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // relation_ask and rl_about_us have no fragment field, so they are found only as plain Views
    // and kept solely in this object.
    view = Utils.findRequiredView(source, R.id.relation_ask, "method 'onViewClicked'");
    relationAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Fragment fields are cleared before listeners are removed, which works because the listener
   * views live in this object's own fields; removing the listeners drops their references to the
   * fragment, and nulling this.target last makes a repeated unbind throw the
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIv = null;
    target.visitorNameTv = null;
    target.idNoTv = null;
    target.topLay = null;
    target.balanceTv = null;
    target.balanceLay = null;
    target.ivCharge = null;
    target.rlCharge = null;
    target.passwordIv = null;
    target.changePassword = null;
    target.relationIv = null;
    target.relationPrisonerLay = null;
    target.relation2Iv = null;
    target.relationMemberLay = null;
    target.submitBtn = null;
    target.relationHelp = null;
    target.phoneRecord = null;

    // These ten removals mirror the ten setOnClickListener calls in the constructor; a view given
    // a listener there without a matching line here would still call onViewClicked on a fragment
    // whose fields are already null.
    balanceLayView.setOnClickListener(null);
    balanceLayView = null;
    rlChargeView.setOnClickListener(null);
    rlChargeView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    relationPrisonerLayView.setOnClickListener(null);
    relationPrisonerLayView = null;
    relationMemberLayView.setOnClickListener(null);
    relationMemberLayView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    relationHelpView.setOnClickListener(null);
    relationHelpView = null;
    phoneRecordView.setOnClickListener(null);
    phoneRecordView = null;
    relationAskView.setOnClickListener(null);
    relationAskView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;

    this.target = null;
  }
}
