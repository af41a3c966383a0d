/*
 * Marker contract adding no methods to MvpPresenter.
 */
package app.presenter;

import app.mvp.MvpPresenter;

public interface PresenterContract <V> extends MvpPresenter<V> {
}
