/*
 * Gives a SendChatMessageService its SendChatMessageComponent by writing the service's component
 * field directly from this package.
 */
package di.chat;

import co.valmera.app.ui.common.chat.SendChatMessageService;

import dagger.MembersInjector;

public final class SendChatMessageMembersInjector implements MembersInjector<SendChatMessageService> {

    // Injection is done through the static helper below.
    @Override
    public void injectMembers(SendChatMessageService instance) {
    }

    public static void injectService(SendChatMessageService service, SendChatMessageComponent s) {
        // Replaces any earlier component, and passing null clears it.
        service.component = s;
    }

}
