/*
 * Records one user action as an event, stamped with the current user id and creation time, and
 * passes it to the callback registered on FlyyNavigation. Each constructor fills a different
 * subset of fields for a different kind of action. getUiEventData serialises some of those fields
 * to a JSON string, and printData writes them to the debug log. A caller builds an event and then
 * calls sendCallback. The static flag and callback are read only at that moment, so a change to
 * either made after construction still applies.
 */
package velnenix.com.flyy.model;

import android.util.Log;

import java.util.Calendar;

import org.json.JSONObject;

import velnenix.com.flyy.FlyyNavigation;

import notify.UiEventCallback;

public class FlyyUIEvent {

    /**
     * Fields a constructor does not set stay null, and campaignID, offerValue and walletType are
     * boxed Integers so they can be absent.
     */
    public String userID,actionEventName,refNumber;
    public Integer campaignID,offerValue,walletType;
    public String campaignName,walletLabel;
    public long createdAt;

    public String getActionEventName() {
        return actionEventName;
    }

    public Integer getCampaignID() {
        return campaignID;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public Integer getOfferValue() {
        return offerValue;
    }

    public String getRefNumber() {
        return refNumber;
    }

    /**
     * Builds a JSON string with user, campaign, action, wallet and time fields; refNumber and
     * offerValue are left out. In org.json, putting a null value removes the key, so unset fields
     * are missing rather than null; for example, an event from the (String actionEventName)
     * constructor yields only user_id, action_event_name and created_at. The object is created
     * before the first put, so if a put throws, the keys written so far are still returned.
     */
    public String getUiEventData() {

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
        jsonObject.put("user_id",userID);
        jsonObject.put("campaign_name",campaignName);
        jsonObject.put("action_event_name",actionEventName);
        jsonObject.put("wallet_label",walletLabel);
        jsonObject.put("campaign_id",campaignID);
        jsonObject.put("wallet_type",walletType);
        jsonObject.put("created_at",createdAt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public String getUserID() {
        return userID;
    }

    public String getWalletLabel() {
        return walletLabel;
    }

    public Integer getWalletType() {
        return walletType;
    }

    /**
     * Logs the fields joined by colons under the tag "data123"; unset fields print as the word
     * null.
     */
    public void printData(){
        Log.d("data123", "printData: "+actionEventName+":"+campaignID+":"+campaignName+":"+userID+":"+walletLabel+":"+walletType+":"+createdAt);
    }


    // Forwards this event to the registered UI callback when callbacks are enabled
    public void sendCallback(){
        // Does nothing when callbacks are disabled or no callback is registered.
        if (FlyyNavigation.callbackEnabled) {
            UiEventCallback uiCallback = FlyyNavigation.uiCallback;
            if (uiCallback != null)
                uiCallback.onUiEvent(this);
        }
    }

    /**
     * Every constructor copies FlyyNavigation.userId as it is at construction time and sets
     * createdAt to epoch milliseconds from the system clock.
     */
    public FlyyUIEvent(Integer campaignID, String actionEventName) {

        this.campaignID = campaignID;
        this.userID = FlyyNavigation.userId;
        this.actionEventName = actionEventName;
        createdAt = Calendar.getInstance().getTimeInMillis();
    }
    public FlyyUIEvent(Integer campaignID, String campaignName, String actionEventName) {

        this.campaignID = campaignID;
        this.campaignName = campaignName;
        this.userID = FlyyNavigation.userId;
        this.actionEventName = actionEventName;
        createdAt = Calendar.getInstance().getTimeInMillis();

    }
    /**
     * Used for events tied to a reference number and an offer value rather than a campaign.
     */
    public FlyyUIEvent(String refNumber, String actionEventName,Integer offerValue) {

        this.refNumber = refNumber;
        this.offerValue = offerValue;
        this.userID = FlyyNavigation.userId;
        this.actionEventName = actionEventName;
        createdAt = Calendar.getInstance().getTimeInMillis();
    }
    public FlyyUIEvent(String actionEventName) {
        this.userID = FlyyNavigation.userId;
        this.actionEventName = actionEventName;
        createdAt = Calendar.getInstance().getTimeInMillis();

    }
    /**
     * Sets walletLabel and leaves every campaign field null.
     */
    public FlyyUIEvent(String walletLabel, String actionEventName) {
        this.walletLabel = walletLabel;
        this.userID = FlyyNavigation.userId;
        this.actionEventName = actionEventName;
        this.walletLabel = walletLabel;
        createdAt = Calendar.getInstance().getTimeInMillis();
    }
}
