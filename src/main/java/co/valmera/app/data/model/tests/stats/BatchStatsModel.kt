/*
 * Declares BatchStatsModel, a class with no fields or methods here.
 */
package co.valmera.app.data.model.tests.stats

class BatchStatsModel
