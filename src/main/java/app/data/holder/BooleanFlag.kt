/*
 * Holds a nullable boolean that starts false unless another is given.
 */
package app.data.holder

class BooleanFlag(var flag: Boolean?=false)
