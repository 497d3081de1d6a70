package com.galleren.slydial.services.event;

import com.galleren.slydial.services.model.FileEntry;

import lombok.Getter;

/**
 * A recording was saved on the server; event, when set, opens the contacts to send it.
 */
@Getter
public class FileEntryRecorded {
    private final FileEntry fileEntry;
    private final OpenContacts event;

    public FileEntryRecorded(FileEntry fileEntry, OpenContacts event) {
        this.fileEntry = fileEntry;
        this.event = event;
    }
}
