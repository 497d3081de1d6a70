package com.galleren.slydial.services.event;

import lombok.Getter;

/**
 * Asks to open adding funds for the plan with this id.
 */
@Getter
public class OpenAddFunds {
    private final int id;

    public OpenAddFunds(int id) {
        this.id = id;
    }
}
