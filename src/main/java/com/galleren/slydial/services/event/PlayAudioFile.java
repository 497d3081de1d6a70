package com.galleren.slydial.services.event;

import com.galleren.slydial.services.model.FileEntry;

import lombok.Getter;

/**
 * Asks to play (or resume) a recording.
 */
@Getter
public class PlayAudioFile {
    private final FileEntry fileEntry;

    public PlayAudioFile(FileEntry fileEntry) {
        this.fileEntry = fileEntry;
    }
}
