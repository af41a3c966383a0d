/*
 * Shows a refer-and-earn screen. On creation it reads an optional segment key and offer tags from
 * the launching intent, binds and styles its views, then fetches the offers that match the tags.
 * The response is cached in offerResponse. Every render, whether from the network callback or a
 * tab click, goes through refreshOffers into showOfferResponse, which picks offer 0 or offer 1
 * depending on creditSelected and passes it to bindOffer and then to the events list. The chosen
 * offer's id is kept in offerId, and the share, refer-now and permission paths read it later. The
 * header with the user name and wallet balances is rebuilt on every resume.
 */
package velnenix.com.flyy.views;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.FlyyNavigation;
import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyApiClient;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyAppInfoData;
import velnenix.com.flyy.model.FlyyOfferEventsResponse;
import velnenix.com.flyy.model.FlyyOfferReferAndEarnResponse;
import velnenix.com.flyy.model.FlyyOfferResponse;
import velnenix.com.flyy.model.FlyyWalletData;
import velnenix.com.flyy.model.FlyyWalletModel;

import app.wallet.adapters.WalletBalanceAdapter;
import app.wallet.adapters.ReferEarnAdapter;

import notify.GiftApi;
import notify.ClickCallback;

/**
 * Most fields are view references filled in initViews. The rest are render state shared between
 * the network callback, the tab listeners and the share paths.
 */
public class FlyyActivityReferAndEarn extends FlyyBaseActivity {

    /**
     * Assigned during construction to the activity itself, so every helper call and intent here
     * uses the activity as its context.
     */
    public Context context = this;

    public LinearLayout personalLayout;

    public LinearLayout creditLayout;
    public LinearLayout viewMoreLayout;
    public LinearLayout referNowLayout;
    public LinearLayout customReferLayout;
    public LinearLayout walletRewardLayout;
    public LinearLayout innerLayout;
    public TextView linkText;
    public TextView historyText;
    public TextView referNowText;
    public TextView userNameText;
    public TextView creditText;
    public TextView viewMoreText;
    public TextView detailsText;
    public TextView termText;
    public TextView faqText;
    public TextView subTitleText;
    public TextView noOfferText;
    public TextView personalText;
    public ImageView statusSearchIcon;

    public ImageView backButton;
    public ImageView bannerImage;
    public ImageView iconImage;
    public ImageView viewMoreArrow;

    public CardView cardImage;
    public RecyclerView offersRecycler;
    public RecyclerView balancesRecycler;
    public View termView;
    public View faqView;

    public ReferEarnAdapter eventsAdapter;
    /**
     * Read from the intent in onCreate and again in each onResume. It stays null when the extra is
     * absent.
     */
    public String segmentKey = null;
    /**
     * Last successful response body. It is kept when a later body is null or a request fails, so
     * tab switches re-render from it without a new request.
     */
    public FlyyOfferResponse offerResponse = null;

