/*
 * Robolectric tests of the list screens whose rows show emoticons or text styles. They cover
 * search filtering, the text each style gives, which row's icon marks the stored default, and what
 * tapping add-to-default writes to SharedPref. Rows are found by title, read in order from freshly
 * bound rows, and bound again after each tap, so an icon shows the stored preferences at that
 * moment.
 */
package com.elnoren.textrepeater;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnoren.textrepeater.activity.CrazyTextActivity;
import com.elnoren.textrepeater.activity.EmojiTranslatorActivity;
import com.elnoren.textrepeater.activity.FBInstaActivity;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class StyleListsTest extends ScreenTest {

    /** SharedPref keeps its preferences in a static field; each test starts as a fresh install. */
    @Before
    public void freshPreferences() throws Exception {
        Field prefs = SharedPref.class.getDeclaredField("mSharedPref");
        prefs.setAccessible(true);
        // The null receiver targets the static field.
        prefs.set(null, null);
    }

    private static List<String> titles(Activity screen, int listId) {
        List<String> texts = new ArrayList<>();
        // rowCount is read again on each pass, and each title comes from a newly bound row.
        for (int i = 0; i < rowCount(screen, listId); i++)
            texts.add(rowText(screen, listId, i, R.id.ascii_title));
        return texts;
    }

    /** The bound row that carries this title. */
    private static View row(Activity screen, int listId, String title) {
        // Titles are in adapter order, so a title's index is its row position.
        return row(screen, listId, titles(screen, listId).indexOf(title));
    }

    private static String data(Activity screen, int listId, String title) {
        return ((TextView) row(screen, listId, title).findViewById(R.id.ascii_emoticons)).getText().toString();
    }

    private static int icon(Activity screen, int listId, String title) {
        ImageView icon = row(screen, listId, title).findViewById(R.id.ascii_addToDefault);
        // getCreatedFromResId gives the drawable resource the icon was set from: icon_fac_full
        // marks the default row here, icon_fav the others.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static void addToDefault(Activity screen, int listId, String title) {
        // tap idles the looper after the click, so the preferences are written before the next
        // read.
        tap(row(screen, listId, title).findViewById(R.id.ascii_addToDefault));
    }

    @Test
    public void emoticonListsShowFilterAndShareTheirRows() {
        ASCIIEmoticonsActivity screen = open(ASCIIEmoticonsActivity.class);
        // With an empty search all 51 rows are listed.
        assertEquals(51, rowCount(screen, R.id.ascii_recycler));
        type(screen, R.id.ascii_searchET, "sad");
        // Both "sad" and "s" leave 12 rows, and an empty search brings back all 51.
        assertEquals(12, rowCount(screen, R.id.ascii_recycler));
        assertEquals("Q_Q", rowText(screen, R.id.ascii_recycler, 0, R.id.ascii_emoticons));
        View sad = row(screen, R.id.ascii_recycler, 0);
        tap(sad.findViewById(R.id.ascii_copy));
        assertEquals("Q_Q", clipboard(screen));
        tap(sad.findViewById(R.id.ascii_share));
        // shared unwraps the chooser to reach the text.
        assertEquals("Q_Q", shared(screen));
        type(screen, R.id.ascii_searchET, "s");
        assertEquals(12, rowCount(screen, R.id.ascii_recycler));
        type(screen, R.id.ascii_searchET, "");
        assertEquals(51, rowCount(screen, R.id.ascii_recycler));

        ASCIIBEmoticonsActivity second = open(ASCIIBEmoticonsActivity.class);
        assertEquals(21, rowCount(second, R.id.ascii_recycler));
        type(second, R.id.ascii_searchET, "21");
        assertEquals(1, rowCount(second, R.id.ascii_recycler));
        tap(row(second, R.id.ascii_recycler, 0).findViewById(R.id.ascii_copy));
        // Searching "21" leaves one row, whose copied text equals element 19 of the screen's
        // emoticons array.
        assertEquals(second.emoticons[19], clipboard(second));
    }

    @Test
    public void crazyTextRestylesEveryRowAndStoresABracketDefault() {
        CrazyTextActivity screen = open(CrazyTextActivity.class);
        int list = R.id.crazyText_recycler;
        // Before any typing the Reverse Text row shows "ih", taken from the text the screen starts
        // with.
        assertEquals("ih", data(screen, list, "Reverse Text"));
        type(screen, R.id.crazyText_textET, "ab");
        assertEquals("ba", data(screen, list, "Reverse Text"));
        assertEquals("(a)(b)", data(screen, list, "Parenthesis"));
        assertEquals("\u2605a\u2605b\u2605", data(screen, list, "Star"));
        assertEquals(" a b", data(screen, list, "Full Width"));
        assertEquals("Ab", data(screen, list, "Upper-Lower Char"));
        // Equal first and last indexes mean the title appears in exactly one row.
        assertEquals(titles(screen, list).indexOf("Upper-Lower Char"),
                titles(screen, list).lastIndexOf("Upper-Lower Char"));

        addToDefault(screen, list, "Parenthesis");
        // Choosing Parenthesis stores the kind "bracket" with the pair "(" and ")".
        assertEquals("bracket", SharedPref.read(SharedPref.change, ""));
        assertEquals("(", SharedPref.read(SharedPref.start_brack, ""));
        assertEquals(")", SharedPref.read(SharedPref.end_brack, ""));
        // Only the chosen row gets the full icon; Curly Bracket, a row of the same kind, keeps the
        // outline icon.
        assertEquals(R.drawable.icon_fac_full, icon(screen, list, "Parenthesis"));
        assertEquals(R.drawable.icon_fav, icon(screen, list, "Curly Bracket"));

        addToDefault(screen, list, "Love");
        // Choosing Love switches the stored kind to "star", and the full icon moves off Star.
        assertEquals("star", SharedPref.read(SharedPref.change, ""));
        assertEquals(R.drawable.icon_fac_full, icon(screen, list, "Love"));
        assertEquals(R.drawable.icon_fav, icon(screen, list, "Star"));
        // Rows with nothing to store have no add-to-default button.
        assertEquals(View.GONE, row(screen, list, 0).findViewById(R.id.ascii_addToDefault).getVisibility());
    }

    @Test
    public void fbInstaStylesTheTextAndMovesTheDefault() {
        FBInstaActivity screen = open(FBInstaActivity.class);
        int list = R.id.crazyText_recycler;
        type(screen, R.id.crazyText_textET, "Ab1");
        // A is index 26 of the plain set, b index 1 and 1 index 53; the same indexes in the Bubble
        // set give Ⓐ, ⓑ and ①, and in the Full Width set Ａ, ｂ and １.
        assertEquals("\u24B6\u24D1\u2460", data(screen, list, "Bubble"));
        assertEquals("\uFF21\uFF42\uFF11", data(screen, list, "Full Width"));
        // Bubble carries the full icon before anything is chosen.
        assertEquals(R.drawable.icon_fac_full, icon(screen, list, "Bubble"));

        addToDefault(screen, list, "Full Width");
        assertEquals(R.drawable.icon_fac_full, icon(screen, list, "Full Width"));
        assertEquals(R.drawable.icon_fav, icon(screen, list, "Bubble"));
        // The stored default is the Full Width styled set, which begins with ａｂ, and the plain
        // alphabet is stored as its mapping set.
        assertEquals(0, SharedPref.read(SharedPref.Default_style, "").indexOf("\uFF41\uFF42"));
        assertEquals("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789",
                SharedPref.read(SharedPref.Default_normal, ""));
    }

    @Test
    public void emojiTranslatorListsTheEmotesOfAWord() {
        EmojiTranslatorActivity screen = open(EmojiTranslatorActivity.class);
        // 18 rows are listed before a word is typed.
        assertEquals(18, rowCount(screen, R.id.translate_recycler));
        type(screen, R.id.translate_textET, "Pizza");
        assertEquals(1, rowCount(screen, R.id.translate_recycler));
        // The pizza emoji, one surrogate pair, is the only row for "Pizza".
        assertEquals("\uD83C\uDF55", rowText(screen, R.id.translate_recycler, 0, R.id.ascii_emoticons));
        tap(row(screen, R.id.translate_recycler, 0).findViewById(R.id.ascii_copy));
        assertEquals("\uD83C\uDF55", clipboard(screen));
        type(screen, R.id.translate_textET, "weary");
        // "weary" puts the weary-face emoji in the first row.
        assertEquals("\uD83D\uDE29", rowText(screen, R.id.translate_recycler, 0, R.id.ascii_emoticons));
    }
}
