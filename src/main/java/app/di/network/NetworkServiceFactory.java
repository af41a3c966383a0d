/*
 * Wraps a NetworkSingleton in a new NetworkService: get() asks the stored provider for the
 * singleton and hands it to provideService, so each call yields a separate service object around
 * whatever instance the provider returns.
 */
package app.di.network;

import co.valmera.app.data.network.NetworkSingleton;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NetworkServiceFactory implements Provider<NetworkService> {
  public final Provider<NetworkSingleton> singletonProvider;

  public NetworkServiceFactory(Provider<NetworkSingleton> singletonProvider) {
    this.singletonProvider = singletonProvider;
  }

  @Override
  public NetworkService get() {
    return provideService(singletonProvider.get());
  }

  public static NetworkServiceFactory create(Provider<NetworkSingleton> singletonProvider) {
    return new NetworkServiceFactory(singletonProvider);
  }

  public static NetworkService provideService(NetworkSingleton singleton) {
    return new NetworkService(singleton);
  }
}
