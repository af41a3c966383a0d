/*
 * Shows the detail page of one challenge offer: title, description, banner, rules, a countdown and
 * an action button that opens the offer's deeplink. The offer either arrives parcelled in the
 * intent or is fetched by id, taken from the intent extra or from an offerId query parameter of a
 * VIEW intent. onCreate finds the views with initViews and initNoDataViews before any binding,
 * because bindOfferDetails and the fetch callback write to those fields. The live flag, set from
 * the offer, picks the countdown label and whether the action button is enabled. The running
 * CountDownTimer is kept in timer so onDestroy can cancel it.
 */
package velnenix.com.flyy.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.text.ParseException;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.FlyyNavigation;
import velnenix.com.flyy.helpers.FlyyApiClient;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyOfferDetail;
import velnenix.com.flyy.model.FlyyOffers;
import velnenix.com.flyy.model.FlyyUIEvent;

import androidx.core.content.ContextCompat;

import notify.ClickCallback;
import notify.GiftApi;

public class FlyyChallengesActivity extends FlyyBaseActivity {

    /**
     * Filled by initViews and null until it runs.
     */
    public TextView titleView
            , challengesTitleView, descriptionView,
            endsOnView, timerView, rulesView, actionButton;

    public ImageView backButton, vectorIcon,bannerImage, timerIcon;

    public LinearLayout rulesLayout;

    public LinearLayout noDataLayout;

    /**
     * Mirrors the offer's live state. updateActionState sets it false once the relevant time has
     * passed, and onTick reads it for its label.
     */
    public boolean live=false;

    public CardView bottomLayout;

    public FlyyOffers offer;
    public Context context;
    public CountDownTimer timer;
    /**
     * Falls back to 0 when the intent has no "flyy_offer_id" extra.
     */
    public Integer offerId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the Retrofit client in fetchOfferDetail and the colour lookup in disableAction.
        this.context = this;
        setContentView(R.layout.activity_flyy_challenges_detail_page);
        FlyyHelper.setupView(findViewById(R.id.ll_challenge_bg_flyy));

