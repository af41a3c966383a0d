package checkin;

import java.util.List;

import velnenix.com.flyy.model.FlyyOfferMilestones;

/**
 * Stand-in for the rewards SDK's check-in state that FlyyAdvancedCheckInView shows (the SDK's core
 * is not in the repo): the streak's day, today's events done of the day's total, the day's reward
 * and the streak's milestones.
 */
public class CheckInData {

    private final int currentDay;
    private final int todayIndex;
    private final int eventsDone;
    private final int totalEvents;
    private final boolean completed;
    private final boolean checkInActive;
    private final String checkInImage;
    private final int reward;
    private final List<FlyyOfferMilestones> milestones;

    public CheckInData(int currentDay, int todayIndex, int eventsDone, int totalEvents, boolean completed,
                       boolean checkInActive, String checkInImage, int reward, List<FlyyOfferMilestones> milestones) {
        this.currentDay = currentDay;
        this.todayIndex = todayIndex;
        this.eventsDone = eventsDone;
        this.totalEvents = totalEvents;
        this.completed = completed;
        this.checkInActive = checkInActive;
        this.checkInImage = checkInImage;
        this.reward = reward;
        this.milestones = milestones;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public int getTodayIndex() {
        return todayIndex;
    }

    public int getEventsDone() {
        return eventsDone;
    }

    public int getTotalEvents() {
        return totalEvents;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isCheckInActive() {
        return checkInActive;
    }

    public String getCheckInImage() {
        return checkInImage;
    }

    public int getReward() {
        return reward;
    }

    public List<FlyyOfferMilestones> getMilestones() {
        return milestones;
    }
}
