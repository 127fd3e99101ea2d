package com.janta555.stub;

import com.janta555.stub.StubServer.Request;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONObject;

/** Start and sign-in: splash settings and update, sign-up, log-in by OTP or password, password and MPIN recovery. */
final class AuthRoutes extends StubRoutes {

    static void register(StubServer s) {
        // Start
        s.route("splash", r -> splash(s, r));

        // Sign-in
        s.route("checkMobile", r -> checkMobile(s, r));
        s.route("verifyOTP", r -> verifyOtp(s, r));
        s.route("login", r -> login(s, r));
        s.route("register", r -> register(s, r));
        s.route("signup", r -> signup(s, r));
        s.route("resendOTP", r -> resendOtp(s, r));
        s.route("forgotPassword", r -> forgotPassword(s, r));
        s.route("resetPassword", r -> resetPassword(s, r));
        s.route("sendForgotOTP", r -> resendOtp(s, r));
        s.route("verifyForgotOTP", r -> verifyForgotOtp(s, r));
    }

    /** The settings as the app stores them: data[] of {data_key, data}, with the hash that names this set. */
    static JSONArray settingsData(StubServer s) {
        JSONArray data = new JSONArray();
        for (Iterator<String> it = s.settings.keys(); it.hasNext(); ) {
            String key = it.next();
            data.put(obj("data_key", key, "data", str(s.settings, key)));
        }
        data.put(obj("data_key", "setting_hash", "data", settingsHash(s)));
        return data;
    }

    static String settingsHash(StubServer s) {
        return Integer.toHexString(s.settings.toString().hashCode());
    }

    static Object splash(StubServer s, Request r) {
        JSONObject reply = obj("update", "0");
        // Settings go out only when the app's copy is not the current one.
        if (!r.get("hash").equals(settingsHash(s))) {
            put(reply, "data", settingsData(s));
        }
        int current = Integer.parseInt(str(s.app, "version"));
        int asked = r.get("app_version").isEmpty() ? 0 : Integer.parseInt(r.get("app_version"));
        if (asked < current) {
            put(reply, "update", "1");
            put(reply, "update_link", str(s.app, "update_link"));
            put(reply, "update_log", str(s.app, "update_log"));
        }
        return reply;
    }

    /** A signed-in user's reply after a password, OTP or username step. */
    static JSONObject signedIn(StubServer s, JSONObject user) {
        return obj("success", true, "name", str(user, "name"), "email", str(user, "email"),
                "username", str(user, "username"), "mobile", str(user, "mobile"),
                "api_token", s.newSession(str(user, "mobile")), "is_admin", user.optInt("is_admin"));
    }

    static Object checkMobile(StubServer s, Request r) {
        String mobile = r.get("mobile");
        JSONObject user = s.users.get(mobile);
        if (r.params.containsKey("name")) {
            // Sign-up check: the number must be new.
            if (user != null) {
                return fail("Mobile number already registered");
            }
            return obj("success", true, "error", "Mobile number is available");
        }
        if (user == null) {
            return fail("Mobile number is not registered");
        }
        return obj("success", true, "name", str(user, "name"), "email", str(user, "email"),
                "username", str(user, "username"));
    }

    static Object verifyOtp(StubServer s, Request r) {
        String mobile = r.get("mobile");
        if (!s.checkOtp(mobile, r.get("otp"))) {
            return fail("Invalid OTP");
        }
        s.otps.remove(mobile);
        JSONObject user = s.users.get(mobile);
        JSONObject reply = obj("success", true);
        // A login (the app sends user_login) signs the user in; a sign-up check only confirms the number.
        if (user != null && !r.get("user_login").isEmpty()) {
            put(reply, "userInfo", signedIn(s, user));
        }
        return reply;
    }

    static Object login(StubServer s, Request r) {
        JSONObject user = s.users.get(r.get("mobile"));
        if (user == null || !str(user, "password").equals(r.get("password"))) {
            return fail("Invalid mobile number or password");
        }
        return signedIn(s, user);
    }

    /** Sets the username of an account that signed in by OTP. */
    static Object register(StubServer s, Request r) {
        JSONObject user = s.users.get(r.get("mobile"));
        if (user == null) {
            return fail("Mobile number is not registered");
        }
        if (r.get("name").isEmpty()) {
            return fail("Enter username");
        }
        put(user, "username", r.get("name"));
        return signedIn(s, user);
    }

    /** Creates a new account. */
    static Object signup(StubServer s, Request r) {
        String mobile = r.get("mobile");
        if (s.users.containsKey(mobile)) {
            return fail("Mobile number already registered");
        }
        JSONObject user = obj("mobile", mobile, "name", r.get("name"), "email", r.get("email"),
                "username", r.get("name"), "password", r.get("password"), "wallet", "0",
                "code", "R" + mobile.substring(Math.max(0, mobile.length() - 4)), "is_admin", 0, "active", "1",
                "referred_by", r.get("referral_code"));
        s.users.put(mobile, user);
        return signedIn(s, user);
    }

    static Object resendOtp(StubServer s, Request r) {
        String mobile = r.get("mobile");
        if (mobile.isEmpty()) {
            JSONObject user = s.userOf(r.get("session"));
            mobile = user == null ? "" : str(user, "mobile");
        }
        if (mobile.isEmpty()) {
            return fail("Mobile number is required");
        }
        s.sendOtp(mobile);
        return obj("success", true, "message", "OTP sent");
    }

    static Object forgotPassword(StubServer s, Request r) {
        String mobile = r.get("mobile");
        if (!s.users.containsKey(mobile)) {
            return fail("Mobile number is not registered");
        }
        s.sendOtp(mobile);
        return obj("success", true, "message", "OTP sent");
    }

    static Object resetPassword(StubServer s, Request r) {
        String mobile = r.get("mobile");
        JSONObject user = s.users.get(mobile);
        if (user == null || !s.checkOtp(mobile, r.get("otp"))) {
            return fail("Invalid OTP");
        }
        s.otps.remove(mobile);
        put(user, "password", r.get("password"));
        return obj("success", true, "message", "Password changed");
    }

    static Object verifyForgotOtp(StubServer s, Request r) {
        String mobile = r.get("mobile");
        JSONObject user = s.users.get(mobile);
        if (user == null || !s.checkOtp(mobile, r.get("otp"))) {
            return fail("Invalid OTP");
        }
        s.otps.remove(mobile);
        return obj("success", true, "mobile", mobile, "name", str(user, "name"),
                "api_token", s.newSession(mobile));
    }
}
