/*
 * Holds static helpers used by screens and listeners: reading and parsing EditText text, building
 * AlertDialogs, writing a SharedPreferences string, starting activities, filling maps and lists,
 * and joining strings. Several helpers share one view-state code scheme: visibilityState and
 * viewState turn a View into a code from 2 to 4, stateName names codes 1 to 4, and applyState acts
 * on a code by removing the view from its parent or setting its visibility. The class also serves
 * as a media3 ExtractorsFactory, ExoMediaDrm provider and MediaCodecSelector. Codec lookup goes
 * straight to MediaCodecUtil, and DRM acquisition falls back to a dummy when the framework one
 * can't be built. The class has no fields, so its helpers can be called in any order.
 */
package androidx.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ViewHelpers;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.DummyExoMediaDrm;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

import com.evveza.androidmatkaa.MainActivity;

import com.google.firebase.encoders.ObjectEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Static helpers shared by the app's screens and listeners (text fields, dialogs, prefs, string building), and a
 * media3 extractor factory, DRM provider and codec selector (not an AndroidX class).
 */
public final class ActivityHelpers implements ExtractorsFactory, ListenerSet.Event, ExoMediaDrm.Provider, MediaCodecSelector {

    public ActivityHelpers() {
    }

    /**
     * Returns true only for zero-length text, so a field holding just spaces counts as non-empty.
     */
    public static boolean isEmpty(EditText editText) {
        String text = editText.getText().toString();
        return text.isEmpty();
    }

    /**
     * Maps a View visibility constant to a state code: VISIBLE (0) gives 2, INVISIBLE (4) gives 4
     * and GONE (8) gives 3. These codes line up with the names in stateName and with the state handling in
     * applyState, and any other input throws.
     */
    public static int visibilityState(int visibility) {
        if (visibility == View.VISIBLE) return 2;
        if (visibility == View.INVISIBLE) return 4;
        if (visibility == View.GONE) return 3;
        throw new IllegalArgumentException(ViewHelpers.concat("Unknown visibility ", visibility));
    }

    /**
     * Throws NumberFormatException on empty or non-numeric text, so callers that can receive such
     * text need to check it with isEmpty first.
     */
    public static int parseInt(EditText editText) {
        String text = editText.getText().toString();
        // Integer.parseInt accepts an optional sign, so "-5" gives -5, while "5.0", " 5" or
        // anything beyond 2147483647 throws NumberFormatException.
        return Integer.parseInt(text);
    }

    /**
     * Sets the content view and whether the dialog can be cancelled, then builds it without
     * showing it, so the caller must still call show.
     */
    public static AlertDialog createDialog(AlertDialog.Builder builder, View view, boolean cancelable) {
        builder.setView(view);
        builder.setCancelable(cancelable);
        return builder.create();
    }

    /**
     * Appends the value in decimal, e.g. ("id=", 42) gives "id=42".
     */
    public static String concat(String prefix, long value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        return sb.toString();
    }

    /**
     * Ignores its argument and always ends in a NullPointerException, because throwing a null
     * reference makes the JVM raise one.
     */
    public static void throwNull(Object object) {
        throw null;
    }

    /**
     * A null b is appended as the text "null", while a null a throws NullPointerException from the
     * StringBuilder constructor.
     */
    public static String concat(String a, String b) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Sets the text before building, so it is in place when the dialog is shown; like createDialog
     * it returns the dialog unshown.
     */
    public static AlertDialog setTextAndCreateDialog(TextView textView, String text, AlertDialog.Builder builder, View view, boolean cancelable) {
        textView.setText(text);
        builder.setView(view);
        builder.setCancelable(cancelable);
        return builder.create();
    }

