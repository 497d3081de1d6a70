/*
 * Wraps a single FileEntry that is set once in the constructor and read back through getFileEntry.
 */
package com.galleren.slydial.services.model;

public class PauseAudioFile {
    private FileEntry fileEntry;

    public PauseAudioFile(FileEntry fileEntry) {
        this.fileEntry = fileEntry;
    }

    @Override
    public String toString() {
        return "PauseAudioFile{" +
                "fileEntry=" + fileEntry +
                '}';
    }

    public FileEntry getFileEntry() {
        return fileEntry;
    }
}
