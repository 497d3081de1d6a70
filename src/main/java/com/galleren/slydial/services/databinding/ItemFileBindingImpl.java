/*
 * Binds one file-entry row. It copies a FileEntry's name, date, length, playback position,
 * duration and state into the row's views, wires four click actions, and applies a visibility flag
 * to the inner content view. Setters store a value, set a bit in mDirtyFlags under the object lock
 * and request a rebind. Three ObservableInt fields of the entry report changes through
 * onFieldChange, which sets their own bits. executeBindings then takes and clears the bits and
 * refreshes only the views those bits select, re-registering on whichever observables the current
 * entry holds.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galleren.slydial.services.R;

public class ItemFileBindingImpl extends ItemFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expression are placed in slots 13 to 16 of the 17-slot
     * array that mapBindings fills; the constructor reads those slots to hand body,
     * bottom_wrapper_2, llContent and texts to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llContent, 13);
        sViewsWithIds.put(R.id.body, 14);
        sViewsWithIds.put(R.id.texts, 15);
        sViewsWithIds.put(R.id.bottom_wrapper_2, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private OnClickListenerImpl mFileentryOnPlayPauseAndroidViewViewOnClickListener;
    /**
     * Like the field above and the two below, this listener is created lazily in executeBindings
     * and then reused; setValue re-points it at the current entry instead of allocating a new one
     * on every pass.
     */
    private OnClickListenerImpl1 mFileentryOnRemoveAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFileentryOnScheduleAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFileentryOnSendAndroidViewViewOnClickListener;

    public ItemFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 17 slots: bound views at their
        // binding index, plus the id-only views placed by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, used as updateRegistration indices 0 to 2 for
        // the entry's currentPosition, duration and currentState.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[7]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[5]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (com.galleren.slydial.services.view.CustomTextView) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
            , (ru.rambler.libs.swipe_layout.SwipeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Bound views have their tag reset to null, except loader, playPause and progress below,
        // which receive fixed string tags instead.
        this.currentPosition.setTag(null);
        this.date.setTag(null);
        this.duration.setTag(null);
        this.ivDelete.setTag(null);
        this.ivSchedule.setTag(null);
        this.ivSend.setTag(null);
        this.length.setTag(null);
        this.loader.setTag("loader");
        // mboundView1 is held only by this class; executeBindings passes it to
        // changeVisibleEntryState.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.playPause.setTag("playPause");
        this.progress.setTag("progress");
        this.slFile.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit: every mask tested in executeBindings includes it,
                // so it makes each branch run. Assigning instead of OR-ing is enough because no
                // narrower bit adds anything once all is dirty.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each matched variableId is the same id its setter passes to notifyPropertyChanged; an
        // unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (24 == variableId) {
            // This is an unboxing cast, so a null or non-Boolean variable throws here instead of
            // being ignored.
            setIsFileEntryVisible((boolean) variable);
        }
        else if (21 == variableId) {
            setFileentry((com.galleren.slydial.services.model.FileEntry) variable);
        }
        else if (4 == variableId) {
            setButtonsVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFileEntryVisible(boolean IsFileEntryVisible) {
        // Only bit 0x8 is set, and only the 0x48 branch tests it, so the next pass touches just
        // mboundView1's visibility.
        this.mIsFileEntryVisible = IsFileEntryVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setFileentry(@Nullable com.galleren.slydial.services.model.FileEntry Fileentry) {
        // Bit 0x10 is in the 0x50, 0x51, 0x52 and 0x54 masks, so a new entry refreshes every
        // entry-derived view and re-registers all three observable slots onto the new entry's
        // fields.
        this.mFileentry = Fileentry;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setButtonsVisible(boolean ButtonsVisible) {
        this.mButtonsVisible = ButtonsVisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 position, 1
        // duration, 2 state. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFileentryCurrentPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeFileentryDuration((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeFileentryCurrentState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFileentryCurrentPosition(androidx.databinding.ObservableInt FileentryCurrentPosition, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableInt reports when set; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFileentryDuration(androidx.databinding.ObservableInt FileentryDuration, int fieldId) {
        // Same rule as for position; bit 0x2 selects only the duration text and the seek bar
        // maximum.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFileentryCurrentState(androidx.databinding.ObservableInt FileentryCurrentState, int fieldId) {
        // Bit 0x4 selects only the adjustViewsToState calls.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileentryCurrentPositionMillisToStringFileentryCurrentPosition = null;
        androidx.databinding.ObservableInt fileentryCurrentPosition = null;
        boolean isFileEntryVisible = mIsFileEntryVisible;
        java.lang.String fileentryLengthStr = null;
        int fileentryCurrentPositionGet = 0;
        java.lang.String fileentryDateStr = null;
        java.lang.String fileentryDisplayName = null;
        java.lang.String fileentryDurationMillisToStringFileentryDuration = null;
        int fileentryCurrentStateGet = 0;
        int fileentryDurationGet = 0;
        // Fields are read once into locals; every branch below works from these copies.
        com.galleren.slydial.services.model.FileEntry fileentry = mFileentry;
        androidx.databinding.ObservableInt fileentryDuration = null;
        androidx.databinding.ObservableInt fileentryCurrentState = null;
        OnClickListenerImpl fileentryOnPlayPauseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fileentryOnRemoveAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 fileentryOnScheduleAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 fileentryOnSendAndroidViewViewOnClickListener = null;

        // Example: if only the position observable fired, dirtyFlags is 0x1; 0x57 & 0x1 is
        // non-zero so this block runs, but inside it only the 0x51 branch does, and afterwards
        // only the position text and seek bar progress are set.
        if ((dirtyFlags & 0x57L) != 0) {

            if ((dirtyFlags & 0x50L) != 0) {

                // With a null entry these locals all stay null, so the date, length and name texts
                // get null and all four click listeners are removed.
                if (fileentry != null) {
                    // read fileentry::onPlayPause
                    fileentryOnPlayPauseAndroidViewViewOnClickListener = (((mFileentryOnPlayPauseAndroidViewViewOnClickListener == null) ? (mFileentryOnPlayPauseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFileentryOnPlayPauseAndroidViewViewOnClickListener).setValue(fileentry));
                    // read fileentry::onRemove
                    fileentryOnRemoveAndroidViewViewOnClickListener = (((mFileentryOnRemoveAndroidViewViewOnClickListener == null) ? (mFileentryOnRemoveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFileentryOnRemoveAndroidViewViewOnClickListener).setValue(fileentry));
                    // read fileentry::onSchedule
                    fileentryOnScheduleAndroidViewViewOnClickListener = (((mFileentryOnScheduleAndroidViewViewOnClickListener == null) ? (mFileentryOnScheduleAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFileentryOnScheduleAndroidViewViewOnClickListener).setValue(fileentry));
                    // read fileentry.getLengthStr()
                    fileentryLengthStr = fileentry.getLengthStr();
                    // read fileentry.getDisplayName()
                    fileentryDisplayName = fileentry.getDisplayName();
                    // read fileentry::onSend
                    fileentryOnSendAndroidViewViewOnClickListener = (((mFileentryOnSendAndroidViewViewOnClickListener == null) ? (mFileentryOnSendAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFileentryOnSendAndroidViewViewOnClickListener).setValue(fileentry));
                    // read fileentry.getDateStr()
                    fileentryDateStr = fileentry.getDateStr();
                }
            }
            // Position is recomputed when the entry changes (0x10), on full refresh (0x40), or
            // when its own observable fires (0x1).
            if ((dirtyFlags & 0x51L) != 0) {

                if (fileentry != null) {
                    // read fileentry.currentPosition
                    fileentryCurrentPosition = fileentry.getCurrentPosition();
                }
                // Registering slot 0 on this observable, or on null, makes later set calls on it
                // reach onFieldChange with id 0; any earlier registration in that slot is
                // replaced.
                updateRegistration(0, fileentryCurrentPosition);


                // With no entry or no observable the value stays 0, and 0 is what gets formatted
                // and shown.
                if (fileentryCurrentPosition != null) {
                    // read fileentry.currentPosition.get()
                    fileentryCurrentPositionGet = fileentryCurrentPosition.get();
                }


                // read com.galleren.slydial.services.util.StringUtil.millisToString(fileentry.currentPosition.get())
                fileentryCurrentPositionMillisToStringFileentryCurrentPosition = com.galleren.slydial.services.util.StringUtil.millisToString(fileentryCurrentPositionGet);
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (fileentry != null) {
                    // read fileentry.duration
                    fileentryDuration = fileentry.getDuration();
                }
                // Slot 1 follows the same pattern for duration; a null entry registers null and
                // formats 0.
                updateRegistration(1, fileentryDuration);


                if (fileentryDuration != null) {
                    // read fileentry.duration.get()
                    fileentryDurationGet = fileentryDuration.get();
                }


                // read com.galleren.slydial.services.util.StringUtil.millisToString(fileentry.duration.get())
                fileentryDurationMillisToStringFileentryDuration = com.galleren.slydial.services.util.StringUtil.millisToString(fileentryDurationGet);
            }
            // The state int is only read here; how it changes the views is left to
            // FileEntry.adjustViewsToState.
            if ((dirtyFlags & 0x54L) != 0) {

                if (fileentry != null) {
                    // read fileentry.currentState
                    fileentryCurrentState = fileentry.getCurrentState();
                }
                updateRegistration(2, fileentryCurrentState);


                if (fileentryCurrentState != null) {
                    // read fileentry.currentState.get()
                    fileentryCurrentStateGet = fileentryCurrentState.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x51L) != 0) {

            // The position text and the seek bar progress come from the same int, so they always
            // move together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPosition, fileentryCurrentPositionMillisToStringFileentryCurrentPosition);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progress, fileentryCurrentPositionGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // All six views receive the same state value; with no entry that value is 0.
            com.galleren.slydial.services.model.FileEntry.adjustViewsToState(this.currentPosition, fileentryCurrentStateGet);
            com.galleren.slydial.services.model.FileEntry.adjustViewsToState(this.duration, fileentryCurrentStateGet);
            com.galleren.slydial.services.model.FileEntry.adjustViewsToState(this.length, fileentryCurrentStateGet);
            com.galleren.slydial.services.model.FileEntry.adjustViewsToState(this.loader, fileentryCurrentStateGet);
            com.galleren.slydial.services.model.FileEntry.adjustViewsToState(this.playPause, fileentryCurrentStateGet);
            com.galleren.slydial.services.model.FileEntry.adjustViewsToState(this.progress, fileentryCurrentStateGet);
        }
        // For a null entry the listener locals are null, so these calls detach clicks from the
        // four action views.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, fileentryDateStr);
            this.ivDelete.setOnClickListener(fileentryOnRemoveAndroidViewViewOnClickListener);
            this.ivSchedule.setOnClickListener(fileentryOnScheduleAndroidViewViewOnClickListener);
            this.ivSend.setOnClickListener(fileentryOnSendAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.length, fileentryLengthStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, fileentryDisplayName);
            this.playPause.setOnClickListener(fileentryOnPlayPauseAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, fileentryDurationMillisToStringFileentryDuration);
            // Progress and max both come from the entry's ints, so progress over max is the played
            // fraction; with no entry both are 0.
            this.progress.setMax(fileentryDurationGet);
        }
        // 0x48 is bit 0x8 plus the full-refresh bit, so setting a new entry alone does not reapply
        // visibility.
        if ((dirtyFlags & 0x48L) != 0) {

            com.galleren.slydial.services.model.FileEntry.changeVisibleEntryState(this.mboundView1, isFileEntryVisible);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.model.FileEntry value;
        /**
         * Returns null for a null entry so the caller installs no listener; as executeBindings
         * calls this only with a non-null entry, an installed listener has an entry to call.
         */
        public OnClickListenerImpl setValue(com.galleren.slydial.services.model.FileEntry value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click and the clicked view to the entry's onPlayPause.
            this.value.onPlayPause(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.model.FileEntry value;
        /**
         * Same null rule as OnClickListenerImpl; this one forwards to onRemove.
         */
        public OnClickListenerImpl1 setValue(com.galleren.slydial.services.model.FileEntry value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRemove(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.model.FileEntry value;
        /**
         * Same null rule; this one forwards to onSchedule.
         */
        public OnClickListenerImpl2 setValue(com.galleren.slydial.services.model.FileEntry value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSchedule(view); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.galleren.slydial.services.model.FileEntry value;
        /**
         * Same null rule; this one forwards to onSend.
         */
        public OnClickListenerImpl3 setValue(com.galleren.slydial.services.model.FileEntry value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSend(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileentry.currentPosition
        flag 1 (0x2L): fileentry.duration
        flag 2 (0x4L): fileentry.currentState
        flag 3 (0x8L): isFileEntryVisible
        flag 4 (0x10L): fileentry
    flag mapping end*/
}
