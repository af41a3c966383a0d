/*
 * Maps a referrer block to three strings: name, external id and extra data, each returned
 * unchanged by its getter.
 */
package velnenix.com.flyy.model.externals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyReferrerDetails
{
    @Expose
    @SerializedName("name")
    public String referrerName;

    @Expose
    @SerializedName("ext_uid")
    public String extReferrerId;

    /**
     * Typed as String, so the value is handed over as text with no further parsing here.
     */
    @Expose
    @SerializedName("extra_data")
    public String extraReferrerData;



    public String getExtReferrerId()
    {
        return extReferrerId;
    }

    public String getExtraReferrerData()
    {
        return extraReferrerData;
    }

    public String getReferrerName()
    {
        return referrerName;
    }




}
