package co.valmera.app.data.model.login_signup_otp;

/** The login of a guest. */
public class GuestLoginDetails extends UserLoginDetails {
}
