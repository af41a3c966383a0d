/*
 * A class with no fields that can be built without arguments.
 */
package login;

/**
 * The app-wide login state object that the application holds; it carries no state of its own yet.
 */
public class LoginState {

    public LoginState() {
    }
}
