/*
 * Records the microphone from a background thread, writing raw PCM after a 44-byte placeholder
 * that writeWavHeader later fills. finishRun stops that thread, waits for it and adds the run's
 * time to recordedMillis. The paused flag decides whether the next startRecording appends or
 * starts over. Playback uses a MediaPlayer, and a main-looper Handler posts position updates until
 * stopPlaying.
 */
package com.galleren.slydial.services.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Chronometer;

import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.drawwaveview.DrawWaveView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Records one file (a 16 kHz mono 16-bit WAV) and plays it back. Recording can be paused and
 * resumed into the same file; the WAV header is rewritten at every pause and stop, so it always
 * matches the data written. Playback reports its position and its end to the PlayerListener.
 */
public class AudioRecorder {

    private static final String TAG = "AudioRecorder";
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * 44 bytes are the RIFF part (12), the fmt chunk (24) and the data chunk's header (8).
     */
    private static final int HEADER_SIZE = 44;
    private static final int PROGRESS_INTERVAL_MS = 100;

    public interface PlayerListener {
        void onProgressUpdate(int currentPosition, int duration);

        void onStop();
    }

    private final String filePath;
    private final Chronometer chronometer;
    private final PlayerListener playerListener;
    private final DrawWaveView drawWaveView;

    private AudioRecord audioRecord;
    private Thread recordingThread;
    /**
     * volatile because the recording thread polls this flag while the caller's thread clears it.
     */
    private volatile boolean recording;
    private boolean paused;
    /**
     * Holds the total length of finished runs. runStartedAt marks where the current run began, so
     * pauses are not counted.
     */
    private long recordedMillis;
    private long runStartedAt;

    private MediaPlayer mediaPlayer;
    /**
     * Bound to the main looper, so progress updates reach the listener on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                playerListener.onProgressUpdate(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                // Reschedules itself every 100 ms until stopPlaying removes it or mediaPlayer is
                // null.
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    /**
     * @param name         the file's name under the app's storage (see getFilename)
     * @param chronometer  its base is set so that elapsedRealtime() - base is the time recorded;
     *                     null when only playing
     * @param drawWaveView shows the live wave while recording; may be null
     */
    public AudioRecorder(String name, Chronometer chronometer, PlayerListener playerListener, DrawWaveView drawWaveView) {
        this.filePath = getFilename(name);
        this.chronometer = chronometer;
        this.playerListener = playerListener;
        this.drawWaveView = drawWaveView;
    }

    /**
     * The absolute path of a recording (or a downloaded file) of this name in the app's storage.
     */
    public static String getFilename(String name) {
        return new File(SlydialApplication.getInstance().getFilesDir(), name).getAbsolutePath();
    }

    public static boolean isFileExists(String name) {
        return new File(getFilename(name)).exists();
    }

    // region Recording

