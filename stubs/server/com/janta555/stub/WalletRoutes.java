package com.janta555.stub;

import com.janta555.stub.StubServer.Request;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import org.json.JSONArray;
import org.json.JSONObject;

/** Wallet: statements, deposits (gateway, UPI, manual), withdrawals, bank accounts and coin transfers. */
final class WalletRoutes extends StubRoutes {

    static final int PAGE = 10;

    static void register(StubServer s) {
        // Statements
        s.route("wallet", r -> wallet(s, r));
        s.route("transactions", r -> transactions(s, r));
        s.route("passbook", r -> passbook(s, r));
        s.route("ledger", r -> ledger(s, r));

        // Deposits
        s.route("deposit-gateways", r -> depositGateways(s, r));
        s.route("deposit-init", r -> depositInit(s, r));
        s.route("pay/*", r -> pay(s, r));
        s.route("payment-status", r -> paymentStatus(s, r));
        s.route("deposit-confirm", r -> depositConfirm(s, r));
        s.route("manual-deposit", r -> manualDeposit(s, r));
        s.route("manual-deposit-request", r -> manualDepositRequest(s, r));
        s.route("deposit-history", r -> depositHistory(s, r));

        // Withdrawals and bank accounts
        s.route("withdraw-popup", r -> withdrawPopup(s, r));
        s.route("withdraw", r -> withdraw(s, r));
        s.route("withdraw-requests", r -> withdrawRequests(s, r));
        s.route("withdraw-details", r -> withdrawDetails(s, r));
        s.route("withdraw-details-add", r -> withdrawDetailsAdd(s, r));
        s.route("withdraw-details-default", r -> withdrawDetailsDefault(s, r));
        s.route("withdraw-details-delete", r -> withdrawDetailsDelete(s, r));
        s.route("ifsc/*", r -> ifsc(s, r));
        s.route("bank-history", r -> bankHistory(s, r));

        // Transfers
        s.route("transfer-coin", r -> transferCoin(s, r));
    }

    // ---- shared state helpers (also used by the game and chat routes) ----

    /** A state list in data, made empty on first use. */
    static JSONArray list(StubServer s, String key) {
        if (s.data.optJSONArray(key) == null) {
            put(s.data, key, new JSONArray());
        }
        return s.data.optJSONArray(key);
    }

    /** The next id of a kind of record, counted in data "ids" (starting after the seeded ones). */
    static int nextId(StubServer s, String kind) {
        JSONObject ids = s.data.optJSONObject("ids");
        if (ids == null) {
            ids = new JSONObject();
            put(s.data, "ids", ids);
        }
        int id = ids.optInt(kind, 100) + 1;
        put(ids, kind, id);
        return id;
    }

    static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    static String now() {
        return now("dd-MM-yyyy hh:mm a");
    }

