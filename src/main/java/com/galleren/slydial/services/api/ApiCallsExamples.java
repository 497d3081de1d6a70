/*
 * Fires one sample request per server operation and writes what comes back to the log, returning
 * nothing to the caller. Each public method calls a static API client held on SlydialApplication
 * (userApi, callApi, filesApi, fundsApi or campaignApi) with fixed sample arguments and an
 * asynchronous Retrofit callback. On success, the callback reads the body into text with
 * ResponseParser and passes that text to the matching parser class. It then logs according to the
 * parsed status; a null parse result ends the callback early, and a status without a case produces
 * no output. The audio download goes through DownloadAudioFileTask instead, because that call
 * returns its Response directly and so has to run on a worker thread. The methods share no state
 * and can be called in any order.
 */
package com.galleren.slydial.services.api;

import android.os.Environment;
import android.util.Log;

import com.galleren.slydial.services.api.method.AddFundMethod;
import com.galleren.slydial.services.api.method.AudioListsMethod;
import com.galleren.slydial.services.api.method.CampaignGroupHistoryDetailMethod;
import com.galleren.slydial.services.api.method.CampaignsHistoryMethod;
import com.galleren.slydial.services.api.method.CheckAccountMethod;
import com.galleren.slydial.services.api.method.CheckBalanceMethod;
import com.galleren.slydial.services.api.method.DeleteAudioMethod;
import com.galleren.slydial.services.api.method.DownloadAudioMethod;
import com.galleren.slydial.services.api.method.DownloadContactMethod;
import com.galleren.slydial.services.api.method.PlaceCallMethod;
import com.galleren.slydial.services.api.method.RegisterMethod;
import com.galleren.slydial.services.api.method.SendWithAudioMethod;
import com.galleren.slydial.services.api.method.SendWithUploadedMethod;
import com.galleren.slydial.services.api.method.UploadAudioMethod;
import com.galleren.slydial.services.config.SlydialApplication;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class ApiCallsExamples {
    public ApiCallsExamples() {
    }

    /**
     * Log tag shared by every callback here; each message also starts with the same 1api prefix,
     * so all of these lines can be filtered together.
     */
    private static final String TAG = "ApiCallsExamples";

    /**
     * Asks whether a sample number is registered; the callback makes no decision and only logs the
     * raw body next to what CheckAccountMethod makes of it.
     */
    public void callIsPhoneNumberRegistered() {
        SlydialApplication.userApi.isPhoneNumberRegistered("5550100100", new Callback<Response>() {
            @Override
            public void success(Response s, Response response) {
                // The callback's type argument is Response, so the first parameter is the HTTP
                // response itself, and ResponseParser reads its body stream into a string.
                String parsedServerResponse = ResponseParser.parseResponse(s);
                Log.d(TAG, "1api SUCCESS isPhoneNumberRegistered: " + parsedServerResponse + " parsedResponse: " + CheckAccountMethod.parseServerResponse(parsedServerResponse));
            }

            // Errors arrive here instead of success and are dropped, so a failed call leaves no
            // trace in this class's log output.
            @Override
            public void failure(RetrofitError retrofitError) {
            }

        });
    }

    /**
     * Logs in with a sample number and password; the reply is read with CheckBalanceMethod's
     * parser, so a successful login yields a Balance object rather than a bare status.
     */
    public void callLogin() {
        SlydialApplication.userApi.login("5550100100", "PASSWORD_PLACEHOLDER", new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                String parsedServerResponse = ResponseParser.parseResponse(response);
                CheckBalanceMethod.Balance responseStatus = CheckBalanceMethod.parseServerResponse(parsedServerResponse);
                // Only success_logged_in counts as success, and every other status goes to the
                // error branch; the parser's result is used directly, so this path assumes
                // parseServerResponse returns an object.
                if (responseStatus.getResponseStatus() == CheckBalanceMethod.Balance.ResponseStatus.success_logged_in) {
                    Log.d(TAG, "1api SUCCESS login: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                } else {
                    Log.d(TAG, "1api ERROR login: " + parsedServerResponse + " parsedResponse: " + responseStatus.getResponseStatus());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
            }
        });
    }

    /**
     * Registers a sample account and logs which of the outcomes RegisterMethod reports.
     */
    public void callRegisterNewUser() {
        SlydialApplication.userApi.registerNewUser("5550100106", "5550100106", "S,am Example", "a@b.c", "123qwe", "123qwe", new Callback<Response>() {
            @Override
            public void success(Response s, Response response) {
                String parsedServerResponse = ResponseParser.parseResponse(s);
                RegisterMethod.ResponseStatus responseStatus = RegisterMethod.parseServerResponse(parsedServerResponse);
                // A null result from the parser ends the callback without any log line, so the raw
                // body of such a reply is not recorded.
                if (responseStatus == null) {
                    return;
                }
                // Three statuses are handled: success_ok logs as SUCCESS, and the
                // already-registered and missing-field cases log as ERROR; any other constant
                // falls through with no output.
                switch (responseStatus) {
                    case success_ok:
                        Log.d(TAG, "1api SUCCESS registerNewUser: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                        break;
                    case error_phone_number_already_registered:
                        Log.d(TAG, "1api ERROR registerNewUser: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                        break;
                    case error_missing_field:
                        Log.d(TAG, "1api ERROR registerNewUser: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                        break;
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
            }
        });
    }

    /**
     * Takes only a callback, so whatever identifies the account for this request is supplied
     * outside this call.
     */
    public void callDownloadUserInformation() {
        SlydialApplication.userApi.downloadUserInformation(new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                String parsedServerResponse = ResponseParser.parseResponse(response);
                DownloadContactMethod.ProfileInfo responseStatus = DownloadContactMethod.parseServerResponse(parsedServerResponse);
                if (responseStatus == null) {
                    return;
                }
                // Switches on the status held inside the ProfileInfo object rather than on the
                // object itself; only success_profile logs as success, and the three error
                // statuses log as errors.
                switch (responseStatus.getResponseStatus()) {
                    case success_profile:
                        Log.d(TAG, "1api SUCCESS downloadUserInformation: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                        break;
                    case error_wrong_password:
                        Log.d(TAG, "1api ERROR downloadUserInformation: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                        break;
                    case error_audio_file_not_found:
                        Log.d(TAG, "1api ERROR downloadUserInformation: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                        break;
                    case error_not_premium_user:
                        Log.d(TAG, "1api ERROR downloadUserInformation: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                        break;
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
            }
        });
    }

    /**
     * Places a call to a sample destination number, passing an empty string as the second
     * argument.
     */
    public void callPlaceCall() {
        SlydialApplication.callApi.placeCall("555010010099", "", new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                String parsedServerResponse = ResponseParser.parseResponse(response);
                PlaceCallMethod.ResponseStatus responseStatus = PlaceCallMethod.parseServerResponse(parsedServerResponse);
                if (responseStatus == null) {
                    return;
                }
                // The invalid-destination and wrong-credentials cases keep separate branches, so
                // the log shows whether the number or the login was rejected.
                switch (responseStatus) {
                    case success_ok:
                        Log.d(TAG, "1api SUCCESS callPlaceCall: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                        break;
                    case error_invalid_destination_number:
                        Log.d(TAG, "1api ERROR callPlaceCall: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                        break;
                    case error_wrong_login_or_password:
                        Log.d(TAG, "1api ERROR callPlaceCall: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                        break;
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
            }
        });
    }

    /**
     * Lists the account's audio files through filesApi; what gets logged is AudioList.toString(),
     * so the listing shows only what that method prints.
     */
    public void callDownloadFilesList() {
        SlydialApplication.filesApi.downloadFilesList(new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                String parsedServerResponse = ResponseParser.parseResponse(response);
                AudioListsMethod.AudioList responseStatus = AudioListsMethod.parseServerResponse(parsedServerResponse);
                if (responseStatus == null) {
                    return;
                }
                // Only success_ok and error_wrong_password are handled; any other status in the
                // AudioList produces no log line.
                switch (responseStatus.getResponseStatus()) {
                    case success_ok:
                        Log.d(TAG, "1api SUCCESS callDownloadFilesList: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                        break;
                    case error_wrong_password:
                        Log.d(TAG, "1api ERROR callDownloadFilesList: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                        break;
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
            }
        });
    }

    /**
     * Deletes one file by its server-side name; the handled outcomes are success, file not found,
     * and bad credentials.
     */
    public void callDeleteAudioFile() {
        SlydialApplication.filesApi.deleteAudioFile("filename.wav", new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                String parsedServerResponse = ResponseParser.parseResponse(response);
                // Logged before parsing, so the server's raw text is kept even when the parser
                // returns null and the callback exits early.
                Log.d(TAG, "1api SUCCESS deleteAudioFile body: " + parsedServerResponse);
                DeleteAudioMethod.ResponseStatus responseStatus = DeleteAudioMethod.parseServerResponse(parsedServerResponse);
                if (responseStatus == null) {
                    return;
                }
                switch (responseStatus) {
                    case success_ok:
                        Log.d(TAG, "1api SUCCESS deleteAudioFile: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                        break;
                    case error_audio_file_not_found:
                        Log.d(TAG, "1api ERROR deleteAudioFile: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                        break;
                    case error_wrong_login_or_password:
                        Log.d(TAG, "1api ERROR deleteAudioFile: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                        break;
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
            }
        });
    }

    /**
     * Submits a sample funding request; all six values are placeholder strings, including the
     * literal words zip and amount.
     */
    public void callAddFunds() {
        SlydialApplication.fundsApi.addFunds("Visa", "3827139", "123/123", "321", "zip", "amount", new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                String parsedServerResponse = ResponseParser.parseResponse(response);
                // Same raw-body log ahead of parsing as in callDeleteAudioFile, so unparsed
                // replies stay visible.
                Log.d(TAG, "1api SUCCESS addFunds body: " + parsedServerResponse);
                AddFundMethod.ResponseStatus responseStatus = AddFundMethod.parseServerResponse(parsedServerResponse);
                if (responseStatus == null) {
                    return;
                }
                // Only two statuses are handled; anything else AddFundMethod returns produces no
                // log line beyond the raw body above.
                switch (responseStatus) {
                    case success_ok:
                        Log.d(TAG, "1api SUCCESS addFunds: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                        break;
                    case error_wrong_login_or_password:
                        Log.d(TAG, "1api ERROR addFunds: " + parsedServerResponse + " parsedResponse: " + responseStatus.toString());
                        break;
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
            }
        });
    }

    /**
     * Uses DownloadAudioFileTask rather than a Callback, because filesApi.downloadAudioFile
     * returns its Response directly, and Android does not allow network calls on the main thread.
     */
    public void callDownloadAudioFile() {
        DownloadAudioFileTask task = new DownloadAudioFileTask("13_s55501001001511130907255735.wav", new DownloadAudioFileTask.IDownloadListener() {
            @Override
            public void onSuccess(DownloadAudioMethod.DownloadedAudioFileResponse responseStatus) {
                // Reached through onPostExecute on the main thread, and only for a success_ok
                // result.
                Log.d(TAG, "1api SUCCESS DownloadAudioFileTask: onSuccess: " + responseStatus.toString());
            }

            @Override
            public void onError(DownloadAudioMethod.DownloadedAudioFileResponse.ResponseStatus status) {
                // This can be called from the task's worker thread, so the body here is kept to
                // logging.
                Log.d(TAG, "1api SUCCESS DownloadAudioFileTask: onError: " + status.toString());
            }

            @Override
            public void onCancel() {

            }
        });
        // execute() is given no parameters; the task ignores its Integer arguments and downloads
        // the name passed to its constructor.
        task.execute();
    }

    /**
     * Fetches the account's campaign history and logs each CampaignResponse before the whole list.
     */
    public void callGetCallGroupHistory() {
        SlydialApplication.campaignApi.getCallGroupHistory(new Callback<Response>() {

            @Override
            public void success(Response response, Response response2) {
                String parsedServerResponse = ResponseParser.parseResponse(response);
                CampaignsHistoryMethod.CampaignList responseStatus = CampaignsHistoryMethod.parseServerResponse(parsedServerResponse);
                if (responseStatus == null) {
                    return;
                }
                switch (responseStatus.getResponseStatus()) {
                    case success_ok:
                        // The list is walked only on success_ok; an empty list logs no entries,
                        // only the summary line after the loop.
                        for (CampaignsHistoryMethod.CampaignResponse campaignResponse : responseStatus.getCampaignResponseList()) {
                            Log.d(TAG, "1api SUCCESS callGetCallGroupHistory: entry: " + campaignResponse.toString());
                        }
                        Log.d(TAG, "1api SUCCESS callGetCallGroupHistory: parsedResponse: " + responseStatus.toString());
                        break;
                    case error_wrong_login_or_password:
                        Log.d(TAG, "1api ERROR callGetCallGroupHistory: parsedResponse: " + responseStatus.toString());
                        break;
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {

            }
        });
    }

    /**
     * Fetches details for the one campaign named by the sample id string.
     */
    public void callGetCampaignDetails() {
        SlydialApplication.campaignApi.getCampaignHistoryDetails("55501001001510231537331715", new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                String parsedServerResponse = ResponseParser.parseResponse(response);
                CampaignGroupHistoryDetailMethod.CampaignDetailsList responseStatus = CampaignGroupHistoryDetailMethod.parseServerResponse(parsedServerResponse);
                if (responseStatus == null) {
                    return;
                }
                // Three statuses are logged, and each error keeps its own case even though the
                // messages are identical, so a branch can be changed alone.
                switch (responseStatus.getResponseStatus()) {
                    case success_ok:
                        Log.d(TAG, "1api SUCCESS getCampaignHistoryDetails: parsedResponse: " + responseStatus.toString());
                        break;
                    case error_wrong_login_or_password:
                        Log.d(TAG, "1api ERROR getCampaignHistoryDetails: parsedResponse: " + responseStatus.toString());
                        break;
                    case error_not_premium_user:
                        Log.d(TAG, "1api ERROR getCampaignHistoryDetails: parsedResponse: " + responseStatus.toString());
                        break;
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {

            }
        });
    }

    /**
     * Starts a campaign that reuses an audio file already on the server, named by the first
     * argument, and sends it to the numbers in the map.
     */
    public void callSendCampaignWithAlreadyUploadedFile() {
        // Each map entry is one recipient under its own key; HashMap keys must be distinct, so two
        // recipients with the same number still need two keys, as with p1 and p2 here.
        Map<String, String> phoneNumbers = new HashMap<>();
        phoneNumbers.put("p1", "5550100100");
        phoneNumbers.put("p2", "5550100100");

        SlydialApplication.campaignApi.sendCampaignWithAlreadyUploadedFile("13_s55501001001511130907443459.wav", "", phoneNumbers,
                new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        String parsedServerResponse = ResponseParser.parseResponse(response);
                        SendWithUploadedMethod.ResponseStatus responseStatus = SendWithUploadedMethod.parseServerResponse(parsedServerResponse);
                        if (responseStatus == null) {
                            return;
                        }
                        // Handles success, bad credentials and audio file not found, the same
                        // outcomes as callSendCampaignWithNewFile.
                        switch (responseStatus) {
                            case success_ok:
                                Log.d(TAG, "1api SUCCESS callSendCampaignWithAlreadyUploadedFile: parsedResponse: " + responseStatus.toString());
                                break;
                            case error_wrong_login_or_password:
                                Log.d(TAG, "1api ERROR callSendCampaignWithAlreadyUploadedFile: parsedResponse: " + responseStatus.toString());
                                break;
                            case error_audio_file_not_found:
                                Log.d(TAG, "1api ERROR callSendCampaignWithAlreadyUploadedFile: parsedResponse: " + responseStatus.toString());
                                break;
                        }

                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                    }
                });
    }

    /**
     * Uploads a local recording and starts a campaign with it in one request, using the same
     * recipient map shape as callSendCampaignWithAlreadyUploadedFile.
     */
    public void callSendCampaignWithNewFile() {
        // The file is expected at the root of external storage under the fixed name slydialX.wav.
        File baseDir = Environment.getExternalStorageDirectory();
        File file = new File(baseDir, "slydialX.wav");
        // TypedFile wraps the file with the given MIME string so Retrofit can stream it as a
        // request part; the file is read when the request is written, not here.
        TypedFile typedFile = new TypedFile("text/plain", file);
        Map<String, String> phoneNumbers = new HashMap<>();
        phoneNumbers.put("p1", "5550100100");
        phoneNumbers.put("p2", "5550100100");

        // The first argument is the literal extension wav, passed alongside the file itself.
        SlydialApplication.campaignApi.sendCampaignWithNewFile("wav", typedFile, phoneNumbers,
                new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        String parsedServerResponse = ResponseParser.parseResponse(response);
                        // The raw body is logged before parsing so that replies the parser rejects
                        // are still recorded.
                        Log.d(TAG, "1api SUCCESS callSendCampaignWithNewFile: STring" + parsedServerResponse);
                        SendWithAudioMethod.ResponseStatus responseStatus = SendWithAudioMethod.parseServerResponse(parsedServerResponse);

                        if (responseStatus == null) {
                            return;
                        }
                        switch (responseStatus) {
                            case success_ok:
                                Log.d(TAG, "1api SUCCESS callSendCampaignWithNewFile: parsedResponse: " + responseStatus.toString());
                                break;
                            case error_wrong_login_or_password:
                                Log.d(TAG, "1api ERROR callSendCampaignWithNewFile: parsedResponse: " + responseStatus.toString());
                                break;
                            case error_audio_file_not_found:
                                Log.d(TAG, "1api ERROR callSendCampaignWithNewFile: parsedResponse: " + responseStatus.toString());
                                break;
                        }

                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                    }
                });

    }

    /**
     * Uploads the same local file as callSendCampaignWithNewFile but only stores it, with no
     * recipients.
     */
    public void callUploadAudio() {
        File baseDir = Environment.getExternalStorageDirectory();
        File file = new File(baseDir, "slydialX.wav");
        TypedFile typedFile = new TypedFile("text/plain", file);

        SlydialApplication.filesApi.uploadAudio("wav", typedFile, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                String parsedServerResponse = ResponseParser.parseResponse(response);
                Log.d(TAG, "1api SUCCESS uploadAudio: STring" + parsedServerResponse);
                UploadAudioMethod.ResponseStatus responseStatus = UploadAudioMethod.parseServerResponse(parsedServerResponse);

                if (responseStatus == null) {
                    return;
                }
                // error_audio_file_required appears only in this upload call; the other two
                // outcomes match those of the campaign calls.
                switch (responseStatus) {
                    case success_ok:
                        Log.d(TAG, "1api SUCCESS uploadAudio: parsedResponse: " + responseStatus.toString());
                        break;
                    case error_wrong_login_or_password:
                        Log.d(TAG, "1api ERROR uploadAudio: parsedResponse: " + responseStatus.toString());
                        break;
                    case error_audio_file_required:
                        Log.d(TAG, "1api ERROR uploadAudio: parsedResponse: " + responseStatus.toString());
                        break;
                }

            }

            @Override
            public void failure(RetrofitError retrofitError) {
            }
        });
    }
}
