/*
 * Declares a class with no members, so nothing parsed is kept.
 */
package co.valmera.app.data.model.resources

class FreeResourceV2ApiModel
