/*
 * Adds stored guest data to the shared login fields; the no-argument constructor leaves it null,
 * as parseUserDetailsV2 does when it builds a guest login.
 */
package co.valmera.app.data.model.login_signup_otp;

/** The login of a guest. */
public class GuestLoginDetails extends UserLoginDetails {

    /** What the guest gave before signing in, as stored (JSON), or null. */
    private String guestData;

    public GuestLoginDetails() {
    }

    public GuestLoginDetails(String guestData) {
        this.guestData = guestData;
    }

    public String getGuestData() {
        return guestData;
    }
}
