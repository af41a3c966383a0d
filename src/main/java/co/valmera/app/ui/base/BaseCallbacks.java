/*
 * Holds what every view model shares, namely DataManager, schedulers and the Application, and
 * turns errors, loading and alerts into Events on one LiveData for the screen to render. Control
 * runs one way out and one way back: a failed request becomes a Retry event, the screen hands its
 * bundle and tag to retry, and the registered ActivityCallbacks repeats the request. saveState and
 * restoreState keep one bundle per tag, so a restore replays the saved request once. Login
 * handling writes the user's tokens, ids and preferences into DataManager.
 */
package co.valmera.app.ui.base;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import app.mvp.ActivityCallbacks;
import co.hodor.lcvsw.R;
import co.valmera.app.data.DataManager;
import co.valmera.app.data.model.base.UserBaseModel;
import co.valmera.app.data.model.login_signup_otp.GuestLoginDetails;
import co.valmera.app.data.model.login_signup_otp.ParentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.StudentLoginDetails;
import co.valmera.app.data.model.login_signup_otp.TutorLoginDetails;
import co.valmera.app.data.model.login_signup_otp.UserLoginDetails;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.utils.AppConstants;
import co.valmera.app.utils.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The view models' base: what they share of the session, the backend and the screen, handed to
 * each view model, which registers itself as the target of its callbacks.
 *
 * <p>What the screen must show comes out as {@link Events} on {@link #getEvents()}: the screen
 * observes it ({@code base.getEvents().observe(owner, event -> ...)}) and, for a
 * {@link Events.Dialog.Retry}, calls {@link #retry(Bundle, String)} with the event's bundle and
 * tag when the user asks to try again; the registered view model's {@code onRetry} then repeats
 * the request.
 */
public class BaseCallbacks extends ViewModel implements ActivityCallbacks {

    /**
     * Where every session value read or written here lives.
     */
    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final Application application;
    private final FirebaseMessaging firebaseMessaging;
    private final CompositeDisposable compositeDisposable;

    /**
     * Holds only the latest event; an observer that attaches later, as after rotation, receives
     * that last event again.
     */
    private final MutableLiveData<Events> events = new MutableLiveData<>();
    /**
     * One bundle per tag; a second saveState with the same tag replaces the first.
     */
    private final Map<String, Bundle> savedStates = new HashMap<>();
    /**
     * Null until setCallbacks, and retry does nothing before then.
     */
    private ActivityCallbacks callbacks;
    /**
     * Mirrors the last setLoading call.
     */
    private boolean loading;

    public BaseCallbacks(DataManager dataManager, SchedulerProvider schedulerProvider,
                         Application application, FirebaseMessaging firebaseMessaging,
                         CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.application = application;
        this.firebaseMessaging = firebaseMessaging;
        this.compositeDisposable = compositeDisposable;
    }

    /** Registers the view model whose hooks (retry) this base calls back. */
    public void setCallbacks(ActivityCallbacks callbacks) {
        // A later call replaces the registered view model; only one receives retries.
        this.callbacks = callbacks;
    }

    // Events for the screen

    /** What the screen must show, one event at a time; observe it from the screen. */
    public LiveData<Events> getEvents() {
        return events;
    }

    /** Hands {@code event} to the screen; from any thread. */
    public void sendEvent(Events event) {
        // setValue is allowed only on the main thread, so other threads use postValue, and several
        // posts before the main thread runs deliver only the last.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            events.setValue(event);
        } else {
            events.postValue(event);
        }
    }

    /** Shows {@code message} to the user in a snackbar. */
    public void showError(String message) {
        sendEvent(new Events.Snackbar.Message(message));
    }

    /** The screen's answer to a {@link Events.Dialog.Retry}: the registered view model repeats the request. */
    public void retry(Bundle bundle, String tag) {
        if (callbacks != null) {
            callbacks.onRetry(bundle, tag);
        }
    }

    // Errors

    @Override
    public void handleError(RetrofitException e, Bundle bundle, String tag) {
        // The screen gets the text plus the same bundle and tag, which it passes back to retry.
        sendEvent(new Events.Dialog.Retry(errorMessage(e), bundle, tag));
    }

    private String errorMessage(RetrofitException e) {
        // A network failure always shows the no-internet text, whatever message the exception
        // carries.
        if (e != null && e.getKind() == RetrofitException.Kind.NETWORK) {
            return application.getString(R.string.no_internet_connection);
        }
        String message = e != null ? e.getErrorMessage() : null;
        // Otherwise the exception's own message is used, falling back to the generic error when it
        // is null or empty; a null exception also gets the generic text.
        return message != null && !message.isEmpty() ? message : application.getString(R.string.error_occured);
    }

    @Override
    public void saveState(Bundle bundle, String tag) {
        // The bundle is stored as is, under its tag, until restoreState takes it.
        savedStates.put(tag, bundle);
    }

    @Override
    public void restoreState(Bundle bundle, String tag) {
        // remove makes a saved bundle usable once: saveState(b1, "x") then restoreState(b2, "x")
        // retries with b1, and a second restoreState(b2, "x") retries with b2.
        Bundle saved = savedStates.remove(tag);
        retry(saved != null ? saved : bundle, tag);
    }

    // Device, session and screen state

    @Override
    public boolean isNetworkAvailable() {
        // No connectivity service or no active network counts as unavailable.
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    /** A user is logged in and holds an access token. */
    @Override
    public boolean isSessionActive() {
        // Both must hold: the logged-in login mode and a non-null access token; an empty token
        // still passes.
        return dataManager.getLoginMode() == AppConstants.SortOrder.MODE_LOGGED_IN.getType()
                && dataManager.getAccessToken() != null;
    }

    @Override
    public java.util.ArrayList<co.valmera.app.data.model.jwplayer.HelpVideoData> getHelpVideos() {
        java.util.ArrayList<co.valmera.app.data.model.jwplayer.HelpVideoData> videos = dataManager.getHelpVideos();
        // A null list from the store becomes a new empty list, so callers can iterate without a
        // null check.
        return videos != null ? videos : new java.util.ArrayList<>();
    }

    @Override
    public boolean isTwinTeacherAndBatchCoOwner() {
        // True only when the sub-admin flag equals the YES value.
        return dataManager.getIsSubAdmin() == AppConstants.YesNo.YES.getValue();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void setLoading(boolean isLoading, boolean cancelable) {
        // The flag is stored before the event is sent, so isLoading already reflects it when the
        // screen reacts.
        loading = isLoading;
        sendEvent(new Events.Loading(isLoading, cancelable));
    }

    @Override
    public void showAlert(Integer positiveButton, String header, String body, String tag, String alertTextStyle) {
        // header becomes the alert's title, and tag travels with it for the answer.
        sendEvent(new Events.Dialog.AlertMessage(header, body, positiveButton, tag));
    }

    public int getOrgId() {
        return dataManager.getOrgId();
    }

    public String getOrgCode() {
        return dataManager.getOrgCode();
    }

    // Login

    /**
     * Stores the session of a login: tokens, user type, id, name, mobile, email and org, and
     * marks the app logged in.
     */
    public void saveUserSession(UserLoginDetails details) {
        // Nothing is written unless both the details and their user exist.
        if (details == null || details.getUser() == null) return;
        UserBaseModel user = details.getUser();
        // Tokens come from the login details, the rest from its user.
        dataManager.setAccessToken(details.getToken());
        dataManager.setRefreshToken(details.getRefreshToken());
        dataManager.setUserType(user.getType());
        dataManager.setUserId(user.getId());
        dataManager.setUserName(user.getName());
        dataManager.setUserMobile(user.getMobile());
        dataManager.setUserEmail(user.getEmail());
        dataManager.setOrgId(user.getOrgId());
        // Login mode goes last, so by the time isSessionActive sees it the access token is already
        // stored.
        dataManager.setLoginMode(AppConstants.SortOrder.MODE_LOGGED_IN);
    }

    /** Stores the user's settings of a login: whether it is a guest, and the country extension. */
    public void saveUserPreferences(UserLoginDetails details) {
        if (details == null || details.getUser() == null) return;
        UserBaseModel user = details.getUser();
        // Guest status comes from comparing the user type with GUEST's value.
        dataManager.setGuestUser(user.getType() == AppConstants.UserType.GUEST.getValue());
        // A missing country extension keeps the code already stored.
        if (user.getCountryExt() != null) {
            dataManager.setCountryCode(user.getCountryExt());
        }
    }

    @Override
    public void storeLoginDetails(UserLoginDetails userDetails) {
        // Session first, then preferences; both skip a null user.
        saveUserSession(userDetails);
        saveUserPreferences(userDetails);
    }

    @Override
    public void showUserDetails(UserLoginDetails userDetails) {
        // Stores nothing and only tells the screen the user changed.
        if (userDetails != null) {
            sendEvent(new Events.Session.UserChanged());
        }
    }

    @Override
    public void showTutorDetails(TutorLoginDetails userDetails) {
        if (userDetails != null && userDetails.getUser() != null) {
            // The user's id is narrowed to int for the tutor id; student and parent ids below are
            // handled the same way.
            dataManager.setTutorId((int) userDetails.getUser().getId());
        }
    }

    @Override
    public void showStudentDetails(StudentLoginDetails userDetails) {
        if (userDetails != null && userDetails.getUser() != null) {
            dataManager.setStudentId((int) userDetails.getUser().getId());
        }
    }

    @Override
    public void showParentDetails(ParentLoginDetails userDetails) {
        if (userDetails != null && userDetails.getUser() != null) {
            dataManager.setParentId((int) userDetails.getUser().getId());
        }
    }

    @Override
    public void showGuestDetails(GuestLoginDetails userDetails) {
        if (userDetails != null) {
            // Any non-null guest login marks the user a guest; the details are not read further.
            dataManager.setGuestUser(true);
        }
    }

    /** Body of a logout: the session being closed and whether all the user's devices log out. */
    public JsonObject buildLogoutRequest(String sessionInfo, boolean allDevices) {
        JsonObject json = new JsonObject();
        json.addProperty("sessionId", sessionInfo);
        // allDevices goes out as a number: true sends 1, false 0.
        json.addProperty("allDevices", allDevices ? 1 : 0);
        // The fingerprint is read at build time, e.g. buildLogoutRequest(s, false) yields
        // sessionId s, allDevices 0 and the stored fingerprint.
        json.addProperty("fingerprintId", dataManager.getFingerprint());
        return json;
    }

    /** What a view model asks its screen to show. */
    public abstract static class Events {

        /** The loading indicator: shown or hidden, and whether the user may cancel it. */
        public static final class Loading extends Events {
            /**
             * Both flags are carried exactly as setLoading received them.
             */
            public final boolean isLoading;
            public final boolean cancelable;

            public Loading(boolean isLoading, boolean cancelable) {
                this.isLoading = isLoading;
                this.cancelable = cancelable;
            }
        }

        public static final class Snackbar {
            /**
             * The private constructor means Snackbar only groups event types and is never itself
             * an event.
             */
            private Snackbar() {
            }

            /** A short message. */
            public static final class Message extends Events {
                public final String message;

                public Message(String message) {
                    this.message = message;
                }
            }
        }

        public static final class Dialog {
            /**
             * Like Snackbar, this only groups the dialog events.
             */
            private Dialog() {
            }

            /** An alert with a title, a message and one button; tag names it for the answer. */
            public static final class AlertMessage extends Events {
                public final String title;
                public final String message;
                public final Integer positiveButton;
                public final String tag;

                public AlertMessage(String message) {
                    // A message-only alert: title, button and tag stay null.
                    this(null, message, null, null);
                }

                public AlertMessage(String title, String message, Integer positiveButton, String tag) {
                    this.title = title;
                    this.message = message;
                    this.positiveButton = positiveButton;
                    this.tag = tag;
                }
            }

            /**
             * A failed request: the message, and the bundle and tag to hand back to
             * {@link BaseCallbacks#retry(Bundle, String)} when the user asks to try again.
             */
            public static final class Retry extends Events {
                public final String message;
                public final Bundle bundle;
                public final String tag;

                public Retry(String message, Bundle bundle, String tag) {
                    this.message = message;
                    this.bundle = bundle;
                    this.tag = tag;
                }
            }
        }

        public static final class Session {
            /**
             * Another grouping; its one event carries no data.
             */
            private Session() {
            }

            /** The signed-in user changed. */
            public static final class UserChanged extends Events {
            }
        }
    }
}
