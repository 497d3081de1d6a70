/*
 * Lists how each API method's static parseServerResponse maps a raw reply string to a boolean, a
 * status enum or a result object. Replies end with a newline, as ResponseParser produces them: OK
 * means success, and an error starts with ERROR followed by text the parser matches to a status.
 * For a bare or unrecognised ERROR, several parsers return null while CheckBalanceMethod returns
 * unknown, so what a caller must check depends on the method. Some methods also read extra values
 * from the same reply, through a helper or a static field set during parsing.
 */
package com.galleren.slydial.services.api.method;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The replies of the service's server as the app's parsers tell them apart. */
public class ServerReplyParsersTest {

    @Test
    public void accountCheckIsTrueOnlyForOk() {
        // Only the OK reply counts as an existing account; any other text is false.
        assertTrue(CheckAccountMethod.parseServerResponse("OK\n"));
        assertFalse(CheckAccountMethod.parseServerResponse("No Account Found\n"));
    }

    @Test
    public void balanceReadsAmountPlanAndOptionalExpiry() {
        // The reply is key=value lines; the expiration line is optional.
        CheckBalanceMethod.Balance full = CheckBalanceMethod.parseServerResponse(
                "ppc_balance=12.5\nplan=monthly\nexpiration date=01-31-2027\n");
        assertEquals(CheckBalanceMethod.Balance.ResponseStatus.success_logged_in, full.getResponseStatus());
        assertEquals(12.5f, full.getBalance(), 0f);
        assertEquals("monthly", full.getPlanName());
        assertEquals("01-31-2027", full.getExpirationDate());

        // A balance that does not parse reads as 0, an empty plan as an empty string, and a
        // missing expiration line as an empty string rather than null.
        CheckBalanceMethod.Balance noExpiry = CheckBalanceMethod.parseServerResponse("ppc_balance=abc\nplan=\n");
        assertEquals(0f, noExpiry.getBalance(), 0f);
        assertEquals("", noExpiry.getPlanName());
        assertEquals("", noExpiry.getExpirationDate());

        assertEquals(CheckBalanceMethod.Balance.ResponseStatus.error_wrong_email_or_password,
                CheckBalanceMethod.parseServerResponse("ERROR wrong password\n").getResponseStatus());
        // A bare ERROR gives unknown here, where most parsers below give null.
        assertEquals(CheckBalanceMethod.Balance.ResponseStatus.unknown,
                CheckBalanceMethod.parseServerResponse("ERROR\n").getResponseStatus());
    }

    @Test
    public void registerAndSaveContactStatuses() {
        assertEquals(RegisterMethod.ResponseStatus.success_ok, RegisterMethod.parseServerResponse("OK\n"));
        assertEquals(RegisterMethod.ResponseStatus.error_missing_field, RegisterMethod.parseServerResponse("ERROR Need Phone\n"));
        assertEquals(RegisterMethod.ResponseStatus.error_phone_number_already_registered,
                RegisterMethod.parseServerResponse("ERROR number already registered\n"));
        // A bare ERROR with no recognised text gives null.
        assertNull(RegisterMethod.parseServerResponse("ERROR\n"));

        assertEquals(SaveContactMethod.ResponseStatus.success_ok, SaveContactMethod.parseServerResponse("OK\n"));
        assertEquals(SaveContactMethod.ResponseStatus.error_missing_field, SaveContactMethod.parseServerResponse("ERROR Need Phone\n"));
        // An email already registered maps to the same status as a phone already registered, so
        // the status alone does not tell the two apart.
        assertEquals(SaveContactMethod.ResponseStatus.error_phone_number_already_registered,
                SaveContactMethod.parseServerResponse("ERROR email already registered\n"));
        assertEquals(SaveContactMethod.ResponseStatus.not_premium, SaveContactMethod.parseServerResponse("ERROR not premium\n"));
    }

    @Test
    public void profileDownloadSplitsQuotedFieldsAndErrors() {
        // The two quoted fields are split and lose their quotes, but the email keeps the reply's
        // trailing newline.
        DownloadContactMethod.ProfileInfo info = DownloadContactMethod.parseServerResponse("\"Ann Lee\",\"ann@mail.test\"\n");
        assertEquals(DownloadContactMethod.ProfileInfo.ResponseStatus.success_profile, info.getResponseStatus());
        assertEquals("Ann Lee", info.getName());
        assertEquals("ann@mail.test\n", info.getEmail());

        assertEquals(DownloadContactMethod.ProfileInfo.ResponseStatus.error_wrong_password,
                DownloadContactMethod.parseServerResponse("ERROR wrong password\n").getResponseStatus());
        // contact not found maps to error_audio_file_not_found.
        assertEquals(DownloadContactMethod.ProfileInfo.ResponseStatus.error_audio_file_not_found,
                DownloadContactMethod.parseServerResponse("ERROR contact not found\n").getResponseStatus());
        assertEquals(DownloadContactMethod.ProfileInfo.ResponseStatus.error_not_premium_user,
                DownloadContactMethod.parseServerResponse("ERROR not premium\n").getResponseStatus());
        assertNull(DownloadContactMethod.parseServerResponse("ERROR\n"));
    }

