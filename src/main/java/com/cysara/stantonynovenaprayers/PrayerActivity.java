/*
 * Shows PrayerFragment as the whole screen: onCreate puts it into android.R.id.content, the
 * activity's root content view, so the activity needs no layout of its own.
 */
package com.cysara.stantonynovenaprayers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cysara.stantonynovenaprayers.fragments.PrayerFragment;

public class PrayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new PrayerFragment()).commit();
    }
}
