/*
 * Base for view models that call the API. It keeps at most one progress dialog, shows error
 * dialogs when network or API error events arrive over EventBus, and can animate a list.
 * Subclasses must set mFragmentManager before any dialog is shown. They must call onStart and
 * onStop in pairs so the instance gets events only while active. The error handlers also close the
 * progress dialog, so a failed request that posts one of these events does not leave it spinning.
 */
package com.galleren.slydial.services.viewmodel;

import android.content.Context;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.dialog.ProgressDialog;
import com.galleren.slydial.services.event.ApiErrorEvent;
import com.galleren.slydial.services.event.DialogButtonDismissClicked;
import com.galleren.slydial.services.event.NetworkErrorEvent;

import de.greenrobot.event.EventBus;

public abstract class BaseApiViewModel extends BaseObservable {

    protected FragmentManager mFragmentManager;
    private static final String TAG = "BaseApiViewModel";

    /**
     * Static, so every instance shares it. Across all of them only one network error dialog is
     * shown, until its dismiss button posts DialogButtonDismissClicked with the matching parent
     * name.
     */
    protected static boolean isNetworkErrorDialogShowing = false;

    protected ProgressDialog progressDialog;

    protected void showProgressDialog(boolean show) {
        if (show) {
            Log.d(TAG, "prgdbg showProgressDialog true");
            // A dialog still shown from an earlier call is closed first, as only the last one is kept.
            showProgressDialog(false);
            ProgressDialog.Builder builder = new ProgressDialog.Builder();
            // Built as not cancelable, so closing it is left to showProgressDialog(false).
            builder.cancelable(false);
            progressDialog = builder.buildAndShow(mFragmentManager);
        } else {
            Log.d(TAG, "prgdbg showProgressDialog false");
            // dismissAllowingStateLoss lets the dialog close even after the host saved its state,
            // and any exception while dismissing is swallowed. Only the last dialog shown is kept;
            // showing a new one closes the one before.
            try {
                if (progressDialog != null) {
                    progressDialog.dismissAllowingStateLoss();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * EventBus delivers events to this object's onEvent methods according to the parameter type,
     * between register and unregister.
     */
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(NetworkErrorEvent event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        if (!isNetworkErrorDialogShowing) {
            ErrorDialog.Builder builder = new ErrorDialog.Builder();
            builder.message(R.string.network_error_event).isError(true).parentName("network_error_dialog").buildAndShow(mFragmentManager);
            // Only the first event while the flag is clear shows a dialog and closes the progress
            // dialog; later ones are only logged.
            showProgressDialog(false);
            isNetworkErrorDialogShowing = true;
        }
    }

    public void onEvent(DialogButtonDismissClicked event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        // The name compared here must match the parentName given in onEvent(NetworkErrorEvent);
        // dismissing any other dialog leaves the flag set.
        if (event.getParentName().equals("network_error_dialog")) {
            isNetworkErrorDialogShowing = false;
        }
    }

    public void onEvent(ApiErrorEvent event) {
        Log.d(TAG, "onEvent() called with: event = [" + event + "]");
        // API errors are not deduplicated: each event opens another dialog.
        ErrorDialog.Builder builder = new ErrorDialog.Builder();
        builder.message(R.string.api_error_event).isError(true).buildAndShow(mFragmentManager);
        showProgressDialog(false);
    }

    /**
     * Needs an adapter already attached to the RecyclerView. notifyDataSetChanged makes the items
     * lay out again, so scheduleLayoutAnimation has items to animate.
     */
    protected void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_anim_list);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

}