    @Test
    public void forgotPasswordAndPlaceCallStatuses() {
        assertEquals(ForgotPasswordMethod.ResponseStatus.success_ok, ForgotPasswordMethod.parseServerResponse("OK\n"));
        assertEquals(ForgotPasswordMethod.ResponseStatus.error, ForgotPasswordMethod.parseServerResponse("ERROR unknown email\n"));
        // A blank reply gives null rather than the error status.
        assertNull(ForgotPasswordMethod.parseServerResponse("\n"));

        assertEquals(PlaceCallMethod.ResponseStatus.success_ok, PlaceCallMethod.parseServerResponse("OK\n"));
        assertEquals(PlaceCallMethod.ResponseStatus.error_wrong_login_or_password,
                PlaceCallMethod.parseServerResponse("ERROR wrong password\n"));
        assertEquals(PlaceCallMethod.ResponseStatus.error_invalid_destination_number,
                PlaceCallMethod.parseServerResponse("ERROR invalid number\n"));
        assertNull(PlaceCallMethod.parseServerResponse("ERROR\n"));
    }

    @Test
    public void callerIdReplies() {
        assertEquals(GetCallerIdMethod.ResponseStatus.success_ok, GetCallerIdMethod.parseServerResponse("2125550147\n"));
        // A successful reply is the caller ID itself, which is also stored in the static callerId
        // field that callers read afterwards.
        assertEquals("2125550147", GetCallerIdMethod.callerId);
        assertEquals(GetCallerIdMethod.ResponseStatus.caller_id_not_found, GetCallerIdMethod.parseServerResponse("ERROR callerid not found\n"));
        assertEquals(GetCallerIdMethod.ResponseStatus.caller_id_not_registered, GetCallerIdMethod.parseServerResponse("ERROR not registered\n"));
        // Error replies leave callerId unchanged, so it still holds the number from the earlier
        // success.
        assertEquals("2125550147", GetCallerIdMethod.callerId);

        assertEquals(SetCallerIdMethod.ResponseStatus.success_ok, SetCallerIdMethod.parseServerResponse("OK\n"));
        assertEquals(SetCallerIdMethod.ResponseStatus.caller_id_invalid, SetCallerIdMethod.parseServerResponse("ERROR callerid invalid\n"));
        assertEquals(SetCallerIdMethod.ResponseStatus.caller_id_required, SetCallerIdMethod.parseServerResponse("ERROR callerid required\n"));
        assertEquals(SetCallerIdMethod.ResponseStatus.caller_id_not_registered, SetCallerIdMethod.parseServerResponse("ERROR not registered\n"));
        assertEquals(SetCallerIdMethod.ResponseStatus.caller_id_not_updated, SetCallerIdMethod.parseServerResponse("ERROR callerid not updated\n"));

        assertEquals(DeleteCallerIdMethod.ResponseStatus.success_ok, DeleteCallerIdMethod.parseServerResponse("OK\n"));
        // The trailing period does not stop the not-found text from matching.
        assertEquals(DeleteCallerIdMethod.ResponseStatus.caller_id_not_found, DeleteCallerIdMethod.parseServerResponse("ERROR callerid not found.\n"));
        assertEquals(DeleteCallerIdMethod.ResponseStatus.caller_id_not_registered, DeleteCallerIdMethod.parseServerResponse("ERROR not registered\n"));
    }

