/*
 * Shows one web page. The title comes from "title_key", the back button finishes the screen, and a
 * WebView with JavaScript enabled loads the "url_key" address.
 */
package com.garlelio.chat.ui;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garlelio.chat.R;
import com.garlelio.commonlib.framework.BaseActivity;

/**
 * A web page in the app: "url_key" is the address, "title_key" the title.
 */
public class CommonWebViewActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_common_webview;
    }

    @Override
    public void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title_key"));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url_key");
        // With a missing or empty url, the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
