/*
 * Holds the card form's state for a data-bound layout: the spinners' adapters and listeners, plus
 * text watchers that reformat the typed text and copy it into the *Entered fields. Those fields
 * and whichVendorIsSelected are the shared state. The vendor is set both by the spinner and by the
 * card number's first digit, and it decides which number pattern the watcher applies and how many
 * digits onAddFunds demands. onAddFunds reads only the copied fields, never the views. The outcome
 * returns through the fundsApi callback and is shown as an ErrorDialog on the given
 * FragmentManager.
 */
package com.galleren.slydial.services.viewmodel;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.api.ResponseParser;
import com.galleren.slydial.services.api.method.AddFundMethod;
import com.galleren.slydial.services.config.SlydialApplication;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.validation.CreditCardValidator;
import com.galleren.slydial.services.validation.StringValidator;

import de.greenrobot.event.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Card form for adding funds to the plan chosen on the plans screen. The text watchers keep the
 * card number (0000 0000 0000 0000, or 0000 000000 00000 for American Express) and the expiry date
 * (MM/YY) in CreditCardValidator's patterns; onAddFunds checks the fields and sends them to
 * addfunds.
 */
public class AddFundsViewModel extends BaseApiViewModel {

    private static final String TAG = "AddFundsViewModel";

    /** Positions in R.array.add_funds_card_vendors. */
    private static final int VISA = 0;
    private static final int MASTERCARD = 1;
    private static final int AMEX = 2;
    private static final int DISCOVER = 3;

    private final ArrayAdapter<String> ccVendorAdapter;
    private final ArrayAdapter<String> amountAdapter;
    /**
     * An index into ccVendorAdapter, so it must stay between VISA and DISCOVER. It starts at 0,
     * Visa, until the spinner or the first digit changes it.
     */
    private int whichVendorIsSelected;
    private String amountSelected;

    /**
     * Each watcher replaces its field whole on every edit. All start empty, so onAddFunds on an
     * untouched form stops at the card-number check.
     */
    String ccNumberEntered = "", dateEntered = "", csvEntered = "", zipCodeEntered = "", emailEntered = "";

