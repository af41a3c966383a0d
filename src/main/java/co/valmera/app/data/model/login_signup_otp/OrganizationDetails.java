/*
 * Gson fills these public fields straight from the org details answer, each matched by its
 * SerializedName key. The flags and counts are boxed Integers, so a flag missing from the answer
 * stays null rather than 0; UserLoginDetails.parseIsVoiceNotesEnabled and
 * parseIsNotificationEnabled treat null as off, and parseNotificationCount turns a null
 * notificationCount into 0. The object reaches a login through
 * UserLoginDetails.setOrganizationDetails.
 */
package co.valmera.app.data.model.login_signup_otp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.valmera.app.data.model.base.ToolbarItem;
import co.valmera.app.data.model.jwplayer.HelpVideoData;
import co.valmera.app.ui.common.appSharability.data.ElmeRaData;

/**
 * The signed-in user's org as the home reads it: its name and code, its feature switches
 * (YesNo values), the toolbar icons, the share-the-app offers and the help videos.
 */
public class OrganizationDetails {
    @SerializedName("id")
    public Integer id;

    @SerializedName("name")
    public String name;

    @SerializedName("orgCode")
    public String orgCode;

    /** The kind of app build the org uses; 6 lets tutors pick tests to import one by one. */
    @SerializedName("buildType")
    public Integer buildType;

    @SerializedName("isInternational")
    public Integer isInternational;

    @SerializedName("toShowCategorySelection")
    public Integer toShowCategorySelection;

    @SerializedName("isVoiceNotesEnabled")
    public Integer isVoiceNotesEnabled;

    @SerializedName("isNotificationEnabled")
    public Integer isNotificationEnabled;

    @SerializedName("notificationCount")
    public Integer notificationCount;

    /**
     * The list has no default, so an answer without toolbarItems leaves it null rather than empty.
     */
    @SerializedName("toolbarItems")
    public ArrayList<ToolbarItem> toolbarItems;

    @SerializedName("elmeRaDataList")
    public ArrayList<ElmeRaData> elmeRaDataList;

    /** 1 when the organisation has the study resources feature on. */
    @SerializedName("isResourcesFeature")
    public Integer isResourcesFeature;

    /** The org's help videos, cached for the batches tab, the store and the notification panel. */
    @SerializedName("helpVideos")
    public ArrayList<HelpVideoData> helpVideos;
}
