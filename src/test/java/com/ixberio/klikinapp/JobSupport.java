/*
 * These helpers drive the app through Robolectric. startServer resets StubServer and the shared
 * session, next or openHome opens screens, and waitFor runs the main looper until background
 * results have arrived. Screens and dialogs are read by walking their view trees with collect and
 * find. Most actions end by idling the main looper, so posted work has run before the next step.
 * Server data is read and edited through the JsonObject that BaseMockDataSource's getData returns,
 * so edits such as ordersOpenAtMidday must come after startServer, whose reset replaces that data.
 */
package com.ixberio.klikinapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.mock.BaseMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.CustomersRestDataSource;
import com.ixberio.klikinapp.model.rest.datasources.SecurityRestDataSource;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.SplashActivity;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;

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
     * The day the sample data was written for: its dates after it lie ahead of the tests.
     */
    private static final LocalDate SAMPLE_DAY = LocalDate.of(2026, 12, 14);

    /**
     * The stand-in server with the sample data as of today (see sampleDataAsOfToday), and no
     * session left from an earlier test (the session is a process-wide singleton). ButterKnife's
     * click handlers are taken out of their pause after a click: a static flag that a message on
     * the main looper sets back, which is lost when a test ends before the looper runs it.
     */
    public static void startServer() {
        // The server is started, then reset, then its dates are shifted; the shift must come after
        // the reset, which gives back the sample data with its dates as shipped and would undo a
        // shift made before it.
        StubServer.start();
        StubServer.reset();
        sampleDataAsOfToday();
        try {
            Field instance = IxberioSession.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // The private static instance field is cleared so that no session object holding an
            // earlier test's token, id or customer outlives that test.
            instance.set(null, null);
            Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicksEnabled.setAccessible(true);
            clicksEnabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure stops the test at setup, instead of letting it run with the
            // previous test's session or paused clicks.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs in at the server and keeps the token and user id in the session (which stores them),
     * so the app starts with that session.
     */
    public static SecurityDTO loggedIn(String email, String password) {
        // This blocks on the login call; single() fails if the call emits nothing or more than one
        // result, and an error from the server is rethrown here.
        SecurityDTO security = new SecurityRestDataSource().login(email, password).toBlocking().single();
        IxberioSession.getInstance().setToken(security.getToken());
        // customerLoaded later reads the id stored here to fetch the user's customer.
        IxberioSession.getInstance().setId(security.getId());
        IxberioSession.getInstance().setEmail(email);
        return security;
    }

    /**
     * Runs the main looper until the condition holds (background calls post their results to
     * it); fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The ten-second limit is measured in wall-clock time, so it also covers work running on
        // background threads, not only looper time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is idled before the condition is tested, so results already posted by a
            // finished background call are handled on the first pass without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that turns true on the
            // last pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the app");
            }
            try {
                // A short sleep gives background threads time to finish and post; the looper is
                // idled again on the next pass.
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
        // The one-element array carries the found intent out of the lambda, which can only capture
        // effectively final variables.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so intents with no component
            // are consumed and dropped; the loop stops at the first one with a component and
            // leaves any later ones queued.
            while ((started[0] = shadowOf(from).getNextStartedActivity()) != null) {
                if (started[0].getComponent() != null) {
                    return true;
                }
            }
            return false;
        });
        // The cast is unchecked, so a caller that expects a different activity type gets a
        // ClassCastException where it uses the result.
        return (T) open(started[0]);
    }

    public static Activity open(Intent intent) {
        try {
            // The class is the one named by the intent's component; asSubclass throws
            // ClassCastException when that class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() creates, starts and resumes the activity and makes it visible, with the
            // intent as its getIntent().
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
        // The walk starts at the decor view, so everything in the window is included, not only the
        // content view.
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is invisible or gone ends the walk for its whole subtree, so text inside a
        // hidden layout is never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextInputLayout's hint is listed first; its children are still visited below, so the
        // EditText inside adds its text, or its own hint when empty.
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null) {
            text.append(((TextInputLayout) view).getHint()).append('\n');
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field shows its hint instead: an empty name field with hint "Name" adds
            // "Name", and the same field holding "Ana" adds only "Ana".
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && shown.length() > 0) {
                text.append(shown).append('\n');
            }
        }
        // Children are visited after the view itself and in child order, so lines come out in the
        // layout's depth-first order.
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
        // The one-element arrays let the callbacks write results the lambdas can capture; an error
        // also marks the call done, so waitFor stops on either ending.
        Throwable[] error = new Throwable[1];
        boolean[] done = new boolean[1];
        call.subscribe(items::add, e -> {
            error[0] = e;
            done[0] = true;
        }, () -> done[0] = true);
        // Items delivered on the main thread arrive only while the looper is idled; a call that
        // neither completes nor fails trips waitFor's ten-second limit.
        waitFor(() -> done[0]);
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
        // Items come back in emission order; the list is empty when the call completes without
        // emitting.
        return items;
    }

    /**
     * Moves the server's dates that lie after SAMPLE_DAY (the sample data's promotions, coupons
     * and bookings to come, its exception days) by as many days as today is past that day, so
     * they lie as far ahead of today as of that day; the earlier ones stay as shipped.
     */
    private static void sampleDataAsOfToday() {
        // This is negative when today is before SAMPLE_DAY, which moves the later dates back by
        // that many days.
        long days = LocalDate.now().toEpochDay() - SAMPLE_DAY.toEpochDay();
        JsonObject data = serverData();
        // Every yyyy-MM-dd text in the serialized data is matched, also inside longer values such
        // as a date with a time, where only the date part is replaced.
        Matcher date = Pattern.compile("\\d{4}-\\d{2}-\\d{2}").matcher(data.toString());
        StringBuffer moved = new StringBuffer();
        while (date.find()) {
            LocalDate day = LocalDate.parse(date.group());
            // Ten days after SAMPLE_DAY, a date three days after it becomes thirteen days after
            // it, that is three days after today, while a date on or before SAMPLE_DAY is written
            // back unchanged. The replacement holds only digits and dashes, so appendReplacement's
            // special $ and \ characters never occur.
            date.appendReplacement(moved, (day.isAfter(SAMPLE_DAY) ? day.plusDays(days) : day).toString());
        }
        date.appendTail(moved);
        // Each top-level section of the reparsed text replaces the section of the same name in the
        // object getData returned, so the shift is written into that object, not into a copy.
        JsonParser.parseString(moved.toString()).getAsJsonObject().entrySet()
                .forEach(section -> data.add(section.getKey(), section.getValue()));
    }

    /**
     * The stand-in server's data: the sample data with every change since the reset. Tests read
     * what the server now holds from it, or shape a case the sample data lacks.
     */
    public static JsonObject serverData() {
        try {
            // getData is private and static: getDeclaredMethod finds it on BaseMockDataSource
            // itself, and invoke(null) works only because it is static.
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
        // The named section must exist and be a JSON array.
        for (JsonElement entry : serverData().getAsJsonArray(section)) {
            JsonElement found = entry.getAsJsonObject().get(field);
            // Entries without the field or with JSON null are passed over; values are compared as
            // strings, so a numeric field holding 3 matches "3".
            if (found != null && !found.isJsonNull() && value.equals(found.getAsString())) {
                // Gson's getAsJsonObject returns the element itself, so changes the caller makes
                // to it land in the data serverData returned.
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
        // Only the latest dialog is looked at: once it is dismissed the result is empty, even if
        // an earlier dialog still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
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
        // The request is read before the intent below is consumed; it holds the permissions and
        // request code the activity asked with.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // the system's dialog was started as an activity: it is answered here, not followed
        Intent dialog = shadowOf(activity).peekNextStartedActivity();
        // Only a permission-request intent is taken off the queue; any other started activity
        // stays there for next() to follow.
        if (dialog != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(dialog.getAction())) {
            shadowOf(activity).getNextStartedActivity();
        }
        int[] results = new int[request.requestedPermissions.length];
        // Every permission gets the same answer, so two requested permissions denied give
        // {PERMISSION_DENIED, PERMISSION_DENIED}.
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            // Granting at the application too makes later permission checks pass, as after a real
            // grant; a denial grants nothing.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // The answer goes straight to the activity's callback with the original request code, then
        // the looper runs what that callback posted.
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
     * Waits for a dialog to show and returns it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T dialog() {
        // Any showing dialog counts, including one that was already up before the step meant to
        // open a new one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (T) ShadowDialog.getLatestDialog();
    }

    /**
     * Waits until a dialog showing the text is up, and returns it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T dialog(String shown) {
        Dialog[] found = new Dialog[1];
        try {
            waitFor(() -> {
                // Every dialog shown since the test started is searched in the order shown; the
                // first one still showing whose texts contain the given text wins, and a partial
                // match counts.
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing() && text(dialog).contains(shown)) {
                        found[0] = dialog;
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            // waitFor's timeout is replaced by a message listing what every showing dialog says,
            // so the failure names the texts that are up instead.
            StringBuilder showing = new StringBuilder("No dialog shows " + shown + "; showing:");
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    showing.append("\n").append(text(dialog));
                }
            }
            throw new AssertionError(showing.toString());
        }
        return (T) found[0];
    }

    /**
     * Taps a button of an alert dialog (DialogInterface.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL).
     */
    public static void click(Dialog dialog, int which) {
        // Both the support and the framework AlertDialog are handled, and which takes the same
        // DialogInterface constants for both; any other Dialog fails the cast.
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        // Idling lets the button's handler finish what it posted before the next step.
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
        click(activity.findViewById(viewId));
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
        // The wait is needed because the dialog's rows may be bound only after it shows; the text
        // must match a view exactly, as find requires.
        waitFor(() -> (found[0] = find(dialog.getWindow().getDecorView(), shown)) != null);
        View view = found[0];
        // The walk climbs from the matched text to the nearest ancestor with a click listener;
        // when none has one it stops at the root view, and that view is clicked.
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
        // The whole text must match exactly, with no hints and no substrings, and the first match
        // in depth-first order is returned.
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
        // A month's cells are bound only after scrolling and layout, so the day is searched for
        // inside waitFor.
        picker.scrollToDate(day);
        View[] cell = new View[1];
        waitFor(() -> (cell[0] = findDay(picker, day)) != null);
        cell[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findDay(View view, Date day) {
        // the rows a shorter month leaves out are hidden, with cells of no day
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof CalendarCellView) {
            try {
                // the cell's tag is its day (a MonthCellDescriptor, not public)
                Object cell = view.getTag();
                // getMethod finds the public methods of a class that is not public, but calling
                // them through reflection from another package still needs setAccessible.
                Method getDate = cell.getClass().getMethod("getDate");
                getDate.setAccessible(true);
                Method isCurrentMonth = cell.getClass().getMethod("isCurrentMonth");
                isCurrentMonth.setAccessible(true);
                // A month grid also shows days of the months around it, and isCurrentMonth keeps
                // only the cell that belongs to the displayed month. Because && is evaluated
                // before ?:, the view is returned only when both checks hold.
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
        // Calendar days are compared in the default time zone with the time ignored, so 09:00 and
        // 23:30 of one day give the same yyyyMMdd text.
        return android.text.format.DateFormat.format("yyyyMMdd", one).toString()
                .equals(android.text.format.DateFormat.format("yyyyMMdd", other).toString());
    }

    /**
     * Makes the commerce's orders independent of when the tests run: the device and the commerce
     * are put in a time zone where it is midday now, and the commerce takes orders of every type
     * all day, every day, with no exception days and no daily discounts. Restore the default time
     * zone after the test.
     */
    public static void ordersOpenAtMidday(String commerceId) {
        // This is the number of hours from UTC now to noon, from -11 to +12: at 09:xx UTC it is 3,
        // and at 23:xx it is -11. Minutes are ignored, so 09:40 UTC becomes 12:40 local.
        int offset = 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // %+03d gives a sign and two digits, so 3 becomes "GMT+03:00" and -11 becomes "GMT-11:00",
        // a custom zone that TimeZone accepts.
        String zone = String.format(Locale.US, "GMT%+03d:00", offset);
        // This changes the JVM-wide default, which stays changed past the test unless it is reset.
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        // The commerce must have an entry in orderConfigs; that entry is edited in place in
        // serverData's object.
        JsonObject config = serverEntry("orderConfigs", "commerceId", commerceId);
        config.addProperty("timezone", zone);
        config.add("exceptionDays", new JsonArray());
        config.add("dailyDiscounts", new JsonObject());
        // A single slot covers all seven days from 00:00 to 23:59 for every delivery mode with no
        // discount, so midday in the chosen zone always falls inside it.
        config.add("slots", JsonParser.parseString("[{\"name\": \"All day\", \"daysOfWeek\": [\"MON\", \"TUE\", "
                + "\"WED\", \"THU\", \"FRI\", \"SAT\", \"SUN\"], \"timeRanges\": [{\"start\": \"00:00\", "
                + "\"end\": \"23:59\"}], \"discount\": 0, \"conditions\": \"\", "
                + "\"deliveryModes\": [\"DELIVERY\", \"TAKE_AWAY\", \"ON_SITE\"]}]"));
    }

    /**
     * Lays the list out on a phone-sized screen, so its rows exist as they would on the device,
     * and returns the row of the position.
     */
    public static View row(RecyclerView list, int position) {
        // The first layout gives the list its size and rows; scrollToPosition only records the
        // target, and the second layout applies it.
        layOut(list);
        list.scrollToPosition(position);
        layOut(list);
        // The row is the item view of the view holder bound at that adapter position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The dialog the activity shows (an alert or a dialog fragment's, the latest shown if several),
     * waiting for it as for the app.
     */
    public static Dialog dialog(Activity activity) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // The search walks from the most recently shown dialog backwards, so the latest of
            // several for the activity wins.
            for (int i = shown.size() - 1; i >= 0; i--) {
                Context context = shown.get(i).getContext();
                // A dialog's context may wrap the activity, so wrappers are unwrapped until the
                // activity is reached. The check against the activity is needed because an
                // Activity is itself a ContextWrapper, and unwrapping it would move past it to its
                // base context.
                while (context instanceof ContextWrapper && context != activity) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context == activity && shown.get(i).isShowing()) {
                    found[0] = shown.get(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * The first row of the list that shows the text.
     */
    public static View rowWith(RecyclerView list, String shown) {
        // Each position is laid out and scrolled to in turn, so rows off screen exist when their
        // turn comes; the text is matched with contains.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = row(list, position);
            if (text(row).contains(shown)) {
                return row;
            }
        }
        throw new AssertionError("No row shows " + shown);
    }

    /**
     * Waits until the activity the parent started for a result finishes, then hands its result
     * to the parent as the system would.
     */
    public static void finished(Activity child, Activity parent) {
        // isFinishing turns true once the child calls finish(), so its result code and data are
        // set by then.
        waitFor(child::isFinishing);
        // The child's intent is the one the parent started it with, because next opens it from
        // that intent, so receiveResult can match it to the parent's request.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pays on the card payment page the payment web view shows, as its user and the page would:
     * the page loads and waits, the card is accepted (StubServer.markPaid), and the page's
     * redirect to the finish address loads in the web view. Robolectric's WebView loads no pages,
     * so the page is fetched here and the web view client gets the calls a loading page makes.
     */
    public static void payOnCardPage(Activity screen, String paymentId) {
        WebView webView = screen.findViewById(R.id.webview);
        // This is the address the payment screen last asked its WebView to load; it is fetched
        // over HTTP below.
        String page = shadowOf(webView).getLastLoadedUrl();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, page, null);
        // A Location header would mean the page already redirects, which must not happen before
        // payment.
        if (fetch(page).getHeaderField("Location") != null) {
            throw new AssertionError("The payment page finished before the card was paid");
        }
        // onPageFinished is sent only after the unpaid check, when the page has loaded and waits.
        client.onPageFinished(webView, page);
        StubServer.markPaid(paymentId);
        // The page is fetched again after payment; now its redirect's Location is the finish
        // address.
        String finish = fetch(page).getHeaderField("Location");
        if (finish == null) {
            throw new AssertionError("The payment page did not finish once paid");
        }
        // The finish address reaches the client through both onPageStarted and onLoadResource, so
        // it is handled whichever of the two the client reacts to.
        client.onPageStarted(webView, finish, null);
        client.onLoadResource(webView, finish);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen the app starts on with a stored session, once it lists the franchise's
     * commerces; the user has let the app know the location.
     */
    public static Activity openHome() {
        // Location is granted before the app starts, so the permission checks it makes pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity home = next(Robolectric.setupActivity(SplashActivity.class));
        RecyclerView list = home.findViewById(R.id.commerces_recycler_view);
        // The wait ends when the list shows at least one commerce and the session's customer has
        // an id.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && IxberioSession.getInstance().getCustomer().getId() != null);
        return home;
    }

    /**
     * Opens the home screen of the franchise's commerce with the name, as the user does from the
     * list that the app starts on, once it has loaded the customer.
     */
    public static Activity openCommerce(String name) {
        Activity home = openHome();
        // rowWith matches the name anywhere in a row's texts, so the first row containing it is
        // tapped.
        click(rowWith(home.findViewById(R.id.commerces_recycler_view), name));
        Activity commerce = next(home);
        // the commerce's home has loaded the customer once the drawer shows the e-mail
        TextView email = ((NavigationView) commerce.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.nav_text_view);
        waitFor(() -> email.getText().length() > 0);
        return commerce;
    }

    /**
     * Taps the item that shows the text in the list of an alert dialog (single or multiple choice).
     */
    public static void choose(Dialog dialog, String item) {
        // The cast accepts only the support AlertDialog.
        ListView list = ((AlertDialog) dialog).getListView();
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            // Items are compared through String.valueOf, so an adapter of objects matches by their
            // exact toString text.
            if (String.valueOf(list.getAdapter().getItem(position)).equals(item)) {
                // performItemClick needs a row view; getView with no view to reuse builds one for
                // the position.
                list.performItemClick(list.getAdapter().getView(position, null, list), position,
                        list.getAdapter().getItemId(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("The dialog lists no " + item);
    }

    /**
     * Taps the positive button of an alert dialog.
     */
    public static void confirm(Dialog dialog) {
        // The positive button constant has the same value for the support and framework dialogs,
        // so click handles either.
        click(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    private static HttpURLConnection fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Redirects are not followed, so a redirecting page keeps its Location header instead
            // of the connection moving on to the target.
            connection.setInstanceFollowRedirects(false);
            // getResponseCode sends the request and reads the response, after which the caller
            // reads headers from the returned connection.
            connection.getResponseCode();
            connection.disconnect();
            return connection;
        } catch (IOException e) {
            // A failed request fails the test directly.
            throw new AssertionError(e);
        }
    }

    private static void layOut(RecyclerView list) {
        // Exact 1080 by 1920 pixel specs fix the list's size, so the number of rows it creates
        // does not depend on the test window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Taps an item of the screen's navigation drawer (R.id.nav_view).
     */
    public static void navigate(Activity activity, int itemId) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item's action directly with flags 0, without opening
        // the drawer and without idling the looper.
        drawer.getMenu().performIdentifierAction(itemId, 0);
    }
}
