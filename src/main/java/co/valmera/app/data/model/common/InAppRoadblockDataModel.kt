/*
 * A Parcelable roadblock parsed from the roadblocks answer; @Parcelize writes every field. The
 * TypeParceler routes the nullable DeeplinkModel, a Serializable class, through
 * CallHelpModel.DeeplinkParceler.
 */
package co.valmera.app.data.model.common

import android.os.Parcelable
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.tabs.CallHelpModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * A full-screen in-app roadblock (campaign): its image, whether it has a close button (YesNo),
 * its campaign category, and where a tap on it leads.
 */
@Parcelize
@TypeParceler<DeeplinkModel?, CallHelpModel.DeeplinkParceler>
/**
 * Every parameter defaults to null, so a key missing from the JSON leaves its field null.
 * closeButton is an Int flag, not a Boolean.
 */
data class InAppRoadblockDataModel(
    @SerializedName("roadblockName") val roadblockName: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("closeButton") val closeButton: Int? = null,
    @SerializedName("roadblockCategoryId") val roadblockCategoryId: String? = null,
    @SerializedName("deeplink") val deeplinkModel: DeeplinkModel? = null
) : Parcelable
