/*
 * Maps one prize line of a raffle: an id, a rank text string and the prize as a whole number;
 * FlyyRaffleInfoData holds a list of these.
 */
package velnenix.com.flyy.model.raffle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyRafflePrize {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("rank_text")
    private String rankText;

    /**
     * Defaults to 0 when the key is absent.
     */
    @Expose
    @SerializedName("prize")
    private int prize;

    public int getId() {
        return id;
    }

    public int getPrize() {
        return prize;
    }

    public String getRankText() {
        return rankText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public void setRankText(String rankText) {
        this.rankText = rankText;
    }
}
