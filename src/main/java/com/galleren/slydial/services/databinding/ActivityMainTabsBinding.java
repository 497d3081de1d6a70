/*
 * Abstract binding for the main tabs layout. It holds final references to the layout's views and
 * to a bindable MainViewModel, and it offers static inflate and bind entry points. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_main_tabs, and every
 * bind overload ends in the superclass bind with that same layout id. Where no component is given,
 * DataBindingUtil's default component is used. A subclass fills the view fields through the
 * protected constructor and implements setViewmodel, and getViewmodel reads back the value that
 * setViewmodel stores.
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bvapp.arcmenulibrary.ArcMenu;
import com.galleren.slydial.services.R;
import com.galleren.slydial.services.view.CustomTextView;
import com.galleren.slydial.services.viewmodel.MainViewModel;

public abstract class ActivityMainTabsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout activityContent;

    @NonNull
    public final ArcMenu arcMenu;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final LinearLayout mTabParent;

    @NonNull
    public final RelativeLayout relHeader;

    @NonNull
    public final HorizontalScrollView scrollTab;

    @NonNull
    public final View separator;

    @NonNull
    public final CustomTextView tvHeader;

    @NonNull
    public final CustomTextView tvSave;

    /**
     * Null until the subclass's setViewmodel stores a model; getViewmodel returns it unchanged.
     */
    @Bindable
    protected MainViewModel mViewmodel;

    /**
     * _localFieldCount sizes the superclass's table of observed fields; the concrete subclass
     * passes 1, for the view model.
     */
    protected ActivityMainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout activityContent, ArcMenu arcMenu, ImageView ivPlus, LinearLayout mTabParent,
        RelativeLayout relHeader, HorizontalScrollView scrollTab, View separator,
        CustomTextView tvHeader, CustomTextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityContent = activityContent;
        this.arcMenu = arcMenu;
        this.ivPlus = ivPlus;
        this.mTabParent = mTabParent;
        this.relHeader = relHeader;
        this.scrollTab = scrollTab;
        this.separator = separator;
        this.tvHeader = tvHeader;
        this.tvSave = tvSave;
    }

    public abstract void setViewmodel(@Nullable MainViewModel viewmodel);

    @Nullable
    public MainViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityMainTabsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; root and attachToRoot pass straight through, so with false
        // the views come back detached and root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainTabsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainTabsBinding>inflateInternal(inflater, R.layout.activity_main_tabs, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainTabsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a container itself.
        return ViewDataBinding.<ActivityMainTabsBinding>inflateInternal(inflater, R.layout.activity_main_tabs, null, false, component);
    }

    public static ActivityMainTabsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainTabsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_main_tabs, since the superclass
        // bind resolves the binding by that layout id.
        return (ActivityMainTabsBinding)bind(component, view, R.layout.activity_main_tabs);
    }
}
