package com.janta555.stub;

import com.janta555.stub.StubServer.Reply;
import com.janta555.stub.StubServer.Request;
import org.json.JSONArray;
import org.json.JSONObject;

/** Chat: the main API's conversations (X-Session-Token) and the support-chat JSON API under "/chat/". */
final class ChatRoutes extends StubRoutes {

    static void register(StubServer s) {
        // Main API chat
        s.route("conversations", r -> conversations(s, r));
        s.route("conversations/send-to-all", r -> sendToAll(s, r));
        s.route("conversations/contacts", r -> contacts(s, r));
        s.route("conversations/findChat/*", r -> findChat(s, r));
        s.route("conversations/messages", r -> messages(s, r));
        s.route("conversations/messages/*", r -> messages(s, r));
        s.route("conversations/send", r -> send(s, r));
        s.route("chat_upload", r -> upload(s, r));
        s.route("uploads/*", r -> s.uploads.getOrDefault(r.path, new Reply(404, obj("error", "Not found"))));

        // Support-chat JSON API
        s.route("chat/auth.php", r -> chatAuth(s, r));
        s.route("chat/categories.php", r -> chatCategories(s, r));
        s.route("chat/chat.php", r -> chatChat(s, r));
        s.route("chat/calls.php", r -> chatCalls(s, r));
    }

    static final Reply EXPIRED = new Reply(401, obj("error", "Session expired"));

    static JSONObject tokenUser(StubServer s, Request r) {
        String token = r.headers.get("x-session-token");
        return s.userOf(token == null ? "" : token);
    }

    static JSONObject chat(StubServer s, String chatId) {
        JSONArray all = WalletRoutes.list(s, "chats");
        for (int i = 0; i < all.length(); i++) {
            if (str(all.optJSONObject(i), "chat_id").equals(chatId)) {
                return all.optJSONObject(i);
            }
        }
        return null;
    }

    static boolean member(JSONObject chat, JSONObject user) {
        JSONArray m = chat.optJSONArray("members");
        return m != null && (str(user, "mobile").equals(m.optString(0)) || str(user, "mobile").equals(m.optString(1)));
    }

    static JSONObject other(StubServer s, JSONObject chat, JSONObject me) {
        JSONArray m = chat.optJSONArray("members");
        return s.users.get(m.optString(0).equals(str(me, "mobile")) ? m.optString(1) : m.optString(0));
    }

