/*
 * Formats and checks a ten-digit phone number in the 000-000-0000 pattern. getDigitArray copies up
 * to size digits out of edited text into a fixed array, concatPhoneNumber rebuilds the hyphenated
 * string from such an array, and isInputPhoneCorrect reports whether text already fits the
 * pattern.
 */
package com.galleren.slydial.services.validation;

import android.text.Editable;

public class PhoneNumberValidator  {

    public static int PHONE_NUMBER_TOTAL_DIGITS = 10;
    public static int PHONE_NUMBER_TOTAL_SYMBOLS = 12;  // size of pattern 000-000-0000
    public static int PHONE_NUMBER_DIVIDER_MODULO = 4;
    public static int PHONE_NUMBER_DIVIDER_POSITION =  PHONE_NUMBER_DIVIDER_MODULO - 1; // means divider follows every 3rd digit
    public static char PHONE_NUMBER_DIVIDER = '-';
    public static String hypenatePhoneNumber(String phoneNumber){
        // With divider position 3, hyphens follow indices 2 and 5, so "5551234567" becomes
        // "555-123-4567"; a null phoneNumber throws.
        return concatPhoneNumber(phoneNumber.toCharArray(),PHONE_NUMBER_DIVIDER_POSITION,PHONE_NUMBER_DIVIDER);
    }
    public static String concatPhoneNumber(char[] source, int dividerPosition, char divider) {

        final StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < source.length; i++) {

            char tmp = source[i];
            // Zero chars are the unfilled tail of a getDigitArray result and are dropped, but i
            // still counts them, so hyphen spots follow array index.
            if (tmp != 0) {
                stringBuilder.append(tmp);
                if ((i > 0) && (i < (source.length - 1)) && (((i+1)%dividerPosition) == 0)) {
                    // Index 8 also meets the modulo for divider position 3; skipping it keeps the
                    // last group at four digits.
                    if(i!=8){
                        stringBuilder.append(divider);
                    }
                }
            }
        }
        return stringBuilder.toString();
    }
    public static boolean isInputPhoneCorrect(Editable editable, int totalSymbols, int dividerModulo, char divider) {

        boolean isCorrect = editable.length() <= totalSymbols; // check size of entered string

        for (int i = 0; i < editable.length(); i++) { // check that divider positions hold the divider and all others hold digits
            // With totalSymbols 12 and modulo 4, only indices 3 and 7 must hold the divider; index
            // 8 is passed over unchecked, and longer text fails the length check.
            if (i > 0 && ((i + 1) % dividerModulo == 0) && ((i < (totalSymbols - 2)))) {

                isCorrect &= divider == editable.charAt(i);
            } else if (i == 8){
                continue;
            }  else {
                isCorrect &= Character.isDigit(editable.charAt(i));
            }
        }
        return isCorrect;
    }
    public static char[] getDigitArray(final Editable s, final int size) {
        // Slots past the last digit found stay '\0', which concatPhoneNumber skips.
        char[] digitArray = new char[size];
        int len = 0;
        for (int i = 0; i < s.length() && len < size; i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {
                digitArray[len++] = c;
            }
        }
        return digitArray;
    }
}
