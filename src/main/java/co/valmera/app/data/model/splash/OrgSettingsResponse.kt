package co.valmera.app.data.model.splash

/**
 * Org settings response, cached as JSON by AppPreferences.setOrgSettings.
 */
class OrgSettingsResponse
