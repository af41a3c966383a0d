/*
 * Shows one raffle screen and keeps its countdown running. onCreate picks the raffle id from an
 * offer parcel, an int extra or a deep link, sends a visit event, binds views and calls
 * loadRaffle. loadRaffle shows a loading dialog and requests the raffle through GiftApi. A
 * successful answer fills the texts, banners, prizes and top three previous winners. updateTimer
 * then counts toward the start or end time, and startCountdown's finish handler flips isLive and
 * chains a second countdown. The response handler writes into fields that bindViews sets, so
 * bindViews must run before loadRaffle, and onDestroy cancels the current timer.
 */
package velnenix.com.flyy.views.raffle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.FlyyNavigation;
import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyApiClient;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyOffers;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.model.raffle.FlyyRaffleData;
import velnenix.com.flyy.model.raffle.FlyyRaffleInfoData;
import velnenix.com.flyy.model.raffle.FlyyRaffleLeaderboard;
import velnenix.com.flyy.model.raffle.FlyyRafflePreviousWinners;
import velnenix.com.flyy.views.FlyyBaseActivity;

import adapters.RafflePrizesAdapter;
import notify.ClickCallback;
import notify.GiftApi;

public class FlyyRaffleActivity extends FlyyBaseActivity {
    /**
     * Static, so it is shared by every instance of this screen. It is set true after a successful
     * load and is not reset anywhere in this class.
     */
    public static boolean raffleLoaded = false;
    public FlyyOffers offer;
    /**
     * Id of the raffle the server returned. It is set from the response and can differ from
     * initialRaffleId, which is only the requested id.
     */
    public int raffleId;
    /**
     * Requested id. It comes from the offer parcel, otherwise from the "flyy_raffle_id" extra
     * (default 0), and a deep link "id" query parameter replaces it.
     */
    public int initialRaffleId;
    /**
     * True while counting down to endsAt, false while counting down to startsAt. updateTimer reads
     * it to choose the target time.
     */
    public boolean isLive = false;
    /**
     * Copied from the response before populateWinners runs, because populateWinners reads it to
     * decide whether to show player attributes.
     */
    public boolean showAttribute;
    /**
     * Date strings from the response. updateTimer parses them with FlyyHelper.dateFormat.
     */
    public String startsAt, endsAt;
    /**
     * Holds only the most recent countdown. onFinish can replace it through updateTimer, and
     * onDestroy cancels whatever it holds then.
     */
    public CountDownTimer countDownTimer;
    /**
     * Built lazily by showLoading and reused on every later call; dismissLoading checks it for
     * null.
     */
    public AlertDialog loadingDialog = null;
    /**
     * Null until a successful response arrives. populateWinners reads its currency label, and the
     * previous-winners click reads its previous winners.
     */
    public FlyyRaffleInfoData raffle;
    public RecyclerView prizesList;
    public CardView prizesCard;
    public CardView rulesCard;
    public TextView timerText;
    public ImageView backIcon, shareIcon;
    public ImageView bannerImage, currencyIcon;
    public ImageView banner1, banner2;
    public LinearLayout firstWinnerLayout, secondWinnerLayout, thirdWinnerLayout;
    public TextView titleText;
    public TextView rewardTitle, rulesText, currencyLabel, descriptionText, lotteryTitle;
    public TextView firstPlayerName, firstWonMessage, secondPlayerName, secondWonMessage,
            thirdPlayerName, thirdWonMessage, moreWinnersText;
    public TextView firstPlayerAttribute, secondPlayerAttribute, thirdPlayerAttribute;
    public LinearLayout raffleHistoryLayout;
    public LinearLayout contentLayout;
    public CardView previousWinnersCard;

    /**
     * Static entry used by the refresh handler in onCreate: it runs showEnded on the given
     * instance when a message with the matching code arrives.
     */
    public static void onHandlerRefresh(FlyyRaffleActivity sameRaffleActivity) {
        sameRaffleActivity.showEnded();
    }

    /**
     * Stores the new state first, then shows the matching view state. updateTimer calls it with
     * false when the target time has already passed, and the countdown finish calls it in both
     * directions.
     */
    public void onLiveStateChanged(boolean isLive) {
        this.isLive = isLive;
        if (isLive) {
            showLive();
        } else {
            showEnded();
        }
    }

