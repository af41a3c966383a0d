package co.valmera.app

import android.app.Application
import android.content.Context
import app.di.AppComponent2

/**
 * The application class named in the manifest. It builds the app-wide objects once, through
 * [AppComponent2], and keeps the static handles its callers read.
 */
class ValmeraApplication : Application() {

    private lateinit var applicationComponent: AppComponent2

    override fun onCreate() {
        super.onCreate()
        instance = this
        appContext = applicationContext
        context = applicationContext
        applicationComponent = AppComponent2(this)
    }

    fun getApplicationComponent(): AppComponent2 = applicationComponent

    companion object {
        @JvmStatic
        lateinit var instance: ValmeraApplication
            private set

        @JvmStatic
        lateinit var appContext: Context
            private set

        @JvmStatic
        lateinit var context: Context
            private set

        /** How often the store tabs were retried in this process. */
        @JvmStatic
        var storeTabsRetryCount = 0
    }
}
