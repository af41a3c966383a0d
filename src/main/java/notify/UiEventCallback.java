/*
 * Callback that receives one FlyyUIEvent and returns nothing.
 */
package notify;

import velnenix.com.flyy.model.FlyyUIEvent;

public interface UiEventCallback {
    void onUiEvent(FlyyUIEvent data);
}
