/*
 * Turns whatever the user types into a list of decorated variants of that text and shows them in a
 * RecyclerView. Each edit clears the shared list, stores the new text in input_text, and runs a
 * fixed series of add methods. Each of these builds one transformed string from input_text and
 * appends a ForDefaultStyle entry, so the list order follows the call order. A new layout manager
 * and ForDefaultStyleAdapter are then attached, and the field is given sample text after the
 * listener is set so the list is filled on first display.
 */
package com.elnoren.textrepeater.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import com.elnoren.textrepeater.ForDefaultStyleAdapter;
import com.elnoren.textrepeater.POJO.ForDefaultStyle;
import com.elnoren.textrepeater.R;

import java.util.ArrayList;

public class CrazyTextActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    EditText text_ET;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Set by the text listener before any add method runs; every add method reads it, so none of
     * them may be called before the first text change.
     */
    String input_text;

    /**
     * Reused across edits: cleared and refilled on each change rather than replaced.
     */
    ArrayList<ForDefaultStyle> list = new ArrayList<ForDefaultStyle>();

    private void addFlipText() {
        String text = flipText(input_text);
        ForDefaultStyle listItem = new ForDefaultStyle("Flip Text", text, "no", "no", "no", "no", "no", "no", "no");
        list.add(listItem);
    }

    /**
     * Maps each character by its position in seta to the character at the same position in setb.
     * Characters not in seta, such as spaces or punctuation, are copied unchanged, so "hi!" keeps
     * its "!" as is.
     */
    private String flipText(String inputText) {
        String seta = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String setb = "0\u0196\u1105\u0190\u3123\u03db9\u312586\u0250q\u0254p\u01dd\u025f\u0183\u0265\u1d09\u027e\u029el\u026fuodb\u0279s\u0287n\u028c\u028dx\u028ez\u2200q\u0186p\u018e\u2132\u05e4HI\u017f\u029e\u02e5WNO\u0500Q\u0279S\u2534\u2229\u039bMX\u2144Z";
        String output = "";

        for (int a = 0; a < inputText.length(); a++) {
            int index = seta.indexOf(inputText.charAt(a));
            if(index == -1)
                output += inputText.charAt(a);
            else
                output += setb.charAt(index);
        }
        return output;
    }

    private void addReverseWord() {
        // Splitting on single spaces keeps empty pieces for repeated spaces, so the spacing
        // survives. Each piece gets a trailing space, so "ab cd" becomes "ba dc " with one extra
        // space at the end.
        String[] array = input_text.split(" ");
        StringBuilder final_text = new StringBuilder();

        for (int j = 0; j < array.length; j++) {
            StringBuffer sb = new StringBuffer(array[j]);
            String reverse = sb.reverse().toString();
            final_text.append(reverse).append(" ");
        }
        ForDefaultStyle listItem = new ForDefaultStyle("Reverse Word", final_text.toString(), "no", "no", "no", "no", "no", "no", "no");
        list.add(listItem);
    }

    private void addReverseText() {
        StringBuffer stringBuffer = new StringBuffer(input_text);
        String reverse = stringBuffer.reverse().toString();
        ForDefaultStyle listItem = new ForDefaultStyle("Reverse Text", reverse, "no", "no", "no", "no", "no", "no", "no");
        list.add(listItem);
    }

    /**
     * Spaces are dropped and each remaining character is preceded by the star. A closing star is
     * added only when the last character is not a space, so "ab c" with "*" gives "*a*b*c*", while
     * "ab " gives "*a*b".
     */
    private void addStar(String star, String structure_name) {
        StringBuilder finalResult = new StringBuilder();
        for (int a = 0; a < input_text.length(); a++) {
            if(input_text.charAt(a) != ' ') {
                finalResult.append(star).append(input_text.charAt(a));
                if (a == input_text.length() - 1)
                    finalResult.append(star);
            }
        }
        // The star string itself is passed along with the result.
        ForDefaultStyle listItem = new ForDefaultStyle(structure_name, finalResult.toString(), "no", "no", "s", "no", star, "no", "no");
        list.add(listItem);
    }

    /**
     * Wraps each non-space character on its own and keeps spaces as they are, so "a b" with "("
     * and ")" gives "(a) (b)". The bracket strings are passed into the entry as well.
     */
    private void addBracket(String openBracket, String closeBracket, String structure_name) {
        StringBuilder finalResult = new StringBuilder();

        for (int a = 0; a < input_text.length(); a++) {
            if(input_text.charAt(a) == ' ') {
                finalResult.append(" ");
            } else {
                finalResult.append(openBracket);
                finalResult.append(input_text.charAt(a));
                finalResult.append(closeBracket);
            }
        }
        ForDefaultStyle listItem = new ForDefaultStyle(structure_name, finalResult.toString(), "no", "no", "no", "s", "no", openBracket, closeBracket);
        list.add(listItem);
    }

    /**
     * Flips first and then reverses the whole flipped string, so the order of the two steps
     * decides the result.
     */
    private void addFlipReverseText() {
        String result = flipText(input_text);
        String finalResult = new StringBuilder(result).reverse().toString();

        ForDefaultStyle listItem = new ForDefaultStyle("Reverse Flip Text", finalResult, "no", "no", "no", "no", "no", "no", "no");
        list.add(listItem);
    }

    private void addAllCapsText() {
        ForDefaultStyle listItem = new ForDefaultStyle("Upper Character", input_text.toUpperCase(), "no", "no", "no", "no", "no", "no", "no");
        list.add(listItem);
    }

    private void addAllSmallText() {
        ForDefaultStyle listItem = new ForDefaultStyle("Small text", input_text.toLowerCase(), "no", "no", "no", "no", "no", "no", "no");
        list.add(listItem);
    }

    /**
     * Case depends on the index in the whole input, spaces included, not on the position within a
     * word. For example "ab cd" gives "Ab cD" because "c" sits at odd index 3 and "d" at even
     * index 4.
     */
    private void addUpperLowerChar() {
        StringBuilder finalResult = new StringBuilder();

        for (int a = 0; a < input_text.length(); a++) {
            if(input_text.charAt(a) == ' ') {
                finalResult.append(" ");
            } else {
                if(a%2 == 0) {
                    finalResult.append(Character.toUpperCase(input_text.charAt(a)));
                } else {
                    finalResult.append(Character.toLowerCase(input_text.charAt(a)));
                }
            }
        }
        ForDefaultStyle listItem = new ForDefaultStyle("Upper-Lower Char", finalResult.toString(), "no", "no", "no", "no", "no", "no", "no");
        list.add(listItem);
    }

    /**
     * Same walk as addUpperLowerChar with the cases swapped, so "ab cd" gives "aB Cd".
     */
    private void addLowerUpperChar() {
        StringBuilder finalResult = new StringBuilder();

        for (int a = 0; a < input_text.length(); a++) {
            if(input_text.charAt(a) == ' ') {
                finalResult.append(" ");
            } else {
                if(a%2 == 0) {
                    finalResult.append(Character.toLowerCase(input_text.charAt(a)));
                } else {
                    finalResult.append(Character.toUpperCase(input_text.charAt(a)));
                }
            }
        }
        ForDefaultStyle listItem = new ForDefaultStyle("Lower-Upper Char", finalResult.toString(), "1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "1234567890abcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyz", "no", "no", "no", "no", "no");
        list.add(listItem);
    }

    /**
     * Prefixes every character, spaces included, with a space and lowercases it, so "a B" gives "
     * a   b".
     */
    private void addFullWidth() {
        StringBuilder finalResult = new StringBuilder();

        for (int a = 0; a < input_text.length(); a++) {
            finalResult.append(" ").append(Character.toLowerCase(input_text.charAt(a)));
        }
        ForDefaultStyle listItem = new ForDefaultStyle("Full Width", finalResult.toString(), "no", "no", "s", "no", " ", "no", "no");
        list.add(listItem);
    }

    private void addBubbleTextNormal() {
        String finalResult = bubbleTextNormal(input_text);

        ForDefaultStyle defaultStyle = new ForDefaultStyle("Bubble Text", finalResult, "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ", "①②③④⑤⑥⑦⑧⑨⓪ⓐⓑⓒⓓⓔⓕⓖⓗⓘⓙⓚⓛⓜⓝⓞⓟⓠⓡⓢⓣⓤⓥⓦⓧⓨⓩⒶⒷⒸⒹⒺⒻⒼⒽⒾⒿⓀⓁⓂⓃⓄⓅⓆⓇⓈⓉⓊⓋⓌⓍⓎⓏ", "no", "no", "no", "no", "no");
        list.add(defaultStyle);
    }

    /**
     * Same position-based lookup as flipText, using originalSet and newSet. Characters outside
     * originalSet pass through unchanged.
     */
    private String bubbleTextNormal(String inputText) {
        String finalResult = "";
        String originalSet = "1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String newSet = "①②③④⑤⑥⑦⑧⑨⓪ⓐⓑⓒⓓⓔⓕⓖⓗⓘⓙⓚⓛⓜⓝⓞⓟⓠⓡⓢⓣⓤⓥⓦⓧⓨⓩⒶⒷⒸⒹⒺⒻⒼⒽⒾⒿⓀⓁⓂⓃⓄⓅⓆⓇⓈⓉⓊⓋⓌⓍⓎⓏ";

        for (int a = 0; a < inputText.length(); a++) {
            int index = originalSet.indexOf(inputText.charAt(a));
            finalResult += index != -1 ? newSet.charAt(index) : inputText.charAt(a);
        }
        return finalResult;
    }

    /**
     * Like addFullWidth but uppercases, so "a b" gives " A   B".
     */
    private void addFullWidthCapital() {
        StringBuilder finalResult = new StringBuilder();
        for (int a = 0; a < input_text.length(); a++) {
            char feed = input_text.charAt(a);
            finalResult.append(" ").append(Character.toUpperCase(feed));
        }
        ForDefaultStyle listItem = new ForDefaultStyle("Full Width Capital", finalResult.toString(), "no", "no", "no", "no", "no", "no", "no");
        list.add(listItem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crazy_text);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.crazyText_recycler);
        text_ET = findViewById(R.id.crazyText_textET);

        text_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing first keeps entries from the previous text from piling up, since every
                // add method appends.
                list.clear();
                input_text = s.toString();

                addFlipText();
                addReverseText();
                addFlipReverseText();
                addAllCapsText();
                addAllSmallText();
                addReverseWord();
                addBubbleTextNormal();

                addFullWidth();
                addFullWidthCapital();

                addUpperLowerChar();
                addLowerUpperChar();
                addBracket("\u3010", "\u3011", "Black Bracket"); // build braket
                addBracket("\u251c", "\u2524", "Vertical Box");
                addBracket("\u2560", "\u2563", "Double Vertical Box");
                addBracket("(", ")", "Parenthesis");
                addBracket("[", "]", "Square Bracket 1");
                addBracket("{", "}", "Curly Bracket");
                addBracket("[\u0332\u0305", "\u0305]", "Square Bracket 2");

                addStar("\u2605", "Star");
                addStar("\u2665", "Love");

                // A new layout manager and adapter are created on every keystroke over the rebuilt
                // list.
                recyclerView.setHasFixedSize(true);                     // improve performance
                layoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(layoutManager);
                adapter = new ForDefaultStyleAdapter(list, CrazyTextActivity.this);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Must follow addTextChangedListener: this text change is what fills the list the first
        // time.
        text_ET.setText("hi");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Leaving through the action bar's up arrow reports a cancelled result to the
                // calling activity.
                setResult(RESULT_CANCELED);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
