/*
 * Adds the tutor id and premium fields to the shared login fields. parseUserDetails fills them
 * through Gson from the tutorId, premiumType, premiumExpiry and premiumStatus keys of the details
 * answer. The premium fields are boxed, so a missing one stays null, while tutorId falls back to
 * 0; parseUserDetailsV2 sets none of them.
 */
package co.valmera.app.data.model.login_signup_otp;

/** The login of a tutor. */
public class TutorLoginDetails extends UserLoginDetails {

    private int tutorId;
    private Integer premiumType;
    private Long premiumExpiry;
    private Integer premiumStatus;

    public int getTutorId() {
        return tutorId;
    }

    public void setTutorId(int tutorId) {
        this.tutorId = tutorId;
    }

    public Integer getPremiumType() {
        return premiumType;
    }

    public void setPremiumType(Integer premiumType) {
        this.premiumType = premiumType;
    }

    public Long getPremiumExpiry() {
        return premiumExpiry;
    }

    public void setPremiumExpiry(Long premiumExpiry) {
        this.premiumExpiry = premiumExpiry;
    }

    public Integer getPremiumStatus() {
        return premiumStatus;
    }

    public void setPremiumStatus(Integer premiumStatus) {
        this.premiumStatus = premiumStatus;
    }
}
