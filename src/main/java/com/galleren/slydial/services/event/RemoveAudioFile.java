/*
 * An immutable message holding the FileEntry to delete, which listeners read through the Lombok
 * getter.
 */
package com.galleren.slydial.services.event;

import com.galleren.slydial.services.model.FileEntry;

import lombok.Getter;

/**
 * Asks to delete a recording.
 */
@Getter
public class RemoveAudioFile {
    private final FileEntry fileEntry;

    public RemoveAudioFile(FileEntry fileEntry) {
        this.fileEntry = fileEntry;
    }
}
