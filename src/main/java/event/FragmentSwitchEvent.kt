package event

/**
 * Asks the live session to show the panel at [position] of its menu (0 chat, 1 room, 2 settings)
 * in the container [containerId]; [subPosition] a page inside that panel.
 */
class FragmentSwitchEvent(val containerId: Int, val position: Int, val subPosition: Int)
