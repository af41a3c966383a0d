/*
 * Holds the app-wide objects as lazy properties, each built on first request and then reused for
 * the component's life. Asking for the data manager first builds the preferences and the network
 * service made from them. The download event publisher pulls in the data manager in turn.
 */
package app.di

import android.app.Application
import android.content.Context
import app.chat.download.DownloadEventPublisher
import app.di.network.NetworkServiceFactory
import app.di.network.NetworkSingletonFactory
import app.preferences.AppPreferences
import app.preferences.AppPreferences2
import co.valmera.app.data.DataManager
import co.valmera.app.utils.SchedulerProvider
import di.app.CrashLogger
import di.chat.Analytics
import login.LoginState

/**
 * The application-wide component that the screens' components depend on: it creates the
 * app-wide singletons once, for the life of the process.
 */
class AppComponent2(private val context: Context) {

    /**
     * Kotlin's lazy is synchronized by default, so two threads asking at once still get one
     * instance.
     */
    private val preferences: AppPreferences by lazy {
        AppPreferences2(context, PREFS_NAME, GLOBAL_PREFS_NAME)
    }
    /**
     * The network singleton is built from the same AppPreferences object the component exposes, so
     * both work on one preferences instance.
     */
    private val dataManager: DataManager by lazy {
        val network = NetworkSingletonFactory.provideNetworkSingleton(preferences)
        DataManager(context, preferences, NetworkServiceFactory.provideService(network))
    }
    private val schedulerProvider: SchedulerProvider by lazy { SchedulerProvider() }
    private val crashLogger: CrashLogger by lazy {
        // The cast throws ClassCastException if the context's application context is not an
        // Application.
        CrashLogger(context.applicationContext as Application)
    }
    private val loginState: LoginState by lazy { LoginState() }
    private val analytics: Analytics by lazy { Analytics() }
    private val downloadEventPublisher: DownloadEventPublisher by lazy {
        DownloadEventPublisher(context, dataManager)
    }

    fun context(): Context = context

    fun appPreferences(): AppPreferences = preferences

    fun dataManager(): DataManager = dataManager

    fun schedulerProvider(): SchedulerProvider = schedulerProvider

    fun crashLogger(): CrashLogger = crashLogger

    fun loginState(): LoginState = loginState

    fun analytics(): Analytics = analytics

    fun downloadEventPublisher(): DownloadEventPublisher = downloadEventPublisher

    companion object {
        const val PREFS_NAME = "valmera_prefs"
        const val GLOBAL_PREFS_NAME = "valmera_global_prefs"
    }
}
