/*
 * Shared helpers for Robolectric screen tests. They open a fully started activity, send clicks and
 * text to views by id, and drain the main looper so that posted work such as toasts has run. They
 * also read back view text, the clipboard, the last share and RecyclerView rows. Every helper is
 * static and keeps no state of its own.
 */
package com.elnoren.textrepeater;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Drives the app's screens the way a user does: opening, typing, tapping, reading. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    static <T extends Activity> T open(Class<T> screen) {
        // setup drives the activity through create, start and resume, so its views and listeners
        // exist on return.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        view.performClick();
        // Drains the work the click posted, so its effects can be seen by the next assertion.
        idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // setText fires text watchers at once; idle also runs whatever they post.
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String clipboard(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The text of the share the screen started last, unwrapped from its chooser if it has one. */
    static String shared(Activity activity) {
        // Each call consumes one started intent, so two shares need two calls.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (Intent.ACTION_CHOOSER.equals(started.getAction()))
            started = started.getParcelableExtra(Intent.EXTRA_INTENT);
        return started.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Row i of a list, made and bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    static View row(Activity activity, int listId, int i) {
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The adapter makes and binds the holder directly, without layout, so any position can be
        // read whether or not it would fit on screen; every call gives a new holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    static int rowCount(Activity activity, int listId) {
        // Counts the adapter's items, not the views on screen.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    static String rowText(Activity activity, int listId, int i, int viewId) {
        return ((TextView) row(activity, listId, i).findViewById(viewId)).getText().toString();
    }
}
