/*
 * View callbacks for the sign-ups screen. showSignUps takes a flag saying whether the response is
 * the first page; the other callbacks cover refresh, progress and batches.
 */
package app.di.signups;

import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.signups.SignUpsModel;

import java.util.ArrayList;

import app.mvp.MvpView;

public interface SignUpsMvpView extends MvpView {
    void showSignUps(boolean isFirstPage, SignUpsModel response);

    void showRefresh(boolean showRefresh);

    void hideProgress();

    void showBatches(ArrayList<BatchBaseModel> batches);
}
