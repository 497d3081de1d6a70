/*
 * Robolectric test of AudioRecorder recording, pausing and resuming into a single WAV file. The
 * microphone is a ShadowAudioRecord source that hands out a set number of bytes, all of one value.
 * The remaining count and the fill value are shared between the test thread and the thread that
 * reads the source, so they are atomic and volatile. The shadow clock is moved by hand to check
 * the chronometer's base, and the file is read back to check its header and data.
 */
package com.galleren.slydial.services.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.widget.Chronometer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {

    /** Bytes the microphone still has to give, each of value fill. */
    private final AtomicInteger remaining = new AtomicInteger();
    /**
     * Volatile, so the reading thread sees the value that record sets.
     */
    private volatile byte fill;

    @After
    public void tearDown() {
        // Clearing the source keeps it from reaching later tests.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void pauseThenResumeAppendsToOneWavWhoseHeaderMatchesItsData() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // getAndAdd takes off the whole request even when fewer bytes are left, so
                // remaining turns negative and later reads give 0; e.g. 1000 left with 4096 asked
                // gives n = 1000, leaves -3096, and the next read gives 0.
                int n = Math.max(0, Math.min(sizeInBytes, remaining.getAndAdd(-sizeInBytes)));
                Arrays.fill(audioData, offsetInBytes, offsetInBytes + n, fill);
                return n;
            }
        });
        Chronometer chronometer = new Chronometer(RuntimeEnvironment.getApplication());
        AudioRecorder recorder = new AudioRecorder("message.wav", chronometer, null, null);

        record(recorder, 3200, (byte) 1);
        // On the first start, the base is the current elapsed realtime.
        assertEquals(SystemClock.elapsedRealtime(), chronometer.getBase());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        recorder.pauseRecording();
        assertWav(3200);

        // The time paused does not count.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        record(recorder, 1600, (byte) 2);
        // With 2 s recorded and 5 s paused, the base sits 2000 ms back, so the chronometer counts
        // only recorded time.
        assertEquals(SystemClock.elapsedRealtime() - 2000, chronometer.getBase());
        recorder.stopRecording();

        // Both runs must land in one file: 3200 bytes of 1 followed by 1600 bytes of 2, 4800 in
        // all.
        byte[] data = assertWav(4800);
        byte[] expected = new byte[4800];
        Arrays.fill(expected, 0, 3200, (byte) 1);
        Arrays.fill(expected, 3200, 4800, (byte) 2);
        assertArrayEquals(expected, data);
    }

    /**
     * Returns once the source has handed out all the bytes; remaining can end below zero, so the
     * loop tests > 0.
     */
    private void record(AudioRecorder recorder, int bytes, byte value) throws InterruptedException {
        fill = value;
        remaining.set(bytes);
        recorder.startRecording();
        while (remaining.get() > 0) {
            Thread.sleep(5);
        }
    }

    /** Checks the header against the file and returns the data after it. */
    private static byte[] assertWav(int dataLength) throws Exception {
        byte[] file = Files.readAllBytes(new File(AudioRecorder.getFilename("message.wav")).toPath());
        assertEquals(44 + dataLength, file.length);
        ByteBuffer header = ByteBuffer.wrap(file, 0, 44).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(file, 0, 4, "US-ASCII"));
        assertEquals(36 + dataLength, header.getInt(4));
        assertEquals("WAVEfmt ", new String(file, 8, 8, "US-ASCII"));
        assertEquals(1, header.getShort(20));
        assertEquals("data", new String(file, 36, 4, "US-ASCII"));
        assertEquals(dataLength, header.getInt(40));
        return Arrays.copyOfRange(file, 44, file.length);
    }
}
