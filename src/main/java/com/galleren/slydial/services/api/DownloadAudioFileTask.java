/*
 * Downloads one named audio file on a worker thread and reports the outcome to a listener.
 * doInBackground makes the blocking filesApi call and hands the raw Response to
 * DownloadAudioMethod's parser. A success_ok result is returned so that onPostExecute can pass it
 * to onSuccess on the main thread. Error statuses and exceptions call onError directly from the
 * worker thread, and cancellation reaches onCancel through onCancelled.
 */
package com.galleren.slydial.services.api;

import android.os.AsyncTask;
import android.util.Log;

import com.galleren.slydial.services.api.method.DownloadAudioMethod;
import com.galleren.slydial.services.config.SlydialApplication;

import retrofit.client.Response;

public class DownloadAudioFileTask extends AsyncTask<Integer, Integer, DownloadAudioMethod.DownloadedAudioFileResponse> {

    private static final String TAG = "DownloadAudioFileTask";
    /**
     * Set once in the constructor and called on every reporting path without a null check, so it
     * must not be null.
     */
    public IDownloadListener listener;
    public String fileToDownload;

    public interface IDownloadListener {
        void onSuccess(DownloadAudioMethod.DownloadedAudioFileResponse response);

        void onError(DownloadAudioMethod.DownloadedAudioFileResponse.ResponseStatus status);

        void onCancel();
    }

    public DownloadAudioFileTask(String fileToDownload, IDownloadListener listener) {
        Log.d(TAG, "DownloadAudioFileTask() called with: " + "fileToDownload = [" + fileToDownload + "], listener = [" + listener + "]");

        this.listener = listener;
        this.fileToDownload = fileToDownload;
    }

    @Override
    protected DownloadAudioMethod.DownloadedAudioFileResponse doInBackground(Integer... params) {
        try {
            Response response = SlydialApplication.filesApi.downloadAudioFile(fileToDownload);
            Log.d(TAG, "doInBackground() called with: " + "params = [" + params + "]");
            // A null response, a null parse result or a status with no case all reach the final
            // return null, and then no listener method is called.
            if (response != null) {

                // Unlike the other calls, the whole Response goes to the parser instead of a
                // string from ResponseParser.
                DownloadAudioMethod.DownloadedAudioFileResponse responseStatus = DownloadAudioMethod.parseServerResponse(response);
                if (responseStatus != null) {
                    switch (responseStatus.getResponseStatus()) {
                        case success_ok:
                            Log.d(TAG, "1api SUCCESS callDownloadAudioFile: parsedResponse: " + responseStatus.toString());
                            return responseStatus;
                        case error_wrong_password:
                            Log.d(TAG, "1api ERROR callDownloadAudioFile: parsedResponse: " + responseStatus.toString());
                            listener.onError(responseStatus.getResponseStatus());
                            return null;
                        case file_error:
                            Log.d(TAG, "1api ERROR callDownloadAudioFile: parsedResponse: " + responseStatus.toString());
                            listener.onError(responseStatus.getResponseStatus());
                            return null;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, whether from the network call or from parsing, is reported as
            // file_error.
            listener.onError(DownloadAudioMethod.DownloadedAudioFileResponse.ResponseStatus.file_error);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(DownloadAudioMethod.DownloadedAudioFileResponse s) {
        Log.d(TAG, "onPostExecute() called with: " + "s = [" + s + "]");
        super.onPostExecute(s);
        // Null means an error was already reported or nothing matched, so onSuccess is skipped.
        if (s != null) {
            listener.onSuccess(s);
        }
    }

    @Override
    protected void onCancelled() {
        Log.d(TAG, "onCancelled() called with: " + "");
        super.onCancelled();
        listener.onCancel();
    }
}
