/*
 * Displays the Saint Anthony litany as a vertical scrolling list. The first row is a banner image
 * and each later row is one block of prayer text. The fragment inflates its layout. Once the host
 * activity exists, it builds a HomeAdapter, attaches it with a linear layout manager to the list
 * found in the activity, and sets the title and action bar color. The adapter reads the font
 * choice and size from default shared preferences each time it binds a row, so rows bound after
 * those values change use the new style. Row count and row text both come from titlesArr, indexed
 * by adapter position.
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

public class LitanyFragment extends Fragment {

    RecyclerView mRecyclerView;
    private HomeAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * One entry per list row, in display order. Entry 0 sits under the banner row and its text is
     * never shown, so the six entries give one image row followed by five text rows.
     */
    String[] titlesArr = {"** ", "Lord, have mercy on us. \nChrist, have mercy on us. \nLord, have mercy on us. \nChrist, hear us. \nChrist, graciously hear us.\n\nGod, the Father of Heaven, have mercy on us. \n" +
            "God, the Son, Redeemer of the world, have mercy on us. \n" +
            "God, the Holy Spirit, have mercy on us. \n" +
            "Holy Trinity, One God, have mercy on us.\n" +
            "Holy Mary, \npray for us.","Saint Anthony of Padua, \n" +
            "pray for us. \n" +
            "Saint Anthony, glory of the Friars Minor, \n" +
            "pray for us. \n" +
            "Saint Anthony, ark of the Testament, \n" +
            "pray for us. \n" +
            "Saint Anthony, sanctuary of Heavenly wisdom, \n" +
            "pray for us. \n" +
            "Saint Anthony, destroyer of worldly vanity, \n" +
            "pray for us. \n" +
            "Saint Anthony, conqueror of impurity, \n" +
            "pray for us. \n" +
            "Saint Anthony, example of humility, \n" +
            "pray for us. \n" +
            "Saint Anthony, lover of the Cross, \n" +
            "pray for us. \n" +
            "Saint Anthony, martyr of desire, \n" +
            "pray for us. \n" +
            "Saint Anthony, generator of charity, \n" +
            "pray for us. \n" +
            "Saint Anthony, zealous for justice, \n" +
            "pray for us. \n" +
            "Saint Anthony, terror of infidels, \n" +
            "pray for us. \n" +
            "Saint Anthony, model of perfection, \n" +
            "pray for us. \n" +
            "Saint Anthony, consoler of the afflicted, \n" +
            "pray for us. \n" +
            "Saint Anthony, restorer of lost things, \n" +
            "pray for us. \n" +
            "Saint Anthony, defender of innocence, \n" +
            "pray for us. \n" +
            "Saint Anthony, liberator of prisoners, \n" +
            "pray for us. \n" +
            "Saint Anthony, guide of pilgrims, \n" +
            "pray for us. \n" +
            "Saint Anthony, restorer of health, \n" +
            "pray for us. \n" +
            "Saint Anthony, performer of miracles, \n" +
            "pray for us. \n" +
            "Saint Anthony, restorer of speech to the mute, \n" +
            "pray for us. \n" +
            "Saint Anthony, restorer of hearing to the deaf, \n" +
            "pray for us. \n" +
            "Saint Anthony, restorer of sight to the blind, \n" +
            "pray for us. \n" +
            "Saint Anthony, disperser of devils, \n" +
            "pray for us. \n" +
            "Saint Anthony, reviver of the dead, \n" +
            "pray for us. \n" +
            "Saint Anthony, tamer of tyrants, \n" +
            "pray for us.","From the snares of the devil, Saint Anthony deliver us. \n" +
            "From thunder, lightning and storms, Saint Anthony deliver us. \n" +
            "From all evil of body and soul, Saint Anthony deliver us. \n" +
            "Through your intercession, Saint Anthony protect us. \n" +
            "Throughout the course of life, Saint Anthony protect us.","Lamb of God, who takes away the sins of the world, spare us, O Lord. \n" +
            "Lamb of God, who takes away the sins of the world, graciously hear us, O Lord. \n" +
            "Lamb of God, who takes away the sins of the world, have mercy on us.","Let us pray.\n" +
            "\n" +
            "O my God, may the pious commemoration of Saint Anthony, \n" +
            "Thy Confessor and Proctor, give joy to Thy Church, that she may \n" +
            "ever be strengthened with Thy spiritual assistance and merit to \n" +
            "attain everlasting joy. Through Christ our Lord. Amen."};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment to take part in the host activity's options menu.
        setHasOptionsMenu(true);
    }

    /**
     * Fragment subclasses need a public no-argument constructor so the framework can recreate
     * them, for example after a configuration change.
     */
    public LitanyFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
                R.layout.fragment_litany, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, after onCreateView, because populate looks up the list through the activity,
        // which only finds it once this fragment's layout is part of the activity's view
        // hierarchy.
        populate();

        // The cast below needs the host to be an AppCompatActivity with a support action bar. The
        // bar is repainted with the primary color each time this fragment's activity is created.
        getActivity().setTitle("Litany Of St. Anthony Novena");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
    }

    /**
     * Wires a new adapter and a vertical LinearLayoutManager to the list. Row content is produced
     * only later, when the adapter binds each visible row.
     */
    private void populate() {
        mAdapter = new HomeAdapter(getActivity());
        mRecyclerView = getActivity().findViewById(R.id.recyclerHome);
        // Rows differ in height with text length, font and size, so the list is not declared
        // fixed-size.
        mRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Adapter over titlesArr that inflates litany_row_layout for every row and chooses per
     * position whether the banner or the text view is visible.
     */
    public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
        Context mContext;


        public HomeAdapter(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Holds the two child views of a row so binding does not look them up again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView txtTitle;
            public ImageView imgLitanyBanner;

            public ViewHolder(View v) {
                super(v);
                txtTitle = v.findViewById(R.id.txtTitle);
                imgLitanyBanner = v.findViewById(R.id.imgLitanyBanner);
            }
        }


        @Override
        public HomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.litany_row_layout, parent, false);
            return new HomeAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final HomeAdapter.ViewHolder holder, final int position) {
            // Font settings are read on every bind. A stored fontValue of 0 through 4 picks one
            // bundled asset font, and any other value leaves tf null, which is passed to
            // setTypeface as is. A missing fontSize falls back to 20, applied in sp so it scales
            // with the system text size setting.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            int fontValue = preferences.getInt("fontValue",0);
            int fontSize = preferences.getInt("fontSize",20);
            Typeface tf = null;
            if(fontValue == 0){
                tf = Typeface.createFromAsset(getActivity().getAssets(), "HelveticaNeue_Lt.ttf");
            } else if( fontValue == 1){
                tf = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Regular.ttf");
            } else if( fontValue == 2){
                tf = Typeface.createFromAsset(getActivity().getAssets(), "TektonPro-Bold.otf");
            } else if( fontValue == 3){
                tf = Typeface.createFromAsset(getActivity().getAssets(), "Dosis_medium.ttf");
            } else if( fontValue == 4){
                tf = Typeface.createFromAsset(getActivity().getAssets(), "LCALLIG.TTF");
            }


            // The first row shows the banner image instead of text
            if (position == 0) {
                holder.imgLitanyBanner.setVisibility(View.VISIBLE);
                holder.txtTitle.setVisibility(View.GONE);
            } else {
                // Both branches set both views' visibility because holders are recycled. A holder
                // last used for row 0 can come back for row 3 with its banner showing and text
                // hidden, and would keep that state otherwise.
                holder.imgLitanyBanner.setVisibility(View.GONE);
                holder.txtTitle.setVisibility(View.VISIBLE);
                holder.txtTitle.setTypeface(tf);
                holder.txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                // Position maps straight to the array index; for example, position 2 shows the
                // "Saint Anthony of Padua" invocations.
                holder.txtTitle.setText(titlesArr[position]);
            }



        }

        @Override
        public int getItemCount() {
            // Six rows: the banner plus five text blocks.
            return titlesArr.length;
        }
    }

}
