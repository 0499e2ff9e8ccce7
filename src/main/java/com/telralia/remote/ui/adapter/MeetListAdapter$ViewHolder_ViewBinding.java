/*
 * Binds one meeting-list row view to a MeetListAdapter.ViewHolder. The constructor looks up each
 * required child view by id and stores it in the holder's fields. It also attaches debounced click
 * listeners to the two action labels and the delete view, and each of these listeners forwards to
 * the holder's onViewClicked. The binding keeps its own references to those three clickable views
 * so that unbind can detach their listeners before clearing the holder fields and the target. A
 * binding can be unbound only once.
 */
package com.telralia.remote.ui.adapter;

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

public class MeetListAdapter$ViewHolder_ViewBinding<T extends MeetListAdapter.ViewHolder>
		implements Unbinder {
	/**
	 * Non-null from construction until unbind, which also serves as the "already unbound" marker.
	 */
	public T target;

	/**
	 * Kept only so unbind can remove the listener; the delete view has no holder field at all, so
	 * viewDelete is its only reference.
	 */
	public View viewEnterCancel;

	public View viewEnterFb;

	public View viewDelete;

	@UiThread
	public MeetListAdapter$ViewHolder_ViewBinding(final T target, View source) {
		this.target = target;

		target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
		target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
		target.nameLay = Utils.findRequiredViewAsType(source, R.id.name_lay, "field 'nameLay'", LinearLayout.class);
		target.otherTimeTv = Utils.findRequiredViewAsType(source, R.id.other_time_tv, "field 'otherTimeTv'", TextView.class);
		target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
		// Looked up once and reused, so the holder field, the stored reference and the click
		// target are the same view.
		View view = Utils.findRequiredView(source, R.id.enter_cancel, "field 'enterCancel' and method 'onViewClicked'");
		target.enterCancel = Utils.castView(view, R.id.enter_cancel, "field 'enterCancel'", TextView.class);
		viewEnterCancel = view;
		// Debouncing suppresses rapid repeat taps, so one quick double tap forwards a single
		// click.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.enter_fb, "field 'enterFb' and method 'onViewClicked'");
		target.enterFb = Utils.castView(view, R.id.enter_fb, "field 'enterFb'", TextView.class);
		viewEnterFb = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.btnLay = Utils.findRequiredViewAsType(source, R.id.btn_lay, "field 'btnLay'", LinearLayout.class);
		target.llBgItem = Utils.findRequiredViewAsType(source, R.id.ll_bg_item, "field 'llBgItem'", LinearLayout.class);
		target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
		viewDelete = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws instead of silently succeeding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.nameTv = null;
		target.timeTv = null;
		target.nameLay = null;
		target.otherTimeTv = null;
		target.statusTv = null;
		target.enterCancel = null;
		target.enterFb = null;
		target.btnLay = null;
		target.llBgItem = null;
		target.headIv = null;

		// Clearing listeners drops the anonymous classes' hold on the holder.
		viewEnterCancel.setOnClickListener(null);
		viewEnterCancel = null;
		viewEnterFb.setOnClickListener(null);
		viewEnterFb = null;
		viewDelete.setOnClickListener(null);
		viewDelete = null;

		this.target = null;
	}
}
