/*
 * Displays a web page inside the app. initView puts the intent's "title" extra in the title bar
 * and loads its "url" extra in the WebView. The back arrow only finishes the activity.
 */
package com.vr9.cv62.tvl.push.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

/**
 * Shows the page of a notification's url under its title.
 */
public class BrowserUrlActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.web_view)
    public WebView web_view;

    @Override
    public int getLayout() {
        return R.layout.activity_browser_url;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText(getIntent().getStringExtra("title"));
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to an outside browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