    /** The chat of two users, made on first use. */
    static JSONObject chatOf(StubServer s, JSONObject a, JSONObject b) {
        JSONArray all = WalletRoutes.list(s, "chats");
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = all.optJSONObject(i);
            if (member(c, a) && member(c, b)) {
                return c;
            }
        }
        JSONObject c = obj("chat_id", String.valueOf(WalletRoutes.nextId(s, "chat")),
                "members", new JSONArray().put(str(a, "mobile")).put(str(b, "mobile")));
        all.put(c);
        return c;
    }

    static JSONObject admin(StubServer s) {
        for (JSONObject u : s.users.values()) {
            if (u.optInt("is_admin") == 1) {
                return u;
            }
        }
        return null;
    }

    static JSONObject post(StubServer s, JSONObject chat, JSONObject from, String type, String text, String url,
            String fileType, String thumbnail, String duration) {
        JSONObject m = obj("id", WalletRoutes.nextId(s, "chat_message"), "chat_id", str(chat, "chat_id"),
                "from", str(from, "mobile"), "type", type, "message", text, "url", url, "file_type", fileType,
                "thumbnail", thumbnail, "duration", duration, "time", WalletRoutes.now(), "read", false);
        WalletRoutes.list(s, "chat_messages").put(m);
        return m;
    }

    static Object conversations(StubServer s, Request r) {
        JSONObject me = tokenUser(s, r);
        if (me == null) {
            return EXPIRED;
        }
        JSONArray chats = WalletRoutes.list(s, "chats");
        JSONArray messages = WalletRoutes.list(s, "chat_messages");
        JSONArray out = new JSONArray();
        for (int i = 0; i < chats.length(); i++) {
            JSONObject c = chats.optJSONObject(i);
            if (!member(c, me)) {
                continue;
            }
            JSONObject last = null;
            int unread = 0;
            for (int j = 0; j < messages.length(); j++) {
                JSONObject m = messages.optJSONObject(j);
                if (str(m, "chat_id").equals(str(c, "chat_id"))) {
                    last = m;
                    if (!str(m, "from").equals(str(me, "mobile")) && !m.optBoolean("read")) {
                        unread++;
                    }
                }
            }
            JSONObject them = other(s, c, me);
            out.put(obj("chat_id", str(c, "chat_id"), "name", them == null ? "" : str(them, "name"),
                    "last_message", last == null ? "" : str(last, "type").equals("file") ? "File" : str(last, "message"),
                    "unread", String.valueOf(unread), "time", last == null ? "" : str(last, "time")));
        }
        return obj("conversations", out);
    }

    static Object sendToAll(StubServer s, Request r) {
        JSONObject me = tokenUser(s, r);
        if (me == null) {
            return EXPIRED;
        }
        if (me.optInt("is_admin") != 1) {
            return new Reply(403, obj("error", "Only the admin can message all users"));
        }
        if (r.get("message").trim().isEmpty()) {
            return new Reply(422, obj("error", "Enter a message"));
        }
        for (JSONObject u : s.users.values()) {
            if (u != me) {
                post(s, chatOf(s, me, u), me, "text", r.get("message").trim(), "", "", "", "");
            }
        }
        return obj("message", "Message sent to all users");
    }

    /** Other users whose name or mobile holds the search text, as a top-level array. */
    static Object contacts(StubServer s, Request r) {
        JSONObject me = tokenUser(s, r);
        if (me == null) {
            return EXPIRED;
        }
        String q = r.get("search").trim().toLowerCase();
        JSONArray out = new JSONArray();
        for (JSONObject u : s.users.values()) {
            if (u != me && (str(u, "name").toLowerCase().contains(q) || str(u, "mobile").contains(q))) {
                out.put(obj("name", str(u, "name"), "mobile", str(u, "mobile")));
            }
        }
        return out;
    }

    /** The chat with a contact, found by the contact's mobile or name (the contact list passes the name). */
    static Object findChat(StubServer s, Request r) {
        JSONObject me = tokenUser(s, r);
        if (me == null) {
            return EXPIRED;
        }
        String id = r.path.substring("conversations/findChat/".length());
        JSONObject them = s.users.get(id);
        for (JSONObject u : s.users.values()) {
            if (them == null && str(u, "name").equals(id)) {
                them = u;
            }
        }
        if (them == null || them == me) {
            return new Reply(404, obj("error", "User not found"));
        }
        return obj("chat_id", str(chatOf(s, me, them), "chat_id"));
    }

    /** A chat's messages (the support chat with the admin when no id is given); reading marks them read. */
    static Object messages(StubServer s, Request r) {
        JSONObject me = tokenUser(s, r);
        if (me == null) {
            return EXPIRED;
        }
        JSONObject c = chatFor(s, me, r.path.startsWith("conversations/messages/")
                ? r.path.substring("conversations/messages/".length()) : "");
        if (c == null) {
            return new Reply(404, obj("error", "Chat not found"));
        }
        JSONArray all = WalletRoutes.list(s, "chat_messages");
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject m = all.optJSONObject(i);
            if (!str(m, "chat_id").equals(str(c, "chat_id"))) {
                continue;
            }
            boolean mine = str(m, "from").equals(str(me, "mobile"));
            if (!mine) {
                put(m, "read", true);
            }
            out.put(obj("type", str(m, "type"), "message", str(m, "message"), "url", str(m, "url"),
                    "file_type", str(m, "file_type"), "is_mine", mine, "time", str(m, "time")));
        }
        return obj("chat_id", str(c, "chat_id"), "messages", out);
    }

    static JSONObject chatFor(StubServer s, JSONObject me, String chatId) {
        if (chatId.isEmpty()) {
            JSONObject admin = admin(s);
            return admin == null || admin == me ? null : chatOf(s, me, admin);
        }
        JSONObject c = chat(s, chatId);
        return c != null && member(c, me) ? c : null;
    }

    /** A text ("message" = text) or file ("message" = the uploaded url) message. */
    static Object send(StubServer s, Request r) {
        JSONObject me = tokenUser(s, r);
        if (me == null) {
            return EXPIRED;
        }
        JSONObject c = chatFor(s, me, r.get("chat_id"));
        if (c == null) {
            return new Reply(404, obj("error", "Chat not found"));
        }
        String text = r.get("message").trim();
        if (text.isEmpty()) {
            return new Reply(422, obj("error", "Enter a message"));
        }
        boolean file = r.get("type").equals("file");
        JSONObject m = post(s, c, me, file ? "file" : "text", file ? "" : text, file ? text : "", r.get("file_type"),
                r.get("thumbnail"), r.get("duration"));
        return obj("success", true, "message_id", m.optInt("id"), "chat_id", str(c, "chat_id"));
    }

    /** Multipart upload (session part, file part "file"): the url to send, under baseUrl, and its type. */
    static Object upload(StubServer s, Request r) {
        if (s.userOf(r.get("session")) == null) {
            return EXPIRED;
        }
        if (r.get("file").isEmpty()) {
            return new Reply(422, obj("error", "No file"));
        }
        String url = "/uploads/" + WalletRoutes.nextId(s, "upload") + "_" + r.get("file");
        WalletRoutes.list(s, "uploads").put(obj("url", url, "file_type", r.get("file_type"), "size", r.get("file_size")));
        s.uploads.put(url.substring(1), new Reply(200, r.files.get("file"), r.get("file_type")));
        return obj("url", url, "file_type", r.get("file_type"));
    }

    // ---- support-chat JSON API ----

    static JSONObject chatUser(StubServer s, int id) {
        JSONArray all = WalletRoutes.list(s, "chat_users");
        for (int i = 0; i < all.length(); i++) {
            if (all.optJSONObject(i).optInt("user_id") == id) {
                return all.optJSONObject(i);
            }
        }
        return null;
    }

    static Object chatAuth(StubServer s, Request r) {
        String phone = r.get("phone").trim();
        JSONArray all = WalletRoutes.list(s, "chat_users");
        JSONObject found = null;
        for (int i = 0; i < all.length(); i++) {
            if (str(all.optJSONObject(i), "phone").equals(phone)) {
                found = all.optJSONObject(i);
            }
        }
        if (r.get("action").equals("login")) {
            return found == null ? fail("User not found") : obj("success", true, "user_id", found.optInt("user_id"));
        }
        if (r.get("action").equals("signup")) {
            if (phone.isEmpty()) {
                return fail("Phone is required");
            }
            if (found != null) {
                return fail("User already exists");
            }
            int id = WalletRoutes.nextId(s, "chat_user");
            all.put(obj("user_id", id, "phone", phone));
            return obj("success", true, "user_id", id);
        }
        return fail("Unknown action");
    }

    static Object chatCategories(StubServer s, Request r) {
        return obj("success", true, "categories", array(s, "chat_categories"));
    }

    static JSONObject category(StubServer s, int id) {
        JSONArray all = array(s, "chat_categories");
        for (int i = 0; i < all.length(); i++) {
            if (all.optJSONObject(i).optInt("id") == id) {
                return all.optJSONObject(i);
            }
        }
        return null;
    }

    static JSONObject thread(StubServer s, int id) {
        JSONArray all = WalletRoutes.list(s, "chat_threads");
        for (int i = 0; i < all.length(); i++) {
            if (all.optJSONObject(i).optInt("id") == id) {
                return all.optJSONObject(i);
            }
        }
        return null;
    }

    static int num(Request r, String key) {
        try {
            return Integer.parseInt(r.get(key).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static Object chatChat(StubServer s, Request r) {
        switch (r.get("action")) {
            case "check_active_chat":
                return activeChat(s, num(r, "user_id"));
            case "create":
                return createChat(s, num(r, "user_id"), num(r, "category_id"));
            case "send":
                return sendPost(s, num(r, "chat_id"), num(r, "user_id"), r.get("message"));
            case "history":
                return history(s, num(r, "chat_id"));
            case "upload_image":
            case "upload_audio":
                return uploadPost(s, r);
            default:
                return fail("Unknown action");
        }
    }

    /** Both shapes the app reads: a nested chat, and chat_id / category_id at the top. */
    static Object activeChat(StubServer s, int userId) {
        if (chatUser(s, userId) == null) {
            return fail("User not found");
        }
        JSONArray all = WalletRoutes.list(s, "chat_threads");
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject t = all.optJSONObject(i);
            if (t.optInt("user_id") == userId && str(t, "status").equals("open")) {
                JSONObject c = category(s, t.optInt("category_id"));
                return obj("success", true, "has_active_chat", true, "chat_id", t.optInt("id"),
                        "category_id", t.optInt("category_id"),
                        "chat", obj("id", t.optInt("id"), "category_id", t.optInt("category_id"),
                                "category_name", c == null ? "" : str(c, "name"),
                                "category_description", c == null ? "" : str(c, "description")));
            }
        }
        return obj("success", true, "has_active_chat", false);
    }

    static Object createChat(StubServer s, int userId, int categoryId) {
        if (chatUser(s, userId) == null) {
            return fail("User not found");
        }
        if (category(s, categoryId) == null) {
            return fail("Category not found");
        }
        int id = WalletRoutes.nextId(s, "chat_thread");
        WalletRoutes.list(s, "chat_threads").put(obj("id", id, "user_id", userId, "category_id", categoryId,
                "status", "open", "created_at", WalletRoutes.now("yyyy-MM-dd HH:mm:ss")));
        return obj("success", true, "chat_id", id, "needs_category_info", true);
    }

    static JSONObject addPost(StubServer s, int chatId, int userId, String content) {
        JSONObject p = obj("id", WalletRoutes.nextId(s, "chat_post"), "chat_id", chatId, "user_id", userId,
                "content", content, "created_at", WalletRoutes.now("yyyy-MM-dd HH:mm:ss"));
        WalletRoutes.list(s, "chat_posts").put(p);
        return p;
    }

    static Object sendPost(StubServer s, int chatId, int userId, String message) {
        JSONObject t = thread(s, chatId);
        if (t == null || t.optInt("user_id") != userId && !isAgent(s, userId)) {
            return fail("Chat not found");
        }
        if (message.trim().isEmpty()) {
            return fail("Message is empty");
        }
        JSONObject p = addPost(s, chatId, userId, message);
        return obj("success", true, "message_id", p.optInt("id"), "chat_id", chatId, "user_id", userId,
                "content", message, "timestamp", str(p, "created_at"));
    }

    /** Support agents: chat users whose phone is an admin's mobile. */
    static boolean isAgent(StubServer s, int userId) {
        JSONObject u = chatUser(s, userId);
        JSONObject main = u == null ? null : s.users.get(str(u, "phone"));
        return main != null && main.optInt("is_admin") == 1;
    }

    static Object history(StubServer s, int chatId) {
        if (thread(s, chatId) == null) {
            return fail("Chat not found");
        }
        JSONArray all = WalletRoutes.list(s, "chat_posts");
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.optJSONObject(i).optInt("chat_id") == chatId) {
                out.put(all.optJSONObject(i));
            }
        }
        return obj("success", true, "messages", out);
    }

    /** Image or audio part: kept as a message "[image]<path>" / "[audio]<path>". */
    static Object uploadPost(StubServer s, Request r) {
        boolean image = r.get("action").equals("upload_image");
        String part = image ? "image" : "audio";
        int chatId = num(r, "chat_id");
        int userId = num(r, "user_id");
        JSONObject t = thread(s, chatId);
        if (t == null || t.optInt("user_id") != userId && !isAgent(s, userId)) {
            return fail("Chat not found");
        }
        if (r.get(part).isEmpty()) {
            return fail("No file");
        }
        String path = "uploads/" + WalletRoutes.nextId(s, "upload") + "_" + r.get(part);
        JSONObject p = addPost(s, chatId, userId, (image ? "[image]" : "[audio]") + path);
        s.uploads.put(path, new Reply(200, r.files.get(part), r.get(part + "_type")));
        JSONObject reply = obj("success", true, "message_id", p.optInt("id"));
        if (image) {
            put(reply, "image_url", path);
        }
        return reply;
    }

    static Object chatCalls(StubServer s, Request r) {
        if (!r.get("action").equals("update_status") || r.get("call_id").isEmpty()) {
            return fail("Unknown action");
        }
        JSONArray all = WalletRoutes.list(s, "calls");
        for (int i = 0; i < all.length(); i++) {
            JSONObject call = all.optJSONObject(i);
            if (str(call, "call_id").equals(r.get("call_id"))) {
                put(call, "status", r.get("status"));
                s.chatSocket.callStatus(call);
                return obj("success", true, "call_id", r.get("call_id"), "status", r.get("status"));
            }
        }
        return fail("Call not found");
    }
}
