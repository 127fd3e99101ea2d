package androidx.activity;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import animation.AnimationLoader;

import com.janta555.R;
import com.evveza.androidmatkaa.GameHistory;
import com.evveza.androidmatkaa.SetMPin;
import com.evveza.androidmatkaa.chatSystem.ChatActivityChat;

import controls.ControlsLayoutManager;

import drm.Session;

import io.Streams;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import lang.Checks;

import player.DispatchTask;

import app.ui.BackPressHandler;
import app.ui.BidHistoryAdapter;

import work.Worker;

/**
 * A Runnable whose job is chosen by p. Each case casts q to its own type, so p and q must be
 * constructed as a matching pair.
 */
public final class o implements Runnable {
    public final int p;
    public final Object q;

    public o(int kind, Object target) {
        this.p = kind;
        this.q = target;
    }

    @Override
    public final void run() {
        switch (this.p) {
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) this.q;
                try {
                    ComponentActivity.t(componentActivity);
                    return;
                } catch (IllegalStateException e) {
                    // The two exceptions caught here are swallowed only when their exact message
                    // matches. Any other message, or any other exception, is rethrown.
                    if (!Checks.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e2) {
                    if (!Checks.areEqual(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                    return;
                }
            case 1:
                androidx.lifecycle.u_2 processOwner = (androidx.lifecycle.u_2) this.q;
                androidx.lifecycle.u_2 sharedOwner = androidx.lifecycle.u_2.x;
                int i = processOwner.q;
                androidx.lifecycle.n_2 registry = processOwner.u;
                // With no started owners left, pause is sent and r records that it was sent.
                if (i == 0) {
                    processOwner.r = true;
                    registry.f(androidx.lifecycle.h_2.a_2.ON_PAUSE);
                }
                // Stop is dispatched only after pause has gone out and nothing is still started.
                if (processOwner.p == 0 && processOwner.r) {
                    registry.f(androidx.lifecycle.h_2.a_2.ON_STOP);
                    processOwner.s = true;
                    return;
                }
                return;
            case 2:
                ((Session) this.q).release(null);
                return;
            case 3:
                androidx.media3.ui.b_2 progressBar = (androidx.media3.ui.b_2) this.q;
                int initFlag = androidx.media3.ui.b_2.h0;
                progressBar.g(false);
                return;
            case 4:
                ControlsLayoutManager layoutManager = (ControlsLayoutManager) this.q;
                View view = layoutManager.minimalControls;
                if (view != null) {
                    // The minimal controls show only in minimal mode.
                    view.setVisibility(layoutManager.minimalMode ? 0 : 4);
                }
                View view2 = layoutManager.timeBar;
                if (view2 != null) {
                    int dimensionPixelSize = layoutManager.controlView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
                    if (marginLayoutParams != null) {
                        // Removes the bottom margin in minimal mode so the bar sits flush.
                        marginLayoutParams.bottomMargin = layoutManager.minimalMode ? 0 : dimensionPixelSize;
                        view2.setLayoutParams(marginLayoutParams);
                    }
                    if (view2 instanceof androidx.media3.ui.b_2) {
                        androidx.media3.ui.b_2 timeBar = (androidx.media3.ui.b_2) view2;
                        boolean z = layoutManager.minimalMode;
                        Rect rect = timeBar.p;
                        ValueAnimator valueAnimator = timeBar.T;
                        // In minimal mode the bar drops its animation and draws collapsed at scale
                        // 0 with flag V set.
                        if (z) {
                            if (valueAnimator.isStarted()) {
                                valueAnimator.cancel();
                            }
                            timeBar.V = true;
                            timeBar.U = 0.0f;
                            timeBar.invalidate(rect);
                        } else {
                            int uxState = layoutManager.uxState;
                            // State 1 collapses the bar with V cleared. State 3 leaves the bar
                            // untouched, and any other state expands it to scale 1.
                            if (uxState != 1) {
                                if (uxState != 3) {
                                    if (valueAnimator.isStarted()) {
                                        valueAnimator.cancel();
                                    }
                                    timeBar.V = false;
                                    timeBar.U = 1.0f;
                                    timeBar.invalidate(timeBar.p);
                                }
                            } else {
                                if (valueAnimator.isStarted()) {
                                    valueAnimator.cancel();
                                }
                                timeBar.V = false;
                                timeBar.U = 0.0f;
                                timeBar.invalidate(rect);
                            }
                        }
                    }
                }
                for (View view3 : (ArrayList<View>) layoutManager.shownButtons) {
                    // Buttons are hidden only when minimal mode is on and the button is flagged
                    // for hiding.
                    view3.setVisibility(layoutManager.minimalMode && ControlsLayoutManager.shouldHideInMinimalMode(view3) ? 4 : 0);
                }
                return;
            case 5:
                InputStream stream = (InputStream) this.q;
                HashMap hashMap = AnimationLoader.cache;
                Streams.closeQuietly(stream);
                return;
            case 6:
                Worker worker = (Worker) this.q;
                worker.getClass();
                DispatchTask task = new DispatchTask(5, worker);
                worker.executor.execute(task);
                return;
            case 7:
                BidHistoryAdapter historyAdapter = ((GameHistory) this.q).historyAdapter;
                // The isLoading flag prevents a second placeholder row from being added while a
                // load is pending.
                if (!historyAdapter.isLoading) {
                    historyAdapter.isLoading = true;
                    ArrayList<String> dates = historyAdapter.dates;
                    // A null is appended to every column list so their sizes stay equal, and the
                    // row at the last index acts as the loading placeholder.
                    dates.add(null);
                    historyAdapter.markets.add(null);
                    historyAdapter.gameTypes.add(null);
                    historyAdapter.digits.add(null);
                    historyAdapter.points.add(null);
                    historyAdapter.sessions.add(null);
                    historyAdapter.statuses.add(null);
                    historyAdapter.times.add(null);
                    historyAdapter.results.add(null);
                    int position = dates.size() - 1;
                    historyAdapter.p.d(position);
                    return;
                }
                return;
            case 8:
                ((BackPressHandler) this.q).exitPressed = false;
                return;
            case 9:
                SetMPin setMPin = (SetMPin) this.q;
                ((InputMethodManager) setMPin.getSystemService("input_method")).toggleSoftInputFromWindow(setMPin.pinInput.getApplicationWindowToken(), 2, 0);
                setMPin.pinInput.requestFocus();
                return;
            default:
                ChatActivityChat.AudioSendCallback callback = (ChatActivityChat.AudioSendCallback) this.q;
                callback.getClass();
                // The permissions array is read and not used.
                String[] permissions = ChatActivityChat.RECORD_AUDIO_PERMISSIONS;
                callback.activity.showMessage("Failed to send audio");
                return;
        }
    }
}
