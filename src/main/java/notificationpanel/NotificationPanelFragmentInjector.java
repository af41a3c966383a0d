/*
 * Sets the fragment's presenter through its setter. The private constructor keeps the class to its
 * static method alone.
 */
package notificationpanel;

import co.valmera.app.ui.common.notifications.recieve.NotificationPanelFragment;

/**
 * Sets the notifications panel's presenter, as the component's injection of
 * NotificationPanelFragment does after the base fragment's fields.
 */
public final class NotificationPanelFragmentInjector {

    private NotificationPanelFragmentInjector() {
    }

    /**
     * The presenter parameter is the raw NotificationPanelPresenter type, so the unchecked and
     * rawtypes warnings that this passing would raise are suppressed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void injectPresenter(NotificationPanelFragment instance, NotificationPanelPresenter presenter) {
        instance.setPresenter(presenter);
    }
}
