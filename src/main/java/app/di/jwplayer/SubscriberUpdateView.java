/*
 * Operations for attaching a SubscriberUpdateService, validating, saving and updating subscribers
 * and their status, plus progress and display callbacks. Each validating or mutating call returns
 * an Integer result.
 */
package app.di.jwplayer;

import co.valmera.app.data.model.jwplayer.SubscriberData;
import co.valmera.app.ui.common.jwplayer.updatesubscriberservice.SubscriberUpdateService;

import app.mvp.MvpPresenter;

public interface SubscriberUpdateView extends MvpPresenter {

    void attachService(SubscriberUpdateService updateService);
    void hideProgress();
    void showSubscriber(SubscriberData subscriber);
    Integer validateSubscriber(String name,String number,int isUpdate);
    Integer saveSubscriber(String name, String number, Long ownerId, Long courseId, Long batchId);
    Integer updateSubscriber(String name,String Email, Long subId);
    Integer updateStatus(String status, int subId);
}
