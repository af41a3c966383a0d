/*
 * Runs the category picker: the activity builds its own presenter, shows CategoryBottomSheet and
 * relays between the two. The presenter's results reach the sheet through showCategories. The
 * sheet's choices come back as callbacks that fetch sub-categories, return to the top level or
 * submit the picks. Submitting ends in showPostResult, which shows a toast, follows the deeplink
 * if there is one and finishes. Dismissing the sheet also finishes.
 */
package co.valmera.app.ui.common.chatV2.options

import android.os.Bundle
import app.category2.CategoryPresenterImpl
import app.category2.CategoryView
import co.hodor.lcvsw.R
import co.valmera.app.data.model.chatV2.Category
import co.valmera.app.data.model.chatV2.CategoryResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.ui.base.BaseActivity
import helpers.DeeplinkNavigator
import io.reactivex.disposables.CompositeDisposable

/**
 * What the user's question is about: the organisation's categories, then their sub-categories,
 * in the category sheet; the picks are saved and the answer's link (the help chat) is opened.
 */
class CategoryActivity : BaseActivity(), CategoryView, CategoryBottomSheet.CategoryBottomSheetListener {

    lateinit var presenter: CategoryPresenterImpl<CategoryView>
    lateinit var sheet: CategoryBottomSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)
        presenter = CategoryPresenterImpl(dataManager, schedulerProvider, CompositeDisposable())
        presenter.onAttach(this)
        // The sheet must exist before fetchCategories runs, since showCategories writes into it
        // and would otherwise hit an uninitialised lateinit.
        sheet = CategoryBottomSheet(this)
        sheet.show(supportFragmentManager, "CATEGORIES")
        presenter.fetchCategories()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showCategories(categoryResponse: CategoryResponseModel.CategoryResponse) =
        sheet.onCategoriesLoaded(categoryResponse)

    override fun showPostResult(message: String, deeplink: DeeplinkModel?) {
        showToast(message)
        deeplink?.let { DeeplinkNavigator.openDeeplink(this, it, null) }
        finish()
    }

    override fun onCategoriesSelected(selectedCategories: HashSet<Category>) = presenter.submitCategories(selectedCategories)

    override fun onSubCategoryRequested(selectedCategories: HashSet<Category>) = presenter.fetchCategories(selectedCategories)

    override fun onSubCategoriesSelected(selectedCategories: HashSet<Category>) = presenter.submitCategories(selectedCategories)

    override fun onDismissed() = finish()

    /**
     * Back fetches again with no selection, which returns the sheet to the top-level categories.
     */
    override fun onBackClicked() = presenter.fetchCategories()
}
