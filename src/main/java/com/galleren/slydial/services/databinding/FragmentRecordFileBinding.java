/*
 * Declares the record-file screen's view references and view model slot, and gives static
 * factories that inflate or bind R.layout.fragment_record_file as this type. A subclass finds the
 * views, passes each one to the constructor and implements setViewmodel. getViewmodel returns
 * whatever that subclass stored in mViewmodel. The inflate and bind overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.galleren.slydial.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.drawwaveview.DrawWaveView;
import com.galleren.slydial.services.view.CustomTextView;

public abstract class FragmentRecordFileBinding  extends ViewDataBinding {


    /**
     * Marked bindable so changes to it can be announced by property id; it is written only through
     * the subclass's setViewmodel.
     */
    @Bindable
    protected com.galleren.slydial.services.viewmodel.RecordFileViewModel mViewmodel;
    // views
    public final LinearLayout continueBtns;
    public final CustomTextView countdown;
    public final CustomTextView date;
    public final LinearLayout downloadLayout;
    /**
     * Binding of an included layout rather than a plain view.
     */
    public final IncludeDownloadingBinding downloadingProgressBar;
    public final DrawWaveView drawWaveView;
    public final LinearLayout linRecord;
    public final com.galleren.slydial.services.view.CustomEditText name;
    public final RelativeLayout nameDateTimeRl;
    public final ImageButton pause;
    public final ImageButton rec;
    public final RelativeLayout recordBtns;
    public final RelativeLayout relParent;
    public final Button save;
    public final Button send;
    public final ImageButton startStop;
    public final CustomTextView time;

    /**
     * _localFieldCount is the number of observed objects that the subclass tracks; each view
     * argument is stored unchanged in its final field.
     */
    protected FragmentRecordFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout continueBtns
        , CustomTextView countdown
        , CustomTextView date
        , LinearLayout downloadLayout
        , IncludeDownloadingBinding downloadingProgressBar
        , DrawWaveView drawWaveView
        , LinearLayout linRecord
        , com.galleren.slydial.services.view.CustomEditText name
        , RelativeLayout nameDateTimeRl
        , ImageButton pause
        , ImageButton rec
        , RelativeLayout recordBtns
        , RelativeLayout relParent
        , Button save
        , Button send
        , ImageButton startStop
        , CustomTextView time
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueBtns = continueBtns;
        this.countdown = countdown;
        this.date = date;
        this.downloadLayout = downloadLayout;
        this.downloadingProgressBar = downloadingProgressBar;
        this.drawWaveView = drawWaveView;
        this.linRecord = linRecord;
        this.name = name;
        this.nameDateTimeRl = nameDateTimeRl;
        this.pause = pause;
        this.rec = rec;
        this.recordBtns = recordBtns;
        this.relParent = relParent;
        this.save = save;
        this.send = send;
        this.startStop = startStop;
        this.time = time;
    }
    public abstract void setViewmodel(com.galleren.slydial.services.viewmodel.RecordFileViewModel Viewmodel);
    public com.galleren.slydial.services.viewmodel.RecordFileViewModel getViewmodel() {
        return mViewmodel;
    }

    public static FragmentRecordFileBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component, which may be null if none was set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecordFileBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with false attach inflates the root on its own, so no layout parameters
        // from a parent are applied.
        return ViewDataBinding.<FragmentRecordFileBinding>inflateInternal(inflater, R.layout.fragment_record_file, null, false, component);
    }
    public static FragmentRecordFileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecordFileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated layout is added to root.
        return ViewDataBinding.<FragmentRecordFileBinding>inflateInternal(inflater, R.layout.fragment_record_file, root, attachToRoot, component);
    }
    public static FragmentRecordFileBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecordFileBinding bind(View view, Object component) {
        // Binds a view hierarchy already inflated from this layout; the cast assumes the result is
        // this binding type.
        return (FragmentRecordFileBinding)bind(component, view, R.layout.fragment_record_file);
    }
}
