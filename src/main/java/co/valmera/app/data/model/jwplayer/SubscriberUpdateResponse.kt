/*
 * An empty response class without fields, constructor or methods.
 */
package co.valmera.app.data.model.jwplayer

class SubscriberUpdateResponse
