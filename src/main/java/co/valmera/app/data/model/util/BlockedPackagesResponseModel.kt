/*
 * Declares BlockedPackagesResponseModel as a class with no members of its own.
 */
package co.valmera.app.data.model.util

class BlockedPackagesResponseModel
