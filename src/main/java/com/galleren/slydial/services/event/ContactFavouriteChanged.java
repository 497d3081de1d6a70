package com.galleren.slydial.services.event;

import lombok.Getter;

/**
 * A contact was (un)starred; the contacts provider is updated by lookup key.
 */
@Getter
public class ContactFavouriteChanged {
    private final String lookup;
    private final boolean favourite;

    public ContactFavouriteChanged(String lookup, boolean favourite) {
        this.lookup = lookup;
        this.favourite = favourite;
    }
}
