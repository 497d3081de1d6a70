package com.galleren.slydial.services.event;

import com.galleren.slydial.services.model.Contact;

import lombok.Getter;

/**
 * A contact whose number to use was chosen.
 */
@Getter
public class ContactWithSelectedNumber {
    private final Contact contact;

    public ContactWithSelectedNumber(Contact contact) {
        this.contact = contact;
    }
}
