/*
 * Opens a page in an in-app WebView under a title bar. A MeterialUtility extra, when present,
 * supplies both the url and the title; otherwise the plain url and name extras are used.
 * JavaScript and DOM storage are on, and Back steps through the page history before it closes the
 * screen.
 */
package com.RenvoZo.play_video;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.RenvoZo.R;
import com.RenvoZo.utility.MeterialUtility;
import com.torridor.newcode.activities.BaseActivity;

/**
 * Shows a web page inside the app: the media url of the material in "meterial_utility", or the
 * "url" extra under the title "name" (a course link, a notification, the training calendar).
 */
public class Link_Activity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);
        TextView title = findViewById(R.id.tv_link_title);
        webView = findViewById(R.id.wv_link);
        BaseActivity.closeOnBack(this, R.id.iv_link_back);
        String url = getIntent().getStringExtra("url");
        String name = getIntent().getStringExtra("name");
        MeterialUtility material = (MeterialUtility) getIntent().getSerializableExtra("meterial_utility");
        // The material wins over the plain extras. With neither url present, the view stays blank.
        if (material != null) {
            url = material.getMaterial_media_file_url();
            name = material.getTitle();
        }
        title.setText(name);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of being handed to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
