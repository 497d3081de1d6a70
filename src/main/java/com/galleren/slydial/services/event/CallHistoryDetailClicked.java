package com.galleren.slydial.services.event;

import com.galleren.slydial.services.model.CallHistoryEntry;

import lombok.Getter;

/**
 * Asks to call back the number of a call-history row.
 */
@Getter
public class CallHistoryDetailClicked {
    private final CallHistoryEntry callHistoryEntry;

    public CallHistoryDetailClicked(CallHistoryEntry callHistoryEntry) {
        this.callHistoryEntry = callHistoryEntry;
    }
}
