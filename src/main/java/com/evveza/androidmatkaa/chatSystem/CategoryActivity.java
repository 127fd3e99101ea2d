/*
 * Shows the chat categories once the runtime permissions it needs are granted. onCreate picks the
 * permission set for the platform version and finishes when no user id is stored. It then either
 * loads categories or requests permissions. onResume and onRequestPermissionsResult check again:
 * when everything is granted they load categories. Otherwise checkPermissions chooses between a
 * settings dialog, a rationale dialog and a direct request, using permissionsAnswered to tell a
 * permission that was never asked from one that is permanently denied. loadCategories binds an
 * adapter to the categories list and asks categories.php for the list through a callback holding
 * this activity.
 */
package com.evveza.androidmatkaa.chatSystem;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.p_2;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.janta555.R;

import app.chat.listeners.AppSettingsClickListener;
import app.chat.listeners.ExitOnClickListener;
import app.chat.listeners.FinishOnClickListener;
import app.chat.listeners.PermissionRequestClickListener;
import app.clicks.ClickDispatcher;
import app.ui.BaseActivity;

import chat.CategoryAdapter;

import models.CategoryItem;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.media.CategoryListenerImpl;

public class CategoryActivity extends BaseActivity {
    public RecyclerView categoryList;
    /**
     * The same list object is handed to every adapter that loadCategories creates.
     */
    public ArrayList<CategoryItem> categories;
    public int userId;
    /**
     * Set first thing in onCreate; onResume and checkPermissions loop over it, so it must not be
     * read before onCreate runs.
     */
    public String[] permissions;
    // Set once the user has answered a permission request on this screen.
    public boolean permissionsAnswered;
    /**
     * onRequestPermissionsResult ignores results that carry any other request code.
     */
    public static final int PERMISSION_REQUEST_CODE = 123;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Set up permissions based on Android version
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 (TIRAMISU), broad external-storage access is replaced by
                // separate read permissions for images, video and audio.
                permissions = new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO
                };
            } else {
                permissions = new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
            }

            setContentView(R.layout.activity_category_chat);
            findViewById(R.id.cancel).setOnClickListener(new ClickDispatcher(14, this));

            // Get user ID from SharedPreferences
            SharedPreferences prefs = getSharedPreferences("ChatMira", MODE_PRIVATE);
            userId = prefs.getInt("user_id", -1);

            // -1 is the getInt default, so a missing stored id ends the screen before any
            // permission check.
            if (userId == -1) {
                // Not logged in
                finish();
                return;
            }

            // Initialize views
            categoryList = findViewById(R.id.categoryRecyclerView);
            categories = new ArrayList<>();

            // Check permissions
            boolean hasPermissions = true;
            // One missing permission is enough to request the whole array.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    hasPermissions = false;
                    break;
                }
            }

            if (hasPermissions) {
                loadCategories();
            } else {
                // Request permissions
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            }
        } catch (Exception e) {
            Log.e("CategoryActivity", "Error in onCreate: " + e.getMessage());
            Toast.makeText(this, "Error initializing categories", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Check permissions again when returning to app
        boolean hasPermissions = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermissions = false;
                break;
            }
        }

        if (!hasPermissions) {
            // Going through checkPermissions rather than a bare request lets a settings or
            // rationale dialog appear.
            checkPermissions();
        } else {
            loadCategories();
        }
    }

    public void checkPermissions() {
        // Both flags are gathered over every permission that is not granted; permanent denial wins
        // over rationale in the choice below.
        boolean anyNeedsRationale = false;
        boolean anyDeniedPermanently = false;

        for (String permission : permissions) {
            // A granted permission needs nothing.
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            boolean deniedPermanently;
            // Below Android 13, POST_NOTIFICATIONS cannot be granted at runtime, so an entry for
            // it is counted as permanently denied.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                    TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission)) {
                deniedPermanently = true;
            } else {
                // No rationale to show after the user has answered is treated as permanently denied;
                // before any answer the permission was never asked.
                deniedPermanently = permissionsAnswered
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }

            // For example, after RECORD_AUDIO is denied with "don't ask again",
            // permissionsAnswered is true and there is no rationale, so the settings dialog is
            // chosen. Before any answer, the missing rationale sets neither flag, and the
            // permissions are requested directly.
            if (deniedPermanently) {
                anyDeniedPermanently = true;
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                anyNeedsRationale = true;
            }
        }

        // The dialogs cannot be cancelled, so the user must pick one of the two buttons.
        if (anyDeniedPermanently) {
            // Show dialog to guide user to settings
            new AlertDialog.Builder(this)
                    .setTitle("Permissions Required")
                    .setMessage("Required permissions are permanently denied. Please enable them in app settings to continue.")
                    .setPositiveButton("Open Settings", new AppSettingsClickListener(this))
                    .setNegativeButton("Exit", new FinishOnClickListener(this))
                    .setCancelable(false)
                    .show();
        } else if (anyNeedsRationale) {
            // Explain why the permissions are needed before asking again
            new AlertDialog.Builder(this)
                    .setTitle("Permissions Required")
                    .setMessage("This app needs access to media and audio to function properly. Please grant all permissions to continue.")
                    .setPositiveButton("Grant", new PermissionRequestClickListener(this))
                    .setNegativeButton("Exit", new ExitOnClickListener(this))
                    .setCancelable(false)
                    .show();
        } else {
            // Request permissions directly
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    public void loadCategories() {
        // Each call installs a new layout manager and adapter over the same categories list.
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        CategoryAdapter categoryAdapter = new CategoryAdapter(categories, new CategoryListenerImpl(23,this));
        categoryList.setAdapter(categoryAdapter);
        
        // Fetch categories from server
        if (!isFinishing()) {
            try {
                JSONObject requestData = new JSONObject();
                requestData.put("action", "get");
                
                // Handling of the server response is left to CategoriesLoadCallback, which keeps a
                // reference to this activity.
                ChatApi.sendRequest("categories.php", requestData, new CategoriesLoadCallback(this));
                
            } catch (JSONException e) {
                Log.e("CategoryActivity", "Error creating categories request: " + e.getMessage());
                showError("Error creating categories request");
            }
        }
    }

    /**
     * Opens the chat screen for an existing chat, passing the chat id and the category's name and
     * description with is_new_chat set to false. It then finishes this screen so that Back does
     * not return to it; category must not be null, since its fields are read.
     */
    public static void startChatActivity(CategoryActivity activity, int chatId, CategoryItem category) {
        Intent intent = new Intent(activity, ChatActivityChat.class);
        intent.putExtra("chat_id", chatId);
        intent.putExtra("category_name", category.name);
        intent.putExtra("category_description", category.description);
        intent.putExtra("is_new_chat", false);
        activity.startActivity(intent);
        activity.finish();
    }

    public void showError(String message) {
        // The message is posted to the UI thread so that callers on other threads can use it;
        // nothing is shown once the screen is finishing.
        if (!isFinishing()) runOnUiThread(new p_2(this, 7, message));
    }

    @Override
    public final void onRequestPermissionsResult( int requestCode, String[] aPermissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, aPermissions, grantResults);
        // A cancelled request gives empty results: nothing is loaded, and onResume checks again.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            // Set only after a real answer, so that later checks may read a missing rationale as a
            // permanent denial.
            permissionsAnswered = true;
            boolean allGranted = true;
            // For example, results {GRANTED, DENIED, GRANTED} stop at the second entry, and
            // checkPermissions decides what happens next.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                loadCategories();
            } else {
                checkPermissions();
            }
        }
    }
}
