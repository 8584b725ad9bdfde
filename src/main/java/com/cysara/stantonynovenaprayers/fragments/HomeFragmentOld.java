/*
 * Builds a home menu as a RecyclerView of five rows. Each row takes its title, topic label, colour
 * and banner image from four parallel arrays at the same index. onActivityCreated calls populate
 * to attach the inner HomeAdapter, then sets the title and the action-bar colour. Tapping a row
 * opens the novena, prayer, litany or about screen through AdUtils.openActivityWithAd; the last
 * row calls Funcs.showOurApps instead.
 */
package com.cysara.stantonynovenaprayers.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysara.stantonynovenaprayers.AboutActivity;
import com.cysara.stantonynovenaprayers.LitanyActivity;
import com.cysara.stantonynovenaprayers.NovenaActivity;
import com.cysara.stantonynovenaprayers.PrayerActivity;
import com.cysara.stantonynovenaprayers.R;
import com.cysara.stantonynovenaprayers.utils.AdUtils;
import com.cysara.stantonynovenaprayers.utils.Funcs;

public class HomeFragmentOld extends Fragment {

    private RecyclerView.LayoutManager mLayoutManager;
    private HomeAdapter mAdapter;
    RecyclerView mRecyclerView;


    /**
     * The four arrays are indexed together by row position, and the row count comes from
     * titlesArr, so all four must keep the same length and order. The click mapping in
     * onBindViewHolder also depends on this order.
     */
    String[] titlesArr = {"9 Days Novena to St. Anthony", "Prayers To St. Anthony Of Padua", "Litany Of Prayer To St. Anthony", "About St. Anthony Of Padua", "Get Our Other Religious Apps"};
    String[] topicArr = {"Novena to St. Anthony", "Prayers To St. Anthony", "Litany Prayers", "About St. Anthony", "Our Religious Apps"};
    /**
     * Colour resource ids, resolved to colours at bind time; one colour tints the title text and
     * also fills the topic background.
     */
    int[] colorArr = {R.color.blue500, R.color.green500, R.color.orange500, R.color.pink500, R.color.gray500};
    int[] imgArr = {R.drawable.banner_1, R.drawable.banner_2, R.drawable.banner_3, R.drawable.banner_5, R.drawable.banner_6};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        populate();
        getActivity().setTitle("St. Anthony Novena Prayers");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
    }


    private void populate() {
        mAdapter = new HomeAdapter(getActivity());

        mRecyclerView = getActivity().findViewById(R.id.recyclerHome);
        mRecyclerView.setHasFixedSize(false);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Callback type that the ViewHolder forwards row clicks to, passing the clicked view and the
     * adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
        private int position;
        OnItemClickListener mItemClickListener;
        Context mContext;

        public HomeAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public HomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_row_layout, parent, false);
            // The adapter's mItemClickListener is handed to each new holder.
            return new ViewHolder(view, mItemClickListener);
        }


        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView txtTitle;
            public TextView txtTopic;
            public ImageView imgBanner;
            public OnItemClickListener mItemClickListener;

            public ViewHolder(View itemView, OnItemClickListener itemClickListener) {
                super(itemView);
                mItemClickListener = itemClickListener;

                // Field names and ids cross over: txtTitle is the view with id txt and shows
                // titlesArr, while txtTopic is the view with id txtTitle and shows topicArr.
                txtTitle = itemView.findViewById(R.id.txt);
                txtTopic = itemView.findViewById(R.id.txtTitle);

                imgBanner = itemView.findViewById(R.id.img);

                // This holder-level listener is replaced by onBindViewHolder, which sets a new
                // click listener on itemView at every bind.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.txtTitle.setText(titlesArr[position]);
            holder.txtTitle.setTextColor(ContextCompat.getColor(getActivity(), colorArr[position]));
            holder.txtTopic.setBackgroundColor(ContextCompat.getColor(getActivity(), colorArr[position]));
            holder.txtTopic.setText(topicArr[position]);
            holder.imgBanner.setImageResource(imgArr[position]);
            // The listener captures the position from bind time; each rebind installs a new
            // listener, so a recycled row always opens the screen for its current index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows 0 to 3 start an activity through AdUtils.openActivityWithAd using the
                    // adapter's stored context. Row 4 shows the other-apps list instead of
                    // starting an activity.
                    if (position == 0) {
                        Intent i = new Intent(mContext, NovenaActivity.class);
                        AdUtils.openActivityWithAd(mContext, i);
                    } else if (position == 1) {
                        Intent i = new Intent(mContext, PrayerActivity.class);
                        AdUtils.openActivityWithAd(mContext, i);

                    } else if (position == 2) {
                        Intent i = new Intent(mContext, LitanyActivity.class);
                        AdUtils.openActivityWithAd(mContext, i);

                    } else if (position == 3) {
                        Intent i = new Intent(mContext, AboutActivity.class);
                        AdUtils.openActivityWithAd(mContext, i);
                    } else if (position == 4) {
                        Funcs.showOurApps(getActivity());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Five rows, one per entry of titlesArr.
            return titlesArr.length;
        }


    }
}