    public LinearLayoutManager layoutManager;
    public List<FlyyOfferEventsResponse> offerEvents;
    /**
     * Selects which offer slot is shown: true uses offers[0] (the credit tab) and false uses
     * offers[1] (the personal tab). It starts true, so the first render shows offer 0.
     */
    public boolean creditSelected = true;
    /**
     * Hex accent color, parsed with Color.parseColor wherever a tint, stroke or text color is
     * applied.
     */
    public String accentColor = "#1CAFFD";
    public String tncLink;
    public String faqsLink;
    /**
     * Id of the offer on screen, or -1 when the chosen slot is empty. The share paths act only
     * when it is above zero, so both 0 (its value before any render) and -1 produce the "No Offer
     * Live" toast.
     */
    public int offerId;
    /**
     * Joined with commas for the offers request, so {"a","b"} is sent as "a,b".
     */
    public String[] offerTags = new String[]{};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_refer_and_earn);

        if (getIntent() != null && getIntent().hasExtra("flyy_segment_key"))
            segmentKey = getIntent().getStringExtra("flyy_segment_key");
        // Keep the empty default when no tags were passed
        String[] tags = getIntent().getStringArrayExtra("offer_tags");
        if (tags != null)
            offerTags = tags;


        // Views must be bound before fetchOffers, because its callbacks write into them.
        // setupHeader also relies on balancesRecycler and backButton being set.
        initViews();
        fetchOffers();
        setupHeader(segmentKey);
    }

    /**
     * Binds every view reference and applies the helper's header and status bar styling. It then
     * sets the primary or secondary typeface on each text view and applies the accent color to the
     * accented elements. It must run before any method that touches these fields.
     */
    public final void initViews() {
        statusSearchIcon = findViewById(R.id.flyy_il_referral_status_search);
        userNameText = findViewById(R.id.user_name);
        backButton = findViewById(R.id.flyy_back);
        creditLayout = findViewById(R.id.flyy_il_credit_layout);
        personalLayout = findViewById(R.id.flyy_il_personal_layout);
        balancesRecycler = findViewById(R.id.rec_view_balances);
        linkText = findViewById(R.id.tv_link);
        bannerImage = findViewById(R.id.flyy_il_image_banner);
        termText = findViewById(R.id.flyy_il_term_condition_textview);
        faqText = findViewById(R.id.flyy_il_faq);
        creditText = findViewById(R.id.flyy_il_credit_text);
        personalText = findViewById(R.id.flyy_il_personal_Label);
        historyText = findViewById(R.id.flyy_il_tv_custom_referral_history);
        detailsText = findViewById(R.id.flyy_il_details);
        viewMoreText = findViewById(R.id.flyy_il_view_more);
        subTitleText = findViewById(R.id.flyy_il_sub_title);
        referNowText = findViewById(R.id.flyy_il_tv_custom_refer_now);
        referNowLayout = findViewById(R.id.flyy_il_ll_custom_refer_now);
        customReferLayout = findViewById(R.id.flyy_il_ll_customr_Refer_now);
        cardImage = findViewById(R.id.flyy_il_cardview_image);
        viewMoreLayout = findViewById(R.id.flyy_il_linear_button_view_more);
        offersRecycler = findViewById(R.id.flyy_il_recyclerview);
        termView = findViewById(R.id.flyy_il_term_view);
        noOfferText = findViewById(R.id.flyy_il_no_offer_found);
        viewMoreArrow = findViewById(R.id.flyy_il_view_more_down_arrow);
        faqView = findViewById(R.id.flyy_il_faq_view);
        innerLayout = findViewById(R.id.flyy_il_linear_layout_inner);

        FlyyHelper.styleHeader(findViewById(R.id.flyy_il_header));
        FlyyHelper.styleStatusBar(getWindow());

        FlyyHelper.styleHeader(findViewById(R.id.flyy_il_toolbar_flyy_custom));

        iconImage = findViewById(R.id.flyy_il_ic_icon);
        FlyyHelper.styleBelowAppBar(findViewById(R.id.ll_below_appbar));
        walletRewardLayout = findViewById(R.id.ll_wallet_reward);

        TextView tv_refer_and_earn = findViewById(R.id.tv_refer_and_earn);
        TextView tv_offers_on_referrals = findViewById(R.id.tv_offers_on_referrals);
        TextView tv_you_earn = findViewById(R.id.tv_you_earn);
        TextView tv_your_friend_earns = findViewById(R.id.tv_your_friend_earns);

        tv_refer_and_earn.setTypeface(FlyyHelper.primaryTypeface);
        tv_offers_on_referrals.setTypeface(FlyyHelper.primaryTypeface);
        creditText.setTypeface(FlyyHelper.primaryTypeface);
        personalText.setTypeface(FlyyHelper.primaryTypeface);
        subTitleText.setTypeface(FlyyHelper.primaryTypeface);
        tv_you_earn.setTypeface(FlyyHelper.primaryTypeface);
        tv_your_friend_earns.setTypeface(FlyyHelper.primaryTypeface);

        noOfferText.setTypeface(FlyyHelper.secondaryTypeface);
        viewMoreText.setTypeface(FlyyHelper.secondaryTypeface);
        detailsText.setTypeface(FlyyHelper.primaryTypeface);
        referNowText.setTypeface(FlyyHelper.primaryTypeface);
        termText.setTypeface(FlyyHelper.primaryTypeface);
        faqText.setTypeface(FlyyHelper.primaryTypeface);
        historyText.setTypeface(FlyyHelper.primaryTypeface);

        userNameText.setTypeface(FlyyHelper.primaryTypeface);
        TextView LevelText = findViewById(R.id.tv_level_badge_flyy);
        LevelText.setTypeface(FlyyHelper.secondaryTypeface);
        linkText.setTypeface(FlyyHelper.secondaryTypeface);

        ((GradientDrawable) referNowLayout.getBackground()).setStroke(2, Color.parseColor(accentColor));
        // The unchecked cast just above requires the refer-now row to have a GradientDrawable
        // background. Its stroke is 2 px in the accent color, which matches this text color.
        referNowText.setTextColor(Color.parseColor(accentColor));

        // changeBackgroundColor fills these divider views with the accent color, but only when
        // their background is a GradientDrawable.
        changeBackgroundColor(termView);
        termText.setTextColor(Color.parseColor(accentColor));

        changeBackgroundColor(faqView);
        faqText.setTextColor(Color.parseColor(accentColor));
        creditText.setTextColor(Color.parseColor(accentColor));
        viewMoreText.setTextColor(Color.parseColor(accentColor));
        // The search icon and the down arrow are null-checked before tinting, unlike the other
        // views here.
        if (statusSearchIcon != null) {
            statusSearchIcon.setColorFilter(Color.parseColor(accentColor));
        }
        changeBackgroundColor(customReferLayout);
        if (viewMoreArrow != null) {
            viewMoreArrow.setColorFilter(Color.parseColor(accentColor));
        }

        // Adds 10 dp horizontal gaps between wallet balance cards: every item except the last gets
        // right spacing, and the first also gets left spacing. With three items, positions 0 and 1
        // get a right gap, position 2 gets none, and position 0 also gets a left gap.
        balancesRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int spacingInPixels = FlyyHelper.dpToPx(10);
                if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
                    outRect.right = spacingInPixels;
                }
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = spacingInPixels;
                }
            }
        });
    }

    /**
     * Delegates to the helper with the activity context. The link may be null, since tncLink and
     * faqsLink stay unset until an offer supplies them.
     */
    public final void openUrl(String link) {
        FlyyHelper.openLink(context, link);
    }

    /**
     * Fills the header from the stored app info and wallet model. Balances are bound only when
     * both exist, the wallet is marked visible and the list is non-empty. When the wallet is
     * hidden, the recycler is made INVISIBLE, so its space is kept. It runs from onCreate and
     * again from onResume, so on first launch it runs twice.
     */
    public final void setupHeader(String segmentKey) {
        FlyyHelper.styleStatusBar(getWindow());
        FlyyAppInfoData appInfo = FlyyHelper.getAppInfo(this);
        FlyyWalletModel walletModel = FlyyHelper.getWalletModel(context);

        if (appInfo != null) {
            if (walletModel != null) {

                if (FlyyHelper.isWalletVisible(context)) {
                    List<FlyyWalletData> flyyWalletData = walletModel.getFlyyWalletData();
                    if (flyyWalletData != null && flyyWalletData.size() > 0) {
                        balancesRecycler.setAdapter(new WalletBalanceAdapter(context, flyyWalletData, true));
                    }
                } else {
                    balancesRecycler.setVisibility(View.INVISIBLE);
                }
            }
            // The user name is written only when present; otherwise the layout's default text
            // remains.
            if (appInfo.getUserName() != null)
                userNameText.setText(String.format("%s", appInfo.getUserName()));
        }
        // Back finishes this activity.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Renders one offer into the banner, details, links and events list, or switches to the
     * no-offer state when given null. It always ends by hiding the view-more row. Because
     * showOfferResponse calls it after making that row visible, the row ends up hidden after each
     * render.
     */
    public final void bindOffer(FlyyOfferReferAndEarnResponse offer) {
        if (offer != null) {
            FlyyHelper.loadImage(context, offer.getImageUrl(), bannerImage);

            // String.valueOf on a null object yields the text "null", so these comparisons treat a
            // missing value as "null". For example, a null terms link becomes "null" and hides the
            // terms text and its divider.
            boolean isLinkNotAvailable = String.valueOf(offer.getButtonText()).equals("null");
            String tnc = String.valueOf(offer.getTncLink());
            String faq = String.valueOf(offer.getFaqsLink());
            String details = String.valueOf(FlyyHelper.formatText(offer.getDetails()));

            if (tnc.equals("null")) {
                termView.setVisibility(View.GONE);
                termText.setVisibility(View.GONE);
            } else {
                // Links are stored only when present. A previous offer's link therefore stays in
                // the field when the next offer lacks one, though its views are hidden in that
                // case.
                tncLink = offer.getTncLink();
            }

            if (faq.equals("null")) {
                faqView.setVisibility(View.GONE);
                faqText.setVisibility(View.GONE);
            } else {
                faqsLink = offer.getFaqsLink();

            }

            if (details.equals("null")) {
                // A single space, not empty text, is set when the details are missing.
                detailsText.setText(" ");
            } else {
                detailsText.setText(FlyyHelper.formatText(offer.getDetails()));
            }

            // The events are kept in offerEvents so the view-more click can rebind the same list.
            offerEvents = offer.getOfferEvents();
            setupEventsList(offerEvents);

        } else {
            // No-offer state: hides the banner card, events list, approved layout, icon and both
            // link views, and shows the no-offer text.
            cardImage.setVisibility(View.GONE);
            noOfferText.setVisibility(View.VISIBLE);
            offersRecycler.setVisibility(View.GONE);

            findViewById(R.id.flyy_il_approved_layout).setVisibility(View.GONE);
            iconImage.setVisibility(View.GONE);
            termView.setVisibility(View.GONE);
            termText.setVisibility(View.GONE);
            faqView.setVisibility(View.GONE);
            faqText.setVisibility(View.GONE);
        }

        viewMoreLayout.setVisibility(View.GONE);
    }

    /**
     * Creates a new adapter and a vertical layout manager on each call, replacing whatever list
     * was bound before.
     */
    public final void setupEventsList(List<FlyyOfferEventsResponse> offerEvents) {
        eventsAdapter = new ReferEarnAdapter(this, offerEvents);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        offersRecycler.setLayoutManager(layoutManager);
        offersRecycler.setAdapter(eventsAdapter);
    }

    /**
     * Requests offers for the joined tags and shows a progress indicator until either callback
     * hides it. Retrofit delivers these callbacks on the Android main thread, so they can update
     * views directly.
     */
    public final void fetchOffers() {
        Call<FlyyOfferResponse> tagsCall = FlyyApiClient.getRetrofit(context)
                .create(GiftApi.class)
                .getOffersByTags(TextUtils.join(",", offerTags));

        FlyyNavigation.showProgress(context);
        tagsCall.enqueue(new Callback<FlyyOfferResponse>() {
            @Override
            public void onResponse(Call<FlyyOfferResponse> call, Response<FlyyOfferResponse> response) {
                FlyyNavigation.hideProgress();
                // A non-2xx response only hides the progress indicator and leaves the screen as it
                // was, without rendering.
                if (response.isSuccessful()) {

                    // A null body keeps the previously cached response, which is rendered instead.
                    // On the first load that value is null, which gives the no-offer state.
                    if (response.body() != null) {
                        offerResponse = response.body();
                    }
                    refreshOffers(offerResponse);
                }
            }

            @Override
            public void onFailure(Call<FlyyOfferResponse> call, Throwable t) {
                FlyyNavigation.hideProgress();
                // A failure re-renders the cached response, so the screen shows the last good
                // offers or, if there are none, the no-offer state.
                refreshOffers(offerResponse);
            }
        });
    }

    /**
     * On success, shows all offer views, binds the offer for the selected tab and records its id,
     * then labels both tabs and attaches every click listener. In any other case, including a null
     * response or one with success false, it hides the offer views and shows the no-offer text.
     */
    public final void showOfferResponse(FlyyOfferResponse response) {
        if (response != null && response.getSuccess()) {
            offersRecycler.setVisibility(View.VISIBLE);
            customReferLayout.setVisibility(View.VISIBLE);

            cardImage.setVisibility(View.VISIBLE);
            termText.setVisibility(View.VISIBLE);
            faqText.setVisibility(View.VISIBLE);
            detailsText.setVisibility(View.VISIBLE);
            innerLayout.setVisibility(View.VISIBLE);
            iconImage.setVisibility(View.VISIBLE);
            termView.setVisibility(View.VISIBLE);
            faqView.setVisibility(View.VISIBLE);
            noOfferText.setVisibility(View.GONE);
            viewMoreArrow.setVisibility(View.VISIBLE);
            viewMoreText.setVisibility(View.VISIBLE);
            viewMoreLayout.setVisibility(View.VISIBLE);

            // Example: with two offers and creditSelected false, offer 1 is bound and offerId
            // takes its id. With only one offer and the personal tab selected, bindOffer(null)
            // shows the no-offer state and offerId becomes -1.
            if (creditSelected) {
                if (response.getOffers() != null && response.getOffers().size() > 0) {
                    bindOffer(response.getOffers().get(0).getOffer());
                    creditText.setText(response.getOffers().get(0).getName());
                    offerId = response.getOffers().get(0).getOffer().getId();

                } else {
                    bindOffer(null);
                    offerId = -1;
                }
            } else {
                if (response.getOffers() != null && response.getOffers().size() > 1) {
                    bindOffer(response.getOffers().get(1).getOffer());
                    personalText.setText(response.getOffers().get(1).getName());
                    offerId = response.getOffers().get(1).getOffer().getId();

                } else {
                    bindOffer(null);
                    offerId = -1;
                }
            }

            // Both tab labels are set whichever tab is selected, so each tab shows its offer's
            // name whenever that offer exists.
            if (response.getOffers() != null && response.getOffers().size() > 1) {

                personalText.setText(response.getOffers().get(1).getName());
            }

            if (response.getOffers() != null && response.getOffers().size() > 0) {

                creditText.setText(response.getOffers().get(0).getName());


            }

            // Listeners are attached only after a successful render, so until then the tabs and
            // the share, refer-now and link rows do nothing. Each later call replaces the previous
            // listeners.
            setupClickListeners();

        } else {
            offersRecycler.setVisibility(View.GONE);
            cardImage.setVisibility(View.GONE);
            termText.setVisibility(View.GONE);
            faqText.setVisibility(View.GONE);
            customReferLayout.setVisibility(View.GONE);

            detailsText.setVisibility(View.GONE);
            innerLayout.setVisibility(View.GONE);

            iconImage.setVisibility(View.GONE);
            termView.setVisibility(View.GONE);
            faqView.setVisibility(View.GONE);
            noOfferText.setVisibility(View.VISIBLE);
            viewMoreArrow.setVisibility(View.GONE);
            viewMoreText.setVisibility(View.GONE);
        }

    }

    /**
     * Single render entry point, shared by both network callbacks and both tab clicks.
     */
    private void refreshOffers(FlyyOfferResponse response) {
        showOfferResponse(response);
    }

    /**
     * Tab clicks flip creditSelected, restyle the two tabs and re-render from the cached response
     * without a new request.
     */
    public final void setupClickListeners() {
        creditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creditSelected = true;
                subTitleText.setText("Card Detail");

                personalText.setTextColor(Color.BLACK);
                creditText.setTextColor(Color.parseColor(accentColor));

                creditLayout.setBackgroundResource(R.drawable.bg_cl_flyy);
                personalLayout.setBackground(null);

                refreshOffers(offerResponse);
            }
        });

        customReferLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a live offer id above zero; otherwise a toast is shown.
                if (offerId > 0) {
                    FlyyHelper.shareOffer(v.getContext(), "com.whatsapp", offerId);
                } else {
                    FlyyHelper.showToast(context, "No Offer Live");
                }
            }
        });
        personalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creditSelected = false;
                subTitleText.setText("Loan Range");
                personalText.setTextColor(Color.parseColor(accentColor));
                creditText.setTextColor(Color.BLACK);
                personalLayout.setBackgroundResource(R.drawable.bg_cl_flyy);
                creditLayout.setBackground(null);

                refreshOffers(offerResponse);
            }
        });


        walletRewardLayout.setOnClickListener(new ClickCallback(1000L) {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(context, FlyyRewardsActivity.class);
                intent.putExtra("from", "offers");
                startActivity(intent);
            }
        });

        linkText.setText("Rewards");

        termText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This can pass a null link if the current offer never supplied one, though the
                // terms row is hidden in that case.
                openUrl(tncLink);
            }
        });
        faqText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(faqsLink);
            }
        });
        referNowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current offerId, which is -1 when the selected slot has no offer.
                Intent intent = new Intent(context, FlyyReferralsActivity.class);
                intent.putExtra("flyy_offer_id", offerId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        viewMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebinds the events that bindOffer already bound, then hides the view-more row.
                showEvents(offerEvents);
                viewMoreLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Fills a shape background with the accent color. Null views and non-GradientDrawable
     * backgrounds are left untouched, and any exception is printed instead of thrown.
     */
    public void changeBackgroundColor(View view) {
        if (view != null) {
            try {
                Drawable background = view.getBackground();
                if (background instanceof GradientDrawable) {
                    ((GradientDrawable) background).setColor(Color.parseColor(accentColor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showEvents(List<FlyyOfferEventsResponse> events) {
        setupEventsList(events);
    }

    /**
     * Handles only request code 1. For each returned permission it looks for write external
     * storage and, if granted, shares the current offer under the same offerId rule as the share
     * row. A denial only prints a message, and any other permission in the result is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int grantResult = grantResults[i];
                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            if (offerId > 0) {
                                FlyyHelper.shareOffer(context, "com.whatsapp", offerId);
                            } else {
                                FlyyHelper.showToast(context, "No Offer Live");
                            }
                        } else {
                            System.out.println("Permission Denied");
                        }
                    }
                }
            }

        }

    }

    /**
     * Re-reads the segment key and rebuilds the header, so the user name and wallet balances are
     * reloaded whenever the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        segmentKey = getIntent().getStringExtra("flyy_segment_key");
        setupHeader(segmentKey);
    }
}