    /**
     * Starts a new recording, which replaces the file, or after pauseRecording resumes it,
     * appending to the file.
     */
    public void startRecording() {
        // A second start while recording is ignored.
        if (recording) {
            return;
        }
        final OutputStream out;
        try {
            if (!paused) {
                recordedMillis = 0;
                out = new FileOutputStream(filePath);
                // Zero bytes reserve room for the header, which writeWavHeader fills at pause or
                // stop.
                out.write(new byte[HEADER_SIZE]);
            } else {
                // Append mode keeps the header and the data already recorded.
                out = new FileOutputStream(filePath, true);
            }
        } catch (IOException e) {
            Log.e(TAG, "startRecording: cannot open " + filePath, e);
            // On failure nothing changes: recording stays false, and a paused recording stays
            // paused.
            return;
        }
        // 16000 / 10 * 2 = 3200 bytes, which is 1600 samples or 100 ms of 16-bit mono. The device
        // minimum wins if it is larger.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING), SAMPLE_RATE / 10 * 2);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        audioRecord.startRecording();
        recording = true;
        paused = false;
        runStartedAt = SystemClock.elapsedRealtime();
        if (chronometer != null) {
            // The base sits recordedMillis in the past. After 5000 ms recorded, the chronometer
            // resumes showing 0:05.
            chronometer.setBase(runStartedAt - recordedMillis);
        }
        // The thread works on final locals rather than on the fields, which finishRun clears.
        final AudioRecord record = audioRecord;
        final byte[] buffer = new byte[bufferSize];
        recordingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (recording) {
                        // Blocks until audio arrives, so the loop may finish one more read after
                        // recording is cleared.
                        int read = record.read(buffer, 0, buffer.length);
                        if (read > 0) {
                            out.write(buffer, 0, read);
                            if (drawWaveView != null) {
                                drawWaveView.addLevel(peak(buffer, read));
                            }
                        }
                    }
                } catch (IOException e) {
                    Log.e(TAG, "recording: cannot write " + filePath, e);
                } finally {
                    try {
                        // Closing here flushes the file before join returns in finishRun, so the
                        // header sees the full length.
                        out.close();
                    } catch (IOException e) {
                        Log.e(TAG, "recording: cannot close " + filePath, e);
                    }
                }
            }
        }, TAG);
        recordingThread.start();
    }

    public void pauseRecording() {
        if (finishRun()) {
            paused = true;
        }
    }

    /**
     * Ends the recording, running or paused; the next startRecording starts anew.
     */
    public void stopRecording() {
        finishRun();
        paused = false;
    }

    /**
     * Stops the running recording, waits for its last data and rewrites the header. False when
     * none was running.
     */
    private boolean finishRun() {
        if (!recording) {
            return false;
        }
        recording = false;
        try {
            // Waiting for the thread means all its data is written and the stream closed before
            // the header is rewritten.
            recordingThread.join();
        } catch (InterruptedException e) {
            // Sets the interrupt flag again for the caller, then goes on to stop the recorder.
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        // Adds this run's length, so pause and resume keep a running total.
        recordedMillis += SystemClock.elapsedRealtime() - runStartedAt;
        writeWavHeader();
        return true;
    }

    private static float peak(byte[] buffer, int length) {
        int max = 0;
        for (int i = 0; i + 1 < length; i += 2) {
            // Little-endian: the low byte is masked and the high byte keeps its sign. Bytes 0x00,
            // 0x80 give -32768.
            int sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
            max = Math.max(max, Math.abs(sample));
        }
        // Divides by 32768 to give 0 to 1. The example above gives 32768 / 32768 = 1.0.
        return max / 32768f;
    }

    private void writeWavHeader() {
        try (RandomAccessFile file = new RandomAccessFile(filePath, "rw")) {
            // The data size is everything after the header. A 32044-byte file holds 32000 bytes,
            // which is one second.
            long dataLength = file.length() - HEADER_SIZE;
            int channels = 1;
            int bitsPerSample = 16;
            int byteRate = SAMPLE_RATE * channels * bitsPerSample / 8;
            byte[] header = new byte[HEADER_SIZE];
            putAscii(header, 0, "RIFF");
            // The RIFF size counts everything after its first 8 bytes: data plus 36 header bytes.
            putInt(header, 4, (int) (dataLength + 36));
            putAscii(header, 8, "WAVE");
            putAscii(header, 12, "fmt ");
            // fmt chunk of 16 bytes, with format 1, which is uncompressed PCM.
            putInt(header, 16, 16);
            putShort(header, 20, 1);
            putShort(header, 22, channels);
            putInt(header, 24, SAMPLE_RATE);
            // 16000 * 1 * 16 / 8 = 32000 bytes per second, and block align 2 bytes per sample.
            putInt(header, 28, byteRate);
            putShort(header, 32, channels * bitsPerSample / 8);
            putShort(header, 34, bitsPerSample);
            putAscii(header, 36, "data");
            putInt(header, 40, (int) dataLength);
            file.seek(0);
            file.write(header);
        } catch (IOException e) {
            Log.e(TAG, "writeWavHeader: " + filePath, e);
        }
    }

    private static void putAscii(byte[] header, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            header[offset + i] = (byte) text.charAt(i);
        }
    }

    /**
     * Writes the lowest byte first, as WAV requires little-endian.
     */
    private static void putInt(byte[] header, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            header[offset + i] = (byte) (value >> (8 * i));
        }
    }

    private static void putShort(byte[] header, int offset, int value) {
        header[offset] = (byte) value;
        header[offset + 1] = (byte) (value >> 8);
    }

    // endregion

    // region Playing

    public void startPlaying() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of the file, the player is released and onStop is reported.
                stopPlaying();
            }
        });
        try {
            mediaPlayer.setDataSource(filePath);
            // prepare is synchronous, so start can follow at once.
            mediaPlayer.prepare();
        } catch (IOException e) {
            Log.e(TAG, "startPlaying: cannot play " + filePath, e);
            // A failed open still releases the player and reports onStop to the listener.
            stopPlaying();
            return;
        }
        mediaPlayer.start();
        handler.post(progressRunnable);
    }

    public void pausePlaying() {
        // Removing the callback stops progress updates while paused. resumePlaying posts it again.
        handler.removeCallbacks(progressRunnable);
        // pausePlaying and resumePlaying need a current player, so they belong only between
        // startPlaying and stopPlaying.
        mediaPlayer.pause();
    }

    public void resumePlaying() {
        mediaPlayer.start();
        handler.post(progressRunnable);
    }

    /**
     * Stops and releases the player, if any, and reports onStop.
     */
    public void stopPlaying() {
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // onStop is reported even when no player existed.
        playerListener.onStop();
    }

    // endregion
}
