package co.valmera.app.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponent2;
import app.mvp.BaseActivityMembersInjector;
import app.mvp.MvpView;
import app.mvp.ViewModelFactory;
import co.hodor.lcvsw.R;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;

/**
 * Base for the app's activities: the data manager, schedulers and view-model factory that every
 * screen uses, filled from the application component before the screen is created, and the
 * loading and error feedback that presenters ask of their view.
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView {

    public DataManager dataManager;
    public SchedulerProvider schedulerProvider;
    public ViewModelFactory viewModelFactory;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppComponent2 component = ((ValmeraApplication) getApplication()).getApplicationComponent();
        BaseActivityMembersInjector.injectDataManager(this, component.dataManager());
        BaseActivityMembersInjector.injectNetwork(this, component.schedulerProvider());
        super.onCreate(savedInstanceState);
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
}
