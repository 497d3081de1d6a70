/*
 * Holds one history record, with campaign id, type, status, date, recipient count, recording
 * filename and duration, as a DBFlow model. Its per-recipient HistoryDetailEntry rows are loaded
 * on demand by parent id. Display helpers turn the stored filename, duration and date into text.
 * The view handlers onClick, onSchedule and onRemove post events carrying this entry on the
 * default EventBus rather than acting themselves. getDetails reads the database, and so do
 * getPhoto and toString through it.
 */
package com.galleren.slydial.services.model;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.event.OpenRecordActivity;
import com.galleren.slydial.services.event.OpenReportingDetailsEvent;
import com.galleren.slydial.services.event.RemoveReporting;
import com.galleren.slydial.services.util.StringUtil;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class HistoryEntry extends BaseModel implements Serializable
{
    private static final String TAG = "HistoryEntry";
    /**
     * getDetails uses it as the parent key, so it must hold the saved row id before details load.
     */
    long id;
    /**
     * These default to empty rather than null, but the constructors and setters may still store
     * null.
     */
    private String campaignId = "", status = "", campaignType = "",
            contactLookUp = "";
    String contactPhoto = "";
    private Date date;
    private int numberOfRecipents;
    private String filename;
    private String duration;
    /**
     * Cached detail rows; null or empty means not yet loaded.
     */
    List<HistoryDetailEntry> details;


    public HistoryEntry()
    {
    }

    /**
     * Status goes through setStatus; contactLookUp and contactPhoto keep their empty defaults.
     */
    public HistoryEntry(String campaignType, String campaignId, Date date, int numberOfRecipents, String filename, String duration, String status)
    {
        this.campaignType = campaignType;
        this.campaignId = campaignId;
        this.date = date;
        this.numberOfRecipents = numberOfRecipents;
        this.filename = filename;
        this.duration = duration;
        setStatus(status);
    }


    /**
     * Same as the fuller constructor except campaignType stays empty.
     */
    public HistoryEntry(String campaignId, Date date, int numberOfRecipents, String filename, String duration, String status)
    {
        this.campaignId = campaignId;
        this.date = date;
        this.numberOfRecipents = numberOfRecipents;
        this.filename = filename;
        this.duration = duration;
        setStatus(status);
    }


    public HistoryEntry(Date date)
    {
        this.date = date;
    }

    public List<HistoryDetailEntry> getDetails()
    {
        // An empty list also triggers a reload, so an entry that has no details queries the
        // database on every call; the queried list replaces the cached one.
        if (details == null || details.isEmpty())
        {
            details = SQLite.select()
                    .from(HistoryDetailEntry.class)
                    .where(HistoryDetailEntry_Table.historyEntryForeignKeyContainer_id.eq(id))
                    .queryList();
        }
        return details;
    }


    public String getName()
    {
        // Strips every .wav and .mp3 occurrence, e.g. greeting.wav becomes greeting; filename must
        // be non-null.
        return filename.replace(".wav", "").replace(".mp3", "");
    }

    public String getPhoto()
    {
        // Returns the first detail row's photo, or null when there are none; getDetails runs
        // twice, so an entry without details queries twice.
        return getDetails().isEmpty() ? null : getDetails().get(0).getContactPhoto();
    }

    public void onClick(View view)
    {
        FileEntry file = SlydialDatabase.getFileEntry(filename);
        ArrayList<Contact> contacts = new ArrayList<>();
        // Goes through getDetails(): the details field stays null until something loads it, and
        // campaigns that were never saved (every Group row) have not loaded it.
        List<HistoryDetailEntry> details = getDetails();
        for (int i = 0; i < details.size(); i++)
        {
            HistoryDetailEntry detail = details.get(i);
            // Falls back to the phone number when the contact name is empty and uses the loop
            // index as the id; the detail's status must be non-null for the success check.
            Contact contact = new Contact(!TextUtils.isEmpty(detail.getContactName()) ? detail.getContactName() : detail.getPhoneNumber(),
                    false, i + "", detail.getContactLookup(), detail.getPhoneNumber(), "", detail.getContactPhoto(),
                    detail.getStatus().equalsIgnoreCase("Success".toLowerCase()));
            contacts.add(contact);
        }
        Log.d(TAG, "onClick() called with: view = [" + view + "] " + "file = [" + file + "]");
        // The event carries this whole entry.
        EventBus.getDefault().post(new OpenReportingDetailsEvent(this));
    }

    @Override
    public String toString()
    {
        // Includes getDetails, so printing an entry can query the database.
        return "HistoryEntry{" +
                "id=" + id +
                ", campaignId='" + campaignId + '\'' +
                ", date=" + date +
                ", numberOfRecipents=" + numberOfRecipents +
                ", filename='" + filename + '\'' +
                ", details='" + getDetails() + '\'' +
                '}';
    }

    public Date getDate()
    {
        return date;
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getCampaignId()
    {
        return campaignId;
    }

    public void setCampaignId(String campaignId)
    {
        this.campaignId = campaignId;
    }

    public void setDate(Date date)
    {
        this.date = date;
    }

    public int getNumberOfRecipents()
    {
        return numberOfRecipents;
    }

    public void setNumberOfRecipents(int numberOfRecipents)
    {
        this.numberOfRecipents = numberOfRecipents;
    }

    public String getDuration()
    {
        try
        {
            // The stored value is taken as whole seconds: "90" becomes 90000 ms for
            // millisToString; a null or non-numeric value lands in the catch and is returned as
            // stored.
            return StringUtil.millisToString(Long.parseLong(duration) * 1000);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return duration;
        }
    }
    public String getDurationLong()
    {
        return duration;
    }

    public void setDuration(String duration)
    {
        this.duration = duration;
    }

    public String getFilename()
    {
        return filename;
    }

    public void setFilename(String filename)
    {
        this.filename = filename;
    }

    public String getTimeStr()
    {
        // A fresh formatter in the default locale on each call gives a 12-hour time with AM/PM,
        // e.g. 02:05 PM; date must be non-null.
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm aa");
        return dateFormat.format(date);
    }

    public String getDateStr()
    {
        // Zero-padded month/day/four-digit year from a fresh formatter in the default locale; date
        // must be non-null.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        return dateFormat.format(date);
    }

    public static List<HistoryEntry> getSampleHistoryEntries()
    {
        List<HistoryEntry> entries = new ArrayList<>();
        // Twenty entries with only a date set, each from 0 to just under 24 hours before now;
        // 24*60*60*1000 is 86,400,000, which fits in an int for nextInt.
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < 20; i++)
        {
            HistoryEntry entry = new HistoryEntry(new Date(System.currentTimeMillis() - random.nextInt(24 * 60 * 60 * 1000)));
            entries.add(entry);
        }
        return entries;
    }

    public static void sortByDate(List<HistoryEntry> entries)
    {
        Collections.sort(entries, new Comparator<HistoryEntry>()
        {
            @Override
            public int compare(HistoryEntry lhs, HistoryEntry rhs)
            {
                // Compares rhs to lhs so the newest date comes first; any null date throws during
                // the sort.
                return rhs.getDate().compareTo(lhs.getDate());
            }
        });
    }


    public void onSend(View view)
    {
        Log.d(TAG, "onSend() called with: view = [" + view + "]");
    }

    public void onSchedule(View view)
    {
        // Requires the button to sit two levels below a SwipeLayout, since any other grandparent
        // type fails the cast; the row is reset before the event is posted.
        ViewParent viewParent = view.getParent().getParent();
        if (viewParent != null)
        {
            SwipeLayout parent = (SwipeLayout) viewParent;
            parent.animateReset();
        }
        Log.d(TAG, "onSend() called with: view = [" + view + "]");
        OpenRecordActivity openRecord = new OpenRecordActivity(this);
        // Marks the OpenRecordActivity event as a scheduling request before posting it with this
        // entry.
        openRecord.setScheduleCampaign(true);
        EventBus.getDefault().post(openRecord);
    }

    public void onRemove(View view)
    {
        // Same SwipeLayout reset as onSchedule, then a RemoveReporting event; nothing is deleted
        // here.
        ViewParent viewParent = view.getParent().getParent();
        if (viewParent != null)
        {
            SwipeLayout parent = (SwipeLayout) viewParent;
            parent.animateReset();
        }
        Log.d(TAG, "onRemove() called with: view = [" + view + "]");
        EventBus.getDefault().post(new RemoveReporting(this));
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getContactLookup()
    {
        return contactLookUp;
    }

    public void setContactLookup(String contactLookUp)
    {
        this.contactLookUp = contactLookUp;
    }


    public String getContactPhoto()
    {
        return contactPhoto;
    }

    public void setContactPhoto(String contactPhoto)
    {
        this.contactPhoto = contactPhoto;
    }

    public String getCampaignType()
    {
        return campaignType;
    }

    public void setCampaignType(String campaignType)
    {
        this.campaignType = campaignType;
    }
}
