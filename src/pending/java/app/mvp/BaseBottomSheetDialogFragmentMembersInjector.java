package app.mvp;

import co.valmera.app.ui.base.BaseBottomSheetDialogFragment;

import dagger.MembersInjector;

public final class BaseBottomSheetDialogFragmentMembersInjector implements MembersInjector<BaseBottomSheetDialogFragment> {


  /**
   * Despite its name, this sets only viewModelFactory.
   */
  public static void injectDataManager(BaseBottomSheetDialogFragment instance, ViewModelFactory viewModelFactoryProvider) {
    instance.viewModelFactory = viewModelFactoryProvider;
  }
}
