/*
 * An immutable notice carrying the HistoryEntry of the campaign just rescheduled, exposed only
 * through the Lombok getter.
 */
package com.galleren.slydial.services.event;

import com.galleren.slydial.services.model.HistoryEntry;

import lombok.Getter;

/**
 * A campaign was rescheduled.
 */
@Getter
public class RescheduleReporting {
    private final HistoryEntry historyEntry;

    public RescheduleReporting(HistoryEntry historyEntry) {
        this.historyEntry = historyEntry;
    }
}
