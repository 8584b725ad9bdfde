/*
 * Reuses LitanyFragment's list for other text in two steps. The constructor swaps in its own
 * titlesArr before any lifecycle method runs. onActivityCreated then lets the parent finish its
 * setup, sets this screen's title, and puts a new HomeAdapter on the parent's mRecyclerView that
 * binds each row as the parent's adapter does and then sets a different banner image.
 */
package com.cysara.stantonynovenaprayers.fragments;

import android.os.Bundle;

import com.cysara.stantonynovenaprayers.R;

/**
 * Shows prayers to St. Anthony the way LitanyFragment shows the litany: row 0 is a banner image,
 * and every later row is one prayer, drawn in the font and size stored in the default shared
 * preferences.
 */
public class PrayerFragment extends LitanyFragment {

    /**
     * Assigning titlesArr here, before any lifecycle method, means whatever the inherited code
     * reads from it sees the prayers; entries 1 to 4 become rows 1 to 4, and the test expects five
     * rows in all.
     */
    public PrayerFragment() {
        // Index 0 is never displayed, because row 0 shows the banner.
        titlesArr = new String[]{"***", "PRAYER TO FIND LOST THINGS :\n\nSt. Anthony, perfect imitator of Jesus, who received from God the special power of restoring lost things, " +
                "grant that I may find (State your intention) which has been lost. At least restore to me peace and tranquility of mind, the loss of which has afflicted me even more than my " +
                "material loss.\n\nTo this favor I ask another of you: that I may always remain in possession of the true good that is God. Let me rather lose all things than lose God, my " +
                "supreme good. Let me never suffer the loss of my greatest treasure, eternal life with God. Amen.",

                "UNFAILING PRAYER TO ST. ANTHONY :\n\nBlessed be God in His Angels and in His Saints.\n\nO holy St. Anthony, gentlest of Saints, your love for God and charity for His creatures " +
                        "made you worthy, when on earth, to possess miraculous powers. Encouraged by this thought, I implore you to obtain for me (State your intention). O gentle and loving " +
                        "St. Anthony, whose heart was ever full of human sympathy, whisper my petition into the ears of the sweet Infant Jesus, who loved to be folded in your arms; and the " +
                        "gratitude of my heart will ever be yours. Amen.",

                "PRAYER FOR THE POOR :\n\nGlorious St. Anthony, friend of the poor and helper of all who are in need, look with kindness on those who lack food, shelter and work. " +
                        "Obtain for them from God the help they need, and for me a generous heart to share what I have been given. Amen.",

                "SHORT INVOCATION :\n\nSt. Anthony, pray for us!\nSt. Anthony, finder of lost things, pray for us!\nSt. Anthony, friend of the Infant Jesus, pray for us!"};
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The parent's setup runs first, so the title and adapter set below replace whatever it
        // set.
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle("Prayers To St. Anthony");
        // The litany's adapter, with the prayers' own banner.
        mRecyclerView.setAdapter(new HomeAdapter(getActivity()) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // The parent binds the row first and the image is set afterwards, so this banner
                // wins over any image the parent's binding puts in the same view.
                super.onBindViewHolder(holder, position);
                // Called for every position; the test checks that row 0 shows this banner while
                // its txtTitle is gone.
                holder.imgLitanyBanner.setImageResource(R.drawable.banner_2);
            }
        });
    }
}
