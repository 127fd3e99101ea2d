/*
 * Walks each sign-in job through the app's own screens against the stub server: sign-up, log-in by
 * OTP or password, password and PIN recovery, PIN change, the app lock, and bad input or server
 * error pages. A test moves between screens by waiting for the next started Intent with next,
 * which checks its class, and starting it with follow. When a screen was launched for a result,
 * returnResult passes the callee's result back to the caller. Message dialogs are found through
 * their msg view and closed with their own button. Outcomes are checked in the stub's users,
 * sessions, otps and log and in prefs.
 */
package com.janta555;

import static com.janta555.AppDriver.prefs;
import static com.janta555.AppDriver.awaitNext;
import static com.janta555.AppDriver.click;
import static com.janta555.AppDriver.follow;
import static com.janta555.AppDriver.idleUntil;
import static com.janta555.AppDriver.start;
import static com.janta555.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import app.ui.AppLock;
import com.evveza.androidmatkaa.ForgotPassword;
import com.evveza.androidmatkaa.LockScreen;
import com.evveza.androidmatkaa.LockScreenReset;
import com.evveza.androidmatkaa.LoginUsername;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.OTPVerification;
import com.evveza.androidmatkaa.PermissionScreen;
import com.evveza.androidmatkaa.ReoverAccount;
import com.evveza.androidmatkaa.SetMPin;
import com.evveza.androidmatkaa.Update;
import com.evveza.androidmatkaa.funds;
import com.evveza.androidmatkaa.language;
import com.evveza.androidmatkaa.login;
import com.evveza.androidmatkaa.login2;
import com.evveza.androidmatkaa.signup;
import com.evveza.androidmatkaa.splash;
import com.janta555.stub.StubServer;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The sign-in jobs through the app's own screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The upper bound in milliseconds for every wait in this class, both for a screen to open and
     * for a condition to hold.
     */
    private static final long WAIT = 8000;
    /**
     * Set from AppDriver.server() before every test; tests read its users, sessions, otps and log,
     * and add to htmlPages.
     */
    private StubServer server;

    /**
     * Every test starts with AppLock locked; appLocksAgainAfterPause unlocks it itself.
     */
    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        AppLock.setLocked(Boolean.TRUE);
    }

    /** The next screen the app opens, which must be of this class. */
    private static Intent next(Class<?> screen) {
        // Fails with the expected class's simple name when nothing opens within WAIT. The
        // comparison uses full class names, so a class of the same name in another package fails.
        Intent intent = awaitNext(WAIT);
        assertNotNull("no screen opened, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Launcher -> login, as a signed-out user sees it. */
    private static login openLogin() throws Exception {
        // The splash screen's first started screen must be login, which is then started itself.
        start(splash.class);
        return (login) follow(next(login.class));
    }

    /** Waits for the OTP the server sent to a number and types it into the OTP screen. */
    private void enterServerOtp(OTPVerification screen, String mobile) {
        // The test waits until the stub has recorded an OTP for this number, then types that OTP,
        // so the code comes from the server.
        assertTrue("no OTP sent", idleUntil(() -> server.otps.containsKey(mobile), WAIT));
        enterOtp(screen, server.otps.get(mobile));
    }

    private static void enterOtp(OTPVerification screen, String otp) {
        // One character goes into each of the four boxes in order, so the OTP must have at least
        // four characters; a shorter one throws StringIndexOutOfBoundsException.
        int[] ids = {R.id.one, R.id.two, R.id.three, R.id.four};
        for (int i = 0; i < 4; i++) {
            type(screen, ids[i], otp.substring(i, i + 1));
        }
    }

    /** Hands the result the callee finished with back to the caller that launched it with this request. */
    private static void returnResult(Activity caller, Intent request, Activity callee) {
        // The test waits for the callee to finish, then receiveResult passes the callee's result
        // code and data to the caller's onActivityResult for that request.
        assertTrue("screen did not finish", idleUntil(callee::isFinishing, WAIT));
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** The open message dialog (msg_dialog_error / msg_dialog_success) shown last, or null. */
    private static Dialog messageDialog() {
        // Scans from the newest dialog back and skips any that is no longer showing or has no
        // R.id.msg view.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.msg) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static String dialogMessage() {
        Dialog dialog = messageDialog();
        // The message is trimmed; the method returns null when no such dialog is open.
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.msg)).getText().toString().trim();
    }

    /** Waits for a message dialog, returns its message and closes it with its own button. */
    private static String waitDialog() {
        // The result of the wait is not checked; if no dialog appears, null is returned and the
        // caller's assertion fails on it.
        idleUntil(() -> messageDialog() != null, WAIT);
        String message = dialogMessage();
        if (message != null) {
            messageDialog().findViewById(R.id.close).performClick();
            // The dialog's own close button must dismiss it, or the test fails here.
            assertNull("dialog stayed open", messageDialog());
        }
        return message;
    }

    /** SetMPin: types a PIN and confirms; the app then opens home. */
    private static Intent setPin(Intent setMPin, String pin) throws Exception {
        // Starts SetMPin, submits the PIN, and requires MainActivity to be the next screen, which
        // is returned unstarted.
        Activity screen = follow(setMPin);
        type(screen, R.id.pin, pin);
        click(screen, R.id.submit);
        return next(MainActivity.class);
    }

    /**
     * The new number goes through the OTP screen, and that screen's result goes back to signup,
     * which then opens SetMPin. Afterwards the stub holds the password, the stored session maps to
     * the number, and prefs hold the PIN.
     */
    @Test
    public void signUpWithOtpCreatesAccount() throws Exception {
        login loginScreen = openLogin();
        click(loginScreen, R.id.signup);
        signup screen = (signup) follow(next(signup.class));
        type(screen, R.id.mobile, "9000011111");
        type(screen, R.id.name, "New Player");
        type(screen, R.id.password, "pass9999");
        click(screen, R.id.submit);
        // The seed settings have signup_otp "1", stored by splash.
        Intent request = next(OTPVerification.class);
        OTPVerification otpScreen = (OTPVerification) follow(request);
        enterServerOtp(otpScreen, "9000011111");
        click(otpScreen, R.id.submit);
        returnResult(screen, request, otpScreen);
        setPin(next(SetMPin.class), "1234");
        assertEquals("pass9999", server.users.get("9000011111").optString("password"));
        assertEquals("9000011111", server.sessions.get(prefs().getString("session", "")));
        assertEquals("1234", prefs().getString("mpin", ""));
    }

    @Test
    public void logInByOtp() throws Exception {
        login screen = openLogin();
        type(screen, R.id.mobile, "9876543210");
        click(screen, R.id.submit);
        Intent request = next(OTPVerification.class);
        OTPVerification otpScreen = (OTPVerification) follow(request);
        enterServerOtp(otpScreen, "9876543210");
        click(otpScreen, R.id.submit);
        returnResult(screen, request, otpScreen);
        // MainActivity is started so that its home request can be found in the log with the stored
        // session.
        follow(next(MainActivity.class));
        String session = prefs().getString("session", "");
        assertEquals("9876543210", server.sessions.get(session));
        assertEquals("Demo Player", prefs().getString("name", ""));
        // Home loads with the session the OTP login stored.
        assertTrue(idleUntil(() -> server.log().stream().anyMatch(l -> l.contains("/api/home") && l.contains(session)), WAIT));
    }

    @Test
    public void logInByOtpWithoutUsernameRegistersOne() throws Exception {
        login screen = openLogin();
        type(screen, R.id.mobile, "9123456780");
        click(screen, R.id.submit);
        Intent request = next(OTPVerification.class);
        OTPVerification otpScreen = (OTPVerification) follow(request);
        enterServerOtp(otpScreen, "9123456780");
        click(otpScreen, R.id.submit);
        returnResult(screen, request, otpScreen);
        LoginUsername userScreen = (LoginUsername) follow(next(LoginUsername.class));
        type(userScreen, R.id.name, "otpking");
        click(userScreen, R.id.submit);
        setPin(next(SetMPin.class), "4321");
        assertEquals("otpking", server.users.get("9123456780").optString("username"));
        assertEquals("9123456780", server.sessions.get(prefs().getString("session", "")));
    }

    @Test
    public void logInByPassword() throws Exception {
        login2 screen = start(login2.class);
        type(screen, R.id.mobile, "9876543210");
        type(screen, R.id.password, "demo1234");
        click(screen, R.id.submit);
        setPin(next(SetMPin.class), "1111");
        assertEquals("9876543210", server.sessions.get(prefs().getString("session", "")));
        assertEquals("1111", prefs().getString("mpin", ""));
    }

    @Test
    public void forgotPasswordThenLogInWithNewOne() throws Exception {
        login loginScreen = openLogin();
        click(loginScreen, R.id.forgot);
        ForgotPassword screen = (ForgotPassword) follow(next(ForgotPassword.class));
        type(screen, R.id.mobile, "9876543210");
        click(screen, R.id.submit);
        // The first submit only sends the OTP. It reveals the OTP field and disables the mobile
        // field.
        assertTrue(idleUntil(() -> screen.findViewById(R.id.otp_view).getVisibility() == View.VISIBLE, WAIT));
        assertFalse(screen.findViewById(R.id.mobile).isEnabled());
        // The second submit, with the stub's OTP and a new password, returns to login with the
        // toast.
        type(screen, R.id.otp, server.otps.get("9876543210"));
        type(screen, R.id.password, "fresh5678");
        click(screen, R.id.submit);
        next(login.class);
        assertEquals("Password updated, Login with new password", ShadowToast.getTextOfLatestToast());
        // The new password must now carry a fresh log-in through to SetMPin.
        login2 login = start(login2.class);
        type(login, R.id.mobile, "9876543210");
        type(login, R.id.password, "fresh5678");
        click(login, R.id.submit);
        next(SetMPin.class);
    }

    @Test
    public void lockScreenOpensHomeOnRightPin() throws Exception {
        prefs().edit().putString("session", "abc").putString("mpin", "2468").apply();
        start(splash.class);
        LockScreen lock = (LockScreen) follow(next(LockScreen.class));
        type(lock, R.id.pin, "2468");
        next(MainActivity.class);
        assertFalse(AppLock.locked);
    }

    @Test
    public void forgotPinRecoversAccountWithNewPin() throws Exception {
        prefs().edit().putString("mobile", "9876543210").putString("session", "old").putString("mpin", "2468").apply();
        // ReoverAccount asks for an OTP when it opens, since the test waits for one without
        // clicking. The new PIN is stored and a new session is mapped to the stored mobile.
        LockScreen lock = start(LockScreen.class, new Intent().putExtra("starting", "1"));
        click(lock, R.id.forgot);
        ReoverAccount screen = (ReoverAccount) follow(next(ReoverAccount.class));
        assertTrue(idleUntil(() -> server.otps.containsKey("9876543210"), WAIT));
        type(screen, R.id.otp, server.otps.get("9876543210"));
        type(screen, R.id.mpin, "1357");
        click(screen, R.id.submit);
        next(MainActivity.class);
        assertEquals("1357", prefs().getString("mpin", ""));
        assertEquals("9876543210", server.sessions.get(prefs().getString("session", "")));
    }

    @Test
    public void changePinThenLogOut() throws Exception {
        prefs().edit().putString("mpin", "2468").putString("session", "abc").apply();
        LockScreenReset screen = start(LockScreenReset.class);
        type(screen, R.id.current_pin, "2468");
        type(screen, R.id.new_pin, "9753");
        type(screen, R.id.confirm_pin, "9753");
        click(screen, R.id.submit);
        assertEquals("MPIN Updated successfully", dialogMessage());
        assertEquals("9753", prefs().getString("mpin", ""));
        messageDialog().findViewById(R.id.close).performClick();
        next(MainActivity.class);
        LockScreenReset again = start(LockScreenReset.class);
        click(again, R.id.logout);
        next(splash.class);
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void appLocksAgainAfterPause() throws Exception {
        AppLock.setLocked(Boolean.FALSE);
        ActivityController<language> controller = Robolectric.buildActivity(language.class).setup();
        assertNull(dialogMessage());
        controller.pause();
        // The paused screen's looper is idled by 1,780,000 ms, after which AppLock must be locked.
        ShadowLooper.idleMainLooper(1780000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(AppLock.locked);
        controller.resume();
        // Resuming a locked screen shows the lock prompt, and closing it opens LockScreen.
        assertEquals("App locked, enter your MPIN", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        next(LockScreen.class);

        // The other screens keep the same lock, with their own prompt.
        AppLock.setLocked(Boolean.FALSE);
        ActivityController<funds> other = Robolectric.buildActivity(funds.class).setup();
        other.pause();
        ShadowLooper.idleMainLooper(1780000, java.util.concurrent.TimeUnit.MILLISECONDS);
        other.resume();
        // The funds prompt has an unlock button instead of close, and it leads to the same
        // LockScreen.
        ShadowDialog.getLatestDialog().findViewById(R.id.unlock).performClick();
        next(LockScreen.class);
    }

    @Test
    public void updateLanguageAndPermissionScreens() throws Exception {
        // StartTest follows splash to Update; here its button opens the server's link.
        Update update = start(Update.class, new Intent().putExtra("link", "https://example.invalid/app-latest.apk")
                .putExtra("log", "A new version is ready."));
        click(update, R.id.submit);
        // The update button sends ACTION_VIEW with the link extra as its data.
        Intent view = awaitNext(WAIT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.invalid/app-latest.apk", String.valueOf(view.getData()));

        language screen = start(language.class);
        // The Hindi choice writes "hi" under "lang" in the default shared preferences and finishes
        // the screen.
        click(screen, R.id.hindi);
        assertEquals("hi", PreferenceManager.getDefaultSharedPreferences(screen).getString("lang", ""));
        assertTrue(screen.isFinishing());
        PermissionScreen permission = start(PermissionScreen.class);
        click(permission, R.id.submit);
        // The permission screen asks for POST_NOTIFICATIONS with request code 1.
        assertEquals(1, shadowOf(permission).getLastRequestedPermission().requestCode);
        assertEquals("android.permission.POST_NOTIFICATIONS",
                shadowOf(permission).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        OTPVerification otpScreen = start(OTPVerification.class, new Intent().putExtra("mobile", "9876543210"));
        assertTrue(idleUntil(() -> server.otps.containsKey("9876543210"), WAIT));
        // Server OTPs have four digits from 1000, so 0000 never matches.
        enterOtp(otpScreen, "0000");
        click(otpScreen, R.id.submit);
        assertEquals("Invalid OTP", waitDialog());
        // A refused OTP leaves the OTP screen open.
        assertFalse(otpScreen.isFinishing());

        prefs().edit().putString("mobile", "9876543210").putString("session", "old").apply();
        ReoverAccount recover = start(ReoverAccount.class);
        type(recover, R.id.otp, "0000");
        type(recover, R.id.mpin, "1357");
        click(recover, R.id.submit);
        assertTrue(idleUntil(() -> "OTP does not match".equals(ShadowToast.getTextOfLatestToast()), WAIT));
        // After the mismatch toast no PIN is stored, so the empty default comes back.
        assertEquals("", prefs().getString("mpin", ""));

        ForgotPassword forgot = start(ForgotPassword.class);
        type(forgot, R.id.mobile, "9876543210");
        click(forgot, R.id.submit);
        // otpSent must be true before the OTP and new password are typed, or submit would still be
        // on its send-OTP step.
        assertTrue(idleUntil(() -> forgot.otpSent, WAIT));
        type(forgot, R.id.otp, "0000");
        type(forgot, R.id.password, "fresh5678");
        click(forgot, R.id.submit);
        assertEquals("Invalid OTP", waitDialog());
        // The refused reset leaves the stub's password unchanged.
        assertEquals("demo1234", server.users.get("9876543210").optString("password"));
    }

    @Test
    public void wrongPasswordAndTakenMobileShowServerError() throws Exception {
        login2 screen = start(login2.class);
        type(screen, R.id.mobile, "9876543210");
        type(screen, R.id.password, "wrong");
        click(screen, R.id.submit);
        assertEquals("Invalid mobile number or password", waitDialog());
        // A refused log-in starts no screen and stores no session.
        assertNull(AppDriver.nextStarted());
        assertEquals("", prefs().getString("session", ""));

        signup join = start(signup.class);
        type(join, R.id.mobile, "9876543210");
        type(join, R.id.name, "Someone");
        type(join, R.id.password, "pass9999");
        // signup_otp is set to "0", unlike the seed's "1" that sent sign-up through the OTP
        // screen, and the taken number then gets the stub's refusal.
        prefs().edit().putString("signup_otp", "0").apply();
        click(join, R.id.submit);
        assertEquals("Mobile number already registered", waitDialog());
        assertEquals("demo1234", server.users.get("9876543210").optString("password"));
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        prefs().edit().putString("mpin", "2468").apply();
        LockScreen lock = start(LockScreen.class, new Intent().putExtra("starting", "1"));
        type(lock, R.id.pin, "1111");
        // A wrong four-digit PIN shows the mismatch message and empties the field, and the app
        // stays locked.
        assertEquals("MPin does not match !!", dialogMessage());
        assertEquals("", ((TextView) lock.findViewById(R.id.pin)).getText().toString());
        assertFalse(lock.isFinishing());
        assertTrue(AppLock.locked);

        LockScreenReset reset = start(LockScreenReset.class);
        type(reset, R.id.current_pin, "1111");
        type(reset, R.id.new_pin, "9753");
        type(reset, R.id.confirm_pin, "9753");
        click(reset, R.id.submit);
        // A wrong current PIN keeps the stored 2468.
        assertEquals("Wrong pin entered", dialogMessage());
        assertEquals("2468", prefs().getString("mpin", ""));
    }

    /** Each input check shows its message and sends nothing. */
    @Test
    public void inputChecksShowTheirMessages() throws Exception {
        login loginScreen = start(login.class);
        click(loginScreen, R.id.submit);
        // Errors are read from the field's setError text, first for an empty number and then for
        // five digits.
        assertEquals("Enter mobile number", error(loginScreen, R.id.mobile));
        type(loginScreen, R.id.mobile, "98765");
        click(loginScreen, R.id.submit);
        assertEquals("Enter valid mobile number", error(loginScreen, R.id.mobile));

        login2 login2Screen = start(login2.class);
        click(login2Screen, R.id.submit);
        assertEquals("Enter mobile number", error(login2Screen, R.id.mobile));
        type(login2Screen, R.id.mobile, "9876543210");
        click(login2Screen, R.id.submit);
        assertEquals("Enter password", error(login2Screen, R.id.password));

        signup join = start(signup.class);
        type(join, R.id.mobile, "900001");
        click(join, R.id.submit);
        assertEquals("Enter valid mobile number", error(join, R.id.mobile));
        type(join, R.id.mobile, "9000011111");
        click(join, R.id.submit);
        assertEquals("Enter name", error(join, R.id.name));
        type(join, R.id.name, "New Player");
        click(join, R.id.submit);
        assertEquals("Enter valid password", error(join, R.id.password));

        LoginUsername user = start(LoginUsername.class);
        click(user, R.id.submit);
        assertEquals("Enter username", error(user, R.id.name));
        // The input filter lets any letter in; the check wants A-Z only.
        type(user, R.id.name, "José");
        click(user, R.id.submit);
        assertEquals("Username can only contain letters", error(user, R.id.name));

        SetMPin setPin = start(SetMPin.class);
        type(setPin, R.id.pin, "12");
        click(setPin, R.id.submit);
        // A two-digit PIN does not finish SetMPin.
        assertFalse(setPin.isFinishing());

        LockScreen lock = start(LockScreen.class);
        type(lock, R.id.pin, "12");
        click(lock, R.id.submit);
        assertEquals("Enter 4 digit MPIN", error(lock, R.id.pin));

        prefs().edit().putString("mobile", "9876543210").putString("session", "old").apply();
        ReoverAccount recover = start(ReoverAccount.class);
        click(recover, R.id.submit);
        // ReoverAccount reports an empty OTP with a toast, not a field error.
        assertEquals("Enter OTP", ShadowToast.getTextOfLatestToast());
        type(recover, R.id.otp, "1234");
        type(recover, R.id.mpin, "12");
        click(recover, R.id.submit);
        assertEquals("Enter 4 digit MPIN", error(recover, R.id.mpin));

        LockScreenReset reset = start(LockScreenReset.class);
        type(reset, R.id.current_pin, "2468");
        type(reset, R.id.new_pin, "9753");
        type(reset, R.id.confirm_pin, "9754");
        click(reset, R.id.submit);
        // When the new PIN and its confirmation differ, the screen only shows a toast.
        assertEquals("Please Enter The Currect Value", ShadowToast.getTextOfLatestToast());

        // After 300 ms of idling, the log must hold none of the sign-in endpoints, and no screen
        // may have started.
        AppDriver.idle(300);
        assertTrue(server.log().stream().noneMatch(l -> l.contains("checkMobile") || l.contains("/api/login")
                || l.contains("register") || l.contains("signup") || l.contains("verifyForgotOTP")));
        assertNull(AppDriver.nextStarted());
    }

    /** A server error page in place of JSON gets the unknown-error dialog on each sign-in screen, no crash. */
    @Test
    public void serverErrorPagesShowTheUnknownErrorDialog() throws Exception {
        // Each round adds the endpoint name to htmlPages right before the action that calls it,
        // and expects the same unknown-error message.
        String unknown = "An unknown error occurred.";
        server.htmlPages.add("signup");
        prefs().edit().putString("signup_otp", "0").apply();
        signup join = start(signup.class);
        type(join, R.id.mobile, "9000022222");
        type(join, R.id.name, "New Player");
        type(join, R.id.password, "pass9999");
        click(join, R.id.submit);
        assertEquals(unknown, waitDialog());
        assertFalse(join.isFinishing());

        server.htmlPages.add("checkMobile");
        signup check = start(signup.class);
        // detailsLayout is hidden before submitting, and this round's error page is set for
        // checkMobile.
        check.detailsLayout.setVisibility(View.GONE);
        type(check, R.id.mobile, "9000022222");
        click(check, R.id.submit);
        assertEquals(unknown, waitDialog());

        server.htmlPages.add("login");
        login2 byPassword = start(login2.class);
        type(byPassword, R.id.mobile, "9876543210");
        type(byPassword, R.id.password, "demo1234");
        click(byPassword, R.id.submit);
        assertEquals(unknown, waitDialog());
        // The failed log-in stores no session.
        assertEquals("", prefs().getString("session", ""));

        server.htmlPages.add("register");
        prefs().edit().putString("mobile", "9123456780").apply();
        LoginUsername user = start(LoginUsername.class);
        type(user, R.id.name, "otpking");
        click(user, R.id.submit);
        assertEquals(unknown, waitDialog());

        server.htmlPages.add("resetPassword");
        ForgotPassword forgot = start(ForgotPassword.class);
        type(forgot, R.id.mobile, "9876543210");
        click(forgot, R.id.submit);
        assertTrue(idleUntil(() -> forgot.otpSent, WAIT));
        type(forgot, R.id.otp, server.otps.get("9876543210"));
        type(forgot, R.id.password, "fresh5678");
        click(forgot, R.id.submit);
        assertEquals(unknown, waitDialog());
        assertFalse(forgot.isFinishing());
        // The failed reset keeps ForgotPassword open and starts no screen.
        assertNull(AppDriver.nextStarted());
    }

    private static String error(Activity screen, int id) {
        // Returns the error text set on the field, or null when none is set.
        CharSequence error = ((TextView) screen.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
