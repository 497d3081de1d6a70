/*
 * Checks AddFundMethod.parseServerResponse: OK maps to success, the wrong-password and
 * payment-declined errors map to their own statuses, and an unrecognised error such as server busy
 * gives null rather than a status, so callers must handle null.
 */
package com.galleren.slydial.services.api.method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AddFundMethodTest {

    @Test
    public void statuses() {
        assertEquals(AddFundMethod.ResponseStatus.success_ok, AddFundMethod.parseServerResponse("OK"));
        assertEquals(AddFundMethod.ResponseStatus.error_wrong_login_or_password,
                AddFundMethod.parseServerResponse("ERROR: wrong password"));
        assertEquals(AddFundMethod.ResponseStatus.error_payment_declined,
                AddFundMethod.parseServerResponse("ERROR: payment declined"));
        assertNull(AddFundMethod.parseServerResponse("ERROR: server busy"));
    }
}
