/*
 * Binds the record-file screen's views to a RecordFileViewModel and keeps them in step with it.
 * The constructor maps the inflated layout into an array, hands the views to the base class and
 * calls invalidateAll. After that, setViewmodel and onFieldChange OR bits into mDirtyFlags, and
 * executeBindings consumes those bits to decide which view-model getters to read and which views
 * to write. An included downloading layout is bound as a child: its invalidation, pending state
 * and lifecycle owner follow this binding, and its bindings run at the end of each pass. Clicks
 * reach the view model through five small reusable listener classes.
 */
package com.galleren.slydial.services.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRecordFileBindingImpl extends FragmentRecordFileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the size of the binding array. Slot 10 (downloadLayout) holds the
        // include_downloading layout, whose binding lands in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(10, 
            new String[] {"include_downloading"},
            new int[] {11},
            new int[] {com.galleren.slydial.services.R.layout.include_downloading});
        // Views that have an id but no binding expression still get array slots 12 to 16, so the
        // base class receives them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galleren.slydial.services.R.id.name_date_time_rl, 12);
        sViewsWithIds.put(com.galleren.slydial.services.R.id.linRecord, 13);
        sViewsWithIds.put(com.galleren.slydial.services.R.id.drawWaveView, 14);
        sViewsWithIds.put(com.galleren.slydial.services.R.id.recordBtns, 15);
        sViewsWithIds.put(com.galleren.slydial.services.R.id.continueBtns, 16);
    }
    // listeners
    private OnClickListenerImpl mViewmodelOnPauseAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewmodelOnSendAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelOnSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewmodelOnRecAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewmodelOnStartStopAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 means the included layout changed, 0x2 the view model was replaced, 0x4 to
     * 0x40 each mark one view-model property, and 0x80 a full invalidate. Starting at -1 marks
     * everything until invalidateAll, called from the constructor, replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentRecordFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into an array of 17 slots using the two static tables;
        // the private constructor then picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRecordFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: slot 0 is the included downloading binding and
        // slot 1 the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[16]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[4]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (com.galleren.slydial.services.databinding.IncludeDownloadingBinding) bindings[11]
            , (com.galleren.slydial.services.drawwaveview.DrawWaveView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.galleren.slydial.services.view.CustomEditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageButton) bindings[5]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[3]
            );
        // Tags on bound views are reset to null. pause, rec and startStop instead keep fixed
        // strings, which stay on those buttons for any code that reads a view's tag.
        this.countdown.setTag(null);
        this.date.setTag(null);
        this.downloadLayout.setTag(null);
        // Registers the included binding as a child of this one, so it is handled together with
        // this binding.
        setContainedBinding(this.downloadingProgressBar);
        this.name.setTag(null);
        this.pause.setTag("pause");
        this.rec.setTag("rec");
        this.relParent.setTag(null);
        this.save.setTag(null);
        this.send.setTag(null);
        this.startStop.setTag("start stop");
        this.time.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here: every mask in executeBindings contains
                // 0x80, so the next pass refreshes all views and listeners.
                mDirtyFlags = 0x80L;
        }
        // The included layout gets its own full invalidation, because its bindings are not tracked
        // by this class's bits.
        downloadingProgressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, so a caller waiting for a
        // clean state also waits for the child.
        if (downloadingProgressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than the view model's, so the caller knows the
        // value was not applied here.
        boolean variableSet = true;
        // 45 is the id of the "viewmodel" variable
        if (45 == variableId) {
            setViewmodel((com.galleren.slydial.services.viewmodel.RecordFileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.galleren.slydial.services.viewmodel.RecordFileViewModel Viewmodel) {
        // Moves observation to the new view model in slot 1, so its property changes arrive in
        // onFieldChange with localFieldId 1.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 is in every per-property mask, so a new view model causes all its values and
            // listeners to be read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        downloadingProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other slot is not observed by this binding and is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadingProgressBar((com.galleren.slydial.services.databinding.IncludeDownloadingBinding) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.galleren.slydial.services.viewmodel.RecordFileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadingProgressBar(com.galleren.slydial.services.databinding.IncludeDownloadingBinding DownloadingProgressBar, int fieldId) {
        // Only fieldId 0 from the included binding marks 0x1. No view mask in executeBindings
        // contains 0x1, so such a change reaches only the final executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.galleren.slydial.services.viewmodel.RecordFileViewModel Viewmodel, int fieldId) {
        // each bindable property id of the view model marks its own dirty bit
        if (fieldId == 0) {
            // fieldId 0 reuses 0x2, the view-model bit, and so refreshes every value and listener.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // The bits set below map to reads in executeBindings: 0x4 is currentState, 0x8 date,
            // 0x10 duration, 0x20 countdown and 0x40 refreshing.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Changes to any other property of the view model are ignored and leave the views as they
        // are.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so bits set by another thread while
            // this pass runs survive into the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelCountdown = null;
        java.lang.String viewmodelDuration = null;
        java.lang.String viewmodelDate = null;
        boolean viewmodelRefreshing = false;
        android.text.TextWatcher viewmodelNameTextWatcher = null;
        // If the view model is null, each local keeps its default (null, 0 or false), and those
        // defaults are what the views receive.
        com.galleren.slydial.services.viewmodel.RecordFileViewModel viewmodel = mViewmodel;
        int viewmodelCurrentState = 0;
        OnClickListenerImpl viewmodelOnPauseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewmodelOnSendAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewmodelOnSaveAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewmodelOnRecAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewmodelOnStartStopAndroidViewViewOnClickListener = null;

        // 0xfe is every bit except 0x1, so a change in the included layout alone skips all
        // view-model reads.
        if ((dirtyFlags & 0xfeL) != 0) {

            // Each read is gated by its own mask: the property's bit plus 0x2 and 0x80. For
            // example, fieldId 13 sets 0x8. Since 0x8 & 0x8a is non-zero, date is read and
            // written, while 0x8 & 0x86 is zero, so currentState and adjustViewsToState are
            // skipped.
            if ((dirtyFlags & 0x86L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.currentState
                    viewmodelCurrentState = viewmodel.getCurrentState();
                }
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.date
                    viewmodelDate = viewmodel.getDate();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.duration
                    viewmodelDuration = viewmodel.getDuration();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.countdown
                    viewmodelCountdown = viewmodel.getCountdown();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.refreshing
                    viewmodelRefreshing = viewmodel.isRefreshing();
                }
            }
        }
        // Listeners and the name watcher depend only on which view model is bound (0x2) or on a
        // full invalidate (0x80), never on single property changes.
        if ((dirtyFlags & 0x82L) != 0) {

            // Each listener object is created once per binding and reused; setValue points it at
            // the current view model and returns it.
            if (viewmodel != null) {
                // read viewmodel::onPause
                viewmodelOnPauseAndroidViewViewOnClickListener = (((mViewmodelOnPauseAndroidViewViewOnClickListener == null) ? (mViewmodelOnPauseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnPauseAndroidViewViewOnClickListener).setValue(viewmodel));
                // read viewmodel::onSend
                viewmodelOnSendAndroidViewViewOnClickListener = (((mViewmodelOnSendAndroidViewViewOnClickListener == null) ? (mViewmodelOnSendAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnSendAndroidViewViewOnClickListener).setValue(viewmodel));
                // read viewmodel::onSave
                viewmodelOnSaveAndroidViewViewOnClickListener = (((mViewmodelOnSaveAndroidViewViewOnClickListener == null) ? (mViewmodelOnSaveAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOnSaveAndroidViewViewOnClickListener).setValue(viewmodel));
                // read viewmodel::onRec
                viewmodelOnRecAndroidViewViewOnClickListener = (((mViewmodelOnRecAndroidViewViewOnClickListener == null) ? (mViewmodelOnRecAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewmodelOnRecAndroidViewViewOnClickListener).setValue(viewmodel));
                // read viewmodel::onStartStop
                viewmodelOnStartStopAndroidViewViewOnClickListener = (((mViewmodelOnStartStopAndroidViewViewOnClickListener == null) ? (mViewmodelOnStartStopAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewmodelOnStartStopAndroidViewViewOnClickListener).setValue(viewmodel));
                // read viewmodel.nameTextWatcher
                viewmodelNameTextWatcher = viewmodel.getNameTextWatcher();
            }
        }
        // Writes use the same masks as the reads, so a view is written only when the value it
        // shows may have changed.
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdown, viewmodelCountdown);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewmodelDate);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The refreshing flag becomes the included layout's downloading value;
            // executeBindingsOn at the end of the pass applies it there.
            this.downloadingProgressBar.setDownloading(viewmodelRefreshing);
        }
        // With a null view model the listener locals are null, so the buttons are left with no
        // click handlers.
        if ((dirtyFlags & 0x82L) != 0) {

            this.name.addTextChangedListener(viewmodelNameTextWatcher);
            this.pause.setOnClickListener(viewmodelOnPauseAndroidViewViewOnClickListener);
            this.rec.setOnClickListener(viewmodelOnRecAndroidViewViewOnClickListener);
            this.save.setOnClickListener(viewmodelOnSaveAndroidViewViewOnClickListener);
            this.send.setOnClickListener(viewmodelOnSendAndroidViewViewOnClickListener);
            this.startStop.setOnClickListener(viewmodelOnStartStopAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // The same currentState value goes to each of the six controls; what each view does
            // with it is decided in RecordFileViewModel.adjustViewsToState.
            com.galleren.slydial.services.viewmodel.RecordFileViewModel.adjustViewsToState(this.name, viewmodelCurrentState);
            com.galleren.slydial.services.viewmodel.RecordFileViewModel.adjustViewsToState(this.pause, viewmodelCurrentState);
            com.galleren.slydial.services.viewmodel.RecordFileViewModel.adjustViewsToState(this.rec, viewmodelCurrentState);
            com.galleren.slydial.services.viewmodel.RecordFileViewModel.adjustViewsToState(this.save, viewmodelCurrentState);
            com.galleren.slydial.services.viewmodel.RecordFileViewModel.adjustViewsToState(this.send, viewmodelCurrentState);
            com.galleren.slydial.services.viewmodel.RecordFileViewModel.adjustViewsToState(this.startStop, viewmodelCurrentState);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewmodelDuration);
        }
        // Runs the included layout's pending bindings after this class's writes, so values set on
        // it above, such as the downloading flag, take effect in the same pass.
        executeBindingsOn(downloadingProgressBar);
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.RecordFileViewModel value;
        /**
         * Returns null for a null view model so the caller attaches no listener; the stored value
         * is replaced either way.
         */
        public OnClickListenerImpl setValue(com.galleren.slydial.services.viewmodel.RecordFileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null view model, so value is set
            // whenever a click is forwarded.
            this.value.onPause(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to onSend.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.RecordFileViewModel value;
        public OnClickListenerImpl1 setValue(com.galleren.slydial.services.viewmodel.RecordFileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSend(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onSave.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.RecordFileViewModel value;
        public OnClickListenerImpl2 setValue(com.galleren.slydial.services.viewmodel.RecordFileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSave(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onRec.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.RecordFileViewModel value;
        public OnClickListenerImpl3 setValue(com.galleren.slydial.services.viewmodel.RecordFileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRec(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onStartStop.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.viewmodel.RecordFileViewModel value;
        public OnClickListenerImpl4 setValue(com.galleren.slydial.services.viewmodel.RecordFileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartStop(arg0); 
        }
    }
}
