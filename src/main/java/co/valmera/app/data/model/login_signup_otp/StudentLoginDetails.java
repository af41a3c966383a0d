/*
 * Adds the student's id and parents to the shared login fields. parseUserDetails fills them
 * through Gson from the studentId and parents keys, while parseUserDetailsV2 leaves studentId at 0
 * and parents null.
 */
package co.valmera.app.data.model.login_signup_otp;

import java.util.ArrayList;

import co.valmera.app.data.model.base.UserBaseModel;

/** The login of a student, with the student's parents. */
public class StudentLoginDetails extends UserLoginDetails {

    private int studentId;
    private ArrayList<UserBaseModel> parents;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public ArrayList<UserBaseModel> getParents() {
        return parents;
    }

    public void setParents(ArrayList<UserBaseModel> parents) {
        this.parents = parents;
    }
}
