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

    private static final Gson GSON = new Gson();

    private UserBaseModel user;
    private String token;
    private String refreshToken;

    public UserBaseModel getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    private static JsonObject data(JsonObject json) {
        if (json == null) return null;
        JsonElement data = json.get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
    }

    /** The "user" of the answer, or null when there is none. */
    public static UserBaseModel parseUser(JsonObject json) {
        JsonObject data = data(json);
        JsonElement user = data != null ? data.get("user") : null;
        return user != null && user.isJsonObject() ? GSON.fromJson(user, UserBaseModel.class) : null;
    }

    /** The "countryList" of the answer, or null when it has none. */
    public static ArrayList<CountryCodeModel> parseCountryList(JsonObject json) {
        JsonObject data = data(json);
        JsonElement list = data != null ? data.get("countryList") : null;
        if (list == null || !list.isJsonArray()) return null;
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
        if (data == null || user == null || !data.has("token") || data.get("token").isJsonNull()) {
            return null;
        }
        UserLoginDetails details;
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
        details.user = user;
        details.token = data.get("token").getAsString();
        JsonElement refresh = data.get("refreshToken");
        details.refreshToken = refresh != null && !refresh.isJsonNull() ? refresh.getAsString() : null;
        return details;
    }
}
