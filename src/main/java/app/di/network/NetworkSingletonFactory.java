/*
 * Creates a NetworkSingleton from AppPreferences: get() fetches the preferences from its provider
 * and passes them to provideNetworkSingleton, which calls the constructor. Nothing here caches the
 * result, so each get() builds a new NetworkSingleton.
 */
package app.di.network;

import app.preferences.AppPreferences;
import co.valmera.app.data.network.NetworkSingleton;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NetworkSingletonFactory implements Provider<NetworkSingleton> {
  public final Provider<AppPreferences> serviceProvider;

  public NetworkSingletonFactory(Provider<AppPreferences> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NetworkSingleton get() {
    return provideNetworkSingleton(serviceProvider.get());
  }

  public static NetworkSingletonFactory create(Provider<AppPreferences> serviceProvider) {
    return new NetworkSingletonFactory(serviceProvider);
  }

  public static NetworkSingleton provideNetworkSingleton(AppPreferences params) {
    return new NetworkSingleton(params);
  }
}
