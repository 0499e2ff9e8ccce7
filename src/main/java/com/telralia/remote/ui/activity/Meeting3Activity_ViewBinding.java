/*
 * Connects Meeting3Activity's view fields to the layout found under source by id, and sends clicks
 * on the camera, audio, leave and video buttons to target.onClick. unbind undoes all of this,
 * nulling the fields and removing the four listeners, and may be called only once.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;

/**
 * Holds the target and the four clickable views so unbind can detach their listeners later.
 */
public class Meeting3Activity_ViewBinding<T extends Meeting3Activity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this button's listener.
   */
  private View viewBtnCamare;

  private View viewIbAudio;

  private View viewIbLeave;

  private View viewIbVideo;

  @UiThread
  public Meeting3Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout, naming the field in the
    // message, so a layout change fails at binding time rather than on first use.
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    target.tvMeetMode = Utils.findRequiredViewAsType(source, R.id.tv_meet_mode, "field 'tvMeetMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_camare, "field 'btnCamare' and method 'onClick'");
    target.btnCamare = Utils.castView(view, R.id.btn_camare, "field 'btnCamare'", ImageButton.class);
    viewBtnCamare = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick passes the view to the
    // activity's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_audio, "field 'ibAudio' and method 'onClick'");
    target.ibAudio = Utils.castView(view, R.id.ib_audio, "field 'ibAudio'", ImageButton.class);
    viewIbAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_leave, "field 'ibLeave' and method 'onClick'");
    target.ibLeave = Utils.castView(view, R.id.ib_leave, "field 'ibLeave'", ImageButton.class);
    viewIbLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_video, "field 'ibVideo' and method 'onClick'");
    target.ibVideo = Utils.castView(view, R.id.ib_video, "field 'ibVideo'", ImageButton.class);
    viewIbVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views have no click handling and are only assigned.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlLocal = Utils.findRequiredViewAsType(source, R.id.rl_local_video, "field 'rlLocal'", RelativeLayout.class);
    target.tvMeetAll = Utils.findRequiredViewAsType(source, R.id.tv_meet_all, "field 'tvMeetAll'", TextView.class);
    target.tvMeetSurplus = Utils.findRequiredViewAsType(source, R.id.tv_meet_surplus, "field 'tvMeetSurplus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlVideo = null;
    target.viewSpace = null;
    target.tvMeetMode = null;
    target.btnCamare = null;
    target.ibAudio = null;
    target.ibLeave = null;
    target.ibVideo = null;
    target.tvStatus = null;
    target.rlLocal = null;
    target.tvMeetAll = null;
    target.tvMeetSurplus = null;

    // Removing the listeners stops these views from calling into an activity that is no longer
    // bound.
    viewBtnCamare.setOnClickListener(null);
    viewBtnCamare = null;
    viewIbAudio.setOnClickListener(null);
    viewIbAudio = null;
    viewIbLeave.setOnClickListener(null);
    viewIbLeave = null;
    viewIbVideo.setOnClickListener(null);
    viewIbVideo = null;

    this.target = null;
  }
}
