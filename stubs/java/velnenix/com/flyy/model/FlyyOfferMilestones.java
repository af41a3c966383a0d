package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's milestone of a check-in offer (the SDK's core is not in the repo).
 */
public class FlyyOfferMilestones {
}
