/*
 * Shows an incoming meeting call for the name in the "prisioner" extra and the order in
 * "order_id", with hang-up and answer buttons. PushMsgPresenter is created in initView, attached
 * and resumed in initData, paused and resumed as the screen turns off and on, and released on
 * destroy. Answering calls joinMeeting. The presenter then calls showResult, which uses the
 * network type to decide whether Meeting3Activity opens at once, opens after a mobile-data
 * confirmation, or does not open. Hanging up, or a presenter call to showEmpty, calls
 * showMissedCallNotification and closes the screen.
 */
package com.telralia.remote.ui.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.app.C;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.bean.HomeBackRecBean;
import com.telralia.remote.wedget.RoundImageView;

import unnamed.AnimHelper;
import unnamed.AppUtils;
import unnamed.CallView;
import unnamed.LoadingDialog;
import unnamed.PrefsHelper;
import unnamed.PushMsgPresenter;
import unnamed.ToastUtil;

public class PushMsgActivity extends BaseActivity<PushMsgPresenter> implements CallView {
  @BindView(R.id.eiv_header)
  public RoundImageView eivHeader;
  @BindView(R.id.tv_prisoner_name)
  public TextView tvPrisonerName;
  @BindView(R.id.iv_hand_up)
  public ImageView ivHandUp;
  @BindView(R.id.iv_listener)
  public ImageView ivListener;
  @BindView(R.id.tv_net)
  public TextView tvNet;

  /**
   * Records whether the last screen event was screen-on, so pause and resume each run once per
   * change.
   */
  public boolean screenOn = true;
  /**
   * Created on the first answer and reused after that; dismissed in showNumber and showResult.
   */
  public LoadingDialog joinMeetingDialog;

  public String orderId;
  public String prisonerName;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The flags are set before super.onCreate so the window wakes the screen, keeps it lit and
    // shows over the keyguard when the call arrives.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    presenter.release();
    presenter.pause();
    super.onDestroy();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_push_msg;
  }

  @Override
  public void onHomeBackEvent(HomeBackRecBean homeBackRecBean) {
    super.onHomeBackEvent(homeBackRecBean);
    // 关闭系统对话框时结束；熄屏暂停、亮屏恢复
    if (homeBackRecBean.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
      finish();
    } else if (homeBackRecBean.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
      if (screenOn) {
        presenter.pause();
        screenOn = false;
      }
    } else if (homeBackRecBean.getAction().equals(Intent.ACTION_SCREEN_ON)) {
      if (!screenOn) {
        presenter.resume(this);
        screenOn = true;
      }
    }
  }

  @Override
  public void initData() {
    AppUtils.enableTranslucentStatus(this);

    prisonerName = getIntent().getStringExtra("prisioner");
    orderId = getIntent().getStringExtra("order_id");
    tvPrisonerName.setText(prisonerName);
    // Only mobile data changes the network text; other network types keep the layout's text.
    if (AppUtils.getNetworkType(this) == C.MOBILE)
      tvNet.setText("您目前使用的是3G/4G网络...");

    // attachView comes before resume so the presenter has its view when it starts.
    presenter.attachView(this);
    presenter.resume(this);
  }

  @Override
  public void initView() {
    presenter = new PushMsgPresenter();
  }

  @OnClick({R.id.iv_hand_up, R.id.iv_listener})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_hand_up:  // 挂断
        // The hang-up action runs only after the button's animation ends.
        AnimHelper.runAnimation(ivHandUp, new AnimHelper.AnimEndListener() {
          @Override
          public void onAnimationEnd(Animator animator) {
            presenter.cancelCall(orderId); // 挂断
            showEmpty();
          }
        });
        break;
      case R.id.iv_listener:  // 接听
        // The account id is read at tap time, before the animation starts.
        final String userid = PrefsHelper.getUserInfo().getAccountId();

        AnimHelper.runAnimation(ivListener, new AnimHelper.AnimEndListener() {
          @Override
          public void onAnimationEnd(Animator animator) {
            if (joinMeetingDialog == null)
              joinMeetingDialog = new LoadingDialog(activity, "正在进入会见");

            joinMeetingDialog.show();
            presenter.joinMeeting(userid, orderId);
          }
        });

        break;
      default:
        break;
    }
  }

  @Override
  public void showNumber(String videoId) {
    if (joinMeetingDialog != null)
      joinMeetingDialog.dismiss();
  }

  @Override
  public void showResult(String result, String videoId) {
    // Dismissed whether or not the meeting is entered.
    if (joinMeetingDialog != null)
      joinMeetingDialog.dismiss();

    // Any type other than 302 or 304 asks first. Only the dialog's 确定 enters the meeting.
    if (AppUtils.getNetworkType(this) == C.WIFI) // wifi
      enterMeeting(result, videoId);
    else if (AppUtils.getNetworkType(this) == C.NONE) // 无网络链接
      ToastUtil.show("请检查你的网络是否打开");
    else // 手机2,3,4G网
      AppUtils.showConfirmDialog(this, "你正在使用3G/4G网络,这可能会产生流量", new AppUtils.ConfirmListener() {
        @Override
        public void onConfirm() {
          enterMeeting(result, videoId);
        }

        @Override
        public void onCancel() {

        }
      });

  }

  @Override
  public void dismiss() {
    finish();
  }

  @Override
  public void showEmpty() {
    // Also reached from hang-up, after the call is cancelled. presenter may be null here, hence the check.
    AppUtils.showMissedCallNotification(this);

    if (presenter != null) {
      presenter.release();
      presenter.pause();
    }
    finish();
  }

  public final void enterMeeting(String result, String videoId) {
    // A null or empty result leaves this screen open. Otherwise the id is the part of videoId
    // before its first underscore, so "12_ab" gives "12", and this screen closes after
    // Meeting3Activity starts.
    if (result != null && result.length() > 0) {
      String id = videoId.substring(0, videoId.indexOf("_"));
      Bundle bundle = new Bundle();
      bundle.putString("id", id);
      bundle.putString("visitingId", result);
      bundle.putInt("mode", 360);
      Intent intent = new Intent(activity, Meeting3Activity.class);
      intent.putExtras(bundle);
      startActivity(intent);

      finish();
    }
  }
}
