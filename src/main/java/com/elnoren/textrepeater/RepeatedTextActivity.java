/*
 * Builds a string by repeating the user's text a chosen number of times, shows it with its size in
 * bytes, and lets it be copied to the clipboard or shared. onCreate sets the layout, binds views
 * in init and then wires the buttons in listeners, in that order because the handlers use the
 * bound fields. A generate click clears the builder and generated_string, then generateText
 * validates the inputs and fills both. Copy and share treat an empty generated_string as nothing
 * generated, and reset clears it.
 */
package com.elnoren.textrepeater;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class RepeatedTextActivity extends AppCompatActivity {
    EditText text_ET;
    EditText repeat_ET;
    Button reset_btn;
    Button generate_btn;
    TextView finalText_TV;
    TextView textSize_TV;
    /**
     * Rebuilt on every generate click and read by copy; it is null until the first click, but copy
     * checks generated_string before touching it.
     */
    StringBuilder finalString;
    ImageView copy_btn;
    ImageView share_btn;
    /**
     * An empty value means there is no output: copy and share refuse, and the byte counter reads
     * zero.
     */
    String generated_string = "";
    CheckBox newLineCheck;

    /**
     * Checks run in order, and the first that fails shows a toast and stops: text empty, text only
     * whitespace, count empty, count above 9999. Only after all of them pass is the output
     * appended to finalString.
     */
    private void generateText() {
        String text = text_ET.getText().toString();
        String numbersOfRepetition = repeat_ET.getText().toString();

        if (text.equals("")) {
            Toast.makeText(getApplicationContext(), "Enter Some Text for Repetition", Toast.LENGTH_SHORT).show();
        } else if (text.trim().length() == 0) {
            Toast.makeText(getApplicationContext(), "Enter Valid Text for Repetition", Toast.LENGTH_SHORT).show();
            text_ET.setText("");
        } else if (numbersOfRepetition.equals("")) {
            Toast.makeText(getApplicationContext(), "Enter Some Value for Repetition", Toast.LENGTH_SHORT).show();
        } else {
            int x;
            try {
                // Non-numeric input also throws here and takes the same path, so it is refused as
                // too large rather than as invalid.
                x = Integer.parseInt(numbersOfRepetition);
            } catch (NumberFormatException e) {
                // Counts that don't fit an int are treated as too large
                x = Integer.MAX_VALUE;
            }
            // 9999 is the largest count accepted; zero or a negative count passes this check, the
            // loop then adds nothing, and generated_string stays empty.
            if (x > 9999){
                Toast.makeText(getApplicationContext(), "Repetition value too large", Toast.LENGTH_SHORT).show();
                repeat_ET.setText("");
            }
            else{
                // With the box checked, a newline follows every copy including the last: "ab"
                // three times gives "ab\nab\nab\n", nine characters.
                for (int i = 0; i < x; i++) {
                    finalString.append(text);
                    if (newLineCheck.isChecked())
                        finalString.append("\n");
                }
                generated_string = finalString.toString();
                finalText_TV.setText(finalString.toString());
                // getCurrentFocus can return null when no view has focus; the catch absorbs that,
                // so failing to hide the keyboard never affects the result already shown.
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception ignored) {
                }            }
        }
    }

    private void init() {
        text_ET = findViewById(R.id.repeatedText_text);
        repeat_ET = findViewById(R.id.repeatedText_repeatLimit);
        reset_btn = findViewById(R.id.repeatedText_resetButton);
        generate_btn = findViewById(R.id.repeatedText_generateButton);
        copy_btn = findViewById(R.id.repeatedText_copyImage);
        share_btn = findViewById(R.id.repeatedText_shareImage);
        finalText_TV = findViewById(R.id.repeatedText_generatedText);
        textSize_TV = findViewById(R.id.repeatedText_textSize);
        newLineCheck = findViewById(R.id.newLineCheckBox);
    }




    private void listeners() {
        reset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset also empties generated_string so copy and share refuse; finalString keeps
                // the old text, but copy never reaches it while generated_string is empty.
                text_ET.setText("");
                repeat_ET.setText("");
                finalText_TV.setText("");
                textSize_TV.setText("");
                generated_string = "";
            }
        });

        generate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finalText_TV.setText("");
                // Must come before generateText(), which appends to this builder. Without the
                // reset, output from earlier clicks would pile up. A refused count leaves nothing
                // to copy or share.
                finalString = new StringBuilder("");
                generated_string = "";
                generateText();
                // Counts bytes in the platform default charset, so a multi-byte character counts
                // more than once: "é" repeated twice gives 4 bytes in UTF-8, and a refused input
                // shows 0 bytes.
                int size = generated_string.getBytes().length;
                textSize_TV.setText(size + " bytes");

            }
        });

        copy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guarding on generated_string blocks copying after a reset, when finalString may
                // still hold the previous output.
                if(generated_string.equals(""))
                    Toast.makeText(getApplicationContext(),"Generate Some Text",Toast.LENGTH_SHORT).show();
                else{
                    try {
                        // Gets a handle to the clipboard service.
                        ClipboardManager clipboard = (ClipboardManager)
                                getSystemService(Context.CLIPBOARD_SERVICE);
                        // Creates a new text clip to put on the clipboard
                        ClipData clip = ClipData.newPlainText("Copied Text", finalString);
                        // Set the clipboard's primary clip.
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getApplicationContext(), "Copied to ClipBoard", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Unable to copy to ClipBoard", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(generated_string.equals(""))
                    Toast.makeText(getApplicationContext(),"Generate Some Text",Toast.LENGTH_SHORT).show();
                else{
                    // Sends the generated text as plain text through a chooser, so the user picks
                    // the receiving app each time.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, generated_string);
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "Share Using:"));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because findViewById returns null for views that are
        // not yet inflated.
        setContentView(R.layout.activity_repeated_text);
        // Starts the background update check each time this screen is created, before the views
        // are bound; its dialog appears later only if the fetched value calls for it.
        new ServerUpdate(RepeatedTextActivity.this).execute();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        init();
        listeners();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation closes the screen with RESULT_CANCELED; any other item goes to the
            // default handling.
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
