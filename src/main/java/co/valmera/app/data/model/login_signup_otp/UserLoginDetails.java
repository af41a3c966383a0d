/*
 * Turns the login and user-details JSON into a typed login record, and answers a few org flag
 * questions. Each parser first calls data(), which gives the inner "data" object or null, then
 * parseUser reads its "user"; the user's type chooses TutorLoginDetails, StudentLoginDetails,
 * ParentLoginDetails, GuestLoginDetails or the base class. parseUserDetailsV2 builds the object by
 * hand and copies user, token and refreshToken, whereas parseUserDetails lets Gson fill the chosen
 * class from the whole data object, subclass fields included. organizationDetails is attached
 * later through its setter and feeds parseNotificationCount.
 */
package co.valmera.app.data.model.login_signup_otp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.utils.AppConstants;

/**
 * What a login gives: the user and the session tokens. Read from the answer of POST
 * v2/users/verify: {"data": {"user": {...}, "token", "refreshToken", "countryList"?}}. The
 * subclass follows the user type.
 */
public class UserLoginDetails {

    /**
     * One Gson instance serves every static parser; Gson keeps no per-call state, so sharing it is
     * fine across threads.
     */
    private static final Gson GSON = new Gson();

    private UserBaseModel user;
    private String token;
    private String refreshToken;

    public UserBaseModel getUser() {
        return user;
    }

    public void setUser(UserBaseModel user) {
        this.user = user;
    }

    /** The user's org, once GET v2/org/details has answered (HomeScreensViewModel). */
    private OrganizationDetails organizationDetails;

    public OrganizationDetails getOrganizationDetails() {
        return organizationDetails;
    }

    public void setOrganizationDetails(OrganizationDetails organizationDetails) {
        this.organizationDetails = organizationDetails;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Returns "data" when it is a JSON object; a null json, a missing member, JSON null or a
     * non-object such as an array all give null, so callers need one null check.
     */
    private static JsonObject data(JsonObject json) {
        if (json == null) return null;
        JsonElement data = json.get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
    }

    /** The "user" of the answer, or null when there is none. */
    public static UserBaseModel parseUser(JsonObject json) {
        JsonObject data = data(json);
        JsonElement user = data != null ? data.get("user") : null;
        // A user that is JSON null or not an object gives null instead of reaching Gson.
        return user != null && user.isJsonObject() ? GSON.fromJson(user, UserBaseModel.class) : null;
    }

    /** The "countryList" of the answer, or null when it has none. */
    public static ArrayList<CountryCodeModel> parseCountryList(JsonObject json) {
        JsonObject data = data(json);
        JsonElement list = data != null ? data.get("countryList") : null;
        // An absent, JSON-null or non-array countryList returns null, while an empty array gives
        // an empty list.
        if (list == null || !list.isJsonArray()) return null;
        // The anonymous TypeToken subclass keeps the element type, so Gson builds CountryCodeModel
        // items instead of generic maps.
        return GSON.fromJson(list, new TypeToken<ArrayList<CountryCodeModel>>() { }.getType());
    }

    /**
     * The user with the tokens, as a {@link TutorLoginDetails}, {@link StudentLoginDetails},
     * {@link ParentLoginDetails} or {@link GuestLoginDetails} after the user type; null when the
     * answer has no user or no token.
     */
    public static UserLoginDetails parseUserDetailsV2(JsonObject json) {
        JsonObject data = data(json);
        UserBaseModel user = parseUser(json);
        // A token that is missing or JSON null rejects the whole answer even when a user is
        // present; refreshToken is optional.
        if (data == null || user == null || !data.has("token") || data.get("token").isJsonNull()) {
            return null;
        }
        UserLoginDetails details;
        // For example, a user whose type equals UserType.STUDENT's value gets a
        // StudentLoginDetails; a type matching none of the four falls back to the base class
        // rather than failing.
        if (user.getType() == AppConstants.UserType.TUTOR.getValue()) {
            details = new TutorLoginDetails();
        } else if (user.getType() == AppConstants.UserType.STUDENT.getValue()) {
            details = new StudentLoginDetails();
        } else if (user.getType() == AppConstants.UserType.PARENT.getValue()) {
            details = new ParentLoginDetails();
        } else if (user.getType() == AppConstants.UserType.GUEST.getValue()) {
            details = new GuestLoginDetails();
        } else {
            details = new UserLoginDetails();
        }
        // These three fields are all that is copied; subclass fields such as tutorId or children
        // keep their defaults of 0 or null.
        details.user = user;
        details.token = data.get("token").getAsString();
        JsonElement refresh = data.get("refreshToken");
        // A missing or JSON-null refreshToken leaves the field null rather than failing the parse.
        details.refreshToken = refresh != null && !refresh.isJsonNull() ? refresh.getAsString() : null;
        return details;
    }

    /**
     * The signed-in user of GET v2/users/details ({"data": {"user": {...}, "tutorId" |
     * "studentId" + "parents" | "parentId" + "children", premium fields}}), as the subclass of the
     * user type; null when the answer has no user.
     */
    public static UserLoginDetails parseUserDetails(JsonObject json) {
        JsonObject data = data(json);
        UserBaseModel user = parseUser(json);
        // Unlike parseUserDetailsV2, no token is required here; a data object with a user is
        // enough.
        if (data == null || user == null) {
            return null;
        }
        Class<? extends UserLoginDetails> type;
        if (user.getType() == AppConstants.UserType.TUTOR.getValue()) {
            type = TutorLoginDetails.class;
        } else if (user.getType() == AppConstants.UserType.STUDENT.getValue()) {
            type = StudentLoginDetails.class;
        } else if (user.getType() == AppConstants.UserType.PARENT.getValue()) {
            type = ParentLoginDetails.class;
        } else if (user.getType() == AppConstants.UserType.GUEST.getValue()) {
            type = GuestLoginDetails.class;
        } else {
            type = UserLoginDetails.class;
        }
        // Gson maps the whole data object onto the chosen class, not just the user: "user" fills
        // user, and keys such as tutorId, parents or children fill the subclass fields by name.
        // Keys without a matching field are ignored, and token or refreshToken are set too if the
        // answer carries them.
        return GSON.fromJson(data, type);
    }

    /** Whether the org has voice notes switched on (YesNo.YES). */
    public static boolean parseIsVoiceNotesEnabled(OrganizationDetails details) {
        // Null details or a null flag count as off, as does any value other than YES's, so 0 gives
        // false.
        return details != null && details.isVoiceNotesEnabled != null
                && details.isVoiceNotesEnabled == AppConstants.YesNo.YES.getValue();
    }

    /** Whether the org sends notifications (YesNo.YES). */
    public static boolean parseIsNotificationEnabled(OrganizationDetails details) {
        // Same rule as the voice notes check: null details, a null flag or any value other than
        // YES give false.
        return details != null && details.isNotificationEnabled != null
                && details.isNotificationEnabled == AppConstants.YesNo.YES.getValue();
    }

    /** The user's unread notifications as the org details give them, 0 when none. */
    public static int parseNotificationCount(UserLoginDetails details) {
        // Reads the org set through setOrganizationDetails; before that, or with no count, the
        // result is 0, while a count of 5 gives 5.
        OrganizationDetails org = details != null ? details.organizationDetails : null;
        return org != null && org.notificationCount != null ? org.notificationCount : 0;
    }
}
