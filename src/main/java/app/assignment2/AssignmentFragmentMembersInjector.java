/*
 * Writes a given presenter into an AssignmentFragment's presenter field, as a static helper that
 * keeps no state of its own.
 */
package app.assignment2;

import co.valmera.app.ui.common.userprofile.assignmentfragment.AssignmentFragment;

public final class AssignmentFragmentMembersInjector {
    public static void injectDependency(AssignmentFragment assignmentFragment, ProfileTabPresenter<ProfileTabView> profileTabPresenter) {
        assignmentFragment.presenter = profileTabPresenter;
    }
}
