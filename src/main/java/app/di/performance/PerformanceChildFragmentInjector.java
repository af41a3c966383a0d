/*
 * Fills the presenter field of a PerformanceChildFragment as a Dagger MembersInjector:
 * injectMembers fetches a presenter from the stored provider and hands it to injectS0, which
 * assigns it. Each injection call asks the provider again.
 */
package app.di.performance;

import co.valmera.app.ui.common.userprofile.performancefragment.childfragment.PerformanceChildFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PerformanceChildFragmentInjector implements MembersInjector<PerformanceChildFragment> {
  private final Provider<PerformancePresenterContract<ProfilePerformanceView>> s0Provider;

  public PerformanceChildFragmentInjector(
      Provider<PerformancePresenterContract<ProfilePerformanceView>> s0Provider) {
    this.s0Provider = s0Provider;
  }

  /**
   * Writes the presenter field directly, so it must stay visible to this package.
   */
  public static void injectS0(PerformanceChildFragment instance,
      PerformancePresenterContract<ProfilePerformanceView> p0) {
    // Any presenter already on the fragment is replaced, and a null from the provider is stored as
    // it is.
    instance.presenter = p0;
  }

  @Override
  public void injectMembers(PerformanceChildFragment instance) {
    injectS0(instance, s0Provider.get());
  }
}
