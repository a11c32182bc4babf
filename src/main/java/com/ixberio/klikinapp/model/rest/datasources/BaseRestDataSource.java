/*
 * Builds the shared plumbing every REST data source sits on: one Gson with a custom Date adapter,
 * one OkHttp client whose interceptor adds headers to each request, and a Retrofit adapter per
 * instance built from both. Subclasses run this constructor first and only then create their Api
 * proxy from getApiAdapter(). The static Gson and client are shared by all instances. The client
 * is created on first use. DateTypeAdapter turns server date strings or numbers into Date and
 * writes Date back as one fixed UTC form.
 */
package com.ixberio.klikinapp.model.rest.datasources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the REST data sources. Its constructor builds the Retrofit adapter for the server named
 * by the api_base_url setting, so subclasses can create their Api proxies in their own
 * constructors. Every request carries the session token as "Authorization: Bearer &lt;token&gt;"
 * (left out while there is no token).
 */
public class BaseRestDataSource {

    /**
     * Static, so the Retrofit converter and every getGson() caller use the same instance and the
     * same Date handling.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateTypeAdapter())
            .create();

    /**
     * Lazily created and guarded by the synchronized getHttpClient(), so concurrent first
     * constructions still end up with a single client.
     */
    private static OkHttpClient sHttpClient;

    /**
     * One adapter per data source instance, but all of them wrap the same client and Gson.
     */
    private final Retrofit mApiAdapter;

    public BaseRestDataSource() {
        // Needs the application context to exist before any data source is constructed. Retrofit
        // rejects a base URL whose path does not end in "/".
        String baseUrl = IxberioApplication.getContext().getString(R.string.api_base_url);
        mApiAdapter = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    protected Retrofit getApiAdapter() {
        return mApiAdapter;
    }

    /**
     * The Gson the server's JSON is read and written with (dates as ISO 8601).
     */
    public static Gson getGson() {
        return GSON;
    }

    /**
     * One client for all data sources, so they share its connection pool and threads.
     */
    private static synchronized OkHttpClient getHttpClient() {
        // Only the first caller builds the client. Later callers get the same object, so the
        // interceptor below is installed once.
        if (sHttpClient == null) {
            sHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // newBuilder() copies the outgoing request, and header() replaces any
                        // Accept value a call set itself.
                        Request.Builder request = chain.request().newBuilder()
                                .header("Accept", "application/json");
                        // Read on every request, so a login or logout applies to the next call.
                        String token = IxberioSession.getInstance().getToken();
                        // An empty token is treated like no token, so no "Bearer " header with an
                        // empty value is ever sent.
                        if (token != null && !token.isEmpty()) {
                            request.header("Authorization", "Bearer " + token);
                        }
                        // Sends the rebuilt request, not the original, so both headers reach the
                        // server.
                        return chain.proceed(request.build());
                    })
                    .build();
        }
        return sHttpClient;
    }

    /**
     * Dates go out as ISO 8601 in UTC with milliseconds, e.g. "2017-03-05T17:30:00.000Z". Read
     * back are ISO 8601 date-times with or without milliseconds and zone ("Z", "+01:00",
     * "+0100"; without a zone the device's), plain dates "2017-03-05" (local midnight) and epoch
     * milliseconds.
     */
    static class DateTypeAdapter extends TypeAdapter<Date> {

        /**
         * Tried in order, longest first. DateFormat.parse(String) does not fail on trailing text,
         * so a shorter pattern first would match a prefix and silently drop seconds or
         * milliseconds.
         */
        private static final String[] ZONED_PATTERNS = {
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mmZ"};
        /**
         * Same longest-first rule; "yyyy-MM-dd" is last because it would otherwise accept the date
         * part of any date-time and lose the time.
         */
        private static final String[] LOCAL_PATTERNS = {
                "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd"};
        /**
         * Matches the first dot followed by digits, which in these formats is only the seconds
         * fraction.
         */
        private static final Pattern FRACTION = Pattern.compile("(\\.\\d+)");

        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            // A null Date is written as JSON null rather than as a string.
            if (value == null) {
                out.nullValue();
                return;
            }
            // A new formatter per call because SimpleDateFormat holds mutable state. The literal
            // 'Z' is only correct because the zone is forced to UTC on the next line.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            out.value(format.format(value));
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            // JSON null must be consumed with nextNull(), or the reader stays on that token.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // A JSON number is taken as epoch milliseconds, e.g. 1488735000000 becomes that
            // instant as is.
            if (in.peek() == JsonToken.NUMBER) {
                return new Date(in.nextLong());
            }
            String text = in.nextString().trim();
            // An empty or blank string gives null instead of a parse error.
            if (text.isEmpty()) {
                return null;
            }
            // "Z" and "+hh:mm" become "+0000" and "+hhmm", the zone form SimpleDateFormat reads.
            String zoned = text.replaceFirst("Z$", "+0000").replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2");
            // Requires a "T" plus a four-digit offset at the end. For example "2017-03-05T17:30Z"
            // becomes "2017-03-05T17:30+0000" and is zoned. A plain "2017-03-05" ends in "-05" and
            // has no T, so it goes to the local patterns.
            boolean hasZone = zoned.matches(".*T.*[+-]\\d{4}$");
            // Example "2017-03-05T17:30+0000": the first two zoned patterns fail where they expect
            // ":" but find "+", and the third parses it.
            for (String pattern : hasZone ? ZONED_PATTERNS : LOCAL_PATTERNS) {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                // Non-lenient, so values such as month 13 or minute 75 throw and move on to the
                // next pattern instead of rolling over into a later date.
                format.setLenient(false);
                try {
                    // Fractions other than three digits are cut or padded to milliseconds.
                    return format.parse(hasZone ? normalizeFraction(zoned) : normalizeFraction(text));
                } catch (ParseException e) {
                    // try the next pattern
                }
            }
            // Reached only when every pattern failed. The message shows the trimmed input, and the
            // unchecked exception propagates out of the Gson conversion.
            throw new JsonParseException("Unparseable date: \"" + text + "\"");
        }

        /**
         * Forces the fraction to exactly three digits so the ".SSS" patterns read it as
         * milliseconds. Text without a fraction is returned unchanged.
         */
        private static String normalizeFraction(String text) {
            Matcher matcher = FRACTION.matcher(text);
            if (!matcher.find()) {
                return text;
            }
            // Pads with zeros, then keeps the dot and three digits. ".5" becomes ".5000" and then
            // ".500", and ".123456" becomes ".123", dropping the sub-millisecond digits.
            String fraction = (matcher.group(1) + "000").substring(0, 4);
            return text.substring(0, matcher.start()) + fraction + text.substring(matcher.end());
        }
    }
}
