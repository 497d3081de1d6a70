package com.galleren.slydial.services.event;

/**
 * Asks to show the plans screen.
 */
public class ShowSubscriptionsEvent {
}
