package com.janta555.stub;

import static com.janta555.stub.StubRoutes.obj;
import static com.janta555.stub.StubRoutes.str;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.function.Predicate;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replacement for the help chat's WebSocket server (ChatApi.SOCKET_URL), on 127.0.0.1 beside the StubServer whose
 * state it shares. A socket registers as {"type":"register","user_id"} with the "chat_id" of its room, or without
 * one for the call screen. A room's {"action":"message"} is stored in the history chat.php "history" serves and
 * sent as "new_message" to the chat's other sockets: the sender's own room shows it from its history poll. The
 * support side, outside the app, answers through message(), ends chats through endChat() and starts calls through
 * call(); a calls.php "update_status" reaches the call sockets of both parties (the request does not say whose).
 */
public final class ChatSocket extends WebSocketServer {

    private final StubServer s;
    private final CountDownLatch started = new CountDownLatch(1);

    ChatSocket(StubServer s) throws InterruptedException {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.s = s;
        start();
        started.await();
    }

    /** The address ChatApi.SOCKET_URL is pointed at. */
    public String url() {
        return "ws://127.0.0.1:" + getPort();
    }

    /** Forgets every registration, as the state they name is seeded again. */
    void reset() {
        getConnections().forEach(c -> c.setAttachment(null));
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception e) {
        s.note("socket error " + e);
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        s.note("socket " + text);
        JSONObject m;
        try {
            m = new JSONObject(text);
        } catch (JSONException e) {
            return;
        }
        if (str(m, "type").equals("register")) {
            // The registration: user_id and chat_id (-1 for a call socket).
            conn.setAttachment(new int[] {m.optInt("user_id"), m.optInt("chat_id", -1)});
        } else if (str(m, "action").equals("message")) {
            message(m.optInt("chat_id"), m.optInt("user_id"), str(m, "content"));
        }
    }

    /** Sends an event to the registered sockets whose registration ({user_id, chat_id}) passes a test. */
    private void send(Predicate<int[]> to, JSONObject event) {
        for (WebSocket c : getConnections()) {
            int[] r = c.getAttachment();
            if (r != null && to.test(r)) {
                c.send(event.toString());
            }
        }
    }

    /** A message of a chat's user or support agent (the support side answers through this too). */
    public void message(int chatId, int userId, String content) {
        synchronized (s) {
            JSONObject p = (JSONObject) ChatRoutes.sendPost(s, chatId, userId, content);
            if (p.optBoolean("success")) {
                StubRoutes.put(p, "type", "new_message");
                send(r -> r[1] == chatId && r[0] != userId, p);
            }
        }
    }

    /** The support side ends a chat: it is no longer the user's active chat, and its rooms are told. */
    public void endChat(int chatId) {
        synchronized (s) {
            StubRoutes.put(ChatRoutes.thread(s, chatId), "status", "ended");
            send(r -> r[1] == chatId, obj("type", "chat_ended", "content", "Chat ended by admin"));
        }
    }

    /** The support side starts a call between two chat users; the call screen is opened with its call_id. */
    public int call(int callerId, int calleeId) {
        synchronized (s) {
            int id = WalletRoutes.nextId(s, "call");
            WalletRoutes.list(s, "calls").put(obj("call_id", id, "caller", callerId, "callee", calleeId,
                    "status", "calling"));
            return id;
        }
    }

    /** A call's new status, to its parties' call sockets as {"call_id","status"}. */
    void callStatus(JSONObject call) {
        JSONObject event = obj("call_id", call.optInt("call_id"), "status", str(call, "status"));
        send(r -> r[1] == -1 && (r[0] == call.optInt("caller") || r[0] == call.optInt("callee")), event);
    }
}
