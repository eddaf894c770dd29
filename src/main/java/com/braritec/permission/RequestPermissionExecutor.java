package com.braritec.permission;

import java.util.List;

/**
 * The answer to SSPermission.requstPerminssion.
 */
public interface RequestPermissionExecutor {

    /**
     * Every requested permission is granted.
     */
    void onGranted(List<String> grantedPermissions);

    /**
     * These requested permissions were refused.
     */
    void onDenied(List<String> deniedPermissions);
}
