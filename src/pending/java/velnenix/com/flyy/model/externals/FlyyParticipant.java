package velnenix.com.flyy.model.externals;

import qq.a_2;
import qq.c_2;

/**
 * One leaderboard entry. The int fields read as 0 when absent; the string fields stay null.
 */
public class FlyyParticipant
{
    @a_2
    @c_2("rank")
    public int rank;
    @a_2
    @c_2("user_name")
    public String userName;
    @a_2
    @c_2("score")
    public int score;
    /**
     * The label and value come as a separate pair, and either one may be null on its own.
     */
    @a_2
    @c_2("extra_data_label")
    public String extraDataLabel;
    @a_2
    @c_2("extra_data_value")
    public String extraDataValue;

    public int getRank()
    {
        return rank;
    }

    public String getUserName()
    {
        return userName;
    }

    public int getScore()
    {
        return score;
    }

    public String getExtraDataLabel()
    {
        return extraDataLabel;
    }

    public String getExtraDataValue()
    {
        return extraDataValue;
    }
}
