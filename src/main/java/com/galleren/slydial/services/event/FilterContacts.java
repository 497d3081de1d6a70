package com.galleren.slydial.services.event;

import lombok.Getter;

/**
 * Filters the contacts list: NONE keeps the current subset.
 */
@Getter
public class FilterContacts {

    public enum FILTERS {
        NONE,
        ALL,
        FAVOURITE
    }

    private final FILTERS filter;

    public FilterContacts(FILTERS filter) {
        this.filter = filter;
    }
}
