/*
 * Runs one video visit. On start it reports the visit as begun, checks microphone, camera and
 * storage permissions, then creates the RTC engine, joins the channel named by the meeting id and
 * renders the local preview after 500 ms. Engine callbacks arrive off the UI thread and are posted
 * to it: the first decoded remote frame shrinks the local view into a corner and fills the main
 * area with the remote user, and a remote leaving restores the full-size local view and stops the
 * countdown. The MeetingView callbacks carry meeting time and exit requests, and onTimeUpdate
 * starts a countdown that ends the meeting when the total is reached. Once joined, a Timer syncs
 * status every 5 s, and onDestroy releases speech, the message listener, the channel, the engine,
 * pending posts and both timers.
 */
package com.telralia.remote.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.app.HtApplication;
import com.telralia.remote.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.ar.rtc.IRtcEngineEventHandler;
import org.ar.rtc.RtcEngine;
import org.ar.rtc.VideoEncoderConfiguration;
import org.ar.rtc.video.VideoCanvas;
import org.json.JSONObject;

import unnamed.ActivityHandler;
import unnamed.AppUtils;
import unnamed.Logger;
import unnamed.MeetingPresenter;
import unnamed.MeetingView;
import unnamed.MessageDispatcher;
import unnamed.TickTimer;
import unnamed.ToastHelper;
import unnamed.TtsPlayer;

public class Meeting3Activity extends BaseActivity<MeetingPresenter> implements MeetingView {

