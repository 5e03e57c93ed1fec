/*
 * Builds the home screen as a grid of cards, each opening another activity, plus a button that
 * asks for the display-over-other-apps permission. onCreateView inflates the layout, then init
 * binds every card and the button from it, then listeners attaches the click handlers. init must
 * run first because the handlers dereference those fields. The permission button opens the system
 * overlay settings screen with CODE_DRAW_OVER_OTHER_APP_PERMISSION. onActivityResult matches that
 * code and shows a toast with the outcome.
 */
package com.elnoren.textrepeater.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.elnoren.textrepeater.ASCIIBEmoticonsActivity;
import com.elnoren.textrepeater.ASCIIEmoticonsActivity;
import com.elnoren.textrepeater.BlankTextActivity;
import com.elnoren.textrepeater.R;
import com.elnoren.textrepeater.RandomTextActivity;
import com.elnoren.textrepeater.RepeatedTextActivity;

public class HomeFragment extends Fragment {

    View view;

    /**
     * Clickable cards bound in init from the inflated view, one per feature screen.
     */
    CardView repeatedTextLayout, randomTextLayout,ASCIILayout, ASCIIBLayout, blankTextLayout, crazyTextLayout, emojiTranslatorLayout, fbinstaLayout, repeatedLettersLayout;
    CardView webViewLayout,webViewbLayout;

    Button addPermission;

    /**
     * Request code sent with the overlay-settings intent and matched in onActivityResult. Any
     * other request code is ignored there.
     */
    private static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084;

    public HomeFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_home, container, false);

        // The order matters: listeners calls setOnClickListener on the fields that init assigns.
        // Reversing these calls would dereference null fields.
        init();
        listeners();

        return view;
    }

    /**
     * Looks views up in the fragment's own inflated view, so it only works after view has been
     * assigned in onCreateView.
     */
    private void init(){

        repeatedTextLayout=view.findViewById(R.id.repeatedTextLayout);
        randomTextLayout=view.findViewById(R.id.randomText_layout);
        ASCIILayout=view.findViewById(R.id.ASCIILayout);
        ASCIIBLayout=view.findViewById(R.id.ASCIIBLayout);
        blankTextLayout=view.findViewById(R.id.blankTextLayout);
        crazyTextLayout=view.findViewById(R.id.crazyTextLayout);
        emojiTranslatorLayout=view.findViewById(R.id.EmojiTranslatorLayout);
        fbinstaLayout=view.findViewById(R.id.fbinstaLayout);
        repeatedLettersLayout=view.findViewById(R.id.repeatedLettersLayout);
        webViewLayout=view.findViewById(R.id.webView_layout);
        webViewbLayout=view.findViewById(R.id.webViewb_layout);

        addPermission=view.findViewById(R.id.getPermission_button);

    }

    private void listeners(){

        addPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //request permission for displaying over other apps

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The check and the settings request exist only from API 23 (M). On older
                    // versions, and when the permission is already granted, a click does nothing.
                    if(!Settings.canDrawOverlays(getContext()))
                    {
                        //if not allowed
                        Intent myIntent = new Intent( Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
                        // Started from the fragment, so the result is delivered to this fragment's
                        // onActivityResult along with the request code.
                        startActivityForResult(myIntent, CODE_DRAW_OVER_OTHER_APP_PERMISSION);
                    }
                }
            }
        });

        webViewbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the feature cards below, the two web cards start their activity without
                // calling loadAds first.
                startActivity(new Intent(getContext(), samwebViewbActivity.class));
            }
        });


        webViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getContext(), B58nointernetActivity.class));
            }
        });


        repeatedTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadAds();
                startActivity(new Intent(getContext(), RepeatedTextActivity.class));

            }
        });

        randomTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadAds();
                startActivity(new Intent(getContext(), RandomTextActivity.class));

            }
        });

        ASCIILayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadAds();
                startActivity(new Intent(getContext(), ASCIIEmoticonsActivity.class));

            }
        });

        ASCIIBLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadAds();
                startActivity(new Intent(getContext(), ASCIIBEmoticonsActivity.class));

            }
        });

        blankTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadAds();
                startActivity(new Intent(getContext(), BlankTextActivity.class));

            }
        });

        crazyTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadAds();
                startActivity(new Intent(getContext(), CrazyTextActivity.class));

            }
        });


        emojiTranslatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadAds();
                startActivity(new Intent(getContext(), EmojiTranslatorActivity.class));

            }
        });

        fbinstaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadAds();
                startActivity(new Intent(getContext(), FBInstaActivity.class));

            }
        });

        repeatedLettersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadAds();
                startActivity(new Intent(getContext(), RepeatedLettersActivity.class));

            }
        });



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only results for the overlay request are handled. Any other code goes straight to the
        // superclass call below.
        if (requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION) {

            //Check if the permission is granted or not. The settings screen may answer canceled
            // even when it was allowed there.
            if (resultCode == Activity.RESULT_OK || Settings.canDrawOverlays(getContext())) { //Permission is granted
                Toast.makeText(getContext(),"Permission Granted",Toast.LENGTH_SHORT).show();

            }
            else{
                Toast.makeText(getContext(),"Permission Denied",Toast.LENGTH_SHORT).show();

            }
        }
        // Called whatever the request code, so results for other requests still reach the base
        // Fragment handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loadAds()
    {

    }


}
