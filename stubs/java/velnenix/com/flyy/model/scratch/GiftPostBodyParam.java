package velnenix.com.flyy.model.scratch;

/**
 * Stand-in for the rewards SDK's body of a share-a-stamp request (the SDK's core is not in the repo).
 */
public class GiftPostBodyParam {

    private GiftBodyParamObject giftBodyParamObject;

    public void setGiftBodyParamObject(GiftBodyParamObject giftBodyParamObject) {
        this.giftBodyParamObject = giftBodyParamObject;
    }
}
