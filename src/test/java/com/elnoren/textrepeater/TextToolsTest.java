/*
 * Robolectric tests of the text generators: repeated text, repeated letters, random text and blank
 * text. Each test types into a screen's inputs, taps its buttons and checks the output, the
 * byte-size label, the clipboard, the shared text or the toast. The refused cases are covered too:
 * empty text, an empty count, and counts over 9999 or past the int range. Random output is checked
 * against patterns or emoji sets for each kind, not against exact values.
 */
package com.elnoren.textrepeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import com.elnoren.textrepeater.activity.RepeatedLettersActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class TextToolsTest extends ScreenTest {

    @Test
    public void repeatedTextGeneratesCopiesSharesAndResets() {
        RepeatedTextActivity screen = open(RepeatedTextActivity.class);
        type(screen, R.id.repeatedText_text, "ab");
        type(screen, R.id.repeatedText_repeatLimit, "3");
        // The tap turns the checkbox on, so every repetition ends with a newline.
        tap(screen, R.id.newLineCheckBox);
        tap(screen, R.id.repeatedText_generateButton);
        // "ab" three times, each followed by a newline: 3 × (2 + 1) = 9 characters, all ASCII,
        // hence 9 bytes.
        assertEquals("ab\nab\nab\n", text(screen, R.id.repeatedText_generatedText));
        assertEquals("9 bytes", text(screen, R.id.repeatedText_textSize));

        tap(screen, R.id.repeatedText_copyImage);
        assertEquals("ab\nab\nab\n", clipboard(screen));
        tap(screen, R.id.repeatedText_shareImage);
        assertEquals("ab\nab\nab\n", shared(screen));

        // A refused count leaves nothing behind to copy or share.
        type(screen, R.id.repeatedText_repeatLimit, "");
        tap(screen, R.id.repeatedText_generateButton);
        // Generate clears the output before it checks the input, so a refused count shows 0 bytes.
        assertEquals("0 bytes", text(screen, R.id.repeatedText_textSize));
        tap(screen, R.id.repeatedText_copyImage);
        assertEquals("Generate Some Text", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.repeatedText_shareImage);
        assertEquals("Generate Some Text", ShadowToast.getTextOfLatestToast());

        tap(screen, R.id.repeatedText_resetButton);
        assertEquals("", text(screen, R.id.repeatedText_text));
        assertEquals("", text(screen, R.id.repeatedText_generatedText));
    }

    @Test
    public void repeatedTextRefusesMissingTextAndTooLargeCounts() {
        RepeatedTextActivity screen = open(RepeatedTextActivity.class);
        tap(screen, R.id.repeatedText_generateButton);
        assertEquals("Enter Some Text for Repetition", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.repeatedText_text, "   ");
        tap(screen, R.id.repeatedText_generateButton);
        // Whitespace-only text is refused and its field emptied.
        assertEquals("Enter Valid Text for Repetition", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.repeatedText_text));

        type(screen, R.id.repeatedText_text, "ab");
        tap(screen, R.id.repeatedText_generateButton);
        assertEquals("Enter Some Value for Repetition", ShadowToast.getTextOfLatestToast());

        // Past 9999, and past what an int holds, the count is refused and cleared.
        for (String count : new String[]{"10000", "99999999999"}) {
            type(screen, R.id.repeatedText_repeatLimit, count);
            tap(screen, R.id.repeatedText_generateButton);
            assertEquals("Repetition value too large", ShadowToast.getTextOfLatestToast());
            // The refused count is cleared from its field.
            assertEquals("", text(screen, R.id.repeatedText_repeatLimit));
        }
        tap(screen, R.id.repeatedText_copyImage);
        // Copy refuses because no attempt in this test was accepted.
        assertEquals("Generate Some Text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repeatedLettersRepeatsEachLetterInPlace() {
        RepeatedLettersActivity screen = open(RepeatedLettersActivity.class);
        tap(screen, R.id.repeatedText_generateButton);
        // Repeated Letters uses the same view ids as Repeated Text and makes the same first check.
        assertEquals("Enter Some Text for Repetition", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.repeatedText_text, "ab");
        type(screen, R.id.repeatedText_repeatLimit, "3");
        tap(screen, R.id.repeatedText_generateButton);
        // Each letter in place: a three times, then b three times, 6 ASCII bytes.
        assertEquals("aaabbb", text(screen, R.id.repeatedText_generatedText));
        assertEquals("6 bytes", text(screen, R.id.repeatedText_textSize));

        type(screen, R.id.repeatedText_text, "a b");
        type(screen, R.id.repeatedText_repeatLimit, "2");
        // The checkbox starts unchecked on this new screen, so this tap turns on a newline after
        // each run.
        tap(screen, R.id.newLineCheckBox);
        tap(screen, R.id.repeatedText_generateButton);
        // "a b" with 2: the space is repeated too, giving aa, two spaces and bb, each followed by
        // a newline.
        assertEquals("aa\n  \nbb\n", text(screen, R.id.repeatedText_generatedText));
        tap(screen, R.id.repeatedText_shareImage);
        assertEquals("aa\n  \nbb\n", shared(screen));
    }

    /** Picks the grid's option at position, the way a tap on its radio button does. */
    private static void pick(RandomTextActivity screen, int position) {
        GridView grid = screen.findViewById(R.id.gridLayout);
        // getView builds a fresh cell, and the click on its radio button selects the option at
        // that position.
        tap(grid.getAdapter().getView(position, null, grid).findViewById(R.id.radioButton));
    }

    @Test
    public void randomTextDrawsEachKindFromItsOwnSet() {
        RandomTextActivity screen = open(RandomTextActivity.class);
        pick(screen, 1);
        // The count typed here stays 5 for every generation in the loop below.
        type(screen, R.id.randomText_repeatLimit, "5");
        tap(screen, R.id.randomText_generateButton);
        String digits = text(screen, R.id.randomText_generatedText);
        // Option 1 gives 5 digits, hence 5 bytes.
        assertTrue(digits.matches("[0-9]{5}"));
        assertEquals("5 bytes", text(screen, R.id.randomText_textSize));
        tap(screen, R.id.randomText_copyImage);
        assertEquals(digits, clipboard(screen));

        // The index is the option position: options 0 and 4 are checked by pattern, 2 and 3 by
        // emoji set, and 1, checked above, is only run.
        String[] patterns = {"[A-Za-z0-9]{5}", null, null, null, "[\\x20-\\x7f]{5}"};
        String[][] emojiSets = {null, null, screen.randomEmojis, screen.emostring, null};
        for (int kind = 0; kind < patterns.length; kind++) {
            pick(screen, kind);
            tap(screen, R.id.randomText_generateButton);
            String out = text(screen, R.id.randomText_generatedText);
            if (patterns[kind] != null) {
                assertTrue(out, out.matches(patterns[kind]));
            } else if (emojiSets[kind] != null) {
                // Five emoji of two chars each, since each is a surrogate pair.
                assertEquals(10, out.length());
                for (int i = 0; i < out.length(); i += 2)
                    assertTrue(Arrays.asList(emojiSets[kind]).contains(out.substring(i, i + 2)));
            }
        }
    }

    @Test
    public void randomTextAsksForAnOptionAndForOutputFirst() {
        RandomTextActivity screen = open(RandomTextActivity.class);
        tap(screen, R.id.randomText_copyImage);
        assertEquals("Generate some text", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.randomText_shareImage);
        assertEquals("Generate some text", ShadowToast.getTextOfLatestToast());
        tap(screen, R.id.randomText_generateButton);
        // The count is checked before the option.
        assertEquals("Enter a value for repetition!", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.randomText_repeatLimit, "5");
        tap(screen, R.id.randomText_generateButton);
        assertEquals("Select a option!", ShadowToast.getTextOfLatestToast());
        for (String count : new String[]{"10000", "99999999999"}) {
            type(screen, R.id.randomText_repeatLimit, count);
            tap(screen, R.id.randomText_generateButton);
            // The too-large message comes while no option is picked, so the size check comes
            // before the option check.
            assertEquals("Repetition value too large", ShadowToast.getTextOfLatestToast());
            assertEquals("", text(screen, R.id.randomText_repeatLimit));
        }
    }

    @Test
    public void blankTextSharesAndCopiesNoBreakSpaces() {
        BlankTextActivity screen = open(BlankTextActivity.class);
        type(screen, R.id.blankText_repeatLimit, "3");
        tap(screen, R.id.blankText_newLineCheckBox);
        tap(screen, R.id.blankText_shareButton);
        // Three no-break spaces, each followed by a newline; copy gives the same text.
        assertEquals("\u00A0\n\u00A0\n\u00A0\n", shared(screen));
        tap(screen, R.id.blankText_copyButton);
        assertEquals("\u00A0\n\u00A0\n\u00A0\n", clipboard(screen));
    }

    @Test
    public void blankTextRefusesEmptyAndTooLargeCounts() {
        BlankTextActivity screen = open(BlankTextActivity.class);
        // Both buttons apply the same count checks and clear a too-large count.
        for (int button : new int[]{R.id.blankText_shareButton, R.id.blankText_copyButton}) {
            type(screen, R.id.blankText_repeatLimit, "");
            tap(screen, button);
            assertEquals("Please enter some value for Repetition", ShadowToast.getTextOfLatestToast());
            for (String count : new String[]{"10000", "99999999999"}) {
                type(screen, R.id.blankText_repeatLimit, count);
                tap(screen, button);
                assertEquals("Please enter valid value for Repetition", ShadowToast.getTextOfLatestToast());
                assertEquals("", text(screen, R.id.blankText_repeatLimit));
            }
        }
        // No refused tap started a share.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
