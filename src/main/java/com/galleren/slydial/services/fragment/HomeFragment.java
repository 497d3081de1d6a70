package com.galleren.slydial.services.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.databinding.FragmentHomeBinding;
import com.galleren.slydial.services.viewmodel.HomeViewModel;

import de.greenrobot.event.EventBus;

/**
 * Home tab: a grid of the starred contacts. HomeViewModel's onStart and onStop are empty, so this
 * fragment registers the view model on the EventBus itself while it is started.
 */
public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;
    private HomeViewModel viewmodel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        viewmodel = new HomeViewModel(binding.recyclerView, binding.tvNoFavorites, getFragmentManager(), this);
        binding.setViewmodel(viewmodel);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(viewmodel);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(viewmodel);
        super.onStop();
    }

    /**
     * Called once contacts permission is granted. Does nothing before the view exists, since the
     * view model then loads by itself if the permission is there.
     */
    public void loadFavorites() {
        if (viewmodel != null) {
            viewmodel.loadFavorites();
        }
    }

    /**
     * Reads the favourites again, e.g. after a contact was edited in the contacts app.
     */
    public void reloadFavorites() {
        if (viewmodel != null) {
            getLoaderManager().restartLoader(0, null, viewmodel);
        }
    }
}
