package velnenix.com.flyy.model;

/**
 * Stand-in for the rewards SDK's result of scratching a card (the SDK's core is not in the repo).
 */
public class FlyyScratchReward {

    private FlyyUserOffer flyyUserOffer;

    public FlyyUserOffer getFlyyUserOffer() {
        return flyyUserOffer;
    }
}
