/*
 * An immutable message naming the HistoryEntry whose campaign should be cancelled, read through
 * the generated getter.
 */
package com.galleren.slydial.services.event;

import com.galleren.slydial.services.model.HistoryEntry;

import lombok.Getter;

/**
 * Asks to cancel (delete) a campaign.
 */
@Getter
public class RemoveReporting {
    private final HistoryEntry historyEntry;

    public RemoveReporting(HistoryEntry historyEntry) {
        this.historyEntry = historyEntry;
    }
}
