/*
 * Builds a searchable list of titled emoticons from two parallel arrays, title and emoticons,
 * paired by index in onCreate, and shows it through ASCIIAdapter. The search field's watcher swaps
 * adapters as text changes: two or more characters filter list into newlist by a case-insensitive
 * substring match on the title, and an empty field restores the full list. The action-bar up
 * button closes the screen with RESULT_CANCELED.
 */
package com.elnoren.textrepeater;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import com.elnoren.textrepeater.POJO.EmoticonsDetails;

import java.util.ArrayList;

public class ASCIIBEmoticonsActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    EditText search_ET;

    /**
     * Each title is paired with the emoticon at the same index below, so both arrays must keep the
     * same order; each holds 21 entries, and search matches against these strings only.
     */
    String title[] = new String[]{
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "8",
            "9",
            "10",
            "11",
            "12",
            "13",
            "14",
            "15",
            "16",
            "17",
            "18",
            "19",
            "20",
            "21",
            "22",
    };

    String[] emoticons = new String[]{
            "/\u033f\u033f\u0335\u0347/'\u033f\u033f \u033f\u033f \u033f\u033f ",
            "\ufe3b\u2566\u0335\u0335\u0347\u033f\u033f\u033f\u033f\u2564\u2500\u2500\u2500 ",
            "=\u03b5\ufe3b\u2566\u0335\u0335\u0347\u033f\u033f\u033f\u033f \u2564\u2500\u2500\u2500",
            "\u2500\u2500\u2500\u2564 \u0335\u0335\u0347\u033f\u033f\u033f\u033f\u2566\ufe3b\u0437=",
            "\ufe3b\u30c7\u2550\u4e00",
            "\u257e\u2501\u2564\u30c7\u2566\ufe3b",
            "\ufe3b\u2566\u2564\u2500",
            "\u00af\u00af\u033f\u033f\u00af\u033f\u033f'\u033f\u033f\u033f\u033f\u033f\u033f\u033f'\u033f\u033f'\u033f\u033f\u033f\u033f\u033f'\u033f\u033f\u033f)\u0347\u033f\u033f)\u033f\u033f\u033f\u033f '\u033f\u033f\u033f\u033f\u033f\u033f\\\u0335\u0347\u033f\u033f\\",
            "(\u2310\u25a0_\u25a0)--\ufe3b\u2566\u2564\u2500",
            "\u033f \u033f\u033f'\u033f\u033f\\\u0335\u0347\u033f\u033f\\=(\u2022\u032a\u25cf)=/\u0335\u0347\u033f\u033f/'\u033f\u033f \u033f \u033f",
            " \u033f\u033f\u033f \u033f' \u033f'\\\u033f\u033f\u0335\u0347\\\u0437=(\u2022\u032a\u25cf)=\u03b5/\u033f\u033f\u0335\u0347/'\u033f'\u033f \u033f ",
            "\u033f' \u033f'\\\u0335\u0347\u033f\u033f\\\u0437=(\u25d5_\u25d5)=\u03b5/\u0335\u0347\u033f\u033f/'\u033f'\u033f \u033f",
            "(\u256f\u00b0\u25a1\u00b0)--\ufe3b\u2566\u2564\u2500 - - -",
            "\u00af\u00af\u033f\u033f\u00af\u033f\u033f'\u033f\u033f\u033f\u033f\u033f\u033f\u033f'\u033f\u033f'\u033f\u033f\u033f\u033f\u033f'\u033f\u033f\u033f)\u0347\u033f\u033f)\u033f\u033f\u033f\u033f '\u033f\u033f\u033f\u033f\u033f\u033f\\\u0335\u0347\u033f\u033f\\=(\u2022\u032a\u0300\u25cf\u0301)=o/\u0335\u0347\u033f\u033f/'\u033f\u033f \u033f \u033f\u033f",
            "(\u2310\u25a0_\u25a0)--\ufe3b\u2566\u2564\u2500 - - -",
            "\u25ac\u25ac\u03b9\u2550\u2550\u2550\u2550\u2550\u2550\u2550\ufea4",
            "-\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u03b9\u25ac\u25ac",
            "\u033f' \u033f'\\\u0335\u0347\u033f\u033f\\\u0437=( \u0361 \u00b0_\u032f\u0361\u00b0 )=\u03b5/\u0335\u0347\u033f\u033f/'\u033f'\u033f \u033f ",
            "o()xxxx[{::::::::::::::::::::::::::::::::::>",
            "cxxx{}::::::::::::::::::::::::::::>",
            "cxxx{\u304f\u308d}\u04b3\u0338\u04b2\u0338\u04b3\u04b3\u0338\u04b2\u0338\u04b3\u04b3\u0338\u04b2\u0338\u04b3\u04b3\u0338\u04b2\u0338\u04b3\u00ad\u04b3\u0338\u04b2\u0338\u04b3\u04b3\u0338\u04b2\u0338\u04b3\u04b3\u0338\u04b2\u0338\u04b3\u2765"
    };
    /**
     * list is filled only in onCreate and holds every pair; newlist is cleared and refilled on
     * each filtering keystroke.
     */
    ArrayList<EmoticonsDetails> list = new ArrayList<>();
    ArrayList<EmoticonsDetails> newlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asciiemoticons);

        new ServerUpdate(ASCIIBEmoticonsActivity.this).execute();

        // Shows the up arrow, whose taps arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        search_ET = findViewById(R.id.ascii_searchET);

        // The loop is bounded by title.length; if emoticons were shorter, the out-of-range read
        // would throw and the catch would drop that pair instead of ending onCreate.
        for (int i = 0; i < title.length; i++) {
            try {
                EmoticonsDetails allData = new EmoticonsDetails(title[i], emoticons[i]);
                list.add(allData);
            } catch (Exception e) {

            }
        }

        recyclerView = findViewById(R.id.ascii_recycler);
        // Tells RecyclerView that its own size does not depend on the adapter's contents.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ASCIIAdapter(list, ASCIIBEmoticonsActivity.this);
        recyclerView.setAdapter(adapter);

        search_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering starts at two characters, and a single character changes nothing, so
                // the shown list stays whatever the previous text left. For example, typing "2"
                // alone keeps all 21 rows, "22" leaves only the row titled "22", and "1" followed
                // by "2" leaves just "12".
                if (charSequence.length() > 1) {
                    newlist.clear();
                    for (EmoticonsDetails emoticon : list) {
                        if (emoticon.getTitle().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            // Each match is copied into a new EmoticonsDetails with the same title
                            // and emoticon, so newlist holds its own objects.
                            EmoticonsDetails match = new EmoticonsDetails(emoticon.getTitle(), emoticon.getEmoticons());
                            newlist.add(match);
                        }
                    }
                    // On each filtering keystroke a fresh adapter is built over newlist and set on
                    // the view, rather than notifying the old one.
                    adapter = new ASCIIAdapter(newlist, ASCIIBEmoticonsActivity.this);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }

                // Clearing the field restores the full list with a new adapter; deleting down to
                // one character leaves the last filtered result in place.
                if (charSequence.length() == 0) {
                    adapter = new ASCIIAdapter(list, ASCIIBEmoticonsActivity.this);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up button is handled: it reports RESULT_CANCELED to any caller and finishes,
        // and every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(Activity.RESULT_CANCELED);
                finish();
                return true;
        }
        return(super.onOptionsItemSelected(item));
    }
}
