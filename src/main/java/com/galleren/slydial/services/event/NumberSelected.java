package com.galleren.slydial.services.event;

import com.galleren.slydial.services.model.PhoneNumber;

import lombok.Getter;

/**
 * A number was picked in the number picker.
 */
@Getter
public class NumberSelected {
    private final PhoneNumber phoneNumber;

    public NumberSelected(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
