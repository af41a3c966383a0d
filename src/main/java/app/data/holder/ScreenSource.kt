/*
 * Holds the name of a source screen as one mutable string.
 */
package app.data.holder

class ScreenSource(
    var sourceScreenName: String
)