    public final void showLive() {

    }

    public final void showEnded() {

    }

    /**
     * Runs the request asynchronously with Retrofit's enqueue, so this method returns at once and
     * the screen is filled later in onResponse. onFailure only logs and dismisses the dialog, so
     * on any failure contentLayout stays in its layout state.
     */
    public final void loadRaffle(int id) {

        showLoading(this, "Loading...");
        FlyyApiClient.getClient(this).create(GiftApi.class).getRaffle(id).enqueue(new Callback<FlyyRaffleData>() {
            @Override
            public void onResponse(Call<FlyyRaffleData> call, Response<FlyyRaffleData> response) {
                // The loading dialog is dismissed for every response, including error codes and a
                // null body. In those two cases nothing else happens and the content stays hidden.
                // An answer that comes after the screen is gone is dropped.
                dismissLoading();
                if (isDestroyed()) return;
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getSuccess()) {
                            // Raffle state is stored before any view work, because populateWinners
                            // uses this.raffle for the currency label and updateTimer uses isLive,
                            // startsAt and endsAt.
                            raffle = response.body().getRaffle();
                            raffleId = raffle.getId();
                            startsAt = raffle.getStarts_at();
                            endsAt = raffle.getEnds_at();
                            isLive = raffle.isIs_live();
                            // The content layout is made visible only here, that is, only after a
                            // response whose success flag is true.
                            contentLayout.setVisibility(View.VISIBLE);
                            raffleLoaded = true;
                            showAttribute = response.body().isShowAttribute();
                            FlyyHelper.loadImage(FlyyRaffleActivity.this, raffle.getBanner_url(), bannerImage);
                            titleText.setText(raffle.getTitle());
                            titleText.setTypeface(FlyyHelper.labelTypeface);
                            // The comparison ignores case, so "Default" also picks the full layout
                            // with rules, description, prizes and currency. Any other theme hides
                            // the prize and rules cards and shows the two banner images instead.
                            if (raffle.getShowTheme().equalsIgnoreCase("default")) {
                                // A null or empty rules, description or title string leaves that
                                // view with its layout text rather than clearing it.
                                if (raffle.getRules() != null && !raffle.getRules().isEmpty())
                                    rulesText.setText(FlyyHelper.formatText(raffle.getRules()));
                                if (raffle.getDescription() != null && !raffle.getDescription().isEmpty())
                                    descriptionText.setText(FlyyHelper.formatText(raffle.getDescription()));
                                if (raffle.getTitle() != null && !raffle.getTitle().isEmpty())
                                    lotteryTitle.setText(FlyyHelper.formatText(raffle.getTitle()));
                                rewardTitle.setText(raffle.getRewardTitle());
                                currencyLabel.setText(raffle.getCurrency_label());
                                if (raffle.getCurrency_icon() != null && !raffle.getCurrency_icon().isEmpty())
                                    FlyyHelper.loadImage(FlyyRaffleActivity.this, raffle.getCurrency_icon(), currencyIcon);
                                // The adapter gets the prize list exactly as the response returned
                                // it.
                                prizesList.setAdapter(new RafflePrizesAdapter(FlyyRaffleActivity.this,
                                        raffle.getPrizes()));
                            } else {
                                prizesCard.setVisibility(View.GONE);
                                rulesCard.setVisibility(View.GONE);
                                banner1.setVisibility(View.VISIBLE);
                                banner2.setVisibility(View.VISIBLE);
                                if (raffle.getRaffleBanner1() != null && !raffle.getRaffleBanner1().isEmpty())
                                    FlyyHelper.loadImage(FlyyRaffleActivity.this, raffle.getRaffleBanner1(), banner1);
                                if (raffle.getRaffleBanner2() != null && !raffle.getRaffleBanner2().isEmpty())
                                    FlyyHelper.loadImage(FlyyRaffleActivity.this, raffle.getRaffleBanner2(), banner2);
                            }
                            // Previous winners show only when they are not hidden and the list has
                            // at least one entry. For example, with 5 entries the card shows, the
                            // top three slots are filled, and "See all Winners" appears because 5
                            // > 3. With exactly 3 entries, the link keeps its layout visibility.
                            if (!raffle.isHidePreviousWinners() && raffle.getPreviousWinners() != null && raffle.getPreviousWinners().getLeaderboardList() != null && raffle.getPreviousWinners().getLeaderboardList().size() > 0) {
                                previousWinnersCard.setVisibility(View.VISIBLE);
                                populateWinners(raffle.getPreviousWinners());
                                if (raffle.getPreviousWinners().getLeaderboardList().size() > 3) {
                                    moreWinnersText.setVisibility(View.VISIBLE);
                                    moreWinnersText.setText("See all Winners");
                                    moreWinnersText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                                }
                            } else {
                                previousWinnersCard.setVisibility(View.GONE);
                            }
                            // Runs last, after isLive, startsAt and endsAt have been set above,
                            // because updateTimer chooses its target time from them.
                            updateTimer();
                        } else {
                            // The server answered but its success flag was false. The screen shows
                            // a non-cancelable alert whose only button closes the screen, and any
                            // exception while building it is logged.
                            try {
                                final AlertDialog dialog;
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FlyyRaffleActivity.this);
                                View layout = LayoutInflater.from(FlyyRaffleActivity.this).inflate(R.layout.popup_alert_flyy, null, false);
                                alertDialogBuilder.setView(layout);
                                dialog = alertDialogBuilder.create();
                                // A transparent window background lets the inflated popup layout
                                // supply its own shape and color.
                                if (dialog.getWindow() != null)
                                    dialog.getWindow().setBackgroundDrawable(new
                                            ColorDrawable(Color.TRANSPARENT));
                                TextView titleView = layout.findViewById(R.id.title);
                                TextView bodyView = layout.findViewById(R.id.body);
                                TextView buttonView = layout.findViewById(R.id.tv_button);
                                titleView.setTypeface(FlyyHelper.titleTypeface);
                                buttonView.setTypeface(FlyyHelper.labelTypeface);
                                bodyView.setTypeface(FlyyHelper.bodyTypeface);
                                FlyyHelper.applyThemeBackground(buttonView);
                                titleView.setText("Alert");
                                bodyView.setText("Invalid Raffle");
                                buttonView.setText("Exit");
                                buttonView.setOnClickListener(new ClickCallback() {
                                    @Override
                                    public void onSingleClick(View v) {
                                        finish();
                                    }
                                });
                                dialog.setCancelable(false);
                                dialog.show();
                                // The size is set after show(), on the window being shown: 300 dp
                                // converted to pixels wide, with the height wrapping its content.
                                int dialogWidth = FlyyHelper.dpToPx(300);
                                if (dialog.getWindow() != null)
                                    dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FlyyRaffleData> call, Throwable t) {
                // Network or conversion errors are only logged and the dialog is dismissed. No
                // retry is made here, and the content stays hidden.
                t.printStackTrace();
                dismissLoading();
            }
        });
    }

