/*
 * An empty type: it declares no fields and holds no data.
 */
package co.valmera.app.data.model.bundlerecommendation

class GatewayMethodModel