    /**
     * Requested as one group: whichever check fails first asks for all three permissions under
     * request code 22.
     */
    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private TtsPlayer ttsPlayer;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.view_space)
    View viewSpace;
    @BindView(R.id.tv_meet_mode)
    TextView tvMeetMode;
    @BindView(R.id.btn_camare)
    ImageButton btnCamare;
    @BindView(R.id.ib_audio)
    ImageButton ibAudio;
    @BindView(R.id.ib_leave)
    ImageButton ibLeave;
    @BindView(R.id.ib_video)
    ImageButton ibVideo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_local_video)
    RelativeLayout rlLocal;
    @BindView(R.id.tv_meet_all)
    TextView tvMeetAll;
    @BindView(R.id.tv_meet_surplus)
    TextView tvMeetSurplus;

    private Handler handler;

    /**
     * Read from the "id" extra and used both as the channel name and in the remote video canvas.
     */
    private String meetingId = "";
    private String participantId = "";
    /**
     * Sent with every presenter status, sync and end call for this visit.
     */
    private String visitingId = "";
    private RtcEngine rtcEngine;
    private VideoEncoderConfiguration encoderConfig;
    /**
     * Stays empty until setupRemoteView records the first remote user; showRemoteLeft clears the
     * remote area only for this uid.
     */
    private String remoteUserId = "";
    // One user id for the visit: the channel is joined and the local canvas is set up with it.
    private final String userId = HtApplication.getInstance().getVisitorUserId();

    private Handler mainHandler;

    private int elapsedSeconds; // 已用时长
    private int totalSeconds; // 总时长
    private TickTimer meetingTimer;

    private Timer statusTimer;
    private boolean active = true;


    @Override
    public void initData() {
        AppUtils.enableTranslucentStatus(this);
        Bundle data = getIntent().getExtras();
        meetingId = data.getString("id");
        participantId = data.getString("pid");
        visitingId = data.getString("visitingId");
        // The visit is marked begun before permissions are known, which is why a refusal in
        // onRequestPermissionsResult reports "stop".
        presenter.updateMeetingStatus(visitingId,"begin", "1");
        tvMeetMode.setText("等待对方进入");
        // Both streams are sent from the start.
        ibAudio.setSelected(true);
        ibVideo.setSelected(true);
        // 360 x 480 at 15 fps with a fixed portrait orientation; it is applied in initRtc, so it
        // must be built before startRtc runs.
        encoderConfig = new VideoEncoderConfiguration(360, 480,VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,500, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);

        // The && chain stops at the first missing permission, so at most one request is made;
        // startRtc then waits for onRequestPermissionsResult.
        if (checkPermissions(requiredPermissions[0], 22) && checkPermissions(requiredPermissions[1], 22) && checkPermissions(requiredPermissions[2], 22)) {
            startRtc();
        }
    }

    /**
     * Returns true only when the given permission is already granted; otherwise it requests the
     * whole requiredPermissions array, not just this one.
     */
    private boolean checkPermissions(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, requiredPermissions, requestCode);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Clears the local view, runs the remote-left handling for the current remote user (which also
     * stops the countdown), then leaves the channel.
     */
    private void releaseCall() {
        clearLocalView();
        showRemoteLeft(remoteUserId);
        leaveRtcChannel();
    }

    // 在activity实现你要监听的控件的点击事件
    @OnClick({R.id.btn_camare, R.id.ib_audio, R.id.ib_leave, R.id.ib_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_camare:
                // The button's selected state is only toggled to mirror each switch; the engine
                // decides which camera is active.
                rtcEngine.switchCamera();
                if (btnCamare.isSelected()) {
                    btnCamare.setSelected(false);
                } else {
                    btnCamare.setSelected(true);
                }
                break;
            case R.id.ib_audio:
                // Selected means the microphone is being sent, so deselecting mutes the local
                // audio stream and selecting unmutes it.
                if (ibAudio.isSelected()) {
                    ibAudio.setSelected(false);
                    rtcEngine.muteLocalAudioStream(true);
                } else {
                    ibAudio.setSelected(true);
                    rtcEngine.muteLocalAudioStream(false);
                }
                break;
            case R.id.ib_leave:
                // The activity is not finished here; confirming only shows loading and asks the
                // presenter to end the visit.
                if (!isFinishing()) {
                    AppUtils.showConfirmDialog(this, "你确定要退出通话吗", new AppUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            showLoading();
                            //当挂断的时候，提供本身流程id
                            presenter.endMeeting(visitingId,"1");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            case R.id.ib_video:
                // Same pattern as audio: selected means local video is being sent.
                if (ibVideo.isSelected()) {
                    rtcEngine.muteLocalVideoStream(true);
                    ibVideo.setSelected(false);
                } else {
                    ibVideo.setSelected(true);
                    rtcEngine.muteLocalVideoStream(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must exist before initRtc posts the local preview task to it.
        mainHandler = new ActivityHandler(this);
        // Lets the call show over the lock screen, wake the display, dismiss the keyguard and keep
        // the screen on for its whole length.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // Created after super.onCreate; handleMessage returns early while it is still null.
        ttsPlayer = new TtsPlayer(this);
        // The listener is static on MessageDispatcher, so onDestroy clears it. Each message is both
        // offered to speech and toasted for 3000 ms.
        MessageDispatcher.setListener(new MessageDispatcher.Listener() {
            @Override
            public void onMessage(String msg) {
                handleMessage(msg);
                ToastHelper.show(Meeting3Activity.this, msg, 3000);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Speech is released and the static listener cleared first, so no later message reaches a
        // released player.
        if (ttsPlayer != null) {
            ttsPlayer.release();
        }
        MessageDispatcher.setListener(null);
        super.onDestroy();
        // Leaves the channel before the engine is destroyed.
        releaseCall();
        RtcEngine.destroy();
        // Drops a pending local preview task so it cannot run after the engine is gone.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
// 停止计时器
        if (meetingTimer != null) {
            meetingTimer.stop();
            meetingTimer = null;
        }
        // 停止心跳
        if (statusTimer != null) {
            // Stops the 5 s status sync; purge removes the cancelled task from the timer's queue.
            statusTimer.cancel();
            statusTimer.purge();
            statusTimer = null;
        }
    }

    private void leaveRtcChannel() {
        // No engine exists when the permissions were refused.
        if (rtcEngine != null) rtcEngine.leaveChannel();
    }

    /**
     * 屏蔽系统返回，返回键在 onKeyDown 中处理
     **/
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
    }

    /**
     * Back shows the same exit dialog as the leave button. Returning false without calling super,
     * together with the empty onBackPressed, keeps back from closing the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !isFinishing()) {
            AppUtils.showConfirmDialog(this, "你确定要退出通话吗", new AppUtils.ConfirmListener() {
                @Override
                public void onConfirm() {
                    showLoading();
                    presenter.endMeeting(visitingId,"1");
                }

                @Override
                public void onCancel() {

                }
            });
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Matches the code used by checkPermissions.
        if (requestCode == 22) {
            // Any denial, or an interrupted request with empty results, stops the begun visit and
            // finishes the activity, so the call never starts without microphone, camera and storage.
            if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                startRtc();
            } else {
                presenter.updateMeetingStatus(visitingId, "stop", "1");
                finish();
            }
        }
    }

    /**
     * elapsedMeetTime 为 -1 时只更新总时长，否则更新已用时长并重新计时
     */
    @Override
    public void onTimeUpdate(int elapsedMeetTime, int totalTime) {
        // Example: onTimeUpdate(-1, 1800) stores a total of 1800 s, then onTimeUpdate(600, x) sets
        // elapsed to 600 s, ignores x and restarts the countdown.
        if (elapsedMeetTime == -1) {
            this.totalSeconds = totalTime;
        } else {
            this.elapsedSeconds = elapsedMeetTime;
            startMeetingTimer();
        }
    }

    /**
     * 开始计时（收到onTimeUpdate后调用）
     */
    private void startMeetingTimer() {
        // A negative total means no countdown is run.
        if (totalSeconds < 0) return;
        // 停止已有计时
        if (meetingTimer != null) {
            meetingTimer.stop();
        }
        meetingTimer = new TickTimer();
        meetingTimer.start(1, new TickTimer.Callback() {
            @Override
            public void onTick(long elapsedTime) {

                // elapsedTime is treated as seconds counted from this start. With 600 elapsed and
                // 1800 total, a tick of 1200 still shows 0 remaining; at 1201 elapsedSeconds
                // becomes 1801, the timer stops and the meeting is ended once.
                if (elapsedSeconds + elapsedTime <= totalSeconds) {
                    // 这里可以更新UI，例如显示剩余时间
                    tvMeetAll.setText("总时长：" + AppUtils.formatDuration(totalSeconds));
                    tvMeetMode.setText("会见时长：" + AppUtils.formatDuration((int) (elapsedSeconds + elapsedTime)));
                    tvMeetSurplus.setText("剩余时长：" + AppUtils.formatDuration((int) (totalSeconds - elapsedSeconds - elapsedTime)));

                } else {
                    elapsedSeconds += elapsedTime;
                    meetingTimer.stop();
                    presenter.endMeeting(visitingId,"1");
                }
            }
        });
    }

    @Override
    public void onStopRequested() {
        // Without a presenter no stop can be reported, so the activity finishes directly.
        if (presenter != null) {
            presenter.updateMeetingStatus(visitingId,"stop", "1");
        } else finish();
    }

    @Override
    public void onHangUpRequested() {
        presenter.endMeeting(visitingId,"1");
    }

    @Override
    public void onFinishRequested() {
        finish();
    }

    /**
     * Order matters: joinChannel uses the engine that initRtc creates.
     */
    private void startRtc() {
        initRtc();
        joinChannel();
    }

    private void initRtc() {
        try {
            // The app id comes from resources and rtcEventHandler receives every engine callback;
            // any failure in this block is rethrown unchecked with its stack trace, which ends the
            // activity.
            rtcEngine = RtcEngine.create(getBaseContext(), getResources().getString(R.string.app_id), rtcEventHandler);
            rtcEngine.setVideoEncoderConfiguration(encoderConfig);
            rtcEngine.enableVideo();
            // Points the engine at a fixed server address and port through a JSON command before
            // the channel is joined.
            JSONObject serverObj = new JSONObject();
            serverObj.put("Cmd", "ConfPriCloudAddr");
            serverObj.put("ServerAdd", "203.0.113.10");
            serverObj.put("Port", 6080);
            rtcEngine.setParameters(serverObj.toString());

            // Removing first keeps at most one preview task pending; the 500 ms delay runs it
            // after the engine setup below.
            mainHandler.removeCallbacks(localVideoSetupTask);
            mainHandler.postDelayed(localVideoSetupTask, 500);

            rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
        } catch (Exception e) {
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void joinChannel() {
        // Joins with an empty token, the meeting id as channel and the visitor user id.
        rtcEngine.joinChannel("", meetingId, "Extra Optional Data", userId);
        Logger.debug("meetingId+" + meetingId + "userID+" + userId);
    }

    private final Runnable localVideoSetupTask = new Runnable() {
        @Override
        public void run() {
            setupLocalPreview();
        }
    };

    /**
     * Drops null or empty text. While speech is playing, only text containing "成功" is queued, so
     * other messages are only toasted; queued text starts playback only when the player is idle.
     */
    public void handleMessage(String msg) {
        if (msg != null && !msg.equals("")) {
            if (ttsPlayer == null) return;
            if (ttsPlayer.isPlaying()) {
                if (!msg.contains("成功")) return;
            }

            ttsPlayer.enqueueText(msg, 1);
            if (!msg.equals("") && !ttsPlayer.isPlaying()) {
                ttsPlayer.playHead();
            }
        }
    }

    private void clearLocalView() {
        if (rlLocal != null)
            rlLocal.removeAllViews();
    }

    /**
     * The status text is always set, but the remote area is cleared only for the current remote
     * uid. The local view then returns to full size and the countdown is stopped without being
     * discarded.
     */
    private void showRemoteLeft(String uid) {
        tvStatus.setText("对方已离开");
        if (rlVideo != null && remoteUserId.equals(uid)) {
            rlVideo.removeAllViews();
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rlLocal.setLayoutParams(layoutParams);
        rlLocal.requestLayout();
        // 停止计时器
        if (meetingTimer != null) {
            meetingTimer.stop();
        }
    }

    // 通过视频在本地显示您的说话
    private void setupLocalPreview() {
        // Any earlier preview texture is removed first, so only one local renderer is attached.
        final TextureView texture = RtcEngine.CreateRendererView(
                getBaseContext());
        if (rlLocal != null) {
            rlLocal.removeAllViews();
        }
        rlLocal.addView(texture);

        rtcEngine.setupLocalVideo(new VideoCanvas(texture, 1, userId));
        Logger.debug("userID+" + userId);

    }

    // 通过视频渲染远程主播的视频，uid为主播的用户标识
    private void setupRemoteView(String uid) {
        // Records the uid so a later offline callback can be matched, keeps a single remote
        // renderer and reports the change with true, unlike the periodic sync's false.
        tvStatus.setText("对方已上线");
        if (rlVideo != null) {
            rlVideo.removeAllViews();
        }
        remoteUserId = uid;

        TextureView renderView = RtcEngine.CreateRendererView(getBaseContext());
        rlVideo.addView(renderView);
        rtcEngine.setupRemoteVideo(new VideoCanvas(renderView, 1, meetingId, uid, 2));
        presenter.syncMeetingStatus(visitingId,true);
    }


    /**
     * Engine callbacks arrive off the UI thread, so every view change below is posted with
     * runOnUiThread.
     */
    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onFirstRemoteVideoDecoded(final String uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            Meeting3Activity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shrinks the local view to 250 x 350 at the top right, with 100 top and 30
                    // right margins, before the remote video fills the main area.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(250, 350);
                    layoutParams.topMargin = 100;
                    layoutParams.rightMargin = 30;
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    rlLocal.setLayoutParams(layoutParams);
                    rlLocal.requestLayout();
                    setupRemoteView(uid);
                }
            });
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            super.onRemoteVideoStats(stats);
            // Only logs loss, freeze, bitrate and frame rate figures; nothing on screen changes.
            Logger.debug("Meeting3Activity:anyRtc onRemoteVideoStats: packetLossRate =" + stats.packetLossRate + "-----frozenRate =" + stats.frozenRate + "------receivedBitrate=" + stats.receivedBitrate + "----totalFrozenTime=" + stats.totalFrozenTime + "\n;------decoderOutputFrameRate=" + stats.decoderOutputFrameRate + "---rendererOutputFrameRate" + stats.rendererOutputFrameRate + "-------");

        }

        @Override
        public void onError(final int err) {
            Meeting3Activity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (tvStatus != null) {
                        // The raw error code replaces the status text.
                        tvStatus.setText("" + err);
                    }
                }
            });

        }

        @Override
        public void onJoinChannelSuccess(String channel, final String uid, int elapsed) {
            Meeting3Activity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (tvStatus != null) {
                        tvStatus.setText("加入房间成功" + meetingId);
                    }
                    // The periodic status sync starts only after the channel is joined.
                    startStatusTimer();
                }
            });

        }

        /**
         * 远端用户加入房间回调
         */
        @Override
        public void onUserJoined(final String uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
        }

        /**
         * 远端用户离开房间回调
         */
        @Override
        public void onUserOffline(final String uid, int elapsed) {
            Meeting3Activity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Remote users whose uid starts with "gj" leaving do not trigger the left
                    // handling.
                    if (!uid.startsWith("gj")) {
                        showRemoteLeft(uid);

                    }

                }
            });


        }
    };


    @Override
    public void initView() {
        //初始化时要让MeetingPresenter赋值给父类BaseActivity的对象
        presenter = new MeetingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_meeting;
    }

    /**
     * The task runs on the Timer's own thread, first after 5 s and then every 5 s, until onDestroy
     * cancels it.
     */
    public void startStatusTimer() {
        statusTimer = new Timer();
        statusTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (presenter != null) {
                    Logger.debug("调用接口");
                    presenter.syncMeetingStatus(visitingId, false);
                }
            }
        }, 5000L, 5000L);
    }

}
