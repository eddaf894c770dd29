/*
 * Opens this app's details page in system settings, and falls back to the general settings screen
 * when no activity handles that intent.
 */
package com.braritec.permission.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.braritec.android.basic.base.BaseApplication;

/**
 * Opens the system settings page of this app, where its permissions are switched on.
 */
public class PermissionPageUtils {

    private final Context mContext;

    /**
     * context may be null: the application context is used then.
     */
    public PermissionPageUtils(Context context) {
        // Uses the application context when context is null; if that is null too,
        // jumpPermissionPage does nothing.
        mContext = context != null ? context : BaseApplication.getAppContext();
    }

    public void jumpPermissionPage() {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", mContext.getPackageName(), null));
        if (!start(intent)) {
            start(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    private boolean start(Intent intent) {
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            mContext.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
