/*
 * Wraps every backend failure in one unchecked type, so RxJava and LiveData callers branch on kind
 * and status instead of on raw exception types. The constructor reads the error body into a string
 * once, because an OkHttp body can be consumed only once. The OTP, session and message helpers
 * then parse that saved string on each call.
 */
package co.valmera.app.data.network.retrofit;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The failure of a backend call: no answer (network), an HTTP error answer with its code and
 * body, or anything else (unexpected).
 */
public class RetrofitException extends RuntimeException {

    public enum Kind { NETWORK, HTTP, UNEXPECTED }

    private final String url;
    /**
     * Kept for callers that need the status or headers, but its error body has already been
     * consumed.
     */
    private final Response<?> response;
    private final Kind kind;
    private final String errorBody;

    /**
     * The constructor is package-private, so code outside this package builds instances only
     * through the static factories.
     */
    RetrofitException(String message, String url, Response<?> response, Kind kind, Throwable cause) {
        super(message, cause);
        this.url = url;
        this.response = response;
        this.kind = kind;
        String body = null;
        // Retrofit gives an errorBody only for non-2xx answers, so NETWORK and UNEXPECTED
        // instances keep a null body.
        if (response != null && response.errorBody() != null) {
            try {
                // string() consumes and closes the body, so code must use getErrorBody rather than
                // read getResponse().errorBody() again.
                body = response.errorBody().string();
            } catch (IOException ignored) {
                // An unreadable body leaves only the status code.
            }
        }
        this.errorBody = body;
    }

    /** An HTTP error answer of the call to {@code url}. */
    public static RetrofitException from(String url, Response<?> response, Retrofit retrofit) {
        // The message is the code plus the reason phrase, for example "404 Not Found". The
        // response must be non-null, or this throws.
        return new RetrofitException(response.code() + " " + response.message(), url, response, Kind.HTTP, null);
    }

    /**
     * The message comes from the I/O error and may be null, and with no response, statusCode is
     * -1.
     */
    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.NETWORK, exception);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), null, null, Kind.UNEXPECTED, exception);
    }

    public String getUrl() {
        return url;
    }

    public Response<?> getResponse() {
        return response;
    }

    public Kind getKind() {
        return kind;
    }

    /** The HTTP status code, or -1 where there was no HTTP answer. */
    public int statusCode() {
        return response != null ? response.code() : -1;
    }

    public int getStatusCode() {
        return statusCode();
    }

    public String getErrorBody() {
        return errorBody;
    }

    /** Repeating the request may succeed: no answer came, or the server failed (5xx). */
    public boolean isRetryable() {
        // For example, a timeout (NETWORK) or a 503 gives true. A 404 gives false, and so does an
        // UNEXPECTED error, whose status is -1.
        return kind == Kind.NETWORK || statusCode() >= 500;
    }

    /** An HTTP 400 answer refusing the OTP (wrong or expired). */
    public boolean isInvalidOtp() {
        String message = getErrorMessage();
        // Upper-casing with Locale.ROOT makes the match case-insensitive without locale quirks
        // such as the Turkish dotted I. For example, 400 with message "Invalid otp" gives true.
        return statusCode() == 400 && message != null && message.toUpperCase(java.util.Locale.ROOT).contains("OTP");
    }

    /** An HTTP 401 answer whose message says the access token has expired. */
    public boolean isSessionExpired() {
        String message = getErrorMessage();
        // For example, 401 with message "Token Expired" gives true, while a 401 saying
        // "unauthorized" gives false.
        return statusCode() == 401 && message != null && message.toLowerCase(java.util.Locale.ROOT).contains("expired");
    }

    /** The "message" of the error body, where the backend gave one. */
    public String getErrorMessage() {
        // Null here covers both an absent body and one that could not be read.
        if (errorBody == null) {
            return null;
        }
        try {
            // The body is parsed again on every call. A malformed body or a non-object body throws
            // here and ends in the catch below.
            JsonObject json = JsonParser.parseString(errorBody).getAsJsonObject();
            // A message that is a nested object throws in getAsString and also falls to the catch.
            return json.has("message") && !json.get("message").isJsonNull()
                    ? json.get("message").getAsString() : null;
        } catch (RuntimeException notJson) {
            return null;
        }
    }
}