    public final void findEmptyStateViews() {
        LinearLayout empty_state_layout = findViewById(R.id.ll_no_data_flyy);
        LinearLayout network_state_layout = findViewById(R.id.ll_retry_flyy);
        LinearLayout settings_state_layout = findViewById(R.id.ll_settings_flyy);

    }

    public final void readIntentRaffleId() {
        // A deep link with ACTION_VIEW carries the id as the "id" query parameter, which replaces
        // initialRaffleId.
        // A value that is not a whole number is logged and the id is kept. For example, "?id=42"
        // gives 42. Without the action, the "game_id" extra is read, defaulting to 0.
        if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {
            Uri data = getIntent().getData();
            if (data != null && data.getQueryParameterNames() != null && data.getQueryParameterNames().contains("id")) {
                if (data.getQueryParameter("id") != null) {
                    try {
                        initialRaffleId = Integer.parseInt(data.getQueryParameter("id"));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            int game_id = getIntent().getIntExtra("game_id", 0);
        }
    }

    /**
     * Safe to call before showLoading has ever run, because of the null check. Any exception from
     * dismiss is logged and swallowed, so response callbacks never throw from here.
     */
    public void dismissLoading() {
        try {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills every view field that loadRaffle, populateWinners, updateTimer and applyDarkTheme
     * write to, so onCreate calls it before those run. It also wires the back, history and
     * previous-winners clicks and sets typefaces.
     */
    public final void bindViews() {
        titleText = findViewById(R.id.title);
        Typeface typeface = FlyyHelper.labelTypeface;
        contentLayout = findViewById(R.id.ll_flyy_bg);
        raffleHistoryLayout = findViewById(R.id.ll_raffle_history_flyy);
        NestedScrollView nsRaffle = findViewById(R.id.ns_flyy_raffle);
        shareIcon = findViewById(R.id.iv_share);
        backIcon = findViewById(R.id.back);
        bannerImage = findViewById(R.id.iv_raffle_banner);
        timerText = findViewById(R.id.tv_raffle_timer);
        previousWinnersCard = findViewById(R.id.cv_previous_winners);
        secondWonMessage = findViewById(R.id.tv_second_won_message);
        secondPlayerName = findViewById(R.id.tv_second_player_name);
        firstWonMessage = findViewById(R.id.tv_first_won_message);
        firstPlayerName = findViewById(R.id.tv_first_player_name);
        thirdWonMessage = findViewById(R.id.tv_third_won_message);
        thirdPlayerName = findViewById(R.id.tv_third_player_name);
        moreWinnersText = findViewById(R.id.tv_more_winners);
        rewardTitle = findViewById(R.id.tv_raffle_prize);
        currencyIcon = findViewById(R.id.iv_currency_icon);
        currencyLabel = findViewById(R.id.tv_currency_label);
        prizesList = findViewById(R.id.rv_raffle_prizes);
        descriptionText = findViewById(R.id.tv_lucky_lottery_desc);
        lotteryTitle = findViewById(R.id.tv_lucky_lottery_title);
        rulesText = findViewById(R.id.tv_raffle_rules);
        prizesCard = findViewById(R.id.cv_prizes);
        rulesCard = findViewById(R.id.cv_rules);
        banner1 = findViewById(R.id.banner1);
        banner2 = findViewById(R.id.banner2);
        firstPlayerAttribute = findViewById(R.id.tv_first_player_attribute);
        secondPlayerAttribute = findViewById(R.id.tv_second_player_attribute);
        thirdPlayerAttribute = findViewById(R.id.tv_third_player_attribute);
        firstWinnerLayout = findViewById(R.id.ll_first_winner);
        secondWinnerLayout = findViewById(R.id.ll_second_winner);
        thirdWinnerLayout = findViewById(R.id.ll_third_winner);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the raffle history list. The currency label is added only once a raffle has
        // loaded; before that, the intent carries no extra.
        raffleHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FlyyRaffleActivity.this, FlyyRaffleHistoryListActivity.class);
                if (raffle != null)
                    intent.putExtra("currency_label", raffle.getCurrency_label());
                startActivity(intent);
            }
        });

        // Opens the detail screen for the previous winners' raffle id and title. It reads raffle
        // directly, and loadRaffle makes this card visible only after a raffle with previous
        // winners has loaded.
        previousWinnersCard.setOnClickListener(new ClickCallback(1000) {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(FlyyRaffleActivity.this, FlyyRaffleHistoryDetailActivity.class);
                intent.putExtra("raffle_id", raffle.getPreviousWinners().getId());
                intent.putExtra("raffle_title", raffle.getPreviousWinners().getTitle());
                intent.putExtra("currency_label", raffle.getCurrency_label());
                startActivity(intent);
            }
        });


        ((TextView) findViewById(R.id.tv_winners_announced_in)).setTypeface(FlyyHelper.labelTypeface);
        ((TextView) findViewById(R.id.tv_previous_winners)).setTypeface(FlyyHelper.bodyTypeface);
        ((TextView) findViewById(R.id.tv_label_rank)).setTypeface(FlyyHelper.labelTypeface);
        ((TextView) findViewById(R.id.tv_label_rules)).setTypeface(FlyyHelper.labelTypeface);
        // Names, attributes, the timer, the link and the currency label use the label typeface,
        // and the "won" messages and descriptive texts use the body typeface.
        timerText.setTypeface(typeface);
        secondPlayerName.setTypeface(typeface);
        secondPlayerAttribute.setTypeface(typeface);
        secondWonMessage.setTypeface(FlyyHelper.bodyTypeface);
        firstPlayerName.setTypeface(typeface);
        firstPlayerAttribute.setTypeface(typeface);
        firstWonMessage.setTypeface(FlyyHelper.bodyTypeface);
        thirdPlayerName.setTypeface(typeface);
        thirdPlayerAttribute.setTypeface(typeface);
        thirdWonMessage.setTypeface(FlyyHelper.bodyTypeface);
        moreWinnersText.setTypeface(typeface);
        currencyLabel.setTypeface(typeface);
        rewardTitle.setTypeface(FlyyHelper.bodyTypeface);
        lotteryTitle.setTypeface(FlyyHelper.bodyTypeface);
        descriptionText.setTypeface(FlyyHelper.bodyTypeface);
        rulesText.setTypeface(FlyyHelper.bodyTypeface);
        // Rich-text setup for the two views that loadRaffle later fills with FlyyHelper.formatText
        // output.
        FlyyHelper.setupRichText(descriptionText);
        FlyyHelper.setupRichText(rulesText);
        FlyyHelper.applyTextColor(moreWinnersText, "_flyy_sp_current_dark_theme_labels_text_color");
        ((TextView) findViewById(R.id.no_data_message)).setTypeface(typeface);
        ((TextView) findViewById(R.id.no_data_button)).setTypeface(typeface);
        ((TextView) findViewById(R.id.no_internet_msg)).setTypeface(typeface);
        ((TextView) findViewById(R.id.no_internet_retry)).setTypeface(typeface);
        ((TextView) findViewById(R.id.no_internet_settings)).setTypeface(typeface);

    }

