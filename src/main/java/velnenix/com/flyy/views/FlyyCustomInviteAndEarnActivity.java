/*
 * Shows a referral offer screen. It takes the offer id from the launching intent, or from an app
 * link, reports a screen-visit event, then fetches the offer detail asynchronously and fills the
 * banner, title, description, referral code and rules from the reply. bindViews looks up the
 * views, applies default colors and the toolbar, and attaches click handlers that copy the code,
 * share the offer, open referral history or show the rules dialog. offerId is settled in onCreate
 * before the event, fetch or any share uses it, while offerRules stays null until a fetch
 * succeeds. Dark-theme styling is applied in onCreate after the defaults set during binding, so it
 * overrides them.
 */
package velnenix.com.flyy.views;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.FlyyNavigation;
import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyApiClient;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyOfferDetail;
import velnenix.com.flyy.model.FlyyOffers;
import velnenix.com.flyy.model.FlyyUIEvent;

import notify.GiftApi;
import notify.ClickCallback;

public class FlyyCustomInviteAndEarnActivity extends FlyyBaseActivity {

    /**
     * Holds the activity itself so the anonymous click listeners and network callbacks can pass it
     * to helpers without qualifying the outer class.
     */
    public Context context = this;
    public LinearLayout copyLayout;
    public TextView copyTextView;
    public ImageView copyIcon;
    public TextView shareReferralCodeTextView;
    public CardView noDataCard;
    public TextView noDataTextView;
    public ImageView noDataIcon;
    public TextView titleTextView;
    public ImageView backIcon;
    public ImageView bannerImage;
    public Toolbar toolbar;
    public LinearLayout referCodeLayout;
    public ImageView menuIcon;
    public TextView referNowTextView;
    public TextView referralHistoryTextView;
    public TextView offerTitleView;
    public TextView offerDescriptionView;
    public TextView referCodeView;
    public LinearLayout referralHistoryLayout;
    public LinearLayout referNowLayout;
    /**
     * Is 0 when the intent has no "flyy_offer_id" extra, and is replaced by a numeric offerId
     * query parameter when the screen is opened from a VIEW link.
     */
    public Integer offerId;
    /**
     * Stays null until a successful offer response stores the offer details here; showRulesDialog
     * returns without showing anything while it is null or empty.
     */
    public String offerRules;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flyy_custom_invite_earn);
        // Must run before the fetch and the theme calls below, because they and the response
        // callback dereference the view fields it assigns.
        bindViews();

        offerId = getIntent().getIntExtra("flyy_offer_id", 0);
        // For an app-link launch the query parameter wins over the extra: a link with offerId=42
        // sets offerId to 42, while offerId=abc throws in Integer.valueOf, is caught, and leaves
        // the extra's value, or 0.
        if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {
            Uri appLinkData = getIntent().getData();
            if (appLinkData != null && appLinkData.getQueryParameterNames() != null && appLinkData.getQueryParameterNames().contains("offerId") && appLinkData.getQueryParameter("offerId") != null) {
                try {
                    offerId = Integer.valueOf(appLinkData.getQueryParameter("offerId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The event is sent only after the link is parsed, so it carries the final offer id.
        new FlyyUIEvent(offerId, "custom_invite_screen_visited").sendCallback();
        // Returns at once; the views are filled later, in the request callback.
        fetchOfferDetails();

        FlyyHelper.applyRoundedAppbar(findViewById(R.id.ll_rounded_appbar));
        FlyyHelper.applyDarkThemeShadow(
                findViewById(R.id.layout_customInviteAndEarn),
                "_flyy_sp_current_dark_theme_shadow_bg_color"
        );
        FlyyHelper.applyDarkThemeShadow(
                findViewById(R.id.flyycard_shadow_bg),
                "_flyy_sp_current_dark_theme_shadow_bg_color"
        );

        // Runs after bindViews, so these dark-theme colors replace the defaults that
        // applyThemeColors and setupToolbar set there.
        if (FlyyHelper.isDarkTheme(context)) {
            FlyyHelper.applyDarkThemeShadow(
                    findViewById(R.id.main_flyyCustomInviteAndEarn),
                    "_flyy_sp_current_dark_theme_main_bg_color"
            );

            FlyyHelper.applyDarkThemeTextColor(referCodeView, "_flyy_sp_current_dark_theme_labels_text_color");
            FlyyHelper.applyDarkThemeTextColor(offerTitleView, "_flyy_sp_current_dark_theme_labels_text_color");
            FlyyHelper.applyDarkThemeTextColor(offerDescriptionView, "_flyy_sp_current_dark_theme_labels_text_color");
            FlyyHelper.underlineText(referralHistoryTextView);
            FlyyHelper.applyDarkThemeTextColor(referNowTextView, "_flyy_sp_current_dark_theme_heading_text_color");
            FlyyHelper.applyDarkThemeTextColor(noDataTextView, "_flyy_sp_current_dark_theme_heading_text_color");
            FlyyHelper.applyDarkThemeTextColor(shareReferralCodeTextView, "_flyy_sp_current_dark_theme_labels_text_color");
            FlyyHelper.applyDarkThemeBackground(
                    findViewById(R.id.above_rounded_appbar),
                    "_flyy_sp_current_dark_theme_main_bg_color"
            );
            FlyyHelper.applyDarkThemeBackground(
                    referCodeLayout,
                    "_flyy_sp_current_dark_theme_offers_card_bg_color"
            );
            FlyyHelper.applyDarkThemeStroke(
                    referCodeLayout,
                    "_flyy_sp_current_dark_theme_offers_card_bg_color"
            );
        }
    }

    /**
     * Finds every view and sets fonts first, because applyThemeColors and setupToolbar use the
     * toolbar, icon and layout fields assigned here. Click listeners are attached last.
     */
    public final void bindViews() {
        bannerImage = findViewById(R.id.iv_custom_banner);
        offerTitleView = findViewById(R.id.tv_custom_title);
        offerDescriptionView = findViewById(R.id.tv_custom_description);
        referCodeView = findViewById(R.id.tv_refer_code);
        copyLayout = findViewById(R.id.ll_custom_copy);
        referralHistoryLayout = findViewById(R.id.ll_custom_referral_history);
        referNowLayout = findViewById(R.id.ll_custom_refer_now);
        copyIcon = findViewById(R.id.iv_vector_copy);
        copyTextView = findViewById(R.id.tv_copy);
        referNowTextView = findViewById(R.id.tv_custom_refer_now);
        referralHistoryTextView = findViewById(R.id.tv_custom_referral_history);
        titleTextView = findViewById(R.id.title);
        backIcon = findViewById(R.id.back);
        toolbar = findViewById(R.id.toolbar_flyy);
        menuIcon = findViewById(R.id.menu_icon);
        shareReferralCodeTextView = findViewById(R.id.tv_flyyShareYourReferralCode);

        titleTextView.setTypeface(FlyyHelper.boldTypeface);
        offerTitleView.setTypeface(FlyyHelper.regularTypeface);
        offerDescriptionView.setTypeface(FlyyHelper.regularTypeface);
        referCodeView.setTypeface(FlyyHelper.regularTypeface);
        copyTextView.setTypeface(FlyyHelper.regularTypeface);
        referNowTextView.setTypeface(FlyyHelper.regularTypeface);
        referralHistoryTextView.setTypeface(FlyyHelper.regularTypeface);
        shareReferralCodeTextView.setTypeface(FlyyHelper.regularTypeface);

        LinearLayout mainLayout = findViewById(R.id.main_flyyCustomInviteAndEarn);
        LinearLayout rootLayout = findViewById(R.id.layout_customInviteAndEarn);
        referCodeLayout = findViewById(R.id.ll_refer_code);

        noDataCard = findViewById(R.id.ll_no_data_flyy);
        noDataTextView = findViewById(R.id.tv_no_data);
        noDataIcon = findViewById(R.id.iv_no_data);
        noDataTextView.setTypeface(FlyyHelper.regularTypeface);
        applyThemeColors();
        // The toolbar color comes from an optional intent extra; setupToolbar handles a null or
        // empty value.
        setupToolbar(getIntent().getStringExtra("flyy_toolbar_items_color"));

        referralHistoryTextView.setOnClickListener(new ClickCallback() {
            @Override
            public void onSingleClick(View v) {
                FlyyNavigation.openReferralHistory(context);
            }
        });

        referNowTextView.setOnClickListener(new ClickCallback() {
            @Override
            public void onSingleClick(View v) {
                // Shares using the offerId resolved in onCreate, which is 0 when neither the extra
                // nor the link supplied one.
                FlyyHelper.shareOffer(context, "", offerId);
            }
        });

        copyLayout.setOnClickListener(new ClickCallback() {
            @Override
            public void onSingleClick(View v) {
                // Copies whatever the code view shows at the moment of the click: the offer's
                // button text after a successful fetch, otherwise the text the layout starts with.
                FlyyHelper.copyToClipboard(context,"Referral code copied to clipboard",  referCodeView.getText().toString());
            }
        });
        menuIcon.setVisibility(View.VISIBLE);
        menuIcon.setOnClickListener(new ClickCallback() {
            @Override
            public void onSingleClick(View v) {
                showRulesDialog();
            }
        });
    }

    /**
     * Parses the theme color string once and reuses it for the copy icon, the history link and
     * both button backgrounds. Color.parseColor throws IllegalArgumentException when the string is
     * not a valid color.
     */
    public final void applyThemeColors() {
        int primaryColor = Color.parseColor(FlyyHelper.getThemeColor(this));


        // Status bar colors can be set only from API 21 on, so older devices keep their default
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(-2147483648);
            window.setStatusBarColor(-1);
        }
        toolbar.setBackgroundColor(Color.parseColor("#ffffff"));

        FlyyHelper.underlineText(copyTextView);
        copyIcon.setColorFilter(primaryColor);
        referralHistoryTextView.setTextColor(primaryColor);
        if(FlyyHelper.isDarkTheme(context)){
            FlyyHelper.applyDarkThemeBackground(
                    referNowLayout,
                    "_flyy_sp_current_dark_theme_button_bg_color"
            );
            FlyyHelper.applyDarkThemeStroke(
                    referNowLayout,
                    "_flyy_sp_current_dark_theme_button_bg_color"
            );
        } else {
            // The light-theme branch requires the refer-now layout's background to be a
            // GradientDrawable; any other drawable type would throw ClassCastException on this
            // cast.
            GradientDrawable gradientDrawable = (GradientDrawable) referNowLayout.getBackground();
            gradientDrawable.setStroke(10, primaryColor);
            gradientDrawable.setColor(primaryColor);
        }
        int stroke = 2;
        // The history button gets a 2-pixel stroke in the theme color and a fill of the same color
        // at alpha 50 out of 255, a faint tint of the same hue.
        GradientDrawable gradientDrawable = (GradientDrawable) referralHistoryLayout.getBackground();

        gradientDrawable.setStroke(stroke, primaryColor);
        gradientDrawable.setColor(ColorUtils.setAlphaComponent(primaryColor, 50));
    }

    /**
     * Handles three outcomes. A non-2xx reply changes nothing on screen. A null body or a false
     * success flag shows the no-data card. A successful body fills the offer views and stores the
     * rules.
     */
    public final void fetchOfferDetails() {
        FlyyApiClient.getClient(context).create(GiftApi.class).getOfferDetail(offerId).enqueue(new Callback<FlyyOfferDetail>() {
            public void onResponse(Call<FlyyOfferDetail> call, Response<FlyyOfferDetail> response) {
                if (response.isSuccessful()) {
                    // On the no-data path the server's message and icon replace the card's
                    // defaults only when they are non-empty, so the layout's own text and image
                    // stay otherwise.
                    if (response.body() == null || !response.body().isSuccess()) {
                        noDataCard.setVisibility(View.VISIBLE);

                        if (response.body() != null) {
                            if (response.body().getMessage() != null && response.body().getMessage().length() > 0)
                                noDataTextView.setText(response.body().getMessage());

                            if (response.body().getIcon() != null && response.body().getIcon().length() > 0)
                                FlyyHelper.loadImage(context, response.body().getIcon(), noDataIcon);
                        }
                    } else {
                        noDataCard.setVisibility(View.GONE);
                        // Title, description and code text all pass through formatText before
                        // display; the rules are kept raw and formatted only when the dialog
                        // opens.
                        FlyyOffers offer = response.body().getOffer();
                        offerTitleView.setText(FlyyHelper.formatText(offer.getTitle()));
                        offerDescriptionView.setText(FlyyHelper.formatText(offer.getDescription()));
                        FlyyHelper.loadImage(context, offer.getImageUrl(), bannerImage);
                        referCodeView.setText(FlyyHelper.formatText(offer.getButtonText()));
                        offerRules = offer.getOfferDetails();
                        response.body().getButtonText();
                        // This only ever makes the history button visible; it is never hidden
                        // here.
                        if (offer.isShowReferralButton()) {
                            referralHistoryLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // On a network or conversion failure the card shows the throwable's message.
            public void onFailure(Call<FlyyOfferDetail> call, Throwable t) {
                noDataCard.setVisibility(View.VISIBLE);
                noDataTextView.setText(t.getMessage());
            }
        });
    }
    /**
     * Chooses colors by priority: an explicit color extra first, then the stored dark-theme
     * heading color, then black. With an explicit color, the menu icon still takes the theme color
     * rather than the extra.
     */
    public final void setupToolbar(String iconColor) {
        titleTextView.setText("Refer & Earn");

        backIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        if (iconColor != null && !iconColor.isEmpty()) {
            titleTextView.setTextColor(Color.parseColor(iconColor));
            backIcon.setColorFilter(Color.parseColor(iconColor));
            menuIcon.setColorFilter(Color.parseColor(FlyyHelper.getThemeColor(context)));
        } else if(FlyyHelper.isDarkTheme(context)){
            // Throws IllegalArgumentException if the stored preference is not a parseable color
            // string.
            int headingColor = Color.parseColor(FlyyHelper.getStringPref(context, "_flyy_sp_current_dark_theme_heading_text_color"));
            menuIcon.setColorFilter(headingColor);
            backIcon.setColorFilter(headingColor);
            titleTextView.setTextColor(headingColor);
        }else {
            menuIcon.setColorFilter(0xff000000);
            backIcon.setColorFilter(ContextCompat.getColor(context, R.color.blackFlyy));
            titleTextView.setTextColor(Color.parseColor("#000000"));
        }
    }

    /**
     * Builds a new dialog on each call from the rules layout. The cross icon closes it through
     * cancel; the builder keeps its default cancelable behavior.
     */
    public final void showRulesDialog() {
        if(offerRules == null || offerRules.length() == 0){
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.context);
        final View alertLayout = LayoutInflater.from(this.context).inflate(R.layout.dialog_rule_contest_bonanza_flyy, null);
        ImageView cross = alertLayout.findViewById(R.id.cross);
        TextView mrules = alertLayout.findViewById(R.id.tv_rules);
        TextView rulesLabel = alertLayout.findViewById(R.id.tv_label_rules_dialog);
        rulesLabel.setTypeface(FlyyHelper.regularTypeface);
        mrules.setTypeface(FlyyHelper.regularTypeface);
        mrules.setText(FlyyHelper.formatText(offerRules));
        dialog.setView(alertLayout);
        final AlertDialog alertDialog = dialog.create();
        cross.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 walks permissions and grantResults in parallel by index. A granted
        // write-storage permission retries the share with the current offerId; any other
        // permission in the result is ignored.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        FlyyHelper.shareOffer(context, "", offerId);
                    } else {
                        System.out.println("Permission Denied");
                    }
                }
            }
        }
    }
}
