package com.galleren.slydial.services.event;

import com.galleren.slydial.services.model.Contact;

import lombok.Getter;

/**
 * Removes a contact from the campaign being written.
 */
@Getter
public class ContactRemove {
    private final Contact contact;

    public ContactRemove(Contact contact) {
        this.contact = contact;
    }
}
