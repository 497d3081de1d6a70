package com.galleren.slydial.services.event;

import com.galleren.slydial.services.model.FileEntry;
import com.galleren.slydial.services.model.HistoryEntry;

import lombok.Getter;
import lombok.Setter;

/**
 * Opens the record screen: empty to record anew, with a FileEntry to send that recording, or with
 * a HistoryEntry to reschedule that campaign; scheduleCampaign asks for a scheduled send.
 */
@Getter
public class OpenRecordActivity {
    private FileEntry fileEntry;
    private HistoryEntry historyEntry;
    @Setter
    private boolean scheduleCampaign;

    public OpenRecordActivity() {
    }

    public OpenRecordActivity(FileEntry fileEntry) {
        this.fileEntry = fileEntry;
    }

    public OpenRecordActivity(HistoryEntry historyEntry) {
        this.historyEntry = historyEntry;
    }
}
