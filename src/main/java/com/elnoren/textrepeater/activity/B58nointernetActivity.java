/*
 * Shows a fixed web page in a WebView when the device has an active network, and otherwise shows a
 * no-connection layout with a retry control. onCreate checks connectivity once through isConnected
 * and picks which of the two views is visible. callWebsite then sets up the WebView, starts the
 * load and installs a client that decides how followed links are handled. The retry click swaps
 * the views and calls callWebsite again without checking connectivity first, so a failed load is
 * only logged by the client.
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

public class B58nointernetActivity extends AppCompatActivity {
    
    WebView wv_web;
    RelativeLayout rl_internet;
    LinearLayout ll_retry;

    /**
     * Each call reapplies every setting, starts a new load and replaces the WebViewClient, so
     * calling it again from the retry button gives the same starting state.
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
        wv_web.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // The load begins before the client below is installed.
        wv_web.loadUrl("https://site.example");
        wv_web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(final WebView view, int errorCode, final String description, final String failingUrl) {
                // Load errors are only logged and the WebView stays visible; the no-connection
                // layout is not shown again from here.
                Log.e("error", description);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The match is a plain substring test anywhere in the URL, so a query such as
                // "?file=a.pdf" also counts as a PDF link.
                if (url.contains(".pdf")) { //first check if it is a pdf document
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), "application/pdf");
                    // If no installed app handles PDFs, the exception is swallowed and nothing
                    // happens on the tap.
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {

                    }
                } else {
                    // Every other link loads inside this same WebView instead of an outside
                    // browser.
                    wv_web.loadUrl(url);
                }
                // Returning true in both branches tells the WebView this method has already
                // handled the navigation.
                return true;
            }
        });
    }

    /**
     * Returns true only if an active network exists and reports itself both available and
     * connected. A null active network, or any exception while querying, yields false.
     */
    public boolean isConnected() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        wv_web = findViewById(R.id.wv_web);            // for display web page
        rl_internet = findViewById(R.id.rl_internet);  // if no internet connection then display this layout
        ll_retry = findViewById(R.id.ll_retry);        // retry to connect network

        if (isConnected()) {                           // check internet connected or not
            wv_web.setVisibility(View.VISIBLE);
            rl_internet.setVisibility(View.GONE);
            callWebsite();
        } else {
            rl_internet.setVisibility(View.VISIBLE);
            wv_web.setVisibility(View.GONE);
        }

        // The retry handler does not call isConnected, so it always shows the WebView and reloads
        // even if the device is still offline.
        ll_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wv_web.setVisibility(View.VISIBLE);
                rl_internet.setVisibility(View.GONE);
                callWebsite();
            }
        });
    }
}
