/*
 * Lists 51 titled emoticons, built in onCreate by pairing the title and emoticons arrays index by
 * index, and shows them with ASCIIAdapter, whose rows offer share and copy. A TextWatcher on the
 * search field rebuilds the shown list as the text changes: from two characters up it keeps titles
 * containing the text regardless of case, and an empty field brings every row back. The action-bar
 * up button finishes the activity with RESULT_CANCELED.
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

public class ASCIIEmoticonsActivity extends AppCompatActivity {


    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    EditText search_ET;

    /**
     * Rows appear in this array's order, so "Happy 7" through "Happy 18" come before "Happy 1";
     * each title must stay at the same index as its emoticon in the array below.
     */
    String title[] = new String[]{
            "Happy 7",
            "Happy 8",
            "Happy 9",
            "Happy 10",
            "Happy 11",
            "Happy 12",
            "Happy 13",
            "Happy 14",
            "Happy 15",
            "Happy 16",
            "Happy 17",
            "Happy 18",
            "Bold",
            "Cool",
            "Face 1",
            "Face 2",
            "Confused 1",
            "Confused 2",
            "Happy 1",
            "Happy 2",
            "Happy 3",
            "Happy 4",
            "Happy 5",
            "Joyful 1",
            "Sad",
            "Shame 1",
            "Shame 2",
            "Shame 3",
            "Shame 4",
            "Tired",
            "Looking down",
            "Laugh 1",
            "Laugh 2",
            "Laugh 3",
            "Excited 1",
            "Excited 2",
            "Excited 3",
            "Excited 4",
            "Excited 5",
            "Happy 6",
            "Sad 1",
            "Sad 2",
            "Sad 3",
            "Sad 4",
            "Sad 5",
            "Sad 6",
            "Sad 7",
            "Sad 8",
            "Sad 9",
            "Sad 10",
            "Sad 11",
    };

    /**
     * Holds 51 entries, matching title one for one.
     */
    String[] emoticons = new String[]{
            "\u2282\u25c9\u203f\u25c9\u3064",
            "\u25ce[\u25aa\u203f\u25aa]\u25ce",
            "\u2606(\u2741\u203f\u2741)\u2606",
            "(\u273f\u25e0\u203f\u25e0)",
            "\u2267\u25c9\u25e1\u25c9\u2266",
            "\u2267\u25e0\u203f\u25e0\u2266",
            "\u0669(\u02d8\u25e1\u02d8)\u06f6",
            "\uff08*^_^*\uff09",
            "\u2511(\uffe3\u25bd\uffe3)\u250d",
            "(\u25cf\u2312\u2207\u2312\u25cf)",
            "(\u25d5\u203f\u25d5)",
            "(\u2741\u00b4\u25e1`\u2741)",
            "( \u0361\u00b0 \u035c\u0296 \u0361\u00b0)",//bold
            "( \u2580 \u035c\u035e\u0296\u2580)",
            "( \u0360\u00b0 \u035f\u0296 \u0361\u00b0)",//Face 1
            "( \u0361\u00b0\u256d\u035c\u0296\u256e\u0361\u00b0 )",//Face 2
            "(\u00b0-\u00b0)",//confuse
            "(\u00b0.\u00b0)",
            "^_^",//happy
            "(\u00b0o\u00b0)",
            "(^_^)/",
            "(^O^)\uff0f",
            "(^o^)\uff0f",
            "(^o^)\u4e3f",
            "Q_Q",//sad
            "(\u30fc_\u30fc)!!",//Shame 1
            "(-.-)",//Shame 2
            "(-_-)",
            "(\uff1b\u4e00_\u4e00)",
            "(=_=)",
            "(._.)",
            "(^\u00b7^)",
            "(^.^)",//laughter
            "(^_^)", //laughter
            "\uff3c(~o~)\uff0f",
            "\uff3c(^o^)\uff0f",
            "\uff3c(-o-)\uff0f ",
            "\u30fd(^\u3002^)\u30ce", // Shows that he/she is excited
            "\u30fd(^o^)\u4e3f",//excited
            "\u273f\u25d5 \u203f \u25d5\u273f",
            "(\ufe36\ufe39\ufe3a)",
            "(\u25d5\ufe3f\u25d5\u273f)",
            "(\u25d5\ufe4f\u25d5\u273f)",
            "(\u25d5\ufe35\u25d5)",
            ":-(",
            "\uff08\ufe36^\ufe36\uff09",
            "\uff08\u252c\uff3f\u252c\uff09",
            "\u256f\ufe4f\u2570",
            "\u02c7\ufe4f\u02c7",
            "\u2565\ufe4f\u2565",
            "(\u00b4\u25d4\u2038\u25d4`)",
    };
    /**
     * list stays the complete set once onCreate has run; newlist is the reused buffer behind the
     * filtered view.
     */
    ArrayList<EmoticonsDetails> list = new ArrayList<>();
    ArrayList<EmoticonsDetails> newlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asciiemoticons);

        new ServerUpdate(ASCIIEmoticonsActivity.this).execute();

        // Enables the up arrow, whose taps are handled in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        search_ET = findViewById(R.id.ascii_searchET);

        // title.length bounds the loop; a missing emoticon would throw
        // ArrayIndexOutOfBoundsException, which is caught so that title is simply left out.
        for (int i = 0; i < title.length; i++) {
            try {
                EmoticonsDetails allData = new EmoticonsDetails(title[i], emoticons[i]);
                list.add(allData);
            } catch (Exception e) {

            }
        }

        recyclerView = findViewById(R.id.ascii_recycler);
        // Tells RecyclerView that its own size is independent of how many rows the adapter has.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ASCIIAdapter(list, ASCIIEmoticonsActivity.this);
        recyclerView.setAdapter(adapter);

        search_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                 // Matching is a case-insensitive substring test on the title: "happy" keeps the
                 // 18 Happy rows, "sad" keeps the 12 rows "Sad" and "Sad 1" to "Sad 11", and "SA"
                 // gives the same 12 as "sa". A single character is ignored, so the view keeps its
                 // earlier contents.
                 if (charSequence.length() > 1) {
                    // Emptied first so that matches from the previous keystroke do not carry over.
                    newlist.clear();
                    for (EmoticonsDetails emoticon : list) {
                        if (emoticon.getTitle().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            EmoticonsDetails match = new EmoticonsDetails(emoticon.getTitle(), emoticon.getEmoticons());
                            newlist.add(match);
                        }
                    }
                    // Setting a new adapter makes the RecyclerView bind from scratch;
                    // notifyDataSetChanged then runs on the newly set adapter.
                    adapter = new ASCIIAdapter(newlist, ASCIIEmoticonsActivity.this);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }

                // Only an empty field restores all 51 rows; going from two characters down to one
                // keeps the last filtered set.
                if (charSequence.length() == 0) {
                    adapter = new ASCIIAdapter(list, ASCIIEmoticonsActivity.this);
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
        // The up button sets RESULT_CANCELED and finishes; every other menu item is passed to the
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
