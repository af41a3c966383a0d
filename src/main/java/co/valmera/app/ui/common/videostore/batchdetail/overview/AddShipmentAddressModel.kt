/*
 * Declares an empty model class with no properties or behaviour.
 */
package co.valmera.app.ui.common.videostore.batchdetail.overview

class AddShipmentAddressModel
