package com.galleren.slydial.services.event;

import lombok.Getter;

/**
 * The server answered with an HTTP error status.
 */
@Getter
public class ApiErrorEvent {
    private final int status;
    private final String reason;
    private final String url;

    public ApiErrorEvent(int status, String reason, String url) {
        this.status = status;
        this.reason = reason;
        this.url = url;
    }
}
