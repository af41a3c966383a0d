package notify;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import velnenix.com.flyy.model.FlyyEvent;
import velnenix.com.flyy.model.FlyySetUserId;
import velnenix.com.flyy.model.FlyyUserTracker;
import velnenix.com.flyy.model.LoginFlyyUser;

/**
 * Stand-in for the rewards SDK's Retrofit API (the SDK's core is not in the repo): the rewards
 * service's calls, relative to FlyyApiClient's base (the backend stand-in's "flyy/" endpoints).
 */
public interface GiftApi {

    @POST("user/login")
    Call<LoginFlyyUser> loginUser(@Body LoginFlyyUser user);

    @POST("user/set")
    Call<FlyySetUserId> setUserId(@Body FlyySetUserId user);

    @GET("user/info")
    Call<velnenix.com.flyy.model.FlyyAppInfoData> getAppInfo();

    @POST("events")
    Call<FlyyEvent> sendEvent(@Body FlyyEvent event);

    @POST("track")
    Call<FlyyUserTracker> trackUser(@Body FlyyUserTracker tracker);

    @GET("leaderboard/history")
    Call<leaderboard.HistoryResponse> getLeaderboardHistory(@Query("page") int page);

    @GET("leaderboard/history/{game_id}")
    Call<velnenix.com.flyy.views.leaderboardhistory.HistoryResponse> getLeaderboardHistoryDetails(@Path("game_id") int gameId, @Query("page") int page);

    @GET("spin-wheel/{wheel_id}")
    Call<velnenix.com.flyy.model.FlyySpinWheel> getSpinWheel(@Path("wheel_id") int wheelId);

    @GET("raffles/{raffle_id}")
    Call<velnenix.com.flyy.model.raffle.FlyyRaffleData> getRaffle(@Path("raffle_id") int raffleId);

    @GET("raffles/history")
    Call<velnenix.com.flyy.model.raffle.FlyyRaffleHistoryListData> getRaffleHistory(@Query("page") int page);

    @GET("raffles/{raffle_id}/leaderboard")
    Call<velnenix.com.flyy.model.raffle.FlyyRaffleLeaderBoardData> getRaffleLeaderboard(@Path("raffle_id") int raffleId);

    @GET("offers/list")
    Call<velnenix.com.flyy.model.FlyyListResponse> getOffers();

    @GET("offers/{offer_id}")
    Call<velnenix.com.flyy.model.FlyyOfferDetail> getOfferDetail(@Path("offer_id") Integer offerId);

    @POST("offers/{offer_id}/accept-tnc")
    Call<velnenix.com.flyy.model.FlyyAcceptTNCResponse> acceptTnc(@Path("offer_id") int offerId);

    @POST("offers/{offer_id}/checkin")
    Call<velnenix.com.flyy.model.FlyyOfferDetail> checkIn(@Path("offer_id") int offerId);

    @GET("offers/{offer_id}/referral")
    Call<velnenix.com.flyy.model.FlyyReferralFigure> getReferralFigure(@Path("offer_id") int offerId);

    @GET("stamps")
    Call<velnenix.com.flyy.model.FlyyListResponse> getStamps();

    @GET("stamps/campaign")
    Call<velnenix.com.flyy.model.scratch.UserStampsResponse> getUserStamps(@Query("user_id") String userId);

    @GET("stamps/campaign/{campaign_id}/counts")
    Call<velnenix.com.flyy.model.scratch.UserStampsResponse> getStampCounts(@Path("campaign_id") int campaignId);

    @POST("stamps/gift/share")
    Call<velnenix.com.flyy.model.scratch.GiftStampResponseData> shareGiftStamp(@Body velnenix.com.flyy.model.scratch.GiftPostBodyParam body, @Header("Authorization") String authToken);

    @POST("stamps/gift/redeem")
    Call<velnenix.com.flyy.model.scratch.GiftSharedDataResponse> redeemSharedGift(@Query("share_token") String shareToken, @Query("id") String giftId, @Header("Authorization") String authToken);

    @GET("offers/checkin")
    Call<velnenix.com.flyy.model.FlyyCheckInDetailsData> getCheckInDetails();

    @GET("offers")
    Call<velnenix.com.flyy.model.FlyyOfferResponse> getOffersByTags(@Query("tags") String tags);

    @GET("wallets")
    Call<velnenix.com.flyy.model.FlyyWalletModel> getWallets();

    @GET("transactions")
    Call<velnenix.com.flyy.model.FlyyListResponse> getTransactions(@Query("page") int page, @Query("reward_type") String rewardType);

    @GET("referrals")
    Call<velnenix.com.flyy.model.FlyyListResponse> getReferrals();

    @POST("referrals/remind")
    Call<velnenix.com.flyy.model.FlyyListResponse> sendReminder(@Body java.util.Map<String, Object> body);

    @GET("rewards")
    Call<velnenix.com.flyy.model.FlyyListResponse> getUserOffers();

    @POST("rewards/{ref}/scratch")
    Call<velnenix.com.flyy.model.FlyyScratchReward> scratch(@Path("ref") String ref);

    @GET("gift-cards")
    Call<velnenix.com.flyy.model.FlyyListResponse> getGiftCards();

    @POST("gift-cards/{gift_card_id}/purchase")
    Call<velnenix.com.flyy.model.FlyyGiftCardOrder> purchaseGiftCard(@Path("gift_card_id") int giftCardId, @Body java.util.Map<String, Object> body);

    @POST("account")
    Call<velnenix.com.flyy.model.RedeemData> saveAccount(@Body velnenix.com.flyy.model.RedeemData account);

    @POST("payout")
    Call<velnenix.com.flyy.model.RedeemData> payout(@Body velnenix.com.flyy.model.RedeemData account);

    @GET("tournaments")
    Call<velnenix.com.flyy.model.FlyyListResponse> getTournaments();
}
