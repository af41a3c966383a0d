package co.valmera.app.data.model.login_signup_otp;

/** The login of a student. */
public class StudentLoginDetails extends UserLoginDetails {
}
