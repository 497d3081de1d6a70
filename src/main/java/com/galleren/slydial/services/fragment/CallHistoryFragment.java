/*
 * Shows call history in a vertical RecyclerView whose contents CallHistoryViewModel supplies. The
 * fragment hands itself to the view model, and its public showHideEmptyLayout lets the empty panel
 * be toggled. onStart and onStop are forwarded, and refresh reuses the view model's
 * pull-to-refresh listener.
 */
package com.galleren.slydial.services.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.databinding.FragmentCallHistoryBinding;
import com.galleren.slydial.services.viewmodel.CallHistoryViewModel;

/**
 * The user's own calls from the server, newest first; tapping one calls that number again.
 */
public class CallHistoryFragment extends Fragment {

    private FragmentCallHistoryBinding binding;
    private CallHistoryViewModel viewmodel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_call_history, container, false);
        // The layout manager is set before the view model receives the list.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewmodel = new CallHistoryViewModel(getActivity(), binding.recyclerView, this, getFragmentManager());
        binding.setViewmodel(viewmodel);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewmodel.onStart();
    }

    @Override
    public void onStop() {
        viewmodel.onStop();
        super.onStop();
    }

    public void showHideEmptyLayout(boolean isShow) {
        // GONE, unlike INVISIBLE, also removes the panel's space from the layout.
        binding.linEmpty.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Downloads the calls again; does nothing before the view exists.
     */
    public void refresh() {
        if (viewmodel != null) {
            // Follows the same path as a pull-to-refresh gesture.
            viewmodel.getRefreshListener().onRefresh();
        }
    }
}
