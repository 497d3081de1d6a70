package com.galleren.slydial.services.event;

import com.galleren.slydial.services.model.Contact;
import com.galleren.slydial.services.model.FileEntry;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * Opens the contacts screen. Travels as the intent extra "OpenContacts", so it is Serializable.
 * fileUploaded tells whether fileEntry, the recording to send, is already on the server; contacts
 * are the ones chosen before.
 */
@Getter
public class OpenContacts implements Serializable {

    public enum SELECT_MODE {
        ONE,
        MULTIPLE,
        DISPLAY_ONLY
    }

    private final SELECT_MODE mode;
    private final boolean fileUploaded;
    private final FileEntry fileEntry;
    @Setter
    private ArrayList<Contact> contacts;

    /**
     * Picks one contact to call.
     */
    public OpenContacts() {
        this(SELECT_MODE.ONE, false, null);
    }

    public OpenContacts(SELECT_MODE mode, boolean fileUploaded, FileEntry fileEntry) {
        this.mode = mode;
        this.fileUploaded = fileUploaded;
        this.fileEntry = fileEntry;
    }
}
