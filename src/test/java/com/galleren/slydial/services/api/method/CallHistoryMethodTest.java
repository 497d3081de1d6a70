package com.galleren.slydial.services.api.method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class CallHistoryMethodTest {

    @Test
    public void callsAndErrors() throws Exception {
        CallHistoryMethod.CallHistoryList list = CallHistoryMethod.parseServerResponse(
                "5550100101,2024-03-05 14:30:00\n5550100102\n5550100103,yesterday\n5550100104,2024-03-06 08:00:00");
        assertEquals(CallHistoryMethod.CallHistoryList.ResponseStatus.success_ok, list.getResponseStatus());
        assertEquals(2, list.getCampaignResponseList().size());
        assertEquals("5550100101", list.getCampaignResponseList().get(0).getCallHistoryEntry().getPhoneNumber());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-05 14:30:00"),
                list.getCampaignResponseList().get(0).getCallHistoryEntry().getDate());
        assertEquals(0, CallHistoryMethod.parseServerResponse("").getCampaignResponseList().size());

        assertEquals(CallHistoryMethod.CallHistoryList.ResponseStatus.error_wrong_login_or_password,
                CallHistoryMethod.parseServerResponse("ERROR: wrong password").getResponseStatus());
        assertEquals(CallHistoryMethod.CallHistoryList.ResponseStatus.error_not_premium_user,
                CallHistoryMethod.parseServerResponse("ERROR: user is not premium").getResponseStatus());
        assertNull(CallHistoryMethod.parseServerResponse("ERROR: server busy"));
    }
}
