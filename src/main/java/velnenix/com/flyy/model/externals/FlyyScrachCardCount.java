/*
 * Maps scratch-card tallies: total, scratched, unscratched and locked counts. Gson or the
 * four-argument constructor can fill it; with no setters, the counts stay as first set.
 */
package velnenix.com.flyy.model.externals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlyyScrachCardCount {
    @Expose
    @SerializedName("total_sc_count")
    private int totalScratchCardCount;

    @Expose
    @SerializedName("scratched_sc_count")
    private int scratchedScratchCardCount;

    @Expose
    @SerializedName("unscratched_sc_count")
    private int unscratchedScratchCardCount;

    @Expose
    @SerializedName("locked_sc_count")
    private int lockedScratchCardCount;


    /**
     * Stores the arguments as given, in the order total, scratched, unscratched, locked; nothing
     * checks that the parts sum to the total.
     */
    public FlyyScrachCardCount(int totalScratchCardCount, int scratchedScratchCardCount, int unscratchedScratchCardCount, int lockedScratchCardCount) {
        this.totalScratchCardCount = totalScratchCardCount;
        this.scratchedScratchCardCount = scratchedScratchCardCount;
        this.unscratchedScratchCardCount = unscratchedScratchCardCount;
        this.lockedScratchCardCount = lockedScratchCardCount;
    }

    public int getLockedScratchCardCount() {
        return lockedScratchCardCount;
    }

    public int getScratchedScratchCardCount() {
        return scratchedScratchCardCount;
    }

    public int getTotalScratchCardCount() {
        return totalScratchCardCount;
    }

    public int getUnscratchedScratchCardCount() {
        return unscratchedScratchCardCount;
    }

    /**
     * Leaves every count at 0; Gson can use it to create the instance before filling fields.
     */
    public FlyyScrachCardCount() { }
}
