/*
 * Gives a DynamicStoreFragment its presenter by passing it to the fragment's setPresenter. The
 * private constructor leaves the class as a holder of this one static method.
 */
package co.valmera.app.ui.common.dynamicStore;

import app.store.tabs.StoreTabsMvpView;
import app.store.tabs.StoreTabsView;

/** Sets the members of a {@link DynamicStoreFragment} that the component provides. */
public final class DynamicStoreFragmentMembersInjector {

  private DynamicStoreFragmentMembersInjector() {
  }

  public static void injectPresenter(DynamicStoreFragment instance, StoreTabsView<StoreTabsMvpView> presenter) {
    instance.setPresenter(presenter);
  }
}
