package com.galleren.slydial.services.activity;

import static com.galleren.slydial.services.TestScreens.click;
import static com.galleren.slydial.services.TestScreens.errorDialogText;
import static com.galleren.slydial.services.TestScreens.failsTwiceOutOfReach;
import static com.galleren.slydial.services.TestScreens.idle;
import static com.galleren.slydial.services.TestScreens.nextStarted;
import static com.galleren.slydial.services.TestScreens.progressShown;
import static com.galleren.slydial.services.TestScreens.serverOutOfReach;
import static com.galleren.slydial.services.TestScreens.settle;
import static com.galleren.slydial.services.TestScreens.type;
import static com.galleren.slydial.services.TestScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.TestScreens;
import com.galleren.slydial.services.dao.SlydialDatabase;
import com.galleren.slydial.services.dialog.WrongPasswordDialog;
import com.galleren.slydial.services.event.ApiWrongCredentials;
import com.galleren.slydial.services.model.User;
import com.galleren.slydial.standin.StandInServer;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Through the screens as the app joins them, against the stand-in server: register a
 * number, verify it by SMS code, log in or create an account, reset a forgotten password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    private static final String TYPED = "5551234567";
    private static final String ANI = "555-123-4567"; // the number as the registration screen keeps it

    /**
     * Static so that the single server started in startServer is shared by every test. resetServer
     * runs before each test so the tests do not share server state.
     */
    private static StandInServer server;
    @Rule
    public final TestScreens screens = new TestScreens();

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /** Number registration: types the number twice, ticks the terms and continues. */
    private Activity registerNumber(String number, String repeat, boolean terms) throws Exception {
        // In these tests the launched first screen is the registration screen, which is where the
        // number and terms views are found.
        Activity registration = screens.launch();
        type(registration, R.id.number, number);
        type(registration, R.id.renumber, repeat);
        // Terms are ticked only on request, so the unticked-terms test can leave them clear.
        if (terms) click(registration, R.id.terms);
        click(registration, R.id.continueBtn);
        return registration;
    }

    /** The verification screen once its code was sent, as the phone received it. */
    private Activity verificationWithCodeSent(Activity registration) throws Exception {
        final Activity verification = screens.follow(registration);
        // Waits both for a code to exist on the server and for the progress overlay to be gone, so
        // the request has finished before the caller types the code.
        waitUntil(verification, () -> server.lastVerificationCode(TYPED) != null
                && verification.findViewById(R.id.rlProgressBar).getVisibility() == View.GONE);
        return verification;
    }

    @Test
    public void newNumberIsVerifiedThenCreatesAnAccountAndOpensTheMainTabs() throws Exception {
        Activity registration = registerNumber(TYPED, TYPED, true);
        // The intent is peeked rather than taken, so it stays queued for the follow on the next
        // line.
        Intent toVerification = shadowOf(registration).peekNextStartedActivity();
        Activity verification = verificationWithCodeSent(registration);
        // The default of true means this passes only if the extra was really set to false, as it
        // is for a number with no user on the server.
        assertFalse(toVerification.getBooleanExtra("PhoneRegistered", true));
        assertEquals(ANI, toVerification.getStringExtra("CallerId"));

        type(verification, R.id.verficationCode, server.lastVerificationCode(TYPED));
        click(verification, R.id.continueBtn);
        // With no user for the number, verification leads to account creation. The next test adds
        // a user first and lands on log-in instead.
        Activity createAccount = screens.follow(verification);
        assertEquals(CreateAccountActivity.class, createAccount.getClass());

        type(createAccount, R.id.username, "Ann Lee");
        type(createAccount, R.id.email, "ann@example.com");
        type(createAccount, R.id.password, "secret12");
        type(createAccount, R.id.confirmPassword, "secret12");
        click(createAccount, R.id.signup);

        // Success is checked in three places: the next screen, the server's user record and the
        // local current user.
        assertEquals(MainTabsActivity.class.getName(), nextStarted(createAccount).getComponent().getClassName());
        assertEquals("ann@example.com", server.user(TYPED).getEmail());
        User user = SlydialDatabase.getCurrentUser();
        assertEquals("Ann Lee", user.getName());
        assertTrue(User.isUserLoggedIn());
    }

    @Test
    public void registeredNumberLogsInWithTheRightPassword() throws Exception {
        // A user filed under the dashed number makes the number count as registered, so
        // verification routes to LoginActivity.
        server.addUser(ANI, "secret12", "Ann Lee", "ann@example.com");
        Activity registration = registerNumber(TYPED, TYPED, true);
        Activity verification = verificationWithCodeSent(registration);
        type(verification, R.id.verficationCode, server.lastVerificationCode(TYPED));
        click(verification, R.id.continueBtn);
        Activity login = screens.follow(verification);
        assertEquals(LoginActivity.class, login.getClass());

        type(login, R.id.password, "secret12");
        click(login, R.id.signin);

        assertEquals(MainTabsActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // After a successful log-in the password is kept on the local current user.
        assertEquals("secret12", SlydialDatabase.getCurrentUser().getPassword());
        assertTrue(User.isUserLoggedIn());
    }

    /** Log-in as the verification screen opens it for a registered number. */
    private Activity loginFor(String ani) throws Exception {
        // Launching first creates the local user row. The number is then set on that row and
        // LoginActivity is started directly, skipping registration and verification.
        screens.launch();
        User user = SlydialDatabase.getCurrentUser();
        user.setAni(ani);
        user.update();
        return screens.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void wrongPasswordShowsTheWrongPasswordDialogs() throws Exception {
        server.addUser(ANI, "secret12", "Ann Lee", "ann@example.com");
        final Activity login = loginFor(ANI);

        type(login, R.id.password, "wrong-one");
        click(login, R.id.signin);

        // The mismatch message must appear, with no next screen started and no one logged in.
        String expected = login.getString(R.string.error_login_password_dont_match);
        waitUntil(login, () -> String.valueOf(errorDialogText(login)).contains(expected));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(User.isUserLoggedIn());

        // A password the server stops accepting later reaches the host as ApiWrongCredentials.
        EventBus.getDefault().post(new ApiWrongCredentials());
        // idle lets the posted event be delivered and the dialog shown before its static flag is
        // read.
        idle();
        assertTrue(WrongPasswordDialog.isShowing);
    }

    @Test
    public void wrongVerificationCodeShowsItsError() throws Exception {
        Activity registration = registerNumber(TYPED, TYPED, true);
        final Activity verification = verificationWithCodeSent(registration);

        // Appending a digit guarantees a code that differs from the one sent.
        type(verification, R.id.verficationCode, server.lastVerificationCode(TYPED) + "9");
        click(verification, R.id.continueBtn);

        String expected = verification.getString(R.string.error_verification_code);
        waitUntil(verification, () -> String.valueOf(errorDialogText(verification)).contains(expected));
        assertNull(shadowOf(verification).peekNextStartedActivity());
        // The screen stays open so the user can type the code again.
        assertFalse(verification.isFinishing());
    }

    @Test
    public void mismatchedNumbersOrUntickedTermsShowTheirErrorWithoutAServerCall() throws Exception {
        Activity mismatched = registerNumber(TYPED, "5551234568", true);
        // settle is enough here because these errors come from local checks, with nothing awaited
        // from the server.
        settle();
        assertTrue(errorDialogText(mismatched).contains(mismatched.getString(R.string.error_enter_phone_number)));
        assertNull(shadowOf(mismatched).peekNextStartedActivity());
        // Closes the first registration screen so the next launch starts from a fresh one.
        screens.closeAll();

        Activity unticked = registerNumber(TYPED, TYPED, false);
        settle();
        // With terms unticked, the continue button ends up disabled as well as showing the
        // agreement error.
        assertFalse(unticked.findViewById(R.id.continueBtn).isEnabled());
        assertTrue(errorDialogText(unticked).contains(unticked.getString(R.string.error_agreement)));
        assertNull(shadowOf(unticked).peekNextStartedActivity());
        // The number is kept on the user only once the server has answered.
        assertEquals("", SlydialDatabase.getCurrentUser().getAni());
    }

    @Test
    public void forgottenPasswordRequestShowsSuccessForAKnownEmailAndClosesTheScreen() throws Exception {
        server.addUser(ANI, "secret12", "Ann Lee", "ann@example.com");
        Activity login = loginFor(ANI);
        click(login, R.id.forgotPassword);
        final Activity forgot = screens.follow(login);
        assertEquals(ForgotPasswordActivity.class, forgot.getClass());

        type(forgot, R.id.email, "ann@example.com");
        click(forgot, R.id.submit);

        String expected = forgot.getString(R.string.forgot_password_success_title);
        waitUntil(forgot, () -> String.valueOf(errorDialogText(forgot)).contains(expected));
        ((DialogFragment) ((FragmentActivity) forgot).getSupportFragmentManager().findFragmentByTag("ErrorDialog")).dismiss();
        // idle lets the dismissal run; the screen is finishing only once the success dialog is
        // gone.
        idle();
        assertTrue(forgot.isFinishing());
    }

    /** A screen that no other screen lies under, as the user row exists, with the server out of reach. */
    private <T extends Activity> T aloneOutOfReach(Class<T> type) throws Exception {
        // Launch then closeAll leaves the user row in place with no screen underneath. The server
        // is cut off before the screen starts, so its first request fails.
        screens.launch();
        screens.closeAll();
        serverOutOfReach();
        return screens.start(type);
    }

    @Test
    public void continueSignInSignUpOrResetWithNoServerClosesTheProgressAndSaysSo() throws Exception {
        final Activity registration = screens.launch();
        // The server is cut off only after launch, so just the continue request meets the outage.
        serverOutOfReach();
        type(registration, R.id.number, TYPED);
        type(registration, R.id.renumber, TYPED);
        click(registration, R.id.terms);
        // Each screen has its own failure text. Registration uses error_login_failed, log-in and
        // sign-up use error_def_message, and password reset uses forgot_password_error.
        failsTwiceOutOfReach(registration, () -> click(registration, R.id.continueBtn),
                registration.getString(R.string.error_login_failed));
        screens.closeAll();

        final Activity login = aloneOutOfReach(LoginActivity.class);
        type(login, R.id.password, "secret12");
        failsTwiceOutOfReach(login, () -> click(login, R.id.signin), login.getString(R.string.error_def_message));
        screens.closeAll();

        final Activity createAccount = aloneOutOfReach(CreateAccountActivity.class);
        type(createAccount, R.id.username, "Ann Lee");
        type(createAccount, R.id.email, "ann@example.com");
        type(createAccount, R.id.password, "secret12");
        type(createAccount, R.id.confirmPassword, "secret12");
        failsTwiceOutOfReach(createAccount, () -> click(createAccount, R.id.signup),
                createAccount.getString(R.string.error_def_message));
        screens.closeAll();

        final Activity forgot = aloneOutOfReach(ForgotPasswordActivity.class);
        type(forgot, R.id.email, "ann@example.com");
        failsTwiceOutOfReach(forgot, () -> click(forgot, R.id.submit), forgot.getString(R.string.forgot_password_error));
        // No failed attempt in this test may leave a user logged in.
        assertFalse(User.isUserLoggedIn());
    }

    @Test
    public void aDoubleTapOnSignInLeavesNoProgressBehind() throws Exception {
        server.addUser(ANI, "secret12", "Ann Lee", "ann@example.com");
        final Activity login = loginFor(ANI);
        type(login, R.id.password, "wrong-one");
        // Two clicks with no idle between them, so the second lands while the first request may
        // still be pending.
        login.findViewById(R.id.signin).performClick();
        login.findViewById(R.id.signin).performClick();

        String expected = login.getString(R.string.error_login_password_dont_match);
        // Both conditions must hold together: the error is shown and no progress overlay remains
        // from either click.
        waitUntil(login, () -> String.valueOf(errorDialogText(login)).contains(expected) && !progressShown(login));
    }

    @Test
    public void signInAnsweredAfterItsScreenIsClosedOpensNothing() throws Exception {
        server.addUser(ANI, "secret12", "Ann Lee", "ann@example.com");
        Activity login = loginFor(ANI);
        type(login, R.id.password, "secret12");
        login.findViewById(R.id.signin).performClick();
        // Every screen is closed before the log-in answer arrives.
        screens.closeAll();

        // The stored password shows that the answer was still processed after the screen closed.
        // settle then lets any follow-up run before checking that nothing was started.
        waitUntil("the log-in answered", () -> "secret12".equals(SlydialDatabase.getCurrentUser().getPassword()));
        settle();
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
