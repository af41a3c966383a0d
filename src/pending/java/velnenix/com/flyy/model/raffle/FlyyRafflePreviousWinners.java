package velnenix.com.flyy.model.raffle;

import java.util.List;

import qq.a_2;
import qq.c_2;

/**
 * One past raffle leaderboard snapshot, with the ids of the raffle and tenant it belongs to. A
 * missing int id reads as 0, which cannot be told apart from a real 0.
 */
public class FlyyRafflePreviousWinners {

    @a_2
    @c_2("id")
    private int id;

    /**
     * Timestamps are kept as the raw strings from the payload and are not parsed.
     */
    @a_2
    @c_2("created_at")
    private String createdAt;

    @a_2
    @c_2("updated_at")
    private String updatedAt;

    @a_2
    @c_2("title")
    private String title;

    @a_2
    @c_2("ld_date")
    private String ldDate;

    @a_2
    @c_2("tenant_id")
    private int tenantId;

    @a_2
    @c_2("raffle_id")
    private int raffleId;

    /**
     * Stays null, not empty, when the payload has no "leaderboard" key.
     */
    @a_2
    @c_2("leaderboard")
    private List<FlyyRaffleLeaderboard> leaderboardList = null;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getLdDate() {
        return ldDate;
    }

    public List<FlyyRaffleLeaderboard> getLeaderboardList() {
        return leaderboardList;
    }

    public int getRaffleId() {
        return raffleId;
    }

    public int getTenantId() {
        return tenantId;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLdDate(String ldDate) {
        this.ldDate = ldDate;
    }

    public void setLeaderboardList(List<FlyyRaffleLeaderboard> leaderboardList) {
        this.leaderboardList = leaderboardList;
    }

    public void setRaffleId(int raffleId) {
        this.raffleId = raffleId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
