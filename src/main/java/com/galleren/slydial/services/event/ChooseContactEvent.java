package com.galleren.slydial.services.event;

/**
 * A contact was (un)chosen in the multiple-selection list.
 */
public class ChooseContactEvent {
}
