/*
 * Connects the activity's view fields to layout views by id and routes clicks on nine of them to
 * onViewClicked. The constructor looks up each view, checks its type, stores it on the target and
 * attaches a debouncing listener that forwards the clicked view. Each clickable view is also kept
 * in a private field so unbind can detach its listener. unbind nulls every bound field and drops
 * the target, and it can run only once per binding.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.ItemTextEditext;
import com.telralia.remote.wedget.RoundCornerButton;
import com.telralia.remote.wedget.RoundImageView;

public class VisitorAddActivity_ViewBinding<T extends VisitorAddActivity> implements Unbinder {
    /**
     * Kept until unbind so it can null the target's fields; null afterwards marks the binding as
     * cleared.
     */
    protected T target;

    /**
     * Each clickable view is held here only so unbind can remove its listener without a new
     * lookup.
     */
    private View viewHeadImg;

    private View viewRelationImg;

    private View viewChoosePeople;

    private View viewConfirm;

    private View viewRelation;

    private View viewFrontImg;

    private View viewFowardPhoto;

    private View viewBackImg;

    private View viewTowardPhoto;

    @UiThread
    public VisitorAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing view or a wrong type throws at bind time, naming the field in the message,
        // instead of leaving a null field.
        target.iteName = Utils.findRequiredViewAsType(source, R.id.ite_name, "field 'iteName'", ItemTextEditext.class);
        target.iteNo = Utils.findRequiredViewAsType(source, R.id.ite_no, "field 'iteNo'", ItemTextEditext.class);
        target.tvChoosePeople = Utils.findRequiredViewAsType(source, R.id.tv_choose_people, "field 'tvChoosePeople'", TextView.class);
        // Looked up as a plain View first, because the same reference is used for both the cast
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.rl_choose_people, "field 'rlChoosePeople' and method 'onViewClicked'");
        target.rlChoosePeople = Utils.castView(view, R.id.rl_choose_people, "field 'rlChoosePeople'", LinearLayout.class);
        // Stored for unbind to detach the listener later.
        viewChoosePeople = view;
        // The debouncing listener drops rapid repeat taps and passes the clicked view, whose id
        // selects the case in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_relation, "field 'rlRelation' and method 'onViewClicked'");
        target.rlRelation = Utils.castView(view, R.id.rl_relation, "field 'rlRelation'", LinearLayout.class);
        viewRelation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_front_img, "field 'ivFrontImg' and method 'onViewClicked'");
        target.ivFrontImg = Utils.castView(view, R.id.iv_front_img, "field 'ivFrontImg'", RoundImageView.class);
        viewFrontImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_toward_photo, "field 'llTowardPhoto' and method 'onViewClicked'");
        target.llTowardPhoto = Utils.castView(view, R.id.ll_toward_photo, "field 'llTowardPhoto'", LinearLayout.class);
        viewTowardPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_img, "field 'ivBackImg' and method 'onViewClicked'");
        target.ivBackImg = Utils.castView(view, R.id.iv_back_img, "field 'ivBackImg'", RoundImageView.class);
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_foward_photo, "field 'llFowardPhoto' and method 'onViewClicked'");
        target.llFowardPhoto = Utils.castView(view, R.id.ll_foward_photo, "field 'llFowardPhoto'", LinearLayout.class);
        viewFowardPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound only as a field; no click handler is attached.
        target.llUp = Utils.findRequiredViewAsType(source, R.id.ll_up, "field 'llUp'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg' and method 'onViewClicked'");
        target.ivHeadImg = Utils.castView(view, R.id.iv_head_img, "field 'ivHeadImg'", RoundImageView.class);
        viewHeadImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llOwePhoto = Utils.findRequiredViewAsType(source, R.id.ll_owe_photo, "field 'llOwePhoto'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_relation_img, "field 'ivRelationImg' and method 'onViewClicked'");
        target.ivRelationImg = Utils.castView(view, R.id.iv_relation_img, "field 'ivRelationImg'", RoundImageView.class);
        viewRelationImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rcb_confirm, "field 'rcbConfirm' and method 'onViewClicked'");
        target.rcbConfirm = Utils.castView(view, R.id.rcb_confirm, "field 'rcbConfirm'", RoundCornerButton.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The grid is bound only as a field; its taps are handled by the adapter listener set in
        // the activity.
        target.relationRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_relation, "field 'relationRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the activity stop holding its views after unbinding.
        target.iteName = null;
        target.iteNo = null;
        target.tvChoosePeople = null;
        target.rlChoosePeople = null;
        target.tvRelation = null;
        target.rlRelation = null;
        target.ivFrontImg = null;
        target.llTowardPhoto = null;
        target.ivBackImg = null;
        target.llFowardPhoto = null;
        target.llUp = null;
        target.ivHeadImg = null;
        target.llOwePhoto = null;
        target.ivRelationImg = null;
        target.rcbConfirm = null;
        target.relationRecyclerView = null;

        // Detaching listeners breaks the link from each view back to the activity through the
        // anonymous listener.
        viewChoosePeople.setOnClickListener(null);
        viewChoosePeople = null;
        viewRelation.setOnClickListener(null);
        viewRelation = null;
        viewFrontImg.setOnClickListener(null);
        viewFrontImg = null;
        viewTowardPhoto.setOnClickListener(null);
        viewTowardPhoto = null;
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewFowardPhoto.setOnClickListener(null);
        viewFowardPhoto = null;
        viewHeadImg.setOnClickListener(null);
        viewHeadImg = null;
        viewRelationImg.setOnClickListener(null);
        viewRelationImg = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;

        // Marks the binding as cleared so a repeated unbind is rejected.
        this.target = null;
    }
}
