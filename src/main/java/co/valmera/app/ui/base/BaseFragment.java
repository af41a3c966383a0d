/*
 * Base fragment for an MVP screen that forwards most view callbacks to the hosting BaseActivity.
 * Toasts, snackbars, errors, loading indicators and the keyboard all go through the activity
 * captured in onAttach and cleared in onDetach, so each forward does nothing while the fragment is
 * detached. It also owns a progress dialog, touch locking through a parent view, and a Butter
 * Knife unbinder released in onDestroy. Its larger part runs permission requests: it lists
 * explanatory entries for permissions not yet granted, rewrites storage permissions for newer
 * Android versions, shows an in-app PermissionsDialog and, on acceptance, asks through
 * PermissionManager. Refusals are counted in a map kept by the activity's dataManager, and that
 * count decides whether the system app-settings screen opens.
 */
package co.valmera.app.ui.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.R;
import co.valmera.app.data.model.base.Permissions;
import co.valmera.app.data.model.payments.zentelix.CreateLeadResponse;
import co.valmera.app.data.model.payments.settings.FeeSettingsModel;
import co.valmera.app.utils.ImageUtils;

import di.app.CrashLogger;
import helpers.AppUtils;
import common.PermissionResult;

import app.di.AppComponent;
import app.di.DaggerAppComponent;

import app.dialogs.PermissionsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.di.module.ActivityModule;

import app.mvp.MvpPresenter;
import app.mvp.MvpView;
import app.mvp.ViewModelFactory;

import rebus.permissionutils.PermissionManager;
import rebus.permissionutils.PermissionUtils;

import platform.AndroidVersionUtils;

import rebus.permissionutils.PermissionEnum;

import di.app.UserSession;

