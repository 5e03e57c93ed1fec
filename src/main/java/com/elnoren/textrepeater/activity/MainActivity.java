package com.elnoren.textrepeater.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Launcher screen: hosts the home screen of cards.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
        }
    }
}
