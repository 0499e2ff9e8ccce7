/*
 * Attaches PrisonerRelationActivity's seven views to their layout ids and routes clicks on the
 * empty-state panel to onViewClicked. The panel is looked up once, cast for the llNoPrisoner
 * field, and also kept in noPrisonerView, so unbind can remove its listener after nulling the
 * activity's fields. unbind clears the target last, so a second call throws.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.TitleBar;

public class PrisonerRelationActivity_ViewBinding<T extends PrisonerRelationActivity> implements Unbinder {
    public T target;
    public View noPrisonerView;

    @UiThread
    public PrisonerRelationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing id reports both of its
        // uses.
        view = Utils.findRequiredView(source, R.id.ll_no_prisoner, "field 'llNoPrisoner' and method 'onViewClicked'");
        // castView fails if the view at this id is not a LinearLayout.
        target.llNoPrisoner = Utils.castView(view, R.id.ll_no_prisoner, "field 'llNoPrisoner'", LinearLayout.class);
        noPrisonerView = view;
        // A debounced listener. onViewClicked takes no argument because this panel is its only
        // source.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        // Each remaining lookup fails with the field's name if the id is missing or the view has
        // another type.
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.llPrisonerList = Utils.findRequiredViewAsType(source, R.id.ll_prisoner_list, "field 'llPrisonerList'", LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llNoPrisoner = null;
        target.rlList = null;
        target.srlRefresh = null;
        target.llPrisonerList = null;
        target.ll = null;
        target.titleBar = null;
        target.tvStatus = null;

        // Removing the listener drops the anonymous listener's hold on the activity through the
        // final target.
        noPrisonerView.setOnClickListener(null);
        noPrisonerView = null;

        this.target = null;
    }
}
