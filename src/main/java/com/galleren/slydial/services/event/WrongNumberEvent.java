package com.galleren.slydial.services.event;

import lombok.Getter;

/**
 * A chosen phone number is not valid.
 */
@Getter
public class WrongNumberEvent {
    private final String phoneNumber;

    public WrongNumberEvent(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
