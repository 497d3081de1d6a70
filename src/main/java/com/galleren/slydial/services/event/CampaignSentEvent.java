package com.galleren.slydial.services.event;

/**
 * A campaign was sent, scheduled or rescheduled.
 */
public class CampaignSentEvent {
}
