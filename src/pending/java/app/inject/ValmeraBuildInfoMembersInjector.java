package app.inject;

import co.valmera.app.ValmeraBuildInfo;

import dagger.MembersInjector;

import di.app.CrashLogger;

/**
 * Field setter for ValmeraBuildInfo; the CrashLogger passed in ends up in its config field.
 */
public final class ValmeraBuildInfoMembersInjector
    implements MembersInjector<ValmeraBuildInfo> {

  @Override
  public void injectMembers(ValmeraBuildInfo valmeraBuildInfo) {

  }

  public static void injectConfig(ValmeraBuildInfo instance,
      CrashLogger crashLogger) {
    instance.config = crashLogger;
  }
}
