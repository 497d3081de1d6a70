/*
 * Gives the FAQ tab its lifecycle. onCreateView inflates the layout, builds a FaqViewModel around
 * the WebView and progress bar, and stores it only in the binding. onStart and onStop then fetch
 * it from the binding to forward the lifecycle.
 */
package com.galleren.slydial.services.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.databinding.FragmentFaqBinding;
import com.galleren.slydial.services.viewmodel.FaqViewModel;

/**
 * FAQ tab: FaqViewModel loads the FAQ page into the layout's WebView, with the progress bar shown
 * until the page has finished.
 */
public class FaqFragment extends Fragment {

    /**
     * Holds the view model for onStart and onStop, so both rely on onCreateView having run first.
     */
    FragmentFaqBinding binding;

    public FaqFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq, container, false);
        FaqViewModel viewmodel = new FaqViewModel(binding.webview, binding.progressbar, getFragmentManager());
        binding.setViewmodel(viewmodel);
        // The progress bar is shown before initWebView starts loading, so it is already visible
        // when the load begins.
        viewmodel.showProgressbar();
        viewmodel.initWebView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.getViewmodel().onStart();
    }

    @Override
    public void onStop() {
        // The view model stops before the fragment's own onStop runs, the reverse of the order in
        // onStart.
        binding.getViewmodel().onStop();
        super.onStop();
    }
}
