/*
 * Wraps a Context provider so that each get call builds a new ContextHolder around whatever
 * Context the provider returns at that moment. newInstance does the construction and can be called
 * without a factory.
 */
package di.chat;

import android.content.Context;

import javax.inject.Provider;

public final class ContextProviderFactory implements Provider<ContextHolder> {
    public final Provider<Context> contextProvider;

    public ContextProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextProviderFactory create(Provider<Context> contextProvider) {
        return new ContextProviderFactory(contextProvider);
    }


    public static ContextHolder newInstance(Context activity) {
        return new ContextHolder(activity);
    }

    @Override
    public ContextHolder get() {
        return newInstance(contextProvider.get());
    }
}
