package velnenix.com.flyy.model.externals;

import qq.a_2;
import qq.c_2;

/**
 * Scratch card tallies. All four counts are primitive ints, so a missing key reads as 0.
 */
public class FlyyScrachCardCount {
    @a_2
    @c_2("total_sc_count")
    private int totalScratchCardCount;

    @a_2
    @c_2("scratched_sc_count")
    private int scratchedScratchCardCount;

    @a_2
    @c_2("unscratched_sc_count")
    private int unscratchedScratchCardCount;

    @a_2
    @c_2("locked_sc_count")
    private int lockedScratchCardCount;


    /**
     * Assigns the four counts as given, without checking that they add up to the total.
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
     * No-argument constructor, so the class can be built empty and then filled field by field.
     */
    public FlyyScrachCardCount() { }
}
