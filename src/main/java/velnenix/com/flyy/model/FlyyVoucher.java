/*
 * Models one voucher as returned by the server: Gson fills the private fields from the
 * @SerializedName keys, and Parcelable lets Android pass it between components. writeToParcel
 * flattens the fields into a Parcel in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Adding, removing or reordering a field therefore
 * means changing both methods in step, or every later value is read into the wrong field. The
 * getters and setters touch only their own field.
 */
package velnenix.com.flyy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyVoucher implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("details")
    private String details;

    @Expose
    @SerializedName("expiry_date")
    private String expiryDate;

    @Expose
    @SerializedName("card_title")
    private String cardTitle;

    /**
     * The JSON key is is_expired, but the setter for this field is named setExpired.
     */
    @Expose
    @SerializedName("is_expired")
    private boolean isExpired;

    @Expose
    @SerializedName("expires_in")
    private String expiresIn;

    @Expose
    @SerializedName("is_expiring")
    private boolean isExpiring;

    @Expose
    @SerializedName("button_text")
    private String buttonText;

    @Expose
    @SerializedName("open_with")
    private String openWith;

    @Expose
    @SerializedName("redemption_url")
    private String redemptionUrl;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Booleans come back from one
     * byte, where any non-zero value means true; for example, isExpired written as 1 reads back as
     * true. String fields may come back null.
     */
    public FlyyVoucher(Parcel in) {
        id = in.readInt();
        code = in.readString();
        title = in.readString();
        details = in.readString();
        expiryDate = in.readString();
        cardTitle = in.readString();
        isExpired = in.readByte() != 0;
        expiresIn = in.readString();
        isExpiring = in.readByte() != 0;
        buttonText = in.readString();
        openWith = in.readString();
        redemptionUrl = in.readString();
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public String getCode() {
        return code;
    }

    public String getDetails() {
        return details;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getId() {
        return id;
    }

    public String getOpenWith() {
        return openWith;
    }

    public String getRedemptionUrl() {
        return redemptionUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public boolean isExpiring() {
        return isExpiring;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setExpiring(boolean expiring) {
        isExpiring = expiring;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpenWith(String openWith) {
        this.openWith = openWith;
    }

    public void setRedemptionUrl(String redemptionUrl) {
        this.redemptionUrl = redemptionUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Android uses this static CREATOR field to rebuild vouchers from a Parcel; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<FlyyVoucher> CREATOR = new Creator<FlyyVoucher>() {
        @Override
        public FlyyVoucher createFromParcel(Parcel in) {
            return new FlyyVoucher(in);
        }

        @Override
        public FlyyVoucher[] newArray(int size) {
            return new FlyyVoucher[size];
        }
    };



    /**
     * Returns 0 because the voucher holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve values, one per field; each boolean is stored as one byte, 1 or 0, because
     * that is how the constructor reads it back. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(code);
        parcel.writeString(title);
        parcel.writeString(details);
        parcel.writeString(expiryDate);
        parcel.writeString(cardTitle);
        parcel.writeByte((byte) (isExpired ? 1 : 0));
        parcel.writeString(expiresIn);
        parcel.writeByte((byte) (isExpiring ? 1 : 0));
        parcel.writeString(buttonText);
        parcel.writeString(openWith);
        parcel.writeString(redemptionUrl);
    }
}
