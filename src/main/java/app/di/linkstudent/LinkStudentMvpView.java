/*
 * View callbacks for linking students: show a list of students, and hide loading.
 */
package app.di.linkstudent;

import co.valmera.app.data.model.base.StudentBaseModel;

import java.util.ArrayList;

import app.mvp.MvpView;

public interface LinkStudentMvpView extends MvpView {
    void showStudents(ArrayList<StudentBaseModel> students);

    void hideLoading();
}
