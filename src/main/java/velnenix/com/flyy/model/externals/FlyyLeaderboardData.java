/*
 * Maps a leaderboard section: current winners, previous winners and a participant count, with each
 * winner entry parsed as a FlyyParticipant.
 */
package velnenix.com.flyy.model.externals;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyLeaderboardData
{
    /**
     * Both lists stay null, not empty, when their keys are absent.
     */
    @Expose
    @SerializedName("winners")
    public List<FlyyParticipant> winners= null;


    @Expose
    @SerializedName("previous_winners")
    public List<FlyyParticipant> previousWinners= null;

    @Expose
    @SerializedName("participants_count")
    public int participantsCount;
    
    public List<FlyyParticipant> getWinners()
    {
        return winners;
    }

    public List<FlyyParticipant> getPreviousWinners()
    {
        return previousWinners;
    }

    public int getParticipantsCount()
    {
        return participantsCount;
    }
}
