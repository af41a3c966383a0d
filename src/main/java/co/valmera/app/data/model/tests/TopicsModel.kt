/*
 * Declares TopicsModel, which has no fields or methods of its own.
 */
package co.valmera.app.data.model.tests

class TopicsModel
