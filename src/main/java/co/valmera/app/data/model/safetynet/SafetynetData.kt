/*
 * Declares an empty class, so parsing into it keeps nothing.
 */
package co.valmera.app.data.model.safetynet

class SafetynetData
