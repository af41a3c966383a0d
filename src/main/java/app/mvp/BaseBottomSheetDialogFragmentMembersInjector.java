/*
 * Injects a ViewModelFactory into a BaseBottomSheetDialogFragment. Each injectMembers call fetches
 * a value from the provider, and the static setter writes it to the fragment's viewModelFactory
 * field.
 */
package app.mvp;

import co.valmera.app.ui.base.BaseBottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBottomSheetDialogFragmentMembersInjector implements MembersInjector<BaseBottomSheetDialogFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseBottomSheetDialogFragmentMembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment instance) {
    injectDataManager(instance, viewModelFactoryProvider.get());
  }

  /**
   * Named injectDataManager, but it sets only viewModelFactory.
   */
  public static void injectDataManager(BaseBottomSheetDialogFragment instance, ViewModelFactory viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider;
  }
}
