/*
 * Stand-in for the Grant library (com.anthonycr.grant), which no registry serves: the callback
 * that PermissionsManager calls once the asked permissions are all granted, or one is refused.
 */
package com.anthonycr.grant;

public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
