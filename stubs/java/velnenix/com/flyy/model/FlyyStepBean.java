package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's one day of a check-in streak (the SDK's core is not in the repo).
 */
public class FlyyStepBean {
}
