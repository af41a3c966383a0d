/*
 * Hands an OnlinePlayerPresenter<UserSession> to an OnlineExoPlayerActivity through the activity's
 * setPresenter method rather than a field, so any logic in that setter runs at injection time.
 */
package di.player;

import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity;

import dagger.MembersInjector;

public final class OnlinePlayerMembersInjector implements MembersInjector<OnlineExoPlayerActivity> {

    // Injection is done through the static helper below.
    @Override
    public void injectMembers(OnlineExoPlayerActivity instance) {
    }

    public static void injectPresenter(OnlineExoPlayerActivity instance, OnlinePlayerPresenter<UserSession> presenter) {
        instance.setPresenter(presenter);
    }

}
