/*
 * JUnit tests, run under Robolectric, of the StringValidator checks for blank text, passwords and
 * email addresses, each also given null.
 */
package com.galleren.slydial.services.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringValidatorTest {

    @Test
    public void isEmpty() {
        assertTrue(StringValidator.isEmpty(null));
        assertTrue(StringValidator.isEmpty(""));
        // Text made only of spaces counts as empty.
        assertTrue(StringValidator.isEmpty("   "));
        assertFalse(StringValidator.isEmpty("Hi"));
    }

    @Test
    public void isCorrectPassword() {
        assertFalse(StringValidator.isCorrectPassword(null));
        assertFalse(StringValidator.isCorrectPassword("12345"));
        // Surrounding spaces don't make "12345" pass, while "123qwe" does.
        assertFalse(StringValidator.isCorrectPassword("  12345  "));
        assertTrue(StringValidator.isCorrectPassword("123qwe"));
    }

    @Test
    public void isEmailAddress() {
        assertFalse(StringValidator.isEmailAddress(null));
        // An address needs something after the @ and no space inside it.
        assertFalse(StringValidator.isEmailAddress("sam@"));
        assertFalse(StringValidator.isEmailAddress("sam example.com"));
        assertTrue(StringValidator.isEmailAddress("sam@example.com"));
    }
}
