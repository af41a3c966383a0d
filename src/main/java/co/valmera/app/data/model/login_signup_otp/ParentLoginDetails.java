package co.valmera.app.data.model.login_signup_otp;

/** The login of a parent. */
public class ParentLoginDetails extends UserLoginDetails {
}
