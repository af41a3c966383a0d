/*
 * Injects a CrashLogger into a ValmeraBuildInfo: injectMembers resolves configProvider once per
 * call and passes the result to injectConfig, which overwrites the field each time.
 */
package app.inject;

import co.valmera.app.ValmeraBuildInfo;

import dagger.MembersInjector;

import di.app.CrashLogger;

import javax.inject.Provider;

/**
 * Field setter for ValmeraBuildInfo; the CrashLogger passed in ends up in its config field.
 */
public final class ValmeraBuildInfoMembersInjector
    implements MembersInjector<ValmeraBuildInfo> {
  private final Provider<CrashLogger> configProvider;

  /**
   * Keeps the provider itself, so the logger is resolved only when injectMembers runs.
   */
  public ValmeraBuildInfoMembersInjector(Provider<CrashLogger> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(ValmeraBuildInfo valmeraBuildInfo) {
    injectConfig(valmeraBuildInfo, configProvider.get());
  }

  public static void injectConfig(ValmeraBuildInfo instance,
      CrashLogger crashLogger) {
    instance.config = crashLogger;
  }
}
