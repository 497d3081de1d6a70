package com.galleren.slydial.services.event;

import lombok.Getter;

/**
 * Asks to expand the list item with this id.
 */
@Getter
public class ExpandItem {
    private final int id;

    public ExpandItem(int id) {
        this.id = id;
    }
}