/**
 * Subclasses must implement initViews, which onViewCreated calls with the freshly created view.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    /**
     * Filled by field injection from outside this class, so it stays null until an injector runs.
     */
    @Inject
    public MvpPresenter presenter;
    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Set in onAttach only when the host is a BaseActivity and cleared in onDetach; every
     * forwarding method below checks it for null first.
     */
    public BaseActivity activity;
    public Unbinder unbinder;
    public ProgressDialog progressDialog;
    public ViewGroup parentView;
    /**
     * Only stored and returned here; disableTouch and enableTouch do not read or change it.
     */
    public boolean touchLocked;
    public boolean permissionsRequested = false;

    public void resetActivityState() {
        if (activity != null) {
            activity.resetActivityState();
        }
    }

    public boolean getTouchLocked() {
        return touchLocked;
    }

    public void setTouchLocked(boolean touchLocked) {
        this.touchLocked = touchLocked;
    }


    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    /**
     * Needs setParentView first; without a parent view it only logs through CrashLogger and touch
     * handling stays as it was.
     */
    public void disableTouch() {
        if (parentView != null) ImageUtils.setTouchEnabled(parentView, false);
        else
            CrashLogger.log(BaseFragment.class.getSimpleName(), "call setParentView() before using enable/disableTouch() methods");
    }


    public void enableTouch() {
        if (parentView != null) ImageUtils.setTouchEnabled(parentView, true);
        else
            CrashLogger.log(BaseFragment.class.getSimpleName(), "call setParentView() before using enable/disableTouch() methods");
    }


    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public void syncActivityUi() {
        if (activity != null) {
            activity.syncActivityUi();
        }
    }

    /**
     * Builds an AppComponent that joins the application-wide component from ValmeraApplication
     * with an ActivityModule for the host activity. It returns null before onAttach or after
     * onDetach, and the cast throws ClassCastException if the application object is not a
     * ValmeraApplication.
     */
    public AppComponent createComponent() {
        if (activity != null)
            return DaggerAppComponent.builder()
                    .applicationComponent(((ValmeraApplication) activity.getApplication()).getApplicationComponent())
                    .activityModule(new ActivityModule(activity))
                    .build();
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Other host types leave activity null, so the forwards do nothing, and permission methods
        // that reach getBaseActivity().dataManager would throw NullPointerException.
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
            this.activity.onFragmentAttached();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that need an options menu must set it back to true after calling
        // super.onCreate.
        setHasOptionsMenu(false);
    }

    @Override
    public void showProgressDialog() {
        // Hiding first cancels any dialog already on screen before its reference is replaced;
        // otherwise a second call would leave the first dialog showing with no way to cancel it.
        hideProgressDialog();
        progressDialog = AppUtils.showLoadingDialog(getActivity());
    }

    @Override
    public void hideProgressDialog() {
        // The field is not cleared after cancel, so isProgressShowing depends on isShowing rather
        // than on null.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so subclasses receive the view returned from
        // onCreateView.
        initViews(view);
    }

    public abstract void initViews(View view);

    @Override
    public void showToast(String message) {
        if (activity != null) {
            activity.showToast(message);
        }
    }

    @Override
    public void showLoadingIndicator() {
        if (activity != null) {
            activity.showLoadingIndicator();
        }
    }

    /**
     * Empty default; subclasses override it only when they react to a retry.
     */
    @Override
    public void onRetryRequested() {

    }

    @Override
    public void onError(String message) {
        if (activity != null) {
            activity.onError(message);
        }
    }

    @Override
    public void showRetryError(String message, Runnable retry) {
        if (activity != null) {
            activity.showRetryError(message, retry);
        }
    }

    @Override
    public void hideKeyboard() {
        if (activity != null) {
            activity.hideKeyboard();
        }
    }

    @Override
    public void hideLoadingIndicator() {
        if (activity != null) {
            activity.hideLoadingIndicator();
        }
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onStateReset() {

    }

    @Override
    public void showError(int i) {

        if (activity != null) {
            activity.showError(i);
        }
    }

    @Override
    public void showToast(int i) {

        if (activity != null) {
            activity.showToast(i);
        }
    }

    @Override
    public void showSnackbar(int i) {
        if (activity != null) {
            activity.showSnackbar(i);
        }
    }

    @Override
    public boolean isNetworkConnected() {

        // Reports false while detached, even if the device has a connection.
        return activity != null && activity.isNetworkConnected();
    }

    @Override
    public Context getViewContext() {

        // Returns null while detached, so callers must handle a missing context.
        if (activity != null) {
            return activity.getViewContext();
        }

        return null;
    }

    public Integer getUserId() {

        // Reads from the UserSession singleton, not from the host activity, so it does not depend
        // on the fragment being attached.
        return UserSession.Companion.getInstance().getUserId();
    }


    @Override
    public void showSnackbar(String message) {

        if (activity != null) {
            activity.showSnackbar(message);
        }
    }

    public Application getHostApplication() {
        Activity hostActivity = this.activity;
        return hostActivity != null ? hostActivity.getApplication() : null;
    }

    public void showMessage(String message, boolean b) {
        if (activity != null) {
            activity.showMessage(message, b);
        }
    }

    @Override
    public void showMessage(int resId) {
        if (activity != null) {
            activity.showMessage(resId);
        }
    }

    @Override
    public void showMessage(String message) {
        if (activity != null) {
            activity.showMessage(message);
        }
    }

    @Override
    public void trackEvent(Bundle bundle, String tag, String radioId) {

    }

    @Override
    public void onLeadCreated(CreateLeadResponse createLeadResponse) {
        // Opens the lead link with an ACTION_VIEW intent; missing data or an empty link shows the
        // invalid-link toast instead. A null response throws NullPointerException, and
        // startActivity throws ActivityNotFoundException if no installed app handles the URI.
        if (createLeadResponse.getData() != null && !TextUtils.isEmpty(createLeadResponse.getData().getLead_link())) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(createLeadResponse.getData().getLead_link())));
        } else {
            showToast(getString(R.string.invalid_lead_link));
        }
    }

    @Override
    public void onFeeSettingsLoaded(FeeSettingsModel feeSettingsModel) {
    }


    public BaseActivity getBaseActivity() {
        return activity;
    }


    @Override
    public void onDetach() {
        // Cleared before super.onDetach so any callback arriving after detach finds null and does
        // nothing.
        activity = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // The unbinder is null unless a subclass passed one to setUnbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * Called when a permission request started via requestPermissionsLegacy finished.
     */
    public void onPermissionRequestFinished(int requestCode, boolean allGranted) {
        // Hook for subclasses.
    }

    /**
     * Called with the detailed results of a request started via requestPermissionsLegacy.
     */
    public void onPermissionsResult(int requestCode,
                                    ArrayList<PermissionEnum> granted,
                                    ArrayList<PermissionEnum> denied,
                                    ArrayList<PermissionEnum> rationale,
                                    ArrayList<PermissionEnum> permanentlyDenied) {
        // Hook for subclasses.
    }

    public void onPermissionsRevoked() {
        // Hook for subclasses.
    }

    /**
     * Opens the app's system settings screen when the result asks for it
     * and a stored permission has been refused more than once.
     */
    public void openAppSettingsIfDenied(PermissionResult permissionResult) {
        // Acts only when the result is flagged permanently denied, then scans the stored map for
        // any entry set to true. That entry may belong to a permission outside this result.
        // Example: a map of {CAMERA: false} opens nothing, while {CAMERA: true} opens the app
        // details screen.
        if (permissionResult.isPermanentlyDenied()) {
            Map<String, Boolean> permanentlyDenied = getBaseActivity().dataManager.getPermissionMap();
            if (permanentlyDenied != null) {
                boolean found = false;
                for (String key : permanentlyDenied.keySet()) {
                    if (permanentlyDenied.get(key)) {
                        found = true;
                        break;
                    }
                }

                if (found) {
                    // The package URI built from this app's package name makes the settings screen
                    // open on this app's own details page.
                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().getPackageName(), null));
                    startActivity(i);
                }
            }
        }
    }

    public void onSettingsReturned() {
        // Hook for subclasses.
    }

    /**
     * Older request path that reports through onPermissionRequestFinished and onPermissionsResult,
     * not through a PermissionResult, and never updates the stored refusal map.
     */
    @Deprecated
    @TargetApi(23)
    public void requestPermissionsLegacy(final int requestCode, final PermissionEnum... permissions) {

        final String heading = getString(R.string.enable_permissions);
        ArrayList<Permissions> permissionsArray = new ArrayList<>();
        // Only permissions not yet granted get a dialog entry, and paired permissions share one
        // entry type. Each non-granted input adds its own entry, so READ_CONTACTS plus
        // WRITE_CONTACTS yields two contact entries. Permissions outside these five cases get no
        // entry but are still asked for later.
        for (PermissionEnum permissionType : permissions) {
            if (!hasPermission(permissionType.toString())) {
                switch (permissionType) {
                    case CAMERA: {
                        permissionsArray.add(new Permissions(PermissionEnum.CAMERA, getString(R.string.camera_permission), getString(R.string.camera_permission_text), R.drawable.ic_camera_perm));
                        break;
                    }
                    case WRITE_EXTERNAL_STORAGE:
                    case READ_EXTERNAL_STORAGE: {
                        permissionsArray.add(new Permissions(PermissionEnum.READ_EXTERNAL_STORAGE, getString(R.string.storage_permission), getString(R.string.storage_permission_text), R.drawable.ic_storage_perm));
                        break;
                    }
                    case READ_CONTACTS:
                    case WRITE_CONTACTS: {
                        permissionsArray.add(new Permissions(PermissionEnum.WRITE_CONTACTS, getString(R.string.contact_permission), getString(R.string.contact_permission_main_text), R.drawable.ic_contact_perm));
                        break;
                    }
                    case RECEIVE_SMS:
                    case SEND_SMS:{
                        permissionsArray.add(new Permissions(PermissionEnum.SEND_SMS, getString(R.string.sms_permission), getString(R.string.sms_permission_text), R.drawable.ic_message_perm));
                        break;

                    }
                    case RECORD_AUDIO:{
                        permissionsArray.add(new Permissions(PermissionEnum.RECORD_AUDIO, getString(R.string.microphone_permission), getString(R.string.microphone_permission_text), R.drawable.ic_mic_perm));
                        break;

                    }
                }
            }
        }
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove and add calls below would throw UnsupportedOperationException on it.
        List<PermissionEnum> permissionTypeList = new ArrayList<>(Arrays.asList(permissions));

        // The two rewrites run in this order, so a write request first becomes a read request and
        // then, on granular-media versions, becomes three media permissions. Example: [CAMERA,
        // WRITE_EXTERNAL_STORAGE] on a device where both checks hold becomes [CAMERA,
        // READ_MEDIA_AUDIO, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO]. remove(Object) drops only the
        // first match.
        if (AndroidVersionUtils.INSTANCE.isScopedStorage() && permissionTypeList.contains(PermissionEnum.WRITE_EXTERNAL_STORAGE)) {
            permissionTypeList.remove(PermissionEnum.WRITE_EXTERNAL_STORAGE);
            if (!permissionTypeList.contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
                permissionTypeList.add(PermissionEnum.READ_EXTERNAL_STORAGE);
            }
        }

        if (AndroidVersionUtils.INSTANCE.hasGranularMediaPermissions() && permissionTypeList.contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
            permissionTypeList.remove(PermissionEnum.READ_EXTERNAL_STORAGE);
            permissionTypeList.add(PermissionEnum.READ_MEDIA_AUDIO);
            permissionTypeList.add(PermissionEnum.READ_MEDIA_IMAGES);
            permissionTypeList.add(PermissionEnum.READ_MEDIA_VIDEO);
        }

        // The dialog is shown even when every permission is already granted and the entry list is
        // empty. Dismissing it reports failure without asking the system.
        PermissionsDialog permissionDialog = new PermissionsDialog(this.requireContext(), heading, permissionsArray, new PermissionsDialog.PermissionsDialogListener() {
            @Override
            public void onDismiss() {
                onPermissionRequestFinished(requestCode, false);
            }

            @Override
            public void onAccept() {
                // Below Android M, accepting does nothing, so neither result hook is called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionEnum[] ary = new PermissionEnum[permissionTypeList.size()];
                    permissionTypeList.toArray(ary);

                    // The system answer returns through onRequestPermissionsResult into
                    // PermissionManager.handleResult, which calls this lambda with four lists.
                    PermissionManager.Builder().permission(ary).callback((grantedPermissions, deniedPermission, rationalePermissions, permanentlyDeniedPermission) -> {
                        // "All granted" when the granted list is as long as the list asked (the
                        // callback's fourth list).
                        boolean areAllGranted = grantedPermissions.size() == permanentlyDeniedPermission.size();

                        // The summary hook runs before the detailed hook, so subclasses that
                        // override both see them in that order.
                        onPermissionRequestFinished(requestCode, areAllGranted);

                        onPermissionsResult(requestCode, grantedPermissions, deniedPermission, rationalePermissions, permanentlyDeniedPermission);
                    }).ask(BaseFragment.this);
                }
            }
        });

        permissionDialog.show();

    }

    /**
     * Check if one or more permissions have been denied (Don't ask again)
     *
     * @param rationalePermissions permissions where rationale should be shown
     * @return true, if permissions have been denied,
     * else false
     */
    private boolean hasPermanentlyDenied(ArrayList<PermissionEnum> rationalePermissions) {
        // Returns true once any listed permission no longer gets a rationale from
        // ActivityCompat.shouldShowRequestPermissionRationale, which is how Android reports a
        // permission the user will not be asked about again. An empty list gives false, and
        // requireActivity throws if the fragment is detached.
        if (rationalePermissions.size() > 0) {
            for (PermissionEnum permissionType : rationalePermissions) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permissionType.toString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Create a PermissionResult for the given request code
     *
     * @param requestCode          request code
     * @param grantedPermissions   permissions that have been approved by the user
     * @param deniedPermissions    permissions that have been denied by the user
     * @param rationalePermissions permissions where a rationale should be shown
     * @return a PermissionResult
     * @see PermissionResult
     */
    private PermissionResult buildPermissionResult(int requestCode, ArrayList<PermissionEnum> grantedPermissions, ArrayList<PermissionEnum> deniedPermissions, ArrayList<PermissionEnum> rationalePermissions, ArrayList<PermissionEnum> permanentlyDeniedPermissions) {
        // The stored map counts refusals per permission, keyed by PermissionEnum.toString(), and a
        // new map is used when nothing is stored yet.
        Map<String,Boolean> permanentlyDenied = getBaseActivity().dataManager.getPermissionMap();

        if(permanentlyDenied == null){
            permanentlyDenied = new HashMap<>();
        }

        for(PermissionEnum permissionType : grantedPermissions){
            // A granted permission loses its entry, so its refusal count starts over.
            permanentlyDenied.remove(permissionType.toString());
        }

        // First refusal is stored as false, any later refusal as true
        for(PermissionEnum permissionType : rationalePermissions){
            if(!permanentlyDenied.containsKey(permissionType.toString())) {
                permanentlyDenied.put(permissionType.toString(), false);
            } else{
                permanentlyDenied.put(permissionType.toString(), true);
            }
        }


        // Saved back on every result, even when nothing changed.
        getBaseActivity().dataManager.setPermissionMap(permanentlyDenied);


        // The request code only picks the PermissionResult subtype; each subtype gets the
        // callback's fourth list, and any unlisted code falls back to GenericResult.
        switch (requestCode) {
            case 1008: {
                return new PermissionResult.SettingsResult(requestCode, permanentlyDeniedPermissions);
            }
            case 1009:
                return new PermissionResult.DeniedResult(requestCode, permanentlyDeniedPermissions);
            case 1010:
                return new PermissionResult.RationaleResult(requestCode, permanentlyDeniedPermissions);
            case 1021:
            case 1022:
            case 1023:
            case 1024:
                return new PermissionResult.RetryResult(requestCode, permanentlyDeniedPermissions);
            default:
                return new PermissionResult.GenericResult(requestCode, permanentlyDeniedPermissions);
        }
    }

    /**
     * Newer request path built around a PermissionResult. Its rewrites go through
     * getPermissions(), and the asked array is read from that call afterwards, so the rewrite
     * reaches the request only if the call returns the same mutable list each time.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(PermissionResult permissionResult) {

        final String heading = getString(R.string.enable_permissions);
        ArrayList<Permissions> permissionsArray = new ArrayList<>();
        for (PermissionEnum permissionType : permissionResult.getPermissions()) {
            if (!hasPermission(permissionType.toString())) {
                switch (permissionType) {
                    case CAMERA: {
                        permissionsArray.add(new Permissions(PermissionEnum.CAMERA, getString(R.string.camera_permission), getString(R.string.camera_permission_text), R.drawable.ic_camera_perm));
                        break;
                    }
                    case WRITE_EXTERNAL_STORAGE:
                    case READ_EXTERNAL_STORAGE: {
                        permissionsArray.add(new Permissions(PermissionEnum.READ_EXTERNAL_STORAGE, getString(R.string.storage_permission), getString(R.string.storage_permission_text), R.drawable.ic_storage_perm));
                        break;
                    }
                    case READ_CONTACTS:
                    case WRITE_CONTACTS: {
                        permissionsArray.add(new Permissions(PermissionEnum.WRITE_CONTACTS, getString(R.string.contact_permission), getString(R.string.contact_permission_main_text), R.drawable.ic_contact_perm));
                        break;
                    }
                    case RECEIVE_SMS:
                    case SEND_SMS:{
                        permissionsArray.add(new Permissions(PermissionEnum.SEND_SMS, getString(R.string.sms_permission), getString(R.string.sms_permission_text), R.drawable.ic_message_perm));
                        break;

                    }
                    case RECORD_AUDIO:{
                        permissionsArray.add(new Permissions(PermissionEnum.RECORD_AUDIO, getString(R.string.microphone_permission), getString(R.string.microphone_permission_text), R.drawable.ic_mic_perm));
                        break;

                    }
                }
            }
        }

        if (AndroidVersionUtils.INSTANCE.isScopedStorage() && permissionResult.getPermissions().contains(PermissionEnum.WRITE_EXTERNAL_STORAGE)) {
            permissionResult.getPermissions().remove(PermissionEnum.WRITE_EXTERNAL_STORAGE);
            if (!permissionResult.getPermissions().contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
                permissionResult.getPermissions().add(PermissionEnum.READ_EXTERNAL_STORAGE);
            }
        }

        if (AndroidVersionUtils.INSTANCE.hasGranularMediaPermissions() && permissionResult.getPermissions().contains(PermissionEnum.READ_EXTERNAL_STORAGE)) {
            permissionResult.getPermissions().remove(PermissionEnum.READ_EXTERNAL_STORAGE);
            permissionResult.getPermissions().add(PermissionEnum.READ_MEDIA_AUDIO);
            permissionResult.getPermissions().add(PermissionEnum.READ_MEDIA_IMAGES);
            permissionResult.getPermissions().add(PermissionEnum.READ_MEDIA_VIDEO);
        }

        PermissionsDialog permissionDialog = new PermissionsDialog(this.requireContext(), heading, permissionsArray, new PermissionsDialog.PermissionsDialogListener() {
            @Override
            public void onDismiss() {
                // Dismissal produces a GenericResult marked not all granted and hands it to
                // openAppSettingsIfDenied, which acts only if the result is flagged permanently
                // denied.
                PermissionResult newPermissionResult = new PermissionResult.GenericResult(permissionResult.getRequestCode(), permissionResult.getPermissions());
                newPermissionResult.setAllGranted(false);
                openAppSettingsIfDenied(newPermissionResult);

            }

            @Override
            public void onAccept() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionEnum[] ary = new PermissionEnum[permissionResult.getPermissions().size()];
                    permissionResult.getPermissions().toArray(ary);
                    PermissionManager.Builder().permission(ary).callback((grantedPermissions, deniedPermission, rationalePermissions, permanentlyDeniedPermission) -> {
                        // buildPermissionResult updates and saves the refusal map before the flags
                        // are set here. In this class the finished result goes only to
                        // openAppSettingsIfDenied, so opening the settings screen is its only use.
                        PermissionResult newPermissionResult = buildPermissionResult(permissionResult.getRequestCode(), grantedPermissions, deniedPermission, rationalePermissions, permanentlyDeniedPermission);
                        newPermissionResult.setGrantedPermissions(grantedPermissions);
                        newPermissionResult.setDeniedPermissions(deniedPermission);
                        newPermissionResult.setRationalePermissions(rationalePermissions);
                        // The flag comes from the rationale list, so it is true when any of those
                        // permissions can no longer show a rationale.
                        newPermissionResult.setPermanentlyDenied(hasPermanentlyDenied(rationalePermissions));
                        // Same count comparison as in the legacy path: granted size against the
                        // size of the list asked.
                        newPermissionResult.setAllGranted(permanentlyDeniedPermission.size() == (grantedPermissions.size()));
                        openAppSettingsIfDenied(newPermissionResult);
                    }).ask(BaseFragment.this);
                }
            }
        });

        permissionDialog.show();

    }


    /**
     * Check if a specific Permission has already been granted
     *
     * @param permission Manifest.permission.*
     * @return false, if permission was not granted,
     * else true.
     */
    @TargetApi(23)
    public boolean hasPermission(String permission) {
        // On granular-media versions, a storage read or write check passes only when all three
        // media permissions are granted. Example: images and video granted but audio refused gives
        // false. That branch returns early without touching the refusal map.
        AndroidVersionUtils versionUtils = AndroidVersionUtils.INSTANCE;
        if (versionUtils.hasGranularMediaPermissions() && (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE))) {
            return PermissionUtils.isGranted(this.requireActivity(), PermissionEnum.READ_MEDIA_IMAGES) && PermissionUtils.isGranted(requireActivity(), PermissionEnum.READ_MEDIA_VIDEO) && PermissionUtils.isGranted(requireActivity(), PermissionEnum.READ_MEDIA_AUDIO);
        }
        // Under scoped storage a write check becomes a read check, and that rewritten name is the
        // key removed from the refusal map below.
        if (versionUtils.isScopedStorage() && permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        // Below Android M permissions are granted at install time, so the check short-circuits to
        // true without querying PermissionUtils.
        boolean isPermissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || PermissionUtils.isGranted(this.requireActivity(), PermissionEnum.fromManifestPermission(permission));

        if(isPermissionGranted){
            // A granted permission also clears its stored refusal entry, so this check has a side
            // effect. It needs a BaseActivity host, because getBaseActivity() is dereferenced
            // without a null check.
            Map<String,Boolean> permanentlyDenied = getBaseActivity().dataManager.getPermissionMap();
            if(permanentlyDenied != null) {
                permanentlyDenied.remove(permission);
                getBaseActivity().dataManager.setPermissionMap(permanentlyDenied);
            }
        }

        return isPermissionGranted;
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            final String[] permissions,
            final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward, PermissionManager never calls the callbacks registered with
        // ask(BaseFragment.this), and neither request path receives results.
        PermissionManager.handleResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