    /**
     * The parameter shadows the field of the same name, so this.raffle refers to the loaded raffle
     * and supplies the currency label. List positions 0, 1 and 2 fill the first, second and third
     * slots, and null entries or missing positions leave that slot's layout as it was. For
     * example, a two-entry list fills the first two slots with "formatPrize(prize) + ' ' + label"
     * and leaves the third untouched.
     */
    public final void populateWinners(FlyyRafflePreviousWinners raffle) {
        // The theme color string goes through Color.parseColor, so it must be in a form that
        // method accepts, such as "#RRGGBB".
        firstWonMessage.setTextColor(Color.parseColor(FlyyHelper.getThemeColor(this)));
        secondWonMessage.setTextColor(Color.parseColor(FlyyHelper.getThemeColor(this)));
        thirdWonMessage.setTextColor(Color.parseColor(FlyyHelper.getThemeColor(this)));
        if (raffle.getLeaderboardList() != null && raffle.getLeaderboardList().size() > 0) {
            if (raffle.getLeaderboardList().size() >= 1 && raffle.getLeaderboardList().get(0) != null) {
                firstWinnerLayout.setVisibility(View.VISIBLE);
                FlyyRaffleLeaderboard winner = (FlyyRaffleLeaderboard) raffle.getLeaderboardList().get(0);
                firstPlayerName.setText(winner.getUserName());
                firstWonMessage.setText(FlyyHelper.formatPrize(winner.getPrize()) + " " + this.raffle.getCurrency_label());
            }
            if (raffle.getLeaderboardList().size() >= 2 && raffle.getLeaderboardList().get(1) != null) {
                secondWinnerLayout.setVisibility(View.VISIBLE);
                FlyyRaffleLeaderboard winner = (FlyyRaffleLeaderboard) raffle.getLeaderboardList().get(1);
                secondPlayerName.setText(winner.getUserName());
                secondWonMessage.setText(FlyyHelper.formatPrize(winner.getPrize()) + " " + this.raffle.getCurrency_label());
            }
            if (raffle.getLeaderboardList().size() >= 3 && raffle.getLeaderboardList().get(2) != null) {
                thirdWinnerLayout.setVisibility(View.VISIBLE);
                FlyyRaffleLeaderboard winner = (FlyyRaffleLeaderboard) raffle.getLeaderboardList().get(2);
                thirdPlayerName.setText(winner.getUserName());
                thirdWonMessage.setText(FlyyHelper.formatPrize(winner.getPrize()) + " " + this.raffle.getCurrency_label());
            }
            // Attributes are shown only when the response's showAttribute flag is true, for the
            // same positions as the names above.
            if (showAttribute) {
                firstPlayerAttribute.setVisibility(View.VISIBLE);
                firstPlayerAttribute.setText(((FlyyRaffleLeaderboard) raffle.getLeaderboardList().get(0)).getAttribute());
                if (raffle.getLeaderboardList().size() >= 2 && raffle.getLeaderboardList().get(1) != null) {
                    secondPlayerAttribute.setVisibility(View.VISIBLE);
                    secondPlayerAttribute.setText(((FlyyRaffleLeaderboard) raffle.getLeaderboardList().get(1)).getAttribute());
                }
                if (raffle.getLeaderboardList().size() >= 3 && raffle.getLeaderboardList().get(2) != null) {
                    thirdPlayerAttribute.setVisibility(View.VISIBLE);
                    thirdPlayerAttribute.setText(((FlyyRaffleLeaderboard) raffle.getLeaderboardList().get(2)).getAttribute());
                }
            }
        }
    }

