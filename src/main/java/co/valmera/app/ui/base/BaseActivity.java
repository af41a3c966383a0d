package co.valmera.app.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;

import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.DaggerAppComponent;
import app.di.module.ActivityModule;
import app.mvp.BaseActivityMembersInjector;
import app.mvp.MvpView;
import app.mvp.ViewModelFactory;
import co.hodor.lcvsw.R;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import rebus.permissionutils.PermissionManager;

/**
 * Base for the app's activities: the data manager, schedulers and view-model factory that every
 * screen uses, filled from the application component before the screen is created, and the
 * loading and error feedback that presenters ask of their view.
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    public DataManager dataManager;
    public SchedulerProvider schedulerProvider;
    public ViewModelFactory viewModelFactory;
    private AppComponent mActivityComponent;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppComponent2 component = ((ValmeraApplication) getApplication()).getApplicationComponent();
        BaseActivityMembersInjector.injectDataManager(this, component.dataManager());
        BaseActivityMembersInjector.injectNetwork(this, component.schedulerProvider());
        super.onCreate(savedInstanceState);
    }

    /**
     * The screen's component, which the screen, its fragments and bottom sheets inject themselves
     * from; built on first use, so a screen that injects nothing does not build it.
     */
    public AppComponent getMActivityComponent() {
        if (mActivityComponent == null) {
            mActivityComponent = DaggerAppComponent.builder()
                    .applicationComponent(((ValmeraApplication) getApplication()).getApplicationComponent())
                    .activityModule(new ActivityModule(this)).build();
        }
        return mActivityComponent;
    }

    /**
     * The callbacks object kept in this screen's store under key, so a recreated screen observes
     * the same one that its retained view models hold.
     */
    public BaseCallbacks keptCallbacks(String key) {
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new BaseCallbacks(dataManager, schedulerProvider, getApplication(),
                        FirebaseMessaging.getInstance(), new CompositeDisposable());
            }
        }).get(key, BaseCallbacks.class);
    }

    @Override
    public void showLoading() {
        hideLoading();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void showRetryError(String message, Runnable retry) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.retry, (dialog, which) -> retry.run())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    // The feedback that presenters and hosted fragments ask for

    @Override
    public void showLoadingIndicator() {
        showLoading();
    }

    @Override
    public void hideLoadingIndicator() {
        hideLoading();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void dismissProgress() {
        hideLoading();
    }

    @Override
    public void showProgressDialog() {
        showLoading();
    }

    @Override
    public void hideProgressDialog() {
        hideLoading();
    }

    @Override
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void showSnackbar(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        View content = findViewById(android.R.id.content);
        if (content != null) {
            Snackbar.make(content, message, Snackbar.LENGTH_SHORT).show();
        } else {
            showToast(message);
        }
    }

    @Override
    public void showSnackbar(int resId) {
        showSnackbar(getString(resId));
    }

    @Override
    public void showMessage(String message) {
        showSnackbar(message);
    }

    @Override
    public void showMessage(int resId) {
        showSnackbar(resId);
    }

    /**
     * Shows {@code message} as a snackbar, or as a toast when {@code asToast} is true.
     */
    public void showMessage(String message, boolean asToast) {
        if (asToast) {
            showToast(message);
        } else {
            showSnackbar(message);
        }
    }

    @Override
    public void showError(int resId) {
        showSnackbar(resId);
    }

    @Override
    public void showErrorMessage(int resId) {
        showSnackbar(resId);
    }

    @Override
    public void onError(String message) {
        hideLoading();
        showSnackbar(TextUtils.isEmpty(message) ? getString(R.string.error_occurred_please_try_again) : message);
    }

    @Override
    public void onRequestFailed(int errorCode) {
        hideLoading();
        showSnackbar(getString(R.string.error_occurred_please_try_again));
    }

    @Override
    public void onNetworkError() {
        hideLoading();
        showSnackbar(R.string.no_internet_connection);
    }

    @Override
    public void showAlert(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void hideKeyboard() {
        View focused = getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }

    @Override
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /** The request code a hosted screen reports with its results. */
    @Override
    public Integer getRequestCode() {
        return 1;
    }

    /**
     * Forgets the signed-in session and starts the app again from its launcher screen.
     */
    @Override
    public void onLogout() {
        helpers.SessionHelper.clearSession(dataManager);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(launch);
        }
        finish();
    }

    // Hooks that hosted fragments call; screens override the ones they need

    /** A fragment of this screen has been attached. */
    public void onFragmentAttached() {
    }

    /** Brings the screen's own views in line with what a fragment changed. */
    public void syncActivityUi() {
    }

    /** Puts the screen back into its first state. */
    public void resetActivityState() {
    }

    /** Loads the screen's data again. */
    public void refresh() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to requests asked from this activity (PermissionManager...ask(activity)).
        PermissionManager.handleResult(this, requestCode, permissions, grantResults);
    }
}
