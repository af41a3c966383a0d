/*
 * Hands an already built leaderboard presenter to the fragment through its setter. The class
 * cannot be instantiated and offers only this static step.
 */
package leaderboard;

import co.valmera.app.ui.common.leaderboard.LeaderBoardFragment;

/**
 * Sets the leaderboard screen's presenter, as the component's injection of LeaderBoardFragment
 * does after the base fragment's fields.
 */
public final class LeaderBoardFragmentMembersInjector {

    private LeaderBoardFragmentMembersInjector() {
    }

    /**
     * Presenter is used here without a type argument, so the unchecked and raw-type warnings are
     * silenced.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void injectPresenter(LeaderBoardFragment instance, Presenter presenter) {
        instance.setPresenter(presenter);
    }
}
