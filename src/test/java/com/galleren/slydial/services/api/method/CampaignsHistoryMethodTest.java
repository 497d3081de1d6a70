/*
 * Checks CampaignsHistoryMethod.parseServerResponse on campaign rows that hold an id, a recipient
 * count, a recording file and a date. A row with too few fields is dropped, a wrong password maps
 * to its status, and an unrecognised error gives null.
 */
package com.galleren.slydial.services.api.method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CampaignsHistoryMethodTest {

    @Test
    public void campaignsAndErrors() {
        // The second row's count is not a number and the third row stops after two fields.
        CampaignsHistoryMethod.CampaignList list = CampaignsHistoryMethod.parseServerResponse(
                "55501001001510231537331715,3,13_s5550100100.wav,2024-03-05 14:30:00 ET\n"
                        + "55501001001510231537331716,many,14_s5550100100.wav,2024-03-06 14:30:00 ET\n"
                        + "55501001001510231537331717,1");
        assertEquals(CampaignsHistoryMethod.CampaignList.ResponseStatus.success_ok, list.getResponseStatus());
        // A bad recipient count keeps its row; a short row is dropped.
        assertEquals(2, list.getCampaignResponseList().size());

        assertEquals(CampaignsHistoryMethod.CampaignList.ResponseStatus.error_wrong_login_or_password,
                CampaignsHistoryMethod.parseServerResponse("ERROR: wrong password").getResponseStatus());
        // Any error text other than the known ones gives null instead of a list.
        assertNull(CampaignsHistoryMethod.parseServerResponse("ERROR: server busy"));
    }
}
