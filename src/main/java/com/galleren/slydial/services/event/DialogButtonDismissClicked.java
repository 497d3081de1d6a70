package com.galleren.slydial.services.event;

import lombok.Getter;

/**
 * An error dialog was dismissed; parentName tells which dialog it was.
 */
@Getter
public class DialogButtonDismissClicked {
    private final String parentName;

    public DialogButtonDismissClicked(String parentName) {
        this.parentName = parentName;
    }
}
