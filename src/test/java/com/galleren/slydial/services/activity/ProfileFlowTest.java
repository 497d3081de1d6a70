/*
 * Drives the logged-in user's profile tab and the screens it opens under Robolectric, and checks
 * each visible change against the StandInServer's records and the local database. The server
 * starts once for the class. Before each test it is reset and seeded with a premium user.
 * profileTab then stores the matching local User, follows the launch into MainTabsActivity,
 * switches to the Profile tab and waits for the caller id lookup, so each test that calls it
 * begins from the same settled screen. Results that the system would route between screens are
 * handed back by hand with receiveResult, innermost screen first.
 */
package com.galleren.slydial.services.activity;

import static com.galleren.slydial.services.TestScreens.click;
import static com.galleren.slydial.services.TestScreens.errorDialogText;
import static com.galleren.slydial.services.TestScreens.idle;
import static com.galleren.slydial.services.TestScreens.nextStarted;
import static com.galleren.slydial.services.TestScreens.settle;
import static com.galleren.slydial.services.TestScreens.shownFragment;
import static com.galleren.slydial.services.TestScreens.type;
import static com.galleren.slydial.services.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.TestScreens;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.fragment.AddFundsFragment;
import com.galleren.slydial.services.fragment.SubscriptionsFragment;
import com.galleren.slydial.services.model.User;
import com.galleren.slydial.services.util.PrefsUtil;
import com.galleren.slydial.standin.StandInServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;
import java.util.Scanner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Through the screens as the app joins them, against the stand-in server: the
 * profile tab (show, edit and save), the caller id (add a verified second number, choose, delete),
 * log-out, plans, adding funds and the FAQ tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFlowTest {

    /**
     * The profile's phone field shows this dashed form, while the caller id preference holds the
     * digits only, 5551234567, once the main number is chosen.
     */
    private static final String ANI = "555-123-4567"; // as registration stores it
    private static final String PASSWORD = "secret12";
    /**
     * Ten digits with no dashes, typed into both number fields; the profile later shows it grouped
     * as 555-987-6543.
     */
    private static final String SECOND = "5559876543";

    /**
     * Static, so the one server started in startServer serves every test in the class, and
     * premiumUser reaches it before each one.
     */
    private static StandInServer server;
    /**
     * Launches, follows, starts and recreates the screens these tests drive.
     */
    @Rule
    public final TestScreens screens = new TestScreens();

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @Before
    public void premiumUser() {
        // Called before addUser so each test starts from the server's reset state rather than from
        // edits an earlier test made, such as a renamed user or a set caller id.
        server.reset();
        // The same name and e-mail go into the local User in profileTab, so the profile fields
        // agree with the server's record.
        server.addUser(ANI, PASSWORD, "Ann Lee", "ann@example.com");
        // Only test code makes a user premium.
        server.setPlan(ANI, "Premium Monthly", 12.5f);
    }

    /** The main tabs as the launcher opens them for the logged-in user, on the Profile tab. */
    private MainTabsActivity profileTab() throws Exception {
        // The local record mirrors the server user, and the plan name, 12.5f and 12-31-2030 passed
        // to determineAccountType are what the first test expects shown as Premium Monthly, $12.50
        // and 12/31/2030.
        User user = new User(ANI, PASSWORD, "Ann Lee", "ann@example.com");
        user.determineAccountType("Premium Monthly", 12.5f, "Free", "Pay Per Call", "12-31-2030");
        user.insert();
        // The result of follow is cast, so a launch that leads anywhere but the main tabs fails
        // here with a ClassCastException.
        final MainTabsActivity tabs = (MainTabsActivity) screens.follow(screens.launch());
        // Each tab is a child of mTabParent at the index given by a TAB_ constant; clicking it
        // switches tabs, and idle then runs the work the switch posted.
        tabs.mTabParent.getChildAt(MainTabsActivity.TAB_PROFILE).performClick();
        idle();
        // The caller id lookup has answered once a row for a second number is decided.
        waitUntil(tabs, () -> tabs.findViewById(R.id.addSecondPhoneNumber).getVisibility() == View.VISIBLE
                || tabs.findViewById(R.id.rlSecondNumber).getVisibility() == View.VISIBLE);
        return tabs;
    }

    /**
     * Reads a TextView's current text as a String; the cast fails if the id belongs to another
     * kind of view.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Checks every profile field against the seeded data, then that Save turns on only after an
     * edit, sends the new name to the server and turns off again once the save is done.
     */
    @Test
    public void profileShowsTheUserAndSavesAnEditedNameOnTheServer() throws Exception {
        final MainTabsActivity tabs = profileTab();
        assertEquals(ANI, text(tabs, R.id.phone));
        assertEquals("Ann Lee", text(tabs, R.id.username_number));
        assertEquals("ann@example.com", text(tabs, R.id.email));
        assertEquals("Premium Monthly", text(tabs, R.id.tvPlanName));
        // The 12.5f plan amount is shown with a dollar sign and two decimals.
        assertEquals("$12.50", text(tabs, R.id.tvCredit));
        // The expiry stored as 12-31-2030 is shown with slashes.
        assertEquals("12/31/2030", text(tabs, R.id.tvExpirationDate));
        // Nothing has been edited yet, so Save starts out disabled.
        assertFalse(tabs.findViewById(R.id.tvSave).isEnabled());

        type(tabs, R.id.username_number, "Ann Smith");
        assertTrue(tabs.findViewById(R.id.tvSave).isEnabled());
        click(tabs, R.id.tvSave);

        // The save completes asynchronously, so the server is polled rather than checked at once;
        // only after the name has arrived does the test wait for Save to disable.
        waitUntil(tabs, () -> "Ann Smith".equals(server.user(ANI).getName()));
        waitUntil(tabs, () -> !tabs.findViewById(R.id.tvSave).isEnabled());
        // The local database copy must carry the new name as well as the server.
        assertEquals("Ann Smith", SlydialDatabase.getCurrentUser().getName());
    }

    @Test
    public void secondNumberIsVerifiedThenSetAndBecomesTheSelectableCallerId() throws Exception {
        final MainTabsActivity tabs = profileTab();
        click(tabs, R.id.addSecondPhoneNumber);
        // getNextStartedActivityForResult removes the intent from Robolectric's queue, so it is
        // kept here for the receiveResult call further down.
        ShadowActivity.IntentForResult toSecond = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(MainTabsActivity.REQUEST_SECOND_NUMBER, toSecond.requestCode);
        // Robolectric records started intents without opening them, so the test starts the
        // requested screen itself.
        final Activity second = screens.start(toSecond.intent);
        assertEquals(RegisterSecindaryPhoneActivity.class, second.getClass());

        type(second, R.id.number, SECOND);
        type(second, R.id.renumber, SECOND);
        click(second, R.id.continueBtn);
        // peek leaves the intent queued, so the get on the next line can still take it.
        waitUntil(second, () -> shadowOf(second).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toVerification = shadowOf(second).getNextStartedActivityForResult();
        // The verification must be told it was reached from the profile; the test fails if the
        // extra is missing or false.
        assertTrue(toVerification.intent.getBooleanExtra("FromProfile", false));
        final Activity verification = screens.start(toVerification.intent);
        // Waits both for the server to have issued a code for the second number and for the
        // progress overlay to hide, so the code field is ready to take input.
        waitUntil(verification, () -> server.lastVerificationCode(SECOND) != null
                && verification.findViewById(R.id.rlProgressBar).getVisibility() == View.GONE);
        // Types exactly the code the server recorded for SECOND, so the check succeeds.
        type(verification, R.id.verficationCode, server.lastVerificationCode(SECOND));
        click(verification, R.id.continueBtn);
        // Finishing shows the verification has set its result.
        waitUntil(verification, verification::isFinishing);

        // The system hands each result back to the screen that asked for it.
        shadowOf(second).receiveResult(toVerification.intent, shadowOf(verification).getResultCode(), shadowOf(verification).getResultIntent());
        // The second screen finishes only after the verification's result reaches it, and by then
        // the server holds SECOND as the caller id.
        waitUntil(second, second::isFinishing);
        assertEquals(SECOND, server.user(ANI).getCallerId());
        // Then the profile gets the second screen's result, which makes it show the second-number
        // row.
        shadowOf(tabs).receiveResult(toSecond.intent, shadowOf(second).getResultCode(), shadowOf(second).getResultIntent());
        waitUntil(tabs, () -> tabs.findViewById(R.id.rlSecondNumber).getVisibility() == View.VISIBLE);
        // The stored ten digits are shown grouped with dashes.
        assertEquals("555-987-6543", text(tabs, R.id.phoneSecond));

        // Tapping a number makes it the caller id: the preference holds it, and only its own check
        // mark shows.
        click(tabs, R.id.phoneSecond);
        assertEquals(SECOND, PrefsUtil.getCallerIdSelected(tabs));
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.ivCheck2).getVisibility());
        assertEquals(View.GONE, tabs.findViewById(R.id.ivCheck).getVisibility());
        // Tapping the main number switches back; the preference holds 5551234567 even though the
        // field shows 555-123-4567.
        click(tabs, R.id.phone);
        assertEquals("5551234567", PrefsUtil.getCallerIdSelected(tabs));
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.ivCheck).getVisibility());
    }

    /**
     * Seeds a second number directly over HTTP, then deletes it from the profile and checks the
     * server, the row and the selected caller id.
     */
    @Test
    public void deletingTheSecondNumberAfterConfirmingRemovesItOnTheServer() throws Exception {
        // The account already has a second number, set as the app sets one.
        HttpURLConnection set = (HttpURLConnection) new URL(System.getProperty(StandInServer.API_ENDPOINT_PROPERTY) + "set_callerid?ani=" + ANI
                + "&password=" + PASSWORD + "&callerid=" + SECOND).openConnection();
        // HTTP Basic authorization, with the user:password pair Base64-encoded in the header.
        set.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("API_USER:API_PASSWORD".getBytes("UTF-8")));
        // A 200 and the caller id on the server confirm the setup before the screen opens, so the
        // profile's lookup finds the second number.
        assertEquals(200, set.getResponseCode());
        assertEquals(SECOND, server.user(ANI).getCallerId());
        final MainTabsActivity tabs = profileTab();
        // Because the account has a second number, its row is shown instead of the add button.
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.rlSecondNumber).getVisibility());

        click(tabs, R.id.ivDelete);
        // Delete opens a dialog fragment found by its tag; its OK button confirms the removal.
        DialogFragment confirm = (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("SuccessFailedDialog Fragment");
        confirm.getView().findViewById(R.id.tvOK).performClick();

        // The add button coming back marks the delete as done; the server then holds an empty
        // caller id, and the selection falls back to the main number in digits only.
        waitUntil(tabs, () -> tabs.findViewById(R.id.addSecondPhoneNumber).getVisibility() == View.VISIBLE);
        assertEquals("", server.user(ANI).getCallerId());
        assertEquals(View.GONE, tabs.findViewById(R.id.rlSecondNumber).getVisibility());
        assertEquals("5551234567", PrefsUtil.getCallerIdSelected(tabs));
    }

    /**
     * Confirming the log-out dialog must start number registration, finish the tabs and leave no
     * stored login.
     */
    @Test
    public void logOutClearsTheStoredLoginAndReturnsToNumberRegistration() throws Exception {
        MainTabsActivity tabs = profileTab();
        click(tabs, R.id.logout);
        // getLatestDialog returns the most recently shown dialog, here the confirmation that the
        // logout click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_yes).performClick();

        Intent next = nextStarted(tabs);
        assertEquals(RegMobileNumberActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(tabs.isFinishing());
        assertFalse(User.isUserLoggedIn());
    }

    /** The plans list opened from the profile, as the Plans row opens it. */
    private RecyclerView plans(MainTabsActivity tabs) {
        // The add_funds view is the Plans row; clicking it shows SubscriptionsFragment, whose
        // RecyclerView is returned.
        click(tabs, R.id.add_funds);
        return shownFragment(tabs, SubscriptionsFragment.class).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Runs pending work first so the adapter has bound the row, because
     * findViewHolderForAdapterPosition returns null for an unbound position and the next line
     * would throw.
     */
    private static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tappedPlanOpensAloneAndItsContinueOpensAddFundsForIt() throws Exception {
        MainTabsActivity tabs = profileTab();
        RecyclerView list = plans(tabs);

        // All plans start open; a tap closes the others and toggles the tapped one.
        ((ViewGroup) row(list, 1)).getChildAt(0).performClick();
        ((ViewGroup) row(list, 1)).getChildAt(0).performClick();
        // From all open, the first tap closes the other rows and also closes row 1, and the second
        // tap reopens it, so only row 1 is left expanded.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.expandedContent).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.expandedContent).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.expandedContent).getVisibility());

        row(list, 1).findViewById(R.id.continueBtn).performClick();
        idle();
        AddFundsFragment addFunds = shownFragment(tabs, AddFundsFragment.class);
        Spinner amount = addFunds.getView().findViewById(R.id.amount);
        // The plan from row 1 leaves a single amount in the spinner and the generic amount label.
        assertEquals(1, amount.getAdapter().getCount());
        assertEquals(tabs.getString(R.string.add_funds_amount), ((TextView) addFunds.getView().findViewById(R.id.amount_label)).getText().toString());
    }

    /** The add-funds form for the group plan, reached from the plans list. */
    private View addFundsForm(MainTabsActivity tabs) {
        // Row 0 is the plan whose add-funds form these tests fill in.
        RecyclerView list = plans(tabs);
        row(list, 0).findViewById(R.id.continueBtn).performClick();
        idle();
        return shownFragment(tabs, AddFundsFragment.class).getView();
    }

    @Test
    public void aCompleteCardIsSentAndTheServerRefusesItAsUnpaid() throws Exception {
        final MainTabsActivity tabs = profileTab();
        View form = addFundsForm(tabs);
        type(form, R.id.cc_number, "4111111111111111");
        type(form, R.id.cc_email, "ann@example.com");
        type(form, R.id.csv, "123");
        type(form, R.id.zip_code, "12345");
        type(form, R.id.expiration_date, "1230");
        // The form formats as it is typed: the card number in groups of four and the expiry as
        // MM/YY.
        assertEquals("4111 1111 1111 1111", ((TextView) form.findViewById(R.id.cc_number)).getText().toString());
        assertEquals("12/30", ((TextView) form.findViewById(R.id.expiration_date)).getText().toString());

        form.findViewById(R.id.add_funds).performClick();
        // The refusal arrives as an error dialog that mentions declined; String.valueOf keeps the
        // check from throwing while errorDialogText still returns null.
        waitUntil(tabs, () -> String.valueOf(errorDialogText(tabs)).contains("declined"));
        // The balance stays at the seeded 12.5, compared with zero tolerance, so nothing was
        // added.
        assertEquals(12.5f, server.user(ANI).getBalance(), 0f);
    }

    @Test
    public void cardNumbersAreGroupedByTypeAndAShortOneShowsItsError() throws Exception {
        final MainTabsActivity tabs = profileTab();
        View form = addFundsForm(tabs);
        type(form, R.id.cc_number, "371449635398431");
        // A 15-digit number starting with 37 is grouped 4-6-5 and selects American Express in the
        // vendor spinner.
        assertEquals("3714 496353 98431", ((TextView) form.findViewById(R.id.cc_number)).getText().toString());
        assertEquals("American Express", ((Spinner) form.findViewById(R.id.cc_vendor)).getSelectedItem());

        // Eight digits are too short; with every other field valid, the card number's error is the
        // one expected.
        type(form, R.id.cc_number, "41111111");
        type(form, R.id.cc_email, "ann@example.com");
        type(form, R.id.csv, "123");
        type(form, R.id.zip_code, "12345");
        type(form, R.id.expiration_date, "1230");
        form.findViewById(R.id.add_funds).performClick();
        settle();
        assertTrue(errorDialogText(tabs).contains(tabs.getString(R.string.error_card_number)));
    }

    @Test
    public void faqTabLoadsTheFaqPageAndShowsALoadError() throws Exception {
        final MainTabsActivity tabs = profileTab();
        tabs.mTabParent.getChildAt(MainTabsActivity.TAB_FAQ).performClick();
        idle();
        WebView page = tabs.findViewById(R.id.webview);
        String url = shadowOf(page).getLastLoadedUrl();
        // The FAQ tab loads the URL given by the system property, and no error dialog shows while
        // it loads.
        assertEquals(System.getProperty(StandInServer.FAQ_URL_PROPERTY), url);
        assertNull(errorDialogText(tabs));
        // Fetches the same URL directly; the \A delimiter makes next() return the whole stream,
        // which must hold an h3 heading.
        try (Scanner faq = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(faq.useDelimiter("\\A").next().contains("<h3>"));
        }

        // Robolectric does not load pages, so the test calls the client's error callback itself
        // with a host lookup failure.
        shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", url);
        idle();
        assertTrue(errorDialogText(tabs).contains(tabs.getString(R.string.faq_connection_error)));
    }

    /**
     * With the server out of reach, Continue on the second-number screen must close its progress
     * and show the login-failed text, which failsTwiceOutOfReach checks after the click.
     */
    @Test
    public void secondNumberCheckWithNoServerClosesTheProgressAndSaysSo() throws Exception {
        // The screen is started directly rather than through profileTab, so only the local user is
        // stored.
        new User(ANI, PASSWORD, "Ann Lee", "ann@example.com").insert();
        TestScreens.serverOutOfReach();
        final Activity second = screens.start(RegisterSecindaryPhoneActivity.class);
        type(second, R.id.number, SECOND);
        type(second, R.id.renumber, SECOND);

        TestScreens.failsTwiceOutOfReach(second, () -> click(second, R.id.continueBtn),
                second.getString(R.string.error_login_failed));
    }
}
