/*
 * Displays a list of stamps with count badges and, in gift mode, lets the user tap a stamp to gift
 * it. Each bind sets the badge and dimming and loads the logo with Glide; every finished or failed
 * load reports its position to markFinished, which calls the host's DoneListener.onDone once the
 * number of distinct positions reaches the list size. A gift tap either shares a stamp, which
 * sends a POST and then opens the system share sheet with the returned link, or redeems a gift by
 * share token when one was given. Both requests show one reused, non-cancellable ProgressDialog
 * and dismiss it on every outcome, and on success they send message 123 to
 * FlyyWinRewardsAndGiftsActivity.handler when it is set.
 */
package rewards;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashSet;

import notify.ClickCallback;
import notify.DoneListener;
import notify.GiftApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyApiClient;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.helpers.FlyySquareImageView;
import velnenix.com.flyy.model.scratch.GiftBodyParamObject;
import velnenix.com.flyy.model.scratch.GiftPostBodyParam;
import velnenix.com.flyy.model.scratch.GiftSharedDataResponse;
import velnenix.com.flyy.model.scratch.GiftStampResponseData;
import velnenix.com.flyy.model.scratch.StampsObject;
import velnenix.com.flyy.views.scratch.FlyyWinRewardsAndGiftsActivity;

public class WinRewardsAdapter extends RecyclerView.Adapter<WinRewardsAdapter.StampViewHolder> {
    public Context context;
    public ArrayList<StampsObject> stamps;
    public LayoutInflater inflater;
    /**
     * In gift mode one stamp of each kind is held back: the badge shows count minus one, and only
     * stamps with a count above one can be tapped.
     */
    public boolean giftMode;
    public String shareToken;
    /**
     * Created the first time showProgress runs and reused for later requests.
     */
    public ProgressDialog progressDialog;
    // number of cells whose logo has finished loading or failed; the listener is told once all have
    public int loadedCount = 0;
    /**
     * Positions already counted; HashSet.add returns false for a repeat, so a rebind never counts
     * the same position twice.
     */
    private final HashSet<Integer> finishedPositions = new HashSet<>();
    public DoneListener listener;

