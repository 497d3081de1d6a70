/*
 * Robolectric tests of PhoneNumberValidator, PhoneNumberMockValidator and CreditCardValidator on
 * typed text. Digits are pulled from an Editable up to a total count, then joined again with
 * dividers at set positions. The checks of partial input then test the dividers by their position.
 * The constants passed in come from the validators, so the tests follow whatever lengths and
 * dividers they set.
 */
package com.galleren.slydial.services.validation;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** How typed phone and card numbers are checked and re-formatted as the user types. */
@RunWith(RobolectricTestRunner.class)
public class InputFormattingTest {

    /**
     * Wraps the text in an Editable, the type a text field hands to these checks.
     */
    private static Editable typed(String text) {
        return new SpannableStringBuilder(text);
    }

    @Test
    public void phoneNumberIsHyphenatedAndChecked() {
        // Eleven digits are typed; the result keeps ten of them, "212-555-0147", dropping the
        // final 9 and the brackets and spaces.
        char[] digits = PhoneNumberValidator.getDigitArray(typed("(212) 555 01479"), PhoneNumberValidator.PHONE_NUMBER_TOTAL_DIGITS);
        assertEquals("212-555-0147", PhoneNumberValidator.concatPhoneNumber(digits,
                PhoneNumberValidator.PHONE_NUMBER_DIVIDER_POSITION, PhoneNumberValidator.PHONE_NUMBER_DIVIDER));
        // Partial input gets only the dividers its digits reach: five digits give "212-55".
        assertEquals("212-55", PhoneNumberValidator.hypenatePhoneNumber("21255"));

        // The divider is checked by position: "212-5" passes, "2125" fails for lacking a hyphen
        // after three digits, and one symbol over the total also fails.
        assertTrue(isPhoneInputCorrect("212-555-0147"));
        assertTrue(isPhoneInputCorrect("212-5"));
        assertFalse(isPhoneInputCorrect("2125"));
        assertFalse(isPhoneInputCorrect("212-555-01478"));
    }

    private static boolean isPhoneInputCorrect(String text) {
        return PhoneNumberValidator.isInputPhoneCorrect(typed(text), PhoneNumberValidator.PHONE_NUMBER_TOTAL_SYMBOLS,
                PhoneNumberValidator.PHONE_NUMBER_DIVIDER_MODULO, PhoneNumberValidator.PHONE_NUMBER_DIVIDER);
    }

    @Test
    public void phoneNumbersAreAcceptedInTheirUsForms() {
        // Ten digits, eleven starting with 1, or +1 before ten pass; eleven starting with 2, nine
        // digits and null fail.
        assertTrue(PhoneNumberMockValidator.isValid("2125550147"));
        assertTrue(PhoneNumberMockValidator.isValid("12125550147"));
        assertTrue(PhoneNumberMockValidator.isValid("+12125550147"));
        assertFalse(PhoneNumberMockValidator.isValid("22125550147"));
        assertFalse(PhoneNumberMockValidator.isValid("212555014"));
        assertFalse(PhoneNumberMockValidator.isValid(null));
        // Brackets, space and hyphen are stripped, leaving the ten digits.
        assertEquals("2125550147", PhoneNumberMockValidator.simplifyPhoneNumber("(212) 555-0147"));
    }

    @Test
    public void cardNumberExpiryAndAmexAreGrouped() {
        // Eighteen digits are typed; sixteen are kept and grouped by fours with spaces.
        char[] card = CreditCardValidator.getDigitArray(typed("4111-1111-1111-1111-99"), CreditCardValidator.CARD_NUMBER_TOTAL_DIGITS);
        String grouped = CreditCardValidator.concatString(card, CreditCardValidator.CARD_NUMBER_DIVIDER_POSITION, CreditCardValidator.CARD_NUMBER_DIVIDER);
        assertEquals("4111 1111 1111 1111", grouped);
        assertTrue(CreditCardValidator.isInputCorrect(typed(grouped), CreditCardValidator.CARD_NUMBER_TOTAL_SYMBOLS,
                CreditCardValidator.CARD_NUMBER_DIVIDER_MODULO, CreditCardValidator.CARD_NUMBER_DIVIDER));
        // "41111" fails because the fifth symbol is a digit where the space belongs.
        assertFalse(CreditCardValidator.isInputCorrect(typed("41111"), CreditCardValidator.CARD_NUMBER_TOTAL_SYMBOLS,
                CreditCardValidator.CARD_NUMBER_DIVIDER_MODULO, CreditCardValidator.CARD_NUMBER_DIVIDER));

        // Four expiry digits become month/year with a slash.
        char[] expiry = CreditCardValidator.getDigitArray(typed("1227"), CreditCardValidator.CARD_DATE_TOTAL_DIGITS);
        assertEquals("12/27", CreditCardValidator.concatString(expiry, CreditCardValidator.CARD_DATE_DIVIDER_POSITION, CreditCardValidator.CARD_DATE_DIVIDER));

        // The fifteen Amex digits are grouped 4-6-5, with spaces at two different positions, and
        // checked with two moduli.
        char[] amex = CreditCardValidator.getDigitArray(typed("378282246310005"), CreditCardValidator.AMEX_NUMBER_TOTAL_DIGITS);
        String amexGrouped = CreditCardValidator.concatStringAMEX(amex, CreditCardValidator.AMEX_NUMBER_DIVIDER_POSITION_FIRST,
                CreditCardValidator.AMEX_NUMBER_DIVIDER_POSITION_SECOND, CreditCardValidator.CARD_NUMBER_DIVIDER);
        assertEquals("3782 822463 10005", amexGrouped);
        assertTrue(CreditCardValidator.isInputCorrectAMEX(typed(amexGrouped), CreditCardValidator.AMEX_NUMBER_TOTAL_SYMBOLS,
                CreditCardValidator.AMEX_NUMBER_DIVIDER_MODULO_FIRST, CreditCardValidator.AMEX_NUMBER_DIVIDER_MODULO_SECOND,
                CreditCardValidator.CARD_NUMBER_DIVIDER));
    }
}
