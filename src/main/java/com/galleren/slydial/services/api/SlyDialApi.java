/*
 * Declares the server endpoints with Retrofit 1 annotations: @Query values go into the URL,
 * @QueryMap adds one query parameter per map entry, @Multipart with @Part and @PartMap build a
 * form upload, and @Body turns a map into the request body through the adapter's converter. Each
 * method that takes a Callback returns void, runs asynchronously and hands over the raw Response;
 * downloadAudioFile returns its Response and blocks the calling thread.
 */
package com.galleren.slydial.services.api;

import java.util.Map;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import retrofit.mime.TypedFile;

/**
 * The server calls, one interface per adapter built in SlydialApplication. Every answer is text
 * read by ResponseParser and the matching *Method parser (the path is that parser's NAME). On the
 * main adapter the interceptor appends ani and password once the user is logged in.
 */
public interface SlyDialApi {

    /**
     * Account calls; most pass ani and password themselves rather than relying on anything the
     * adapter appends.
     */
    interface UserApi {
        @GET("/checkaccount")
        void isPhoneNumberRegistered(@Query("ani") String ani, Callback<Response> callback);

        /**
         * Logging in is done by this balance check, with both credentials sent as query
         * parameters.
         */
        @GET("/checkbalance")
        void login(@Query("ani") String ani, @Query("password") String password, Callback<Response> callback);

        @GET("/register")
        void registerNewUser(@Query("ani") String ani, @Query("phone") String phone, @Query("name") String name,
                             @Query("email") String email, @Query("password") String password,
                             @Query("password_confirm") String passwordConfirm, Callback<Response> callback);

        /**
         * Takes no parameters, so the request carries only what the adapter adds to it.
         */
        @GET("/downloadcontact")
        void downloadUserInformation(Callback<Response> callback);

        @GET("/forget_password")
        void forgetPassword(@Query("ani") String ani, @Query("email") String email, Callback<Response> callback);

        @GET("/savecontact")
        void saveUserInformation(@Query("ani") String ani, @Query("name") String name, @Query("email") String email,
                                 @Query("password") String password, Callback<Response> callback);

        @GET("/get_callerid")
        void getCallerId(@Query("ani") String ani, @Query("password") String password, Callback<Response> callback);

        /**
         * Set and delete share one shape: credentials plus the caller id to act on.
         */
        @GET("/set_callerid")
        void setCallerId(@Query("ani") String ani, @Query("password") String password,
                         @Query("callerid") String callerId, Callback<Response> callback);

        @GET("/delete_callerid")
        void deleteCallerId(@Query("ani") String ani, @Query("password") String password,
                            @Query("callerid") String callerId, Callback<Response> callback);
    }

    interface CallApi {
        /**
         * Passes no credentials of its own, only the number to ring and the caller id.
         */
        @GET("/placecall")
        void placeCall(@Query("number") String number, @Query("callerid") String callerId, Callback<Response> callback);
    }

    interface FilesApi {
        @GET("/audiolists")
        void downloadFilesList(Callback<Response> callback);

        @GET("/deleteaudio")
        void deleteAudioFile(@Query("filename") String filename, Callback<Response> callback);

        @Multipart
        @POST("/uploadaudio")
        void uploadAudio(@Part("type") String type, @Part("audiofile") TypedFile audioFile, Callback<Response> callback);

        /** Synchronous: the caller runs it off the main thread and reads the body twice. */
        @GET("/downloadaudio")
        Response downloadAudioFile(@Query("filename") String filename);
    }

    interface FundsApi {
        /**
         * Every card field, amount included, is a string query parameter, so values are given as
         * text by the caller.
         */
        @GET("/addfunds")
        void addFunds(@Query("cardtype") String cardType, @Query("cardnumber") String cardNumber,
                      @Query("expiry") String expiry, @Query("cvv") String cvv, @Query("zip") String zip,
                      @Query("amount") String amount, Callback<Response> callback);
    }

    /** The numbers maps hold keys p1..pN. */
    interface CampaignApi {
        @GET("/allcallhistory")
        void getCallGroupHistoryNew(Callback<Response> callback);

        @GET("/campaignhistory")
        void getCallGroupHistory(Callback<Response> callback);

        /**
         * The campaign id names one row of the campaign list; the reply begins with the file= line
         * naming its recording.
         */
        @GET("/campaigndetails")
        void getCampaignHistoryDetails(@Query("campaignid") String campaignId, Callback<Response> callback);

        @GET("/callhistory")
        void getCallHistory(Callback<Response> callback);

        /**
         * Each map entry becomes its own query parameter, e.g. {p1=A, p2=B} adds p1=A&p2=B to the
         * URL; the scheduling variant below hits the same path and only adds start.
         */
        @GET("/sendwithuploaded")
        void sendCampaignWithAlreadyUploadedFile(@Query("filename") String filename, @Query("callerid") String callerId,
                                                 @QueryMap Map<String, String> phoneNumbers, Callback<Response> callback);

        /** start is UTC, yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. */
        @GET("/sendwithuploaded")
        void scheduleCampaignWithAlreadyUploadedFile(@Query("filename") String filename, @Query("start") String start,
                                                     @Query("callerid") String callerId,
                                                     @QueryMap Map<String, String> phoneNumbers, Callback<Response> callback);

        @Multipart
        @POST("/sendwithaudio")
        void sendCampaignWithNewFile(@Part("type") String type, @Part("audiofile") TypedFile audioFile,
                                     @PartMap Map<String, String> phoneNumbers, Callback<Response> callback);

        /** start is UTC, yyyy-MM-dd HH:mm:ss. */
        @GET("/reschedule_campaign")
        void rescheduleCampaign(@Query("campaignid") String campaignId, @Query("start") String start,
                                Callback<Response> callback);

        @GET("/delete_campaign")
        void deleteCampaignFile(@Query("campaignid") String campaignId, Callback<Response> callback);
    }

    /** SMS service: sends a code to {"phone": ...}. */
    interface VerificationCode {
        /**
         * The map is written as the request body by the adapter's converter, so its keys become
         * the body's field names.
         */
        @POST("/verification/send")
        void sendVerificationCode(@Body Map<String, String> body, Callback<Response> callback);
    }

    /** SMS service: checks {"phone": ..., "code": ...}. */
    interface CheckVerificationCode {
        @POST("/verification/check")
        void checkVerificationCode(@Body Map<String, String> body, Callback<Response> callback);
    }
}
