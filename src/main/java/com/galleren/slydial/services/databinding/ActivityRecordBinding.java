/*
 * Abstract binding for the record layout, holding final references to its containers and header
 * text and to a bindable RecordViewModel. Static inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.activity_record, and bind overloads reach the
 * superclass bind with the same id. Where no component is given, DataBindingUtil's default
 * component is used instead. A subclass fills the fields through the protected constructor and
 * implements setViewmodel, and getViewmodel returns the value that setViewmodel stores.
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.view.CustomTextView;
import com.galleren.slydial.services.viewmodel.RecordViewModel;

public abstract class ActivityRecordBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contactsContent;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final RelativeLayout dialerContent;

    @NonNull
    public final RelativeLayout relHeader;

    @NonNull
    public final CustomTextView tvHeader;

    /**
     * Null until setViewmodel stores a model; getViewmodel reads it back.
     */
    @Bindable
    protected RecordViewModel mViewmodel;

    /**
     * _localFieldCount sizes the superclass's table of observed fields; the concrete subclass
     * passes 1.
     */
    protected ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout contactsContent, RelativeLayout content, RelativeLayout dialerContent,
        RelativeLayout relHeader, CustomTextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactsContent = contactsContent;
        this.content = content;
        this.dialerContent = dialerContent;
        this.relHeader = relHeader;
        this.tvHeader = tvHeader;
    }

    public abstract void setViewmodel(@Nullable RecordViewModel viewmodel);

    @Nullable
    public RecordViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into root only when attachToRoot is true; otherwise root only lends layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view itself.
        return ViewDataBinding.<ActivityRecordBinding>inflateInternal(inflater, R.layout.activity_record, null, false, component);
    }

    public static ActivityRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for the view under activity_record, so the view must come from
        // that layout.
        return (ActivityRecordBinding)bind(component, view, R.layout.activity_record);
    }
}
