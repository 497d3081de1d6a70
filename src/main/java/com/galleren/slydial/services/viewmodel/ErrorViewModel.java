/*
 * Holds the text and look of a dialog and handles its button clicks. One constructor sets up a
 * single-button dialog with a visible icon, red when isError is set and blue otherwise. The other
 * sets up a two-button dialog with the icon hidden, a white blue-bordered style and an optional
 * jump to the app's system settings. Both click handlers act on behalf of parentName and then
 * dismiss the dialog fragment, while the getters and static adapters feed data binding.
 */
package com.galleren.slydial.services.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.DialogFragment;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.event.DialogButtonDismissClicked;
import com.galleren.slydial.services.event.DialogButtonPositiveClicked;

import de.greenrobot.event.EventBus;

public class ErrorViewModel extends BaseObservable {

    private String title;
    private String message;
    private String buttonDismiss;
    private String buttonPositive;
    /**
     * Put into every posted click event so listeners can tell which dialog was answered.
     */
    private String parentName;
    private DialogFragment dialogFragment;
    private boolean isPositiveButtonVisible;
    private boolean isIconVisible;
    private boolean isError;
    private boolean goToSettings = false;

    /**
     * Views passed in and changed directly; only the first constructor sets button, and only the
     * icon-visible path uses it.
     */
    private ImageView ivResult;
    private Button button;

    Drawable imageResult, bgButtonColor;
    int textColor;

    Activity activity;

    /**
     * ivResult, button, activity and isError must all be assigned before
     * setVisibilityIconAndColor, which reads them.
     */
    public ErrorViewModel(String title, String message, String buttonDismiss, String parentName,
                          DialogFragment dialogFragment, ImageView ivResult, Button button, boolean isError, Activity activity) {
        this.title = title;
        this.message = message;
        this.buttonDismiss = buttonDismiss;
        this.parentName = parentName;
        this.dialogFragment = dialogFragment;
        setIsPositiveButtonVisible(false);
        this.ivResult = ivResult;
        this.button = button;
        this.activity = activity;
        this.isError = isError;
        setVisibilityIconAndColor(true);
    }

    /**
     * Never an error dialog: isError is false and the icon is hidden, so this path needs no
     * button.
     */
    public ErrorViewModel(String title, String message, String buttonDismiss, String buttonPositive,
                          String parentName, DialogFragment dialogFragment, boolean goToSettings, ImageView ivResult,
                          Activity activity) {
        this.title = title;
        this.message = message;
        this.buttonDismiss = buttonDismiss;
        this.buttonPositive = buttonPositive;
        this.parentName = parentName;
        this.dialogFragment = dialogFragment;
        setIsPositiveButtonVisible(true);
        this.goToSettings = goToSettings;
        this.ivResult = ivResult;
        this.activity = activity;
        this.isError = false;
        setVisibilityIconAndColor(false);
    }

    /**
     * Posts the event with parentName before dismissing the dialog.
     */
    public void onClickDismiss(View view) {
        EventBus.getDefault().post(new DialogButtonDismissClicked(parentName));
        dialogFragment.dismiss();
    }

    public void onClickPositive(View view) {
        // either open the app's system settings page or notify the parent
        if (goToSettings) {
            // Returns without dismissing when the view has no context.
            if (view.getContext() == null) return;
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The package URI names this app, so settings opens on its details page; the flags
            // start it in a new task and keep it out of history and recents.
            intent.setData(Uri.parse("package:" + view.getContext().getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            view.getContext().startActivity(intent);
        } else {
            EventBus.getDefault().post(new DialogButtonPositiveClicked(parentName));
        }
        // Runs after either branch, so the dialog closes whichever button action was taken.
        dialogFragment.dismiss();
    }

    @Bindable
    public boolean isPositiveButtonVisible() {
        return isPositiveButtonVisible;
    }

    @Bindable
    public boolean isImageViewVisible() {
        return isIconVisible;
    }

    public void setIsPositiveButtonVisible(boolean isPositiveButtonVisible) {
        this.isPositiveButtonVisible = isPositiveButtonVisible;
        // generated binding id of the positiveButtonVisible property
        notifyPropertyChanged(32);
    }

    /**
     * Fills the drawable and colour fields and, when the icon is visible, applies them to the
     * views at once. Visible with isError true gives ic_failed and a red background; with false it
     * gives ic_success and blue; both use white text. Hidden gives a white blue-bordered
     * background and text colour (60,170,225), and hides ivResult.
     */
    public void setVisibilityIconAndColor(boolean isIconVisible) {
        this.isIconVisible = isIconVisible;

        if(isIconVisible) {
            ivResult.setVisibility(View.VISIBLE);
            if(isError) {
                imageResult = activity.getResources().getDrawable(R.drawable.ic_failed_dialog);
                bgButtonColor = activity.getResources().getDrawable(R.drawable.bg_rectangle_red);
                textColor = Color.rgb(255,255,255);

                ivResult.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_failed_dialog));
                button.setBackground(activity.getResources().getDrawable(R.drawable.bg_rectangle_red));
            } else {
                imageResult = activity.getResources().getDrawable(R.drawable.ic_success_dialog);
                bgButtonColor = activity.getResources().getDrawable(R.drawable.bg_rectangle_blue);
                textColor = Color.rgb(255,255,255);

                ivResult.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_success_dialog));
                button.setBackground(activity.getResources().getDrawable(R.drawable.bg_rectangle_blue));
            }
        } else {
            imageResult = activity.getResources().getDrawable(R.drawable.ic_success_dialog);
            bgButtonColor = activity.getResources().getDrawable(R.drawable.bg_rectangle_white_border_blue);
            textColor = Color.rgb(60,170,225);

            ivResult.setVisibility(View.GONE);
        }

        // Sent once after all the fields above are set.
        notifyPropertyChanged(23);
    }


    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getButtonDismiss() {
        return buttonDismiss;
    }

    /**
     * These three values are fixed by the last call to setVisibilityIconAndColor.
     */
    public Drawable getDrawableImage() { return imageResult; }

    public Drawable getBackgroundButton() { return bgButtonColor; }

    public int getTextColor() { return textColor; }

    public String getButtonPositive() {
        return buttonPositive;
    }

    /**
     * Both adapters map true to VISIBLE and false to GONE.
     */
    @BindingAdapter(value = {"visibleButton"})
    public static void changeButtonVisibility(Button button, boolean visibility) {
        // This method will be executed on every change of dataBinding variable
        if (visibility) {
            button.setVisibility(View.VISIBLE);
        }
        else {
            button.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"visibleImage"})
    public static void changeButtonImage(ImageView imageView, boolean visibility) {
        // This method will be executed on every change of dataBinding variable
        if (visibility)
            imageView.setVisibility(View.VISIBLE);
        else
            imageView.setVisibility(View.GONE);
    }
}
