/*
 * Builds a new CrashLogger on every get call by pulling the current Application from the wrapped
 * provider and handing it to the CrashLogger constructor. create and newInstance are static routes
 * to the same two steps.
 */
package di.app;

import android.app.Application;

import javax.inject.Provider;

public final class ApplicationProviderFactory implements Provider<CrashLogger> {
    public final Provider<Application> applicationProvider;

    public ApplicationProviderFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationProviderFactory create(Provider<Application> applicationProvider) {
        return new ApplicationProviderFactory(applicationProvider);
    }


    public static CrashLogger newInstance(Application application) {
        return new CrashLogger(application);
    }

    @Override
    public CrashLogger get() {
        return newInstance(applicationProvider.get());
    }
}