    @Test
    public void audioFileReplies() {
        assertEquals(UploadAudioMethod.ResponseStatus.success_ok, UploadAudioMethod.parseServerResponse("OK\n"));
        assertEquals(UploadAudioMethod.ResponseStatus.error_wrong_login_or_password, UploadAudioMethod.parseServerResponse("ERROR wrong password\n"));
        assertEquals(UploadAudioMethod.ResponseStatus.error_audio_file_required, UploadAudioMethod.parseServerResponse("ERROR audiofile required\n"));

        assertEquals(DeleteAudioMethod.ResponseStatus.success_ok, DeleteAudioMethod.parseServerResponse("OK\n"));
        assertEquals(DeleteAudioMethod.ResponseStatus.error_wrong_login_or_password, DeleteAudioMethod.parseServerResponse("ERROR wrong password\n"));
        assertEquals(DeleteAudioMethod.ResponseStatus.error_audio_file_not_found, DeleteAudioMethod.parseServerResponse("ERROR file not found\n"));
        assertNull(DeleteAudioMethod.parseServerResponse("ERROR\n"));
    }

    @Test
    public void campaignReplies() {
        // A successful send carries a session_id line after OK; getCampaignId returns its value,
        // 4711 here, and an empty string when the line is missing.
        String sent = "OK\nsession_id=4711\n";
        assertEquals(SendWithUploadedMethod.ResponseStatus.success_ok, SendWithUploadedMethod.parseServerResponse(sent));
        assertEquals("4711", SendWithUploadedMethod.getCampaignId(sent));
        assertEquals("", SendWithUploadedMethod.getCampaignId("OK\n"));
        assertEquals(SendWithUploadedMethod.ResponseStatus.error_wrong_login_or_password, SendWithUploadedMethod.parseServerResponse("ERROR wrong password\n"));
        assertEquals(SendWithUploadedMethod.ResponseStatus.error_audio_file_not_found, SendWithUploadedMethod.parseServerResponse("ERROR cannot find audio\n"));
        assertEquals(SendWithUploadedMethod.ResponseStatus.error_invalid_destination_numbers,
                SendWithUploadedMethod.parseServerResponse("ERROR Invalid Destinations Numbers\n"));

        // When a reply contains both error texts, the result is the audio-file status, so that
        // text takes precedence.
        assertEquals(SendWithAudioMethod.ResponseStatus.error_audio_file_not_found,
                SendWithAudioMethod.parseServerResponse("ERROR cannot find audio; Invalid Destinations Numbers\n"));

        assertEquals(RescheduleCampaignMethod.ResponseStatus.success_ok, RescheduleCampaignMethod.parseServerResponse("OK\n"));
        assertEquals(RescheduleCampaignMethod.ResponseStatus.error_wrong_login_or_password, RescheduleCampaignMethod.parseServerResponse("ERROR wrong password\n"));
        // Group id required maps to error_audio_group_id_not_found.
        assertEquals(RescheduleCampaignMethod.ResponseStatus.error_audio_group_id_not_found, RescheduleCampaignMethod.parseServerResponse("ERROR Group id required\n"));
        assertEquals(RescheduleCampaignMethod.ResponseStatus.error_campaign_not_found, RescheduleCampaignMethod.parseServerResponse("ERROR campaign not found\n"));
        assertEquals(RescheduleCampaignMethod.ResponseStatus.error_start_date, RescheduleCampaignMethod.parseServerResponse("ERROR Invalid Start Time\n"));
        assertEquals(RescheduleCampaignMethod.ResponseStatus.error_not_updated, RescheduleCampaignMethod.parseServerResponse("ERROR campaign cannot be updated\n"));

        assertEquals(DeleteCampaignMethod.ResponseStatus.success_ok, DeleteCampaignMethod.parseServerResponse("OK\n"));
        // campaign not found maps to error_audio_file_not_found.
        assertEquals(DeleteCampaignMethod.ResponseStatus.error_audio_file_not_found, DeleteCampaignMethod.parseServerResponse("ERROR campaign not found\n"));
    }

    @Test
    public void campaignHistoryRowsOfFiveToSevenFieldsDoNotStopTheList() {
        // The first row has eight comma-separated fields and the second only five, yet both rows
        // are kept: the third field is read as the campaign id and the eighth as the status.
        CampaignsRegroupingHistoryMethod.CampaignList list = CampaignsRegroupingHistoryMethod.parseServerResponse(
                "Group,5550100100,4711,2,13_s5550100100.wav,2024-03-05 14:30:00 ET,12,Scheduled\n"
                        + "Single,5550100101,4712,1,14_s5550100100.wav\n");
        assertEquals(CampaignsRegroupingHistoryMethod.CampaignList.ResponseStatus.success_ok, list.getResponseStatus());
        assertEquals(2, list.getCampaignResponseList().size());
        assertEquals("4711", list.getCampaignResponseList().get(0).getCampaignId());
        assertEquals("Scheduled", list.getCampaignResponseList().get(0).getStatus());
    }
}
