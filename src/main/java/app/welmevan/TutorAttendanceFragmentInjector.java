package app.welmevan;

import co.valmera.app.ui.tutor.batchdetails.attendance.TutorAttendanceFragment;

import dagger.MembersInjector;

public final class TutorAttendanceFragmentInjector
        implements MembersInjector<TutorAttendanceFragment> {

    /**
     * This injector holds no presenter; the component hands it one through injectFragment.
     */
    @Override
    public void injectMembers(TutorAttendanceFragment instance) {
    }

    /**
     * Assigns the presenter directly to the fragment's field, with no null check.
     */
    public static void injectFragment(TutorAttendanceFragment instance,
                                      BatchClassEventsContract<ClassEventsView> presenter) {
        instance.presenter = presenter;
    }
}
