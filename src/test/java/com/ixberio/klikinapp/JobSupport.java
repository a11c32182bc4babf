package com.ixberio.klikinapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.rest.datasources.SecurityRestDataSource;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app in tests the way a user does: the stand-in server started in-process, a fresh
 * session, waiting for the background calls, following the screens the app opens and reading
 * what they show.
 */
public final class JobSupport {

    private JobSupport() {
    }

    /**
     * The stand-in server with the sample data as shipped, and no session left from an earlier
     * test (the session is a process-wide singleton).
     */
    public static void startServer() {
        StubServer.start();
        StubServer.reset();
        try {
            Field instance = IxberioSession.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs in at the server and keeps the token and user id in the session (which stores them),
     * so the app starts with that session.
     */
    public static SecurityDTO loggedIn(String email, String password) {
        SecurityDTO security = new SecurityRestDataSource().login(email, password).toBlocking().single();
        IxberioSession.getInstance().setToken(security.getToken());
        IxberioSession.getInstance().setId(security.getId());
        IxberioSession.getInstance().setEmail(email);
        return security;
    }

    /**
     * Runs the main looper until the condition holds (background calls post their results to
     * it); fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the activity starts another one, then creates, starts and resumes that one.
     * System screens started on the way (a permission request has no component) are passed over.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            while ((started[0] = shadowOf(from).getNextStartedActivity()) != null) {
                if (started[0].getComponent() != null) {
                    return true;
                }
            }
            return false;
        });
        return (T) open(started[0]);
    }

    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The texts the screen shows (visible TextViews, buttons and hints), one a line.
     */
    public static String text(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            text.append(((TextInputLayout) view).getHint()).append('\n');
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && shown.length() > 0) {
                text.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }

    /**
     * Lays the list out on a phone-sized screen and returns the row showing the text (fails when
     * no row does).
     */
    public static View row(RecyclerView list, String shown) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder text = new StringBuilder();
            collect(list.getChildAt(i), text);
            if (text.toString().contains(shown)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row shows " + shown);
    }

    /**
     * Taps the row of the list showing the text.
     */
    public static void clickRow(RecyclerView list, String shown) {
        row(list, shown).performClick();
    }

    /**
     * Waits until a dialog showing the text is up, and returns it.
     */
    public static Dialog dialog(String shown) {
        Dialog[] found = new Dialog[1];
        try {
            waitFor(() -> {
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing() && text(dialog).contains(shown)) {
                        found[0] = dialog;
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            StringBuilder showing = new StringBuilder("No dialog shows " + shown + "; showing:");
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    showing.append("\n").append(text(dialog));
                }
            }
            throw new AssertionError(showing.toString());
        }
        return found[0];
    }

    /**
     * The texts the dialog shows (title, message, buttons), one a line.
     */
    public static String text(Dialog dialog) {
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    /**
     * Taps a button of an alert dialog (DialogInterface.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL).
     */
    public static void click(Dialog dialog, int which) {
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * From the launcher with the session of loggedIn, taps the commerce on the home list and
     * returns the commerce's own home screen (SingleHomeActivity).
     */
    public static Activity commerceHome(String name) {
        Activity home = home();
        RecyclerView list = home.findViewById(R.id.commerces_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        clickRow(list, name);
        return next(home);
    }

    /**
     * Taps an item of the screen's navigation drawer (R.id.nav_view).
     */
    public static void navigate(Activity activity, int itemId) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(itemId, 0);
    }

    /**
     * From the launcher with the session of loggedIn: the home screen, once it has loaded the
     * customer's profile into the session (as the screens it opens expect).
     */
    public static Activity home() {
        Activity home = next(Robolectric.setupActivity(SplashActivity.class));
        waitFor(() -> IxberioSession.getInstance().getCustomer().getId() != null);
        return home;
    }
}
