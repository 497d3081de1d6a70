package com.galleren.slydial.services.api.method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galleren.slydial.services.model.FileEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class AudioListsMethodTest {

    @Test
    public void listOfFiles() throws Exception {
        AudioListsMethod.AudioList list = AudioListsMethod.parseServerResponse(
                "13_s5550100100.wav,2024-03-05 14:30:00,12000,Hello, Sam\n"
                        + "broken row\n"
                        + "14_s5550100100.wav,not a date,5000,Bye\n"
                        + "15_s5550100100.wav,2024-03-06 09:00:00,7000,My password");

        assertEquals(AudioListsMethod.AudioList.ResponseStatus.success_ok, list.getResponseStatus());
        assertEquals(2, list.getAudioFilesList().size());
        FileEntry first = list.getAudioFilesList().get(0).getFileEntry();
        assertEquals("Hello, Sam", first.getName());
        assertEquals("13_s5550100100.wav", first.getFilename());
        assertEquals(12000, first.getLength());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-05 14:30:00"), first.getDate());
        assertEquals("My password", list.getAudioFilesList().get(1).getFileEntry().getName());

        assertEquals(0, AudioListsMethod.parseServerResponse("").getAudioFilesList().size());
    }

    @Test
    public void errors() {
        AudioListsMethod.AudioList wrong = AudioListsMethod.parseServerResponse("ERROR: wrong password");
        assertEquals(AudioListsMethod.AudioList.ResponseStatus.error_wrong_password, wrong.getResponseStatus());
        assertNull(wrong.getAudioFilesList());
        assertEquals(AudioListsMethod.AudioList.ResponseStatus.unknown,
                AudioListsMethod.parseServerResponse("ERROR: server busy").getResponseStatus());
    }
}
