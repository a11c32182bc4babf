// Stand-in for the app's REST server (part of the test stand-in in stubs/server, not of the app).
package com.ixberio.klikinapp.stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The session tokens the server has issued, each bound to a user id. Login and registration issue
 * one, refresh replaces it, logout revokes it and removing the account revokes all of the user's.
 */
final class Tokens {

    private static final String HEX = "0123456789abcdef";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, String> mUsers = new ConcurrentHashMap<>();

    /**
     * A new token for the user, as the SecurityDTO the app reads: {"id": userId, "token": token}.
     */
    JsonObject issue(String userId) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 64; i++) {
            token.append(HEX.charAt(RANDOM.nextInt(16)));
        }
        mUsers.put(token.toString(), userId);
        JsonObject security = new JsonObject();
        security.addProperty("id", userId);
        security.addProperty("token", token.toString());
        return security;
    }

    /**
     * The user the token was issued to; null for a token that is unknown or revoked.
     */
    String userOf(String token) {
        return token == null ? null : mUsers.get(token);
    }

    void revoke(String token) {
        mUsers.remove(token);
    }

    void revokeUser(String userId) {
        mUsers.values().removeIf(userId::equals);
    }

    void clear() {
        mUsers.clear();
    }
}
