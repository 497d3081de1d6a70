package com.galleren.slydial.services.event;

/**
 * The contacts panel was closed.
 */
public class ContactsClosed {
}
