package app.mvp;

import co.valmera.app.ui.base.BaseFragment;

import dagger.MembersInjector;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Despite its name, this assigns the view model factory.
   */
  public static void injectDataManager(BaseFragment instance, ViewModelFactory viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider;
  }
}
