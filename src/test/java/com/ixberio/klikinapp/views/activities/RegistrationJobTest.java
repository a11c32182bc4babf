/*
 * Covers sign-up by e-mail from the splash screen onward. setUp walks splash, login and
 * registration in order and keeps each screen in a field, because the success test later closes
 * them one by one and checks that each finish reaches the screen before it. The register helper
 * fills the three fields and presses the button on the same registration screen, so the refusal
 * test can call it repeatedly with different input and read each layout's error through the error
 * helper. After a successful sign-up the test reads the new customer straight from the server data
 * to check what the profile screen sent.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.JobSupport;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Registration by e-mail: the account, the favourite commerce when the franchise has several, and
 * the profile that creates the customer.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobTest {

    /**
     * Kept as fields so the success test can finish each screen in turn and check what the splash
     * opens after the last one.
     */
    private SplashActivity mSplash;
    private LoginActivity mLogin;
    private RegistrationActivity mRegistration;

    @Before
    public void setUp() {
        JobSupport.startServer();
        mSplash = Robolectric.setupActivity(SplashActivity.class);
        mLogin = JobSupport.next(mSplash);
        // Registration is reached through the login screen's register button, the same path a user
        // takes.
        JobSupport.click(mLogin.findViewById(R.id.register_button));
        mRegistration = JobSupport.next(mLogin);
    }

    /**
     * Always acts on mRegistration, so successive calls reuse one screen; the terms checkbox keeps
     * whatever state it was left in.
     */
    private void register(String email, String password, String repeated) {
        ((EditText) mRegistration.findViewById(R.id.email_edit_text)).setText(email);
        ((EditText) mRegistration.findViewById(R.id.password_edit_text)).setText(password);
        ((EditText) mRegistration.findViewById(R.id.repeat_password_edit_text)).setText(repeated);
        JobSupport.click(mRegistration.findViewById(R.id.register_button));
    }

    private static void type(android.app.Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Returns null when the layout has no error enabled, so a cleared error reads as null rather
     * than as an old message; String.valueOf turns that null into "null" in the equality checks.
     */
    private CharSequence error(int layout) {
        TextInputLayout input = mRegistration.findViewById(layout);
        return input.isErrorEnabled() ? input.getError() : null;
    }

    @Test
    public void registrationWithAFavouriteCommerceCreatesTheCustomer() {
        // Both boxes are ticked before submitting; the media box is what the marketingEnabled
        // check below relies on.
        JobSupport.click(mRegistration.findViewById(R.id.terms_checkbox));
        JobSupport.click(mRegistration.findViewById(R.id.media_checkbox));
        register("laia.vidal@example.com", "Primavera2017", "Primavera2017");

        // the franchise has seven commerces: the user picks one, found by the search
        FavoriteCommercesActivity favorites = JobSupport.next(mRegistration);
        RecyclerView list = favorites.findViewById(R.id.commerces_recycler_view);
        // the list asks for the location, to sort the commerces by distance: not given here
        JobSupport.answerPermissions(favorites, false);
        // Seven is the full franchise count, read only once an adapter is set.
        JobSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        ((SearchView) favorites.findViewById(R.id.search_view)).setQuery("nonna", true);
        // The search narrows the seven commerces to one, and the row's view holder must exist
        // before its view can be clicked.
        JobSupport.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertTrue(JobSupport.text(favorites).contains("Pizzeria La Nonna"));
        JobSupport.click(list.findViewHolderForAdapterPosition(0).itemView);

        RegistrationConfirmationActivity profile = JobSupport.next(favorites);
        type(profile, R.id.name_edit_text, "Laia");
        type(profile, R.id.last_name_edit_text, "Vidal");
        type(profile, R.id.phone_edit_text, "+34 655 123 456");
        JobSupport.click(profile.findViewById(R.id.birth_date_edit_text));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 is March: the field then shows 21/03/1991 and
        // the server stores a birth date starting with 1991-03-21.
        picker.updateDate(1991, 2, 21);
        JobSupport.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("21/03/1991", ((EditText) profile.findViewById(R.id.birth_date_edit_text)).getText().toString());
        JobSupport.click(profile.findViewById(R.id.registration_confirmation_button));
        // The profile screen finishing marks the end of the customer request, so the server data
        // is read only after that.
        JobSupport.waitFor(profile::isFinishing);

        // the server holds the customer of the new user
        JsonObject customer = JobSupport.serverEntry("customers", "email", "laia.vidal@example.com");
        // The customer is tied to the session's user id, which shows it was created for the
        // account just registered.
        assertEquals(IxberioSession.getInstance().getId(), customer.get("userId").getAsString());
        assertEquals("Vidal", customer.get("lastName").getAsString());
        // The commerce id is the one behind the Pizzeria La Nonna row picked through the search.
        assertEquals("58b3f0a1c24c05000132d102", customer.get("commerceId").getAsString());
        assertTrue(customer.get("marketingEnabled").getAsBoolean());
        assertTrue(customer.get("birthDate").getAsString().startsWith("1991-03-21"));

        // every step closes in turn and the app opens its home
        JobSupport.finished(profile, favorites);
        assertTrue(favorites.isFinishing());
        JobSupport.finished(favorites, mRegistration);
        assertTrue(mRegistration.isFinishing());
        JobSupport.finished(mRegistration, mLogin);
        assertTrue(mLogin.isFinishing());
        JobSupport.finished(mLogin, mSplash);
        assertTrue(JobSupport.next(mSplash) instanceof HomeActivity);
    }

    @Test
    public void singleCommerceFranchiseGoesStraightToTheProfile() {
        // Cuts the commerces of the server data down to the first by removing index 1 until one
        // entry is left, so the franchise has a single commerce and the favourite step is skipped.
        JsonArray commerces = JobSupport.serverData().getAsJsonArray("commerces");
        while (commerces.size() > 1) {
            commerces.remove(1);
        }
        JobSupport.click(mRegistration.findViewById(R.id.terms_checkbox));
        register("laia.vidal@example.com", "Primavera2017", "Primavera2017");
        assertTrue(JobSupport.next(mRegistration) instanceof RegistrationConfirmationActivity);
    }

    @Test
    public void wrongRegistrationInputIsRefused() {
        // The terms box is still unticked, so this first attempt is refused with the accept-terms
        // dialog before any field is checked.
        register("laia.vidal@example.com", "Primavera2017", "Primavera2017");
        JobSupport.waitFor(() -> JobSupport.dialogText().contains(
                mRegistration.getString(R.string.registration_accept_terms_message)));

        JobSupport.click(mRegistration.findViewById(R.id.terms_checkbox));
        register("laia.vidal@", "Primavera2017", "Primavera2017");
        assertEquals(mRegistration.getString(R.string.error_email_format), String.valueOf(error(R.id.email_layout)));
        // A single space counts as empty, and the now valid e-mail clears the format error left by
        // the previous attempt.
        register("laia.vidal@example.com", " ", " ");
        assertNull(error(R.id.email_layout));
        assertEquals(mRegistration.getString(R.string.error_empty_field), String.valueOf(error(R.id.pass_layout)));
        // A mismatch marks both password layouts with the same message.
        register("laia.vidal@example.com", "Primavera2017", "Primavera2018");
        assertEquals(mRegistration.getString(R.string.error_password_match), String.valueOf(error(R.id.pass_layout)));
        assertEquals(mRegistration.getString(R.string.error_password_match),
                String.valueOf(error(R.id.pass_confirmation_layout)));

        // an address already registered: where it was last used, when the server knows
        register("ana.ruiz@example.com", "Primavera2017", "Primavera2017");
        // The commerce name is formatted into the message's placeholder, so the dialog is matched
        // on the filled-in text.
        JobSupport.waitFor(() -> JobSupport.dialogText().contains(String.format(
                mRegistration.getString(R.string.error_same_email_use_your_account), "Gr\u00e0cia Comer\u00e7 Club")));
        register("jordi.puig@example.com", "Primavera2017", "Primavera2017");
        // For an address whose last use is unknown, the plain message is followed directly by a
        // newline.
        JobSupport.waitFor(() -> JobSupport.dialogText().contains(mRegistration.getString(R.string.error_same_email) + "\n"));
        // None of the refused attempts leaves a session token behind.
        assertEquals("", IxberioSession.getInstance().getToken());
    }
}