    /** A whole positive amount of rupees, or -1 when the text is not one. */
    static long amount(String text) {
        try {
            long v = Long.parseLong(text.trim());
            return v > 0 ? v : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static long balance(JSONObject user) {
        String w = str(user, "wallet");
        return w.isEmpty() ? 0 : (long) Double.parseDouble(w);
    }

    /** Changes a user's wallet by amount (credit or debit) and records the entry. */
    static JSONObject book(StubServer s, JSONObject user, long amount, boolean credit, String remark, String kind,
            String orderId) {
        long before = balance(user);
        long after = credit ? before + amount : before - amount;
        put(user, "wallet", String.valueOf(after));
        JSONObject entry = obj("id", nextId(s, "txn"), "mobile", str(user, "mobile"), "date", now(),
                "amount", String.valueOf(amount), "type", credit ? "credit" : "debit", "remark", remark,
                "before_wallet", String.valueOf(before), "after_wallet", String.valueOf(after),
                "order_id", orderId, "kind", kind);
        list(s, "wallet_txns").put(entry);
        return entry;
    }

    /** The records of a state list that belong to a user, newest first. */
    static JSONArray of(StubServer s, String key, JSONObject user) {
        JSONArray all = list(s, key);
        JSONArray mine = new JSONArray();
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject o = all.optJSONObject(i);
            if (str(o, "mobile").equals(str(user, "mobile"))) {
                mine.put(o);
            }
        }
        return mine;
    }

    /** A copy of o with only the named keys, each as text. */
    static JSONObject pick(JSONObject o, String... keys) {
        JSONObject out = new JSONObject();
        for (String k : keys) {
            put(out, k, str(o, k));
        }
        return out;
    }

    static JSONArray pickAll(JSONArray list, String... keys) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            out.put(pick(list.optJSONObject(i), keys));
        }
        return out;
    }

    static JSONObject rules(StubServer s) {
        JSONObject rules = s.data.optJSONObject("wallet_rules");
        return rules == null ? new JSONObject() : rules;
    }

    // ---- statements ----

    static Object wallet(StubServer s, Request r) {
        JSONObject user = s.users.get(r.get("mobile"));
        if (user == null) {
            return fail("Mobile number is not registered");
        }
        return obj("success", true, "wallet", str(user, "wallet"),
                "data", pickAll(of(s, "wallet_txns", user), "amount", "remark", "date"));
    }

    static Object transactions(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        JSONArray mine = of(s, "wallet_txns", user);
        JSONArray data = new JSONArray();
        for (int i = 0; i < mine.length(); i++) {
            JSONObject t = mine.optJSONObject(i);
            if (r.get("type").isEmpty() || r.get("type").equals(str(t, "kind"))) {
                data.put(pick(t, "date", "amount", "remark", "type", "order_id"));
            }
        }
        return obj("success", true, "data", data);
    }

    /** Newest first, PAGE entries a page; last_id is the id of the last entry the app has (0 = first page). */
    static Object passbook(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        long lastId = r.get("last_id").isEmpty() ? 0 : Long.parseLong(r.get("last_id"));
        JSONArray mine = of(s, "wallet_txns", user);
        JSONArray data = new JSONArray();
        boolean more = false;
        for (int i = 0; i < mine.length(); i++) {
            JSONObject t = mine.optJSONObject(i);
            if (lastId > 0 && t.optLong("id") >= lastId) {
                continue;
            }
            if (data.length() == PAGE) {
                more = true;
                break;
            }
            JSONObject row = pick(t, "date", "amount", "type", "remark", "before_wallet", "after_wallet");
            put(row, "id", t.optInt("id"));
            data.put(row);
        }
        return obj("has_more", more, "data", data);
    }

    static Object ledger(StubServer s, Request r) {
        JSONObject user = s.users.get(r.get("mobile"));
        if (user == null) {
            return fail("Mobile number is not registered");
        }
        return obj("success", true, "data", pickAll(of(s, "wallet_txns", user), "date", "amount", "remark", "type"));
    }

    // ---- deposits ----

    static Object depositGateways(StubServer s, Request r) {
        if (s.userOf(r.get("session")) == null) {
            return SESSION_EXPIRED;
        }
        return obj("success", true, "data", pickGateways(s));
    }

    static JSONArray pickGateways(StubServer s) {
        JSONArray all = array(s, "gateways");
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject g = all.optJSONObject(i);
            JSONObject row = pick(g, "gateway_name", "min_amount", "max_amount");
            put(row, "id", g.optInt("id"));
            out.put(row);
        }
        return out;
    }

    static JSONObject gateway(StubServer s, String name) {
        JSONArray all = array(s, "gateways");
        for (int i = 0; i < all.length(); i++) {
            if (str(all.optJSONObject(i), "gateway_name").equals(name)) {
                return all.optJSONObject(i);
            }
        }
        return null;
    }

    /** Opens a payment at the gateway; the app opens payment_url, whose visit stands for paying. */
    static Object depositInit(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        JSONObject g = gateway(s, r.get("gateway"));
        if (g == null) {
            return obj("message", "This payment method is not available");
        }
        long amount = amount(r.get("amount"));
        long min = (long) Double.parseDouble(str(g, "min_amount"));
        long max = (long) Double.parseDouble(str(g, "max_amount"));
        if (amount < min || amount > max) {
            return obj("message", "Amount must be between " + min + " and " + max);
        }
        String id = "PAY" + nextId(s, "payment");
        list(s, "payments").put(obj("id", id, "mobile", str(user, "mobile"), "amount", String.valueOf(amount),
                "gateway", str(g, "gateway_name"), "status", "pending", "date", now()));
        JSONObject reply = obj("success", true, "payment_url", s.baseUrl() + "/api/pay/" + id, "paymentId", id);
        if (g.optBoolean("intent")) {
            put(reply, "intent", true);
        }
        return reply;
    }

    static JSONObject payment(StubServer s, String id) {
        JSONArray all = list(s, "payments");
        for (int i = 0; i < all.length(); i++) {
            if (str(all.optJSONObject(i), "id").equals(id)) {
                return all.optJSONObject(i);
            }
        }
        return null;
    }

    /** The gateway's page: visiting it pays the payment, which credits the wallet once. */
    static Object pay(StubServer s, Request r) {
        JSONObject p = payment(s, r.path.substring(r.path.lastIndexOf('/') + 1));
        if (p == null) {
            return new StubServer.Reply(404, fail("Payment not found"));
        }
        if (str(p, "status").equals("pending")) {
            put(p, "status", "paid");
            book(s, s.users.get(str(p, "mobile")), Long.parseLong(str(p, "amount")), true,
                    "Deposit by " + str(p, "gateway"), "deposit", str(p, "id"));
        }
        return obj("success", true, "msg", "Payment received");
    }

    static Object paymentStatus(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        JSONObject p = payment(s, r.get("payment_id"));
        if (p == null || !str(p, "mobile").equals(str(user, "mobile"))) {
            return fail("Payment not found");
        }
        if (!str(p, "status").equals("paid")) {
            return fail("Payment is not completed yet");
        }
        return obj("success", true, "wallet", str(user, "wallet"));
    }

    /** A UPI app's payment: credited when the UPI provider's record (data "upi_payments") has it, once. */
    static Object depositConfirm(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        JSONArray known = list(s, "upi_payments");
        for (int i = 0; i < known.length(); i++) {
            JSONObject p = known.optJSONObject(i);
            boolean match = !r.get("ref_no").isEmpty() && r.get("ref_no").equals(str(p, "ref_no"))
                    || !r.get("ref_id").isEmpty() && r.get("ref_id").equals(str(p, "ref_id"));
            if (!match) {
                continue;
            }
            if (p.optBoolean("credited")) {
                return obj("success", false, "title", "Already credited", "msg", "This payment is already added.");
            }
            put(p, "credited", true);
            book(s, user, Long.parseLong(str(p, "amount")), true, "Deposit by UPI", "deposit", str(p, "ref_id"));
            return obj("success", true, "wallet", str(user, "wallet"));
        }
        return obj("success", false, "title", "Payment not verified",
                "msg", "We could not find this payment. If money was taken, contact support.");
    }

    static Object manualDeposit(StubServer s, Request r) {
        if (s.userOf(r.get("session")) == null) {
            return SESSION_EXPIRED;
        }
        // A seeded QR code path is an address on this server, as the slides' are.
        JSONArray seeded = array(s, "manual_deposit");
        JSONArray methods = new JSONArray();
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject method = seeded.optJSONObject(i);
            String qr = str(method, "qr_code");
            methods.put(obj("qr_code", qr.isEmpty() ? "" : onServer(s, qr),
                    "upi_id", str(method, "upi_id"), "bank_details", str(method, "bank_details")));
        }
        return obj("success", true, "data", methods);
    }

    static Object manualDepositRequest(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        long amount = amount(r.get("amount"));
        String txn = r.get("transaction_id").trim();
        if (amount < rules(s).optLong("min_deposit", 1)) {
            return obj("success", false, "msg", "Minimum deposit is " + rules(s).optLong("min_deposit", 1));
        }
        if (txn.isEmpty()) {
            return obj("success", false, "msg", "Enter transaction id");
        }
        JSONArray all = list(s, "deposit_requests");
        for (int i = 0; i < all.length(); i++) {
            if (str(all.optJSONObject(i), "transaction_id").equals(txn)) {
                return obj("success", false, "msg", "This transaction id is already submitted");
            }
        }
        int id = nextId(s, "deposit_request");
        all.put(obj("id", id, "mobile", str(user, "mobile"), "amount", String.valueOf(amount),
                "transaction_id", txn, "note", r.get("note"), "date", now(), "status", "Pending",
                "image", r.get("image").isEmpty() ? "" : s.baseUrl() + "/uploads/deposit_" + id + ".jpg",
                "deposit_mode", r.get("deposit_mode")));
        if (!r.get("image").isEmpty()) {
            s.uploads.put("uploads/deposit_" + id + ".jpg",
                    new StubServer.Reply(200, Base64.getDecoder().decode(r.get("image")), "image/jpeg"));
        }
        return obj("success", true, "msg", "Deposit request submitted. It will be added after checking.");
    }

    static Object depositHistory(StubServer s, Request r) {
        JSONObject user = s.users.get(r.get("mobile"));
        if (user == null) {
            return fail("Mobile number is not registered");
        }
        return obj("success", true, "data", pickAll(of(s, "deposit_requests", user),
                "amount", "transaction_id", "note", "date", "status", "image"));
    }

    // ---- withdrawals and bank accounts ----

    static JSONObject activeAccount(StubServer s, JSONObject user) {
        JSONArray mine = of(s, "bank_accounts", user);
        for (int i = 0; i < mine.length(); i++) {
            if (str(mine.optJSONObject(i), "active").equals("1")) {
                return mine.optJSONObject(i);
            }
        }
        return null;
    }

    static Object withdrawPopup(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        JSONObject account = activeAccount(s, user);
        JSONObject reply = obj("success", true, "withdrawPopupInfo", str(rules(s), "withdraw_info"),
                "bank_details_available", account != null);
        if (account != null) {
            put(reply, "bank_details", pick(account, "acno", "name", "ifsc", "bank"));
        }
        return reply;
    }

    /** Takes the amount from the wallet at once and files a pending request to the active bank account. */
    static Object withdraw(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        long amount = amount(r.get("amount"));
        long min = rules(s).optLong("min_withdraw", 1);
        JSONObject account = activeAccount(s, user);
        if (amount < min) {
            return fail("Minimum withdraw amount is " + min);
        }
        if (amount > balance(user)) {
            return fail("Insufficient wallet balance");
        }
        if (account == null) {
            return fail("Add your bank details first");
        }
        String orderId = "WD" + nextId(s, "withdraw");
        String acno = str(account, "acno");
        String source = str(account, "bank") + " xx" + acno.substring(Math.max(0, acno.length() - 4));
        book(s, user, amount, false, "Withdraw request " + orderId, "withdraw", orderId);
        list(s, "withdraw_requests").put(obj("order_id", orderId, "mobile", str(user, "mobile"),
                "amount", String.valueOf(amount), "date", now(), "status", "Pending", "source", source));
        return obj("success", true, "wallet", str(user, "wallet"),
                "msg", "Withdraw request of " + amount + " submitted to " + source);
    }

    static Object withdrawRequests(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        return obj("success", true, "data", pickAll(of(s, "withdraw_requests", user),
                "amount", "date", "status", "order_id", "source"));
    }

    static JSONObject accounts(StubServer s, JSONObject user) {
        JSONArray mine = of(s, "bank_accounts", user);
        JSONArray data = new JSONArray();
        for (int i = mine.length() - 1; i >= 0; i--) {
            data.put(pick(mine.optJSONObject(i), "id", "name", "acno", "ifsc", "bank", "active"));
        }
        return obj("success", true, "data", data);
    }

    static Object withdrawDetails(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        return user == null ? SESSION_EXPIRED : accounts(s, user);
    }

    static Object withdrawDetailsAdd(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        String ifsc = r.get("ifsc").trim().toUpperCase();
        String acno = r.get("acno").trim();
        String error = null;
        if (r.get("name").trim().isEmpty()) {
            error = "Enter account holder name";
        } else if (!acno.matches("\\d{6,18}")) {
            error = "Enter a valid account number";
        } else if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            error = "Enter a valid IFSC code";
        } else if (r.get("bank").trim().isEmpty()) {
            error = "Enter bank name";
        }
        JSONArray mine = of(s, "bank_accounts", user);
        for (int i = 0; error == null && i < mine.length(); i++) {
            if (str(mine.optJSONObject(i), "acno").equals(acno)) {
                error = "This account is already added";
            }
        }
        if (error != null) {
            return obj("success", false, "wallet", str(user, "wallet"), "msg", error);
        }
        JSONObject account = obj("id", String.valueOf(nextId(s, "bank_account")), "mobile", str(user, "mobile"),
                "name", r.get("name").trim(), "acno", acno, "ifsc", ifsc, "bank", r.get("bank").trim(),
                "branch", r.get("branch"), "paytm", r.get("paytm"), "phonepe", r.get("phonepe"),
                "gpay", r.get("gpay"), "upi", r.get("upi"), "mode", r.get("mode"),
                "active", mine.length() == 0 ? "1" : "0");
        list(s, "bank_accounts").put(account);
        JSONObject history = pick(account, "mobile", "name", "acno", "ifsc", "bank");
        put(history, "date", now());
        list(s, "bank_history").put(history);
        return obj("success", true, "wallet", str(user, "wallet"), "message", "Bank details added");
    }

    static JSONObject account(StubServer s, JSONObject user, String id) {
        JSONArray mine = of(s, "bank_accounts", user);
        for (int i = 0; i < mine.length(); i++) {
            if (str(mine.optJSONObject(i), "id").equals(id)) {
                return mine.optJSONObject(i);
            }
        }
        return null;
    }

    static Object withdrawDetailsDefault(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        JSONObject chosen = account(s, user, r.get("id"));
        if (chosen == null) {
            return fail("Bank account not found");
        }
        JSONArray mine = of(s, "bank_accounts", user);
        for (int i = 0; i < mine.length(); i++) {
            put(mine.optJSONObject(i), "active", mine.optJSONObject(i) == chosen ? "1" : "0");
        }
        JSONObject reply = accounts(s, user);
        put(reply, "msg", "Default account changed");
        return reply;
    }

    static Object withdrawDetailsDelete(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        JSONObject gone = account(s, user, r.get("id"));
        if (gone == null) {
            return fail("Bank account not found");
        }
        JSONArray all = list(s, "bank_accounts");
        for (int i = 0; i < all.length(); i++) {
            if (all.optJSONObject(i) == gone) {
                all.remove(i);
                break;
            }
        }
        // The newest remaining account takes over as the default.
        JSONArray mine = of(s, "bank_accounts", user);
        if (str(gone, "active").equals("1") && mine.length() > 0) {
            put(mine.optJSONObject(0), "active", "1");
        }
        JSONObject reply = accounts(s, user);
        put(reply, "msg", "Bank account deleted");
        return reply;
    }

    /** IFSC lookup (GET ifsc/<code>): BANK and BRANCH from data "ifsc", else 404 "Not Found". */
    static Object ifsc(StubServer s, Request r) {
        String code = r.path.substring(r.path.lastIndexOf('/') + 1).toUpperCase();
        JSONObject known = s.data.optJSONObject("ifsc") == null ? null : s.data.optJSONObject("ifsc").optJSONObject(code);
        if (known == null) {
            return new StubServer.Reply(404, "\"Not Found\"");
        }
        return obj("IFSC", code, "BANK", str(known, "BANK"), "BRANCH", str(known, "BRANCH"));
    }

    static Object bankHistory(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        return obj("success", true, "data", pickAll(of(s, "bank_history", user), "name", "acno", "ifsc", "bank", "date"));
    }

    // ---- transfers ----

    static Object transferCoin(StubServer s, Request r) {
        JSONObject user = s.userOf(r.get("session"));
        if (user == null) {
            return SESSION_EXPIRED;
        }
        JSONObject to = s.users.get(r.get("mobile").trim());
        long amount = amount(r.get("amount"));
        if (!str(user, "password").equals(r.get("password"))) {
            return fail("Wrong password");
        }
        if (to == null) {
            return fail("No user with this mobile number");
        }
        if (to == user) {
            return fail("You cannot transfer to yourself");
        }
        if (amount < 0) {
            return fail("Enter a valid amount");
        }
        if (amount > balance(user)) {
            return fail("Insufficient wallet balance");
        }
        String orderId = "TR" + nextId(s, "transfer");
        book(s, user, amount, false, "Transfer to " + str(to, "mobile"), "transfer", orderId);
        book(s, to, amount, true, "Transfer from " + str(user, "mobile"), "transfer", orderId);
        return obj("success", true, "wallet", str(user, "wallet"),
                "msg", amount + " coins transferred to " + str(to, "name"));
    }
}
