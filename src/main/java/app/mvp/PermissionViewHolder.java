/*
 * A base RecyclerView row that acts as an MvpView by forwarding most view callbacks (messages,
 * errors, logout, keyboard, refresh) to the hosting BaseActivity and leaving the rest empty. It
 * can also request runtime permissions. requestPermissions skips permissions already granted,
 * shows a PermissionsDialog describing the rest and, on accept, asks PermissionManager. That
 * library's callback builds a PermissionResult through createResult and may then open the app's
 * system settings page. A map of permission names to booleans, kept in the activity's DataManager,
 * records denials across requests and drives the settings decision.
 */
package app.mvp;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.PermissionsDialog;

import co.valmera.app.data.model.base.Permissions;
import co.valmera.app.data.model.payments.zentelix.CreateLeadResponse;
import co.valmera.app.data.model.payments.settings.FeeSettingsModel;
import co.valmera.app.ui.base.BaseActivity;
import co.hodor.lcvsw.R;

import platform.AndroidVersionUtils;

import rebus.permissionutils.PermissionManager;
import rebus.permissionutils.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import common.PermissionResult;

import rebus.permissionutils.PermissionEnum;

public abstract class PermissionViewHolder extends RecyclerView.ViewHolder implements MvpView {

    /**
     * Set only when the context passed in is a BaseActivity; otherwise it stays null and the
     * null-checked callbacks below do nothing.
     */
    public BaseActivity activity;

    public PermissionViewHolder(Context mContext, View view) {
        super(view);
        if (mContext instanceof BaseActivity)
            activity = (BaseActivity) mContext;
    }

    /**
     * Updates the stored permission map and then picks the PermissionResult subtype by request
     * code. Granted permissions lose their key. A denied permission not yet in the map is added as
     * false, and one already there is set to true. Example: CAMERA denied once gives CAMERA=false,
     * denied again gives CAMERA=true, and a later grant drops the key.
     */
    private PermissionResult createResult(int requestCode,
                                          ArrayList<PermissionEnum> grantedPermissions,
                                          ArrayList<PermissionEnum> removedPermissions,
                                          ArrayList<PermissionEnum> deniedPermissions,
                                          ArrayList<PermissionEnum> allPermissions) {
        Map<String, Boolean> permissionMap = activity.dataManager.getPermissionMap();
        // A missing map starts empty, so the updates below always have a map to write to before it
        // is saved.
        if (permissionMap == null) {
            permissionMap = new HashMap<>();
        }
        for (PermissionEnum permissionType : grantedPermissions) {
            permissionMap.remove(permissionType.toString());
        }
        for (PermissionEnum permissionType : deniedPermissions) {
            if (!permissionMap.containsKey(permissionType.toString())) {
                permissionMap.put(permissionType.toString(), false);
            } else {
                permissionMap.put(permissionType.toString(), true);
            }
        }
        activity.dataManager.setPermissionMap(permissionMap);
        // Any code other than the four listed, e.g. 1005, yields a DeniedResult; every subtype
        // receives allPermissions, not only the granted ones.
        switch (requestCode) {
            case 1004:
                return new PermissionResult.SettingsResult(requestCode, allPermissions);
            case 1011:
                return new PermissionResult.GrantedResult(requestCode, allPermissions);
            case 1012:
                return new PermissionResult.SmsResult(requestCode, allPermissions);
            case 1013:
                return new PermissionResult.RationaleResult(requestCode, allPermissions);
            default:
                return new PermissionResult.DeniedResult(requestCode, allPermissions);
        }
    }


    /**
     * True when at least one denied permission no longer warrants a rationale according to
     * ActivityCompat.shouldShowRequestPermissionRationale, which Android also reports as false
     * once the user has chosen not to be asked again. An empty list gives false.
     */
    private boolean hasPermanentlyDenied(ArrayList<PermissionEnum> deniedPermissions) {
        if (deniedPermissions.size() > 0) {
            for (PermissionEnum permission : deniedPermissions) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.toString())) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void showProgress() {

    }

    @Override
    public Context getContext() {
        // Null when no BaseActivity is attached; requestPermissions calls getString on this
        // result, so it needs an attached activity.
        return activity != null ? activity.getContext() : null;
    }

    @Override
    public void dismissProgress() {
    }


    @Override
    public void onLogout() {
        if (activity != null)
            activity.onLogout();
    }

    @Override
    public Integer getRequestCode() {
        // Falls back to request code 1 when no activity is attached.
        return activity != null ? activity.getRequestCode() : Integer.valueOf(1);
    }

    @Override
    public void showMessage(int resId) {
        if (activity != null)
            activity.showMessage(resId);
    }

    @Override
    public void showErrorMessage(int resId) {
        if (activity != null)
            activity.showErrorMessage(resId);
    }

    @Override
    public void hideKeyboard() {
        if (activity != null)
            activity.hideKeyboard();
    }

