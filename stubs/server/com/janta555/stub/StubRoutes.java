package com.janta555.stub;

import com.janta555.stub.StubServer.Request;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The replacement server's replies, one handler a path, each computed from the server's state and the request. */
final class StubRoutes {

    private StubRoutes() {
    }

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

        // Home and its menus
        s.route("home", r -> home(s, r));
        s.route("notifications", r -> notifications(s, r));
        s.route("notice", r -> content(s, r));
        s.route("how-to-play", r -> content(s, r));
        s.route("notice-board", r -> content(s, r));
        s.route("earn", r -> earn(s, r));
        s.route("apply-referral", r -> applyReferral(s, r));
        s.route("profile-update", r -> profileUpdate(s, r));
        s.route("change-password", r -> changePassword(s, r));
        s.route("submit-idea", r -> submitIdea(s, r));
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) {
                o.put((String) kv[i], kv[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    static String str(JSONObject o, String key) {
        return o.optString(key, "");
    }

    static JSONObject fail(String error) {
        return obj("success", false, "error", error);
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

    static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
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
        if (user != null) {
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

    static final JSONObject SESSION_EXPIRED = obj("success", false, "auth", false, "error", "Session expired");

    static JSONArray array(StubServer s, String key) {
        return s.data.optJSONArray(key) == null ? new JSONArray() : s.data.optJSONArray(key);
    }

    static int lastNotificationId(StubServer s) {
        JSONArray list = array(s, "notifications");
        int last = 0;
        for (int i = 0; i < list.length(); i++) {
            last = Math.max(last, list.optJSONObject(i).optInt("id"));
        }
        return last;
    }

    /** The home feed of a signed-in user: wallet, markets with their results, slides, pop-up, notification dot. */
    static Object home(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        JSONObject reply = obj("auth", true, "pending_message", 0, "is_admin", user.optInt("is_admin"),
                "wallet", str(user, "wallet"), "bet_active", "1", "result", array(s, "markets"),
                "images", array(s, "images"),
                "new_notification", user.optInt("seen_notification") < lastNotificationId(s) ? "1" : "0");
        if (s.data.optJSONObject("popup") != null) {
            put(reply, "msgs", s.data.optJSONObject("popup"));
        }
        return reply;
    }

    /** The notification list; reading it marks every notification seen, which clears the home screen's dot. */
    static Object notifications(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        int last = lastNotificationId(s);
        put(user, "seen_notification", last);
        return obj("lastNotificationId", String.valueOf(last), "data", array(s, "notifications"));
    }

    /** A content page (notice, how_to_play, notice_board) as HTML. */
    static Object content(StubServer s, Request r) {
        if (s.userOf(r.get("session")) == null) {
            return SESSION_EXPIRED;
        }
        String page = s.data.optJSONObject("content").optString(r.get("onlyContent"), null);
        return page == null ? fail("No such page") : obj("success", true, "content", page);
    }

    static Object earn(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        return obj("success", true, "data", s.data.optJSONObject("content").optString("earn")
                + " Your referral code: " + str(user, "code"));
    }

    /** Records who referred the user: the code must be another user's, and a user is referred once. */
    static Object applyReferral(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        String code = r.get("code").trim();
        if (!str(user, "referred_by").isEmpty()) {
            return fail("A referral code is already applied");
        }
        for (JSONObject other : s.users.values()) {
            if (other != user && code.equalsIgnoreCase(str(other, "code"))) {
                put(user, "referred_by", str(other, "code"));
                return obj("success", true, "msg", "Referral code applied");
            }
        }
        return fail("Invalid referral code");
    }

    static Object profileUpdate(StubServer s, Request r) {
        JSONObject user = s.users.get(r.get("mobile"));
        if (user == null) {
            return fail("Mobile number is not registered");
        }
        if (r.get("name").trim().isEmpty()) {
            return fail("Enter name");
        }
        put(user, "name", r.get("name"));
        put(user, "email", r.get("email"));
        return obj("success", true, "msg", "Profile updated");
    }

    static Object changePassword(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        if (r.get("password").length() < 4) {
            return fail("Password is too short");
        }
        put(user, "password", r.get("password"));
        return obj("success", true, "msg", "Password changed");
    }

    static Object submitIdea(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        if (r.get("idea").trim().isEmpty()) {
            return fail("Enter idea");
        }
        s.ideas.add(str(user, "mobile") + ": " + r.get("idea"));
        return obj("success", true, "msg", "Thanks, your idea is submitted");
    }
}
