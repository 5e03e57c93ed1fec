/*
 * Lets the user type a word and lists matching emoji below the text field. Each keystroke
 * lowercases the text, scans the parallel arrays title and emotes, and puts every emote whose
 * title contains the text into the shared list. A new adapter over that list is then set on the
 * RecyclerView. The field is preset to "face" after the watcher is attached, so the screen opens
 * with results already shown. The action bar's up arrow closes the screen with RESULT_CANCELED.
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

import com.elnoren.textrepeater.ASCIIAdapter;
import com.elnoren.textrepeater.POJO.EmoticonsDetails;
import com.elnoren.textrepeater.R;

import java.util.ArrayList;

public class EmojiTranslatorActivity extends AppCompatActivity {


    EditText text_ET;

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;

    String input_text;

    /**
     * Holds the current matches. It is cleared and refilled on every text change, and the same
     * list object is handed to each new adapter.
     */
    ArrayList<EmoticonsDetails> list=new ArrayList<>();

    /**
     * Search keywords, where index i describes emotes[i]. Some keywords repeat, such as "sun"
     * twice or "love heart" twice, so one query can return several emotes. Several entries contain
     * spaces, so queries with spaces can match them as substrings.
     */
    String [] title={"happyfacelaughgrinning","happyfacelaughgrinning","happyfacelaughbeaming","happyfacelaugheek","crazylaughwildface","confusedlaughweirdface","tearlaughface",
    "crazylaughtiltface","smilehappyface","smilefaceeye","upsidedownface","winkface","relieved","smilelaughloveeyes","smilelaughloveeyes","kisswithheart","kiss","kiss","facesoveringfood",
    "facewithtongue","squntingface","winkingtongue","zanyhappy","raisedeyebrowface","facemonocle","coolsunglass","nerd","starstruck","partyenjoyfun","smirkingfacelook","unamused","disappointed",
    "pensive","worried","confused","tired","weary","pleading","cry","loudcry","angry","pouting","shoutangry","explodeheadhanghard","flushed","hotheatsummer","shiveringcoldwinter","scream","fearafraid",
    "sad","hugginghappybeauty","think","shushing","lying","neutral","pokerexpressionless","rolleyes","hushed","frowning","anguished","openmouthsurprised","openmouthsurprised","sleepsnooze","drooling",
    "sleepysnooze","dizzy","woozy","badvomitsick","badvomitsickhate","badvomitsneeze","sick","hurt","money","cowboy","angryhorn","happyhorn","poobad","ghosthappy","dangerghostalert","dangerghostalert",
    "catsmilehappy","catsmilehappy","kisscat","catsad","handrisetogether","openhandhi","raisingraisehello","clapclappinghappycheers","handshakefriend","thumbsupraisehand","thumbsdowmbadhate","victoryhand","victory",
    "nicegood","youright","left","up","down","uppointhere","waveingbyego","handbodypower","write","leg","police man boy","police women girl","boy","girl","build","research","doctor male","doctor female girl","king",
    "queen","chef","education pass read","angel peace","vampire","love","cross no ","run","life","family","dress cloth wear","dress cloth wear","shoes","shoes","king","ring","glass specs eyes","food apple fruit",
    "food orange fruit","banana fruit","coconut","rice","chocolate","popcorn movie","donut","noodles","beer","coffee tea","wine","soup","soda","love heart","love heart","break heart break","revolve heart","love","gift love heart",
    "monkey","fox","cock","dog","snake","sun","sun","star","star","moon","fire","cloud","rain","snow","snowman","snowman","pizza food","burger food","meat eat food"};

    /**
     * The emote shown for the title at the same index. Entries are UTF-16 escape sequences, and
     * some span several code units, so they are stored as String rather than char.
     */
    String [] emotes={"\uD83D\uDE00","\uD83D\uDE03","\uD83D\uDE04","\uD83D\uDE01","\uD83D\uDE06","\uD83D\uDE05","\uD83D\uDE02","\uD83E\uDD23","\u263A","\uD83D\uDE07","\uD83D\uDE43"
    ,"\uD83D\uDE09","\uD83D\uDE0C","\uD83D\uDE0D","\uD83E\uDD70","\uD83D\uDE18","\uD83D\uDE19","\uD83D\uDE1A","\uD83D\uDE0B","\uD83D\uDE1B","\uD83D\uDE1D","\uD83D\uDE1C","\uD83E\uDD2A","\uD83E\uDD28",
    "\uD83E\uDDD0","\uD83D\uDE0E","\uD83E\uDD13","\uD83E\uDD29","\uD83E\uDD73","\uD83D\uDE0F","\uD83D\uDE12","\uD83D\uDE1E","\uD83D\uDE14","\uD83D\uDE1F","\uD83D\uDE15","\uD83D\uDE2B","\uD83D\uDE29"
    ,"\uD83E\uDD7A","\uD83D\uDE22","\uD83D\uDE2D","\uD83D\uDE20","\uD83D\uDE21","\uD83E\uDD2C","\uD83E\uDD2F","\uD83D\uDE33","\uD83E\uDD75","\uD83E\uDD76","\uD83D\uDE31","\uD83D\uDE28","\uD83D\uDE25"
    ,"\uD83E\uDD17","\uD83E\uDD14","\uD83E\uDD2B","\uD83E\uDD25","\uD83D\uDE10","\uD83D\uDE2C","\uD83D\uDE44","\uD83D\uDE2F","\uD83D\uDE26","\uD83D\uDE27","\uD83D\uDE2E","\uD83D\uDE32","\uD83D\uDE34",
    "\uD83E\uDD24","\uD83D\uDE2A","\uD83D\uDE35","\uD83E\uDD74","\uD83E\uDD22","\uD83E\uDD2E","\uD83E\uDD27","\uD83E\uDD12","\uD83E\uDD15","\uD83E\uDD11","\uD83E\uDD20","\uD83D\uDC7F","\uD83D\uDE08"
    ,"\uD83D\uDCA9","\uD83D\uDC7B","\uD83D\uDC80","\u2620","\uD83D\uDE3A","\uD83D\uDE39","\uD83D\uDE3D","\uD83D\uDE3F","\uD83E\uDD32","\uD83D\uDC50","\uD83D\uDE4C","\uD83D\uDC4F","\uD83E\uDD1D",
    "\uD83D\uDC4D","\uD83D\uDC4E","\uD83E\uDD1F","\u270C","\uD83D\uDC4C","\uD83D\uDC49","\uD83D\uDC48","\uD83D\uDC46","\uD83D\uDC47","\u261D","\uD83D\uDC4B","\uD83D\uDCAA","\u270D","\uD83E\uDDB6"
    ,"\uD83D\uDC6E","\uD83D\uDC6E\u200D\u2640\uFE0F","\uD83E\uDDD2","\uD83D\uDC69","\uD83D\uDC77\u200D\u2640\uFE0F","\uD83D\uDD75\uFE0F\u200D\u2640\uFE0F","\uD83D\uDC68\u200D\u2695\uFE0F"
    ,"\uD83D\uDC69\u200D\u2695\uFE0F","\uD83E\uDD34","\uD83D\uDC78","\uD83D\uDC69\u200D\uD83C\uDF73","\uD83D\uDC68\u200D\uD83C\uDF93","\uD83D\uDC7C","\uD83E\uDDDB\u200D\u2642\uFE0F"
    ,"\uD83D\uDC91","\uD83D\uDE45","\uD83C\uDFC3","\uD83D\uDC6B","\uD83D\uDC69\u200D\uD83D\uDC69\u200D\uD83D\uDC67\u200D\uD83D\uDC66","\uD83E\uDDE5","\uD83D\uDC5A","\uD83D\uDC60","\uD83D\uDC5E"
    ,"\uD83D\uDC51","\uD83D\uDC8D","\uD83D\uDC53","\uD83C\uDF4E","\uD83C\uDF4A","\uD83C\uDF4C","\uD83E\uDD65","\uD83C\uDF59","\uD83C\uDF6B","\uD83C\uDF7F","\uD83C\uDF69","\uD83C\uDF5C"
    ,"\uD83C\uDF7A","\u2615","\uD83C\uDF77","\uD83E\uDD63","\uD83E\uDD64","\u2764","\uD83D\uDC9B","\uD83D\uDC94","\uD83D\uDC9E","\uD83D\uDC96","\uD83D\uDC9D","\uD83D\uDC35","\uD83E\uDD8A"
    ,"\uD83D\uDC14","\uD83D\uDC36","\uD83D\uDC0D","\uD83C\uDF1E","\u2600","\u2B50","\uD83C\uDF1F","\uD83C\uDF15","\uD83D\uDD25","\u2601","\uD83C\uDF27","\u2744","\u2603","\u26C4","\uD83C\uDF55",
     "\uD83C\uDF54","\uD83E\uDD69"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji_translator);

        // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        text_ET=findViewById(R.id.translate_textET);
        recyclerView=findViewById(R.id.translate_recycler);

        text_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing first keeps matches for earlier text from piling up with the new ones.
                list.clear();

                // Every title literal is lowercase, so lowering the input makes the search ignore
                // the case the user typed. For example, "Sun" becomes "sun".
                input_text=s.toString().toLowerCase();

                EmoticonsDetails details;

                for(int i=0;i<title.length;i++)
                {
                    // This is a plain substring test, not a word match. For "sun" it matches
                    // "coolsunglass" and both "sun" entries, giving three results. An empty field
                    // matches every title, because contains("") is true.
                    if(title[i].contains(input_text))
                    {

                        // Every result gets the same fixed label "Similar". Only the emote differs
                        // between rows.
                        details=new EmoticonsDetails("Similar",emotes[i]);

                        list.add(details);

                    }
                }

                // The layout manager and adapter are rebuilt on each keystroke. The adapter wraps
                // the already-refilled list, so setting it is what makes the RecyclerView show the
                // new results.
                recyclerView.setHasFixedSize(true);

                layoutManager=new LinearLayoutManager(EmojiTranslatorActivity.this.getApplicationContext());

                recyclerView.setLayoutManager(layoutManager);

                // Receives the shared list itself, which is cleared again on the next change.
                adapter=new ASCIIAdapter(list,EmojiTranslatorActivity.this);

                recyclerView.setAdapter(adapter);




            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This must come after addTextChangedListener. The setText call fires onTextChanged, which
        // fills the list with the "face" matches. Done in the other order, the screen would open
        // empty.
        text_ET.setText("face");


    }


    // Back Button Action on ActionBar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled here. Any other item falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Reports cancellation to a caller that started this screen for a result, then
                // closes it.
                setResult(RESULT_CANCELED);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
