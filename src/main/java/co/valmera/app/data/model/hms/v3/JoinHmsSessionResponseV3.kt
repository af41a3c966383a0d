/*
 * A class with no declared members, so instances carry nothing.
 */
package co.valmera.app.data.model.hms.v3

class JoinHmsSessionResponseV3
