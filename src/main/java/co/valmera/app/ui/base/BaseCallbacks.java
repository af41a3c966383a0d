package co.valmera.app.ui.base;

import android.app.Application;

import com.google.firebase.messaging.FirebaseMessaging;

import co.valmera.app.data.DataManager;
import co.valmera.app.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The view models' base: what they share of the session, the backend and the screen, handed to
 * each view model, which registers itself as the target of its callbacks.
 */
public class BaseCallbacks {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final Application application;
    private final FirebaseMessaging firebaseMessaging;
    private final CompositeDisposable compositeDisposable;

    public BaseCallbacks(DataManager dataManager, SchedulerProvider schedulerProvider,
                         Application application, FirebaseMessaging firebaseMessaging,
                         CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.application = application;
        this.firebaseMessaging = firebaseMessaging;
        this.compositeDisposable = compositeDisposable;
    }
}
