/*
 * Callback that receives one FlyyGiftCardOrder and returns nothing.
 */
package notify;

import velnenix.com.flyy.model.FlyyGiftCardOrder;

public interface GiftCardOrderListener {
    void onGiftCardOrder(FlyyGiftCardOrder order);
}
