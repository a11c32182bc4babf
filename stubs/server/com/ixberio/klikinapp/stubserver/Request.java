// Stand-in for the app's REST server (part of the test stand-in in stubs/server, not of the app).
package com.ixberio.klikinapp.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.model.rest.datasources.BaseRestDataSource;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * One request to an endpoint: its path and query parameters, its JSON body and the user of its
 * token (null on the endpoints open without one).
 */
final class Request {

    private static final Type PARAMS = new TypeToken<Map<String, String>>() {}.getType();

    private final Map<String, String> mPath;
    private final Map<String, String> mQuery;
    private final String mBody;
    private final String mToken;
    private final String mUserId;

    Request(Map<String, String> path, Map<String, String> query, String body, String token, String userId) {
        mPath = path;
        mQuery = query;
        mBody = body;
        mToken = token;
        mUserId = userId;
    }

    String path(String name) {
        return mPath.get(name);
    }

    /**
     * A query parameter; null when it was left out.
     */
    String query(String name) {
        return mQuery.get(name);
    }

    Double queryDouble(String name) {
        String value = mQuery.get(name);
        return value == null || value.isEmpty() ? null : Double.valueOf(value);
    }

    int queryInt(String name) {
        return Integer.parseInt(mQuery.get(name));
    }

    boolean queryFlag(String name) {
        return Boolean.parseBoolean(mQuery.get(name));
    }

    /**
     * The comma-separated "fields" parameter as the array the data sources take; null without it.
     */
    String[] fields() {
        String fields = mQuery.get("fields");
        return fields == null || fields.isEmpty() ? null : fields.split(",");
    }

    /**
     * The JSON body read as the type; null without a body.
     */
    <T> T body(Class<T> type) {
        return BaseRestDataSource.getGson().fromJson(mBody, type);
    }

    /**
     * The JSON body read as an object of string values; null without a body.
     */
    Map<String, String> params() {
        return BaseRestDataSource.getGson().fromJson(mBody, PARAMS);
    }

    /**
     * The JSON body as an object (empty without a body).
     */
    JsonObject json() {
        if (mBody == null || mBody.trim().isEmpty()) {
            return new JsonObject();
        }
        return JsonParser.parseString(mBody).getAsJsonObject();
    }

    /**
     * A string field of the JSON body; null when it is missing.
     */
    String field(String name) {
        JsonElement value = json().get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    String token() {
        return mToken;
    }

    String userId() {
        return mUserId;
    }
}
