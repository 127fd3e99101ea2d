package com.janta555.stub;

import com.janta555.stub.StubServer.Request;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;

/** Markets and history: delhi and starline lists, market picker, bid history, results, charts, rates, videos. */
final class MarketRoutes extends StubRoutes {

    static final int HISTORY_PAGE = 20;

    static void register(StubServer s) {
        // Market lists
        s.route("delhi_markets", r -> delhiMarkets(s, r));
        s.route("starline_markets", r -> starlineMarkets(s, r));
        s.route("starline_timings", r -> starlineTimings(s, r));
        s.route("bazar", r -> bazar(s, r));

        // History, results and rates
        s.route("game_history", r -> gameHistory(s, r));
        s.route("result_history", r -> resultHistory(s, r));
        s.route("chart_markets", r -> chartMarkets(s, r));
        s.route("chart.php", r -> charts(s));
        s.route("results/jodi/*", r -> chart(s, r, false));
        s.route("results/panel/*", r -> chart(s, r, true));
        s.route("game_rates", r -> gameRates(s, r));
        s.route("rate", r -> gameRates(s, r));

        // Help videos
        s.route("videos", r -> videos(s, r));
    }

    static JSONObject rates(StubServer s) {
        return s.data.optJSONObject("game_rates") == null ? new JSONObject() : s.data.optJSONObject("game_rates");
    }

    static Object delhiMarkets(StubServer s, Request r) {
        if (s.userOf(r.get("session")) == null) {
            return SESSION_EXPIRED;
        }
        JSONObject delhi = rates(s).optJSONObject("delhi");
        return obj("success", true, "rates", delhi == null ? new JSONObject() : delhi,
                "games", WalletRoutes.pickAll(array(s, "delhi_games"), "market", "is_open", "time", "result", "name2",
                        "close_result"));
    }

    static Object starlineMarkets(StubServer s, Request r) {
        if (s.userOf(r.get("session")) == null) {
            return SESSION_EXPIRED;
        }
        return obj("success", true, "data", WalletRoutes.pickAll(array(s, "starline_markets"), "name"));
    }

    static Object starlineTimings(StubServer s, Request r) {
        if (s.userOf(r.get("session")) == null) {
            return SESSION_EXPIRED;
        }
        return obj("success", true, "data", WalletRoutes.pickAll(array(s, "starline_slots"), "market", "time",
                "result", "is_open"));
    }

    /** The main markets as the market picker lists them; status "1" = open for bids. */
    static Object bazar(StubServer s, Request r) {
        if (s.userOf(r.get("session")) == null) {
            return SESSION_EXPIRED;
        }
        JSONArray markets = array(s, "markets");
        JSONArray data = new JSONArray();
        for (int i = 0; i < markets.length(); i++) {
            JSONObject m = markets.optJSONObject(i);
            boolean open = str(m, "is_open").equals("1") || str(m, "is_close").equals("1");
            data.put(obj("id", String.valueOf(i + 1), "name", str(m, "market"), "status", open ? "1" : "0",
                    "time", str(m, "open_time") + " - " + str(m, "close_time")));
        }
        return obj("success", true, "data", data);
    }

    /**
     * The user's bids, newest first, HISTORY_PAGE from offset. type main/starline/jackpot ("" = all); the
     * win/loss/pending and open/close flags each narrow the list when any flag of their group is "1"; markets
     * is a comma list of market names.
     */
    static Object gameHistory(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        Set<String> statuses = chosen(r, "win", "loss", "pending");
        Set<String> sessions = chosen(r, "open", "close");
        List<String> markets = r.get("markets").isEmpty() ? List.of() : Arrays.asList(r.get("markets").split(","));
        JSONArray mine = WalletRoutes.of(s, "bids", user);
        JSONArray data = new JSONArray();
        Set<String> names = new LinkedHashSet<>();
        int offset = r.get("offset").isEmpty() ? 0 : Integer.parseInt(r.get("offset"));
        int skipped = 0;
        for (int i = 0; i < mine.length(); i++) {
            JSONObject b = mine.optJSONObject(i);
            if (!r.get("type").isEmpty() && !r.get("type").equals(str(b, "category"))) {
                continue;
            }
            names.add(str(b, "market"));
            if (!statuses.isEmpty() && !statuses.contains(str(b, "status"))
                    || !sessions.isEmpty() && !sessions.contains(str(b, "session").toLowerCase())
                    || !markets.isEmpty() && !markets.contains(str(b, "market"))) {
                continue;
            }
            if (skipped++ < offset || data.length() == HISTORY_PAGE) {
                continue;
            }
            String status = str(b, "status");
            data.put(obj("date", str(b, "date"), "bazar", str(b, "market") + (str(b, "session").isEmpty() ? ""
                    : " " + str(b, "session")), "amount", str(b, "amount"), "bet", str(b, "number"),
                    "time", str(b, "time"), "bid_id", str(b, "bid_id"), "game", str(b, "game"),
                    "bid_status", status.equals("win") ? "Won " + str(b, "win_amount") : status.equals("loss") ? "Lost" : "",
                    "only_date", str(b, "only_date")));
        }
        return obj("success", true, "data", data, "markets", new JSONArray(names));
    }

