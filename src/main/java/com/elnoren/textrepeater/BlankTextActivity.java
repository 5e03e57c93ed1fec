/*
 * Builds a string of a user-chosen number of no-break spaces (U+00A0), each optionally followed by
 * a newline, and either shares it through a system chooser or copies it to the clipboard. Both
 * buttons read the count field at click time and apply the same checks: empty text shows a prompt,
 * and any value above 9999, including text that parseInt rejects, is refused and the field is
 * cleared. The newline checkbox is read while the string is built, so its state at the moment of
 * the tap sets the layout. The up button finishes with RESULT_CANCELED.
 */
package com.elnoren.textrepeater;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

public class BlankTextActivity extends AppCompatActivity {

    EditText repeat_ET;
    Button share_btn, copy_btn;
    CheckBox newLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_text);

        new ServerUpdate(BlankTextActivity.this).execute();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        repeat_ET = findViewById(R.id.blankText_repeatLimit);

        share_btn = findViewById(R.id.blankText_shareButton);
        copy_btn = findViewById(R.id.blankText_copyButton);

        newLine = findViewById(R.id.blankText_newLineCheckBox);

        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String blank = repeat_ET.getText().toString();
                // Only an exactly empty field is caught here; a value such as " " goes on to
                // parseInt, fails there, and is refused below.
                if (blank.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please enter some value for Repetition", Toast.LENGTH_SHORT).show();
                } else {

                    int blankInt;
                    try {
                        blankInt = Integer.parseInt(blank);
                    } catch (NumberFormatException e) {
                        // Counts that don't fit an int are treated as too large
                        blankInt = Integer.MAX_VALUE;
                    }
                    // Overflow and any non-numeric text both arrive as Integer.MAX_VALUE, so this
                    // one bound refuses them; "9999" passes and "10000" does not. A negative count
                    // passes, the loop below runs zero times, and an empty string is shared.
                    if (blankInt > 9999) {
                        Toast.makeText(getApplicationContext(), "Please enter valid value for Repetition", Toast.LENGTH_SHORT).show();
                        repeat_ET.setText("");
                    } else {

                        StringBuilder blankTimes = new StringBuilder();

                        // Each pass adds one U+00A0 and, when the box is ticked, one "\n". A count
                        // of 3 gives 3 characters unticked or 6 ticked, so the longest result is
                        // 19998 characters.
                        for (int i = 0; i < blankInt; i++) {
                            blankTimes.append("\u00A0");

                            if(newLine.isChecked()){
                                blankTimes.append("\n");
                            }
                        }

                        String blankString = blankTimes.toString();

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, blankString);
                        sendIntent.putExtra(Intent.EXTRA_TITLE, "Share using: ");
                        sendIntent.setType("text/plain");
                        // Wrapped in createChooser so the user picks the receiving app on every
                        // share.
                        startActivity(Intent.createChooser(sendIntent, "Share Using: "));
                    }
                }
            }
        });

        copy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String blank = repeat_ET.getText().toString();
                if (blank.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please enter some value for Repetition", Toast.LENGTH_SHORT).show();
                } else {

                    // Uses the same parse and bound as the share button, so the two handlers must
                    // change together to keep their rules alike.
                    int blankInt;
                    try {
                        blankInt = Integer.parseInt(blank);
                    } catch (NumberFormatException e) {
                        // Counts that don't fit an int are treated as too large
                        blankInt = Integer.MAX_VALUE;
                    }
                    if (blankInt > 9999) {
                        Toast.makeText(getApplicationContext(), "Please enter valid value for Repetition", Toast.LENGTH_SHORT).show();
                        repeat_ET.setText("");
                    } else {

                        StringBuilder blankTimes = new StringBuilder();

                        for (int i = 0; i < blankInt; i++) {
                            blankTimes.append("\u00A0");

                            if(newLine.isChecked()){
                                blankTimes.append("\n");
                            }
                        }

                        String blankString = blankTimes.toString();

                        // A failed clipboard lookup or copy is caught and reported with its own
                        // toast, and the count field is left as it is.
                        try {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Copied Text", blankString);
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(getApplicationContext(), "Copied to ClipBoard", Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Unable to copy to ClipBoard", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up button sets RESULT_CANCELED and finishes; any other item falls through to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(Activity.RESULT_CANCELED);
                finish();
                return true;
        }
        return(super.onOptionsItemSelected(item));
    }


}
