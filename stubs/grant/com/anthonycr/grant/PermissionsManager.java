/*
 * Stand-in for the Grant library (com.anthonycr.grant), which no registry serves: asks the platform
 * for the permissions that are not held yet and keeps each action until the answer is handed in
 * through notifyPermissionsChange.
 */
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PermissionsManager {

    private static final int REQUEST_CODE = 1;
    private static PermissionsManager sInstance;

    private final List<Pending> mPending = new ArrayList<>();

    public static synchronized PermissionsManager getInstance() {
        if (sInstance == null) {
            sInstance = new PermissionsManager();
        }
        return sInstance;
    }

    /**
     * Calls onGranted at once when every permission is held, else asks for the missing ones.
     */
    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        mPending.add(new Pending(action, missing));
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Settles every waiting action that the answer covers: onDenied with its first refused
     * permission, or onGranted when all of its permissions were granted.
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        List<String> answered = Arrays.asList(permissions);
        Iterator<Pending> iterator = mPending.iterator();
        while (iterator.hasNext()) {
            Pending pending = iterator.next();
            String refused = null;
            boolean allGranted = true;
            for (String permission : pending.permissions) {
                int index = answered.indexOf(permission);
                if (index < 0) {
                    allGranted = false;
                } else if (results[index] != PackageManager.PERMISSION_GRANTED) {
                    refused = permission;
                    break;
                }
            }
            if (refused != null) {
                iterator.remove();
                pending.action.onDenied(refused);
            } else if (allGranted) {
                iterator.remove();
                pending.action.onGranted();
            }
        }
    }

    private static class Pending {
        final PermissionsResultAction action;
        final List<String> permissions;

        Pending(PermissionsResultAction action, List<String> permissions) {
            this.action = action;
            this.permissions = permissions;
        }
    }
}