    static Set<String> chosen(Request r, String... flags) {
        Set<String> on = new LinkedHashSet<>();
        for (String f : flags) {
            if (r.get(f).equals("1")) {
                on.add(f);
            }
        }
        return on;
    }

    static Object resultHistory(StubServer s, Request r) {
        if (s.userOf(r.get("session")) == null) {
            return SESSION_EXPIRED;
        }
        String type = r.get("type");
        JSONArray source = type.equals("starline") ? array(s, "starline_slots")
                : type.equals("jackpot") ? array(s, "delhi_games") : array(s, "markets");
        return obj("success", true, "results", WalletRoutes.pickAll(source, "market", "result"));
    }

    static Object chartMarkets(StubServer s, Request r) {
        if (s.userOf(r.get("session")) == null) {
            return SESSION_EXPIRED;
        }
        JSONArray markets = array(s, "markets");
        JSONArray names = new JSONArray();
        for (int i = 0; i < markets.length(); i++) {
            names.put(str(markets.optJSONObject(i), "market"));
        }
        return obj("success", true, "markets", names);
    }

    /** The charts page (app.chartsUrl): each market with links to its jodi and panel chart pages. */
    static Object charts(StubServer s) {
        StringBuilder page = new StringBuilder("<h3>Charts</h3><ul>");
        JSONArray markets = array(s, "markets");
        for (int i = 0; i < markets.length(); i++) {
            String name = str(markets.optJSONObject(i), "market");
            String path = URLEncoder.encode(name, StandardCharsets.UTF_8);
            page.append("<li>").append(name).append(" <a href=\"/results/jodi/").append(path)
                    .append("\">Jodi</a> <a href=\"/results/panel/").append(path).append("\">Panel</a></li>");
        }
        return new StubServer.Reply(200, page.append("</ul>"), "text/html; charset=utf-8");
    }

    /**
     * The chart pages of the web root ("results/jodi/<market>", "results/panel/<market>"): the market's stored
     * results by date as an HTML table, the jodi alone or open panna, jodi and close panna.
     */
    static Object chart(StubServer s, Request r, boolean panel) {
        Object[] found = GameRoutes.market(s,
                URLDecoder.decode(r.path.substring(r.path.lastIndexOf('/') + 1), StandardCharsets.UTF_8), "");
        if (found == null || !found[1].equals("main")) {
            return new StubServer.Reply(404, "<p>Not found</p>", "text/html; charset=utf-8");
        }
        String name = str((JSONObject) found[0], "market");
        StringBuilder page = new StringBuilder("<h3>" + name + (panel ? " Panel" : " Jodi") + " Chart</h3><table>")
                .append(panel ? "<tr><th>Date</th><th>Open</th><th>Jodi</th><th>Close</th></tr>"
                        : "<tr><th>Date</th><th>Jodi</th></tr>");
        JSONArray results = array(s, "results");
        for (int i = 0; i < results.length(); i++) {
            JSONObject result = results.optJSONObject(i);
            String[] parts = str(result, "result").split("-");
            if (str(result, "market").equals(name)) {
                page.append("<tr><td>").append(str(result, "date")).append("</td><td>")
                        .append(panel ? parts[0] + "</td><td>" + parts[1] + "</td><td>" + parts[2] : parts[1])
                        .append("</td></tr>");
            }
        }
        return new StubServer.Reply(200, page.append("</table>"), "text/html; charset=utf-8");
    }

    /** game_rates and rate: every rate, with the starline ("star") and delhi rates nested. */
    static Object gameRates(StubServer s, Request r) {
        if (s.userOf(r.get("session")) == null) {
            return SESSION_EXPIRED;
        }
        JSONObject reply;
        try {
            reply = new JSONObject(rates(s).toString());
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        put(reply, "success", true);
        return reply;
    }

    static Object videos(StubServer s, Request r) {
        if (s.userOf(r.get("session")) == null) {
            return SESSION_EXPIRED;
        }
        JSONObject byLang = s.data.optJSONObject("videos");
        JSONArray list = byLang == null ? null : byLang.optJSONArray(r.get("lang"));
        return obj("success", true, "videos", list == null ? new JSONArray() : list);
    }
}
