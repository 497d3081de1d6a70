package com.galleren.slydial.services.event;

import com.galleren.slydial.services.model.Contact;

import lombok.Getter;

/**
 * Asks to pick one of a contact's numbers.
 */
@Getter
public class OpenNumberPicker {
    private final Contact contact;

    public OpenNumberPicker(Contact contact) {
        this.contact = contact;
    }
}
