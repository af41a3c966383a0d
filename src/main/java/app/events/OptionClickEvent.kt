/*
 * Option-menu click events, each holding one LiveClassOptionsMenu value, even where the property
 * is named userId or pinnedMessage.
 */
package app.events

import co.valmera.app.data.model.hms.LiveClassOptionsMenu

sealed class OptionClickEvent {
    data class TroubleshootOptionClickEvent(val userId: LiveClassOptionsMenu) : OptionClickEvent()
    data class ReportOptionClickEvent(val userId: LiveClassOptionsMenu) : OptionClickEvent()
    data class HelpDotsOptionClickEvent(val pinnedMessage: LiveClassOptionsMenu) : OptionClickEvent()

}
