/*
 * Declares the typed binding for the call-history layout. It exposes the empty-state container and
 * the list, holds the CallHistoryViewModel, and offers static inflate and bind entry points that
 * all resolve to fragment_call_history. A concrete subclass supplies setViewmodel and performs the
 * view updates.
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.viewmodel.CallHistoryViewModel;

public abstract class FragmentCallHistoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linEmpty;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Marked bindable so that changing it can be reported to observers of this binding.
     * getViewmodel returns whatever was last stored here.
     */
    @Bindable
    protected CallHistoryViewModel mViewmodel;

    protected FragmentCallHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linEmpty
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linEmpty = linEmpty;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewmodel(@Nullable CallHistoryViewModel viewmodel);
    @Nullable
    public CallHistoryViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the app-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates fragment_call_history and returns its binding. With
        // attachToRoot false, the parent only supplies layout params.
        return ViewDataBinding.<FragmentCallHistoryBinding>inflateInternal(inflater, com.galleren.slydial.services.R.layout.fragment_call_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent, so the inflated root is not attached and gets no layout params from a
        // container.
        return ViewDataBinding.<FragmentCallHistoryBinding>inflateInternal(inflater, com.galleren.slydial.services.R.layout.fragment_call_history, null, false, bindingComponent);
    }
    public static FragmentCallHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCallHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from fragment_call_history. The cast relies on
        // that layout's binding class.
        return (FragmentCallHistoryBinding)bind(bindingComponent, view, com.galleren.slydial.services.R.layout.fragment_call_history);
    }
}
