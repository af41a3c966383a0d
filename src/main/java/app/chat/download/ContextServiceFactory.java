/*
 * Builds a new DownloadEventPublisher on each get() from the Context and DataManager its two
 * providers return; provideContextService does the construction and can be called directly with
 * ready instances.
 */
package app.chat.download;

import android.content.Context;

import javax.inject.Provider;

import co.valmera.app.data.DataManager;

@SuppressWarnings("all")
public final class ContextServiceFactory implements Provider<DownloadEventPublisher> {
  public final Provider<Context> contextProvider;

  public final Provider<DataManager> serviceProvider;

  public ContextServiceFactory(Provider<Context> contextProvider,
      Provider<DataManager> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DownloadEventPublisher get() {
    // The Context is fetched before the data manager, matching the publisher's constructor
    // parameter order.
    return provideContextService(contextProvider.get(), serviceProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider,
      Provider<DataManager> serviceProvider) {
    return new ContextServiceFactory(contextProvider, serviceProvider);
  }

  public static DownloadEventPublisher provideContextService(Context context,
      DataManager dataManager) {
    return new DownloadEventPublisher(context, dataManager);
  }
}
