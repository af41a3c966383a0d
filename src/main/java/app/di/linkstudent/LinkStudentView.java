/*
 * Presenter contract for the student-linking screen, typed on a LinkStudentMvpView. It covers the
 * student list, display text for a first and last name, linking a student, and reporting the
 * result of a link.
 */
package app.di.linkstudent;

import co.valmera.app.data.model.base.StudentBaseModel;

import java.util.ArrayList;

import app.mvp.MvpPresenter;

public interface LinkStudentView<V extends LinkStudentMvpView> extends MvpPresenter<V> {
    ArrayList<StudentBaseModel> getStudents();

    String getDisplayText(String studentFirstName, String studentLastName);

    void onStudentLinked(StudentBaseModel student);

    void showLinkResult(int taskStatus, String message, int studentId, int parentId);

    void showMessage(String message);
}
