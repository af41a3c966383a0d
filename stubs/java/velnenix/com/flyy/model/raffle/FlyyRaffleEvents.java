package velnenix.com.flyy.model.raffle;

/**
 * Stand-in for the rewards SDK's event of a raffle (the SDK's core is not in the repo).
 */
public class FlyyRaffleEvents {
}
