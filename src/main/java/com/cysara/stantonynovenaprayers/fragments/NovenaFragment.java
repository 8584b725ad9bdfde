/*
 * Shows the nine-day Saint Anthony novena as a vertical scrolling list. The first row is a banner
 * image, followed by an opening prayer, one row per day, and a closing prayer. The fragment
 * inflates fragment_novena and then, once its activity is created, looks up the list through the
 * activity. It attaches a HomeAdapter with a linear layout manager, then sets the activity title
 * and action bar color. On every bind the adapter reads the font choice and text size from default
 * shared preferences. It then either shows the banner (row 0) or fills the row's text view from
 * titlesArr at the same index. The list length is titlesArr.length, so adding or removing an entry
 * adds or removes a row with no other change.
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

public class NovenaFragment extends Fragment {

    RecyclerView mRecyclerView;
    private HomeAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Twelve entries, one per row in display order. Entry 0 sits under the banner row and its text
     * is never shown. Entry 1 is the opening prayer, entries 2 to 10 are days one to nine
     * (position n shows day n minus 1), and entry 11 is the closing prayer. Keep this order, since
     * the adapter indexes the array directly by position.
     */
    String[] titlesArr = {"***", "O wonderful St. Anthony, glorious on account of the fame of your miracles, and through the condescension of Jesus in coming in the form of a little child to rest in your arms, obtain for me of His bounty the grace which I ardently " +
            "desire from the depths of my heart . (State your intention)\n" +
            "You who were so compassionate toward miserable sinners, regard not the unworthiness of those who pray to you, but the glory of God that it may once again be magnified by the granting of the " +
            "particular request  (State your intention)  which I now ask for with persevering earnestness. Amen\n\n\n*********************\nPray one Our Father, \none Hail Mary, and \nGlory Be to the Father," +
            " in honor of Saint Anthony.\n\nSaint Anthony, pray for us!",


            "DAY ONE :\n" +
                    "\nO holy St. Anthony, gentlest of saints, your love for God and charity for his creatures made you worthy while on earth to possess miraculous powers. Miracles waited your word, which you were ever ready " +
                    "to speak for those in trouble or anxiety. Encouraged by this thought, I implore you to obtain for me the favor I seek in this novena (State your intention). The answer to my prayer may require a miracle; even so," +
                    " you are the saint of miracles. O gentle and loving Saint Anthony, whose heart was ever full of human sympathy, whisper my petition into the ears of the Infant Jesus, who loved to be folded in your arms, and" +
                    " the gratitude of my heart will always be yours.\n\nOne Our Father, one Hail Mary, and Glory Be to the Father, in honor of Saint Anthony.\n\nSaint Anthony, pray for us!",



            "DAY TWO :\n\nO miracle-working St. Anthony, remember that it never has been heard that you left without help or relief anyone who in his need had recourse to you. Animated now with the most lively confidence, " +
                    "even with full conviction of not being refused, I fly for refuge to thee, O most favored friend of the Infant Jesus. O eloquent preacher of the divine mercy, despise not my supplications but, bringing them before" +
                    " the throne of God, strengthen them by your intercession and obtain for me the favor I seek in this novena (State your intention) .\n\nOne Our Father, one Hail Mary, and Glory Be to the Father, in honor of " +
                    "Saint Anthony.\n\nSaint Anthony, pray for us!",



            "DAY THREE :\n\nO purest St. Anthony, who through your angelic virtue was made worthy to be caressed by the Divine Child Jesus, to hold him in your arms and press him to your heart." +
                    " I entreat you to cast a benevolent glance upon me. O glorious St. Anthony, born under the protection of Mary Immaculate, on the Feast of her Assumption into Heaven, and consecrated to her and now so powerful an" +
                    " intercessor in Heaven, I beseech you to obtain for me the favor I ask in this novena (State your intention). O great wonder-worker, intercede for me that God may grant my request.\n\n" +
                    "One Our Father, one Hail Mary, and Glory Be to the Father, in honor of Saint Anthony.\n\nSaint Anthony, pray for us!",



            "DAY FOUR :\n\nI salute and honor you, O powerful helper, St. Anthony. The Christian world confidently turns to you and experiences your tender compassion and powerful assistance in so many necessities and " +
                    "sufferings that I am encouraged in my need to seek your help in obtaining a favorable answer to my request for the favor I seek in this novena (State your intention). O holy St. Anthony, " +
                    "I beseech you, obtain for me the grace that I desire.\n\nOne Our Father, one Hail Mary, and Glory Be to the Father, in honor of Saint Anthony.\n\nSaint Anthony, pray for us!",



            "DAY FIVE :\n\nI salute you, St. Anthony, lily of purity, ornament and glory of Christianity. I salute you, great Saint, cherub of wisdom and seraph of divine love. I rejoice at the favors our Lord " +
                    "has so liberally bestowed upon you. In humility and confidence I entreat you to help me, for I know that God has given you charity and pity, as well as power. I ask you by the love you did feel" +
                    " toward the Infant Jesus as you held him in your arms to tell Him now of the favor I seek through your intercession in this novena (State your intention).\n\n" +
                    "One Our Father, one Hail Mary, and Glory Be to the Father, in honor of Saint Anthony.\n\nSaint Anthony, pray for us!",



            "DAY SIX :\n\nO glorious St. Anthony, chosen by God to preach his Word, you received from Him the gift of tongues and the power of working the most extraordinary miracles. O good St. " +
                    "Anthony, pray that I may fulfill the will of God in all things so that I may love Him, with you, for all eternity. O kind St. Anthony, I beseech you, obtain for me the grace that I desire, the favor I " +
                    "seek in this novena (State your intention).\n\nOne Our Father, one Hail Mary, and Glory Be to the Father, in honor of Saint Anthony.\n\nSaint Anthony, pray for us!",



            "DAY SEVEN :\n\nO renowned champion of the faith of Christ, most holy St. Anthony, glorious for your many miracles, obtain for me from the bounty of my Lord and God the grace which I ardently seek in " +
                    "this novena (State your intention) . O holy St. Anthony, ever attentive to those who invoke you, grant me that aid of your powerful intercession.\n\nOne Our Father, one Hail Mary, and Glory Be to the " +
                    "Father, in honor of Saint Anthony.\n\nSaint Anthony, pray for us!",



            "DAY EIGHT :\n\nO holy St. Anthony, you have shown yourself so powerful in your intercession, so tender and so compassionate towards those who honor you and invoke you in suffering and distress. I beseech you most humbly " +
                    "and earnestly to take me under your protection in my present necessities and to obtain for me the favor I desire (State your intention). Recommend my request to the merciful Queen of Heaven, that she may plead my " +
                    "cause with you before the throne of her Divine Son.\n\nOne Our Father, one Hail Mary, and Glory Be to the Father, in honor of Saint Anthony.\n\nSaint Anthony, pray for us!",



            "DAY NINE :\n\nSaint Anthony, servant of Mary, glory of the Church, pray for our Holy Father, our bishops, our priests, our Religious Orders, " +
                    "that, through their pious zeal and apostolic labors, all may be united in faith and give greater glory to God. St. Anthony, helper of all who invoke you, pray for me and intercede for me before the throne of" +
                    " Almighty God that I be granted the favor I so earnestly seek in this novena (State your intention).\n\nOne Our Father, one Hail Mary, and Glory Be to the Father, in honor of Saint Anthony.\n\n" +
                    "Saint Anthony, pray for us!",

            "May the divine assistance remain always with us. \nAmen\nMay the souls of the faithful departed, through the mercy of God, rest in peace. \nAmen.\nO God, may the votive commemoration of blessed Anthony, " +
                    "your confessor, be a source of joy to your Church, that she may always be fortified with spiritual assistance, and deserve to enjoy eternal rewards. Through Christ our Lord.\n Amen."};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment to take part in the host activity's options menu.
        setHasOptionsMenu(true);
    }

    /**
     * Fragment subclasses need a public no-argument constructor so the framework can recreate
     * them, for example after a configuration change or process restart.
     */
    public NovenaFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        return inflater.inflate(
                R.layout.fragment_novena, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, after onCreateView, because populate finds the list through
        // getActivity().findViewById. That lookup only succeeds once this fragment's layout has
        // been added to the activity's view hierarchy.
        populate();

        // Sets the activity title for as long as this fragment is shown. The cast below needs the
        // host to be an AppCompatActivity with a support action bar, or the call fails.
        getActivity().setTitle("Novena To St. Anthony");
        ((AppCompatActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
    }


    /**
     * Builds a new adapter and layout manager each time the activity is created, so any earlier
     * adapter on the list is replaced rather than reused.
     */
    private void populate() {
        mAdapter = new HomeAdapter(getActivity());
        // The list is resolved from the activity, not from this fragment's own view, so it relies
        // on the recyclerHome id being found there.
        mRecyclerView = getActivity().findViewById(R.id.recyclerHome);
        // Rows vary in height with prayer length, chosen font and stored size, so the list is not
        // declared fixed-size.
        mRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * Adapter over titlesArr that inflates novena_row_layout for every row. It decides per
     * position whether the banner image or the prayer text is visible.
     */
    public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
        Context mContext;


        public HomeAdapter(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * Holds the row's text view and banner image so each bind reuses them instead of searching
         * the row layout again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView txtTitle;
            public ImageView imgPrayerBanner;

            public ViewHolder(View v) {
                super(v);
                txtTitle = v.findViewById(R.id.txtTitle);
                imgPrayerBanner = v.findViewById(R.id.imgPrayerBanner);
            }
        }


        @Override
        public HomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same layout, so viewType is not consulted. The banner and text
            // views both exist in each row, and binding hides one of them.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.novena_row_layout, parent, false);
            return new HomeAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final HomeAdapter.ViewHolder holder, final int position) {
            // Font settings are read on every bind, so a stored change shows on rows bound after
            // it. fontValue 0 through 4 selects one of five bundled asset fonts; any other value
            // leaves tf null, and null is passed to setTypeface as is. A missing fontSize falls
            // back to 20, applied in sp, so for example a stored 24 gives 24 sp text scaled by the
            // system font setting.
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
                holder.imgPrayerBanner.setVisibility(View.VISIBLE);
                holder.txtTitle.setVisibility(View.GONE);
            } else {
                // Both branches set both views' visibility because holders are recycled. A holder
                // that showed the banner at row 0 may be reused for row 5 and would otherwise keep
                // the text hidden and the banner showing.
                holder.imgPrayerBanner.setVisibility(View.GONE);
                holder.txtTitle.setVisibility(View.VISIBLE);
                holder.txtTitle.setTypeface(tf);
                holder.txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                // Position is the array index directly: position 1 shows the opening prayer,
                // position 2 shows DAY ONE, and position 11 shows the closing prayer.
                holder.txtTitle.setText(titlesArr[position]);
            }



        }

        @Override
        public int getItemCount() {
            // Twelve rows: the banner, the opening prayer, nine daily prayers and the closing
            // prayer.
            return titlesArr.length;
        }
    }

}
