package app.assignment2;

import co.valmera.app.ui.common.userprofile.assignmentfragment.AssignmentFragment;

import dagger.MembersInjector;

/**
 * Static injection helper only; nothing is stored on this class.
 */
public final class AssignmentFragmentMembersInjector implements MembersInjector<AssignmentFragment> {
    /**
     * Overwrites the fragment's presenter field, so it must run before the fragment first uses it.
     */
    public static void injectDependency(AssignmentFragment assignmentFragment, ProfileTabPresenter<ProfileTabView> profileTabPresenter) {
        assignmentFragment.presenter = profileTabPresenter;
    }
}
