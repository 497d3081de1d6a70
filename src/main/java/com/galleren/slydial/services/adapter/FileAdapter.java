/*
 * Lists file entries in data-bound item_file rows wrapped in a SwipeLayout. Tapping a row nudges
 * it sideways, and the adapter tries to keep a single row swiped open. Two adapter-wide fields
 * link the rows. tmpSwipeLayout remembers the last swiped layout, so that a swipe starting on
 * another row resets it. isSwiped, once any swipe begins, turns off the tap nudge. A row is reset
 * to closed when it is reattached to the window, so a view reused from an open row starts closed.
 */
package com.galleren.slydial.services.adapter;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.viewmodel.DataBindingViewHolder;

import java.util.List;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class FileAdapter extends RecyclerView.Adapter<DataBindingViewHolder> {
    private List<FileEntry> fileEntries;
    /**
     * isSwiped is set when any row begins a swipe. While it is true, taps skip the nudge
     * animation.
     */
    boolean firstClick = true, isSwiped = false;
    /**
     * The most recently swiped layout, shared by all rows.
     */
    SwipeLayout tmpSwipeLayout;
    public FileAdapter(List<FileEntry> fileEntries) {
        this.fileEntries = fileEntries;
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_file, parent , false);
        return new DataBindingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {
        FileEntry entry = fileEntries.get(position);
        holder.getBinding().setVariable(21, entry);
        holder.getBinding().setVariable(24, true);
        holder.getBinding().setVariable(4, true);
        holder.getBinding().executePendingBindings();
        final SwipeLayout slFile = holder.itemView.findViewById(R.id.slFile);
        LinearLayout llContent = holder.itemView.findViewById(R.id.llContent);

        // A tap animates the row's offset to -600 over 150 ms. animateReset runs 300 ms after the
        // tap, 150 ms after the slide ends, so the row slides back.
        slFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!isSwiped) {
                    ObjectAnimator objectAnimatorLeftValue = new ObjectAnimator();
                    // The target must have an "offset" property.
                    objectAnimatorLeftValue.setTarget(view);
                    objectAnimatorLeftValue.setPropertyName("offset");
                    objectAnimatorLeftValue.setInterpolator(new LinearInterpolator());
                    // With a single value, the animator reads the start value from the target's
                    // offset getter and animates from there to -600.
                    objectAnimatorLeftValue.setIntValues(-600);
                    objectAnimatorLeftValue.setDuration(150);
                    objectAnimatorLeftValue.start();

                    final View finalView = view;
                    // A Handler built with no Looper uses the calling thread's looper, here the
                    // main thread, so animateReset runs on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((SwipeLayout) finalView).animateReset();
                        }
                    }, 300);
                }
            }
        });

        slFile.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
            @Override
            public void onBeginSwipe(SwipeLayout slFile, boolean moveToRight) {
                try {
                    isSwiped = true;
                    // Compares layout instances, so the previous row is closed only when a
                    // different row starts swiping.
                    if(tmpSwipeLayout != null && !tmpSwipeLayout.equals(slFile)) {
                        tmpSwipeLayout.animateReset();
                    }

                    tmpSwipeLayout = slFile;
                } catch (Exception e) {

                }
            }

            @Override
            public void onSwipeClampReached(SwipeLayout slFile, boolean moveToRight) {

            }

            @Override
            public void onLeftStickyEdge(SwipeLayout slFile, boolean moveToRight) {

            }

            @Override
            public void onRightStickyEdge(SwipeLayout slFile, boolean moveToRight) {

            }
        });
    }

    @Override
    public void onViewAttachedToWindow(DataBindingViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            final SwipeLayout slFile = holder.itemView.findViewById(R.id.slFile);
            // reset closes the layout without animating. Any failure, such as the view having no
            // slFile, is logged.
            slFile.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return fileEntries.size();
    }
}
