package com.galleren.slydial.services.event;

/**
 * The server refused the stored login.
 */
public class ApiWrongCredentials {
}
