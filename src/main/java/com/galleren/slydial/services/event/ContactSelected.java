package com.galleren.slydial.services.event;

import com.galleren.slydial.services.model.Contact;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * One contact was chosen, or, with multipleContacts set, the selectedContacts were.
 */
@Getter
public class ContactSelected {
    private final Contact contact;
    @Setter
    private boolean multipleContacts;
    @Setter
    private ArrayList<Contact> selectedContacts;

    public ContactSelected(Contact contact) {
        this.contact = contact;
    }
}
