/*
 * Checks CampaignGroupHistoryDetailMethod on a campaign's detail reply. The reply has a file= line
 * naming the recording, followed by one row per recipient with a number, a date and a delivery
 * status. parseServerResponse builds the recipient entries, and getAudioFileName pulls the
 * recording's name out of the same body.
 */
package com.galleren.slydial.services.api.method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galleren.slydial.services.model.HistoryDetailEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CampaignGroupHistoryDetailMethodTest {

    @Test
    public void detailsAndAudioFile() {
        // The last row has only two fields and is dropped; the file= line is not counted as a
        // recipient row.
        String body = "file=13_s5550100100.wav\n"
                + "5550100101,2024-03-05 14:30:00,success\n"
                + "5550100102,2024-03-05 14:30:00,failed\n"
                + "5550100103,2024-03-05";
        CampaignGroupHistoryDetailMethod.CampaignDetailsList list = CampaignGroupHistoryDetailMethod.parseServerResponse(body);

        assertEquals(CampaignGroupHistoryDetailMethod.CampaignDetailsList.ResponseStatus.success_ok, list.getResponseStatus());
        // Two of the three recipient rows survive, in the body's order, each with its status text
        // as sent.
        assertEquals(2, list.getCampaignDetailsResponseList().size());
        HistoryDetailEntry first = list.getCampaignDetailsResponseList().get(0).getHistoryDetailEntry();
        assertEquals("5550100101", first.getPhoneNumber());
        assertEquals("success", first.getStatus());
        assertEquals("failed", list.getCampaignDetailsResponseList().get(1).getHistoryDetailEntry().getStatus());

        // getAudioFileName returns the value after file=, taken from the same body that
        // parseServerResponse reads.
        assertEquals("13_s5550100100.wav", CampaignGroupHistoryDetailMethod.getAudioFileName(body));
        // A body without a file= line gives an empty string, not null.
        assertEquals("", CampaignGroupHistoryDetailMethod.getAudioFileName("5550100101,2024-03-05 14:30:00,success"));
    }

    @Test
    public void errors() {
        assertEquals(CampaignGroupHistoryDetailMethod.CampaignDetailsList.ResponseStatus.error_wrong_login_or_password,
                CampaignGroupHistoryDetailMethod.parseServerResponse("ERROR: wrong password").getResponseStatus());
        assertEquals(CampaignGroupHistoryDetailMethod.CampaignDetailsList.ResponseStatus.error_not_premium_user,
                CampaignGroupHistoryDetailMethod.parseServerResponse("ERROR: user is not premium").getResponseStatus());
        // An unrecognised error gives null rather than a status.
        assertNull(CampaignGroupHistoryDetailMethod.parseServerResponse("ERROR: campaign not found"));
    }
}
