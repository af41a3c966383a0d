/*
 * Shows a daily check-in card filled from a server request. The constructor inflates the layout
 * through initViews, and initViews starts an asynchronous check-in details call. On success,
 * bindOffer fills the title, description, button and banner, stores the offer as the root view's
 * tag and wires the button and step strip to that offer. bindOffer also starts a currency-icon
 * download, and the step strip is drawn through bindStepView whether that download succeeds or
 * fails. Request outcomes go to the static FlyyNavigation.offerListener when one is set.
 */
package velnenix.com.flyy.customview;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.FlyyNavigation;
import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyApiClient;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.helpers.FlyyHorizontalStepView;
import velnenix.com.flyy.model.FlyyCheckInDetailsData;
import velnenix.com.flyy.model.FlyyOffers;
import velnenix.com.flyy.model.FlyyStepBean;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.views.FlyyCheckinActivity;

import notify.GiftApi;
import notify.ClickCallback;

public class FlyyCheckInView extends LinearLayout {

    public Context context;
    public View rootView;
    public FlyyHorizontalStepView stepView;
    public LinearLayout stepViewLayout;
    public ImageView bannerImage;
    public TextView checkInButton, titleText, descriptionText;
    /**
     * These colours come from XML attributes in the constructor and are applied only when an offer
     * is bound.
     */
    public int checkInButtonTextColor;
    public int titleColor;
    public int descriptionColor;
    public int daysColor;
    public int earnColor;
    /**
     * Holds the downloaded currency icon. It stays null until the Glide load succeeds, and the
     * check-in button passes it to the check-in handler.
     */
    public Drawable rewardIcon;

