package com.galleren.slydial.services.event;

import com.galleren.slydial.services.model.Contact;

import java.util.List;

import lombok.Getter;

/**
 * The campaign's recipients were confirmed; fileUploaded tells whether its recording is already
 * on the server.
 */
@Getter
public class ContactsSelected {
    private final List<Contact> contacts;
    private final boolean fileUploaded;

    public ContactsSelected(List<Contact> contacts, boolean fileUploaded) {
        this.contacts = contacts;
        this.fileUploaded = fileUploaded;
    }
}
