/*
 * Connects a RegisterActivity instance to the views of its layout and later releases them. The
 * constructor looks up each widget by resource id in the given root view and stores it in the
 * activity's matching field. For eleven clickable views it also installs a debounced listener that
 * forwards to the single onViewClicked(View) method, and keeps each of those views in a field of
 * its own. unbind() must follow the constructor and be called once: it nulls every activity field,
 * detaches the eleven listeners and drops the target, so a second call throws.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.ItemTextEditext;
import com.telralia.remote.wedget.RoundCornerButton;
import com.telralia.remote.wedget.TitleBar;

/**
 * The type parameter lets the same binding serve RegisterActivity or a subclass, with the
 * constructor and unbind() writing straight into T's fields.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null in unbind(), which is how a repeated
   * unbind() is detected.
   */
  public T target;

  /**
   * Each of these eleven fields holds a clickable view found in the constructor. They are kept so
   * unbind() can clear each listener after the activity's own field for that view has already been
   * set to null.
   */
  public View rcbValView;

  public View rcbNextView;

  public View rlRelationView;

  public View rcbPreStepView;

  public View rcbNext2StepView;

  public View llTowardPhotoView;

  public View llFowardPhotoView;

  public View llOwePhotoView;

  public View llRelPhotoView;

  public View rcb3PrevStepView;

  public View rcbCommitView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused temporary for every view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step, and fails with the field
    // description if it is not an ImageView.
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.iteName = Utils.findRequiredViewAsType(source, R.id.ite_name, "field 'iteName'", ItemTextEditext.class);
    target.iteIdCard = Utils.findRequiredViewAsType(source, R.id.ite_id_card, "field 'iteIdCard'", ItemTextEditext.class);
    target.itePhone = Utils.findRequiredViewAsType(source, R.id.ite_phone, "field 'itePhone'", ItemTextEditext.class);
    target.iteCode = Utils.findRequiredViewAsType(source, R.id.ite_code, "field 'iteCode'", ItemTextEditext.class);
    // Clickable views are looked up in two steps: first the untyped view, so the same object can
    // be cast for the field, stored for unbind() and given the listener.
    view = Utils.findRequiredView(source, R.id.rcb_val, "field 'rcbVal' and method 'onViewClicked'");
    target.rcbVal = Utils.castView(view, R.id.rcb_val, "field 'rcbVal'", RoundCornerButton.class);
    rcbValView = view;
    // The debounced listener drops further clicks that arrive before the current one is handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this same method with itself as the argument, so the
        // activity must tell the views apart by id.
        target.onViewClicked(v);
      }
    });
    target.iteLoginPwd = Utils.findRequiredViewAsType(source, R.id.ite_login_pwd, "field 'iteLoginPwd'", ItemTextEditext.class);
    target.iteSure = Utils.findRequiredViewAsType(source, R.id.ite_sure, "field 'iteSure'", ItemTextEditext.class);
    view = Utils.findRequiredView(source, R.id.rcb_next, "field 'rcbNext' and method 'onViewClicked'");
    target.rcbNext = Utils.castView(view, R.id.rcb_next, "field 'rcbNext'", RoundCornerButton.class);
    rcbNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", TitleBar.class);
    target.iteRelevanceName = Utils.findRequiredViewAsType(source, R.id.ite_relevance_name, "field 'iteRelevanceName'", ItemTextEditext.class);
    target.iteRelevanceNo = Utils.findRequiredViewAsType(source, R.id.ite_relevance_no, "field 'iteRelevanceNo'", ItemTextEditext.class);
    // The step markers and connecting lines are bound as plain View, so any widget type with these
    // ids is accepted.
    target.view1Step = Utils.findRequiredView(source, R.id.view_1_step, "field 'view1Step'");
    target.view2Step = Utils.findRequiredView(source, R.id.view_2_step, "field 'view2Step'");
    target.view3Step = Utils.findRequiredView(source, R.id.view_3_step, "field 'view3Step'");
    target.lineLeft = Utils.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
    target.lineRight = Utils.findRequiredView(source, R.id.line_right, "field 'lineRight'");
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_relation, "field 'rlRelation' and method 'onViewClicked'");
    // The element with id rl_relation is cast to LinearLayout, so in the layout it must be a
    // LinearLayout or a subclass, or the cast throws.
    target.rlRelation = Utils.castView(view, R.id.rl_relation, "field 'rlRelation'", LinearLayout.class);
    rlRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rcb_pre_step, "field 'rcbPreStep' and method 'onViewClicked'");
    target.rcbPreStep = Utils.castView(view, R.id.rcb_pre_step, "field 'rcbPreStep'", RoundCornerButton.class);
    rcbPreStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rcb_next2_step, "field 'rcbNext2Step' and method 'onViewClicked'");
    target.rcbNext2Step = Utils.castView(view, R.id.rcb_next2_step, "field 'rcbNext2Step'", RoundCornerButton.class);
    rcbNext2StepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFrontImg = Utils.findRequiredViewAsType(source, R.id.iv_front_img, "field 'ivFrontImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_toward_photo, "field 'llTowardPhoto' and method 'onViewClicked'");
    target.llTowardPhoto = Utils.castView(view, R.id.ll_toward_photo, "field 'llTowardPhoto'", LinearLayout.class);
    llTowardPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBackImg = Utils.findRequiredViewAsType(source, R.id.iv_back_img, "field 'ivBackImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_foward_photo, "field 'llFowardPhoto' and method 'onViewClicked'");
    target.llFowardPhoto = Utils.castView(view, R.id.ll_foward_photo, "field 'llFowardPhoto'", LinearLayout.class);
    llFowardPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llUp = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'llUp'", LinearLayout.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_owe_photo, "field 'llOwePhoto' and method 'onViewClicked'");
    target.llOwePhoto = Utils.castView(view, R.id.ll_owe_photo, "field 'llOwePhoto'", LinearLayout.class);
    llOwePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRelationImg = Utils.findRequiredViewAsType(source, R.id.iv_relation_img, "field 'ivRelationImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_rel_photo, "field 'llRelPhoto' and method 'onViewClicked'");
    target.llRelPhoto = Utils.castView(view, R.id.ll_rel_photo, "field 'llRelPhoto'", LinearLayout.class);
    llRelPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rcb_3_prev_step, "field 'rcb3PrevStep' and method 'onViewClicked'");
    target.rcb3PrevStep = Utils.castView(view, R.id.rcb_3_prev_step, "field 'rcb3PrevStep'", RoundCornerButton.class);
    rcb3PrevStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last clickable view; once it is bound, every field that unbind() clears has been
    // set.
    view = Utils.findRequiredView(source, R.id.rcb_commit, "field 'rcbCommit' and method 'onViewClicked'");
    target.rcbCommit = Utils.castView(view, R.id.rcb_commit, "field 'rcbCommit'", RoundCornerButton.class);
    rcbCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor. Afterwards every view field of the activity is null, so code in the
   * activity must not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, because the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to the views of the layout.
    target.ivCard = null;
    target.ivPerson = null;
    target.tvCard = null;
    target.tvPerson = null;
    target.iteName = null;
    target.iteIdCard = null;
    target.itePhone = null;
    target.iteCode = null;
    target.rcbVal = null;
    target.iteLoginPwd = null;
    target.iteSure = null;
    target.rcbNext = null;
    target.tb = null;
    target.iteRelevanceName = null;
    target.iteRelevanceNo = null;
    target.view1Step = null;
    target.view2Step = null;
    target.view3Step = null;
    target.lineLeft = null;
    target.lineRight = null;
    target.tvRelation = null;
    target.rlRelation = null;
    target.rcbPreStep = null;
    target.rcbNext2Step = null;
    target.ivFrontImg = null;
    target.llTowardPhoto = null;
    target.ivBackImg = null;
    target.llFowardPhoto = null;
    target.llUp = null;
    target.ivHeadImg = null;
    target.llOwePhoto = null;
    target.ivRelationImg = null;
    target.llRelPhoto = null;
    target.rcb3PrevStep = null;
    target.rcbCommit = null;

    // Listeners are removed through the stored views because the activity fields were just
    // cleared. Each anonymous listener captures the target, so leaving it attached would keep the
    // activity reachable from the view.
    rcbValView.setOnClickListener(null);
    rcbValView = null;
    rcbNextView.setOnClickListener(null);
    rcbNextView = null;
    rlRelationView.setOnClickListener(null);
    rlRelationView = null;
    rcbPreStepView.setOnClickListener(null);
    rcbPreStepView = null;
    rcbNext2StepView.setOnClickListener(null);
    rcbNext2StepView = null;
    llTowardPhotoView.setOnClickListener(null);
    llTowardPhotoView = null;
    llFowardPhotoView.setOnClickListener(null);
    llFowardPhotoView = null;
    llOwePhotoView.setOnClickListener(null);
    llOwePhotoView = null;
    llRelPhotoView.setOnClickListener(null);
    llRelPhotoView = null;
    rcb3PrevStepView.setOnClickListener(null);
    rcb3PrevStepView = null;
    rcbCommitView.setOnClickListener(null);
    rcbCommitView = null;

    // Clearing target last marks the binding as released for the check at the top.
    this.target = null;
  }
}
