/*
 * Generates random text from a chosen character set, repeated a chosen number of times, and lets
 * the user copy, share or clear it. The grid built in loadGridView offers five options through
 * RadioGridAdapter. The generate button validates the repeat count, then dispatches on the
 * selected option's label to one of five generators. Each generator reads the shared repeat_times
 * and the new-line checkbox, writes its text to generatedText_TV and its byte length to
 * textSize_TV, and the copy and share buttons work from that displayed text. Views are looked up
 * in init before listeners attaches handlers, because the handlers use those fields.
 */
package com.elnoren.textrepeater;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

public class RandomTextActivity extends AppCompatActivity {

    EditText repeat_ET;
    Button reset_btn, generate_btn;
    ImageView copy_btn, share_btn;
    TextView generatedText_TV, textSize_TV;
    CheckBox newLineCheck;
    RadioGridAdapter adapter;
    /**
     * Set by the generate listener just before a generator runs, and each generator loops this
     * many times; values above 9999 never reach a generator.
     */
    int repeat_times;
    private ArrayList<String> arrayList;

    /**
     * Field builder used by the two emoji generators; the other three generators shadow it with a
     * local builder.
     */
    StringBuilder stringBuilder;
    /**
     * Pool for the "Emoji" option; each pick chooses one entry with equal chance.
     */
    String[] emostring = new String[]{"😀", "😁", "😂", "🤣", "😃", "😄", "😅", "😆", "😇", "😈", "😉", "😎", "😋", "😊", "😍", "😘", "😗", "😜", "😛", "😓", "🤪", "🤫", "💝", "🧡", "💛", "💚", "💎", "💍", "👦", "💪", "👈", "👉", "👆", "🙌", "👌", "🤮", "🧐", "💋", "🙏", "🤛", "🤚"};

    String[] randomEmojis = new String[]{"🗣", "🥈", "🏅", "🎾", "🎳", "🏑", "🏓", "🎣", "🥋", "🎱", "📣", "🔔", "🎵", "📽", "📀", "🍇", "🍉", "🍓", "🍅", "🍌", "🥕", "🌽", "🥒", "🥡", "🥧", "🍼", "🍾", "🥢", "🥄", "🏺", "🦁", "🐑", "🐇", "🐪", "🐿", "🐾", "🐍", "🐡", "🕸", "🕷", "🦂"};

    /*Functions to generate Random Accourding to option Selected*/
    private void generateEmojis() {
        // A fresh builder on every call, so earlier output is never appended to.
        stringBuilder = new StringBuilder();
        for (int i = 0; i < repeat_times; i++) {
            // A new Random is created for every pick.
            String s = emostring[new Random().nextInt(emostring.length)];
            stringBuilder.append(s);
            if (newLineCheck.isChecked()) stringBuilder.append("\n");
        }
        generatedText_TV.setText(stringBuilder.toString());
        // This is a byte length, not a character count. With Android's UTF-8 default, "😀" takes
        // four bytes and a new line one, so a single pick of it with new lines on reports 5 bytes.
        int size = stringBuilder.toString().getBytes().length;
        textSize_TV.setText(size + " bytes");
    }

    private void generateRandomASCII() {
        Random random = new Random();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < repeat_times; i++) {
            // nextInt(96) yields 0 to 95, so the code points run from 32 to 127 inclusive. Each is
            // one byte in UTF-8, so the size equals the repeat count plus one byte per new line.
            char c = (char) (random.nextInt(96) + 32);
            stringBuilder.append(c);
            if (newLineCheck.isChecked()) stringBuilder.append("\n");
        }

