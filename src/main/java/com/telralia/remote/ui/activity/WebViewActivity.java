/*
 * initData reads both extras from the launching Intent: title goes to the TitleBar, and url goes
 * to the WebView.
 */
package com.telralia.remote.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telralia.remote.R;
import com.telralia.remote.base.BaseActivity;
import com.telralia.remote.wedget.TitleBar;

/**
 * Shows the web page given by the extras "title" and "url".
 */
public class WebViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        ((TitleBar) findViewById(R.id.title_bar)).setContentText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
