/*
 * Holder of a screen's callbacks, the data manager, a scheduler provider and the application, each
 * kept in a final field for the object's life.
 */
package di.app;

import android.app.Application;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseCallbacks;
import co.valmera.app.utils.SchedulerProvider;

/**
 * The object that {@link BaseChatPresenterFactory} builds.
 */
public class BooleanUtils {

    private final BaseCallbacks baseActivity;
    private final DataManager dataManager;
    private final SchedulerProvider utils;
    private final Application application;

    /**
     * Stores the four arguments as given; none is checked for null.
     */
    public BooleanUtils(BaseCallbacks baseActivity, DataManager dataManager, SchedulerProvider utils,
                        Application application) {
        this.baseActivity = baseActivity;
        this.dataManager = dataManager;
        this.utils = utils;
        this.application = application;
    }
}
