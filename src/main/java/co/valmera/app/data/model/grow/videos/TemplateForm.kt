package co.valmera.app.data.model.grow.videos

/**
 * The form of a marketing video template.
 */
class TemplateForm
