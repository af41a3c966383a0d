/*
 * Adds the parent's id and children to the shared login fields. parseUserDetails fills them
 * through Gson from the parentId and children keys of the details answer, while parseUserDetailsV2
 * leaves parentId at 0 and children null.
 */
package co.valmera.app.data.model.login_signup_otp;

import java.util.ArrayList;

import co.valmera.app.data.model.base.StudentBaseModel;

/** The login of a parent, with the parent's children. */
public class ParentLoginDetails extends UserLoginDetails {

    private int parentId;
    private ArrayList<StudentBaseModel> children;

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public ArrayList<StudentBaseModel> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<StudentBaseModel> children) {
        this.children = children;
    }
}
