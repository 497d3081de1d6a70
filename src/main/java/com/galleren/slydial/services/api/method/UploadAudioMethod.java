/*
 * Turns the text reply of the uploadaudio call into a ResponseStatus, alongside two public
 * audio-type constants.
 */
package com.galleren.slydial.services.api.method;

public class UploadAudioMethod {

    public static final String NAME = "uploadaudio";
    public static final String AUDIO_TYPE_MP3 = "mp3";
    public static final String AUDIO_TYPE_WAV = "wav";

    private static final String RESPONSE_SUCCESS = "OK";
    private static final String WRONG_PASSWORD = "password";
    private static final String AUDIO_FILE_REQUIRED = "audiofile";
    private static final String TAG = UploadAudioMethod.class.getSimpleName();


    public enum ResponseStatus {
        success_ok, error_wrong_login_or_password, error_audio_file_required;
    }

    /**
     * First match wins in the order "OK", "password", "audiofile", so a success reply that
     * mentions a password still maps to success_ok. Anything else, including an empty reply, gives
     * null.
     */
    public static ResponseStatus parseServerResponse(String response) {
        if (response.contains(RESPONSE_SUCCESS)) {
            return ResponseStatus.success_ok;
        }else if (response.contains(WRONG_PASSWORD)) {
            return ResponseStatus.error_wrong_login_or_password;
        }else if (response.contains(AUDIO_FILE_REQUIRED)) {
            return ResponseStatus.error_audio_file_required;
        }
        return null;
    }
}
