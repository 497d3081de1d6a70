/*
 * Checks ResponseParser.parseResponse on hand-built Retrofit responses. A body comes back line by
 * line with each line followed by one newline, so the CRLF separator becomes LF and the last line
 * gains a newline too. A response with no body gives null instead of an empty string.
 */
package com.galleren.slydial.services.api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    @Test
    public void bodyLinesAreJoinedWithTrailingNewlines() {
        Response response = new Response("http://127.0.0.1/prod/checkbalance", 200, "OK", Collections.<Header>emptyList(),
                new TypedByteArray("text/plain", "ppc_balance=1.5\r\nplan=monthly".getBytes()));
        assertEquals("ppc_balance=1.5\nplan=monthly\n", ResponseParser.parseResponse(response));
    }

    @Test
    public void responseWithoutBodyGivesNull() {
        // A null TypedInput is the case with no body.
        Response response = new Response("http://127.0.0.1/prod/checkbalance", 200, "OK", Collections.<Header>emptyList(), null);
        assertNull(ResponseParser.parseResponse(response));
    }
}