    public WinRewardsAdapter(Context context, ArrayList<StampsObject> stamps,boolean isGiftMode,String shareToken) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.stamps = stamps;
        this.giftMode=isGiftMode;
        this.shareToken = shareToken;
        // The cast throws ClassCastException unless the context implements DoneListener.
        listener = (DoneListener) context;
    }

    @Override
    public int getItemCount() {
        if (stamps != null && stamps.size() > 0) {
            return stamps.size();
        }
        return 0;
    }

    public void dismissProgress() {
        // Does nothing if the dialog was never created or is not showing, so either callback can
        // call it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBindViewHolder(StampViewHolder holder, int position) {
        final StampsObject stamp = stamps.get(position);
        int toBeShowed;
        // Example in gift mode: a count of 3 gives a badge of 2 at full alpha; a count of 1 gives
        // 0, so the badge is hidden and the logo is dimmed to alpha 50. In normal mode a count of
        // 1 shows a badge of 1 at full alpha.
        if(giftMode){
            toBeShowed = stamp.getCount() - 1;
            if (stamp.getCount() > 1) {
                holder.logo.setImageAlpha(255);
            } else {
                holder.logo.setImageAlpha(50);
            }
        }else {
            toBeShowed = stamp.getCount();
            if (stamp.getCount() > 0) {
                holder.logo.setImageAlpha(255);
            } else {
                holder.logo.setImageAlpha(50);
            }
        }
        if (toBeShowed > 0) {
            holder.countContainer.setVisibility(View.VISIBLE);
        } else {
            holder.countContainer.setVisibility(View.GONE);
        }
        // The text is set even when the badge is hidden, so a reused holder never keeps another
        // row's number.
        holder.countText.setText(String.valueOf(toBeShowed));

        // The position is copied at bind time so the Glide callbacks report the row that started
        // the load.
        final int boundPosition = position;
        Glide.with(holder.logo.getContext())
                .load(stamp.getLogo()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // Each cell is counted once, whether its logo loads or fails, so rebinds
                        // after scroll or notifyItemChanged do not count again. Cells not yet
                        // bound are counted when they are first shown.
                        markFinished(boundPosition);
                        // Returning false lets Glide still place the drawable into the image view.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        markFinished(boundPosition);
                        return false;
                    }
                })
                .into(holder.logo);

        // In every other case the listener is cleared, so a reused holder does not keep a gift
        // handler from an earlier row.
        if (giftMode && toBeShowed > 0) {
            holder.logo.setTag(stamp);
            holder.logo.setOnClickListener(new ClickCallback(1000L) {
                @Override
                public void onSingleClick(View v) {
                    StampsObject tagObj = (StampsObject) v.getTag();
                    GiftPostBodyParam giftPostBodyParam = new GiftPostBodyParam();
                    GiftBodyParamObject giftBodyParamObject = new GiftBodyParamObject();
                    giftBodyParamObject.setId(tagObj.getId());
                    giftBodyParamObject.setShareToken(shareToken);
                    giftPostBodyParam.setGiftBodyParamObject(giftBodyParamObject);
                    // With no share token (null or empty) the user's own stamp is shared;
                    // otherwise the token and the stamp id go to redeemGift, which receives the
                    // inner object rather than the wrapper.
                    if(shareToken == null || shareToken.length()==0){
                        shareGift(giftPostBodyParam);
                    }else{
                        redeemGift(giftBodyParamObject);
                    }
                }
            });
        } else {
            holder.logo.setOnClickListener(null);
        }
    }

    @Override
    public WinRewardsAdapter.StampViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_win_rewards, parent, false);
        return new StampViewHolder(view);
    }

    public final void shareGift(GiftPostBodyParam postBody) {
        showProgress();
        Retrofit retrofit = FlyyApiClient.getClient(context);
        GiftApi api = retrofit.create(GiftApi.class);
        // The request carries the stamp id and an empty or null share token in the body, and
        // FlyyHelper's auth token alongside it.
        Call<GiftStampResponseData> call = api.shareGiftStamp(postBody, FlyyHelper.getAuthToken(context));
        call.enqueue(new Callback<GiftStampResponseData>() {
            @Override
            public void onResponse(Call<GiftStampResponseData> call, Response<GiftStampResponseData> response) {
                // The progress dialog is closed first on every response, before any toast or share
                // sheet appears.
                dismissProgress();
                if (response.isSuccessful()) {
                    GiftStampResponseData giftStampResponseData = response.body();
                    // Success needs an HTTP success code, a non-null body and the body's success
                    // flag; otherwise the server's message is shown when present, or else a fixed
                    // fallback.
                    if (giftStampResponseData != null && giftStampResponseData.isSuccess()) {
                        if(FlyyWinRewardsAndGiftsActivity.handler != null){
                            FlyyWinRewardsAndGiftsActivity.handler.sendEmptyMessage(123);
                        }
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, giftStampResponseData.getMessage());
                        sendIntent.putExtra(Intent.EXTRA_TEXT, giftStampResponseData.getShareLink());
                        // The chooser sends the server message as the subject and the share link
                        // as the text.
                        context.startActivity(Intent.createChooser(sendIntent, "Share via"));
                    } else {
                        String msg = "Something went wrong, Please try again.";
                        if (giftStampResponseData != null && giftStampResponseData.getMessage() != null) {
                            msg = giftStampResponseData.getMessage();
                        }
                        FlyyHelper.showToast(context, msg);
                    }
                } else {
                    FlyyHelper.showToast(context, "Something went wrong. Please try again.");
                }
            }

            @Override
            public void onFailure(Call<GiftStampResponseData> call, Throwable t) {
                dismissProgress();
                // Network or parsing failures only close the dialog and show a connection message.
                FlyyHelper.showToast(context, "Unable to connect to the Internet. Please try again.");
            }
        });
    }

    public final void redeemGift(final GiftBodyParamObject bodyParamObject) {
        showProgress();
        String giftShareToken = bodyParamObject.getShareToken();
        String giftId = bodyParamObject.getId();
        Retrofit retrofit = FlyyApiClient.getClient(context);
        GiftApi api = retrofit.create(GiftApi.class);
        Call<GiftSharedDataResponse> call = api.redeemSharedGift(giftShareToken, giftId, FlyyHelper.getAuthToken(context));
        call.enqueue(new Callback<GiftSharedDataResponse>() {
            @Override
            public void onResponse(Call<GiftSharedDataResponse> call, Response<GiftSharedDataResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    GiftSharedDataResponse giftSharedDataResponse = response.body();
                    if (giftSharedDataResponse != null && giftSharedDataResponse.isSuccess()) {
                        if(FlyyWinRewardsAndGiftsActivity.handler != null){
                            FlyyWinRewardsAndGiftsActivity.handler.sendEmptyMessage(123);
                        }
                        // On success the server's message is shown, or "Success" when it has none.
                        FlyyHelper.showToast(context, giftSharedDataResponse.getMessage() != null ? giftSharedDataResponse.getMessage() : "Success");
                    } else {
                        String msg = "Something went wrong, Please try again.";
                        if (giftSharedDataResponse != null && giftSharedDataResponse.getMessage() != null) {
                            msg = giftSharedDataResponse.getMessage();
                        }
                        FlyyHelper.showToast(context, msg);
                    }
                } else {
                    FlyyHelper.showToast(context, "Something went wrong. Please try again.");
                }

            }

            @Override
            public void onFailure(Call<GiftSharedDataResponse> call, Throwable t) {
                dismissProgress();
                // On failure this request only closes the dialog and prints the trace; no message
                // is shown.
                t.printStackTrace();
            }
        });
    }

    /**
     * Example: with 4 stamps, the fourth distinct position makes loadedCount 4, equal to the size,
     * and onDone runs; later calls are ignored or leave the count above the size, so while the
     * list size stays fixed onDone runs at most once.
     */
    private void markFinished(int position) {
        if (finishedPositions.add(position)) {
            loadedCount++;
            if (loadedCount == stamps.size() && listener != null) {
                listener.onDone();
            }
        }
    }

    public void showProgress() {
        // Built lazily and reused; it cannot be cancelled, so it stays up until a callback calls
        // dismissProgress.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(R.string.preparing_to_gift));
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
        }
        progressDialog.show();
    }

    /**
     * Only the first stamp whose id matches, ignoring case, is incremented; with no match or an
     * empty list nothing changes. notifyItemChanged rebinds that row so the badge and alpha are
     * recalculated, while markFinished does not count the row again.
     */
    public void incrementStampCount(String id) {
        if (stamps != null && stamps.size() > 0) {
            for (int i = 0; i < stamps.size(); i++) {
                if (stamps.get(i).getId().equalsIgnoreCase(id)) {
                    stamps.get(i).setCount(stamps.get(i).getCount() + 1);
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Holds the count text, its container and the square logo that gift taps are attached to.
     */
    public class StampViewHolder extends RecyclerView.ViewHolder {
        public TextView countText;
        public FlyySquareImageView logo;
        public LinearLayout countContainer;

        public StampViewHolder(View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.tv_gifts_won);
            logo = itemView.findViewById(R.id.iv_logo);
            countContainer = itemView.findViewById(R.id.ll_count);
            countText.setTypeface(FlyyHelper.bodyTypeface);
        }
    }
}
