/*
 * Lets a StudentDashboardFragment receive its presenter: the static injectPresenter writes the
 * given BatchTestPresenter straight into the fragment's presenter field.
 */
package student.batchtest;

import co.valmera.app.ui.student.dashboard.StudentDashboardFragment;

import dagger.MembersInjector;

public final class StudentDashboardFragmentMembersInjector implements MembersInjector<StudentDashboardFragment> {

  @Override
  public void injectMembers(StudentDashboardFragment studentDashboardFragment) {

  }

  public static void injectPresenter(StudentDashboardFragment instance,
      BatchTestPresenter<StudentDashboardView> presenter) {
    instance.presenter = presenter;
  }
}
