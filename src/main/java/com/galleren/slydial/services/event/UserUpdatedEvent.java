/*
 * An immutable notice carrying the changed User, with the reference fixed at construction.
 */
package com.galleren.slydial.services.event;

import com.galleren.slydial.services.model.User;

import lombok.Getter;

/**
 * The stored user changed.
 */
@Getter
public class UserUpdatedEvent {
    private final User user;

    public UserUpdatedEvent(User user) {
        this.user = user;
    }
}
