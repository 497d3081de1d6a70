/*
 * Shows a list filled by MoreAdapter. Tapping the first row opens FaqActivity, and taps on any
 * other row do nothing.
 */
package com.galleren.slydial.services.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.activity.FaqActivity;
import com.galleren.slydial.services.adapter.MoreAdapter;

public class MoreFragment extends Fragment {

    View view;
    ListView lstMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in a field so setupViews can look up the list inside it.
        view = inflater.inflate(R.layout.fragment_more, container, false);
        setupViews();
        return view;
    }

    private void setupViews() {
        lstMore = (ListView) view.findViewById(R.id.lstMore);
        lstMore.setAdapter(new MoreAdapter(getActivity()));
        lstMore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only position 0 has an action. Adding rows to the adapter needs a matching
                // branch here.
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), FaqActivity.class);
                    startActivity(intent);
                }
            }
        });
    }


}
