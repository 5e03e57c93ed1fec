/*
 * Robolectric tests of the launcher screen. Each card must start the activity it is paired with,
 * and that activity must then open on its own. The overlay-permission button must start the system
 * settings request for this package and toast the outcome, and the Up arrow must finish a screen
 * as canceled. The tests use the open, tap and idle helpers of ScreenTest.
 */
package com.elnoren.textrepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.MenuItem;

import com.elnoren.textrepeater.activity.B58nointernetActivity;
import com.elnoren.textrepeater.activity.CrazyTextActivity;
import com.elnoren.textrepeater.activity.EmojiTranslatorActivity;
import com.elnoren.textrepeater.activity.FBInstaActivity;
import com.elnoren.textrepeater.activity.MainActivity;
import com.elnoren.textrepeater.activity.RepeatedLettersActivity;
import com.elnoren.textrepeater.activity.samwebViewbActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends ScreenTest {

    @Test
    public void eachCardOpensItsScreen() {
        MainActivity home = open(MainActivity.class);
        // cards[i] must open screens[i]: the two arrays are kept in the same order, eleven entries
        // each.
        int[] cards = {R.id.repeatedTextLayout, R.id.randomText_layout, R.id.ASCIILayout, R.id.ASCIIBLayout,
                R.id.blankTextLayout, R.id.crazyTextLayout, R.id.EmojiTranslatorLayout, R.id.fbinstaLayout,
                R.id.repeatedLettersLayout, R.id.webView_layout, R.id.webViewb_layout};
        Class<?>[] screens = {RepeatedTextActivity.class, RandomTextActivity.class, ASCIIEmoticonsActivity.class,
                ASCIIBEmoticonsActivity.class, BlankTextActivity.class, CrazyTextActivity.class,
                EmojiTranslatorActivity.class, FBInstaActivity.class, RepeatedLettersActivity.class,
                B58nointernetActivity.class, samwebViewbActivity.class};
        for (int i = 0; i < cards.length; i++) {
            tap(home, cards[i]);
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // start that its own tap caused.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Every screen a card opens is declared and builds from its resources.
            open(screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void overlayButtonAsksForThePermissionAndToastsTheResult() {
        MainActivity home = open(MainActivity.class);
        tap(home, R.id.getPermission_button);
        // The request is started for a result, so it is read with getNextStartedActivityForResult;
        // its data names this app's package.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());
        assertEquals("package:com.elnoren.textrepeater", request.getDataString());

        // receiveResult hands the answer to the home screen's result callback; idle then runs the
        // posted work, so the toast exists before it is read.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, null);
        idle();
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());

        // The settings screen answers canceled either way; what counts is whether it was allowed.
        tap(home, R.id.getPermission_button);
        request = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(request, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        tap(home, R.id.getPermission_button);
        request = shadowOf(home).getNextStartedActivityForResult().intent;
        // The overlay flag is set before the result arrives, which turns the same canceled answer
        // into "Permission Granted".
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(home).receiveResult(request, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upArrowClosesTheScreenAsCanceled() {
        RepeatedTextActivity screen = open(RepeatedTextActivity.class);
        // A menu item with the Up id, passed straight to onOptionsItemSelected rather than tapped
        // in an action bar.
        MenuItem up = new RoboMenuItem(android.R.id.home);
        assertTrue(screen.onOptionsItemSelected(up));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
