/*
 * Stores one history detail row: a phone number, date, status text and optional contact name,
 * lookup key and photo, linked to a parent HistoryEntry. The link is kept as a DBFlow
 * ForeignKeyContainer built from the parent in associateHistoryEntry, and getHistoryEntry loads
 * the parent through it on demand. Only the four-argument constructor sets up the link.
 */
package com.galleren.slydial.services.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

public class HistoryDetailEntry extends BaseModel {

    @Getter
    @Setter
    long id;

    @Getter
    @Setter
    private String phoneNumber;

    @Getter
    @Setter
    private Date date;

    @Getter
    @Setter
    private String status;

    @Getter
    @Setter
    private String contactName;

    @Getter
    @Setter
    private String contactLookup;

    @Getter
    @Setter
    private String contactPhoto;

    /**
     * Stays null until associateHistoryEntry runs, directly or through the four-argument
     * constructor.
     */
    ForeignKeyContainer<HistoryEntry> historyEntryForeignKeyContainer;

    public HistoryDetailEntry() {
        super();
    }

    public HistoryDetailEntry(String phone, Date date, String status) {
        super();
        this.phoneNumber = phone;
        this.date = date;
        this.status = status;
    }

    public HistoryDetailEntry(String phone, Date date, String status, HistoryEntry historyEntry) {
        this.phoneNumber = phone;
        this.date = date;
        this.status = status;
        associateHistoryEntry(historyEntry);
    }

    public void associateHistoryEntry(HistoryEntry historyEntry) {
        this.historyEntryForeignKeyContainer = FlowManager.getContainerAdapter(HistoryEntry.class).toForeignKeyContainer(historyEntry);
    }

    /**
     * Resolves the parent through the container, so associateHistoryEntry must have been called
     * first.
     */
    public HistoryEntry getHistoryEntry() {
        return historyEntryForeignKeyContainer.load();
    }

    @Override
    public String toString() {
        return "HistoryDetailEntry{" +
                "id=" + id +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", date=" + date +
                ", status='" + status + '\'' +
                ", contactName='" + contactName + '\'' +
                ", contactLookup='" + contactLookup + '\'' +
                ", contactPhoto='" + contactPhoto + '\'' +
                ", historyEntryForeignKeyContainer=" + historyEntryForeignKeyContainer +
                '}';
    }
}
