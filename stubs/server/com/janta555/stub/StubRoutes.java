package com.janta555.stub;

import java.net.URI;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The replacement server's routes, one handler a path, each computed from the server's state and the request. */
class StubRoutes {

    StubRoutes() {
    }

    static void register(StubServer s) {
        AuthRoutes.register(s);
        HomeRoutes.register(s);
        WalletRoutes.register(s);
        GameRoutes.register(s);
        MarketRoutes.register(s);
        ChatRoutes.register(s);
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

    /** A seeded path as an address on this server, whose port is known only once it runs (an address stays). */
    static String onServer(StubServer s, String path) {
        return URI.create(s.baseUrl() + "/").resolve(path).toString();
    }

    static JSONObject fail(String error) {
        return obj("success", false, "error", error);
    }


    static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The reply to a session the server does not know. */
    static final JSONObject SESSION_EXPIRED = obj("success", false, "auth", false, "error", "Session expired");

    static JSONArray array(StubServer s, String key) {
        return s.data.optJSONArray(key) == null ? new JSONArray() : s.data.optJSONArray(key);
    }
}
