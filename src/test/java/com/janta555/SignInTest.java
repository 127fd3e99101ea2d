package com.janta555;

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
import com.evveza.androidmatkaa.language;
import com.evveza.androidmatkaa.login;
import com.evveza.androidmatkaa.login2;
import com.evveza.androidmatkaa.signup;
import com.evveza.androidmatkaa.splash;
import com.janta555.stub.StubServer;
import java.time.Duration;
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

/** The sign-in jobs (issue 4) through the app's own screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static final long WAIT = 8000;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        AppLock.setLocked(Boolean.TRUE);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", 0);
    }

    /** The next screen the app opens, which must be of this class. */
    private static Intent next(Class<?> screen) {
        Intent intent = awaitNext(WAIT);
        assertNotNull("no screen opened, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Launcher -> login, as a signed-out user sees it. */
    private static login openLogin() throws Exception {
        start(splash.class);
        return (login) follow(next(login.class));
    }

    /** Waits for the OTP the server sent to a number and types it into the OTP screen. */
    private String enterServerOtp(OTPVerification screen, String mobile) {
        assertTrue("no OTP sent", idleUntil(() -> server.otps.containsKey(mobile), WAIT));
        String otp = server.otps.get(mobile);
        enterOtp(screen, otp);
        return otp;
    }

    private static void enterOtp(OTPVerification screen, String otp) {
        int[] ids = {R.id.one, R.id.two, R.id.three, R.id.four};
        for (int i = 0; i < 4; i++) {
            type(screen, ids[i], otp.substring(i, i + 1));
        }
    }

    /** Hands the result the callee finished with back to the caller that launched it with this request. */
    private static void returnResult(Activity caller, Intent request, Activity callee) {
        assertTrue("screen did not finish", idleUntil(callee::isFinishing, WAIT));
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** The message of the latest dialog (msg_dialog_error / msg_dialog_success), or null. */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView msg = dialog.findViewById(R.id.msg);
        return msg.getText().toString().trim();
    }

    private static String waitDialog() {
        idleUntil(() -> dialogMessage() != null, WAIT);
        return dialogMessage();
    }

    /** SetMPin: types a PIN and confirms; the app then opens home. */
    private static Intent setPin(Intent setMPin, String pin) throws Exception {
        Activity screen = follow(setMPin);
        type(screen, R.id.pin, pin);
        click(screen, R.id.submit);
        return next(MainActivity.class);
    }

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
        next(MainActivity.class);
        assertEquals("9876543210", server.sessions.get(prefs().getString("session", "")));
        assertEquals("Demo Player", prefs().getString("name", ""));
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
        assertTrue(idleUntil(() -> screen.findViewById(R.id.otp_view).getVisibility() == View.VISIBLE, WAIT));
        assertFalse(screen.findViewById(R.id.mobile).isEnabled());
        type(screen, R.id.otp, server.otps.get("9876543210"));
        type(screen, R.id.password, "fresh5678");
        click(screen, R.id.submit);
        next(login.class);
        assertEquals("Password updated, Login with new password", ShadowToast.getTextOfLatestToast());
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
        prefs().edit().putString("mobile", "9876543210").putString("mpin", "2468").apply();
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
        assertEquals("MPIN Updated successfully", waitDialog());
        assertEquals("9753", prefs().getString("mpin", ""));
        click(screen, R.id.logout);
        next(splash.class);
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void appLocksAgainAfterPause() throws Exception {
        AppLock.setLocked(Boolean.FALSE);
        ActivityController<language> controller = Robolectric.buildActivity(language.class).setup();
        assertNull(dialogMessage());
        controller.pause();
        ShadowLooper.idleMainLooper(1780000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(AppLock.locked);
        controller.resume();
        assertEquals("App locked, enter your MPIN", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        next(LockScreen.class);
    }

    @Test
    public void forcedUpdateShowsLogAndOpensLink() throws Exception {
        server.app.put("version", "3");
        start(splash.class);
        Update screen = (Update) follow(next(Update.class));
        assertEquals("A new version is ready. Please update to continue.",
                ((TextView) screen.findViewById(R.id.log)).getText().toString());
        click(screen, R.id.submit);
        Intent view = awaitNext(WAIT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.invalid/app-latest.apk", String.valueOf(view.getData()));
    }

    @Test
    public void languageAndPermissionScreens() throws Exception {
        language screen = start(language.class);
        click(screen, R.id.hindi);
        assertEquals("hi", PreferenceManager.getDefaultSharedPreferences(screen).getString("lang", ""));
        assertTrue(screen.isFinishing());
        PermissionScreen permission = start(PermissionScreen.class);
        click(permission, R.id.submit);
        assertEquals(1, shadowOf(permission).getLastRequestedPermission().requestCode);
        assertEquals("android.permission.POST_NOTIFICATIONS",
                shadowOf(permission).getLastRequestedPermission().requestedPermissions[0]);
    }
}
