/*
 * Robolectric tests that drive the home screen and the four screens it opens, with the stub
 * InterstitialAd in place of real ads. The helpers start an activity and drain the main looper so
 * that fragment commits and layout have run, then read RecyclerView rows by adapter position. Ads
 * are detected as a change in InterstitialAd's static shown count. The stub never resets that
 * count, so each test reads it before acting.
 */
package com.cysara.stantonynovenaprayers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A tall 400 by 2000 dp screen lays out many rows at once, so most rows can be found without
 * scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MainActivityTest {

    /**
     * setup() creates, starts and resumes the activity and makes it visible; idling the main
     * looper then runs the fragment commit posted in onCreate, plus layout.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so this throws
     * for off-screen rows; callers scroll and idle first.
     */
    static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerHome);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps a home row and returns the intent it started. */
    static Intent tapHomeRow(int position) {
        // Each call starts a fresh home screen. The stub ad closes at once, so the next screen is
        // started during the click. getNextStartedActivity gives null if the tap started nothing.
        MainActivity home = start(MainActivity.class, null);
        row(home, position).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeShowsItsFiveRows() {
        MainActivity home = start(MainActivity.class, null);
        assertEquals("St. Anthony Novena Prayers", home.getTitle().toString());
        RecyclerView list = home.findViewById(R.id.recyclerHome);
        assertEquals(5, list.getAdapter().getItemCount());
        // Each home row has a heading in txt and a caption in txtTitle; rows 0 and 4 are the first
        // and last.
        assertEquals("9 Days Novena to St. Anthony", text(row(home, 0), R.id.txt));
        assertEquals("Novena to St. Anthony", text(row(home, 0), R.id.txtTitle));
        assertEquals("Get Our Other Religious Apps", text(row(home, 4), R.id.txt));
        assertEquals("Our Religious Apps", text(row(home, 4), R.id.txtTitle));
    }

    /** Taps a home row as an unpaid user: an ad shows, then the screen opens with its banner and text. */
    static Activity assertRowOpensAfterAd(int homeRow, Class<? extends Activity> screen, String title,
                                          int rows, int textRow, String textStart) {
        // Read before the tap, so the check below needs exactly one more showing, whatever earlier
        // tests left in the static count.
        int adsBefore = InterstitialAd.getShownCount();
        Intent intent = tapHomeRow(homeRow);
        assertEquals(adsBefore + 1, InterstitialAd.getShownCount());
        // Robolectric records started intents without launching them, so the test starts the
        // target screen itself with the same intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());

        Activity activity = start(screen, intent);
        assertEquals(title, activity.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerHome);
        assertEquals(rows, list.getAdapter().getItemCount());
        // Row 0 is the banner row, with its text hidden.
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.txtTitle).getVisibility());
        // Rows past the screen are not laid out; scrolling and then idling lays out textRow so
        // that row() can find it.
        list.scrollToPosition(textRow);
        shadowOf(Looper.getMainLooper()).idle();
        // startsWith checks only the opening of long texts.
        assertTrue(text(row(activity, textRow), R.id.txtTitle).startsWith(textStart));
        return activity;
    }

    @Test
    public void novenaRowOpensTheNovena() {
        assertRowOpensAfterAd(0, NovenaActivity.class, "Novena To St. Anthony", 12, 6, "DAY FIVE :");
    }

    @Test
    public void prayersRowOpensThePrayers() {
        // Five rows: the banner and the four prayers in PrayerFragment's titlesArr entries 1 to 4.
        Activity prayers = assertRowOpensAfterAd(1, PrayerActivity.class, "Prayers To St. Anthony", 5, 1,
                "PRAYER TO FIND LOST THINGS");
        assertEquals(View.VISIBLE, row(prayers, 0).findViewById(R.id.imgLitanyBanner).getVisibility());
    }

    @Test
    public void litanyRowOpensTheLitany() {
        assertRowOpensAfterAd(2, LitanyActivity.class, "Litany Of St. Anthony Novena", 6, 5, "Let us pray.");
    }

    @Test
    public void aboutRowOpensAbout() {
        // The two leading tabs are part of the stored text, so the expected prefix includes them.
        assertRowOpensAfterAd(3, AboutActivity.class, "About St. Anthony", 6, 1, "\t\t Saint Anthony of Padua");
    }

    @Test
    public void otherAppsRowOpensTheStoreWithoutAd() {
        int adsBefore = InterstitialAd.getShownCount();
        Intent intent = tapHomeRow(4);
        // An unchanged count shows the store row opens without an ad.
        assertEquals(adsBefore, InterstitialAd.getShownCount());
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market", intent.getData().getScheme());
    }

    @Test
    public void storedFontSizeSetsTheTextSize() {
        // commit() writes synchronously, so the litany screen opened next already reads fontSize
        // 30.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("fontSize", 30).putInt("fontValue", 4).commit();
        Activity litany = assertRowOpensAfterAd(2, LitanyActivity.class, "Litany Of St. Anthony Novena", 6, 1, "Lord");
        TextView text = row(litany, 1).findViewById(R.id.txtTitle);
        // Expected pixel size for 30 sp under the test display's metrics; 0.01 allows for float
        // rounding.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30,
                litany.getResources().getDisplayMetrics());
        assertEquals(expected, text.getTextSize(), 0.01f);
    }
}
