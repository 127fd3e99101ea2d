package app.callbacks;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.janta555.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Dispatches key events to a Window.Callback, and handles unhandled key events below API 28.
 */
public final class UnhandledKeyHelper {

    public interface KeyHandler {
        boolean handleKeyEvent(KeyEvent event);
    }

    /**
     * Returns true when some stage consumed the event; a null handler consumes nothing.
     */
    @SuppressLint("LambdaLast")
    public static boolean dispatchKeyEventCompat(
            KeyHandler handler, View root, Window.Callback callback, KeyEvent event) {
        if (handler == null) {
            return false;
        }

        // From API 28 the platform handles unhandled keys itself, so the handler alone is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return handler.handleKeyEvent(event);
        }

        boolean result;
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            // Below API 28, the stages mirror the activity's own dispatch order: user interaction,
            // action bar menu key, window, unhandled-key listeners, then the activity's key
            // callbacks.
            activity.onUserInteraction();
            Window win = activity.getWindow();
            if (win.hasFeature(Window.FEATURE_ACTION_BAR)) {
                ActionBar actionBar = activity.getActionBar();
                if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {

                    // Look up the action bar's menu key handler once
                    if (!menuLookupDone) {
                        try {
                            UnhandledKeyHelper.onMenuKeyEventMethod = actionBar.getClass()
                                    .getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException exception) {
                        }
                        // The flag is set even when lookup fails, so a missing method is not
                        // looked up on every key.
                        UnhandledKeyHelper.menuLookupDone = true;
                    }

                    result = false;
                    if (UnhandledKeyHelper.onMenuKeyEventMethod != null) {
                        try {
                            Object ret =
                                    UnhandledKeyHelper.onMenuKeyEventMethod.invoke(actionBar, event);
                            // A null return counts as not handled.
                            result = ret == null ? false : (Boolean) ret;
                        } catch (IllegalAccessException | InvocationTargetException exception) {
                        }
                    }

                    if (result) {
                        return true;
                    }
                }
            }

            if (win.superDispatchKeyEvent(event)) {
                return true;
            }

            View decor = win.getDecorView();
            // Unhandled-key listeners on the decor view get the event before the activity's own
            // key callbacks.
            if (ViewHelper.dispatchBeforeCallback(decor, event)) {
                return true;
            }

            return event.dispatch(
                    activity, decor != null ? decor.getKeyDispatcherState() : null, activity);

        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            // Look up the dialog's key listener field once
            if (!keyListenerLookupDone) {
                try {
                    UnhandledKeyHelper.onKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                    UnhandledKeyHelper.onKeyListenerField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                }
                // Marked done even on failure, so a missing field means the dialog listener is
                // just skipped.
                UnhandledKeyHelper.keyListenerLookupDone = true;
            }

            DialogInterface.OnKeyListener listener = null;
            if (UnhandledKeyHelper.onKeyListenerField != null) {
                try {
                    listener = (DialogInterface.OnKeyListener) UnhandledKeyHelper.onKeyListenerField.get(dialog);
                } catch (IllegalAccessException e) {
                    listener = null;
                }
            }

            if (listener != null && listener.onKey(dialog, event.getKeyCode(), event)) {
                return true;
            }

            Window win = dialog.getWindow();
            if (win.superDispatchKeyEvent(event)) {
                return true;
            }

            View decor = win.getDecorView();
            if (ViewHelper.dispatchBeforeCallback(decor, event)) {
                return true;
            }

            return event.dispatch(
                    dialog, decor != null ? decor.getKeyDispatcherState() : null, dialog);
        }

        // && binds tighter than ||: the root's listeners come first, and the handler runs only if
        // they decline.
        return root != null && ViewHelper.dispatchBeforeCallback(root, event)
                || handler.handleKeyEvent(event);
    }

    public static Field onKeyListenerField;
    public static Method onMenuKeyEventMethod;
    public static boolean keyListenerLookupDone;
    public static boolean menuLookupDone;

    /**
     * Returns true only below API 28 when a view has captured this key code; from API 28 it always
     * returns false.
     */
    public static boolean dispatchUnhandledKey(View view, KeyEvent event) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            ViewHelper.UnhandledKeyManager manager =
                    (ViewHelper.UnhandledKeyManager) view.getTag(R.id.tag_unhandled_key_event_manager);
            if (manager == null) {
                manager = new ViewHelper.UnhandledKeyManager();
                view.setTag(R.id.tag_unhandled_key_event_manager, manager);
            }
            Reference<?> lastEvent = manager.lastEvent;
            // Each event is processed only once
            if (lastEvent == null || lastEvent.get() != event) {
                manager.lastEvent = new WeakReference<>(event);
                if (manager.capturedKeys == null) {
                    manager.capturedKeys = new SparseArray<>();
                }
                SparseArray<WeakReference<View>> capturedKeys = manager.capturedKeys;
                int index;
                WeakReference<View> reference;
                // Releasing a key ends its capture
                if (event.getAction() == KeyEvent.ACTION_UP
                        && (index = capturedKeys.indexOfKey(event.getKeyCode())) >= 0) {
                    reference = capturedKeys.valueAt(index);
                    capturedKeys.removeAt(index);
                } else {
                    reference = null;
                }
                if (reference == null) {
                    reference = capturedKeys.get(event.getKeyCode());
                }
                if (reference != null) {
                    View target = reference.get();
                    if (target != null && target.isAttachedToWindow()) {
                        ViewHelper.UnhandledKeyManager.dispatchToListeners(target, event);
                    }
                    // A captured key counts as handled even when its view is gone or detached.
                    return true;
                }
            }
        }
        return false;
    }
}
