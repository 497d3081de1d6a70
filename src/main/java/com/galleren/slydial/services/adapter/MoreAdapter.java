/*
 * Backs a list-style AdapterView with a fixed list of text rows built at construction. That list
 * holds a single entry, the FAQ title string.
 */
package com.galleren.slydial.services.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galleren.slydial.services.R;

import java.util.ArrayList;

public class MoreAdapter extends BaseAdapter {

    LayoutInflater inflater;
    ArrayList<String> moreItems;

    public MoreAdapter(Activity activity) {
        inflater = activity.getLayoutInflater();
        moreItems = new ArrayList<>();

        // Positions and ids follow this list's order, so position 0 is the FAQ entry.
        moreItems.add(activity.getString(R.string.faq_title));
    }

    @Override
    public int getCount() {
        return moreItems.size();
    }

    @Override
    public Object getItem(int position) {
        return moreItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a fresh row.
        View itemView = inflater.inflate(R.layout.item_more, parent, false);

        TextView tvMore = itemView.findViewById(R.id.tvMore);
        tvMore.setText(moreItems.get(position));

        return itemView;
    }
}
