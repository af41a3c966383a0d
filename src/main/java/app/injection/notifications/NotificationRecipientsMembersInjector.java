/*
 * Sets the presenter on a NotificationRecipientsActivity. injectMembers leaves the instance
 * unchanged, so the presenter field is written only when the static injectPresenter is called with
 * a MiteVoActions value.
 */
package app.injection.notifications;

import co.valmera.app.ui.common.notifications.create.notificationRecipients.NotificationRecipientsActivity;

import dagger.MembersInjector;
import mitevo.MiteVoActions;
import mitevo.MiteVoView;

public final class NotificationRecipientsMembersInjector implements MembersInjector<NotificationRecipientsActivity> {
    @Override
    public void injectMembers(NotificationRecipientsActivity instance) {
    }

    public static void injectPresenter(NotificationRecipientsActivity notificationRecipientsActivity, MiteVoActions<MiteVoView> notificationRecipientsPresenter) {
        notificationRecipientsActivity.presenter = notificationRecipientsPresenter;
    }
}
