/*
 * Wraps a single batch code string in a mutable holder object.
 */
package app.data.holder

class BatchCodeHolder(
    var batchCode: String
)
