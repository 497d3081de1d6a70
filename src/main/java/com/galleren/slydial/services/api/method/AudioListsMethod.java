package com.galleren.slydial.services.api.method;

import android.util.Log;

import com.galleren.slydial.services.model.FileEntry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Parses the list of the user's recordings on the server. Server text: one line a file,
 * "serverFilename,yyyy-MM-dd HH:mm:ss,lengthInMs,displayName" (the display name is last and may
 * hold commas); an empty text is an empty list. Errors start with "ERROR": with "password" in
 * it the login is wrong (e.g. "ERROR: wrong password"), any other is unknown.
 */
public class AudioListsMethod {

    private static final String TAG = "AudioListsMethod";
    public static final String NAME = "audiolists";
    private static final String RESPONSE_ERROR = "ERROR";
    private static final String WRONG_PASSWORD = "password";

    public static class AudioList {

        public enum ResponseStatus {
            success_ok,
            error_wrong_password,
            unknown
        }

        private List<AudioFileResponse> audioFilesList;
        private ResponseStatus responseStatus;

        /**
         * Used for error replies. The list stays null.
         */
        public AudioList(ResponseStatus responseStatus) {
            this.responseStatus = responseStatus;
        }

        public AudioList(List<AudioFileResponse> audioFilesList, ResponseStatus responseStatus) {
            this.audioFilesList = audioFilesList;
            this.responseStatus = responseStatus;
        }

        public ResponseStatus getResponseStatus() {
            return responseStatus;
        }

        public List<AudioFileResponse> getAudioFilesList() {
            return audioFilesList;
        }

        @Override
        public String toString() {
            return "AudioList{" +
                    "audioFilesList=" + audioFilesList +
                    ", responseStatus=" + responseStatus +
                    '}';
        }
    }

    /**
     * Only a text starting with "ERROR" is an error, so a display name may hold any word. Rows
     * with fewer than four fields, or whose date or length do not parse, are dropped.
     */
    public static AudioList parseServerResponse(String response) {
        if (response == null) {
            // ResponseParser gives null for an empty body, which is an empty list.
            response = "";
        }
        if (response.startsWith(RESPONSE_ERROR)) {
            return new AudioList(response.contains(WRONG_PASSWORD)
                    ? AudioList.ResponseStatus.error_wrong_password : AudioList.ResponseStatus.unknown);
        }
        String[] lines = response.split(Pattern.quote("\n"));
        List<AudioFileResponse> audioFiles = new ArrayList<>(lines.length);
        for (String oneLine : lines) {
            String[] values = oneLine.split(Pattern.quote(","), 4);
            if (values.length < 4) {
                continue;
            }
            try {
                audioFiles.add(new AudioFileResponse(values[3], AudioFileResponse.dateFormat.parse(values[1]),
                        Long.parseLong(values[2].trim()), values[0]));
            } catch (ParseException | NumberFormatException e) {
                Log.e(TAG, "parseServerResponse: bad row " + oneLine, e);
            }
        }
        return new AudioList(audioFiles, AudioList.ResponseStatus.success_ok);
    }

    public static class AudioFileResponse {

        private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        private final FileEntry fileEntry;

        public AudioFileResponse(String name, Date date, long length, String filename) {
            this.fileEntry = new FileEntry(name, date, length, filename);
        }

        /**
         * The same entry on every call, so one saved here keeps its id.
         */
        public FileEntry getFileEntry() {
            return fileEntry;
        }

        @Override
        public String toString() {
            return "AudioFileResponse{" +
                    "name='" + fileEntry.getName() + '\'' +
                    ", date=" + fileEntry.getDate() +
                    ", length=" + fileEntry.getLength() +
                    ", filename='" + fileEntry.getFilename() + '\'' +
                    '}';
        }
    }
}
