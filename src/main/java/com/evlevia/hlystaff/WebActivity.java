package com.evlevia.hlystaff;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evlevia.hlystaff.util.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

/**
 * Shows a web page: the "url" extra (the order's pictures), or else the server page named by the
 * menu code "txt_item_code" (the feedback page). A pull-down reloads it.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String url = getIntent().getStringExtra("url");
        if (url == null) {
            url = SPUtil.getServer(this) + "/" + getIntent().getCharSequenceExtra("txt_item_code");
        }
        WebView webView = ((PullToRefreshWebView) findViewById(R.id.pull_refresh_webview)).getRefreshableView();
        webView.getSettings().setJavaScriptEnabled(true);
        // links open here, not in another browser
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
