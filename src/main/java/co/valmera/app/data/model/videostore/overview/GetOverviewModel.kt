/*
 * Wraps the overview course under data. overviewModel falls back to a new blank OverViewModel on
 * each call when data or course is null, so edits to that fallback are lost; with data null it
 * gives id 0 and name null. Separate holders cover the instalment alert, a selected state and
 * share links.
 */
package co.valmera.app.data.model.videostore.overview

/**
 * Video store overview response.
 */
class GetOverviewModel {

    /** The answer's data: {"data": {"course": ...}}. */
    var data: Data? = null

    /** The course the overview shows. */
    val overviewModel: OverViewModel
        get() = data?.course ?: OverViewModel()

    class Data {
        var course: OverViewModel? = null
    }

    /**
     * The store course the overview shows: its id, name, description and price.
     */
    class OverViewModel {
        var id: Int = 0
        var name: String? = null
        var description: String? = null
        /**
         * price is kept apart from totalPayableAmount below, and the model derives neither from
         * the other.
         */
        var price: Long? = null
        var currency: String? = null
        /** The amount to pay, in hundredths. */
        var totalPayableAmount: Long? = null
        /** 1 when the caller has the course (bought, enrolled or their own). */
        var isPurchased: Int? = null
        /**
         * isLiked is a nullable Int flag, and categoryId and gstId are bare ids.
         */
        var isLiked: Int? = null
        var categoryId: Int? = null
        var gstId: Int? = null
        /** The course's validity plans, as its edit saved them. */
        var plans: ArrayList<co.valmera.app.data.model.videostore.course.MultipleValidityModel>? = null
    }

    /**
     * The instalment payment alert of a course: its texts, the amount due and the button it shows.
     */
    class InstallmentAlert {
        var icon: String? = null
        var heading: String? = null
        var text: String? = null
        /**
         * alertState is a nullable Int with no states defined here, and purchaseAmount is a
         * Double, unlike the course's Long amounts.
         */
        var alertState: Int? = null
        var purchaseText: String? = null
        var purchaseAmount: Double? = null
        var buttonModel: co.valmera.app.data.model.wellenia.CTAModel? = null
    }

    /**
     * A selected state, as a key and its display name.
     */
    class States {
        /**
         * key and name default to empty strings rather than null.
         */
        var key: String = ""
        var name: String = ""
    }

    /**
     * A share target of the course: the app it opens ([co.valmera.app.utils.AppConstants.LinkType]
     * name), its label and icon, and the text shared.
     */
    class Links {
        /**
         * type holds the LinkType name as a String rather than the enum itself.
         */
        var type: String? = null
        var appName: String? = null
        var iconUrl: String? = null
        var shareText: String? = null
    }
}
