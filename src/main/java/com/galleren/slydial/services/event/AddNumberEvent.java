package com.galleren.slydial.services.event;

/**
 * Asks the record screen to open the dialer for a typed number.
 */
public class AddNumberEvent {
}