    /**
     * Picks the target time from isLive: endsAt while live, startsAt otherwise. It counts down the
     * remaining milliseconds. For example, an end 90 minutes away gives diff = 5,400,000 and a
     * countdown of that length. When the target is not in the future, it shows zeros and switches
     * to the ended state, and that is also what happens in the not-live branch when the start time
     * has already passed. A parse failure is logged and no timer starts.
     */
    public final void updateTimer() {
        try {
            if (isLive) {

                Date currentDate = new Date();//Current date
                Date endingDate = FlyyHelper.dateFormat.parse(endsAt);
                long diff = endingDate.getTime() - currentDate.getTime();
                if (diff > 0) {

                    startCountdown(diff);
                } else {
                    // With diff at zero or below, the display is pinned to 00h:00m:00s instead of
                    // starting a countdown.
                    timerText.setText(String.format("%sh:%sm:%ss", "00", "00", "00"));
                    onLiveStateChanged(false);
                }

            } else {
                Date currentDate = new Date();//Current date
                Date endingDate = FlyyHelper.dateFormat.parse(startsAt);
                long diff = endingDate.getTime() - currentDate.getTime();
                if (diff > 0) {
                    startCountdown(diff);

                } else {
                    timerText.setText(String.format("%sh:%sm:%ss", "00", "00", "00"));
                    onLiveStateChanged(false);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ticks once per second until diff milliseconds have passed. Each tick splits
     * FlyyHelper.formatDuration's output on ':'. Four or more parts give the days form:
     * "01:02:03:04" becomes "01d:02h:03m:04s". Exactly three parts give the hours form, and any
     * other count leaves the text unchanged.
     */
    public final void startCountdown(long diff) {
        countDownTimer = new CountDownTimer(diff, 1000) {
            public void onTick(long millisUntilFinished) {
                String time = FlyyHelper.formatDuration(millisUntilFinished);
                String[] timeArray = time.split(":");
                if (timeArray.length > 3) {
                    timerText.setText(String.format("%sd:%sh:%sm:%ss", timeArray[0], timeArray[1], timeArray[2], timeArray[3]));
                } else if (timeArray.length == 3) {
                    timerText.setText(String.format("%sh:%sm:%ss", timeArray[0], timeArray[1], timeArray[2]));
                }
            }

            public void onFinish() {

                // The finished timer is cancelled before any new one is created, because
                // updateTimer below stores its replacement in the same field.
                countDownTimer.cancel();
                // The end time has passed, so the screen switches to ended and sets the shared
                // FlyyHelper.raffleEnded flag.
                if (isLive) {
                    onLiveStateChanged(false);
                    FlyyHelper.raffleEnded = true;
                } else {
                    // Start time reached: count down to the end of the live raffle
                    isLive = true;
                    // isLive is already true, so updateTimer parses endsAt and starts a second
                    // countdown. That countdown is stored in countDownTimer, where onDestroy can
                    // cancel it.
                    updateTimer();
                    onLiveStateChanged(true);
                }


            }


        };

        countDownTimer.start();
    }

    /**
     * Applies themed backgrounds and text colors to cards, labels and winner names. Each key
     * string is handed to FlyyHelper, which resolves the color. It relies on bindViews having set
     * the fields it uses.
     */
    public final void applyDarkTheme() {
        FlyyHelper.setThemeBackground(findViewById(R.id.flyy_offer_card_bg), "_flyy_sp_current_dark_theme_offers_card_bg_color");
        FlyyHelper.setThemeBackground(prizesCard, "_flyy_sp_current_dark_theme_offers_card_bg_color");
        FlyyHelper.setThemeBackground(rulesCard, "_flyy_sp_current_dark_theme_offers_card_bg_color");
        FlyyHelper.applyTextColor(((TextView) findViewById(R.id.tv_winners_announced_in)), "_flyy_sp_current_dark_theme_sub_extra_text_color");
        FlyyHelper.applyTextColor(timerText, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyTextColor(((TextView) findViewById(R.id.tv_label_rank)), "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyTextColor(currencyLabel, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyTextColor(rewardTitle, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyTextColor(lotteryTitle, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyTextColor(descriptionText, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyTextColor(((TextView) findViewById(R.id.tv_label_rules)), "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyTextColor(rulesText, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.setThemeBackground(previousWinnersCard, "_flyy_sp_current_dark_theme_offers_card_bg_color");
        FlyyHelper.applyTextColor(((TextView) findViewById(R.id.tv_previous_winners)), "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyTextColor(firstPlayerName, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyTextColor(secondPlayerName, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyTextColor(thirdPlayerName, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyTextColor(((TextView) findViewById(R.id.no_data_message)), "_flyy_sp_current_dark_theme_labels_text_color");

    }

    /**
     * The dialog is built only on the first call, so mContext and msg matter only then, and later
     * calls just show the same dialog again. It can be cancelled with back. After showing, a copy
     * of the window attributes with width and height set to wrap content is written back, keeping
     * every other attribute. Exceptions are logged.
     */
    public void showLoading(Context mContext, String msg) {
        try {
            if (loadingDialog == null) {
                LinearLayout layout = FlyyHelper.createLoadingLayout(mContext, msg);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setCancelable(true);
                builder.setView(layout);
                loadingDialog = builder.create();
            }
            loadingDialog.show();

            if (loadingDialog.getWindow() != null) {
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(loadingDialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                loadingDialog.getWindow().setAttributes(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The clicked view's tag is cast to String and used as the deep link, so the tag must hold a
     * String.
     */
    public void onBannerClicked(View view) {
        FlyyHelper.openDeeplink(this, ((String) view.getTag()));
    }

    /**
     * Both retry layouts trigger FlyyNavigation.refresh. The settings layout opens the system
     * settings screen with request code 121.
     */
    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_retry_flyy || id == R.id.ll_retry_call_flyy) {
            FlyyNavigation.refresh();
        } else if (id == R.id.ll_settings_flyy) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 121);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: layout first, then theme backgrounds, then the id, then bindViews before
        // loadRaffle and applyDarkTheme, because both of those dereference bound view fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_raffle);
        FlyyHelper.applyThemeBackground(findViewById(R.id.ll_flyy_bg));
        FlyyHelper.applyToolbarBackground(findViewById(R.id.appbar_flyy));
        FlyyHelper.setThemeBackground(findViewById(R.id.flyy_screen_bg), "_flyy_sp_current_dark_theme_main_bg_color");
        // An offer parcel wins over the "flyy_raffle_id" extra. Without either, the id is 0.
        offer = (FlyyOffers) getIntent().getParcelableExtra("flyy_offer_data");
        if (offer != null) {
            initialRaffleId = offer.getId();
        } else {
            initialRaffleId = getIntent().getIntExtra("flyy_raffle_id", 0);
        }
        // The visit event carries the id as it stands before readIntentRaffleId runs, so a deep
        // link id is not the one reported here.
        new FlyyUIEvent(initialRaffleId, "raffle_screen_visited").sendCallback();
        readIntentRaffleId();

        // Runs onHandlerRefresh, which shows the ended state, for messages whose what equals
        // 121232, and passes every other message to the default handling.
        @SuppressLint("HandlerLeak") Handler refreshHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 121232) {
                    onHandlerRefresh(FlyyRaffleActivity.this);
                }
            }
        };
        bindViews();
        findEmptyStateViews();
        // Nested scrolling is turned off so the prize list scrolls together with the surrounding
        // NestedScrollView.
        prizesList.setNestedScrollingEnabled(false);
        loadRaffle(initialRaffleId);
        applyDarkTheme();

    }

    @Override
    public void onDestroy() {
        // Cancels the countdown held at this point, so onTick and onFinish stop touching this
        // screen's views after it is destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
