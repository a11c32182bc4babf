package com.ixberio.klikinapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.mock.BaseMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.CustomersRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.SecurityRestDataSource;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import rx.Observable;
import rx.plugins.RxJavaHooks;

import static org.junit.Assert.assertTrue;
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
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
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
     * What the observable emits until it completes, for a call that delivers on the main thread
     * (a use case): subscribes, runs the main looper until the end and rethrows an error.
     */
    public static <T> List<T> emitted(Observable<T> call) {
        List<T> items = new ArrayList<>();
        Throwable[] error = new Throwable[1];
        boolean[] done = new boolean[1];
        call.subscribe(items::add, e -> {
            error[0] = e;
            done[0] = true;
        }, () -> done[0] = true);
        waitFor(() -> done[0]);
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
        return items;
    }

    /**
     * The background calls the app has started and not yet ended, counted as the RxJava
     * schedulers run them.
     */
    private static final AtomicInteger sBackgroundCalls = new AtomicInteger();

    static {
        RxJavaHooks.setOnScheduleAction(action -> {
            sBackgroundCalls.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    sBackgroundCalls.decrementAndGet();
                }
            };
        });
    }

    /**
     * Waits until the background calls the app has started (such as the loads a screen starts
     * by itself) have ended and their results have reached the screen.
     */
    public static void settle() {
        waitFor(() -> sBackgroundCalls.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * The stand-in server's data: the sample data with every change since the reset. Tests read
     * what the server now holds from it, or shape a case the sample data lacks.
     */
    public static JsonObject serverData() {
        try {
            Method data = BaseMockDataSource.class.getDeclaredMethod("getData");
            data.setAccessible(true);
            return (JsonObject) data.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The entry of a section of the server's data whose field has the value; null when none has.
     */
    public static JsonObject serverEntry(String section, String field, String value) {
        for (JsonElement entry : serverData().getAsJsonArray(section)) {
            JsonElement found = entry.getAsJsonObject().get(field);
            if (found != null && !found.isJsonNull() && value.equals(found.getAsString())) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The texts of the dialog shown last, if it is still showing (title, message, buttons), one a
     * line.
     */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    /**
     * Hands the result of the finished activity to the one that started it for a result.
     */
    public static void returnResult(Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /**
     * Taps the view as a user does: the click, then the main looper runs what it posted (the
     * screens' click handlers ignore a second click until then).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the last permission request of the activity (or of its fragments) as the user does
     * in the system's dialog: all granted or all denied.
     */
    public static void answerPermissions(Activity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // the system's dialog was started as an activity: it is answered here, not followed
        Intent dialog = shadowOf(activity).peekNextStartedActivity();
        if (dialog != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(dialog.getAction())) {
            shadowOf(activity).getNextStartedActivity();
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts a part of the screen shows, one a line.
     */
    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    /**
     * Loads the customer of the logged-in user from the server into the session, as the home
     * screen does after a login.
     */
    public static CustomerDTO customerLoaded() {
        CustomerDTO customer = new CustomersRestDataSource().getByUser(IxberioSession.getInstance().getId())
                .toBlocking().single();
        IxberioSession.getInstance().setCustomer(customer);
        return customer;
    }

    /**
     * Hands the result the finished child left to the parent that started it for a result.
     */
    public static void back(Activity parent, Activity child) {
        assertTrue("The screen is still open", child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for a dialog to show and returns it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T dialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (T) ShadowDialog.getLatestDialog();
    }

    /**
     * Waits for a dialog that shows the text (a progress dialog may show before it) and returns it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T dialog(String shown) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog()).contains(shown));
        return (T) ShadowDialog.getLatestDialog();
    }

    /**
     * Presses a button of the dialog (DialogInterface.BUTTON_POSITIVE...) and lets the main
     * looper run the answer.
     */
    public static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts the dialog shows, one a line.
     */
    public static String text(Dialog dialog) {
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    /**
     * Clicks the view and lets the main looper run, as between two taps of a user (the click
     * handlers ignore a second tap until then).
     */
    public static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types the text into the field as a user does.
     */
    public static void type(Activity activity, int fieldId, String text) {
        ((TextView) activity.findViewById(fieldId)).setText(text);
    }

    /**
     * Taps the row of the dialog that shows the text (the nearest clickable view around it).
     */
    public static void tapText(Dialog dialog, String shown) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(dialog.getWindow().getDecorView(), shown)) != null);
        View view = found[0];
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The visible TextView (or button) showing exactly this text, to tap it; fails when there is
     * none.
     */
    public static TextView find(Activity activity, String shown) {
        TextView found = find(activity.getWindow().getDecorView(), shown);
        if (found == null) {
            throw new AssertionError("Nothing shows \"" + shown + "\"");
        }
        return found;
    }

    private static TextView find(View view, String shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && shown.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Scrolls the calendar screen to the day and taps its cell.
     */
    public static void tapCalendarDay(Activity activity, Date day) {
        CalendarPickerView picker = activity.findViewById(R.id.calendar);
        picker.scrollToDate(day);
        View[] cell = new View[1];
        waitFor(() -> (cell[0] = findDay(picker, day)) != null);
        cell[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findDay(View view, Date day) {
        if (view instanceof CalendarCellView) {
            try {
                // the cell's tag is its day (a MonthCellDescriptor, not public)
                Object cell = view.getTag();
                Method getDate = cell.getClass().getMethod("getDate");
                getDate.setAccessible(true);
                Method isCurrentMonth = cell.getClass().getMethod("isCurrentMonth");
                isCurrentMonth.setAccessible(true);
                return (Boolean) isCurrentMonth.invoke(cell)
                        && sameDay((Date) getDate.invoke(cell), day) ? view : null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findDay(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean sameDay(Date one, Date other) {
        return android.text.format.DateFormat.format("yyyyMMdd", one).toString()
                .equals(android.text.format.DateFormat.format("yyyyMMdd", other).toString());
    }
}
