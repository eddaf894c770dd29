/*
 * Asks Android for runtime permissions and gives the answer to a RequestPermissionExecutor rather
 * than to the calling activity. requstPerminssion first drops the permissions already held. If
 * some remain and the activity is a FragmentActivity, it adds a RequestFragment that launches the
 * system request. When the answer comes, the fragment re-checks every requested permission,
 * removes itself, and calls onGranted or onDenied at most once.
 */
package com.braritec.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Runtime permission requests without onRequestPermissionsResult in the caller: a headless
 * fragment asks for the missing permissions and reports to the executor.
 */
public class SSPermission {

    /**
     * Tag used when each RequestFragment is added; two requests made at the same time add two
     * fragments under this same tag.
     */
    private static final String FRAGMENT_TAG = "com.braritec.permission.SSPermission";

    /**
     * Already granted: onGranted at once. Otherwise the missing ones are requested, and after the
     * answer onGranted (all granted) or onDenied (the refused ones) follows.
     */
    public static void requstPerminssion(Activity activity, RequestPermissionExecutor executor, String... permissions) {
        // Collects the permissions not yet granted; an empty permissions array leaves this empty
        // and leads to onGranted with an empty list.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Reports the whole requested list, copied into a new ArrayList, not only the missing
            // part.
            executor.onGranted(new ArrayList<>(Arrays.asList(permissions)));
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            // No way to receive the answer here: report the missing permissions as refused.
            executor.onDenied(missing);
            return;
        }
        // The fields must be set before the transaction, because onCreate reads executor and
        // missing as soon as the fragment is created.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.missing = missing.toArray(new String[0]);
        fragment.executor = executor;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitNowAllowingStateLoss();
    }

    /**
     * Requests on creation, reports, and removes itself. Recreated by the system (no executor),
     * it only removes itself.
     */
    public static class RequestFragment extends Fragment {
        /**
         * Set only by requstPerminssion and not kept in saved state, so a fragment the system
         * recreates has a null executor.
         */
        String[] permissions;
        String[] missing;
        RequestPermissionExecutor executor;

        /**
         * Registered in a field initializer because AndroidX requires registration before the
         * fragment is created.
         */
        private final ActivityResultLauncher<String[]> mLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // The result map is ignored; report re-reads the granted state of every
                        // requested permission instead.
                        report();
                    }
                });

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (executor == null) {
                remove();
                return;
            }
            // Asks only for the missing permissions; the ones already granted are counted again in
            // report.
            mLauncher.launch(missing);
        }

        private void report() {
            // Takes the executor and clears it, so the caller is answered at most once even if
            // report runs again.
            RequestPermissionExecutor callback = executor;
            executor = null;
            if (callback == null) {
                remove();
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // Example: request CAMERA and RECORD_AUDIO while CAMERA is held; if the user refuses
            // RECORD_AUDIO, granted is [CAMERA], denied is [RECORD_AUDIO], and only onDenied runs.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            // Schedules removal before the callback, so a callback that throws still leaves no
            // fragment behind.
            remove();
            if (denied.isEmpty()) {
                callback.onGranted(granted);
            } else {
                callback.onDenied(denied);
            }
        }

        private void remove() {
            // getParentFragmentManager throws when the fragment is not attached, so removal is
            // skipped in that case.
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
