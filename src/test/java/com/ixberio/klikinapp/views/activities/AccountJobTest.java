/*
 * Drives the account screens against the test server, starting from a logged-in session made in
 * setUp. Each test reaches the home through the splash or opens a screen directly with a customer
 * read back from the server. After each action it checks both the screen and the server's stored
 * entries. The remove and logout tests also check that the session token is emptied and that the
 * server now refuses the token from login.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.rest.datasources.BaseRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.CustomersRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.SecurityRestDataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The account: the profile shown and edited, the account removed, and the logout from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    /**
     * The login result from setUp, kept so later tests can prove its token no longer works.
     */
    private SecurityDTO mSecurity;

    @Before
    public void setUp() {
        JobSupport.startServer();
        mSecurity = JobSupport.loggedIn("ana.ruiz@example.com", "Klikin2017");
    }

    /**
     * Goes splash to home and waits for the drawer header to show the email, which means the
     * customer has loaded.
     */
    private HomeActivity openHome() {
        HomeActivity home = JobSupport.next(Robolectric.setupActivity(SplashActivity.class));
        // the commerce list asks for the location: not given here
        JobSupport.answerPermissions(home, false);
        NavigationView drawer = home.findViewById(R.id.nav_view);
        TextView email = drawer.getHeaderView(0).findViewById(R.id.nav_text_view);
        JobSupport.waitFor(() -> "ana.ruiz@example.com".equals(email.getText().toString()));
        return home;
    }

    /**
     * Reads the customer straight from the server's stored entries with the app's own Gson, so
     * dates and fields parse as the app parses them.
     */
    private static CustomerDTO serverCustomer(String email) {
        return BaseRestDataSource.getGson().fromJson(JobSupport.serverEntry("customers", "email", email), CustomerDTO.class);
    }

    /**
     * Puts the token into the session and makes one blocking call; only an HTTP 401 passes, while
     * a success or any other failure fails the test.
     */
    private static void assertRefused(String token) {
        IxberioSession.getInstance().setToken(token);
        try {
            new CustomersRestDataSource().getByUser("58d2b7e4c24c05000132f301").toBlocking().single();
            fail("the server still accepts the token");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }

    @Test
    public void profileFromTheDrawerIsShownAndEdited() {
        HomeActivity home = openHome();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        JobSupport.click(drawer.getHeaderView(0).findViewById(R.id.nav_button));
        MyAccountActivity account = JobSupport.next(home);
        // The whole screen's text with a newline after each text, hence the trailing newlines in
        // the checks.
        String shown = JobSupport.text(account);
        assertTrue(shown, shown.contains("Ana Ruiz Serra\n"));
        assertTrue(shown, shown.contains("+34 612 345 678\n"));
        assertTrue(shown, shown.contains("14/05/1988\n"));
        assertTrue(shown, shown.contains(account.getString(R.string.gender_female)));

        JobSupport.click(account.findViewById(R.id.edit_account_button));
        EditAccountActivity edit = JobSupport.next(account);
        EditText phone = edit.findViewById(R.id.phone_edit_text);
        assertEquals("+34 612 345 678", phone.getText().toString());
        phone.setText("+34 699 000 111");
        JobSupport.click(edit.findViewById(R.id.birth_date_edit_text));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(1988, picker.getDatePicker().getYear());
        // DatePicker months count from zero, so month 4 is May and the field must read 15/05/1988.
        picker.updateDate(1988, 4, 15);
        JobSupport.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("15/05/1988", ((EditText) edit.findViewById(R.id.birth_date_edit_text)).getText().toString());
        JobSupport.click(edit.findViewById(R.id.edit_account_button));
        // Saving finishes the edit screen only after the server has answered, so waiting here
        // makes the server check below reliable.
        JobSupport.waitFor(edit::isFinishing);

        CustomerDTO saved = serverCustomer("ana.ruiz@example.com");
        assertEquals("+34 699 000 111", saved.getPhone());
        assertEquals("15/05/1988", saved.getStringBirthDate());
        // The name was not touched in the form and must survive the save unchanged.
        assertEquals("Ana", saved.getName());
        // The finished edit hands control back to the account screen, which then finishes as well.
        JobSupport.finished(edit, account);
        assertTrue(account.isFinishing());
    }

    @Test
    public void incompleteProfileAsksForTheMissingFields() {
        Activity account = JobSupport.open(MyAccountActivity.newIntent(RuntimeEnvironment.getApplication(),
                serverCustomer("marc.soler@example.com")));
        String shown = JobSupport.text(account);
        assertTrue(shown, shown.contains("Marc Soler\n"));
        // A customer without phone or birth date gets those field names listed together on one
        // line instead of their values.
        assertTrue(shown, shown.contains(account.getString(R.string.customer_field_phone) + ", "
                + account.getString(R.string.customer_field_birth_date) + "\n"));
        // With no phone, the phone label is not shown on a line of its own.
        assertFalse(shown, shown.contains("\n" + account.getString(R.string.account_phone_label) + "\n"));
    }

    @Test
    public void editRefusedByTheServerKeepsTheForm() {
        // as a customer a home screen created: without a gender
        CustomerDTO customer = serverCustomer("ana.ruiz@example.com");
        customer.setGender(null);
        Activity edit = JobSupport.open(EditAccountActivity.newIntent(RuntimeEnvironment.getApplication(), customer));
        // A token the server does not know makes the save fail.
        IxberioSession.getInstance().setToken("unknown");
        JobSupport.click(edit.findViewById(R.id.edit_account_button));
        JobSupport.waitFor(() -> JobSupport.dialogText().contains(edit.getString(R.string.error_default)));
        // The failed save shows the default error and leaves the form open with its input.
        assertFalse(edit.isFinishing());
    }

    @Test
    public void removedAccountIsGoneAndTheAppStartsOver() {
        HomeActivity home = openHome();
        Activity account = JobSupport.open(MyAccountActivity.newIntent(home, serverCustomer("ana.ruiz@example.com")));
        // Removing asks for confirmation first; the positive button confirms it.
        JobSupport.click(account.findViewById(R.id.remove_account_button));
        // the account screen's own, not the survey the home may show meanwhile
        MaterialDialog confirm = (MaterialDialog) JobSupport.dialog(account);
        JobSupport.click(confirm.getActionButton(DialogAction.POSITIVE));

        // After removal the app goes back to the splash, which then sends the user to the login.
        SplashActivity splash = JobSupport.next(account);
        assertTrue(JobSupport.next(splash) instanceof LoginActivity);
        assertEquals("", IxberioSession.getInstance().getToken());
        // Both the user and the customer entry are deleted on the server.
        assertNull(JobSupport.serverEntry("users", "email", "ana.ruiz@example.com"));
        assertNull(JobSupport.serverEntry("customers", "email", "ana.ruiz@example.com"));
        assertRefused(mSecurity.getToken());
    }

    @Test
    public void logoutFromTheDrawerEndsTheSession() {
        // this device, registered at the server for the user's notifications
        JobSupport.serverEntry("devices", "customerId", "58d2b801c24c05000132f401")
                .addProperty("hwid", IxberioSession.getInstance().getDeviceId());
        HomeActivity home = openHome();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // Fires the drawer's close item as if it had been tapped.
        drawer.getMenu().performIdentifierAction(R.id.nav_close, 0);

        SplashActivity splash = JobSupport.next(home);
        assertTrue(JobSupport.next(splash) instanceof LoginActivity);
        assertEquals("", IxberioSession.getInstance().getToken());
        // Logout also removes this device's registration from the server.
        assertNull(JobSupport.serverEntry("devices", "customerId", "58d2b801c24c05000132f401"));
        assertRefused(mSecurity.getToken());
        // the user can log in again
        new SecurityRestDataSource().login("ana.ruiz@example.com", "Klikin2017").toBlocking().single();
    }
}
