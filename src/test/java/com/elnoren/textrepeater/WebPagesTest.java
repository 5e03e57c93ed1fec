/*
 * Robolectric tests for two web-page screens and for an app update check. The page tests open a
 * screen online, check the page shows and loads its URL and that link taps are handled by the
 * screen, then repeat with no active network and tap retry. The update tests replace https
 * handling for the whole JVM with a handler that returns a string this test sets. They assert that
 * a dialog appears only when that string offers an update.
 */
package com.elnoren.textrepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnoren.textrepeater.activity.B58nointernetActivity;
import com.elnoren.textrepeater.activity.samwebViewbActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class WebPagesTest extends ScreenTest {

    /** What the stand-in network answers to an https request; null fails the request. */
    private static volatile String answer;
    private static boolean handlerSet;

    /** Stands in for the network inside this JVM: https requests get the answer this test gives. */
    private static void answerWith(String json) {
        answer = json;
        // The JVM accepts a stream handler factory only once and throws an Error on a second call,
        // so later calls only swap the answer.
        if (handlerSet)
            return;
        handlerSet = true;
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new URLConnection(url) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public InputStream getInputStream() throws IOException {
                        // A null answer makes the read fail as if the device were offline.
                        if (answer == null)
                            throw new IOException("offline");
                        return new ByteArrayInputStream(answer.getBytes());
                    }
                };
            }
        });
    }

    @After
    public void offline() {
        // After each test, any https request fails until a test sets an answer again.
        answer = null;
    }

    /**
     * Runs the same online, link, offline and retry checks for any screen that has wv_web,
     * rl_internet and ll_retry views.
     */
    private static void checkPage(Class<? extends Activity> screenClass, String url) {
        Activity online = open(screenClass);
        WebView page = online.findViewById(R.id.wv_web);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, online.findViewById(R.id.rl_internet).getVisibility());
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // The page's own links are loaded once, by the screen; a PDF goes to a viewer alone.
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(page, url + "/next"));
        assertEquals(url + "/next", shadowOf(page).getLastLoadedUrl());
        // The PDF link is also claimed by the client, yet the last loaded URL stays at url +
        // "/next".
        assertTrue(client.shouldOverrideUrlLoading(page, url + "/a.pdf"));
        assertEquals(url + "/next", shadowOf(page).getLastLoadedUrl());

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the next opened screen start in its offline state.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity offline = open(screenClass);
        page = offline.findViewById(R.id.wv_web);
        assertEquals(View.GONE, page.getVisibility());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.rl_internet).getVisibility());
        assertNull(shadowOf(page).getLastLoadedUrl());
        // The network is still null here, yet the retry tap is expected to show the page and load
        // the URL.
        tap(offline, R.id.ll_retry);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.rl_internet).getVisibility());
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void sitePageLoadsOnlineAndOnRetry() {
        checkPage(B58nointernetActivity.class, "https://site.example");
    }

    @Test
    public void portalPageLoadsOnlineAndOnRetry() {
        checkPage(samwebViewbActivity.class, "https://portal.example");
    }

    /** Opens a screen that checks for updates, its check run at once, and returns the dialog it left. */
    private static Dialog updateDialogOf(String json) {
        answerWith(json);
        // Clears recorded dialogs so getLatestDialog returns null unless this screen shows one.
        ShadowDialog.reset();
        // Runs AsyncTask background work inline on the calling thread, so the check finishes
        // without a worker thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        open(BlankTextActivity.class);
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateCheckShowsTheLinkPageOnlyWhenAnUpdateIsOffered() {
        Dialog dialog = updateDialogOf("{\"update\":\"1\"}");
        // The update dialog's view is a WebView that loads the link page.
        WebView link = (WebView) shadowOf((AlertDialog) dialog).getView();
        assertEquals("https://app-updates.example/text-repeater-link.html", shadowOf(link).getLastLoadedUrl());

        // An answer of "0", text that is not JSON, and a failed request each leave no dialog.
        assertNull(updateDialogOf("{\"update\":\"0\"}"));
        assertNull(updateDialogOf("not json"));
        assertNull(updateDialogOf(null));
    }
}
