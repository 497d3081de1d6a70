package com.galleren.slydial.services.event;

import com.galleren.slydial.services.model.Contact;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

/**
 * Asks the record screen to open the contacts, with the contacts already added to the campaign.
 */
@Getter
@Setter
public class AddContactEvent {
    private ArrayList<Contact> addedContacts;
}
