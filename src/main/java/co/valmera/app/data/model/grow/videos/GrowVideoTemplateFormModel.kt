/*
 * Holds one TemplateForm, which starts as an empty instance.
 */
package co.valmera.app.data.model.grow.videos

/**
 * The answer to a video template's form request: the form to fill in.
 */
class GrowVideoTemplateFormModel {
    var videoTemplateFormModel: TemplateForm = TemplateForm()
}