        offer = getIntent().getParcelableExtra("flyy_offer_data");
        offerId = getIntent().getIntExtra("flyy_offer_id",0);
        // A VIEW intent's offerId query parameter overrides the extra. A value such as "abc" makes
        // Integer.valueOf throw, the exception is only printed, and the extra's id (or 0) stays in
        // place.
        if(getIntent().getAction()!=null&& getIntent().getAction().equals(Intent.ACTION_VIEW)){
            Uri u = getIntent().getData();

            if(u!=null&& u.getQueryParameterNames()!=null && u.getQueryParameterNames().contains("offerId")){
                if(u.getQueryParameter("offerId")!=null){
                    try {
                        offerId= Integer.valueOf(u.getQueryParameter("offerId"));

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

        }

        // The event is sent before any fetch, so when no offer was parcelled the title sent is
        // empty.
        new FlyyUIEvent(offerId, offer!=null?offer.getTitle():"", "challenge_details_screen_visited").sendCallback();

        // Both init calls must come before bindOfferDetails, which writes to these views and hides
        // noDataLayout.
        initViews();
        initNoDataViews();


        titleView.setText("Challenges");
        titleView.setTypeface(FlyyHelper.boldFont);
        if (offer != null) {
            live=offer.isLive();
            bindOfferDetails(offer);
        } else {
            if (FlyyHelper.isNetworkAvailable(this)) {
                fetchOfferDetail();
            } else {
                // When there is no offer and no network, the no-data layout is shown.
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }
        applyDarkTheme();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The anonymous timer holds this activity and its views. Cancelling it stops ticks after
        // destruction.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        final ImageView imgLogo = findViewById(R.id.iv_vector_icon);
        // The drawable id is stored as a tag, presumably for FlyyHelper.setOfferIcon to read. It must
        // be set before that call.
        imgLogo.setTag(R.drawable.ic_challanges_icon_flyy);
        FlyyHelper.setOfferIcon(this, imgLogo);

        final ImageView ivTimer = findViewById(R.id.iv_vector_timer);
        // Same tag-then-call order as the logo above, for the timer icon.
        ivTimer.setTag(R.drawable.ic_timer_sandclock_flyy);
        FlyyHelper.setOfferIcon(this, ivTimer);

    }

    public final void initNoDataViews() {
        noDataLayout = findViewById(R.id.ll_no_data_flyy);
        LinearLayout llRetry = findViewById(R.id.ll_retry_flyy);
        LinearLayout llSettings = findViewById(R.id.ll_settings_flyy);
        TextView tvMessage = findViewById(R.id.no_data_message);
        tvMessage.setTypeface(FlyyHelper.boldFont);
        TextView tvButton = findViewById(R.id.no_data_button);
        tvButton.setTypeface(FlyyHelper.boldFont);

    }

    public final void fetchOfferDetail() {
        GiftApi giftApi = FlyyApiClient.getClient(context).create(GiftApi.class);
        Call<FlyyOfferDetail> call = giftApi.getOfferDetail(offerId);
        call.enqueue(new Callback<FlyyOfferDetail>() {
            @Override
            public void onResponse(Call<FlyyOfferDetail> call, Response<FlyyOfferDetail> response) {
                // The offer is bound only for a successful HTTP status with a body whose success
                // flag is set. A false flag or a null body shows the no-data layout. The fetched
                // offer is stored in the field so that reload and the action button use it.
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().isSuccess()) {
                        noDataLayout.setVisibility(View.GONE);
                        offer = response.body().getOffer();
                        live = offer.isLive();
                        bindOfferDetails(offer);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                        if (response.body() != null) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<FlyyOfferDetail> call, Throwable t) {
                // A network or conversion failure also shows the no-data layout.
                noDataLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void initViews() {
        titleView = findViewById(R.id.title);
        challengesTitleView = findViewById(R.id.tv_challenges_title_flyy);
        descriptionView = findViewById(R.id.tv_challenges_desc_flyy);
        endsOnView = findViewById(R.id.tv_ends_on);
        timerView = findViewById(R.id.tv_timer);
        rulesView = findViewById(R.id.tv_rules);
        actionButton = findViewById(R.id.tv_challenge_action);
        backButton = findViewById(R.id.back);
        vectorIcon = findViewById(R.id.iv_vector_icon);
        bannerImage = findViewById(R.id.iv_challenge_banner);
        timerIcon=findViewById(R.id.iv_vector_timer);
        LinearLayout llChallengeBgFlyy = findViewById(R.id.ll_challenge_bg_flyy);
        rulesLayout = findViewById(R.id.ll_challenge_rules_flyy);
        bottomLayout = findViewById(R.id.bottom_layout);

        challengesTitleView.setTypeface(FlyyHelper.regularFont);
        descriptionView.setTypeface(FlyyHelper.regularFont);
        endsOnView.setTypeface(FlyyHelper.regularFont);
        timerView.setTypeface(FlyyHelper.regularFont);
        rulesView.setTypeface(FlyyHelper.regularFont);
        actionButton.setTypeface(FlyyHelper.regularFont);

        TextView labelRules = findViewById(R.id.tv_label_rules);
        labelRules.setTypeface(FlyyHelper.regularFont);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes only this activity. No result is set.
                finish();
            }
        });
    }

    public final void bindOfferDetails(FlyyOffers offer) {
        noDataLayout.setVisibility(View.GONE);
        challengesTitleView.setText(FlyyHelper.formatText(offer.getTitle()));
        String currencyIconUrl=offer.getCurrencyIconUrl();
        String currencyLabel= offer.getCurrencyLabel();

        // Without an end time no countdown starts, and endsOnView keeps its layout text.
        if(offer.getEndsAt()!=null){

            updateCountdown(offer);
        }



        descriptionView.setText(FlyyHelper.formatText(offer.getDescription()));
        // The banner is shown only for a non-empty URL. Otherwise its visibility stays as the
        // layout sets it.
        if (offer.getImageUrl() != null && !offer.getImageUrl().isEmpty()) {
            bannerImage.setVisibility(View.VISIBLE);
            FlyyHelper.loadImage(this, offer.getImageUrl(), bannerImage);
        }

        // Terms take priority over details. Only when both are null or empty is the rules section
        // hidden.
        if(offer.getOfferTerms()!=null&&offer.getOfferTerms().length()>0){
            rulesLayout.setVisibility(View.VISIBLE);
            rulesView.setText(FlyyHelper.formatText(offer.getOfferTerms()));
        }else if (offer.getOfferDetails() != null && offer.getOfferDetails().length()>0) {
            rulesLayout.setVisibility(View.VISIBLE);

            rulesView.setText(FlyyHelper.formatText(offer.getOfferDetails()));
        } else {
            rulesLayout.setVisibility(View.GONE);
        }

        // Only non-blank button text reveals the bottom card. Text such as "  " trims to empty and
        // leaves the card as the layout sets it.
        if(offer.getButtonText()!=null && offer.getButtonText().trim().length()>0){
            bottomLayout.setVisibility(View.VISIBLE);
            actionButton.setText(offer.getButtonText());
        }
        // Reads the field, which callers set from the offer just before binding.
        if(live){
            enableAction();
        }else {
            disableAction();
        }


        // Asked for on every bind, including the one after a fetch.
        FlyyHelper.showTncDialog(this,getSupportFragmentManager(),offer);


    }

    public final void updateCountdown(FlyyOffers offer) {

        try {
            // A live offer counts down to getEndsAt and any other offer to getStartsAt, both
            // parsed with FlyyHelper.dateFormat. For example, an end time 90 minutes from now
            // gives a diff of 5,400,000 ms and a countdown of that length. A parse failure is only
            // printed and leaves the label unset.
            if(offer.isLive()){
                Date currentDate = new Date();

                Date date = FlyyHelper.dateFormat.parse(offer.getEndsAt());
                long diff = date.getTime() - currentDate.getTime();
                if (diff > 0) {
                    startCountdown(diff);
                    // The label is set after start(), and the first onTick adds the time to it.
                    endsOnView.setText("Ends in");
                } else {
                    endsOnView.setText(String.format("Challenge Ended %sh:%sm:%ss", "00", "00", "00"));

                    // A time already past sets live false and disables the action button.
                    updateActionState(false);
                }

            }else {
                Date currentDate = new Date();

                Date date = FlyyHelper.dateFormat.parse(offer.getStartsAt());
                long diff = date.getTime() - currentDate.getTime();
                if (diff > 0) {
                    startCountdown(diff);
                    endsOnView.setText("Starts in");

                } else {
                    endsOnView.setText(String.format("Challenge Ended %sh:%sm:%ss", "00", "00", "00"));

                    updateActionState(false);
                }
            }

        }catch (ParseException e){
            e.printStackTrace();
        }

    }

    public final void startCountdown(final long diff) {
        // Ticks every 1000 ms from diff down towards zero. The tick argument l is the time still
        // left in milliseconds.
        timer = new CountDownTimer(diff, 1000) {
            @Override
            public void onTick(long l) {
                String ss = FlyyHelper.formatDuration(l);
                // formatDuration output is split on ':'. Four or more parts are shown as days,
                // hours, minutes and seconds, and exactly three as hours, minutes and seconds. Any
                // other count leaves the text unchanged. A live offer counts to its end, any
                // other to its start.
                String[] str = ss.split(":");
                String label = live ? "Ends in " : "Starts in ";
                if (str.length > 3) {
                    endsOnView.setText(label + String.format("%sd:%sh:%sm:%ss", str[0], str[1], str[2], str[3]));
                } else if (str.length == 3) {
                    endsOnView.setText(label + String.format("%sh:%sm:%ss", str[0], str[1], str[2]));
                }
            }

            @Override
            public void onFinish() {
                // At zero only the timer is cancelled. The label and the button state stay as the
                // last tick and the bind left them.
                timer.cancel();
            }
        };
        timer.start();
    }

    /** Built again from the offer as the service now holds it (its terms may have been accepted since). */
    @Override
    protected void reload() {
        getIntent().removeExtra("flyy_offer_data");
        // The current offer's id is preferred because a fetched offer exists only in memory. With
        // no offer, the original offerId is kept. With the parcel removed, an onCreate run on this
        // intent finds no offer and fetches by id when the network is available.
        getIntent().putExtra("flyy_offer_id", offer != null ? offer.getId() : offerId);
        super.reload();
    }

    public void onClicked(View view) {
        int id = view.getId();
        // Both retry rows trigger the same FlyyNavigation refresh.
        if (id == R.id.ll_retry_flyy || id == R.id.ll_retry_call_flyy) {
            FlyyNavigation.refresh();
        } else if (id == R.id.ll_settings_flyy) {
            // Opens the system settings screen, for example so the user can turn the network on.
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 121);
        }
    }

    public void updateActionState(boolean live){
        // The field is stored before switching, so later onTick labels follow the new state.
        this.live=live;
        if(live){
            enableAction();
        }else {
            disableAction();
        }
    }
    public final void disableAction(){
        actionButton.setEnabled(false);
        // The button background has to be a GradientDrawable, or this cast throws. Its colour is
        // changed in place.
        GradientDrawable drawable=((GradientDrawable)actionButton.getBackground());
        drawable.setColor(ContextCompat.getColor(context,R.color.color_deactivated));
        // Removing the listener means a click does nothing, on top of the disabled state.
        actionButton.setOnClickListener(null);

    }
    public final void enableAction(){
        actionButton.setEnabled(true);
        // Styling goes back through FlyyHelper.setupView, as the page background does in onCreate.
        FlyyHelper.setupView(actionButton);
        actionButton.setOnClickListener(new ClickCallback(1000) {
            @Override
            public void onSingleClick(View v) {
                // Reads the offer field at click time, so after a fetch it uses the fetched
                // offer's deeplink and sub-action.
                FlyyHelper.openDeeplink(FlyyChallengesActivity.this, offer.getDeeplink(),offer.getClickSubAction());

            }
        });

    }


    public final void applyDarkTheme() {

        // Each call pairs a view with a string key that names a dark-theme colour in FlyyHelper.
        // This runs once from onCreate, after the synchronous bind but possibly before a fetched
        // offer is bound.
        FlyyHelper.applyDarkBackground(findViewById(R.id.flyy_screen_bg),"_flyy_sp_current_dark_theme_main_bg_color");

        FlyyHelper.applyDarkBackground(findViewById(R.id.flyy_offer_card_bg),"_flyy_sp_current_dark_theme_offers_card_bg_color");


        FlyyHelper.applyDarkBackground(bottomLayout,"_flyy_sp_current_dark_theme_offers_card_bg_color");


        FlyyHelper.applyDarkButtonBackground(actionButton,"_flyy_sp_current_dark_theme_button_bg_color");
        FlyyHelper.applyDarkTextColor(actionButton,"_flyy_sp_current_dark_theme_heading_text_color");


        FlyyHelper.applyDarkTextColor(titleView,"_flyy_sp_current_dark_theme_labels_text_color");

        FlyyHelper.applyDarkTextColor(actionButton,"_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyDarkTextColor(descriptionView,"_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyDarkTextColor(challengesTitleView,"_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyDarkTextColor(endsOnView,"_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyDarkTextColor(rulesView,"_flyy_sp_current_dark_theme_labels_text_color");
        TextView tvRules=findViewById(R.id.tv_label_rules);
        FlyyHelper.applyDarkTextColor(tvRules,"_flyy_sp_current_dark_theme_labels_text_color");

    }

}
