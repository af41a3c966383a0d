package velnenix.com.flyy.model.raffle;

import qq.a_2;
import qq.c_2;

/**
 * One prize tier. The prize amount is an int, so a missing key reads as 0.
 */
public class FlyyRafflePrize {

    @a_2
    @c_2("id")
    private int id;

    /**
     * The rank is display text, not a number, so it cannot be sorted numerically.
     */
    @a_2
    @c_2("rank_text")
    private String rankText;

    @a_2
    @c_2("prize")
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
