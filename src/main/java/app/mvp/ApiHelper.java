/*
 * Keeps the data manager and base callbacks it was built with in final fields; it adds no
 * behaviour beyond the ViewModel base class.
 */
package app.mvp;

import androidx.lifecycle.ViewModel;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseCallbacks;

/**
 * A view model of the application component's view-model map, built by {@link PresenterFactory}.
 */
public class ApiHelper extends ViewModel {

    private final DataManager dataManager;
    private final BaseCallbacks baseCallbacks;

    public ApiHelper(DataManager dataManager, BaseCallbacks baseCallbacks) {
        this.dataManager = dataManager;
        this.baseCallbacks = baseCallbacks;
    }
}
