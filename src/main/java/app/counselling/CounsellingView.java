/*
 * Presenter contract for counselling screens, adding readiness and activity checks and empty or
 * failed-load handling to MvpPresenter.
 */
package app.counselling;

import app.mvp.MvpPresenter;

public interface CounsellingView<V extends CounsellingCallback> extends MvpPresenter<V> {
  void showEmptyState();
  boolean isActive();
  void onLoadFailed();
  boolean isReady();
}