    @Override
    public void showMessage(String message) {
        if (activity != null)
            activity.showMessage(message);
    }

    @Override
    public void onDataSaved(Bundle data, String time, String date) {

    }

    @Override
    public void onRequestFailed(int errorCode) {
        if (activity != null)
            activity.onRequestFailed(errorCode);

    }

    @Override
    public void onNetworkError() {
        if (activity != null)
            activity.onNetworkError();

    }

    @Override
    public void onError(String error) {
        if (activity != null)
            activity.onError(error);
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onProfileLoaded() {

    }

    /**
     * Reports whether one manifest permission is usable, mapping storage permissions to what the
     * running Android version grants, and clears that permission's denial record from the stored
     * map when it is granted.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean isPermissionGranted(String permission) {
        boolean isPermissionGranted = false;
        // With granular media permissions, either storage permission counts as granted only when
        // all three READ_MEDIA permissions are granted. This early return also skips the map
        // cleanup below.
        if (AndroidVersionUtils.INSTANCE.hasGranularMediaPermissions() && (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE))) {
            isPermissionGranted = PermissionUtils.isGranted(activity, PermissionEnum.READ_MEDIA_IMAGES)
                    && PermissionUtils.isGranted(activity, PermissionEnum.READ_MEDIA_AUDIO)
                    && PermissionUtils.isGranted(activity, PermissionEnum.READ_MEDIA_VIDEO);
            return isPermissionGranted;

        } else if (AndroidVersionUtils.INSTANCE.isScopedStorage() && permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;

        isPermissionGranted = false;
        // Below Android M, permissions are granted at install time, so every permission counts as
        // granted there. On the scoped-storage path, the key removed from the map is
        // READ_EXTERNAL_STORAGE, because permission was rewritten above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGranted(activity, PermissionEnum.fromManifestPermission(permission))) {
            isPermissionGranted = true;
        }
        if (isPermissionGranted) {
            Map<String, Boolean> permissionMap = activity.dataManager.getPermissionMap();
            if (permissionMap != null) {
                permissionMap.remove(permission);
                activity.dataManager.setPermissionMap(permissionMap);
            }
        }
        return isPermissionGranted;
    }

    @Override
    public void onSyncComplete() {

    }

    @Override
    public void showAlert(String message) {
        if (activity != null)
            activity.showAlert(message);
    }

    @Override
    public void onLeadCreated(CreateLeadResponse createLeadResponse) {

    }

    @Override
    public void onFeeSettingsLoaded(FeeSettingsModel response) {

    }

    public void dispatchRefresh() {
        if (activity != null)
            activity.refresh();
    }

    /**
     * Opens the system settings only when the result is flagged as permanently denied and at least
     * one stored map entry is true, that is, some permission was denied again while already
     * recorded (see createResult). A missing map or an all-false map leaves the user where they
     * are.
     */
    public void openSettingsIfDenied(PermissionResult result) {
        if (result.isPermanentlyDenied()) {
            Map<String, Boolean> permissionMap = activity.dataManager.getPermissionMap();
            if (permissionMap != null) {
                boolean isPermanentlyDenied = false;
                for (String key : permissionMap.keySet()) {
                    if (permissionMap.get(key)) {
                        isPermanentlyDenied = true;
                        break;
                    }
                }
                if (isPermanentlyDenied) {
                    // The package URI names this app, so ACTION_APPLICATION_DETAILS_SETTINGS opens
                    // its own details screen, where permissions can be changed.
                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(i);
                }
            }
        }
    }

    /**
     * Call this function to check the permission
     * <p>
     * #1 check if the permission is already granted
     * #2 check if we need to show an explanation
     * #3 check if we should request any permissions
     * </p>
     *
     * @param result the PermissionResult object holding the required permissions
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(final PermissionResult result) {
        // getContext() must be non-null here, so an attached BaseActivity is a precondition of
        // this method.
        String title = getContext().getString(R.string.enable_permissions);
        ArrayList<Permissions> permissions = new ArrayList<>();
        // Each permission not yet granted adds one dialog row. Both members of a pair such as
        // READ_CONTACTS and WRITE_CONTACTS map to the same PermissionEnum and texts. Permissions
        // without a case here add no row.
        for (PermissionEnum permission : result.getPermissions()) {
            if (isPermissionGranted(permission.toString())) {
                continue;
            }
            switch (permission) {
                case CAMERA:
                    permissions.add(new Permissions(PermissionEnum.CAMERA, getContext().getString(R.string.camera_permission),
                            getContext().getString(R.string.camera_permission_text), R.drawable.ic_camera_perm));
                    break;
                case WRITE_EXTERNAL_STORAGE:
                case READ_EXTERNAL_STORAGE:
                    permissions.add(new Permissions(PermissionEnum.READ_EXTERNAL_STORAGE, getContext().getString(R.string.storage_permission),
                            getContext().getString(R.string.storage_permission_text), R.drawable.ic_storage_perm));
                    break;
                case READ_CONTACTS:
                case WRITE_CONTACTS:
                    permissions.add(new Permissions(PermissionEnum.WRITE_CONTACTS, getContext().getString(R.string.contact_permission),
                            getContext().getString(R.string.contact_permission_main_text), R.drawable.ic_contact_perm));
                    break;
                case RECEIVE_SMS:
                case SEND_SMS:
                    permissions.add(new Permissions(PermissionEnum.SEND_SMS, getContext().getString(R.string.sms_permission),
                            getContext().getString(R.string.sms_permission_text), R.drawable.ic_message_perm));
                    break;
                case RECORD_AUDIO:
                    permissions.add(new Permissions(PermissionEnum.RECORD_AUDIO, getContext().getString(R.string.microphone_permission),
                            getContext().getString(R.string.microphone_permission_text), R.drawable.ic_mic_perm));
                    break;
            }
        }
        // When every permission is already granted or none has a row, no dialog appears and no
        // callback runs, so callers get no result at all.
        if (permissions.isEmpty()) {
            return;
        }
        // The list returned by getPermissions is edited in place before asking. Under scoped
        // storage, WRITE_EXTERNAL_STORAGE becomes READ_EXTERNAL_STORAGE, and with granular media
        // permissions READ_EXTERNAL_STORAGE is replaced by the three READ_MEDIA permissions. The
        // order matters because the first step can produce the permission the second replaces. For
        // example, [CAMERA, WRITE_EXTERNAL_STORAGE] on a device with both features becomes
        // [CAMERA, READ_MEDIA_AUDIO, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO].
        if (AndroidVersionUtils.INSTANCE.isScopedStorage() && result.getPermissions().contains(PermissionEnum.WRITE_EXTERNAL_STORAGE)) {
            result.getPermissions().remove(PermissionEnum.WRITE_EXTERNAL_STORAGE);
            if (!result.getPermissions().contains(PermissionEnum.READ_EXTERNAL_STORAGE))
                result.getPermissions().add(PermissionEnum.READ_EXTERNAL_STORAGE);
        }
        if (AndroidVersionUtils.INSTANCE.hasGranularMediaPermissions() && result.getPermissions().contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
            result.getPermissions().remove(PermissionEnum.READ_EXTERNAL_STORAGE);
            result.getPermissions().add(PermissionEnum.READ_MEDIA_AUDIO);
            result.getPermissions().add(PermissionEnum.READ_MEDIA_IMAGES);
            result.getPermissions().add(PermissionEnum.READ_MEDIA_VIDEO);
        }
        PermissionsDialog dialog = new PermissionsDialog(activity, title, permissions, new PermissionsDialog.PermissionsDialogListener() {
            @Override
            public void onAccept() {
                // Below Android M, isPermissionGranted reports every permission as granted, so the
                // empty-list return above ends the method before any dialog. This check therefore
                // always holds when the dialog is accepted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionManager.Builder()
                            .permission(result.getPermissions().toArray(new PermissionEnum[0]))
                            .callback((granted, removed, denied, all) -> handleResult(result, granted, removed, denied, all))
                            .ask(activity);
                }
            }

            // Turns PermissionManager's callback lists into the final PermissionResult.
            // createResult runs first because it writes the stored map that openSettingsIfDenied
            // reads afterwards. allGranted compares list sizes, e.g. 3 requested and 3 granted
            // gives true. The built result goes only to openSettingsIfDenied.
            private void handleResult(PermissionResult result, ArrayList<PermissionEnum> grantedPermissions
                    , ArrayList<PermissionEnum> removedPermissions, ArrayList<PermissionEnum> deniedPermissions
                    , ArrayList<PermissionEnum> allPermissions) {
                PermissionResult permissionResult = createResult(result.getRequestCode(), grantedPermissions, removedPermissions
                        , deniedPermissions, allPermissions);
                permissionResult.setGrantedPermissions(grantedPermissions);
                permissionResult.setRemovedPermissions(removedPermissions);
                permissionResult.setDeniedPermissions(deniedPermissions);
                permissionResult.setPermanentlyDenied(hasPermanentlyDenied(deniedPermissions));
                permissionResult.setAllGranted(allPermissions.size() == grantedPermissions.size());
                openSettingsIfDenied(permissionResult);
            }

            @Override
            public void onDismiss() {
                // Dismissing the dialog shows no system prompt and builds a DeniedResult from the
                // request's own code and permission list; settings open only if that result
                // reports permanent denial.
                PermissionResult permissionResult = new PermissionResult.DeniedResult(result.getRequestCode(), result.getPermissions());
                permissionResult.setAllGranted(false);
                openSettingsIfDenied(permissionResult);
            }
        });
        dialog.show();
    }

}
