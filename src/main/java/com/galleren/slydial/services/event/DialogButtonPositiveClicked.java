package com.galleren.slydial.services.event;

import lombok.Getter;

/**
 * An error dialog's positive button was clicked; parentName tells which dialog it was.
 */
@Getter
public class DialogButtonPositiveClicked {
    private final String parentName;

    public DialogButtonPositiveClicked(String parentName) {
        this.parentName = parentName;
    }
}
