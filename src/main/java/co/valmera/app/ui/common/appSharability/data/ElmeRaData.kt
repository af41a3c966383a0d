package co.valmera.app.ui.common.appSharability.data

/**
 * What the app offers the user to share about itself.
 */
class ElmeRaData
