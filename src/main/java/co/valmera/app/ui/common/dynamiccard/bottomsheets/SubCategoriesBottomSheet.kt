package co.valmera.app.ui.common.dynamiccard.bottomsheets

import app.mvp.ViewModelFactory
import app.wellenia.DynamicCardActions
import co.valmera.app.data.model.common.deeplink.DeeplinkModel

/** A card's sub-category sheet: the same choice as the category sheet, one level down. */
class SubCategoriesBottomSheet(
    deeplink: DeeplinkModel?,
    viewModelFactory: ViewModelFactory?,
    actions: DynamicCardActions
) : CategoriesBottomSheet(deeplink, viewModelFactory, actions)
