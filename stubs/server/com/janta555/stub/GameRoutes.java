package com.janta555.stub;

import com.janta555.stub.StubServer.Request;
import org.json.JSONArray;
import org.json.JSONObject;

/** Betting: place-bet (bet-confirm dialog, jodi screen), betting (BettingGroup screens) and jodi-bid (crossing). */
final class GameRoutes extends StubRoutes {

    static void register(StubServer s) {
        s.route("place-bet", r -> placeBet(s, r));
        s.route("betting", r -> betting(s, r));
        s.route("jodi-bid", r -> jodiBid(s, r));
    }

    /** The reply both place-bet listeners read: success "1", else "0" with msg. */
    static Object placeBet(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return obj("success", "0", "msg", "Session expired ! Please login again", "error", "Session expired");
        }
        String error = place(s, user, r.get("market"), "", r.get("number"), r.get("amount"), r.get("types"),
                r.get("timing"));
        return error == null ? obj("success", "1", "msg", "Bid placed", "wallet", str(user, "wallet"))
                : obj("success", "0", "msg", error);
    }

    /** BettingGroup reads active, then compares session with its own, then success. */
    static Object betting(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return obj("active", "1", "session", "", "success", "0", "msg", "Session expired ! Please login again");
        }
        if (str(user, "active").equals("0")) {
            return obj("active", "0", "session", r.get("session"), "success", "0", "msg", "Account disabled");
        }
        String error = place(s, user, r.get("bazar"), r.get("game"), r.get("number"), r.get("amount"), r.get("types"),
                r.get("timing"));
        return obj("active", "1", "session", r.get("session"), "success", error == null ? "1" : "0",
                "msg", error == null ? "Bid placed" : error, "wallet", str(user, "wallet"));
    }

    static Object jodiBid(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return obj("active", "1", "success", "0", "msg", "Session expired ! Please login again");
        }
        if (str(user, "active").equals("0")) {
            return obj("active", "0", "success", "0", "msg", "Account disabled");
        }
        String error = place(s, user, r.get("bazar"), "jodi", r.get("number"), r.get("amount"), "", "");
        return obj("active", "1", "success", error == null ? "1" : "0", "msg", error == null ? "Bid placed" : error,
                "wallet", str(user, "wallet"));
    }

    /**
     * The market record and its category (main, starline, jackpot), or null when no market has the name. Slots
     * that share a name are told apart by the timing the screen sends.
     */
    static Object[] market(StubServer s, String name, String timing) {
        String[][] lists = {{"markets", "market", "main"}, {"starline_slots", "market", "starline"},
                {"starline_markets", "name", "starline"}, {"delhi_games", "market", "jackpot"}};
        for (int pass = 0; pass < 2; pass++) {
            for (String[] l : lists) {
                JSONArray all = array(s, l[0]);
                for (int i = 0; i < all.length(); i++) {
                    JSONObject m = all.optJSONObject(i);
                    boolean timed = timing.isEmpty() || str(m, "time").isEmpty() || timing.contains(str(m, "time"));
                    if (str(m, l[1]).equalsIgnoreCase(name.trim()) && (pass == 1 || timed)) {
                        return new Object[] {m, l[2]};
                    }
                }
            }
        }
        return null;
    }

    /** The game a number is for, when the request does not say: by its digits, as the bet screens write them. */
    static String gameOf(String number) {
        String n = number.replace(" ", "");
        if (n.contains("-")) {
            String[] sides = n.split("-");
            return sides.length == 2 && (sides[0].length() == 1 || sides[1].length() == 1) ? "halfsangam" : "fullsangam";
        }
        if (n.length() == 1) {
            return "single";
        }
        if (n.length() == 2) {
            return "jodi";
        }
        long distinct = n.chars().distinct().count();
        return distinct == 3 ? "singlepatti" : distinct == 2 ? "doublepatti" : "triplepatti";
    }

    /** Checks and places the bids; returns null when placed, else the reason shown to the user. */
    static String place(StubServer s, JSONObject user, String marketName, String game, String numbers,
            String amounts, String types, String timing) {
        Object[] found = market(s, marketName, timing);
        if (found == null) {
            return "Market not found";
        }
        JSONObject m = (JSONObject) found[0];
        String category = (String) found[1];
        String[] nums = numbers.isEmpty() ? new String[0] : numbers.split(",", -1);
        String[] amts = amounts.isEmpty() ? new String[0] : amounts.split(",", -1);
        String[] sess = types.isEmpty() ? new String[nums.length] : types.split(",", -1);
        if (nums.length == 0 || nums.length != amts.length || nums.length != sess.length) {
            return "Add at least one bid";
        }
        long min = s.settings.optLong("min_single_bet_amount", 1);
        long max = s.settings.optLong("max_single_bet_amount", Long.MAX_VALUE);
        long total = 0;
        for (int i = 0; i < nums.length; i++) {
            String session = sess[i] == null ? "" : sess[i].trim().toUpperCase();
            sess[i] = session;
            if (!nums[i].trim().matches("\\d{1,3}( ?- ?\\d{1,3})?")) {
                return "Invalid number " + nums[i];
            }
            long a = WalletRoutes.amount(amts[i]);
            if (a < min || a > max) {
                return "Bid amount must be between " + min + " and " + max;
            }
            // Open bids (and bids without a session) need the open window; close bids the close window. A
            // starline slot has one draw: its bids need the open slot, whichever session the app sends.
            String flag = session.equals("CLOSE") && !category.equals("starline") ? "is_close" : "is_open";
            if (!str(m, flag).equals("1")) {
                return "Betting is closed for " + marketName;
            }
            total += a;
        }
        if (total > WalletRoutes.balance(user)) {
            return "Insufficient wallet balance";
        }
        String orderId = "BID" + WalletRoutes.nextId(s, "bid_order");
        WalletRoutes.book(s, user, total, false, "Bid placed (" + marketName + ")", "bid", orderId);
        for (int i = 0; i < nums.length; i++) {
            JSONArray bids = WalletRoutes.list(s, "bids");
            bids.put(obj("bid_id", String.valueOf(WalletRoutes.nextId(s, "bid")), "mobile", str(user, "mobile"),
                    "market", marketName.trim(), "category", category,
                    "game", game.isEmpty() ? gameOf(nums[i].trim()) : game, "number", nums[i].trim(),
                    "amount", amts[i].trim(), "session", sess[i], "timing", timing, "status", "pending",
                    "win_amount", "", "order_id", orderId, "date", WalletRoutes.now(),
                    "time", WalletRoutes.now("hh:mm a"), "only_date", WalletRoutes.now("dd-MM-yyyy")));
        }
        return null;
    }
}
