/*
 * Gives the chat on/off event types from the events package local names in this package.
 */
package sessionevents

/** The chat on/off events of the live class's bus, as the chat panel names them. */
typealias ChatEnabledEvent = events.ChatEnabledEvent

typealias ChatDisabledEvent = events.ChatDisabledEvent
