package com.ixberio.klikinapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.mock.BaseMockDataSource;
import com.ixberio.klikinapp.model.rest.datasources.SecurityRestDataSource;
import com.ixberio.klikinapp.stubserver.StubServer;
import com.ixberio.klikinapp.views.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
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
     * An entry of the stand-in server's data (the sample data with the changes made since the
     * last reset), first of the section whose field has the value, to arrange a case the shipped
     * data lacks; what the test changes in it the server holds from then on.
     */
    public static JsonObject serverEntry(String section, String field, String value) {
        return ServerData.entry(section, field, value);
    }

    /**
     * Makes the commerce's orders independent of when the tests run: the device and the commerce
     * are put in a time zone where it is midday now, and the commerce takes orders of every type
     * all day, every day, with no exception days. Restore the default time zone after the test.
     */
    public static void ordersOpenAtMidday(String commerceId) {
        int offset = 12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        String zone = String.format(Locale.US, "GMT%+03d:00", offset);
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        JsonObject config = serverEntry("orderConfigs", "commerceId", commerceId);
        config.addProperty("timezone", zone);
        config.add("exceptionDays", new JsonArray());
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
        layOut(list);
        list.scrollToPosition(position);
        layOut(list);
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
            for (int i = shown.size() - 1; i >= 0; i--) {
                Context context = shown.get(i).getContext();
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
     * The texts a view shows, like {@link #text(Activity)} for a part of the screen (a list row, a
     * dialog's content).
     */
    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    /**
     * The first row of the list that shows the text.
     */
    public static View rowWith(RecyclerView list, String shown) {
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
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Taps the view: its click runs, then the main looper (ButterKnife's click handlers ignore a
     * second tap until the looper has run, as between two taps of a user).
     */
    public static void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("Nothing handles a tap on " + view);
        }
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
        String page = shadowOf(webView).getLastLoadedUrl();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, page, null);
        if (fetch(page).getHeaderField("Location") != null) {
            throw new AssertionError("The payment page finished before the card was paid");
        }
        client.onPageFinished(webView, page);
        StubServer.markPaid(paymentId);
        String finish = fetch(page).getHeaderField("Location");
        if (finish == null) {
            throw new AssertionError("The payment page did not finish once paid");
        }
        client.onPageStarted(webView, finish, null);
        client.onLoadResource(webView, finish);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HttpURLConnection fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.getResponseCode();
            connection.disconnect();
            return connection;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The screen the app starts on with a stored session, once it lists the franchise's
     * commerces; the user has let the app know the location.
     */
    public static Activity openHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity home = next(Robolectric.setupActivity(SplashActivity.class));
        RecyclerView list = home.findViewById(R.id.commerces_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return home;
    }

    /**
     * Opens the home screen of the franchise's commerce with the name, as the user does from the
     * list that the app starts on.
     */
    public static Activity openCommerce(String name) {
        Activity home = openHome();
        click(rowWith(home.findViewById(R.id.commerces_recycler_view), name));
        return next(home);
    }

    /**
     * Taps the item that shows the text in the list of an alert dialog (single or multiple choice).
     */
    public static void choose(Dialog dialog, String item) {
        ListView list = ((AlertDialog) dialog).getListView();
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            if (String.valueOf(list.getAdapter().getItem(position)).equals(item)) {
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
        click(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Reaches the data shared by the mock data sources, which the stand-in server answers from. */
    private static final class ServerData extends BaseMockDataSource {
        static JsonObject entry(String section, String field, String value) {
            return first(section, field, value);
        }
    }
}
