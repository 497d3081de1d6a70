/*
 * Hosts the Files tab. It inflates the layout and gives the recycler view a vertical list layout.
 * It then hands the recycler view, the swipe layout, the fragment manager and itself to a
 * FilesViewModel that the layout binds to. Lifecycle calls are forwarded to the view model, which
 * can ask through isViewVisible whether the fragment is between onResume and onStop.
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
import com.galleren.slydial.services.databinding.FragmentFilesBinding;
import com.galleren.slydial.services.viewmodel.FilesViewModel;

import de.greenrobot.event.EventBus;

/**
 * The Files tab: the server's recordings, with pull to refresh and an empty-state layout.
 * FilesViewModel.onStart registers nothing, so this fragment registers the view model on the
 * EventBus itself while started.
 */
public class FilesFragment extends Fragment {

    FragmentFilesBinding binding;
    private FilesViewModel viewmodel;
    private boolean isVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_files, container, false);
        // The layout manager is set here, so the recycler view already has one when the view model
        // receives it.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewmodel = new FilesViewModel(binding.recyclerView, binding.slFile, getFragmentManager(), this);
        binding.setViewmodel(viewmodel);

        viewmodel.setupRefresh();
        viewmodel.notifyRecyclerView();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewmodel.onStart();
        // The view model is registered after its own onStart and unregistered in onStop, so it
        // gets events only while the fragment is started.
        EventBus.getDefault().register(viewmodel);
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        viewmodel.onResume();
    }

    @Override
    public void onStop() {
        viewmodel.onStop();
        // The flag is cleared in onStop, not onPause, so a paused fragment still reports true.
        isVisible = false;
        EventBus.getDefault().unregister(viewmodel);
        super.onStop();
    }

    public void showHideEmptyLayout(boolean isShow) {
        binding.linEmpty.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike the one-argument form, this also replaces the empty-state message.
     */
    public void showHideEmptyLayout(boolean isShow, String msg) {
        binding.linEmpty.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.tvEmpty.setText(msg);
    }

    public boolean isViewVisible() {
        return isVisible;
    }
}
