/*
 * Screen that binds a TitleBar and shows the mywebview layout; initView and initData do nothing.
 */
package com.telralia.remote.ui.activity;

import butterknife.BindView;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.wedget.TitleBar;

public class MyWebview extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @Override
    public int getLayoutId() {

        return R.layout.mywebview;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
