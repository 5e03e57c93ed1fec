/*
 * Shows a web page in a WebView when the device has a network connection, and an offline panel
 * otherwise. onCreate checks isConnected once, toggles visibility between wv_web and rl_internet,
 * and calls callWebsite only when connected. The retry control shows the WebView and calls
 * callWebsite again without rechecking the connection. The WebViewClient installed by callWebsite
 * keeps link clicks inside the WebView, except links containing ".pdf", which go to an external
 * viewer.
 */
package com.elnoren.textrepeater.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elnoren.textrepeater.R;

public class samwebViewbActivity extends AppCompatActivity {

    WebView wv_web;
    RelativeLayout rl_internet;
    LinearLayout ll_retry;


    /**
     * Applies the WebView settings, loads the fixed start page, then installs the client that
     * handles later navigation and errors. It runs on every retry, so the settings and client are
     * reapplied each time.
     */
    void callWebsite() {
        wv_web.getSettings().setLoadsImagesAutomatically(true);
        wv_web.getSettings().setJavaScriptEnabled(true);
        wv_web.getSettings().setPluginState(WebSettings.PluginState.OFF);
        wv_web.getSettings().setLoadWithOverviewMode(true);
        wv_web.getSettings().setUseWideViewPort(true);
        wv_web.getSettings().setUserAgentString("Android Mozilla/5.0 AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
        wv_web.getSettings().setAllowFileAccess(true);
        wv_web.getSettings().setAllowContentAccess(true);

        wv_web.getSettings().supportZoom();
        wv_web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv_web.loadUrl("https://portal.example");
        wv_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                // The test looks for ".pdf" anywhere in the URL, including a query string. If no
                // app can handle the PDF intent, the exception is caught and the current page
                // stays as it is.
                if (url.contains(".pdf")) {
                    // Enable viewing of pdf
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setDataAndType(Uri.parse(url), "application/pdf");
                    try {
                        view.getContext().startActivity(i);
                    } catch (ActivityNotFoundException e) {

                    }
                } else {
                    wv_web.loadUrl(url);
                }
                // Returning true tells the WebView the URL was handled here. Non-PDF URLs are
                // therefore loaded explicitly through wv_web.loadUrl above.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are only logged. The offline panel is not shown again.
                Log.e("error", description);
            }
        });

    }

    /**
     * Returns true only when an active network exists, is available and is connected. It returns
     * false when there is no active network (null) or when the lookup throws.
     */
    public boolean isConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();

            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        wv_web = findViewById(R.id.wv_web);
        rl_internet = findViewById(R.id.rl_internet);
        ll_retry = findViewById(R.id.ll_retry);

        if (isConnected()) {
            wv_web.setVisibility(View.VISIBLE);
            rl_internet.setVisibility(View.GONE);
            callWebsite();
        } else {
            rl_internet.setVisibility(View.VISIBLE);
            wv_web.setVisibility(View.GONE);
        }

        // Retry does not call isConnected. It always shows the WebView and reloads, so with no
        // network the WebView itself reports the failure.
        ll_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                wv_web.setVisibility(View.VISIBLE);
                rl_internet.setVisibility(View.GONE);
                callWebsite();

            }
        });

    }
}
