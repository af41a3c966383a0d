package co.valmera.app.data.model.login_signup_otp;

/** The login of a tutor. */
public class TutorLoginDetails extends UserLoginDetails {
}
