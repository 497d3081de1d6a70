package com.galleren.slydial.services.event;

/**
 * A request failed for lack of network.
 */
public class NetworkErrorEvent {
}
