package com.galleren.slydial.services.validation;

import android.text.Editable;

public class CreditCardValidator{


    /**
     * Not referenced by any method here.
     */
    public static final CharSequence chars = "0123456789";

    public static final int CARD_CVC_TOTAL_SYMBOLS = 3;

    public static final int CARD_ZIP_CODE_TOTAL_SYMBOLS = 5;

    public static final int CARD_DATE_TOTAL_SYMBOLS = 5;  // MM/YY

    public static final int CARD_DATE_TOTAL_DIGITS = 4;

    /**
     * Divider sits where (index + 1) % 3 == 0, so index 2 in "MM/YY".
     */
    public static final int CARD_DATE_DIVIDER_MODULO = 3;

    public static final int CARD_DATE_DIVIDER_POSITION = CARD_DATE_DIVIDER_MODULO - 1; // means divider position is every 2nd symbol beginning with 0 position

    public static final char CARD_DATE_DIVIDER = '/';

    public static final int CARD_NUMBER_TOTAL_SYMBOLS = 19; // size of pattern 0000 0000 0000 0000

    public static final int CARD_NUMBER_TOTAL_DIGITS = 16; // max numbers of digits in pattern: 0000 x 4

    public static final int CARD_NUMBER_DIVIDER_MODULO = 5; // means divider position is every 5th symbol beginning with 1

    public static final int CARD_NUMBER_DIVIDER_POSITION = CARD_NUMBER_DIVIDER_MODULO - 1; // means divider position is every 4th symbol beginning with 0

    public static final char CARD_NUMBER_DIVIDER = ' ';

    public static final int AMEX_NUMBER_TOTAL_DIGITS = 15;

    public static final int AMEX_NUMBER_TOTAL_SYMBOLS = 17; // size of pattern 0000 000000 00000

    public static final int AMEX_NUMBER_DIVIDER_MODULO_FIRST = 5;

    public static final int AMEX_NUMBER_DIVIDER_MODULO_SECOND = 12;

    public static final int AMEX_NUMBER_DIVIDER_POSITION_FIRST = AMEX_NUMBER_DIVIDER_MODULO_FIRST - 1; // means first divider is at symbol 4 beginning with 0

    public static final int AMEX_NUMBER_DIVIDER_POSITION_SECOND = AMEX_NUMBER_DIVIDER_MODULO_SECOND - 1; // means second divider is at symbol 11 beginning with 0


    /**
     * Check that text edit is in correct state
     * @param editable string input
     * @return true if input is correct
     */
    public static boolean isInputCorrect(Editable editable, int totalSymbols, int dividerModulo, char divider) {

        boolean isCorrect = editable.length() <= totalSymbols; // check size of entered string

        for (int i = 0; i < editable.length(); i++) { // check that divider positions hold the divider and all others hold digits
            if (i > 0 && (i+1)%dividerModulo  == 0) {
                isCorrect &= divider == editable.charAt(i);
            } else {
                isCorrect &= Character.isDigit(editable.charAt(i));
            }
        }

        return isCorrect;
    }

    /**
     * Divider is expected at index dividerPositionFirst - 1 and dividerPositionSecond - 1. With 5
     * and 12 these are indexes 4 and 11 of "0000 000000 00000". Empty input returns true.
     */
    public static boolean isInputCorrectAMEX(Editable editable, int totalSymbols, int dividerPositionFirst, int dividerPositionSecond, char divider){

        boolean isCorrect = editable.length() <= totalSymbols; // check size of entered string

        for (int i = 0; i < editable.length(); i++) { // check that divider positions hold the divider and all others hold digits
            if(i>0 && (i+1==dividerPositionFirst || i+1==dividerPositionSecond)){
                isCorrect &= divider == editable.charAt(i);
            } else isCorrect &= Character.isDigit(editable.charAt(i));
        }
        return isCorrect;
    }
    /**
     * @param source     array of symbols
     * @param dividerModulo show on which position should be divider
     * @param divider    divider
     * @return string with divider
     */
    public static String concatString(char[] source, int dividerModulo, char divider) {

        final StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < source.length; i++) {

            char tmp = source[i];
            if (tmp != 0) {
                stringBuilder.append(tmp);
                if ((i > 0) && (i < (source.length - 1)) && (((i+1)%dividerModulo) == 0)) {
                    stringBuilder.append(divider);
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Dividers follow index dividerPositionFirst - 1 and index dividerPositionSecond - 2, counted
     * over digits only. With 4 and 11 they come after the 4th and 10th digit, giving "0000 000000
     * 00000".
     */
    public static String concatStringAMEX(char[] source, int dividerPositionFirst, int dividerPositionSecond, char divider){
        final StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < source.length; i++) {

            char tmp = source[i];
            if (tmp != 0) {
                stringBuilder.append(tmp);
                if ((i > 0) && (i < (source.length - 1)) && ((i + 1 == dividerPositionFirst) || (i + 2 == dividerPositionSecond))) {
                    stringBuilder.append(divider);
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Get array with digits extracted from string
     * @param editable input string
     * @param totalDigits max size of output string
     * @return output array
     */
    public static char[] getDigitArray(final Editable editable, final int totalDigits) {
        char[] digitChars = new char[totalDigits];
        int size = 0;
        for (int i = 0; i < editable.length() && size < totalDigits; i++) {
            char ch = editable.charAt(i);
            if (Character.isDigit(ch)) {
                digitChars[size++] = ch;
            }
        }
        return digitChars;
    }
}
