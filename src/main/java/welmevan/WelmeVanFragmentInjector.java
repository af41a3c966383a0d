/*
 * Writes the batch timing presenter straight into the fragment's field, which must happen before
 * the fragment uses presenter.
 */
package welmevan;

import batch.timing.WelmeVanPresenter;
import batch.timing.WelmeVanView;
import co.valmera.app.ui.tutor.batchTimings.WelmeVanFragment;

/**
 * Field setter for WelmeVanFragment, used by the DI component to hand it its batch timing
 * presenter.
 */
public final class WelmeVanFragmentInjector {

    public static void injectPresenter(WelmeVanFragment instance, WelmeVanPresenter<WelmeVanView> presenter) {
        instance.presenter = presenter;
    }
}
