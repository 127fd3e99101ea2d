/*
 * Routes callbacks from several sources through one class, where the int kind picks the branch and
 * target holds the object that branch casts and acts on. Volley replies go to onResponse and
 * onErrorResponse, activity results to onActivityResult, Play Services task completions to
 * onComplete, and media3 listener events to invoke. Each branch casts target to a fixed class, so
 * kind and target must be paired to match when constructing, or a ClassCastException follows. Any
 * kind a method does not list falls to that method's default branch.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.AppConstants;
import app.ui.AppLock;
import app.ui.TransactionAdapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.evveza.androidmatkaa.DelhiGames;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.ReoverAccount;
import com.evveza.androidmatkaa.SetMPin;
import com.evveza.androidmatkaa.Settings;
import com.evveza.androidmatkaa.SpDpTp;
import com.evveza.androidmatkaa.Wallet;
import com.evveza.androidmatkaa.deposit_money;
import com.evveza.androidmatkaa.earn;
import com.evveza.androidmatkaa.game_Rates;
import com.evveza.androidmatkaa.login2;
import com.evveza.androidmatkaa.profile;
import com.evveza.androidmatkaa.signup;
import com.evveza.androidmatkaa.single_bet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared listener whose behaviour is selected by {@code kind}.
 */
public final class CallbackDispatcher
	implements ListenerSet.Event<Player.Listener>,
	ActivityResultCallback<ActivityResult>, OnCompleteListener<Void>, Response.Listener<String>, Response.ErrorListener {
	/**
	 * Cases used below are 6 and 9 for replies, 4, 8, 12 and 14 for results, 10 and 11 for errors,
	 * and 5 for completion; every other value takes the default branch of whichever method runs.
	 */
	public final int kind;
	/**
	 * Usually the activity that owns the request; for invoke it is a TrackSelectionParameters
	 * instead.
	 */
	public final Object target;
	public CallbackDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onResponse(String response) {
		switch (kind) {
			case 6: {
				ReoverAccount activity = (ReoverAccount) target;
				// Dismissed before parsing so the dialog closes even when the body is not JSON;
				// the catch below dismisses it a second time.
				activity.progressDialog.dismiss();
				try {
					JSONObject json = new JSONObject(response);
					// A missing "success" key throws here and lands in the outer catch, which
					// shows nothing to the user.
					if (json.getBoolean("success")) {
						AppLock.setLocked(Boolean.FALSE);
						// Mode 0 is Context.MODE_PRIVATE. Each put is applied on its own, so if
						// "name" is absent, mobile and login are already saved, the rest are not,
						// and the code still goes on to open MainActivity.
						SharedPreferences.Editor editor = activity.getSharedPreferences("cuevasoft", 0).edit();
						try {
							editor
									.putString("mobile", json.getString("mobile"))
									.apply();
							editor
									.putString("login", "true")
									.apply();
							editor
									.putString("name", json.getString("name"))
									.apply();
							editor
									.putString("session", json.getString("api_token"))
									.apply();
							// The MPIN comes from the screen's input field, not from the server
							// reply.
							editor
									.putString("mpin", activity.mpinInput.getText().toString())
									.apply();
						} catch (JSONException e) {
							Toast.makeText(activity, "Facing some error on recovering the account, try again or login", Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
						Context context = activity.getApplicationContext();
						Intent intent = new Intent(
								context,
								MainActivity.class
						);
						intent.addFlags(
								Intent.FLAG_ACTIVITY_NEW_TASK |
										Intent.FLAG_ACTIVITY_CLEAR_TOP
						);
						// setFlags replaces the flags added just above, so the intent is sent with
						// FLAG_ACTIVITY_NEW_TASK alone.
						intent.setFlags(
								Intent.FLAG_ACTIVITY_NEW_TASK
						);
						activity.startActivity(intent);
						// Finishing removes the recovery screen, so Back from MainActivity does
						// not return to it.
						activity.finish();
					} else {
						Toast.makeText(activity.getApplicationContext(), "OTP does not match", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					activity.progressDialog.dismiss();
				}
				return;
			}
			case 9: {
				Wallet activity = (Wallet) target;
				activity.progressDialog.dismiss();
				Log.e("edsa", "efsdc" + response);
				try {
					JSONObject json = new JSONObject(response);
					ArrayList<String> amounts = new ArrayList<>();
					ArrayList<String> remarks = new ArrayList<>();
					ArrayList<String> dates = new ArrayList<>();


					// Every entry must have amount, remark and date; one missing field throws, and
					// the adapter is then never set, so the list stays as it was.
					JSONArray entries = json.getJSONArray("data");
					for (int i = 0; i < entries.length(); i++) {
						JSONObject entry = entries.getJSONObject(i);

						amounts.add(entry.getString("amount"));
						remarks.add(entry.getString("remark"));
						dates.add(entry.getString("date"));
					}


					// The three lists share index order; for example, two entries give three lists
					// of size 2, and index 0 of each describes the first entry.
					TransactionAdapter adapter = new TransactionAdapter(remarks, amounts, dates);
					int i = 1;

					// A span count of 1 lays the grid out as a single column.
					activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, i));
					activity.recyclerView.setAdapter(adapter);
				} catch (JSONException e) {
					e.printStackTrace();
					activity.progressDialog.dismiss();
				}
				return;
			}
			default: {
				signup activity = (signup) target;
				activity.progressDialog.dismiss();
				try {
					JSONObject json = new JSONObject(response);
					// On success the mobile and name come from the form fields, and only the
					// session token comes from the reply, before the user is sent to set an MPIN.
					if (json.getBoolean("success")) {
						SharedPreferences.Editor editor = activity.getSharedPreferences("cuevasoft", 0).edit();
						editor
								.putString("mobile", activity.mobileInput.getText().toString())
								.apply();
						editor
								.putString("login", "true")
								.apply();
						editor
								.putString("name", activity.nameInput.getText().toString())
								.apply();
						editor
								.putString("session", json.getString("api_token"))
								.apply();


						Context context = activity.getApplicationContext();
						Intent intent = new Intent(
								context,
								SetMPin.class
						);
						intent.addFlags(
								Intent.FLAG_ACTIVITY_NEW_TASK |
										Intent.FLAG_ACTIVITY_CLEAR_TOP
						);
						intent.setFlags(
								Intent.FLAG_ACTIVITY_NEW_TASK
						);
						activity.startActivity(intent);
						activity.finish();
					} else {
						AppConstants.showErrorDialog(activity, json);
						// If the reply has no "error" key, getString throws after the dialog is
						// shown, and the catch shows the error dialog once more.
						Toast.makeText(activity.getApplicationContext(), json.getString("error"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					activity.progressDialog.dismiss();
					try {
						// The body is parsed again here. If it is not JSON, the unknown-error
						// dialog is shown.
						AppConstants.showErrorDialog(activity, new JSONObject(response));
					} catch (JSONException ex) {
						// An empty object gives showErrorDialog no fields to read.
						AppConstants.showErrorDialog(activity, new JSONObject());
					}
				}
				return;
			}
		}
	}

	/**
	 * Activity result callback. onResultOk runs only when the result code equals -1, which is
	 * Activity.RESULT_OK. Any other code is ignored.
	 */
	@Override
	public final void onActivityResult(ActivityResult result) {
		switch (kind) {
			case 4: {
				DelhiGames activity = (DelhiGames) target;
				// Activity.RESULT_OK is -1; cancelled or other codes do nothing in every branch.
				if (result.getResultCode() == Activity.RESULT_OK) {
					activity.onResultOk();
				}
				return;
			}
			case 8: {
				SpDpTp activity = (SpDpTp) target;
				if (result.getResultCode() == Activity.RESULT_OK) {
					activity.onResultOk();
				}
				return;
			}
			case 12: {
				game_Rates activity = (game_Rates) target;
				if (result.getResultCode() == Activity.RESULT_OK) {
					activity.onResultOk();
				}
				return;
			}
			case 14: {
				profile activity = (profile) target;
				if (result.getResultCode() == Activity.RESULT_OK) {
					activity.onResultOk();
				}
				return;
			}
			default: {
				single_bet activity = (single_bet) target;
				if (result.getResultCode() == Activity.RESULT_OK) {
					activity.onResultOk();
				}
				return;
			}
		}
	}

	/**
	 * Forwards target to the listener's onTrackSelectionParametersChanged. Both values are cast, so they must already be of these
	 * types.
	 */
	@Override
	public final void invoke(Player.Listener listener) {
		// kind is not checked, so any instance used as a listener event must carry track
		// parameters as target.
		TrackSelectionParameters parameters = (TrackSelectionParameters) target;
		listener.onTrackSelectionParametersChanged(parameters);
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// All three branches do the same thing: log the error, close the progress dialog and
		// toast; they differ only in the class target is cast to.
		switch (kind) {
			case 10: {
				deposit_money activity = (deposit_money) target;
				error.printStackTrace();
				activity.progressDialog.dismiss();
				Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
				return;
			}
			case 11: {
				earn activity = (earn) target;
				error.printStackTrace();
				activity.progressDialog.dismiss();
				Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
				return;
			}
			default: {
				login2 activity = (login2) target;
				error.printStackTrace();
				activity.progressDialog.dismiss();
				Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
				return;
			}
		}
	}

	/**
	 * Shows the reply to an earn referral-code submit: its message on success, else the error dialog.
	 */
	public static void onResponse2Dialog(earn activity, String response) {
		// Static and independent of kind and target, so it can be called from any response handler
		// that has the earn screen.
		try {
			JSONObject json = new JSONObject(response);
			if (json.getBoolean("success")) {
				// A null click listener makes OK just close the dialog.
				new android.app.AlertDialog.Builder(activity).setMessage(json.getString("msg")).setPositiveButton("OK", null).show();
			} else {
				AppConstants.showErrorDialog(activity, json);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A body that is not JSON is reported to the user as a connection problem.
			Toast.makeText(activity, "Check your internet connection", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onComplete(Task<Void> task) {
		// The task's success is not checked, so "0" is written whether or not the task failed:
		// under "result" in MainActivity's preferences for kind 5, and under "all" in Settings'
		// preferences otherwise.
		switch (kind) {
			case 5:
				androidx.activity.ActivityHelpers.putString(((MainActivity) target).preferences, "result", "0");
				return;
			default:
				androidx.activity.ActivityHelpers.putString(((Settings) target).preferences, "all", "0");
				return;
		}
	}

}
