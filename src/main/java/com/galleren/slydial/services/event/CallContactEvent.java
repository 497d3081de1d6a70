package com.galleren.slydial.services.event;

import lombok.Getter;

/**
 * Asks to call this phone number.
 */
@Getter
public class CallContactEvent {
    private final String phoneNumber;

    public CallContactEvent(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
