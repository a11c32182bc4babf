/*
 * Drives the login screen end to end, starting from the splash screen. Each test starts the server
 * through JobSupport, opens SplashActivity and takes the LoginActivity it starts, then types,
 * clicks and waits for the screen to finish or for a dialog. Success is read from the session
 * singleton's id and from how the login screen ends: it either hands back to the splash, which
 * then opens the home, or finishes with RESULT_OK. The reminder tests reach ReminderActivity
 * through the reminder button, or open it directly with a prefilled e-mail.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in by e-mail and password or through Facebook, and the password reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private SplashActivity mSplash;
    private LoginActivity mLogin;

    /**
     * Runs before every test, so each test meets a freshly started server and a login screen
     * reached from the splash rather than one launched alone.
     */
    @Before
    public void setUp() {
        JobSupport.startServer();
        mSplash = Robolectric.setupActivity(SplashActivity.class);
        mLogin = JobSupport.next(mSplash);
    }

    /**
     * Fills both fields before the single click, so each attempt is validated with the pair as
     * typed; the next call overwrites both fields.
     */
    private void logIn(String email, String password) {
        ((EditText) mLogin.findViewById(R.id.email_edit_text)).setText(email);
        ((EditText) mLogin.findViewById(R.id.password_edit_text)).setText(password);
        JobSupport.click(mLogin.findViewById(R.id.login_button));
    }

    /**
     * Returns null while the layout shows no error, which the assertions on a cleared field rely
     * on.
     */
    private CharSequence error(int layout) {
        return ((TextInputLayout) mLogin.findViewById(layout)).getError();
    }

    @Test
    public void loginByEmailOpensTheHome() {
        logIn("ana.ruiz@example.com", "Klikin2017");
        // The login completes asynchronously, so the test waits for the screen to close before
        // checking what the splash opens next.
        JobSupport.waitFor(mLogin::isFinishing);
        JobSupport.finished(mLogin, mSplash);
        assertTrue(JobSupport.next(mSplash) instanceof HomeActivity);
        assertEquals("58d2b7e4c24c05000132f301", IxberioSession.getInstance().getId());
    }

    @Test
    public void wrongInputIsShownAndNoOneIsLoggedIn() {
        // A malformed address is refused at the field itself, with no request to the server.
        logIn("ana.ruiz@", "Klikin2017");
        assertEquals(mLogin.getString(R.string.error_email_format), String.valueOf(error(R.id.email_layout)));

        // Fixing the address clears its error, and the empty password gets the empty-field error
        // instead.
        logIn("ana.ruiz@example.com", "");
        assertNull(error(R.id.email_layout));
        assertEquals(mLogin.getString(R.string.error_empty_field), String.valueOf(error(R.id.password_layout)));

        // Only the case of the password differs from the valid one, so the format checks pass and
        // the server's refusal comes as a dialog; the screen stays open and the session token
        // stays empty.
        logIn("ana.ruiz@example.com", "klikin2017");
        JobSupport.waitFor(() -> JobSupport.dialogText().contains(mLogin.getString(R.string.error_login)));
        assertNull(error(R.id.password_layout));
        assertFalse(mLogin.isFinishing());
        assertEquals("", IxberioSession.getInstance().getToken());
    }

    @Test
    public void loginWithoutTheFranchiseConsentAsksForItFirst() {
        // the franchise's consent rules, which the screen loads on opening, have arrived
        JobSupport.waitFor(() -> ReflectionHelpers.getField(mLogin.getPresenter(), "mFranchisePublicInfoDTO") != null);
        // Logging in before those rules arrive could skip the consent question, hence the wait on
        // the presenter's field above.
        logIn("jordi.puig@example.com", "Gracia2017");
        JobSupport.waitFor(() -> JobSupport.dialogText().contains("Gr\u00e0cia Comer\u00e7 Club"));
        assertFalse(mLogin.isFinishing());

        // Accepting the consent completes the login, and the screen closes with RESULT_OK instead
        // of handing back to the splash.
        JobSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        JobSupport.waitFor(mLogin::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(mLogin).getResultCode());
        assertEquals("58d2b7e4c24c05000132f302", IxberioSession.getInstance().getId());
    }

    @Test
    public void facebookLoginSignsInTheUserOfThatAccount() {
        // where the Facebook sign-in hands over the account's e-mail, user id and token
        mLogin.getPresenter().loginByFacebook("marc.soler@example.com", "10154873296501234", "facebook-token");
        // The presenter is called directly, so no Facebook screen is involved; only the server's
        // answer for that account sets the session id.
        JobSupport.waitFor(mLogin::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(mLogin).getResultCode());
        assertEquals("58d2b7e4c24c05000132f303", IxberioSession.getInstance().getId());
    }

    @Test
    public void reminderIsSentToTheTypedEmail() {
        ((EditText) mLogin.findViewById(R.id.email_edit_text)).setText("ana.ruiz@example.com");
        JobSupport.click(mLogin.findViewById(R.id.reminder_button));
        // The e-mail typed on the login screen arrives prefilled on the reminder screen, as the
        // next assertion checks.
        ReminderActivity reminder = JobSupport.next(mLogin);
        EditText email = reminder.findViewById(R.id.email_edit_text);
        assertEquals("ana.ruiz@example.com", email.getText().toString());

        JobSupport.click(reminder.findViewById(R.id.send_button));
        JobSupport.waitFor(() -> JobSupport.dialogText().contains(reminder.getString(R.string.reminder_sent)));
        // Dismissing the confirmation closes the reminder screen at once, so the assertion after
        // it needs no wait.
        JobSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(reminder.isFinishing());
    }

    @Test
    public void reminderForAMalformedOrUnknownEmailIsRefused() {
        // A well-formed but unknown address then passes the local check, and the server's refusal
        // shows the generic error while the screen stays open.
        ReminderActivity reminder = (ReminderActivity) JobSupport.open(ReminderActivity.createIntent(mLogin, "nobody@"));
        JobSupport.click(reminder.findViewById(R.id.send_button));
        assertEquals(reminder.getString(R.string.error_email_format),
                String.valueOf(((TextInputLayout) reminder.findViewById(R.id.email_layout)).getError()));

        ((EditText) reminder.findViewById(R.id.email_edit_text)).setText("nobody@example.com");
        JobSupport.click(reminder.findViewById(R.id.send_button));
        JobSupport.waitFor(() -> JobSupport.dialogText().contains(reminder.getString(R.string.error_default)));
        assertFalse(reminder.isFinishing());
    }
}
