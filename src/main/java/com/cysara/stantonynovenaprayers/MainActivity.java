/*
 * Home screen: onCreate puts HomeFragmentOld into the root content view, and the options menu
 * holds a single item, Remove Ads, whose intent opens PurchaseActivity.
 */
package com.cysara.stantonynovenaprayers;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

import com.cysara.stantonynovenaprayers.fragments.HomeFragmentOld;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new HomeFragmentOld()).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item carries its intent, so selecting it opens the purchase screen.
        menu.add("Remove Ads").setIntent(new Intent(this, PurchaseActivity.class));
        // Returning true lets the menu be displayed; false would hide it, and the Remove Ads item
        // with it.
        return true;
    }
}
