/*
 * An empty class with no fields for a parsed body.
 */
package co.valmera.app.data.model.resources

class YoutubeItemModel