    /**
     * The attribute colours are read after initViews has enqueued the request. bindOffer reads
     * them only from the enqueued callback, which runs after the constructor returns. Missing
     * attributes fall back to white for the button text and to library colour resources for the
     * others.
     */
    public FlyyCheckInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.FlyyCustomCheckInView, 0, 0);
        checkInButtonTextColor = attributes.getColor(R.styleable.FlyyCustomCheckInView_checkin_btn_text_color, Color.WHITE);
        titleColor = attributes.getColor(R.styleable.FlyyCustomCheckInView_checkin_title_color, getResources().getColor(R.color.colorPrimaryTextFlyy));
        descriptionColor = attributes.getColor(R.styleable.FlyyCustomCheckInView_checkin_description_color, getResources().getColor(R.color.colorSecondaryTextFlyy));
        daysColor = attributes.getColor(R.styleable.FlyyCustomCheckInView_checkin_days_color, getResources().getColor(R.color.uncompleted_text_color_flyy));
        earnColor = attributes.getColor(R.styleable.FlyyCustomCheckInView_checkin_earn_color, getResources().getColor(R.color.uncompleted_text_color_flyy));
        // Recycling returns the TypedArray to the system pool, so it must not be read after this
        // line.
        attributes.recycle();
    }


    /**
     * Inflates the layout into this view itself and caches the child views. It also applies the
     * shared library typeface before the request starts, so later binds work on these references.
     */
    public final void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.flyy_custom_checkin_view, this);
        checkInButton = rootView.findViewById(R.id.tv_check_in);
        titleText = rootView.findViewById(R.id.tv_custom_checkin_title);
        descriptionText = rootView.findViewById(R.id.tv_custom_checkin_desc);
        stepView = rootView.findViewById(R.id.step_view_flyy);
        stepViewLayout = rootView.findViewById(R.id.ll_step_view);
        bannerImage = rootView.findViewById(R.id.iv_custom_checkin_banner);
        titleText.setTypeface(FlyyHelper.typeface);
        descriptionText.setTypeface(FlyyHelper.typeface);
        checkInButton.setTypeface(FlyyHelper.typeface);
        fetchCheckInDetails();
    }

    /**
     * The request has four outcomes. An HTTP error goes to onError with the HTTP status message. A
     * 2xx response whose body is null or has success false also goes to onError. A successful body
     * with an offer reports its live flag and then binds the offer. A successful body without an
     * offer does nothing.
     */
    public final void fetchCheckInDetails() {
        FlyyApiClient.getClient(context).create(GiftApi.class).getCheckInDetails().enqueue(new Callback<FlyyCheckInDetailsData>() {
            @Override
            public void onResponse(Call<FlyyCheckInDetailsData> call, Response<FlyyCheckInDetailsData> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().isSuccess()) {
                        FlyyOffers flyyOffers = response.body().getFlyyOffers();
                        if (FlyyNavigation.offerListener != null && flyyOffers != null) {
                            FlyyNavigation.offerListener.onLiveStatus(flyyOffers.isLive());
                        }
                        if (null != flyyOffers) {
                            bindOffer(flyyOffers);
                        }
                    } else {
                        if (null != FlyyNavigation.offerListener) {
                            // response.message() is the HTTP reason phrase, not a message taken
                            // from the body.
                            FlyyNavigation.offerListener.onError(response.message());
                        }
                    }
                } else {
                    if (null != FlyyNavigation.offerListener) {
                        FlyyNavigation.offerListener.onError(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<FlyyCheckInDetailsData> call, Throwable t) {
                // Reached on a network or conversion failure. t.getMessage() may be null and is
                // forwarded as it is.
                Log.d("TAG", "onFailure: ");
                if (null != FlyyNavigation.offerListener) {
                    FlyyNavigation.offerListener.onError(t.getMessage());
                }
            }
        });

    }


    /**
     * Applies the attribute colours and the offer text to the cached views, then starts the icon
     * load. This method only ever hides views, so when an offer is bound twice, views hidden by
     * the first bind stay hidden.
     */
    public final void bindOffer(FlyyOffers offer) {
        FlyyHelper.resetTextStyle(checkInButton);
        checkInButton.setTextColor(checkInButtonTextColor);
        titleText.setTextColor(titleColor);
        descriptionText.setTextColor(descriptionColor);
        // The load runs asynchronously, and the step strip is drawn only when it ends.
        loadCurrencyIcon(context, stepView, offer);
        if (offer.getOfferTypeTitle() != null && !offer.getOfferTypeTitle().isEmpty()) {
            titleText.setText(FlyyHelper.formatText(offer.getOfferTypeTitle()));
        } else {
            titleText.setVisibility(GONE);
        }
        if (offer.getDescription() != null && !offer.getDescription().isEmpty()) {
            descriptionText.setText(FlyyHelper.formatText(offer.getDescription()));
        } else {
            descriptionText.setVisibility(GONE);
        }
        // A checked-in offer gets a fixed label and a disabled button. Otherwise the server's
        // button text replaces the layout default, but only when it is non-empty.
        if (offer.isCheckedIn()) {
            checkInButton.setText("Checked In");
            checkInButton.setEnabled(false);
        } else if (offer.getButtonText() != null && !offer.getButtonText().isEmpty()) {
            checkInButton.setText(offer.getButtonText());
        }
        // Banner mode hides the title and description even when they have text. The banner image
        // is fetched only if a URL is given.
        if (offer.isShowBanner()) {
            titleText.setVisibility(GONE);
            descriptionText.setVisibility(GONE);
            bannerImage.setVisibility(VISIBLE);
            if (offer.getImageUrl() != null) {
                FlyyHelper.loadImage(context, offer.getImageUrl(), bannerImage);
            }
        }
        // The offer is kept as the root view's tag so both click handlers read the bound offer at
        // click time.
        rootView.setTag(offer);
        checkInButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FlyyOffers flyyOffer = (FlyyOffers) rootView.getTag();
                // The UI event is sent on each click, before the check-in or deeplink branch is
                // chosen.
                new FlyyUIEvent(flyyOffer.getId(), flyyOffer.getOfferTypeTitle(), "home_checkin_clicked").sendCallback();
                // Offers without an event are checked in directly, others open their deeplink
                if (flyyOffer.getEventId() == null) {
                    // rewardIcon is still null here if the currency icon has not loaded yet or
                    // failed to load.
                    FlyyHelper.handleCheckIn(context, checkInButton, flyyOffer, stepView, rewardIcon, true);
                } else {
                    FlyyHelper.openDeeplink(context, offer.getDeeplink());
                }
            }
        });
        // Tapping the step strip opens the full check-in screen and passes the tagged offer under
        // the key flyy_offer_data. The cast requires the offer type to implement Parcelable.
        stepViewLayout.setOnClickListener(new ClickCallback(1000L) {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(context, FlyyCheckinActivity.class);
                intent.putExtra("flyy_offer_data", (Parcelable) rootView.getTag());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Downloads the currency icon with both disk and memory caching turned off, so each bind
     * fetches it again. On success the bitmap is kept in rewardIcon. On success and on failure
     * alike, the steps are built with the bundled reward_flyy drawable, not the downloaded bitmap.
     */
    public void loadCurrencyIcon(Context context, FlyyHorizontalStepView stepView, FlyyOffers offers) {
        Glide.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .load(offers.getCurrencyIconUrl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        rewardIcon = new BitmapDrawable(context.getResources(), resource);
                        bindStepView(stepView, offers, ContextCompat.getDrawable(context, R.drawable.reward_flyy));
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        bindStepView(stepView, offers, ContextCompat.getDrawable(context, R.drawable.reward_flyy));
                    }
                });
    }

    /**
     * Builds the step list with the helper, sizes the step view to fit it and tints the default
     * and check-in icons with the configured check-in colour. The streak is passed as the
     * completed position. Any exception stops the bind at that point and is printed, for example a
     * colour string that Color.parseColor rejects. If that happens, the width may already have
     * been changed.
     */
    public final void bindStepView(FlyyHorizontalStepView stepView, FlyyOffers offers, Drawable rewardIcon) {
        try {
            List<FlyyStepBean> stepsBeanList = FlyyHelper.buildSteps(context, offers, rewardIcon);
            // The width grows linearly with the step count. For example, 7 steps with an item
            // width resource of 50 give 350 dp, which dpToPx then converts to pixels.
            int width = FlyyHelper.dpToPx(stepsBeanList.size() * context.getResources().getInteger(R.integer.steps_view_item_width));
            stepView.getLayoutParams().width = width;
            // mutate() gives this drawable its own state, so the colour filter does not tint other
            // uses of the same resource.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_daily_checkin_default_flyy).mutate();
            drawable.setColorFilter(Color.parseColor(FlyyHelper.getCheckInColor(context)), PorterDuff.Mode.SRC_ATOP);
            Drawable drawableCheckIn = ContextCompat.getDrawable(context, R.drawable.ic_daily_checkin_flyy);
            Drawable wrapDrawable = DrawableCompat.wrap(drawableCheckIn);
            DrawableCompat.setTint(wrapDrawable, Color.parseColor(FlyyHelper.getCheckInColor(context)));
            // Completed and uncompleted text share one colour resource, while the days and earn
            // colours come from the XML attributes.
            stepView.setCompletedPosition(offers.getStreak()).setStepBeans(stepsBeanList).setStepSpacing(12).setCompletedTextColor(ContextCompat.getColor(context, R.color.uncompleted_text_color_flyy)).setUncompletedTextColor(ContextCompat.getColor(context, R.color.uncompleted_text_color_flyy))
                    .setEarnColor(earnColor).setDaysColor(daysColor).setCompleteIcon(drawableCheckIn).setDefaultIcon(drawable).setAttentionIcon(drawableCheckIn);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
