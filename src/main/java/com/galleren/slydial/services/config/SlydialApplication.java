/*
 * Application subclass that, at startup, sets up analytics, the DBFlow database and RenderScript,
 * then builds three Retrofit RestAdapters whose API proxies are published in static fields for the
 * rest of the app. The request interceptors must exist before the adapters, because each adapter
 * captures an interceptor reference when it is built. The main interceptor adds a Basic
 * Authorization header and, while a user is logged in, that user's ani and password as query
 * parameters. The messaging interceptors set JSON headers, and one of them also sends the static
 * userId and sessionId. getInstance returns the single instance once onCreate has run.
 */
package com.galleren.slydial.services.config;

import android.app.Application;
import android.renderscript.RenderScript;
import android.util.Base64;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galleren.slydial.services.api.GlobalErrorHandler;
import com.galleren.slydial.services.api.SlyDialApi;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.model.User;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;

public class SlydialApplication extends Application {

    private RestAdapter restAdapter;
    private RestAdapter restAdapterSMS;
    private RestAdapter restAdapterSMS2;
    public static SlyDialApi.CallApi callApi;
    public static SlyDialApi.CampaignApi campaignApi;
    public static SlyDialApi.FilesApi filesApi;
    public static SlyDialApi.FundsApi fundsApi;
    public static SlyDialApi.UserApi userApi;
    public static SlyDialApi.CheckVerificationCode checkVerificationCode;
    public static SlyDialApi.VerificationCode verificationCode;
    /**
     * userId and sessionId start empty and are read by a messaging interceptor on each request, so
     * assigning them later takes effect without rebuilding anything.
     */
    public static String userId = "";
    public static String sessionId = "";
    public static RenderScript renderScript;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so getInstance works for code reached during the rest of
        // onCreate.
        SlydialApplication.instance = this;

        mFirebaseAnalytics =FirebaseAnalytics.getInstance(this);

        FlowManager.init(this);
        // Interceptors are built first because buildRestAdapter passes the current interceptor
        // fields; in the reverse order the adapters would be handed null interceptors.
        buildRequestInterceptor();
        buildRestAdapter();
        callApi = restAdapter.create(SlyDialApi.CallApi.class);
        campaignApi = restAdapter.create(SlyDialApi.CampaignApi.class);
        filesApi = restAdapter.create(SlyDialApi.FilesApi.class);
        fundsApi = restAdapter.create(SlyDialApi.FundsApi.class);
        userApi = restAdapter.create(SlyDialApi.UserApi.class);
        checkVerificationCode = restAdapterSMS.create(SlyDialApi.CheckVerificationCode.class);

        verificationCode = restAdapterSMS2.create(SlyDialApi.VerificationCode.class);
        // One RenderScript context is created here and shared through a static field.
        renderScript = RenderScript.create(this);
    }

    private static SlydialApplication instance;
    private FirebaseAnalytics mFirebaseAnalytics;
    public static SlydialApplication getInstance() {
        checkInstance();
        return instance;
    }

    /**
     * Throws IllegalStateException when called before onCreate has stored the instance.
     */
    private static void checkInstance() {
        if (instance == null)
            throw new IllegalStateException("Application not created yet!");
    }

    RequestInterceptor requestInterceptor;
    RequestInterceptor requestInterceptorSMS;
    RequestInterceptor requestInterceptorSMS2;

    /**
     * Recreates the interceptors and adapters. The static API fields set in onCreate are not
     * reassigned here, so they stay tied to the adapters built at startup.
     */
    public void refreshRequestInterceptorAfterLogin() {
        buildRequestInterceptor();
        buildRestAdapter();
    }

    /**
     * Each endpoint comes from a system property with a built-in default. The two messaging
     * adapters read the same property and differ only in their interceptor. Every adapter gets its
     * own client and a GlobalErrorHandler, with logging turned off.
     */
    private void buildRestAdapter() {
        restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setEndpoint(System.getProperty("slydial.api.endpoint", "https://" + "API_USER" + ":" + "API_PASSWORD" + "@" + "api" + "." + "voice-gateway" + "." + "example/prod/"))
                .setClient(createClient())
                .setRequestInterceptor(requestInterceptor)
                .setErrorHandler(new GlobalErrorHandler())
                .build();

        restAdapterSMS = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setEndpoint(System.getProperty("slydial.sms.endpoint", "https://" + "messaging" + "." + "example"))
                .setClient(createClient())
                .setRequestInterceptor(requestInterceptorSMS2)
                .setErrorHandler(new GlobalErrorHandler())
                .build();

        restAdapterSMS2 = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setEndpoint(System.getProperty("slydial.sms.endpoint", "https://" + "messaging" + "." + "example"))
                .setClient(createClient())
                .setRequestInterceptor(requestInterceptorSMS)
                .setErrorHandler(new GlobalErrorHandler())
                .build();
    }

    /**
     * Builds a new OkHttp client on every call, with 80-second connect, read and write timeouts,
     * and wraps it for Retrofit.
     */
    public static Client createClient() {
        final OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(80, TimeUnit.SECONDS);
        client.setReadTimeout(80, TimeUnit.SECONDS);
        client.setWriteTimeout(80, TimeUnit.SECONDS);

        return new OkClient(client);
    }

    private void buildRequestInterceptor() {

        requestInterceptor = new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                String user = "API_USER";
                String password = "API_PASSWORD";
                String userAndPassword = user + ":" + password;
                // NO_WRAP keeps the encoded value on one line, since a header value cannot contain
                // line breaks.
                String authString = "Basic " + Base64.encodeToString(userAndPassword.getBytes(), Base64.NO_WRAP);
                request.addHeader("Authorization", authString);

                // The login check and database lookup run on every request, so logging in or out
                // is reflected without rebuilding the interceptor.
                if (User.isUserLoggedIn()) {
                    User user1 = SlydialDatabase.getCurrentUser();
                    request.addQueryParam("ani", user1.getAni());
                    request.addQueryParam("password", user1.getPassword());
                }
            }
        };

        requestInterceptorSMS = new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                request.addHeader("Accept", "application/json");
                request.addHeader("Content-Type", "application/json");
                request.addHeader("userId", userId);
                request.addHeader("Authorization", sessionId);
            }
        };

        requestInterceptorSMS2 = new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                request.addHeader("Accept", "application/json");
                request.addHeader("Content-Type", "application/json");
            }
        };


    }
}
