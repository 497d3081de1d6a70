/*
 * Declares the typed view holder for the item_history layout. It has ten final view fields, a
 * @Bindable HistoryEntry slot that a subclass fills through setHistoryentry, and static inflate
 * and bind factories. Every factory ends in a library call with R.layout.item_history, so each
 * returns a binding for that layout only. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.HistoryEntry;
import com.galleren.slydial.services.view.CustomTextView;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public abstract class ItemHistoryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomWrapper2;

    @NonNull
    public final CustomTextView date;

    @NonNull
    public final LinearLayout datetime;

    @NonNull
    public final CustomTextView duration;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivSchedule;

    @NonNull
    public final CustomTextView name;

    /**
     * This is the swipeable container, which ItemHistoryBindingImpl takes from slot 0, the root of
     * the layout.
     */
    @NonNull
    public final SwipeLayout slFile;

    @NonNull
    public final CustomTextView time;

    /**
     * It is filled by setHistoryentry in the subclass, which also marks it dirty and schedules a
     * rebind; assigning the field directly updates no view. The getter returns it unchanged, and
     * null when nothing is bound.
     */
    @Bindable
    protected HistoryEntry mHistoryentry;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ItemHistoryBindingImpl passes 0. Each view argument is stored exactly as given, in the order
     * listed.
     */
    protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout bottomWrapper2, CustomTextView date, LinearLayout datetime
            , CustomTextView duration, ImageView image, ImageView ivDelete
            , ImageView ivSchedule, CustomTextView name, SwipeLayout slFile
            , CustomTextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomWrapper2 = bottomWrapper2;
        this.date = date;
        this.datetime = datetime;
        this.duration = duration;
        this.image = image;
        this.ivDelete = ivDelete;
        this.ivSchedule = ivSchedule;
        this.name = name;
        this.slFile = slFile;
        this.time = time;
    }

    public abstract void setHistoryentry(@Nullable HistoryEntry Historyentry);

    @Nullable
    public HistoryEntry getHistoryentry() {
        return mHistoryentry;
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_history instead of inflating a new one.
     */
    public static ItemHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHistoryBinding) bind(component, view, R.layout.item_history);
    }
}
