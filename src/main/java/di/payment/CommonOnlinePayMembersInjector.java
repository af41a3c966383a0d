/*
 * Attaches a presenter typed as MvpPresenter<MvpView> to a CommonOnlinePayActivity by assigning
 * its paymentSession field. That field must be public, since the activity lives in another
 * package.
 */
package di.payment;

import co.valmera.app.ui.common.utils.CommonOnlinePayActivity;

import dagger.MembersInjector;

import app.mvp.MvpPresenter;
import app.mvp.MvpView;

public final class CommonOnlinePayMembersInjector implements MembersInjector<CommonOnlinePayActivity> {

    // Injection is done through the static helper below.
    @Override
    public void injectMembers(CommonOnlinePayActivity instance) {
    }

    public static void injectPaymentSession(CommonOnlinePayActivity instance, MvpPresenter<MvpView> paymentSession) {
        instance.paymentSession = paymentSession;
    }


}
