/*
 * Detail page for an ad link. It loads the "picUrl" extra into a WebView with JavaScript enabled.
 * It keeps the WebView in a field so that onDestroy can destroy it.
 */
package com.obtanex.zyad.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obtanex.zyad.R;
import com.obtanex.zyad.base.BaseActivity;

/**
 * 网页 (广告链接): 加载 "picUrl"
 **/

public class WebviewActivity extends BaseActivity {

    private WebView webView;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("详情");
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // 链接在本页面内打开
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("picUrl");
        // With no "picUrl" extra, or an empty one, nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The null check covers the case where initData never set the field.
            webView.destroy();
        }
        super.onDestroy();
    }
}
