/*
 * Adapter for the city list that builds each row in code. A row is a letter header over the city's
 * name, and the header is shown only on the first city of each letter. Both getView and SectionBar
 * use getStartPositionOfSection to find where a letter begins, so the list must keep cities of one
 * letter together and in order.
 */
package com.eldatia.marrylove.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the city list, which must be sorted by section letter (City.getId()). The first city
 * of each letter shows the letter above its name. As an Indexer it gives SectionBar the position
 * where a letter starts.
 */
public class CitySelectorAdapter extends BaseAdapter implements Indexer {
    /**
     * Used both to build the row views and to turn dp and sp sizes into pixels.
     */
    private Context mContext;
    /**
     * Held as given, not copied. Each city's id must be non-null, because
     * getStartPositionOfSection calls equals on it.
     */
    private List<City> mCities;

    public CitySelectorAdapter(Context context, List<City> cities) {
        mContext = context;
        mCities = cities;
    }

    @Override
    public int getCount() {
        return mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    /**
     * A new row is a vertical LinearLayout holding the letter header and then the name. A recycled
     * row gets both TextViews back from its tag instead of searching for them.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvLetter;
        TextView tvName;
        if (convertView == null) {
            // 12 dp in pixels, e.g. 24 px at density 2. The header uses a third of it above and
            // below, giving 8 px in that case.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    mContext.getResources().getDisplayMetrics());
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            tvLetter = new TextView(mContext);
            tvLetter.setPadding(padding, padding / 3, padding, padding / 3);
            tvLetter.setBackgroundColor(Color.parseColor("#eeeeee"));
            tvLetter.setTextColor(Color.parseColor("#999999"));
            tvLetter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvName = new TextView(mContext);
            tvName.setPadding(padding, padding, padding, padding);
            tvName.setTextColor(Color.parseColor("#333333"));
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            layout.addView(tvLetter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.addView(tvName, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The tag stores the {letter, name} pair read back in the else branch. convertView is
            // assumed to come from this adapter.
            layout.setTag(new TextView[]{tvLetter, tvName});
            convertView = layout;
        } else {
            TextView[] views = (TextView[]) convertView.getTag();
            tvLetter = views[0];
            tvName = views[1];
        }
        // With ids A, A, B, positions 0 and 2 show their letters and position 1 hides its header.
        // A second group of A further down would show none.
        City city = mCities.get(position);
        // 每组第一个城市显示字母
        if (position == getStartPositionOfSection(city.getId())) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(city.getId());
        } else {
            tvLetter.setVisibility(View.GONE);
        }
        tvName.setText(city.getName());
        return convertView;
    }

    /**
     * Position of the first city whose section letter is sectionName, or -1 if there is none.
     */
    @Override
    public int getStartPositionOfSection(String sectionName) {
        // This is a linear scan from the top. getView calls it for each row it binds, so binding a
        // row costs time in proportion to the list's length.
        for (int i = 0; i < mCities.size(); i++) {
            if (mCities.get(i).getId().equals(sectionName)) {
                return i;
            }
        }
        // SectionBar leaves the list where it is when it gets -1.
        return -1;
    }
}
