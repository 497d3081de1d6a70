/*
 * Plain JUnit tests of the static helpers in DateUtils: converting between time zones,
 * reformatting, counting days and turning 24-hour times into 12-hour ones. They also check what
 * each helper returns when its input doesn't parse.
 */
package com.galleren.slydial.services.util;

import org.junit.Test;

import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

public class DateUtilsTest {

    @Test
    public void convertsBetweenTimeZonesKeepingTheInstant() {
        // On 31 December New York is at UTC−5, so 18:30 there is 23:30 UTC on the same day.
        assertEquals("2026-12-31T23:30:00.000Z", DateUtils.convertDateToTimeZone("2026-12-31 18:30",
                "yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH,
                TimeZone.getTimeZone("America/New_York"), TimeZone.getTimeZone("UTC")));
    }

    @Test
    public void formatDateRewritesOrReturnsTheInputOnFailure() {
        assertEquals("01/31/2027", DateUtils.formatDate("01-31-2027", "MM-dd-yyyy", "MM/dd/yyyy", Locale.ENGLISH));
        // Empty input and input that doesn't parse both come back unchanged.
        assertEquals("", DateUtils.formatDate("", "MM-dd-yyyy", "MM/dd/yyyy", Locale.ENGLISH));
        assertEquals("soon", DateUtils.formatDate("soon", "MM-dd-yyyy", "MM/dd/yyyy", Locale.ENGLISH));
    }

    @Test
    public void getFormatedDateReturnsADateThatDoesNotParseUnchanged() {
        assertEquals("01/31/2027", DateUtils.getFormatedDate("01-31-2027", "MM-dd-yyyy", "MM/dd/yyyy", Locale.ENGLISH));
        assertEquals("soon", DateUtils.getFormatedDate("soon", "MM-dd-yyyy", "MM/dd/yyyy", Locale.ENGLISH));
    }

    @Test
    public void dayDifferenceAndTwelveHourClock() {
        // From 30 December to 1 January is 2 days across the year end; an unparsable date gives 0.
        assertEquals(2, DateUtils.getDateDiffDays("2026-12-30", "2027-01-01", "yyyy-MM-dd", Locale.ENGLISH));
        assertEquals(0, DateUtils.getDateDiffDays("bad", "2027-01-01", "yyyy-MM-dd", Locale.ENGLISH));
        assertEquals("02:05 PM", DateUtils.convert24to12time("14:05", Locale.ENGLISH));
        // Unlike formatDate, an unparsable time gives an empty string rather than the input.
        assertEquals("", DateUtils.convert24to12time("later", Locale.ENGLISH));
    }
}
