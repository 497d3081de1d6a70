/*
 * Presents one call history entry in a dialog. The name, number, time, date and photo are read
 * from the entry once in the constructor and exposed as bindable getters with no setters, so later
 * changes to the entry are not shown. A click handler dismisses the owning dialog. The static
 * loadImage draws a contact photo cropped to a circle, falling back to a given drawable.
 */
package com.galleren.slydial.services.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.fragment.app.DialogFragment;

import com.galleren.slydial.services.model.CallHistoryEntry;
import com.galleren.slydial.services.util.PicassoCircleTransformation;
import com.squareup.picasso.Picasso;

public class CallHistoryDetailViewModel extends BaseObservable {

    private CallHistoryEntry callHistoryEntry;
    private DialogFragment dialogFragment;
    private String contactName, contactNumber, contactTime, contactDate, contactPhoto = "";

    /**
     * The entry must not be null, as its getters are called at once.
     */
    public CallHistoryDetailViewModel(CallHistoryEntry callHistoryEntry, DialogFragment dialogFragment) {
        this.callHistoryEntry = callHistoryEntry;
        this.dialogFragment = dialogFragment;

        this.contactDate = callHistoryEntry.getDateStr();
        this.contactName = callHistoryEntry.getContactName();
        this.contactNumber = callHistoryEntry.getPhoneNumber();
        this.contactTime = callHistoryEntry.getTimeStr();
        this.contactPhoto = callHistoryEntry.getContactPhoto();
    }

    public void onClickDismiss(View view) {
        dialogFragment.dismiss();
    }

    @Bindable
    public String getContactName() {
        return contactName;
    }

    @Bindable
    public String getContactNumber() {
        return contactNumber;
    }

    @Bindable
    public String getContactTime() {
        return contactTime;
    }

    @Bindable
    public String getContactDate() {
        return contactDate;
    }

    @Bindable
    public String getContactPhoto() {
        return contactPhoto;
    }

    /**
     * With a null photoString the error drawable is set directly. Otherwise Picasso loads it
     * asynchronously and shows the error drawable if loading fails. An exception thrown while
     * starting the load is only printed, leaving the view unchanged.
     */
    public static void loadImage(ImageView view, String photoString, Drawable error) {
        try {
            if (photoString != null) {
                Picasso.get().load(photoString).transform(new PicassoCircleTransformation())
                        .error(error)
                        .into(view);
            } else {
                view.setImageDrawable(error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
