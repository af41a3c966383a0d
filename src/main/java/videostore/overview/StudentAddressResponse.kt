/*
 * Declares an empty class with no properties, constructor arguments or methods.
 */
package videostore.overview

class StudentAddressResponse
