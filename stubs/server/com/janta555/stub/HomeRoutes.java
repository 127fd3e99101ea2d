package com.janta555.stub;

import com.janta555.stub.StubServer.Request;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import org.json.JSONArray;
import org.json.JSONObject;

/** Home and its menus: the feed and its slide images, notifications, content pages, referral, profile and ideas. */
final class HomeRoutes extends StubRoutes {

    static void register(StubServer s) {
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
        s.route("images/*", r -> image(s, r));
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
                "images", slides(s),
                "new_notification", user.optInt("seen_notification") < lastNotificationId(s) ? "1" : "0");
        // The settings and the user's referral code go out only when the app's copy is not the current one
        JSONArray data = AuthRoutes.settingsData(s);
        data.put(obj("data_key", "code", "data", str(user, "code")));
        String hash = Integer.toHexString(data.toString().hashCode());
        if (!r.get("hash").equals(hash)) {
            data.put(obj("data_key", "home_hash", "data", hash));
            put(reply, "data", data);
        } else if (s.data.optJSONObject("popup") != null) {
            // Not with data[]: the app recreates the home screen for it, which would take the pop-up along
            put(reply, "msgs", s.data.optJSONObject("popup"));
        }
        return reply;
    }

    /** The slides; a seeded image path is an address on this server, whose port is known only once it runs. */
    static JSONArray slides(StubServer s) {
        JSONArray images = array(s, "images");
        JSONArray out = new JSONArray();
        for (int i = 0; i < images.length(); i++) {
            JSONObject slide = images.optJSONObject(i);
            out.put(obj("image", onServer(s, str(slide, "image")),
                    "data", str(slide, "data")));
        }
        return out;
    }

    /** An image of the folder stubs/server/images, next to the data file. */
    static Object image(StubServer s, Request r) {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        try {
            return new StubServer.Reply(200, Files.readAllBytes(s.dataFile.resolveSibling("images").resolve(name)),
                    URLConnection.guessContentTypeFromName(name));
        } catch (IOException e) {
            return new StubServer.Reply(404, "{\"error\":\"Not found\"}");
        }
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
