/*
 * Carries the HistoryEntry whose campaign details a listener should open, and the entry is fixed
 * at construction.
 */
package com.galleren.slydial.services.event;

import com.galleren.slydial.services.model.HistoryEntry;

import lombok.Getter;

/**
 * Asks to open a campaign's details.
 */
@Getter
public class OpenReportingDetailsEvent {
    private final HistoryEntry historyEntry;

    public OpenReportingDetailsEvent(HistoryEntry historyEntry) {
        this.historyEntry = historyEntry;
    }
}
