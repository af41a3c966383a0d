/*
 * Declares an empty class; a body parsed into it keeps no fields.
 */
package co.valmera.app.data.model.notifications.landing

class LandingScreenBaseResponseModel
