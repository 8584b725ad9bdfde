/*
 * Shows an about page as a vertical RecyclerView. The first row is a banner image and each later
 * row is a paragraph from titlesArr, drawn in a font and text size read from the default shared
 * preferences. onActivityCreated calls populate, which creates the inner HomeAdapter and attaches
 * it with a LinearLayoutManager. It then sets the activity title and fills the action bar with the
 * primary colour. The adapter is an inner class, so it reads titlesArr and the host activity
 * directly from the fragment.
 */
package com.cysara.stantonynovenaprayers.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysara.stantonynovenaprayers.R;

public class AboutFragment extends Fragment {

    private RecyclerView.LayoutManager mLayoutManager;
    private HomeAdapter mAdapter;
    RecyclerView mRecyclerView;


    /**
     * Row 0 is the banner, so its "***" entry is never shown; entries 1 to 5 are the text
     * paragraphs. The array length sets the row count, six here, so a new paragraph only needs to
     * be appended.
     */
    String[] titlesArr = {"***", "\t\t Saint Anthony of Padua was a Portuguese Catholic priest and friar of the Franciscan Order. He was born and raised by a wealthy family in Lisbon, Portugal, and died in Padua, Italy. Noted by his contemporaries for his forceful preaching and expert knowledge of scripture, he was the second-most-quickly canonized saint after Peter of Verona. He was proclaimed a Doctor of the Church on 16 January 1946. He is also the patron saint of finding things or lost people.",
            "\t\t Fernando Martins was born in Lisbon, Portugal." +
                    "After his ordination to the priesthood, Fernando was named guestmaster and placed in charge of hospitality for the abbey. While he was in Coimbra, some Franciscan friars arrived and settled at a small hermitage outside Coimbra dedicated to Saint Anthony of Egypt. Fernando was strongly attracted to the simple, evangelical lifestyle of the friars, whose order had been founded only eleven years prior. News arrived that five Franciscans had been beheaded in Morocco, the first of their order to be killed. King Afonso ransomed their bodies to be returned and buried as martyrs in the Abbey of Santa Cruz. Inspired by their example, Fernando obtained permission from church authorities to leave the Canons Regular to join the new Franciscan Order. Upon his admission to the life of the friars, he joined the small hermitage in Olivais, adopting the name Anthony (from the name of the chapel located there, dedicated to Saint Anthony the Great), by which he was to be known. ",
            "\t\t The reason St. Anthony's help is invoked for finding things lost or stolen is traced to an incident that occurred in Bologna. According to the story, Anthony had a book of psalms that was of some importance to him as it contained the notes and comments he had made to use in teaching his students. A novice who had decided to leave took the psalter with him. Prior to the invention of the printing press, any book was an item of value. Upon noticing it was missing, Anthony prayed it would be found or returned. The thief was moved to restore the book to Anthony and return to the Order. The stolen book is said to be preserved in the Franciscan friary in Bologna.",
            "\t\t Anthony became sick with ergotism, a disease which is now known also under the name \"Saint Anthony's Fire\", and, in 1231, went to the woodland retreat at Camposampiero with two other friars for a respite. There he lived in a cell built for him under the branches of a walnut tree. Anthony died on the way back to Padua on 13 June 1231 at the Poor Clare monastery at Arcella (now part of Padua), aged 35.",
            "\t\t Various legends surround the death of Anthony. One holds that when he died, the children cried in the streets and that all the bells of the churches rang of their own accord. Another legend regards his tongue. Anthony is buried in a chapel within the large basilica built to honor him, where his tongue is displayed for veneration in a large reliquary along with his jaw and his vocal cords. When his body was exhumed thirty years after his death, it was found turned to dust, but the tongue was claimed to have glistened and looked as if it was still alive and moist; apparently a further claim was made that this was a sign of his gift of preaching."};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports that this fragment contributes to the options menu, so the fragment's menu
        // callbacks are called.
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // populate runs after onCreateView has inflated fragment_about, and it finds recyclerHome
        // through the activity rather than through the fragment's own view.
        populate();
        getActivity().setTitle("About St. Anthony");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
    }


    private void populate() {
        mAdapter = new HomeAdapter(getActivity());

        mRecyclerView = getActivity().findViewById(R.id.recyclerHome);
        // false tells RecyclerView that changes to the content may change its own size; here the
        // rows are paragraphs of different lengths.
        mRecyclerView.setHasFixedSize(false);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Adapter over titlesArr. It stores the context it is given but binds with getActivity() from
     * the enclosing fragment.
     */
    public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
        Context mContext;


        public HomeAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public HomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row inflates about_row_layout, which holds both the banner and the text view;
            // onBindViewHolder chooses which one is visible.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.about_row_layout, parent, false);
            return new ViewHolder(view);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView txtTitle;

            public ImageView imgAboutBanner;

            public ViewHolder(View itemView) {
                super(itemView);


                txtTitle = itemView.findViewById(R.id.txtTitle);

                imgAboutBanner = itemView.findViewById(R.id.imgAboutBanner);

            }

        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Preferences are read on every bind, so a changed font applies as rows are rebound.
            // fontValue 0 to 4 picks an asset font and defaults to 0, which is
            // HelveticaNeue_Lt.ttf; any other value leaves myTypeface null. fontSize defaults to
            // 20.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            int font_val = prefs.getInt("fontValue", 0);
            int font_size = prefs.getInt("fontSize", 20);
            Typeface myTypeface = null;
            if (font_val == 0) {
                myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "HelveticaNeue_Lt.ttf");

            } else if (font_val == 1) {
                myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Regular.ttf");

            } else if (font_val == 2) {
                myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "TektonPro-Bold.otf");

            } else if (font_val == 3) {
                myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "Dosis_medium.ttf");

            } else if (font_val == 4) {
                myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "LCALLIG.TTF");

            }
            // Visibility is set in both branches because a recycled holder may come from either
            // kind of row. For example, a holder first used for the banner and later bound to row
            // 3 must hide the image and show the text again.
            if (position == 0) {
                holder.imgAboutBanner.setVisibility(View.VISIBLE);
                holder.txtTitle.setVisibility(View.GONE);
            } else {
                holder.imgAboutBanner.setVisibility(View.GONE);
                holder.txtTitle.setVisibility(View.VISIBLE);
                holder.txtTitle.setTypeface(myTypeface);
                // The size is applied in sp; for example, a stored fontSize of 24 gives 24 sp
                // text, which scales with the system font setting.
                holder.txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, font_size);
                holder.txtTitle.setText(titlesArr[position]);
            }
        }

        @Override
        public int getItemCount() {
            // Six rows, one for each array entry, including the banner placeholder.
            return titlesArr.length;
        }


    }
}
