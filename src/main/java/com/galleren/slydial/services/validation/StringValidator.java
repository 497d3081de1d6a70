package com.galleren.slydial.services.validation;

import android.util.Patterns;

/**
 * Checks of typed text before it is sent.
 */
public class StringValidator {

    /**
     * Shortest password accepted, counted without leading and trailing spaces.
     */
    public static final int PASSWORD_MIN_LENGTH = 6;

    /**
     * True for null, "" and text of spaces only.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isCorrectPassword(String password) {
        return !isEmpty(password) && password.trim().length() >= PASSWORD_MIN_LENGTH;
    }

    public static boolean isEmailAddress(String email) {
        return !isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }
}
