/*
 * Butter Knife binding for SetPassWordActivity. The constructor finds each annotated view in
 * source, stores it in the activity's fields, and routes taps on both buttons to onViewClicked;
 * unbind undoes all of this. Required-view lookups fail inside the constructor when an id is
 * missing or has the wrong type, so no field is left null. The two button views are also kept here
 * so that unbind can still detach their listeners after the activity fields are cleared.
 */
package com.telralia.remote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telralia.remote.R;
import com.telralia.remote.wedget.ItemTextEditext;
import com.telralia.remote.wedget.RoundCornerButton;
import com.telralia.remote.wedget.TitleBar;

public class SetPassWordActivity_ViewBinding<T extends SetPassWordActivity> implements Unbinder {
    /**
     * Set from the constructor and cleared in unbind; null means the bindings have already been
     * released.
     */
    public T target;

    /**
     * These are kept apart from target.rcbVal and target.rcbLogin because unbind nulls those
     * fields before it removes the listeners.
     */
    public View viewRcbVal;
    public View viewRcbLogin;

    @UiThread
    public SetPassWordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.itePwd = Utils.findRequiredViewAsType(source, R.id.ite_pwd, "field 'itePwd'", ItemTextEditext.class);
        target.iteNewPwd = Utils.findRequiredViewAsType(source, R.id.ite_new_pwd, "field 'iteNewPwd'", ItemTextEditext.class);
        target.iteOldPwd = Utils.findRequiredViewAsType(source, R.id.ite_old_pwd, "field 'iteOldPwd'", ItemTextEditext.class);
        target.itePhone = Utils.findRequiredViewAsType(source, R.id.ite_phone, "field 'itePhone'", ItemTextEditext.class);
        target.iteCode = Utils.findRequiredViewAsType(source, R.id.ite_code, "field 'iteCode'", ItemTextEditext.class);
        // One lookup serves both the field and the click binding, so the error message names both.
        view = Utils.findRequiredView(source, R.id.rcb_val, "field 'rcbVal' and method 'onViewClicked'");
        target.rcbVal = Utils.castView(view, R.id.rcb_val, "field 'rcbVal'", RoundCornerButton.class);
        viewRcbVal = view;
        // The debouncing listener drops taps that arrive too quickly after the previous one, so a
        // fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rcb_login, "field 'rcbLogin' and method 'onViewClicked'");
        target.rcbLogin = Utils.castView(view, R.id.rcb_login, "field 'rcbLogin'", RoundCornerButton.class);
        viewRcbLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itePwd = null;
        target.iteNewPwd = null;
        target.iteOldPwd = null;
        target.itePhone = null;
        target.iteCode = null;
        target.rcbVal = null;
        target.rlCode = null;
        target.rcbLogin = null;
        target.titleBar = null;

        // The listeners are removed through the saved views because the matching activity fields
        // were already nulled above.
        viewRcbVal.setOnClickListener(null);
        viewRcbVal = null;
        viewRcbLogin.setOnClickListener(null);
        viewRcbLogin = null;

        this.target = null;
    }
}
