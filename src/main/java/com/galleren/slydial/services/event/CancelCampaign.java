package com.galleren.slydial.services.event;

/**
 * The user asks to abandon the campaign being written.
 */
public class CancelCampaign {
}
