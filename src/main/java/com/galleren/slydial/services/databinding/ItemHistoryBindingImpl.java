/*
 * Fills an item_history row from a HistoryEntry. Name, date, time and duration go to four text
 * views, and three click listeners forward taps to the entry's onClick, onSchedule and onRemove.
 * setHistoryentry stores the entry, sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the flags, and when bit 0x1 or 0x2 is set it reads the entry once and writes
 * every bound view. The image and the inner layout in slot 1 share one listener, so both reach the
 * entry's onClick.
 */
package com.galleren.slydial.services.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.HistoryEntry;
import com.galleren.slydial.services.view.CustomTextView;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class ItemHistoryBindingImpl extends ItemHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views with ids datetime and bottom_wrapper_2 land in slots 9 and 10; the constructor
        // reads slots 0 to 8 from the same array.
        sViewsWithIds.put(R.id.datetime, 9);
        sViewsWithIds.put(R.id.bottom_wrapper_2, 10);
    }

    @NonNull
    private final LinearLayout mboundView1;
    /**
     * These are the cached listeners, one per callback. Each lives as long as this binding, and
     * only its target entry changes between passes.
     */
    private OnClickListenerImpl mHistoryentryOnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHistoryentryOnScheduleAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHistoryentryOnRemoveAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are eleven slots: 0 is the SwipeLayout root, 1 is the inner layout held as
        // mboundView1, and 2 to 10 are the views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemHistoryBindingImpl(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        // The argument order must match the superclass constructor. For example, bindings[5]
        // becomes date and bindings[3] becomes name, so reordering these casts would swap what
        // each field points to.
        super(bindingComponent,
                root,
                0,
                (LinearLayout) bindings[10],
                (CustomTextView) bindings[5],
                (LinearLayout) bindings[9],
                (CustomTextView) bindings[4],
                (ImageView) bindings[2],
                (ImageView) bindings[8],
                (ImageView) bindings[7],
                (CustomTextView) bindings[3],
                (SwipeLayout) bindings[0],
                (CustomTextView) bindings[6]
        );
        // datetime and bottomWrapper2 are not touched here, and executeBindings writes nothing to
        // them either.
        date.setTag(null);
        duration.setTag(null);
        image.setTag(null);
        ivDelete.setTag(null);
        ivSchedule.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        name.setTag(null);
        slFile.setTag(null);
        time.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every field set; it leaves mDirtyFlags at 0x2, which
        // makes that pass write all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only id 22, the id setHistoryentry notifies; other ids return false and change
        // nothing.
        if (22 == variableId) {
            setHistoryentry((HistoryEntry) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHistoryentry(@Nullable HistoryEntry Historyentry) {
        // There is no equality check, so setting the same entry again still sets bit 0x1 and
        // causes a full pass.
        this.mHistoryentry = Historyentry;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock; a setter that runs during this pass sets
            // fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        HistoryEntry historyentry = mHistoryentry;
        OnClickListenerImpl1 historyentryOnScheduleAndroidViewViewOnClickListener = null;

        String historyentryTimeStr = null;
        String historyentryDateStr = null;
        String historyentryDuration = null;
        OnClickListenerImpl historyentryOnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 historyentryOnRemoveAndroidViewViewOnClickListener = null;
        String historyentryName = null;

        // The mask 0x3 covers both the setter bit 0x1 and the invalidate bit 0x2. With a null
        // entry all locals stay null, so the block below clears the four texts and removes all
        // three listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (historyentry != null) {
                historyentryOnClickAndroidViewViewOnClickListener = mHistoryentryOnClickAndroidViewViewOnClickListener;
                if (historyentryOnClickAndroidViewViewOnClickListener == null) {
                    historyentryOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mHistoryentryOnClickAndroidViewViewOnClickListener = historyentryOnClickAndroidViewViewOnClickListener;
                }
                // For a non-null entry setValue returns the cached instance, and that same
                // listener goes to both image and mboundView1 below.
                historyentryOnClickAndroidViewViewOnClickListener = historyentryOnClickAndroidViewViewOnClickListener.setValue(historyentry);

                // Each getter is called once per pass, and its result is what the row shows until
                // the next setHistoryentry or invalidateAll.
                historyentryTimeStr = historyentry.getTimeStr();
                historyentryDateStr = historyentry.getDateStr();
                historyentryDuration = historyentry.getDuration();

                historyentryOnScheduleAndroidViewViewOnClickListener = mHistoryentryOnScheduleAndroidViewViewOnClickListener;
                if (historyentryOnScheduleAndroidViewViewOnClickListener == null) {
                    historyentryOnScheduleAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    mHistoryentryOnScheduleAndroidViewViewOnClickListener = historyentryOnScheduleAndroidViewViewOnClickListener;
                }
                historyentryOnScheduleAndroidViewViewOnClickListener = historyentryOnScheduleAndroidViewViewOnClickListener.setValue(historyentry);
                historyentryOnRemoveAndroidViewViewOnClickListener = mHistoryentryOnRemoveAndroidViewViewOnClickListener;
                if (historyentryOnRemoveAndroidViewViewOnClickListener == null) {
                    historyentryOnRemoveAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    mHistoryentryOnRemoveAndroidViewViewOnClickListener = historyentryOnRemoveAndroidViewViewOnClickListener;
                }
                historyentryOnRemoveAndroidViewViewOnClickListener = historyentryOnRemoveAndroidViewViewOnClickListener.setValue(historyentry);

                historyentryName = historyentry.getName();
            }
        }
        // Every bound view is written in the same pass from the same local entry, so the texts and
        // the listeners always refer to one entry.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text has not changed,
            // which skips needless relayouts as rows rebind.
            TextViewBindingAdapter.setText(this.date, historyentryDateStr);
            TextViewBindingAdapter.setText(this.duration, historyentryDuration);
            this.image.setOnClickListener(historyentryOnClickAndroidViewViewOnClickListener);

            this.ivDelete.setOnClickListener(historyentryOnRemoveAndroidViewViewOnClickListener);
            this.ivSchedule.setOnClickListener(historyentryOnScheduleAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(historyentryOnClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.name, historyentryName);
            TextViewBindingAdapter.setText(this.time, historyentryTimeStr);
        }
    }

    /**
     * Forwards a tap on the image or on the inner layout to the entry's onClick, passing the
     * tapped view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private HistoryEntry value;

        public OnClickListenerImpl setValue(HistoryEntry value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    /**
     * Forwards a tap on ivSchedule to the entry's onSchedule.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private HistoryEntry value;

        public OnClickListenerImpl1 setValue(HistoryEntry value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSchedule(arg0);
        }
    }

    /**
     * Forwards a tap on ivDelete to the entry's onRemove.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private HistoryEntry value;

        public OnClickListenerImpl2 setValue(HistoryEntry value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRemove(arg0);
        }
    }
}
