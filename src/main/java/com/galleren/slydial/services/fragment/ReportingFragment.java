/*
 * Lists reporting entries in a RecyclerView with swipe-to-refresh. Loading is left to a view model
 * built from the list, the refresh layout, this fragment and the fragment manager. isVisible is
 * true between onResume and onStop, so callers can ask isViewVisible. On stop the view model is
 * also unregistered from the default EventBus.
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
import com.galleren.slydial.services.databinding.FragmentReportingBinding;
import com.galleren.slydial.services.viewmodel.ReportingViewModel;

import de.greenrobot.event.EventBus;

public class ReportingFragment extends Fragment {

    FragmentReportingBinding binding;
    private ReportingViewModel viewmodel;
    private boolean isVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reporting, container, false);
        // The layout manager is set before the view model receives the RecyclerView, since a
        // RecyclerView lays out no items without one.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewmodel = new ReportingViewModel(binding.recyclerView, binding.srlReporting, this, getFragmentManager());
        binding.setViewmodel(viewmodel);

        viewmodel.setupRefresh();

        return binding.getRoot() ;
    }

    @Override
    public void onStart () {
        super.onStart();
        viewmodel.onStart();
    }

    @Override
    public void onStop () {
        viewmodel.onStop();
        // Cleared before unregistering, so isViewVisible reports false from this point on.
        isVisible = false;
        EventBus.getDefault().unregister(viewmodel);
        super.onStop();
    }

    @Override
    public void onResume () {
        super.onResume();
        isVisible = true;
        viewmodel.onResume();
        // Rebinding on resume makes the layout use the current view model, which refreshReschedule
        // may have replaced.
        binding.setViewmodel(viewmodel);
    }

    public void showHideEmptyLayout(boolean isShow){
        binding.linEmpty.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    /**
     * Unlike the one-argument form, this also replaces the empty-state text, even when the layout
     * is being hidden.
     */
    public void showHideEmptyLayout(boolean isShow, String msg){
        binding.linEmpty.setVisibility(isShow?View.VISIBLE:View.GONE);
        binding.tvEmpty.setText(msg);
    }

    public boolean isViewVisible(){
        return isVisible;
    }

    public void refreshReschedule() {
        // Swaps in a new view model over the same views; later lifecycle calls then reach the new
        // instance through the field.
        viewmodel = new ReportingViewModel(binding.recyclerView, binding.srlReporting, this, getFragmentManager());
        binding.setViewmodel(viewmodel);
    }

}
