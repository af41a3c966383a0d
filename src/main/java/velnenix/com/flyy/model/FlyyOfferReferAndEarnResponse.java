/*
 * Gson model of a refer-and-earn offer. It holds the offer's id, banner and currency icon URLs,
 * detail text, FAQ and terms links, button text, currency label and its list of events. The
 * accessors pass values through unchanged.
 */
package velnenix.com.flyy.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FlyyOfferReferAndEarnResponse {
    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getTncLink() {
        return tncLink;
    }

    public void setTncLink(String tncLink) {
        this.tncLink = tncLink;
    }

    public String getFaqsLink() {
        return faqsLink;
    }

    public void setFaqsLink(String faqsLink) {
        this.faqsLink = faqsLink;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getCurrencyIconUrl() {
        return currencyIconUrl;
    }

    public void setCurrencyIconUrl(String currencyIconUrl) {
        this.currencyIconUrl = currencyIconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<FlyyOfferEventsResponse> getOfferEvents() {
        return offerEvents;
    }

    public void setOfferEvents(List<FlyyOfferEventsResponse> offerEvents) {
        this.offerEvents = offerEvents;
    }

    /**
     * offer_events becomes a list of FlyyOfferEventsResponse. Gson leaves it null when the key is
     * absent, so callers must check it before iterating.
     */
    @SerializedName("offer_events")
    public List<FlyyOfferEventsResponse> offerEvents;

    @SerializedName("id")
    public int id;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("currency_icon_url")
    public String currencyIconUrl;

    @SerializedName("details")
    public String details;

    /**
     * faqs_link and tnc_link are stored as strings with no URL validation.
     */
    @SerializedName("faqs_link")
    public String faqsLink;

    @SerializedName("tnc_link")
    public String tncLink;

    @SerializedName("button_text")
    public String buttonText;

    public String getCurrencyLabel() {
        return currencyLabel;
    }

    public void setCurrencyLabel(String currencyLabel) {
        this.currencyLabel = currencyLabel;
    }

    /**
     * currency_label is declared after its accessors, but Gson maps it through the annotation, so
     * declaration order does not matter.
     */
    @SerializedName("currency_label")
    public String currencyLabel;

}
