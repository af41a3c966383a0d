/*
 * Performs the same injection for BaseFragment. Each injectMembers call takes a value from the
 * ViewModelFactory provider and writes it to the fragment's viewModelFactory field through the
 * static setter.
 */
package app.mvp;

import co.valmera.app.ui.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectDataManager(instance, viewModelFactoryProvider.get());
  }

  /**
   * Despite the name, writes only viewModelFactory.
   */
  public static void injectDataManager(BaseFragment instance, ViewModelFactory viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider;
  }
}
