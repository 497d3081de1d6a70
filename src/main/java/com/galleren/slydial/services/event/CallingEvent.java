package com.galleren.slydial.services.event;

/**
 * A call was placed; screens that led to it close.
 */
public class CallingEvent {
}
