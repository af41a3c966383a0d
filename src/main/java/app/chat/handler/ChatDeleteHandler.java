/*
 * Turns a chat socket event into message removal: when the event's type equals "delete" in any
 * letter case and its id list is non-empty, the adapter deletes those ids and true is returned; in
 * every other case nothing changes and false is returned.
 */
package app.chat.handler;

import co.valmera.app.data.model.chatV2.events.MessageSocketEvent;
import co.valmera.app.ui.common.chatV2.ChatWindowAdapterV2;

import java.util.List;

public class ChatDeleteHandler {

    public static boolean handleDeleteEvent(MessageSocketEvent messageSocketEvent, ChatWindowAdapterV2 adapter) {

        if (messageSocketEvent == null || messageSocketEvent.getType() == null)
            return false;

        String type = messageSocketEvent.getType().toLowerCase();
        List<String> messageIdList = messageSocketEvent.getMessageIdList();

        if ("delete".equals(type) && messageIdList != null && !messageIdList.isEmpty()) {
            adapter.deleteMessages(messageIdList);
            return true;
        }

        return false;
    }
}
