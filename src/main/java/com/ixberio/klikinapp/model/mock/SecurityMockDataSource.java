/*
 * Authenticates against the shared users section inside answer; every success returns a
 * SecurityDTO holding only the user's id and stored token, built by security. Users are matched by
 * e-mail through findUserByEmail, ignoring case, or by Facebook id. createUser is the one place
 * users are made, and it gives each a new id, a newCode(32) token and the LOPD consents. The token
 * never changes after creation, so refreshToken finds the user by the session token and returns
 * that same token, and logout alters nothing.
 */
package com.ixberio.klikinapp.model.mock;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.model.entities.RemoveAccountRequestDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.repository.SecurityRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Users of the sample data: login by e-mail and password, registration, tokens, LOPD consents.
 */
public class SecurityMockDataSource extends BaseMockDataSource implements SecurityRepository {

    @Inject
    public SecurityMockDataSource() {
    }

    @Override
    public Observable<SecurityDTO> login(String username, String password) {
        return answer(() -> {
            JsonObject user = findUserByEmail(username);
            // An unknown e-mail, a missing password and a wrong password all give the same 400
            // BAD_CREDENTIALS, so the caller cannot tell which one failed.
            if (user == null || password == null || !password.equals(string(user, "password"))) {
                throw httpError(400, "{\"error\":{\"ixberio\":{\"code\":\"BAD_CREDENTIALS\"}}}");
            }
            return security(user);
        });
    }

    @Override
    public Observable<SecurityDTO> rememberPassword(String email) {
        return answer(() -> {
            // Nothing is sent or changed: a known address answers with just the user's id, and an
            // unknown one with 404.
            JsonObject user = findUserByEmail(email);
            if (user == null) {
                throw httpError(404, "{\"message\":\"Unknown e-mail\"}");
            }
            JsonObject result = new JsonObject();
            result.add("id", user.get("id"));
            return to(result, SecurityDTO.class);
        });
    }

    @Override
    public Observable<SecurityDTO> registerByEmail(EmailRegistrationDTO emailRegistrationDTO) {
        return answer(() -> {
            JsonObject registration = json(emailRegistrationDTO);
            // The e-mail arrives in the registration's username field.
            String email = string(registration, "username");
            JsonObject existing = findUserByEmail(email);
            if (existing != null) {
                // The same body the server sends: where the address was last used.
                JsonObject error = new JsonObject();
                String franchiseName = string(existing, "lastLoginFranchiseName");
                // A missing franchise name becomes an empty string, so the body always carries the
                // field.
                error.addProperty("lastLoginFranchiseName", franchiseName != null ? franchiseName : "");
                throw httpError(412, error.toString());
            }
            // The new user is stored and logged in at once, and its id and token are returned.
            return security(createUser(email, string(registration, "password"), null));
        });
    }

    @Override
    public Observable<SecurityDTO> registerByFacebook(FacebookRegistrationDTO facebookRegistrationDTO) {
        return answer(() -> {
            JsonObject registration = json(facebookRegistrationDTO);
            String facebookId = string(registration, "id");
            String email = string(registration, "email");
            // A Facebook id match wins over an e-mail match; when neither matches, a user without
            // a password is created.
            JsonObject user = first("users", "facebookId", facebookId);
            if (user == null) {
                user = findUserByEmail(email);
            }
            if (user == null) {
                user = createUser(email, null, facebookId);
            } else {
                // An existing user, even one found only by e-mail, is linked to this Facebook id,
                // replacing any earlier one.
                user.addProperty("facebookId", facebookId);
            }
            return security(user);
        });
    }

    @Override
    public Observable<String> logout() {
        // Nothing is changed here, so the user's token stays valid for refreshToken.
        return answer(() -> "OK");
    }

    @Override
    public Observable<SecurityDTO> refreshToken() {
        return answer(() -> {
            // The session token is the lookup key; a token that no user holds answers 401.
            JsonObject user = first("users", "token", IxberioSession.getInstance().getToken());
            if (user == null) {
                throw httpError(401, "{\"message\":\"Invalid token\"}");
            }
            // The same stored token comes back; it is not renewed.
            return security(user);
        });
    }

    @Override
    public Observable<List<LopdInfoDTO>> getLopdInfo(String email) {
        return answer(() -> {
            List<LopdInfoDTO> consents = new ArrayList<>();
            JsonObject user = findUserByEmail(email);
            // One LopdInfoDTO per contract id stored on the user, in stored order, with only
            // contractId set.
            for (String contractId : strings(user, "lopd")) {
                JsonObject consent = new JsonObject();
                consent.addProperty("contractId", contractId);
                consents.add(to(consent, LopdInfoDTO.class));
            }
            return consents;
        });
    }

    @Override
    public Observable<String> removeAccount(String customerId, RemoveAccountRequestDTO removeAccountRequestDTO) {
        return answer(() -> {
            // Called with the user id of the session; the user goes with its customer profile.
            JsonObject user = byId("users", customerId);
            // Only the user and its customer profiles go; payments, coupons and other entries that
            // mention them stay.
            section("users").remove(user);
            // Customers are matched by a userId equal to the id passed, so every profile of that
            // user is removed.
            for (JsonObject customer : where("customers", "userId", customerId)) {
                section("customers").remove(customer);
            }
            return "OK";
        });
    }

    private static JsonObject findUserByEmail(String email) {
        // A null address matches nobody, which login and rememberPassword turn into their own
        // errors.
        if (email == null) {
            return null;
        }
        for (JsonElement element : section("users")) {
            JsonObject user = element.getAsJsonObject();
            // The given address is trimmed and compared ignoring case, so input with outer spaces
            // or other letter case still matches; the stored address is not trimmed.
            if (email.trim().equalsIgnoreCase(string(user, "email"))) {
                return user;
            }
        }
        return null;
    }

    /**
     * A new user who has accepted the terms of the app and, with double consent, the franchise's.
     */
    private static JsonObject createUser(String email, String password, String facebookId) {
        JsonObject franchise = object("franchise");
        JsonObject user = new JsonObject();
        user.addProperty("id", newId());
        user.addProperty("email", email);
        user.addProperty("password", password);
        // Each user gets a fresh newCode(32) token, which stays until the user is removed.
        user.addProperty("token", newCode(32));
        user.addProperty("facebookId", facebookId);
        JsonArray lopd = new JsonArray();
        // The white-label contract is always accepted; the franchise's contract is added only when
        // the franchise has doubleLopd true, which gives getLopdInfo one or two ids.
        lopd.add(string(object("whiteLabel"), "contractId"));
        if (franchise.get("doubleLopd").getAsBoolean()) {
            lopd.add(string(franchise, "contractId"));
        }
        user.add("lopd", lopd);
        // Recorded so that a later registerByEmail with this address can name the franchise in its
        // 412 body.
        user.addProperty("lastLoginFranchiseName", string(franchise, "name"));
        section("users").add(user);
        return user;
    }

    private static SecurityDTO security(JsonObject user) {
        JsonObject security = new JsonObject();
        // Only the id and token leave; the password and other fields stay in the sample data.
        security.add("id", user.get("id"));
        security.add("token", user.get("token"));
        return to(security, SecurityDTO.class);
    }
}
