package co.valmera.app.data.model.chatV2.events

/**
 * Common type of the events sent over the chat socket event bus.
 */
interface BaseSocketEvent
