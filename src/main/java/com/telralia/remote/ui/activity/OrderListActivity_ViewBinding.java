/*
 * Connects an OrderListActivity to its layout. The constructor looks up thirteen required views by
 * id and stores them in the activity's fields. It then finds five clickable layouts, keeps each
 * one in a field of this binder, and routes all their clicks to the activity's one onViewClicked
 * handler. unbind reverses this: it nulls the activity fields, detaches the five listeners and
 * drops the target, so each binding can be unbound once and a second call throws.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.TitleBar;

public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public T target;
    /**
     * The clickable views are held here rather than on the activity, so that unbind can still
     * reach them to clear their listeners.
     */
    public View showDateLayout;
    public View chooseMeetLayout;
    public View timesLayout;
    public View chooseCompanionLayout;
    public View rcbButton;

    @UiThread
    public OrderListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, with a message naming the field, when the id is absent
        // from source or the view has a different type. The layout and the field types must
        // therefore stay in step. Note that tvTime2 is bound as a RadioGroup, not a TextView.
        target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", TitleBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
        target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
        target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", RadioGroup.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
        target.tvPrisionName = Utils.findRequiredViewAsType(source, R.id.tv_prisoner_name, "field 'tvPrisionName'", TextView.class);
        target.rlVisitor = Utils.findRequiredViewAsType(source, R.id.rl_visitor, "field 'rlVisitor'", RecyclerView.class);
        target.tvTogether = Utils.findRequiredViewAsType(source, R.id.tv_together, "field 'tvTogether'", TextView.class);
        target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
        // One local is reused for each clickable view: it is looked up, stored in its binder
        // field, and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_show_date, "method 'onViewClicked'");
        showDateLayout = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
        // onViewClicked twice. All five views call the same handler with the clicked view, so the
        // handler must tell them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_meet, "method 'onViewClicked'");
        chooseMeetLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_times, "method 'onViewClicked'");
        timesLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_companion, "method 'onViewClicked'");
        chooseCompanionLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rcb_btn, "method 'onViewClicked'");
        rcbButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is null only after an earlier unbind, so calling unbind twice is a
        // programming error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tb = null;
        target.tvName = null;
        target.tvTelephone = null;
        target.tvIdcard = null;
        target.radio1 = null;
        target.radio2 = null;
        target.tvTime2 = null;
        target.tvOrderTime = null;
        target.tvTimes = null;
        target.tvPrisionName = null;
        target.rlVisitor = null;
        target.tvTogether = null;
        target.cost = null;

        // Each anonymous listener holds the activity through the final target parameter. Removing
        // the listeners means the views no longer keep the activity reachable.
        showDateLayout.setOnClickListener(null);
        showDateLayout = null;
        chooseMeetLayout.setOnClickListener(null);
        chooseMeetLayout = null;
        timesLayout.setOnClickListener(null);
        timesLayout = null;
        chooseCompanionLayout.setOnClickListener(null);
        chooseCompanionLayout = null;
        rcbButton.setOnClickListener(null);
        rcbButton = null;

        // The target is cleared last, after both the activity fields and the listeners are
        // released.
        this.target = null;
    }
}
