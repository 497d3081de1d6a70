/*
 * Turns a download reply into either a saved audio file or an error status. The body is first read
 * as text through ResponseParser. A missing body, or one of 100 characters or fewer, is treated as
 * an error message, while a longer one is taken as file data. For file data, the name comes from
 * the Content-Disposition header and is cut to its last path segment by baseName.
 * AudioRecorder.getFilename then turns it into the target path, and the body stream is copied
 * there.
 */
package com.galleren.slydial.services.api.method;

import android.util.Log;

import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.util.AudioRecorder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

import retrofit.client.Header;
import retrofit.client.Response;

public class DownloadAudioMethod {

    private static final String TAG = "AudioListsMethod";
    public static final String NAME = "downloadaudio";
    private static final String RESPONSE_ERROR_PASSWORD = "password";
    private static final String RESPONSE_ERROR_FILENAME = "file";
    private static final String RESPONSE_ERROR = "ERROR";


    /**
     * Only a success_ok result carries the written file; every error result leaves audioFile null.
     */
    public static class DownloadedAudioFileResponse {

        public enum ResponseStatus {
            success_ok,
            error_wrong_password,
            error_file_name_required,
            file_error
        }

        private ResponseStatus responseStatus;
        private File audioFile;

        public DownloadedAudioFileResponse(ResponseStatus responseStatus) {
            this.responseStatus = responseStatus;
        }

        public DownloadedAudioFileResponse(File audioFile, ResponseStatus responseStatus) {
            this.audioFile = audioFile;
            this.responseStatus = responseStatus;
        }

        public File getAudioFile() {
            return audioFile;
        }

        public ResponseStatus getResponseStatus() {
            return responseStatus;
        }
    }

    public static DownloadedAudioFileResponse parseServerResponse(Response response) {
        String responseString = ResponseParser.parseResponse(response);
        if (responseString == null || responseString.length() <= 100) { // a short body is an error message
            Log.d(TAG, "1api downloadFile responseString MESSAGE: " + responseString);
            // Among short bodies, "password" is checked before "file", and a short body matching
            // neither returns null rather than a status.
            if (responseString == null) {
                Log.d(TAG, "1api downloadFile RESPONSE_FILE_ERROR : " + responseString);
                return new DownloadedAudioFileResponse(DownloadedAudioFileResponse.ResponseStatus.file_error);
            } else if (responseString.contains(RESPONSE_ERROR_PASSWORD)) {
                Log.d(TAG, "1api downloadFile RESPONSE_ERROR_PASSWORD : " + responseString);
                return new DownloadedAudioFileResponse(DownloadedAudioFileResponse.ResponseStatus.error_wrong_password);
            } else if (responseString.contains(RESPONSE_ERROR_FILENAME)) {
                Log.d(TAG, "1api downloadFile RESPONSE_ERROR_PASSWORD: " + responseString);
                return new DownloadedAudioFileResponse(DownloadedAudioFileResponse.ResponseStatus.error_file_name_required);
            } else {
                return null;
            }
        } else {
            String filename = "";
            // Takes the first header whose name contains "Content-Disposition" (case-sensitive)
            // and removes the "attachment; filename=" prefix from its value. Without such a header
            // the name stays empty and is passed on as empty.
            for (Header header : response.getHeaders()) {
                if (header != null && header.getName() != null) {
                    if (header.getName().contains("Content-Disposition")) {
                        filename = header.getValue().replace("attachment; filename=", "");
                        break;
                    }
                }
            }
            File file = new File(AudioRecorder.getFilename(baseName(filename)));

            OutputStream outputStream = null;
            InputStream inputStream = null;
            try {
                outputStream = new FileOutputStream(file);
                inputStream = response.getBody().in();
                // Read response && write to file directly
                IOUtils.copy(inputStream, outputStream);
                // Because the close happens inside the try, a failed close also lands in the
                // IOException branch, which removes the file.
                outputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return new DownloadedAudioFileResponse(DownloadedAudioFileResponse.ResponseStatus.file_error);
            } catch (IOException e) {
                e.printStackTrace();
                // A broken copy leaves no part file behind, or the next play would take it as downloaded.
                IOUtils.closeQuietly(outputStream);
                file.delete();
                return new DownloadedAudioFileResponse(DownloadedAudioFileResponse.ResponseStatus.file_error);
            } finally {
                IOUtils.closeQuietly(inputStream);
            }
            return new DownloadedAudioFileResponse(file, DownloadedAudioFileResponse.ResponseStatus.success_ok);
        }
    }

    /**
     * Keeps only the text after the last '/' or '\', so "../a/clip.wav" gives "clip.wav". A name
     * with neither separator is kept whole, because lastIndexOf gives -1 and the cut starts at 0.
     * A bare "." or ".." becomes empty.
     */
    private static String baseName(String name) {
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        if (base.equals(".") || base.equals("..")) {
            return "";
        }
        return base;
    }

}
