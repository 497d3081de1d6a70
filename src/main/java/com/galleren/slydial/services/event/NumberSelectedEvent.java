package com.galleren.slydial.services.event;

/**
 * A typed number was chosen on the dialer.
 */
public class NumberSelectedEvent {
}
