/*
 * Carries one request's code and permission list, plus outcome lists and flags that a handler
 * fills in through the setters. The subclasses add nothing, so the concrete class is what tells
 * outcomes apart. Nothing here keeps allGranted, permanentlyDenied and the lists consistent with
 * one another; whoever fills them in must do so.
 */
package common;

import java.util.ArrayList;
import java.util.List;

import rebus.permissionutils.PermissionEnum;

/**
 * One runtime-permission request of a screen and, once answered, its outcome. The request code
 * picks the subtype; the permission list is the one that is really asked and may be rewritten in
 * place before asking (storage permissions on newer Android versions).
 */
public abstract class PermissionResult {

    /**
     * Fixed at construction, since no setter exists.
     */
    private final int requestCode;
    private final ArrayList<PermissionEnum> permissions;
    /**
     * The outcome lists start empty, so a getter returns null only after a setter has been handed
     * null.
     */
    private ArrayList<PermissionEnum> grantedPermissions = new ArrayList<>();
    private ArrayList<PermissionEnum> deniedPermissions = new ArrayList<>();
    private ArrayList<PermissionEnum> rationalePermissions = new ArrayList<>();
    private ArrayList<PermissionEnum> removedPermissions = new ArrayList<>();
    /**
     * Both flags are false until set.
     */
    private boolean permanentlyDenied;
    private boolean allGranted;

    protected PermissionResult(int requestCode, List<PermissionEnum> permissions) {
        this.requestCode = requestCode;
        // An ArrayList argument is kept as the same object, so in-place rewrites through
        // getPermissions also change the caller's list. Any other list is copied into a new
        // ArrayList, and null gives an empty one.
        this.permissions = permissions instanceof ArrayList
                ? (ArrayList<PermissionEnum>) permissions
                : new ArrayList<>(permissions != null ? permissions : new ArrayList<>());
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Returns the live list, not a copy, so changes made through it are what later code sees.
     */
    public ArrayList<PermissionEnum> getPermissions() {
        return permissions;
    }

    public ArrayList<PermissionEnum> getGrantedPermissions() {
        return grantedPermissions;
    }

    /**
     * Stores the given list object itself, so later changes to it by the caller show here.
     */
    public void setGrantedPermissions(ArrayList<PermissionEnum> grantedPermissions) {
        this.grantedPermissions = grantedPermissions;
    }

    public ArrayList<PermissionEnum> getDeniedPermissions() {
        return deniedPermissions;
    }

    public void setDeniedPermissions(ArrayList<PermissionEnum> deniedPermissions) {
        this.deniedPermissions = deniedPermissions;
    }

    /** Refused but still askable again with an explanation. */
    public ArrayList<PermissionEnum> getRationalePermissions() {
        return rationalePermissions;
    }

    public void setRationalePermissions(ArrayList<PermissionEnum> rationalePermissions) {
        this.rationalePermissions = rationalePermissions;
    }

    public ArrayList<PermissionEnum> getRemovedPermissions() {
        return removedPermissions;
    }

    public void setRemovedPermissions(ArrayList<PermissionEnum> removedPermissions) {
        this.removedPermissions = removedPermissions;
    }

    /** True when a permission was refused for good, so only the app's settings can grant it. */
    public boolean isPermanentlyDenied() {
        return permanentlyDenied;
    }

    public void setPermanentlyDenied(boolean permanentlyDenied) {
        this.permanentlyDenied = permanentlyDenied;
    }

    public boolean isAllGranted() {
        return allGranted;
    }

    public void setAllGranted(boolean allGranted) {
        this.allGranted = allGranted;
    }

    /**
     * Each subclass only passes its arguments to the base constructor, so the subclasses differ in
     * type alone and only a type check tells them apart.
     */
    public static class GenericResult extends PermissionResult {
        public GenericResult(int requestCode, List<PermissionEnum> permissions) {
            super(requestCode, permissions);
        }
    }

    public static class GrantedResult extends PermissionResult {
        public GrantedResult(int requestCode, List<PermissionEnum> permissions) {
            super(requestCode, permissions);
        }
    }

    public static class DeniedResult extends PermissionResult {
        public DeniedResult(int requestCode, List<PermissionEnum> permissions) {
            super(requestCode, permissions);
        }
    }

    public static class RationaleResult extends PermissionResult {
        public RationaleResult(int requestCode, List<PermissionEnum> permissions) {
            super(requestCode, permissions);
        }
    }

    public static class SettingsResult extends PermissionResult {
        public SettingsResult(int requestCode, List<PermissionEnum> permissions) {
            super(requestCode, permissions);
        }
    }

    public static class RetryResult extends PermissionResult {
        public RetryResult(int requestCode, List<PermissionEnum> permissions) {
            super(requestCode, permissions);
        }
    }

    public static class SmsResult extends PermissionResult {
        public SmsResult(int requestCode, List<PermissionEnum> permissions) {
            super(requestCode, permissions);
        }
    }
}
