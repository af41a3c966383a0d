package checkin;

/**
 * Stand-in for the rewards SDK's advanced check-in settings (the SDK's core is not in the repo);
 * FlyyAdvancedCheckInView.setAdvancedCheckinData takes one and reads nothing from it.
 */
public class AdvancedCheckinData {
}