    /**
     * planId is a SubscriptionEntry id: 0 (group) offers several amounts, the others one each.
     */
    public AddFundsViewModel(Context context, FragmentManager fragmentManager, int planId) {
        mFragmentManager = fragmentManager;
        ccVendorAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                context.getResources().getStringArray(R.array.add_funds_card_vendors));
        ccVendorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Plan 1 lists the monthly amounts and plan 2 the annual ones. Plan 0 and any other id get
        // the group amounts.
        int amounts = planId == 1 ? R.array.add_funds_amounts_monthly
                : planId == 2 ? R.array.add_funds_amounts_annual : R.array.add_funds_amounts_group;
        amountAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                context.getResources().getStringArray(amounts));
        amountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Preselects the first amount, the one the spinner shows before any pick, so a user who
        // never opens the spinner still sends an amount.
        amountSelected = amountAdapter.getItem(0);
    }

    public ArrayAdapter<String> getCcVendorAdapter() {
        return ccVendorAdapter;
    }

    public ArrayAdapter<String> getAmountAdapter() {
        return amountAdapter;
    }

    @Bindable
    public int getWhichVendorIsSelected() {
        return whichVendorIsSelected;
    }

    /**
     * Unlike the spinner listener, this setter notifies the binding, so bound views re-read the
     * vendor when the card number changes it.
     */
    public void setWhichVendorIsSelected(int whichVendorIsSelected) {
        this.whichVendorIsSelected = whichVendorIsSelected;
        notifyPropertyChanged(46);
    }

    public AdapterView.OnItemSelectedListener getCcVendorListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Writes the field without notifying, because the change came from the spinner
                // itself.
                whichVendorIsSelected = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
    }

    public AdapterView.OnItemSelectedListener getAmountListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                amountSelected = amountAdapter.getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
    }

    /**
     * The first digit picks the card type (3 American Express, 4 Visa, 5 MasterCard, 6 Discover);
     * the number is then regrouped in that type's pattern.
     */
    public TextWatcher getCcNumberTextWatcher() {
        return new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field keeps the current vendor, and so does a first digit outside 3–6,
                // for which vendorOf gives -1. Typing "3" selects AMEX, and the AMEX pattern
                // applies in this same pass.
                if (editable.length() > 0) {
                    int vendor = vendorOf(editable.charAt(0));
                    if (vendor >= 0 && vendor != whichVendorIsSelected) {
                        setWhichVendorIsSelected(vendor);
                    }
                }
                // Text that is not already in the chosen pattern is rebuilt from its digits.
                // Replacing the Editable calls this watcher again with the rebuilt text.
                if (whichVendorIsSelected == AMEX) {
                    if (!CreditCardValidator.isInputCorrectAMEX(editable, CreditCardValidator.AMEX_NUMBER_TOTAL_SYMBOLS,
                            CreditCardValidator.AMEX_NUMBER_DIVIDER_MODULO_FIRST, CreditCardValidator.AMEX_NUMBER_DIVIDER_MODULO_SECOND,
                            CreditCardValidator.CARD_NUMBER_DIVIDER)) {
                        editable.replace(0, editable.length(), CreditCardValidator.concatStringAMEX(
                                CreditCardValidator.getDigitArray(editable, CreditCardValidator.AMEX_NUMBER_TOTAL_DIGITS),
                                CreditCardValidator.AMEX_NUMBER_DIVIDER_POSITION_FIRST, CreditCardValidator.AMEX_NUMBER_DIVIDER_POSITION_SECOND,
                                CreditCardValidator.CARD_NUMBER_DIVIDER));
                    }
                } else if (!CreditCardValidator.isInputCorrect(editable, CreditCardValidator.CARD_NUMBER_TOTAL_SYMBOLS,
                        CreditCardValidator.CARD_NUMBER_DIVIDER_MODULO, CreditCardValidator.CARD_NUMBER_DIVIDER)) {
                    editable.replace(0, editable.length(), CreditCardValidator.concatString(
                            CreditCardValidator.getDigitArray(editable, CreditCardValidator.CARD_NUMBER_TOTAL_DIGITS),
                            CreditCardValidator.CARD_NUMBER_DIVIDER_POSITION, CreditCardValidator.CARD_NUMBER_DIVIDER));
                }
                // A divider is never left as the last character.
                if (editable.length() > 0 && editable.charAt(editable.length() - 1) == CreditCardValidator.CARD_NUMBER_DIVIDER) {
                    // For example, "4111 " becomes "4111".
                    editable.replace(editable.length() - 1, editable.length(), "");
                }
                // Stored with its dividers; onAddFunds strips them before counting.
                ccNumberEntered = String.valueOf(editable);
            }
        };
    }

    /**
     * Maps the leading digit to an adapter position. Any other character gives -1, which the
     * caller treats as no change.
     */
    private static int vendorOf(char firstDigit) {
        switch (firstDigit) {
            case '3':
                return AMEX;
            case '4':
                return VISA;
            case '5':
                return MASTERCARD;
            case '6':
                return DISCOVER;
            default:
                return -1;
        }
    }

    public TextWatcher getDateTextWatcher() {
        return new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The expiry is kept as MM/YY in the same way, so typing "1225" ends as "12/25".
                if (!CreditCardValidator.isInputCorrect(editable, CreditCardValidator.CARD_DATE_TOTAL_SYMBOLS,
                        CreditCardValidator.CARD_DATE_DIVIDER_MODULO, CreditCardValidator.CARD_DATE_DIVIDER)) {
                    editable.replace(0, editable.length(), CreditCardValidator.concatString(
                            CreditCardValidator.getDigitArray(editable, CreditCardValidator.CARD_DATE_TOTAL_DIGITS),
                            CreditCardValidator.CARD_DATE_DIVIDER_POSITION, CreditCardValidator.CARD_DATE_DIVIDER));
                }
                if (editable.length() > 0 && editable.charAt(editable.length() - 1) == CreditCardValidator.CARD_DATE_DIVIDER) {
                    editable.replace(editable.length() - 1, editable.length(), "");
                }
                dateEntered = String.valueOf(editable);
            }
        };
    }

    public TextWatcher getCsvTextWatcher() {
        return new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Stored exactly as typed; the length and digit checks run in onAddFunds.
                csvEntered = String.valueOf(editable);
            }
        };
    }

    public TextWatcher getZipCodeTextWatcher() {
        return new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable editable) {
                zipCodeEntered = String.valueOf(editable);
            }
        };
    }

    public TextWatcher getCcEmailAddressWatcher() {
        return new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable editable) {
                emailEntered = String.valueOf(editable).trim();
            }
        };
    }

    /**
     * Checks the fields in form order and shows the first error; a complete form is sent to
     * addfunds with the card number's digits and the amount without its "$".
     */
    public void onAddFunds(View view) {
        // "4111 1111 1111 1111" gives 16 digits, the count a non-AMEX vendor needs. 15 digits pass
        // only when the vendor is AMEX.
        String cardDigits = ccNumberEntered.replace(String.valueOf(CreditCardValidator.CARD_NUMBER_DIVIDER), "");
        int cardDigitsRequired = whichVendorIsSelected == AMEX ? CreditCardValidator.AMEX_NUMBER_TOTAL_DIGITS
                : CreditCardValidator.CARD_NUMBER_TOTAL_DIGITS;
        if (cardDigits.length() != cardDigitsRequired) {
            showError(R.string.error_card_number);
            return;
        }
        // The email is checked but is not among the values sent.
        if (!StringValidator.isEmailAddress(emailEntered)) {
            showError(R.string.error_valid_email);
            return;
        }
        // The CVC and the ZIP must each have exactly their set length and contain only digits.
        if (csvEntered.length() != CreditCardValidator.CARD_CVC_TOTAL_SYMBOLS || !isDigits(csvEntered)) {
            showError(R.string.error_card_cvv);
            return;
        }
        if (zipCodeEntered.length() != CreditCardValidator.CARD_ZIP_CODE_TOTAL_SYMBOLS || !isDigits(zipCodeEntered)) {
            showError(R.string.error_card_zip);
            return;
        }
        // The length test runs first, so substring(0, 2) always gets a full MM/YY whose first two
        // characters the watcher made digits. For example, "13/25" fails as month 13, and "00/25"
        // fails as month 0.
        if (dateEntered.length() != CreditCardValidator.CARD_DATE_TOTAL_SYMBOLS
                || Integer.parseInt(dateEntered.substring(0, 2)) < 1 || Integer.parseInt(dateEntered.substring(0, 2)) > 12) {
            showError(R.string.error_card_expiration);
            return;
        }

        // Both callback paths close this progress dialog.
        showProgressDialog(true);
        // The vendor sent is the adapter's label at the selected position. The amount loses its
        // "$", so "$25" becomes "25".
        SlydialApplication.fundsApi.addFunds(ccVendorAdapter.getItem(whichVendorIsSelected), cardDigits, dateEntered,
                csvEntered, zipCodeEntered, amountSelected.replace("$", ""), new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        showProgressDialog(false);
                        String responseBody = ResponseParser.parseResponse(response);
                        AddFundMethod.ResponseStatus responseStatus = AddFundMethod.parseServerResponse(responseBody);
                        Log.d(TAG, "1api addFunds: " + responseBody + " parsedResponse: " + responseStatus);
                        if (responseStatus == AddFundMethod.ResponseStatus.success_ok) {
                            new ErrorDialog.Builder().title(R.string.success).message(R.string.add_funds_success)
                                    .isError(false).buildAndShow(mFragmentManager);
                        } else if (responseStatus == AddFundMethod.ResponseStatus.error_wrong_login_or_password) {
                            // Wrong credentials show no dialog here; the event is posted on the
                            // EventBus for its subscribers.
                            EventBus.getDefault().post(new ApiWrongCredentials());
                        } else {
                            // Not charged: the server's own text says why.
                            new ErrorDialog.Builder().message(responseBody).isError(true).buildAndShow(mFragmentManager);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A transport failure only closes the progress dialog.
                        showProgressDialog(false);
                    }
                });
    }

    /**
     * Every validation step in onAddFunds uses this to show one error dialog with the given string
     * resource.
     */
    private void showError(int messageId) {
        new ErrorDialog.Builder().message(messageId).isError(true).buildAndShow(mFragmentManager);
    }

    /**
     * Returns true for an empty string, but the callers test the length first, so an empty field
     * still fails.
     */
    private static boolean isDigits(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the keyboard is hidden only when the manager
        // exists.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** A TextWatcher that acts only once the text has changed. */
    private abstract static class AfterTextChanged implements TextWatcher {
        /**
         * The two earlier callbacks stay empty, so each watcher above overrides only
         * afterTextChanged.
         */
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
    }
}
