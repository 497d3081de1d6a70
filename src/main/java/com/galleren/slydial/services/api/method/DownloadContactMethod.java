/*
 * Parses a contact download reply into a ProfileInfo holding a name and email, or an error status.
 * parseServerResponse checks for "password" first, then treats any reply without "ERROR" as a
 * profile line. Remaining "ERROR" replies are sorted by their "not found" or "not premium" text,
 * and null is returned when neither appears.
 */
package com.galleren.slydial.services.api.method;

import java.util.regex.Pattern;

public class DownloadContactMethod {

    private static final String TAG = "DownloadContactMethod";
    public static final String NAME = "downloadcontact";
    private static final String RESPONSE_ERROR = "ERROR";
    private static final String AUDIO_NOT_FOUND = "not found";
    private static final String WRONG_PASSWORD = "password";
    private static final String NOT_PREMIUM = "not premium";

    /**
     * Name and email are set only for success_profile; the status-only constructor leaves both
     * null.
     */
    public static class ProfileInfo {

        public ProfileInfo(ResponseStatus responseStatus) {
            this.responseStatus = responseStatus;
        }

        public enum ResponseStatus {
            success_profile,
            error_wrong_password,
            error_audio_file_not_found,
            error_not_premium_user
        }

        private String name;
        private String email;
        private ResponseStatus responseStatus;

        public ProfileInfo(String name, String email, ResponseStatus responseStatus) {
            this.name = name;
            this.email = email;
            this.responseStatus = responseStatus;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public ResponseStatus getResponseStatus() {
            return responseStatus;
        }

        @Override
        public String toString() {
            return "ProfileInfo{" +
                    "name='" + name + '\'' +
                    ", email='" + email + '\'' +
                    ", responseStatus=" + responseStatus +
                    '}';
        }
    }

    public static ProfileInfo parseServerResponse(String response) {
        ProfileInfo profileInfo;
        if (response.contains(WRONG_PASSWORD)) {
            profileInfo = new ProfileInfo(ProfileInfo.ResponseStatus.error_wrong_password);
        } else if (!response.contains(RESPONSE_ERROR)) {
            // A profile reply is read as comma-separated fields with all double quotes removed, so
            // "N","E" gives name N and email E. Fields after the second are ignored, and a reply
            // with no comma throws on lines[1].
            String[] lines = response.split(Pattern.quote(","));
            profileInfo = new ProfileInfo(lines[0].replace("\"", ""),
                    lines[1].replace("\"", ""), ProfileInfo.ResponseStatus.success_profile);
        } else if (response.contains(WRONG_PASSWORD)) {
            profileInfo = new ProfileInfo(ProfileInfo.ResponseStatus.error_wrong_password);
        } else if (response.contains(AUDIO_NOT_FOUND)) {
            profileInfo = new ProfileInfo(ProfileInfo.ResponseStatus.error_audio_file_not_found);
        } else if (response.contains(NOT_PREMIUM)) {
            profileInfo = new ProfileInfo(ProfileInfo.ResponseStatus.error_not_premium_user);
        } else {
            profileInfo = null;
        }

        return profileInfo;
    }

}
