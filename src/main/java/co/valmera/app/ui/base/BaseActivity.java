package co.valmera.app.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponent2;
import app.mvp.BaseActivityMembersInjector;
import app.mvp.ViewModelFactory;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;

/**
 * Base for the app's activities: the data manager, schedulers and view-model factory that every
 * screen uses, filled from the application component before the screen is created.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public DataManager dataManager;
    public SchedulerProvider schedulerProvider;
    public ViewModelFactory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppComponent2 component = ((ValmeraApplication) getApplication()).getApplicationComponent();
        BaseActivityMembersInjector.injectDataManager(this, component.dataManager());
        BaseActivityMembersInjector.injectNetwork(this, component.schedulerProvider());
        super.onCreate(savedInstanceState);
    }
}
