/*
 * Drives a three-step registration form in a single layout. Steps switch by toggling the
 * visibility of three containers and sliding them with paired animations, and the step indicators
 * turn blue going forward and gray going back. A RegisterPresenter handles phone checks,
 * verification codes and photo taking, and this class implements the RegisterView callbacks
 * startCountDown and startCaptureActivity. Each of the four photo tiles follows one path: popup,
 * storage and permission check, presenter.takePhoto, the C.CAMERA_WITH_DATA result, a crop in
 * ClipImageActivity, then Glide loads the cropped path into that tile's image. The request code
 * chosen when the tile is tapped selects both the photo name and the target image.
 */
package com.telralia.remote.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.app.C;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.net.GlideHelper;
import com.telralia.remote.wedget.ItemTextEditext;
import com.telralia.remote.wedget.RoundCornerButton;
import com.telralia.remote.wedget.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppUtils;
import unnamed.OptionPickerDialog;
import unnamed.PermissionHelper;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.PhotoPopupWindow;
import unnamed.ToastUtil;
import unnamed.VerifyCodeCountDownTimer;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {
  @BindView(R.id.tb) public TitleBar tb;
  @BindView(R.id.iv_card) public ImageView ivCard;
  @BindView(R.id.iv_person) public ImageView ivPerson;
  @BindView(R.id.line_left) public View lineLeft;
  @BindView(R.id.line_right) public View lineRight;
  @BindView(R.id.tv_card) public TextView tvCard;
  @BindView(R.id.tv_person) public TextView tvPerson;
  @BindView(R.id.ite_name) public ItemTextEditext iteName;
  @BindView(R.id.ite_id_card) public ItemTextEditext iteIdCard;
  @BindView(R.id.ite_phone) public ItemTextEditext itePhone;
  @BindView(R.id.ite_code) public ItemTextEditext iteCode;
  @BindView(R.id.ite_login_pwd) public ItemTextEditext iteLoginPwd;
  @BindView(R.id.ite_sure) public ItemTextEditext iteSure;
  @BindView(R.id.view_1_step) public View view1Step;
  @BindView(R.id.view_2_step) public View view2Step;
  @BindView(R.id.view_3_step) public View view3Step;
  @BindView(R.id.ll_up) public LinearLayout llUp;
  @BindView(R.id.ite_relevance_name) public ItemTextEditext iteRelevanceName;
  @BindView(R.id.ite_relevance_no) public ItemTextEditext iteRelevanceNo;
  @BindView(R.id.rl_relation) public LinearLayout rlRelation;
  @BindView(R.id.tv_relation) public TextView tvRelation;
  @BindView(R.id.rcb_pre_step) public RoundCornerButton rcbPreStep;
  @BindView(R.id.rcb_next) public RoundCornerButton rcbNext;
  @BindView(R.id.rcb_3_prev_step) public RoundCornerButton rcb3PrevStep;
  @BindView(R.id.rcb_next2_step) public RoundCornerButton rcbNext2Step;
  @BindView(R.id.rcb_commit) public RoundCornerButton rcbCommit;
  @BindView(R.id.rcb_val) public RoundCornerButton rcbVal;
  @BindView(R.id.iv_front_img) public ImageView ivFrontImg;
  @BindView(R.id.ll_foward_photo) public LinearLayout llFowardPhoto;
  @BindView(R.id.iv_back_img) public ImageView ivBackImg;
  @BindView(R.id.ll_owe_photo) public LinearLayout llOwePhoto;
  @BindView(R.id.iv_head_img) public ImageView ivHeadImg;
  @BindView(R.id.ll_toward_photo) public LinearLayout llTowardPhoto;
  @BindView(R.id.iv_relation_img) public ImageView ivRelationImg;
  @BindView(R.id.ll_rel_photo) public LinearLayout llRelPhoto;
  public Animation animInFromUp;
  public Animation animOutToDown;
  public Animation animInFromUpUp;
  public Animation animOutToDownDown;
  public PhotoPopupWindow photoPopup;
  public VerifyCodeCountDownTimer countDownTimer;

  /**
   * 临时图片文件,点击调用拍照的时候，缓存所指定文件
   */
  public File tempImageFile;
  /**
   * Request-code value of the photo being taken. It goes to the crop screen as the "type" extra
   * and is read back to pick the target image.
   */
  public int imageType;
  /**
   * Read once when the activity object is constructed, so later taps test the storage state as it
   * was at that moment.
   */
  public String storageState = Environment.getExternalStorageState();

  /**
   * 启动拍照裁剪
   */
  @Override public void startCaptureActivity(Intent intent, int requestCode, File tempImageFile, int imageType) {
    // The file and type are saved for onActivityResult, which reads them when the launched
    // activity returns. Storing them after the launch still works because that result arrives in a
    // later callback.
    startActivityForResult(intent, requestCode);
    this.tempImageFile = tempImageFile;
    this.imageType = imageType;
  }

  @Override public void initView() {
    // Listeners set up in initData call presenter, so it must exist before any of them fire.
    presenter = new RegisterPresenter();
  }

  @Override public void initData() {
    // Starts on step one with the other two containers hidden.
    view1Step.setVisibility(View.VISIBLE);
    view2Step.setVisibility(View.GONE);
    view3Step.setVisibility(View.GONE);
    itePhone.getEdiText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        // The number is checked with the presenter only when the field loses focus and holds a
        // valid phone number. Empty or malformed input is skipped here without a message.
        if (!hasFocus) {
          String phone = itePhone.getEdiText().getText().toString().trim();
          if (!TextUtils.isEmpty(phone) && AppUtils.isValidPhone(phone)) {
            presenter.checkPhone(phone);
          }
        }
      }
    });
    iteCode.getEdiText().setInputType(InputType.TYPE_CLASS_PHONE);
    // The digits key listener limits typed characters to 0-9 for the code and phone fields.
    iteCode.getEdiText().setKeyListener(DigitsKeyListener.getInstance());
    itePhone.getEdiText().setInputType(InputType.TYPE_CLASS_PHONE);
    itePhone.getEdiText().setKeyListener(DigitsKeyListener.getInstance());
    // Both password fields mask their characters.
    iteLoginPwd.getEdiText().setTransformationMethod(PasswordTransformationMethod.getInstance());
    iteSure.getEdiText().setTransformationMethod(PasswordTransformationMethod.getInstance());
    // Forward moves pair animOutToDown with animInFromUp, and backward moves pair animInFromUpUp
    // with animOutToDownDown.
    animInFromUp = AnimationUtils.loadAnimation(this, R.anim.in_from_up);
    animOutToDown = AnimationUtils.loadAnimation(this, R.anim.out_to_down);
    animInFromUpUp = AnimationUtils.loadAnimation(this, R.anim.in_from_up_up);
    animOutToDownDown = AnimationUtils.loadAnimation(this, R.anim.out_to_down_down);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_register;
  }

  @OnClick({ R.id.rcb_pre_step, R.id.rcb_next, R.id.rcb_3_prev_step, R.id.rcb_next2_step, R.id.rcb_commit, R.id.rcb_val,
      R.id.ll_toward_photo, R.id.ll_owe_photo, R.id.ll_foward_photo, R.id.ll_rel_photo, R.id.rl_relation })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Going back to step one also turns the card indicator and the left line gray again.
      case R.id.rcb_pre_step:
        showStepOne();
        view1Step.startAnimation(animInFromUpUp);
        view2Step.startAnimation(animOutToDownDown);
        ivCard.setImageResource(R.mipmap.register_card_gary);
        lineLeft.setBackgroundResource(R.color.white_f0);
        break;
      case R.id.rcb_next:
        goToStepTwo();
        break;
      case R.id.rcb_3_prev_step:
        showStepTwo();
        ivPerson.setImageResource(R.mipmap.register_person_gray);
        lineRight.setBackgroundResource(R.color.white_f0);
        view2Step.startAnimation(animInFromUpUp);
        view3Step.startAnimation(animOutToDownDown);
        break;
      // Moving to step three turns the person indicator and the right line blue, the reverse of
      // the rcb_3_prev_step case.
      case R.id.rcb_next2_step:
        String relationName = iteRelevanceName.getEdiText().getText().toString().trim();
        String relationNo = iteRelevanceNo.getEdiText().getText().toString().trim();
        showStepThree();
        ivPerson.setImageResource(R.mipmap.register_person_blue);
        lineRight.setBackgroundResource(R.color.main_color);
        view2Step.startAnimation(animOutToDown);
        view3Step.startAnimation(animInFromUp);
        break;
      case R.id.rcb_val:
        String phone = itePhone.getEdiText().getText().toString().trim();
        // Sending a code needs a non-empty, valid number. Each failure shows its own toast and
        // returns before the presenter is called.
        if (TextUtils.isEmpty(phone)) {
          ToastUtil.show("请输入手机号码");
          return;
        }
        if (!AppUtils.isValidPhone(phone)) {
          ToastUtil.show("请输入正确的手机号码");
          return;
        }
        presenter.sendVerifyCode(phone);
        break;
      case R.id.ll_toward_photo:
      case R.id.ll_foward_photo:
      case R.id.ll_owe_photo:
      case R.id.ll_rel_photo:
        // A new popup is created on every tap. Its camera button leads to the tile's request code,
        // in tile order: 400 front, 401 back, 402 head, 403 relation.
        final int photoType = C.ID_FRONT_PHOTO + Arrays.asList(llTowardPhoto, llFowardPhoto, llOwePhoto, llRelPhoto).indexOf(view);
        // photoPopup is overwritten on each tap, and handleCameraPermission dismisses whichever
        // popup this field holds at that moment.
        photoPopup = new PhotoPopupWindow(this, new View.OnClickListener() {
          @Override public void onClick(View v) {
            handleCameraPermission(v.getId(), photoType);
          }
        });
        // Anchored to the tapped tile's window and placed at the bottom centre.
        photoPopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        break;
      case R.id.rl_relation:
        showRelationDialog();
        break;
    }
  }

  /**
   * Shows step two, slides step one out and step two in, and turns the card indicator and the left
   * line blue.
   */
  public final void goToStepTwo() {
    String name = iteName.getEdiText().getText().toString().trim();
    String idCard = iteIdCard.getEdiText().getText().toString().trim();
    String phone = itePhone.getEdiText().getText().toString().trim();
    String code = iteCode.getEdiText().getText().toString().trim();
    String pwd = iteLoginPwd.getEdiText().getText().toString().trim();
    String surePwd = iteSure.getEdiText().getText().toString().trim();
    showStepTwo();
    view1Step.startAnimation(animOutToDown);
    view2Step.startAnimation(animInFromUp);
    ivCard.setImageResource(R.mipmap.register_card_blue);
    lineLeft.setBackgroundResource(R.color.main_color);
  }

  /**
   * After each of these three helpers, exactly one step container is visible.
   */
  public final void showStepOne() {
    view1Step.setVisibility(View.VISIBLE);
    view2Step.setVisibility(View.GONE);
    view3Step.setVisibility(View.GONE);
  }

  public final void showStepTwo() {
    view1Step.setVisibility(View.GONE);
    view2Step.setVisibility(View.VISIBLE);
    view3Step.setVisibility(View.GONE);
  }

  public final void showStepThree() {
    view1Step.setVisibility(View.GONE);
    view2Step.setVisibility(View.GONE);
    view3Step.setVisibility(View.VISIBLE);
  }

  @Override public void startCountDown() {
    // Counts down 60 seconds in one-second ticks on the verify-code button. Each call creates a
    // new timer and replaces the field.
    countDownTimer = new VerifyCodeCountDownTimer(60000L, 1000L, rcbVal);
    countDownTimer.start();
  }

  @Override public void onDestroy() {
    // Cancelling stops ticks from reaching the button once the activity is destroyed. The null
    // check covers a session where no code was ever sent.
    if (countDownTimer != null) countDownTimer.cancel();
    super.onDestroy();
  }

  public final void showRelationDialog() {
    // The picker receives three fixed options along with tvRelation.
    List<String> list = new ArrayList<>();
    list.add("奶奶");
    list.add("姑姑");
    list.add("爷爷");
    OptionPickerDialog.getInstance().createOptionPicker(this, list,tvRelation,null).show();
  }

  /**
   * 点击拍照时检查存储状态与权限，然后拍照
   */
  public final void handleCameraPermission(int viewId, int requestCode) {
    // Only the popup's camera button acts here; this method ignores any other view in the popup.
    if (viewId == R.id.cameraBtn) {
      // Each case needs mounted storage and a true checkPermission result.
      // onRequestPermissionsResult, which switches on the same request codes, makes the same
      // takePhoto call after a grant.
      switch (requestCode) {
        case C.ID_FRONT_PHOTO:
          if (storageState.equals(Environment.MEDIA_MOUNTED) && PermissionHelper.checkPermission(this, C.ID_FRONT_PHOTO)) {
            presenter.takePhoto("id_front_pic", C.ID_FRONT_PHOTO);
          }
          break;
        case C.ID_BACK_PHOTO:
          if (storageState.equals(Environment.MEDIA_MOUNTED) && PermissionHelper.checkPermission(this, C.ID_BACK_PHOTO)) {
            presenter.takePhoto("id_back_pic", C.ID_BACK_PHOTO);
          }
          break;
        case C.ID_HEAD_PHOTO:
          if (storageState.equals(Environment.MEDIA_MOUNTED) && PermissionHelper.checkPermission(this, C.ID_HEAD_PHOTO)) {
            presenter.takePhoto("id_head_pic", C.ID_HEAD_PHOTO);
          }
          break;
        case C.ID_RELATION_PHOTO:
          if (storageState.equals(Environment.MEDIA_MOUNTED) && PermissionHelper.checkPermission(this, C.ID_RELATION_PHOTO)) {
            presenter.takePhoto("id_relation_pic", C.ID_RELATION_PHOTO);
          }
          break;
      }
      // Dismissed on every camera-button tap, even when storage or permission blocks the photo.
      photoPopup.dismiss();
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case C.ID_FRONT_PHOTO:
        // An empty grantResults array means the request was interrupted, so only a granted first
        // entry triggers the photo.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          presenter.takePhoto("id_front_pic", C.ID_FRONT_PHOTO);
        }
        break;
      case C.ID_BACK_PHOTO:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          presenter.takePhoto("id_back_pic", C.ID_BACK_PHOTO);
        }
        break;
      case C.ID_HEAD_PHOTO:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          presenter.takePhoto("id_head_pic", C.ID_HEAD_PHOTO);
        }
        break;
      case C.ID_RELATION_PHOTO:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          presenter.takePhoto("id_relation_pic", C.ID_RELATION_PHOTO);
        }
        break;
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results end here for both the camera step and the crop step.
    if (resultCode != RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case C.CAMERA_WITH_DATA:
        // The camera result goes on to cropping. The temp file path saved by startCaptureActivity
        // and imageType travel as extras, and the crop returns under C.PHOTO_PICKED_WITH_DATA.
        Intent intent = new Intent(this, ClipImageActivity.class);
        intent.putExtra("path", tempImageFile.toString());
        intent.putExtra("type", imageType);
        startActivityForResult(intent, C.PHOTO_PICKED_WITH_DATA);
        break;
      case C.PHOTO_PICKED_WITH_DATA:
        if (data == null) {
          break;
        }
        // The type comes back from the crop screen. A missing extra gives -1, which matches no
        // case, so nothing loads; for example, C.ID_BACK_PHOTO loads the path into ivBackImg.
        int requestType = data.getIntExtra("type", -1);
        String path = data.getStringExtra("crop_image");
        switch (requestType) {
          case C.ID_FRONT_PHOTO:
            GlideHelper.getInstance().loadImageView(this, path, ivFrontImg);
            break;
          case C.ID_BACK_PHOTO:
            GlideHelper.getInstance().loadImageView(this, path, ivBackImg);
            break;
          case C.ID_HEAD_PHOTO:
            GlideHelper.getInstance().loadImageView(this, path, ivHeadImg);
            break;
          case C.ID_RELATION_PHOTO:
            GlideHelper.getInstance().loadImageView(this, path, ivRelationImg);
            break;
        }
        break;
    }
  }
}
