/*
 * Holds one call record, made of a phone number, a time and optional contact details, as a DBFlow
 * model saved and loaded through CallHistoryEntry_Adapter. Clicking an entry posts a
 * CallHistoryDetailClicked event that carries the entry on the default EventBus. sortByDate orders
 * a list newest first.
 */
package com.galleren.slydial.services.model;

import android.view.View;

import com.galleren.slydial.services.event.CallHistoryDetailClicked;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CallHistoryEntry extends BaseModel {
    private static final String TAG = "CallHistoryEntry";

    /**
     * Package-private so CallHistoryEntry_Adapter can read and assign it; 0 means not yet stored,
     * and the adapter's exists check only queries for positive values.
     */
    long id;

    private Date date;

    private String phoneNumber;

    private String contactName;

    private String contactLookup;

    private String contactPhoto;

    public CallHistoryEntry(){
    }

    /**
     * The contact fields stay null until they are set.
     */
    public CallHistoryEntry(String phoneNumber, Date date){
        this.date = date;
        this.phoneNumber = phoneNumber;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactLookup() {
        return contactLookup;
    }

    public void setContactLookup(String contactLookup) {
        this.contactLookup = contactLookup;
    }

    public String getContactPhoto() {
        return contactPhoto;
    }

    public void setContactPhoto(String contactPhoto) {
        this.contactPhoto = contactPhoto;
    }

    /**
     * Click handler, and subscribers receive this same instance inside the event.
     */
    public void onClick(View v) {
        EventBus.getDefault().post(new CallHistoryDetailClicked(this));
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTimeStr()
    {
        // Twelve-hour time with an AM/PM marker, so 14:05 gives "02:05 PM" in an English locale.
        // It uses the default locale and time zone, and a null date throws.
        final SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm aa");
        return timeFormatter.format(date);
    }

    public String getDateStr()
    {
        // Zero-padded month, then day, then four-digit year, in the default time zone.
        final SimpleDateFormat timeFormatter = new SimpleDateFormat("MM/dd/yyyy");
        return timeFormatter.format(date);
    }

    public static void sortByDate(List<CallHistoryEntry> recordings) {
        Collections.sort(recordings, new Comparator<CallHistoryEntry>() {
            @Override
            public int compare(final CallHistoryEntry object1, final CallHistoryEntry object2) {
                // The arguments are reversed in compareTo, so a later date sorts first; the list
                // is sorted in place, and a null date throws.
                return object2.getDate().compareTo(object1.getDate());
            }
        });
    }
}
