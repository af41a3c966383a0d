/*
 * Keeps the data manager, the callbacks and the API helper given to its constructor, in final
 * fields set once.
 */
package app.di.base;

import app.mvp.ApiHelper;
import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseCallbacks;

/**
 * The presenter that {@link BasePresenterFactory} builds from the data manager, the callbacks and
 * the {@link ApiHelper}.
 */
public class BasePresenterImpl {

    private final DataManager dataManager;
    private final BaseCallbacks baseCallbacks;
    private final ApiHelper apiHelper;

    /**
     * The references are stored as given, with no null checks.
     */
    public BasePresenterImpl(DataManager dataManager, BaseCallbacks baseCallbacks, ApiHelper apiHelper) {
        this.dataManager = dataManager;
        this.baseCallbacks = baseCallbacks;
        this.apiHelper = apiHelper;
    }
}