        generatedText_TV.setText(stringBuilder.toString());
        int size = stringBuilder.toString().getBytes().length;
        textSize_TV.setText(size + " bytes");
    }

    private void generateRandomDigits() {
        // Ten digits, each equally likely.
        String numbers = "0123456789";
        char[] chars = numbers.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < repeat_times; i++) {
            char c = chars[random.nextInt(chars.length)];
            stringBuilder.append(c);
            if (newLineCheck.isChecked()) stringBuilder.append("\n");
        }
        generatedText_TV.setText(stringBuilder.toString());
        int size = stringBuilder.toString().getBytes().length;
        textSize_TV.setText(size + " bytes");
    }

    private void generateRandomEmojis() {
        // Same steps as generateEmojis, drawing from randomEmojis instead.
        stringBuilder = new StringBuilder();

        for (int i = 0; i < repeat_times; i++) {
            String s = randomEmojis[new Random().nextInt(randomEmojis.length)];
            stringBuilder.append(s);
            if (newLineCheck.isChecked()) stringBuilder.append("\n");
        }
        generatedText_TV.setText(stringBuilder.toString());
        int size = stringBuilder.toString().getBytes().length;
        textSize_TV.setText(size + " bytes");
    }

    private void generateRandomString() {
        // One pool of 62 characters: 36 upper-case letters and digits, then 26 lower-case letters.
        // Every index is equally likely, so where the digits sit in the string does not change the
        // odds.
        String alphaNumericString = "ABCDEF012GHIJKL345MNOPQR678STUVWXYZ9" + "abcdefghijklmnopqrstuvwxyz";
        char[] chars = alphaNumericString.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < repeat_times; i++) {
            char c = chars[random.nextInt(chars.length)];
            stringBuilder.append(c);
            if (newLineCheck.isChecked()) stringBuilder.append("\n");
        }
        generatedText_TV.setText(stringBuilder.toString());
        int size = stringBuilder.toString().getBytes().length;
        textSize_TV.setText(size + " bytes");
    }

    private void init() {
        repeat_ET = findViewById(R.id.randomText_repeatLimit);
        reset_btn = findViewById(R.id.randomText_resetButton);
        generate_btn = findViewById(R.id.randomText_generateButton);
        copy_btn = findViewById(R.id.randomText_copyImage);
        share_btn = findViewById(R.id.randomText_shareImage);
        generatedText_TV = findViewById(R.id.randomText_generatedText);
        textSize_TV = findViewById(R.id.randomText_textSize);
        newLineCheck = findViewById(R.id.randomText_newLineCheckBox);

        // Builds the option grid and assigns adapter, which the generate listener reads.
        loadGridView();
    }

    private void listeners() {
        copy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = generatedText_TV.getText().toString();
                // Empty text means nothing has been generated yet or it was reset, so neither copy
                // nor share proceeds.
                if (text.equals("")) {
                    Toast.makeText(getApplicationContext(), "Generate some text", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        manager.setPrimaryClip(ClipData.newPlainText("Copied Text", text));
                        Toast.makeText(getApplicationContext(), "Copied to ClipBoard", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Unable to copy to ClipBoard", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = generatedText_TV.getText().toString();
                if (text.equals("")) {
                    Toast.makeText(getApplicationContext(), "Generate some text", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    intent.setType("text/plain");
                    // Sharing here goes through a system chooser titled "Share Using: ".
                    startActivity(Intent.createChooser(intent, "Share Using: "));
                }
            }
        });
        reset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the count, output and size together; the grid selection and the checkbox
                // stay as they are.
                repeat_ET.setText("");
                generatedText_TV.setText("");
                textSize_TV.setText("");
            }
        });

        generate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = adapter.getSelectedItem();
                String string = repeat_ET.getText().toString();
                // Checks run in order: empty count, then count size, then whether an option is
                // chosen. A generator runs only when all three pass.
                if (string.equals("")) {
                    Toast.makeText(getApplicationContext(), "Enter a value for repetition!", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // A negative count passes the size check below, so the loop runs zero
                        // times and the output is empty with a size of "0 bytes".
                        repeat_times = Integer.parseInt(string);
                    } catch (NumberFormatException e) {
                        // Counts that don't fit an int are treated as too large
                        repeat_times = Integer.MAX_VALUE;
                    }
                    // "12000" and "99999999999" (too big for an int, so Integer.MAX_VALUE) are
                    // both rejected and the field cleared, while "9999" is accepted.
                    if (repeat_times > 9999) {
                        Toast.makeText(getApplicationContext(), "Repetition value too large", Toast.LENGTH_SHORT).show();
                        repeat_ET.setText("");
                    } else {
                        if (text.equals("")) {
                            Toast.makeText(getApplicationContext(), "Select a option!", Toast.LENGTH_SHORT).show();
                        } else {
                            // The labels must match the strings added in loadGridView exactly; an
                            // unmatched label generates nothing but still hides the keyboard.
                            switch (text) {
                                case "Alphabet String":
                                    generateRandomString();
                                    break;
                                case "Digits":
                                    generateRandomDigits();
                                    break;
                                case "ASCII Characters":
                                    generateRandomASCII();
                                    break;
                                case "Emoji":
                                    generateEmojis();
                                    break;
                                case "Random Emojis":
                                    generateRandomEmojis();
                                    break;
                            }
                            try {
                                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                                // Hides the keyboard using the focused view's window token; any
                                // exception here is caught, so the generated output stays on
                                // screen.
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });
    }

    private void loadGridView() {

        GridView mGrid = findViewById(R.id.gridLayout);
        // The order of these adds sets the grid order, and the same labels serve as the keys in
        // the generate switch.
        arrayList = new ArrayList<>();
        arrayList.add("Alphabet String");
        arrayList.add("Digits");
        arrayList.add("Random Emojis");
        arrayList.add("Emoji");
        arrayList.add("ASCII Characters");
        adapter = new RadioGridAdapter(this, arrayList);
        mGrid.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_text);
        new ServerUpdate(RandomTextActivity.this).execute();
        // Shows the up arrow, which onOptionsItemSelected handles as a cancel.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
        listeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up returns RESULT_CANCELED to a caller that started this screen for a result,
                // then closes the screen.
                setResult(RESULT_CANCELED);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
