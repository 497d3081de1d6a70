package com.galleren.slydial.services.event;

/**
 * The contacts panel was opened.
 */
public class ContactsOpened {
}
