/*
 * Shows a static about page: a title, the app version from AppUtils, and two links that open
 * WebViewActivity with a title and a page under the API host. ButterKnife binds views and click
 * handlers in onCreate, and initData fills in the texts.
 */
package com.telralia.remote.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseActivity;

import unnamed.ApiManager;
import unnamed.AppUtils;

public class AboutUsActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;
    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;

    @Override
    public void initData() {
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("关于我们");
        // Puts a v before the version name, so 1.2.0 becomes v1.2.0.
        tvVersion.setText("v" + AppUtils.getVersionName(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the views up in the activity's content, so the layout from getLayoutId
        // must already be set, and it fills the fields that initData reads.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    /**
     * Back closes the screen, and the other two ids each open one web page.
     */
    @OnClick({R.id.iv_back, R.id.tv_agreement, R.id.tv_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_agreement:
                // The page name is appended with no separator, so host() has to end with one;
                // WebViewActivity reads the title and url extras.
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", ApiManager.host() + "registerSure.html"));
                break;
            case R.id.tv_privacy:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("title", "隐私政策")
                        .putExtra("url", ApiManager.host() + "agree.html"));
                break;
        }
    }
}
