/*
 * Formats a millisecond duration as clock-style text, dropping any whole units above the fields
 * shown.
 */
package com.galleren.slydial.services.util;

public class StringUtil {
    public static String millisToString(long millis) {
        int sec = (int) (millis / 1000) % 60;
        int min = (int) (millis / 60000 % 60);

        // "%2d" pads with a space, so 65,000 ms gives " 1:05".
        return String.format("%2d:%02d", min, sec);
    }

    public static String millisToStringWithHours(long millis) {
        int sec = (int) (millis / 1000) % 60;
        int min = (int) (millis / 60000 % 60);
        int hours = (int) (millis / 3600000 % 24);

        return String.format("%2d:%02d:%02d", hours, min, sec);
    }

}
