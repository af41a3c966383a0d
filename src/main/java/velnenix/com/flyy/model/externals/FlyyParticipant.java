/*
 * Maps one leaderboard row: rank, user name and score, plus an optional label and value pair
 * carried as strings. Fields are public, so code can read or change them without the getters.
 */
package velnenix.com.flyy.model.externals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyParticipant
{
    @Expose
    @SerializedName("rank")
    public int rank;
    @Expose
    @SerializedName("user_name")
    public String userName;
    @Expose
    @SerializedName("score")
    public int score;
    /**
     * Label and value come from separate keys, so either can be null while the other is set.
     */
    @Expose
    @SerializedName("extra_data_label")
    public String extraDataLabel;
    @Expose
    @SerializedName("extra_data_value")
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
