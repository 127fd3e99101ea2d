/*
 * Robolectric end-to-end tests against the StubServer that AppDriver starts. They cover the
 * support chat (ChatScreen, ChatList, ChatStart), the help chat with its categories, socket,
 * uploads, voice messages and calls, and the video and notice screens. Each test gets a server
 * reset to its seed data in setUp and has the app's statics put back in restoreStatics. It signs a
 * user in through AppDriver.signIn, starts screens, and feeds them picker results or socket
 * events. It then checks both what the screen shows and what the server's data arrays and request
 * log hold. Delayed work such as splash hand-offs and history polls is advanced with later, which
 * moves the main looper's clock, while idleUntil waits for network replies in real time.
 */
package com.janta555;

import static com.janta555.AppDriver.clearStarted;
import static com.janta555.AppDriver.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evveza.androidmatkaa.ChatList;
import com.evveza.androidmatkaa.ChatScreen;
import com.evveza.androidmatkaa.ChatStart;
import com.evveza.androidmatkaa.PlayerActivity;
import com.evveza.androidmatkaa.Videos;
import com.evveza.androidmatkaa.video_lang;
import com.evveza.androidmatkaa.videos_nav;
import com.evveza.androidmatkaa.chatSystem.CallActivity;
import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;
import com.evveza.androidmatkaa.chatSystem.ChatApi;
import com.evveza.androidmatkaa.chatSystem.ChatMainActivity;
import com.evveza.androidmatkaa.chatSystem.SplashActivity;
import com.janta555.stub.StubServer;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Support chat, the admin's conversations, the help chat and the video screens, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ChatVideoTest {

    /**
     * Holds the JSON arrays the server reads and writes in its data object, so tests can seed them
     * before a screen loads and check them after.
     */
    private StubServer server;

    /**
     * AppDriver.server() returns the JVM's single server, resetting it on every call after the
     * first, so each test starts from the same seed data.
     */
    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
    }

    /**
     * The app lock and night mode are static and outlive a test in the shared sandbox, so they are
     * restored after each test.
     */
    @After
    public void restoreStatics() {
        AppDriver.resetApp();
    }

    /**
     * RecyclerView creates child views only during layout, so the list is measured and laid out at
     * 1080 by 5000 pixels before child i is read. The tall height lets rows far down the list
     * exist. The result is null when fewer than i+1 rows were laid out.
     */
    private static View row(Activity screen, int list, int i) {
        RecyclerView rv = screen.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv.getChildAt(i);
    }

    /**
     * Counts the adapter's items rather than laid-out children, and gives 0 before the screen has
     * set an adapter, so it can be polled while the list is still loading.
     */
    private static int rows(Activity screen, int list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) screen.findViewById(list)).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    /**
     * org.json returns the array held inside the server's data, so a put on it seeds what the app
     * will fetch, and reads see what the app wrote.
     */
    private JSONArray all(String key) throws Exception {
        return server.data.getJSONArray(key);
    }

    /** A real PNG file of the given size. */
    private static File png(int width, int height) throws Exception {
        // A new BufferedImage is all black, which is enough here: only the file's type and
        // dimensions are checked, such as the 200-pixel width in the help chat test.
        File file = File.createTempFile("shot", ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * The greedy pattern removes everything up to the last dot, so
     * "com.evveza.androidmatkaa.ChatScreen" and ".ChatScreen" both give "ChatScreen".
     */
    private static String shortName(Intent intent) {
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    @Test
    public void userChatShowsMessagesSendsTextAndAFileAndOpensAVideo() throws Exception {
        AppDriver.signIn("9876543210", "demo1234");
        // Seeds a second message in chat 1 before the screen opens: a file of type video/mp4 from
        // the support number. The screen therefore loads two messages, the seeded greeting at row
        // 0 and this video at row 1.
        all("chat_messages").put(new JSONObject().put("id", 2).put("chat_id", "1").put("from", "9000000009")
                .put("type", "file").put("message", "").put("url", "/uploads/1_clip.mp4").put("file_type", "video/mp4")
                .put("time", "01-12-2026 10:01 AM").put("read", false));
        // No chat_id extra is given; the screen still ends with chatId "1", the chat the seeded
        // messages belong to.
        ChatScreen chat = AppDriver.start(ChatScreen.class);
        assertTrue(AppDriver.idleUntil(() -> chat.messages.size() == 2, 5000));
        assertEquals("Hello! How can we help?", text(row(chat, R.id.recycler_view, 0), R.id.message));
        assertEquals("1", chat.chatId);
        // Reading marks the support's messages read.
        assertTrue(all("chat_messages").getJSONObject(0).getBoolean("read"));

        // An empty message is not sent.
        chat.messageInput.setText("   ");
        // The blank send comes first, so that the count of 3 below and the stored index 2 would
        // both go wrong if whitespace were sent.
        AppDriver.click(chat, R.id.send);
        chat.messageInput.setText("My deposit is missing");
        AppDriver.click(chat, R.id.send);
        assertTrue(AppDriver.idleUntil(() -> chat.messages.size() == 3, 5000));
        assertEquals("", chat.messageInput.getText().toString());
        // Index 2 holds this text, which also shows that the blank message was not stored, since
        // it would have taken that slot.
        JSONObject sent = all("chat_messages").getJSONObject(2);
        assertEquals("My deposit is missing", sent.getString("message"));
        assertEquals("9876543210", sent.getString("from"));
        assertEquals("1", sent.getString("chat_id"));
        assertEquals("My deposit is missing", text(row(chat, R.id.recycler_view, 2), R.id.message));

        // An attached file is uploaded, then sent as a file message that shows the image from the server.
        File png = png(200, 120);
        // Registers png in Robolectric's MIME map so the upload can be typed image/png, which the
        // file_type check below relies on.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        AppDriver.click(chat, R.id.attach);
        // The attach button starts a picker for a result. Answering that exact intent with
        // RESULT_OK and the file's Uri plays the user choosing the file.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        assertTrue(AppDriver.idleUntil(() -> chat.messages.size() == 4, 5000));
        JSONObject file = all("chat_messages").getJSONObject(3);
        assertEquals("file", file.getString("type"));
        assertEquals("image/png", file.getString("file_type"));
        // The server stores the upload under /uploads/ as a number, an underscore and image.png,
        // for example /uploads/1712_image.png. The temp file's own name is not kept.
        assertTrue(file.getString("url"), file.getString("url").matches("/uploads/\\d+_image\\.png"));
        assertEquals(View.VISIBLE, row(chat, R.id.recycler_view, 3).findViewById(R.id.image).getVisibility());
        // The drawable is set once the image has been fetched from the server, so this waits for
        // the load, not just for the row to appear.
        assertTrue(AppDriver.idleUntil(() -> ((ImageView) row(chat, R.id.recycler_view, 3).findViewById(R.id.image))
                .getDrawable() != null, 5000));

        // A video message opens the player on the file's address.
        clearStarted();
        // Row 1 is the seeded video message. Its video view, not the row itself, asks for the
        // player.
        row(chat, R.id.recycler_view, 1).findViewById(R.id.video).performClick();
        Intent play = AppDriver.awaitNext(2000);
        // The stored relative url gets the server's base address in front, so /uploads/1_clip.mp4
        // becomes baseUrl plus that path.
        assertEquals(server.baseUrl() + "/uploads/1_clip.mp4", play.getStringExtra("video_url"));
        // Following the intent checks that PlayerActivity really loads that address as its current
        // media item, not only that the extra is passed.
        PlayerActivity player = (PlayerActivity) AppDriver.follow(play);
        assertEquals(server.baseUrl() + "/uploads/1_clip.mp4",
                player.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void adminListsConversationsOpensOneAndSendsToAll() throws Exception {
        // This number signs in as the support account, which sees the conversations list.
        AppDriver.signIn("9000000009", "support123");
        ChatList list = AppDriver.start(ChatList.class);
        // Seed data has one conversation. Its row shows the user's name with the figure the list
        // puts in brackets, and the last message.
        assertTrue(AppDriver.idleUntil(() -> list.chatItems.size() == 1, 5000));
        View first = row(list, R.id.recycler_view, 0);
        assertEquals("Demo Player ( 0 )", text(first, R.id.name));
        assertEquals("Hello! How can we help?", text(first, R.id.lastmsg));

        // Clears earlier start requests so awaitNext returns the one this click makes.
        clearStarted();
        first.findViewById(R.id.chat).performClick();
        Intent open = AppDriver.awaitNext(2000);
        assertEquals("ChatScreen", shortName(open));
        assertEquals("1", open.getStringExtra("chat_id"));

        // An empty message is refused by the dialog, a blank one by the server, which says why.
        sendToAll(list, "");
        // The dialog rejects the empty text itself, before any request, so the toast is already
        // there without idling.
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());
        sendToAll(list, " ");
        // A single space passes the dialog's check and reaches the server. The server's refusal
        // text is what the toast shows, and the stored messages stay at 1.
        assertTrue(AppDriver.idleUntil(() -> "Enter a message".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(1, all("chat_messages").length());

        sendToAll(list, "Markets open late today");
        // After the send, the list reloads with two conversations and the server holds two more
        // messages. The text is stored at index 2 and shows as the last message of the first row.
        assertTrue(AppDriver.idleUntil(() -> list.chatItems.size() == 2, 5000));
        assertEquals(3, all("chat_messages").length());
        assertEquals("Markets open late today", all("chat_messages").getJSONObject(2).getString("message"));
        assertEquals("Markets open late today", text(row(list, R.id.recycler_view, 0), R.id.lastmsg));
        clearStarted();
        // The new-chat button leads to ChatStart, where a contact is searched for.
        AppDriver.click(list, R.id.new_chat);
        assertEquals("ChatStart", shortName(AppDriver.awaitNext(2000)));

        // A session the server no longer knows signs the admin out.
        AppDriver.signIn("9000000009", "support123").edit().putString("session", "gone").commit();
        sendToAll(list, "Hello");
        // The server refuses the unknown session. The app then starts splash, shows the expiry
        // toast, and removes session from the settings, as the checks below show.
        Intent out = AppDriver.awaitNext(5000);
        assertEquals("splash", shortName(out));
        assertEquals("Session expired", ShadowToast.getTextOfLatestToast());
        assertEquals(null, RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0).getString("session", null));
    }

    /**
     * Opens the send-to-all dialog, fills its message box and submits. The dialog is read as the
     * latest one right after the click, which relies on the click showing it at once.
     */
    private static void sendToAll(ChatList list, String message) {
        AppDriver.click(list, R.id.send_all);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.message)).setText(message);
        dialog.findViewById(R.id.submit).performClick();
    }

    /** Lets the main looper's clock run on, for the screens' delayed and repeated tasks. */
    private static void later(long millis) {
        // Unlike AppDriver.idle, which runs only what is already due while waiting in real time,
        // this advances the looper's clock, so delayed posts and repeating polls fire. The tests
        // call later(2000) where the history poll must run again before new posts show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void chatStartFindsAContactAndOpensTheirChat() throws Exception {
        AppDriver.signIn("9876543210", "demo1234");
        ChatStart start = AppDriver.start(ChatStart.class);
        // Typing alone does not search; the editor's done action does. "sup" matches exactly one
        // contact.
        AppDriver.type(start, R.id.search, "sup");
        start.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(AppDriver.idleUntil(() -> start.contactList.size() == 1, 5000));
        // One press of Enter (its key-down and key-up) searches once more.
        start.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The key-down and key-up of one Enter press are both sent. The log count of 2 contact
        // requests below shows that the pair searched once, not once per event.
        start.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppDriver.idle(1000);
        // Counts server log lines for the contacts endpoint: one for the done action and one for
        // the Enter press.
        assertEquals(2, server.log().stream().filter(l -> l.contains("/api/conversations/contacts")).count());
        View contact = row(start, R.id.recycler_view, 0);
        assertEquals("Support", text(contact, R.id.name));
        assertEquals("9000000009", text(contact, R.id.mobile));

        clearStarted();
        // Clicking the contact asks the server for the chat with them. ChatStartResponseListener
        // turns the reply's chat_id into this ChatScreen intent.
        contact.performClick();
        Intent open = AppDriver.awaitNext(5000);
        assertEquals("ChatScreen", shortName(open));
        assertEquals("1", open.getStringExtra("chat_id"));
        ChatScreen chat = (ChatScreen) AppDriver.follow(open);
        // The opened chat loads the single seeded greeting of chat 1.
        assertTrue(AppDriver.idleUntil(() -> chat.messages.size() == 1, 5000));
        assertEquals("Hello! How can we help?", chat.messages.get(0).message);
    }

    @Test
    public void helpChatSignsUpPicksACategoryPollsTheHistoryAndSendsAnImage() throws Exception {
        AppDriver.signIn("9876543210", "demo1234");
        // Granted in advance, so the category screen can list its categories without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.start(SplashActivity.class);
        // The splash moves on only after a delay, so the clock is advanced before waiting for its
        // intent.
        later(1000);
        Intent main = AppDriver.awaitNext(3000);
        assertEquals("ChatMainActivity", shortName(main));
        AppDriver.follow(main);
        // ChatMainActivity registers the signed-in phone as a chat user, then asks for the
        // categories screen.
        Intent categories = AppDriver.awaitNext(5000);
        assertEquals("CategoryActivity", shortName(categories));
        // The new user is the second entry of chat_users, and its id is what the app stored under
        // user_id in the ChatMira settings.
        JSONObject user = all("chat_users").getJSONObject(1);
        assertEquals("9876543210", user.getString("phone"));
        int userId = user.getInt("user_id");
        assertEquals(userId, RuntimeEnvironment.getApplication().getSharedPreferences("ChatMira", 0).getInt("user_id", -1));

        Activity pick = AppDriver.follow(categories);
        // The server's category list has two rows. The first, Deposit, has category_id 1.
        assertTrue(AppDriver.idleUntil(() -> rows(pick, R.id.categoryRecyclerView) == 2, 5000));
        View deposit = row(pick, R.id.categoryRecyclerView, 0);
        assertEquals("Deposit", text(deposit, R.id.categoryName));
        deposit.performClick();
        Intent open = AppDriver.awaitNext(5000);
        assertEquals("ChatActivityChat", shortName(open));
        // Picking Deposit creates a thread for this user and category 1, and the room is opened
        // with that thread's id as chat_id.
        JSONObject thread = all("chat_threads").getJSONObject(0);
        assertEquals(userId, thread.getInt("user_id"));
        assertEquals(1, thread.getInt("category_id"));
        assertEquals(thread.getInt("id"), open.getIntExtra("chat_id", -1));

        // The category is the chat's first message; the agent's answer arrives by the history poll.
        ChatActivityChat room = (ChatActivityChat) AppDriver.follow(open);
        // The toolbar shows the picked category's name, passed along from the category screen.
        assertEquals("Deposit", room.toolbarTitle.getText().toString());
        assertTrue(AppDriver.idleUntil(() -> room.messages.size() == 1, 5000));
        // The room's first post joins the category name and the user's issue text on separate
        // lines.
        assertEquals("Deposit\nMoney was paid but is not in the wallet", room.messages.get(0).content);
        // A post by user 1 written straight into the server's data reaches the room only through
        // the history poll, which later(2000) lets run.
        all("chat_posts").put(new JSONObject().put("id", 99).put("chat_id", thread.getInt("id")).put("user_id", 1)
                .put("content", "We are checking it").put("created_at", "2026-12-01 10:00:00"));
        later(2000);
        assertTrue(AppDriver.idleUntil(() -> room.messages.size() == 2, 5000));
        assertEquals("We are checking it", room.messages.get(1).content);

        // A picked image is uploaded into the chat and shown from the media address, cropped to its 200dp view (the
        // placeholder is 48); tapping it opens the viewer.
        File png = png(200, 120);
        // Clears earlier start requests so that the image viewer's intent is the next one read
        // after the tap.
        clearStarted();
        AppDriver.click(room, R.id.attachImageButton);
        shadowOf(room).receiveResult(shadowOf(room).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        // Both conditions are checked together: the message count and a non-null imageUrl on the
        // third message, the one being uploaded.
        assertTrue(AppDriver.idleUntil(() -> room.messages.size() == 3 && room.messages.get(2).imageUrl != null, 5000));
        String path = room.messages.get(2).imageUrl;
        // Image posts are stored as the uploaded path with an "[image]" prefix, and the room reads
        // that path back as the message's imageUrl.
        assertEquals("[image]" + path, all("chat_posts").getJSONObject(2).getString("content"));
        View image = row(room, R.id.chatRecyclerView, 2).findViewById(R.id.messageImage);
        assertEquals(View.VISIBLE, image.getVisibility());
        // Waits on the width rather than on a non-null drawable, because the placeholder already
        // gives one. Only the loaded 200-pixel file reaches 200.
        assertTrue(AppDriver.idleUntil(() -> ((ImageView) row(room, R.id.chatRecyclerView, 2)
                .findViewById(R.id.messageImage)).getDrawable().getIntrinsicWidth() == 200, 5000));
        image.performClick();
        Intent viewer = AppDriver.awaitNext(2000);
        assertEquals("ImageViewerActivity", shortName(viewer));
        assertEquals(path, viewer.getStringExtra("image_url"));
        ImageView full = AppDriver.follow(viewer).findViewById(R.id.fullScreenImageView);
        assertTrue(AppDriver.idleUntil(() -> full.getDrawable() != null, 5000));

        // Back in later, the open chat is found and opened at once.
        clearStarted();
        // This user has an open thread, so ChatMainActivity skips the categories and opens the
        // room with the thread's id and category name.
        AppDriver.start(ChatMainActivity.class);
        Intent resume = AppDriver.awaitNext(5000);
        assertEquals("ChatActivityChat", shortName(resume));
        assertEquals(thread.getInt("id"), resume.getIntExtra("chat_id", -1));
        assertEquals("Deposit", resume.getStringExtra("category_name"));
    }

    /** Signs in, opens the help chat and picks a category: its room, once its socket is registered. */
    private ChatActivityChat helpRoom(int category) throws Exception {
        AppDriver.signIn("9876543210", "demo1234");
        // The categories are listed once the user has granted these (the audio one is the recorder's).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        // The first screen ChatMainActivity asks for here is the categories, since this user has
        // no open thread yet.
        AppDriver.start(ChatMainActivity.class);
        Activity pick = AppDriver.follow(AppDriver.awaitNext(5000));
        assertTrue(AppDriver.idleUntil(() -> rows(pick, R.id.categoryRecyclerView) == 2, 5000));
        // Category 0 is Deposit and 1 is Withdraw.
        row(pick, R.id.categoryRecyclerView, category).performClick();
        ChatActivityChat room = (ChatActivityChat) AppDriver.follow(AppDriver.awaitNext(5000));
        assertTrue(AppDriver.idleUntil(() -> room.messages.size() == 1, 5000));
        // Returns only after the room's socket has sent one register message, so events the server
        // pushes are not sent before the room listens.
        awaitSocketLines("\"register\"", 1);
        return room;
    }

    /** Waits until the socket server has had n messages holding a text. */
    private void awaitSocketLines(String text, int n) {
        // Counts log lines that start with "socket " and contain the text, and requires exactly n.
        // A higher count fails too, so callers also check that no extra socket message was sent.
        assertTrue(AppDriver.idleUntil(() -> server.log().stream()
                .filter(l -> l.startsWith("socket ") && l.contains(text)).count() == n, 5000));
    }

    @Test
    public void helpChatSendsOverTheSocketAndReceivesTheSupportsAnswer() throws Exception {
        ChatActivityChat room = helpRoom(1);
        assertEquals("Withdraw", room.toolbarTitle.getText().toString());
        room.messageInput.setText("Withdrawal pending since Monday");
        // The box is emptied at once on send, before the server has the post.
        AppDriver.click(room, R.id.sendButton);
        assertEquals("", room.messageInput.getText().toString());
        // Post 0 is the category message, so the count of 2 means this send was stored as post 1.
        assertTrue(AppDriver.idleUntil(() -> server.data.optJSONArray("chat_posts").length() == 2, 5000));
        JSONObject sent = all("chat_posts").getJSONObject(1);
        assertEquals("Withdrawal pending since Monday", sent.getString("content"));
        assertEquals(room.userId, sent.getInt("user_id"));
        assertEquals(room.chatId, sent.getInt("chat_id"));
        // The sender's own message is shown by the history poll.
        later(2000);
        assertTrue(AppDriver.idleUntil(() -> room.messages.size() == 2, 5000));
        assertEquals("Withdrawal pending since Monday", room.messages.get(1).content);

        // The support's answer comes over the socket at once and is kept in the history.
        server.chatSocket.message(room.chatId, 1, "We are checking it");
        // chatSocket.message pushes a post from sender 1 into this chat. The room shows it without
        // a poll, and the server also stores it as post 2.
        assertTrue(AppDriver.idleUntil(() -> room.messages.size() == 3, 5000));
        assertEquals("We are checking it", room.messages.get(2).content);
        assertEquals(1, room.messages.get(2).senderId);
        assertEquals("We are checking it", all("chat_posts").getJSONObject(2).getString("content"));
    }

    @Test
    public void helpChatSendsNoEmptyOrRepeatedMessage() throws Exception {
        ChatActivityChat room = helpRoom(1);
        room.messageInput.setText("   ");
        AppDriver.click(room, R.id.sendButton);
        // Whitespace-only text stays in the box, and nothing is sent.
        assertEquals("   ", room.messageInput.getText().toString());
        room.messageInput.setText("Withdrawal pending since Monday");
        AppDriver.click(room, R.id.sendButton);
        assertTrue(AppDriver.idleUntil(() -> server.data.optJSONArray("chat_posts").length() == 2, 5000));
        later(2000);
        assertTrue(AppDriver.idleUntil(() -> room.messages.size() == 2, 5000));

        // The same text as the chat's last message stays in the box, unsent.
        room.messageInput.setText("Withdrawal pending since Monday");
        // This text equals the chat's last message, so the room keeps it in the box. Exactly one
        // "message" socket line and two posts show that only the first text was sent.
        AppDriver.click(room, R.id.sendButton);
        assertEquals("Withdrawal pending since Monday", room.messageInput.getText().toString());
        AppDriver.idle(500);
        awaitSocketLines("\"message\"", 1);
        assertEquals(2, all("chat_posts").length());
    }

    @Test
    public void helpChatEndedBySupportHidesTheInput() throws Exception {
        ChatActivityChat room = helpRoom(0);
        // endChat pushes the end of this chat over the socket. The room reacts by making the input
        // layout invisible and showing a toast.
        server.chatSocket.endChat(room.chatId);
        assertTrue(AppDriver.idleUntil(
                () -> room.findViewById(R.id.messageLayout).getVisibility() == View.INVISIBLE, 5000));
        assertEquals("Chat ended by admin", ShadowToast.getTextOfLatestToast());
        // An ended chat is not opened again: the next visit offers the categories.
        clearStarted();
        // The ended thread is not resumed, so the next visit asks for the categories again.
        AppDriver.start(ChatMainActivity.class);
        assertEquals("CategoryActivity", shortName(AppDriver.awaitNext(5000)));
    }

    @Test
    public void helpChatRecordsAndSendsAVoiceMessage() throws Exception {
        ChatActivityChat room = helpRoom(0);
        // The first click starts recording and shows the progress; the second click below stops it
        // and uploads the file.
        AppDriver.click(room, R.id.recordAudioButton);
        assertTrue(room.isRecording);
        assertEquals(View.VISIBLE, room.recordingProgress.getVisibility());
        // Robolectric's recorder writes no file: it gets a few bytes, as a recording would.
        Files.write(new File(room.audioFilePath).toPath(), new byte[] {0, 0, 0, 24});
        // Stops recording and uploads the few bytes written above as the voice message.
        AppDriver.click(room, R.id.recordAudioButton);
        assertTrue(AppDriver.idleUntil(() -> "Audio sent successfully".equals(ShadowToast.getTextOfLatestToast()), 5000));
        String content = all("chat_posts").getJSONObject(1).getString("content");
        // The content is "[audio]" plus the stored path without a leading slash, for example
        // [audio]uploads/5_audio_17.mp3. The substring(7) calls below drop that seven-character
        // prefix.
        assertTrue(content, content.matches("\\[audio]uploads/\\d+_audio_\\d+\\.mp3"));
        later(2000);
        assertTrue(AppDriver.idleUntil(() -> room.messages.size() == 2, 5000));
        assertTrue(room.messages.get(1).isAudio);
        assertEquals(View.VISIBLE,
                row(room, R.id.chatRecyclerView, 1).findViewById(R.id.audioPlayerLayout).getVisibility());
        // Play prepares the player on the recording's address, which serves the recorded bytes.
        DataSource recording = DataSource.toDataSource(server.baseUrl() + "/" + content.substring(7));
        // Robolectric's media player prepares a data source only when media info is registered for
        // it: here a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(recording, new ShadowMediaPlayer.MediaInfo(1000, 0));
        row(room, R.id.chatRecyclerView, 1).findViewById(R.id.playButton).performClick();
        AppDriver.idle(200);
        // The play button set the room's player to the recording's full address and started it.
        assertEquals(recording, shadowOf(room.mediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(room.mediaPlayer).getState());
        // The server returns exactly the bytes that were recorded and uploaded.
        try (InputStream in = new URL(server.baseUrl() + "/" + content.substring(7)).openStream()) {
            assertArrayEquals(new byte[] {0, 0, 0, 24}, in.readAllBytes());
        }
        // A path with no upload behind it gets a 404 rather than an empty body.
        assertEquals(404, ((HttpURLConnection) new URL(server.baseUrl() + "/uploads/0_none.mp3").openConnection())
                .getResponseCode());
    }

    @Test
    public void callScreenShowsTheCallsStatusAndEndsTheCall() throws Exception {
        AppDriver.signIn("9876543210", "demo1234");
        AppDriver.start(ChatMainActivity.class);
        AppDriver.awaitNext(5000);
        // The chat user id is read after ChatMainActivity has registered this user.
        int userId = RuntimeEnvironment.getApplication().getSharedPreferences("ChatMira", 0).getInt("user_id", -1);

        // The user's call to the support rings until the support answers; its answer comes over the socket.
        int out = server.chatSocket.call(userId, 1);
        // chatSocket.call creates a call from this user to user 1 and returns its id. The caller's
        // screen starts in the calling state.
        CallActivity calling = AppDriver.start(CallActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CallActivity.class).putExtra("call_id", out).putExtra("is_caller", true));
        assertEquals("Calling...", calling.statusText.getText().toString());
        // Waits for the screen's socket to register, so the status change pushed next reaches it.
        awaitSocketLines("\"register\"", 1);
        // The support's answer is made as the support side would make it: an update_status request
        // to calls.php through the app's own HTTP client and base address.
        ChatApi.httpClient.newCall(new okhttp3.Request.Builder().url(ChatApi.BASE_URL + "calls.php")
                .post(okhttp3.RequestBody.create("{\"action\":\"update_status\",\"call_id\":" + out
                        + ",\"status\":\"connected\"}", okhttp3.MediaType.get("application/json"))).build())
                .execute().close();
        assertTrue(AppDriver.idleUntil(() -> "connected".equals(calling.statusText.getText().toString()), 5000));
        AppDriver.click(calling, R.id.endCallButton);
        // Ending the call finishes the screen and sets the stored call's status to ended.
        assertTrue(AppDriver.idleUntil(calling::isFinishing, 5000));
        assertEquals("ended", all("calls").getJSONObject(0).getString("status"));

        // The support's call to the user is answered as its screen opens: it is seen as created, before the
        // socket's open is handled on the main looper.
        int in = server.chatSocket.call(1, userId);
        // Only create() is run, not setup(), so the incoming status text can be read before the
        // looper handles the socket's open. The screen then answers, and the server stores call 1
        // as connected.
        CallActivity incoming = Robolectric.buildActivity(CallActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), CallActivity.class).putExtra("call_id", in)
                .putExtra("is_caller", false)).create().get();
        assertEquals("Incoming call...", incoming.statusText.getText().toString());
        assertTrue(AppDriver.idleUntil(() -> "connected".equals(incoming.statusText.getText().toString()), 5000));
        assertEquals("connected", all("calls").getJSONObject(1).getString("status"));
    }

    @Test
    public void helpChatLogsInAKnownPhoneAndRefusesAnInvalidOne() throws Exception {
        AppDriver.signIn("9000000009", "support123");
        AppDriver.start(ChatMainActivity.class);
        Intent next = AppDriver.awaitNext(5000);
        assertEquals("CategoryActivity", shortName(next));
        // The support's phone is already the first chat user, so login reuses user_id 1 and adds
        // no user.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("ChatMira", 0).getInt("user_id", -1));
        assertEquals(1, all("chat_users").length());

        // Clearing the ChatMira settings makes the next visit log in again with the mobile from
        // the app's settings.
        RuntimeEnvironment.getApplication().getSharedPreferences("ChatMira", 0).edit().clear().commit();
        // "12ab" is not a valid phone number, so the app refuses it before any request.
        AppDriver.signIn("9876543210", "demo1234").edit().putString("mobile", "12ab").commit();
        clearStarted();
        AppDriver.start(ChatMainActivity.class);
        assertEquals("Please enter a valid phone number", ShadowToast.getTextOfLatestToast());
        AppDriver.idle(500);
        // After the refusal, no screen was asked for.
        assertEquals(null, AppDriver.nextStarted());
    }

    @Test
    public void userChatReportsAFileItCannotReadAndAnUploadReplyThatIsNotJson() throws Exception {
        AppDriver.signIn("9876543210", "demo1234");
        ChatScreen chat = AppDriver.start(ChatScreen.class);
        assertTrue(AppDriver.idleUntil(() -> chat.messages.size() == 1, 5000));
        // A picked file that is gone by the time it is read closes the upload dialog and says so.
        File gone = png(20, 20);
        // The file is deleted before it is picked, so reading it fails after the picker returns.
        gone.delete();
        AppDriver.click(chat, R.id.attach);
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(gone)));
        AppDriver.idle(500);
        assertEquals("Unable to read the file", ShadowToast.getTextOfLatestToast());
        // The upload's dialog is closed on the read failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // An upload answered with an HTML page shows the error dialog.
        server.htmlPages.add("chat_upload");
        AppDriver.click(chat, R.id.attach);
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png(20, 20))));
        assertTrue(AppDriver.idleUntil(
                () -> AppDriver.dialog() != null && AppDriver.dialog().findViewById(R.id.msg) != null, 5000));
        // The error dialog shows a generic text, since the reply could not be read as JSON.
        assertEquals("An unknown error occurred.", text(AppDriver.dialog().getWindow().getDecorView(), R.id.msg));
    }

    @Test
    public void helpChatSendsAPickedImageWhoseNameHasAFolder() throws Exception {
        ChatActivityChat room = helpRoom(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picker's provider names the file with its folder.
        Uri picked = Uri.parse("content://media.test/images/7");
        // The picked image is a content Uri served by the test's content resolver, not a file Uri.
        shadowOf(room.getContentResolver()).registerInputStream(picked, new FileInputStream(png(30, 20)));
        // The cursor answers every column with the display name "Screenshots/shot.png", so the
        // name the upload reads contains a folder.
        shadowOf(room.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return "Screenshots/shot.png"; }
            @Override public void close() { }
        });
        AppDriver.click(room, R.id.attachImageButton);
        shadowOf(room).receiveResult(shadowOf(room).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        assertTrue(AppDriver.idleUntil(() -> room.messages.size() == 2 && room.messages.get(1).imageUrl != null, 5000));
        // The upload still succeeded: the stored post carries the image prefix.
        assertTrue(all("chat_posts").getJSONObject(1).getString("content").startsWith("[image]"));
    }

    @Test
    public void helpChatAsksForPermissionsOnceAndListsCategoriesWhenGranted() throws Exception {
        AppDriver.signIn("9876543210", "demo1234");
        AppDriver.start(ChatMainActivity.class);
        Activity pick = AppDriver.follow(AppDriver.awaitNext(5000));
        // On first launch the permissions are asked, not shown as permanently denied.
        AppDriver.idle(500);
        // No dialog is shown after the first launch; the screen only asks for permissions.
        assertEquals(null, AppDriver.dialog());
        // Grants exactly what the screen asked for, whatever that list holds.
        String[] asked = shadowOf(pick).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so this reports every asked
        // permission as granted.
        pick.onRequestPermissionsResult(123, asked, new int[asked.length]);
        assertTrue(AppDriver.idleUntil(() -> rows(pick, R.id.categoryRecyclerView) == 2, 5000));
        assertEquals(null, AppDriver.dialog());
    }

    @Test
    public void noticeBoardShowsTheServerPage() throws Exception {
        AppDriver.signIn("9876543210", "demo1234");
        Videos videos = AppDriver.start(Videos.class);
        // The notice board loads the server's HTML with loadDataWithBaseURL rather than by URL, so
        // the loaded data itself is compared.
        assertTrue(AppDriver.idleUntil(() -> shadowOf(videos.webView).getLastLoadDataWithBaseURL() != null, 5000));
        assertEquals("<h3>Notice board</h3><p>Deposits are credited within minutes.</p>",
                shadowOf(videos.webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void videoLanguageOpensItsVideoList() throws Exception {
        AppDriver.signIn("9876543210", "demo1234");
        video_lang lang = AppDriver.start(video_lang.class);
        clearStarted();
        // The language button passes its language to the list screen as the "lang" extra.
        AppDriver.click(lang, R.id.hindi);
        Intent open = AppDriver.awaitNext(2000);
        assertEquals("hindi", open.getStringExtra("lang"));
        videos_nav list = (videos_nav) AppDriver.follow(open);
        // The server's list for hindi holds one video.
        assertTrue(AppDriver.idleUntil(() -> rows(list, R.id.recycler_view) == 1, 5000));
        View video = row(list, R.id.recycler_view, 0);
        assertEquals("Khelne ka tarika", text(video, R.id.title));
        assertEquals("Pehli boli lagayen", text(video, R.id.dis));
        // Each row's web view loads the video's embed address as the server gives it.
        assertEquals("https://www.youtube.com/embed/abcdefghijl",
                shadowOf((WebView) video.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
