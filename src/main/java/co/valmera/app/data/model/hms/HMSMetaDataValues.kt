package co.valmera.app.data.model.hms

/**
 * The live room's shared metadata: the connection ids of the blocked participants.
 */
class HMSMetaDataValues {
    var blocked: ArrayList<String>? = null
}
