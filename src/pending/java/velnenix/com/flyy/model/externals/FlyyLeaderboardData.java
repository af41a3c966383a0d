package velnenix.com.flyy.model.externals;

import java.util.List;

import qq.a_2;
import qq.c_2;

/**
 * Leaderboard section of the fetch response. Both winner lists start as null and stay null when
 * the payload omits them.
 */
public class FlyyLeaderboardData
{
    @a_2
    @c_2("winners")
    public List<FlyyParticipant> winners= null;


    @a_2
    @c_2("previous_winners")
    public List<FlyyParticipant> previousWinners= null;

    /**
     * Primitive int, so a missing "participants_count" reads as 0 rather than null.
     */
    @a_2
    @c_2("participants_count")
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