    public static String concat(String a, String b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Builds a new one-entry map on each call, so later puts by one caller never reach another
     * caller's map.
     */
    public static HashMap encoderMap(Class key, ObjectEncoder value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * The first value comes before the map and each later value comes before its key. If keys
     * repeat, the later value wins, e.g. k1 equal to k3 stores v3.
     */
    public static void putInts(int v1, HashMap map, String k1, int v2, String k2, int v3, String k3, int v4, String k4) {
        map.put(k1, Integer.valueOf(v1));
        map.put(k2, Integer.valueOf(v2));
        map.put(k3, Integer.valueOf(v3));
        map.put(k4, Integer.valueOf(v4));
    }

    /**
     * Passes only for null; any non-null object throws a ClassCastException with no message.
     */
    public static void requireNull(Object object) {
        if (object != null) {
            throw new ClassCastException();
        }
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so a read
     * right after sees the new value but a failed write is not reported.
     */
    public static void putString(SharedPreferences sharedPreferences, String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * setFlags replaces the Intent's flags rather than adding to them, so passing 0 starts the
     * target with no flags; context is the Intent's source.
     */
    public static void startActivity(MainActivity activity, MainActivity context, Class target, int flags) {
        activity.getClass();
        activity.startActivity(new Intent(context, target).setFlags(flags));
    }

    /**
     * Names the state codes used by applyState and visibilityState. Any code outside 1..4 gives the text "null" rather
     * than throwing.
     */
    public static String stateName(int state) {
        return state == 1 ? "REMOVED" : state == 2 ? "VISIBLE" : state == 3 ? "GONE" : state == 4 ? "INVISIBLE" : "null";
    }

    /**
     * Codes 1 to 5 are named in order; anything else, including 0, gives "null".
     */
    public static String mergeModeName(int mode) {
        return mode == 1 ? "MERGE" : mode == 2 ? "ADD" : mode == 3 ? "SUBTRACT" : mode == 4 ? "INTERSECT" : mode == 5 ? "EXCLUDE_INTERSECTIONS" : "null";
    }

    /**
     * Codes 1 to 3 are named; like statusName below, any other code gives "null" instead of
     * throwing.
     */
    public static String commandName(int command) {
        return command == 1 ? "INITIALIZE" : command == 2 ? "SWITCH_TO_SOURCE_SERVICE" : command == 3 ? "DECODE_DATA" : "null";
    }

    public static String statusName(int status) {
        return status == 1 ? "OK" : status == 2 ? "BAD_CONFIG" : "null";
    }

    // Applies a special-effects state to the view: remove it from its parent or change its visibility.
    public static final void applyState(int i, View view) {
        // Code 0 is rejected with a NullPointerException.
        if (i == 0) {
            throw null;
        }
        // Shifting to zero-based makes code 1 removal, 2 VISIBLE, 3 GONE and 4 INVISIBLE, matching
        // stateName. For example, i = 3 gives state 2 and sets GONE, and any code outside 1..4
        // leaves the view untouched.
        int state = i - 1;
        if (state == 0) {
            ViewGroup parent = (ViewGroup) view.getParent();
            // A view with no parent is left as it is, so removing a view twice does nothing the
            // second time.
            if (parent != null) {
                // The message is built only when FragmentManager verbose logging is on, so the
                // usual path does no string work.
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("SpecialEffectsController: Removing view ");
                    sb.append(view);
                    sb.append(" from container ");
                    sb.append(parent);
                    Log.v("FragmentManager", sb.toString());
                }
                parent.removeView(view);
                return;
            }
            return;
        }
        String tag = "FragmentManager";
        String prefix = "SpecialEffectsController: Setting view ";
        if (state == 1) {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(prefix);
                sb2.append(view);
                sb2.append(" to VISIBLE");
                Log.v(tag, sb2.toString());
            }
            view.setVisibility(View.VISIBLE);
            return;
        }
        if (state == 2) {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(prefix);
                sb3.append(view);
                sb3.append(" to GONE");
                Log.v(tag, sb3.toString());
            }
            view.setVisibility(View.GONE);
            return;
        }
        if (state != 3) {
            return;
        }
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(prefix);
            sb4.append(view);
            sb4.append(" to INVISIBLE");
            Log.v(tag, sb4.toString());
        }
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Codes 1 to 3 give false and 4 and 5 give true; any other value throws NullPointerException.
     */
    public static boolean isFourOrFive(int i) {
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return false;
        }
        if (i == 3) {
            return false;
        }
        if (i == 4) {
            return true;
        }
        if (i == 5) {
            return true;
        }
        throw null;
    }

    /**
     * Returns 1 or 2 unchanged and throws NullPointerException for any other value.
     */
    public static int requireOneOrTwo(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        throw null;
    }

    /**
     * Ignores all arguments and always throws NullPointerException.
     */
    public static void throwNull(int w, int y, Class original) {
        throw null;
    }

    /**
     * Appends to the caller's builder, which keeps the added text afterwards. For example, a
     * builder holding "Total: " with 5 and " pts" sets "Total: 5 pts".
     */
    public static void appendAndSetText(StringBuilder sb, int value, String suffix, TextView textView) {
        sb.append(value);
        sb.append(suffix);
        textView.setText(sb.toString());
    }

    /**
     * Adds in argument order; ArrayList accepts nulls and duplicates, so all four values always go
     * in.
     */
    public static void addAll(ArrayList list, String s1, String s2, String s3, String s4) {
        list.add(s1);
        list.add(s2);
        list.add(s3);
        list.add(s4);
    }

    /**
     * A view that is VISIBLE but has alpha 0 counts as INVISIBLE (code 4). Every other view is
     * mapped by its visibility through visibilityState.
     */
    public static int viewState(View view) {
        // For example, a VISIBLE view at alpha 0.5 gives 2, while a GONE view at alpha 0 gives 3.
        return (view.getAlpha() != 0.0f || view.getVisibility() != View.VISIBLE) ? visibilityState(view.getVisibility()) : 4;
    }

    /**
     * For example, sum 10, max 4, total 2 and z 1 give (10 - 4) * 2 + 1 = 13.
     */
    public static float scaledOffset(float sum, float max, float total, float z) {
        return (sum - max) * total + z;
    }

    public ActivityHelpers(AnalyticsListener.EventTime eventInfo, String name, long timestamp, long duration) {
    }

    @Override
    public List getDecoderInfos(String type, boolean secure, boolean tunneling) throws MediaCodecUtil.DecoderQueryException {
        // Hands the lookup to MediaCodecUtil, whose DecoderQueryException passes straight through
        // to the caller.
        return MediaCodecUtil.getDecoderInfos(type, secure, tunneling);
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[0];
    }

    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        // If creation fails for any reason, a DummyExoMediaDrm is returned, so callers never get
        // null or an exception. The exceptions built in the catch blocks are never thrown.
        try {
            return FrameworkMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException e) {
            new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME, e);
        } catch (Exception e2) {
            new UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, e2);
        }
        // Reached only when creation threw; the log names the uuid but not the cause.
        androidx.media3.common.util.Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
        return new DummyExoMediaDrm();
    }
}
