/*
 * A memberless helper interface and its one implementation, built without arguments.
 */
package helper

// The helper the activity module provides; nothing asks it for members yet.
interface Helper

class HelperImpl : Helper
