/*
 * Converts between date strings and Date values using SimpleDateFormat, building new formatters on
 * every call so no formatter state is shared between calls. Most methods parse with one pattern
 * and format with another. They differ in the time zone used and in what they return when parsing
 * fails: the current moment, an empty string, the input unchanged, null or 0. getDiffYears
 * compares a parsed date with today through getCurrentDate and getCalendar, and getDateDiffDays
 * counts days with DAY_MILLIS.
 */
package com.galleren.slydial.services.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    // milliseconds
    private static final long SECOND_MILLIS = 1000;
    private static final long MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final long DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * Moves the current moment by numberOfDays in the default time zone, with negative values
     * going back, then formats it with the given pattern and locale.
     */
    public static String getCalculatedDateFromNow(int numberOfDays, String strDateFormat, Locale locale) {

        Calendar now = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat, locale);
        now.add(Calendar.DAY_OF_YEAR, numberOfDays);
        return sdf.format(new Date(now.getTimeInMillis()));
    }

    /**
     * The input is read as UTC and formatted in the default time zone. If parsing fails, date
     * keeps its initial value, so the result is the current moment in outputPattern and no error
     * is raised.
     */
    public static String getConvertDate(String input, String inputPattern, String outputPattern, Locale locale) {
        SimpleDateFormat sdfInput = new SimpleDateFormat(inputPattern, locale);
        sdfInput.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdfOutput = new SimpleDateFormat(outputPattern, locale);
        Date date = new Date();
        try {
            date = sdfInput.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return sdfOutput.format(date);
    }

    /**
     * Works like getConvertDate with both zones given explicitly: "10:00" with pattern "HH:mm",
     * read in GMT+00:00 and written in GMT+02:00, gives "12:00". A parse failure formats the
     * current moment instead.
     */
    public static String convertDateToTimeZone(String input, String inputPattern, String outputPattern, Locale locale, TimeZone inputTimeZone,
                                               TimeZone outputTimeZone) {

        SimpleDateFormat sdfOutput = new SimpleDateFormat(outputPattern, locale);
        sdfOutput.setTimeZone(outputTimeZone);
        SimpleDateFormat sdfInput = new SimpleDateFormat(inputPattern, locale);
        sdfInput.setTimeZone(inputTimeZone);
        Date date = new Date();
        try {
            date = sdfInput.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return sdfOutput.format(date);
    }

    /**
     * Subtracts the years, then takes one off while today's month and day are still before the
     * anniversary: month 6 day 15 against today month 6 day 14 turns 24 into 23. Today is
     * formatted and reparsed with the same pattern, so both values have the same precision. A
     * failed parse leaves a null Date that fails in getCalendar, and the outer catch turns that
     * into 0.
     */
    public static int getDiffYears(String strDate, String strDateFormat, Locale locale) {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat, locale);
            Date today = null, date = null;

            try {
                date = sdf.parse(strDate);
                today = sdf.parse(getCurrentDate(strDateFormat, locale));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Calendar a = getCalendar(date, locale);
            Calendar b = getCalendar(today, locale);
            int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
            if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                    (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
                diff--;
            }

            return diff;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private static Calendar getCalendar(Date date, Locale locale) {
        Calendar cal = Calendar.getInstance(locale);
        cal.setTime(date);
        return cal;
    }

    /**
     * Returns only the clock time on a 12-hour clock with an AM/PM marker, for example "02:30 PM"
     * in an English locale, or "" when parsing fails.
     */
    public static String getTimeOnly(String strDate, String strDateFormat, Locale locale) {
        String strTimeOnly = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat, locale);
            Date date = sdf.parse(strDate);
            SimpleDateFormat sdfOutput = new SimpleDateFormat("hh:mm a", locale);
            strTimeOnly = sdfOutput.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return strTimeOnly;
    }

    public static String getCurrentDate(String strDateFormat, Locale locale) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(strDateFormat, locale);
        return df.format(c.getTime());
    }

    /**
     * Integer-divides each epoch value by DAY_MILLIS and subtracts the day numbers. For instants
     * after the epoch this counts UTC day boundaries crossed, not 24-hour spans: 86,399,999 and
     * 86,400,000 ms are one millisecond apart but give 1. The result is positive when strDate2 is
     * later, and 0 if either string fails to parse.
     */
    public static int getDateDiffDays(String strDate1, String strDate2, String strDateFormat, Locale locale) {
        SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat, locale);

        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(strDate1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            date2 = sdf.parse(strDate2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date1 != null && date2 != null) {
            return (int) ((date2.getTime() / DAY_MILLIS) - (date1.getTime() / DAY_MILLIS));
        } else {
            return 0;
        }
    }

    /**
     * Returns null when parsing throws anything, so callers must check the result.
     */
    public static Date convertStringToDate(String strDate, String strDateFormat, Locale locale) {
        SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat, locale);
        Date date = null;
        try {
            date = sdf.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * date must be non-null because isEmpty runs outside the try. An unparseable input is returned
     * unchanged rather than formatted.
     */
    public static String getFormatedDate(String date, String inputPattern, String outputPattern, Locale locale) {
        if (date.isEmpty())
            return "";

        Date parsedDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat(inputPattern, locale);
        try {
            parsedDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        SimpleDateFormat sdfNew = new SimpleDateFormat(outputPattern, locale);
        return sdfNew.format(parsedDate);
    }

    /**
     * Turns "HH:mm" into 12-hour form: "14:05" becomes "02:05 PM" in an English locale, and "" is
     * returned if the input does not parse.
     */
    public static String convert24to12time(String time, Locale locale) {
        String convertedTime = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", locale);
            Date date = sdf.parse(time);
            SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", locale);
            convertedTime = displayFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedTime;
    }

    /**
     * Catches every exception, so an invalid pattern or a null date returns the input as given
     * instead of throwing.
     */
    public static String formatDate(String date, String inputPattern, String outputPattern, Locale locale) {
        String strOutPut = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(inputPattern, locale);
            Date d1 = sdf.parse(date);
            SimpleDateFormat dt1 = new SimpleDateFormat(outputPattern, locale);
            strOutPut = dt1.format(d1);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }

        return strOutPut;
    }
}
