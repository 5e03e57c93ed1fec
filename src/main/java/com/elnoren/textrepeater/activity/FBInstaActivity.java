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
import com.elnoren.textrepeater.SnappingLinearLayoutManager;

import java.util.ArrayList;

/**
 * Lists the typed text in styled character sets for Facebook and Instagram posts. Each row can be
 * made the default style.
 */
public class FBInstaActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    EditText text_ET;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    String input_text;

    ArrayList<ForDefaultStyle> list = new ArrayList<ForDefaultStyle>();

    /**
     * Every styled set below holds one char for each char of this set, at the same index.
     */
    private static final String NORMAL_SET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * Maps each character of NORMAL_SET to the one at the same index of styledSet. Other
     * characters pass through.
     */
    private void addStyle(String title, String styledSet) {
        StringBuilder finalResult = new StringBuilder();
        for (int a = 0; a < input_text.length(); a++) {
            int index = NORMAL_SET.indexOf(input_text.charAt(a));
            finalResult.append(index != -1 ? styledSet.charAt(index) : input_text.charAt(a));
        }
        ForDefaultStyle listItem = new ForDefaultStyle(title, finalResult.toString(), NORMAL_SET, styledSet, "no", "no", "no", "no", "no");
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
                list.clear();
                input_text = s.toString();

                // The Bubble set is the adapter's default DEFAULT_STYLE, so on a fresh install
                // its row shows as the default.
                addStyle("Bubble", "ⓐⓑⓒⓓⓔⓕⓖⓗⓘⓙⓚⓛⓜⓝⓞⓟⓠⓡⓢⓣⓤⓥⓦⓧⓨⓩⒶⒷⒸⒹⒺⒻⒼⒽⒾⒿⓀⓁⓂⓃⓄⓅⓆⓇⓈⓉⓊⓋⓌⓍⓎⓏ⓪①②③④⑤⑥⑦⑧⑨");
                addStyle("Full Width", "ａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚＡＢＣＤＥＦＧＨＩＪＫＬＭＮＯＰＱＲＳＴＵＶＷＸＹＺ０１２３４５６７８９");
                addStyle("Small Caps", "ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ0123456789");

                recyclerView.setHasFixedSize(true);
                layoutManager = new SnappingLinearLayoutManager(FBInstaActivity.this, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new ForDefaultStyleAdapter(list, FBInstaActivity.this);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Must follow the listener registration, so the list is filled on launch.
        text_ET.setText("Text Repeater");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes the screen with RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
