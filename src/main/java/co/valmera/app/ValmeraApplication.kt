/*
 * Builds the app's object graph when the process starts and keeps process-wide handles that Java
 * and Kotlin callers read statically. onCreate first publishes the static instance and both
 * contexts, then builds AppComponent2 and has the members injector fill the six nullable fields
 * from it. Those fields stay null until onCreate has run, and the lateinit statics throw if they
 * are read before it. The socket bus and the event bus are made together with the object, so they
 * exist before the component does. The other members build helpers on demand: each
 * getAppRepository call makes a new AppRepository, and the offline download manager comes from its
 * getInstance.
 */
package co.valmera.app

import android.app.Application
import android.content.Context
import app.chat.download.DownloadEventPublisher
import app.di.AppComponent2
import app.inject.ValmeraApplicationMembersInjector
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import co.valmera.app.data.AppRepository
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.chatV2.events.SocketEventRxBus
import co.valmera.app.utils.SchedulerProvider
import di.app.CrashLogger
import di.chat.Analytics
import javax.inject.Provider
import login.LoginState

/**
 * The application class named in the manifest. It builds the app-wide objects once, through
 * [AppComponent2], and keeps the static handles its callers read.
 */
class ValmeraApplication : Application() {

    /**
     * This is lateinit, so getApplicationComponent throws UninitializedPropertyAccessException if
     * it is called before onCreate has assigned it.
     */
    private lateinit var applicationComponent: AppComponent2

    /** The app-wide bus of socket events; it exists before the component is built. */
    private val socketEventRxBus = SocketEventRxBus()
    /**
     * Like socketEventRxBus, this is created together with the application object rather than by
     * the component, so it can be read before onCreate has run.
     */
    private val eventBus = events.AppEventBus()

    @JvmField
    var crashLogger: CrashLogger? = null

    @JvmField
    var loginState: LoginState? = null

    @JvmField
    var dataManager: DataManager? = null

    @JvmField
    var downloadEventPublisher: DownloadEventPublisher? = null

    @JvmField
    var schedulerProvider: SchedulerProvider? = null

    @JvmField
    var analytics: Analytics? = null

    /** The device-integrity config the safety-net card last gave (HomeCardsPresenter). */
    var safetyNetResponse: co.valmera.app.data.model.wellenia.safetynet.SafetyNetBaseResponseModel.SafetyNetModel? = null

    /** Whether an in-app roadblock dialog is showing, so that no second one opens. */
    var inAppRoadblockVisible = false

    override fun onCreate() {
        super.onCreate()
        // The static handles are set before the component is built, so code that runs while the
        // component is being built can already read instance, appContext and context.
        instance = this
        appContext = applicationContext
        context = applicationContext
        // The component is kept both in a local and in the field, so the Provider lambdas below
        // capture a plain val instead of reading the lateinit field.
        val component = AppComponent2(this)
        applicationComponent = component
        // Each Provider wraps a component call, so the injector asks the component for each value
        // when it sets that field, instead of receiving the values ready-made.
        ValmeraApplicationMembersInjector(
            Provider { component.crashLogger() },
            Provider { component.loginState() },
            Provider { component.dataManager() },
            Provider { component.downloadEventPublisher() },
            Provider { component.schedulerProvider() },
            Provider { component.analytics() }
        ).injectMembers(this)
    }

    fun getApplicationComponent(): AppComponent2 = applicationComponent

    fun getSocketEventRxBus(): SocketEventRxBus = socketEventRxBus

    /** The app-wide bus screens tell each other of changes on. */
    fun eventBus(): events.AppEventBus = eventBus

    /** The stored user state, to reset at a logout. */
    fun getAppRepository(): AppRepository = AppRepository(applicationComponent.appPreferences())

    /** The offline video downloads of course content. */
    fun getOfflineDownloadManager(): co.valmera.app.ui.common.offline.manager.OfflineDownloadManager =
        co.valmera.app.ui.common.offline.manager.OfflineDownloadManager.getInstance(this)

    /**
     * Goes through getOfflineDownloadManager, so it uses the same manager that getInstance hands
     * back to the other download members here.
     */
    fun buildRenderersFactory(preferExtensions: Boolean): androidx.media3.exoplayer.RenderersFactory =
        getOfflineDownloadManager().getRenderersFactory(preferExtensions)

    fun setSecuredDownloads(value: Int) = getOfflineDownloadManager().setSecuredDownloads(value)

    /** The Download.STATE_* the next download runs in. */
    fun setDownloadType(type: Int) = getOfflineDownloadManager().setDownloadMode(type)

    companion object {
        // The private setter means only this class can assign instance, and only onCreate does, so
        // the value stays unset until the application has been created.
        @JvmStatic
        lateinit var instance: ValmeraApplication
            private set

        /** The device fingerprint of this install (stable across launches), sent with logins. */
        @JvmStatic
        fun getFingerprintId(): String = FingerprinterFactory.create(appContext).getDeviceId()

        // appContext and context are both set from the same applicationContext. getFingerprintId
        // reads appContext, so calling it before onCreate throws.
        @JvmStatic
        lateinit var appContext: Context
            private set

        @JvmStatic
        lateinit var context: Context
            private set

        /** How often the store tabs were retried in this process. */
        @JvmStatic
        var storeTabsRetryCount = 0

        /** Home requests that failed since the last one that succeeded. */
        @JvmStatic
        var failedApiCount = 0

        /** Whether the session token was set in this process. */
        @JvmStatic
        var sessionTokenSet = false
    }
}
