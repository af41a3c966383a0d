package velnenix.com.flyy.model.externals;

import qq.a_2;
import qq.c_2;

/**
 * Referrer section of the fetch response. Any field the payload omits is left null.
 */
public class FlyyReferrerDetails
{
    @a_2
    @c_2("name")
    public String referrerName;

    /**
     * Stored under the field name extReferrerId, but the JSON key is "ext_uid".
     */
    @a_2
    @c_2("ext_uid")
    public String extReferrerId;

    @a_2
    @c_2("extra_data")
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
