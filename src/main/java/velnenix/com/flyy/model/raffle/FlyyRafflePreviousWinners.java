/*
 * Maps one previous raffle draw: its id, creation and update times, title, a date string, tenant
 * and raffle ids, and the leaderboard rows kept for it. FlyyRaffleInfoData holds one of these
 * under "previous_winners". Each field has a getter and a setter.
 */
package velnenix.com.flyy.model.raffle;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyRafflePreviousWinners {

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Timestamps stay the strings received; no parsing or time zone handling happens here.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("ld_date")
    private String ldDate;

    /**
     * Integer ids default to 0 when their keys are absent, so 0 cannot be told apart from a
     * missing value.
     */
    @Expose
    @SerializedName("tenant_id")
    private int tenantId;

    @Expose
    @SerializedName("raffle_id")
    private int raffleId;

    /**
     * Read from the key "leaderboard" but reached through getLeaderboardList; null, not empty,
     * when the key is missing.
     */
    @Expose
    @SerializedName("leaderboard")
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
