/*
 * Declares a class without fields; nothing of a parsed answer remains.
 */
package co.valmera.app.data.model.s3Upload

class UploadResponseModelProfile
