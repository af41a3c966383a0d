/*
 * Shows the winners of one raffle. onCreate binds the views, applies fonts and theme colors
 * through FlyyHelper, and reads the title, currency label and raffle id from the launching intent.
 * It then sends a visit event and calls loadLeaderboard. loadLeaderboard shows a progress dialog
 * and enqueues a Retrofit request, and its callback shows exactly one of three areas: the
 * scrolling content, the no-data layout or the no-internet card. On a non-empty result it passes
 * the list to populateWinners, which fills the three podium slots and rebuilds the rank list one
 * row at a time through addLeaderboardRow. Retry clicks, and returning from system settings, call
 * loadLeaderboard again, and onDestroy cancels the pending request.
 */
package velnenix.com.flyy.views.raffle;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyApiClient;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.model.raffle.FlyyRaffleLeaderBoardData;
import velnenix.com.flyy.model.raffle.FlyyRaffleLeaderboard;
import velnenix.com.flyy.views.FlyyBaseActivity;

import notify.GiftApi;

import androidx.core.content.ContextCompat;

public class FlyyRaffleHistoryDetailActivity extends FlyyBaseActivity {

    /**
     * Set to this in the constructor so the anonymous callbacks and FlyyHelper calls can reach the
     * activity without qualifying it.
     */
    public Context context;
    public NestedScrollView scrollView;
    public TextView firstWonMessage;
    public TextView firstPlayerName;
    public ImageView backButton;
    public TextView raffleTitle;
    public ProgressDialog progressDialog;
    public TextView currencyLabelView;
    public LinearLayout noDataLayout;
    /**
     * Read once in onCreate from the "currency_label" extra, then appended after each podium prize
     * in populateWinners.
     */
    public String currencyText;
    public LinearLayout playerRankLayout;
    public CardView noInternetCard;
    public LinearLayout rankListLayout;
    public TextView noDataMessage;
    public TextView titleView;
    public LinearLayout attributeLayout;
    public TextView attributeLabel;
    public TextView secondPlayerName;
    public TextView secondWonMessage;
    public TextView firstPlayerAttribute;
    public TextView secondPlayerAttribute;
    public TextView thirdPlayerName;
    public TextView thirdPlayerAttribute;
    public TextView thirdWonMessage;
    public LinearLayout firstWinnerLayout;
    public LinearLayout secondWinnerLayout;
    public LinearLayout thirdWinnerLayout;
    /**
     * Written in onResponse before populateWinners runs, and read by both populateWinners and
     * addLeaderboardRow, so it must be set first or the attribute columns use the previous value.
     */
    public boolean showAttribute;
    /**
     * Holds only the most recently enqueued request; each loadLeaderboard replaces it, and
     * onDestroy cancels whichever one it holds.
     */
    private Call<FlyyRaffleLeaderBoardData> leaderboardCall;

    public FlyyRaffleHistoryDetailActivity() {
        context = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flyy_raffle_history_detail_activity);
        scrollView = findViewById(R.id.ll_raffle_history_detail_flyy);
        playerRankLayout = findViewById(R.id.ll_player_raffle_rank);
        backButton = findViewById(R.id.back);
        noDataLayout = findViewById(R.id.ll_no_data_flyy);
        noInternetCard = findViewById(R.id.cl_no_internet_flyy);
        noDataMessage = findViewById(R.id.no_data_message);
        rankListLayout = findViewById(R.id.ll_raffle_rank_list);
        firstWonMessage = findViewById(R.id.tv_first_won_message);
        firstPlayerName = findViewById(R.id.tv_first_player_name);
        secondWonMessage = findViewById(R.id.tv_second_won_message);
        secondPlayerName = findViewById(R.id.tv_second_player_name);
        thirdPlayerName = findViewById(R.id.tv_third_player_name);
        thirdWonMessage = findViewById(R.id.tv_third_won_message);
        titleView = findViewById(R.id.title);
        raffleTitle = findViewById(R.id.tv_raffle_title);
        currencyLabelView = findViewById(R.id.tv_currency_label);
        attributeLayout = findViewById(R.id.ll_attribute);
        attributeLabel = findViewById(R.id.tv_attribute);
        firstPlayerAttribute = findViewById(R.id.tv_first_player_attribute);
        secondPlayerAttribute = findViewById(R.id.tv_second_player_attribute);
        thirdPlayerAttribute = findViewById(R.id.tv_third_player_attribute);
        firstWinnerLayout = findViewById(R.id.ll_first_winner);
        secondWinnerLayout = findViewById(R.id.ll_second_winner);
        thirdWinnerLayout = findViewById(R.id.ll_third_winner);
        // Names and attributes use the regular face, while prize messages and column labels use
        // the bold face, both taken from static typefaces on FlyyHelper.
        raffleTitle.setTypeface(FlyyHelper.typefaceRegular);
        secondPlayerName.setTypeface(FlyyHelper.typefaceRegular);
        secondPlayerAttribute.setTypeface(FlyyHelper.typefaceRegular);
        secondWonMessage.setTypeface(FlyyHelper.typefaceBold);
        firstPlayerName.setTypeface(FlyyHelper.typefaceRegular);
        firstPlayerAttribute.setTypeface(FlyyHelper.typefaceRegular);
        firstWonMessage.setTypeface(FlyyHelper.typefaceBold);
        thirdPlayerName.setTypeface(FlyyHelper.typefaceRegular);
        thirdPlayerAttribute.setTypeface(FlyyHelper.typefaceRegular);
        thirdWonMessage.setTypeface(FlyyHelper.typefaceBold);
        attributeLabel.setTypeface(FlyyHelper.typefaceBold);
        currencyLabelView.setTypeface(FlyyHelper.typefaceBold);
        ((TextView) findViewById(R.id.tv_label_rank)).setTypeface(FlyyHelper.typefaceRegular);
        ((TextView) findViewById(R.id.tv_label_user)).setTypeface(FlyyHelper.typefaceRegular);
        ((TextView) findViewById(R.id.no_data_message)).setTypeface(FlyyHelper.typefaceRegular);
        ((TextView) findViewById(R.id.no_data_button)).setTypeface(FlyyHelper.typefaceRegular);
        ((TextView) findViewById(R.id.no_internet_msg)).setTypeface(FlyyHelper.typefaceRegular);
        ((TextView) findViewById(R.id.no_internet_retry)).setTypeface(FlyyHelper.typefaceRegular);
        ((TextView) findViewById(R.id.no_internet_settings)).setTypeface(FlyyHelper.typefaceRegular);

        titleView.setTypeface(FlyyHelper.typefaceRegular);
        titleView.setText(getIntent().getStringExtra("raffle_title"));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The root and toolbar get the theme background, the layer above them gets a tint, and the
        // screen and card backgrounds come from dark-theme color preferences.
        FlyyHelper.applyBackground(findViewById(R.id.ll_flyy_bg));
        FlyyHelper.applyBackground(findViewById(R.id.toolbar_flyy));
        FlyyHelper.applyBackgroundTint(findViewById(R.id.ll_flyy_bg_above));
        FlyyHelper.setBackgroundFromPref(findViewById(R.id.flyy_screen_bg), "_flyy_sp_current_dark_theme_main_bg_color");
        FlyyHelper.setBackgroundFromPref(findViewById(R.id.flyy_offer_card_bg), "_flyy_sp_current_dark_theme_offers_card_bg_color");
        // Color.parseColor throws IllegalArgumentException if the highlight string is not a color
        // it recognises, so a bad value here ends onCreate.
        firstWonMessage.setTextColor(Color.parseColor(FlyyHelper.getHighlightColor(context)));
        secondWonMessage.setTextColor(Color.parseColor(FlyyHelper.getHighlightColor(context)));
        thirdWonMessage.setTextColor(Color.parseColor(FlyyHelper.getHighlightColor(context)));
        raffleTitle.setText("Winners");

        currencyText = getIntent().getStringExtra("currency_label");
        currencyLabelView.setText(currencyText);
        // The raffle id falls back to 0 when the extra is missing, and the same id goes to both
        // the visit event and the leaderboard request.
        new FlyyUIEvent(getIntent().getIntExtra("raffle_id", 0), "raffle_history_details_screen_visited").sendCallback();
        loadLeaderboard(getIntent().getIntExtra("raffle_id", 0));
        applyLabelColors();
    }

    /**
     * Uses the same labels-text-color preference key that addLeaderboardRow applies to every row,
     * so the header and the rows match.
     */
    public final void applyLabelColors() {
        FlyyHelper.setTextColorFromPref(raffleTitle, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.setTextColorFromPref(firstPlayerName, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.setTextColorFromPref(secondPlayerName, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.setTextColorFromPref(thirdPlayerName, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.setTextColorFromPref((TextView) findViewById(R.id.tv_label_rank), "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.setTextColorFromPref((TextView) findViewById(R.id.tv_label_user), "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.setTextColorFromPref(currencyLabelView, "_flyy_sp_current_dark_theme_labels_text_color");
    }

    /**
     * Creates the dialog lazily and reuses it on later loads. It is not cancelable, so the user
     * cannot dismiss it with back while a request is in flight; only the callbacks or onDestroy
     * dismiss it.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait..");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
        }
        progressDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the pending request, so its result is not applied to this activity
        // after it is gone.
        if (leaderboardCall != null) {
            leaderboardCall.cancel();
        }
        // The dialog is dismissed before the field is cleared so its window is not left attached
        // to a finished activity; clearing the field makes the callbacks' null check skip their
        // own dismiss.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the system settings screen: retry loading
        if (requestCode == 121) {
            // The result code is not checked, so any return from request 121 reloads with the
            // raffle id from the original intent.
            loadLeaderboard(getIntent().getIntExtra("raffle_id", 0));
        }
    }

    /**
     * Both retry views reload the same raffle. The settings view opens the system settings with
     * request code 121, which onActivityResult matches to reload once the user comes back.
     */
    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_retry_flyy || id == R.id.ll_retry_call_flyy) {
            loadLeaderboard(getIntent().getIntExtra("raffle_id", 0));
        } else if (id == R.id.ll_settings_flyy) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 121);
        }
    }

    /**
     * The parameter is the raffle id taken from the intent extra. Each call shows the dialog and
     * stores the new request in leaderboardCall before enqueueing it.
     */
    public final void loadLeaderboard(int post_id) {
        showProgress();
        Call<FlyyRaffleLeaderBoardData> call = FlyyApiClient.getClient(context).create(GiftApi.class).getRaffleLeaderboard(post_id);
        leaderboardCall = call;
        call.enqueue(new Callback<FlyyRaffleLeaderBoardData>() {
            @Override
            public void onResponse(Call<FlyyRaffleLeaderBoardData> call, Response<FlyyRaffleLeaderBoardData> response) {
                // The dialog can be null here if onDestroy has already run, hence the guard.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Both error panels are hidden first, so only the panel chosen below is visible
                // after a retry.
                noInternetCard.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                // There are three outcomes. A successful body with a non-empty list shows the
                // content. A body that reports failure or an empty or null list shows the server
                // message, or the fallback text when there is none. A non-2xx status or a missing
                // body shows a fixed message.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getSuccess() && response.body().getLeaderboard() != null && response.body().getLeaderboard().size() > 0) {

                        scrollView.setVisibility(View.VISIBLE);
                        // The attribute header is only made visible here and is never hidden again
                        // within this activity.
                        showAttribute = response.body().isShowAttribute();
                        if (showAttribute) {
                            attributeLayout.setVisibility(View.VISIBLE);
                            attributeLabel.setText(response.body().getAttributeLabel());
                        }
                        populateWinners(response.body().getLeaderboard(), response.body().getUserData());

                    } else {
                        if (response.body().getMessage() != null) {
                            noDataMessage.setText(response.body().getMessage());
                        } else {
                            noDataMessage.setText("No Data Found!!");
                        }
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    noDataMessage.setText("No History List Found!!");
                    noDataLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<FlyyRaffleLeaderBoardData> call, Throwable t) {
                t.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                scrollView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                noInternetCard.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills podium slots from indexes 0 to 2 and skips null entries. For example, with a two-entry
     * list the first and second winner layouts become visible and the third keeps its layout
     * default. It then rebuilds the rank list with the current user's row first (not styled as an
     * offer card), followed by every list entry, so the top three appear again as rows.
     */
    public final void populateWinners(List<FlyyRaffleLeaderboard> rankList2, FlyyRaffleLeaderboard userData) {

        // The caller only passes non-empty lists, so this check always holds on that path.
        if (rankList2.size() > 0) {
            playerRankLayout.setVisibility(View.VISIBLE);

        }

        if (rankList2.size() >= 1 && rankList2.get(0) != null) {
            firstWinnerLayout.setVisibility(View.VISIBLE);
            firstPlayerName.setText(rankList2.get(0).getUserName());
            // Prize text is formatPrize's result, a space, then the currency label; for instance,
            // if formatPrize returns "500" and the label is "Coins", the message reads "500
            // Coins".
            firstWonMessage.setText(FlyyHelper.formatPrize(rankList2.get(0).getPrize()) + " " + currencyText);
        }
        if (rankList2.size() >= 2 && rankList2.get(1) != null) {
            secondWinnerLayout.setVisibility(View.VISIBLE);
            secondPlayerName.setText(rankList2.get(1).getUserName());
            secondWonMessage.setText(FlyyHelper.formatPrize(rankList2.get(1).getPrize()) + " " + currencyText);
        }

        if (rankList2.size() >= 3 && rankList2.get(2) != null) {
            thirdWinnerLayout.setVisibility(View.VISIBLE);
            thirdPlayerName.setText(rankList2.get(2).getUserName());
            thirdWonMessage.setText(FlyyHelper.formatPrize(rankList2.get(2).getPrize()) + " " + currencyText);
        }


        // Podium attributes are filled only when the response enabled them, using the same index
        // and null checks as the names above.
        if (showAttribute) {
            if (rankList2.size() >= 1 && rankList2.get(0) != null) {
                firstPlayerAttribute.setVisibility(View.VISIBLE);
                firstPlayerAttribute.setText(rankList2.get(0).getAttribute());
            }

            if (rankList2.size() >= 2 && rankList2.get(1) != null) {
                secondPlayerAttribute.setVisibility(View.VISIBLE);
                secondPlayerAttribute.setText(rankList2.get(1).getAttribute());
            }

            if (rankList2.size() >= 3 && rankList2.get(2) != null) {
                thirdPlayerAttribute.setVisibility(View.VISIBLE);
                thirdPlayerAttribute.setText(rankList2.get(2).getAttribute());
            }
        }

        // Clearing first keeps a retry or a reload after settings from stacking a second copy of
        // the rows.
        if (rankListLayout != null) {
            rankListLayout.removeAllViews();
        }
        LayoutInflater inflate = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The user's own row goes first and is skipped inside addLeaderboardRow when the response
        // carries no user data.
        addLeaderboardRow(inflate, userData, false);
        for (int i = 0; i < rankList2.size(); i++) {

            addLeaderboardRow(inflate, rankList2.get(i), true);

        }
    }

    /**
     * Inflates one rank row with no parent and appends it to rankListLayout, doing nothing for
     * null data. In the dark theme the row background comes from the offers-card or
     * main-background preference depending on isOfferCard. In the light theme only list rows get
     * white and the user row keeps its layout default.
     */
    public void addLeaderboardRow(LayoutInflater inflate, FlyyRaffleLeaderboard data, boolean isOfferCard) {

        if (data != null) {
            View container = inflate.inflate(R.layout.item_rank_list_flyy, null);
            LinearLayout topDataLayout = container.findViewById(R.id.llTopData);
            if (FlyyHelper.isDarkTheme(context)) {
                if (isOfferCard) {
                    FlyyHelper.setBackgroundFromPref(topDataLayout, "_flyy_sp_current_dark_theme_offers_card_bg_color");
                } else {
                    FlyyHelper.setBackgroundFromPref(topDataLayout, "_flyy_sp_current_dark_theme_main_bg_color");
                }
            } else {
                if (isOfferCard) {
                    topDataLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.whiteFlyy));
                }
            }
            TextView rankTV = container.findViewById(R.id.tvRank);
            TextView nameTV = container.findViewById(R.id.tvName);
            LinearLayout llUserAttribute = container.findViewById(R.id.ll_user_attribute);
            TextView tv_user_attribute = container.findViewById(R.id.tv_user_attribute);
            TextView rupeeTV = container.findViewById(R.id.tvRupee);
            FlyyHelper.setTextColorFromPref(rankTV, "_flyy_sp_current_dark_theme_labels_text_color");
            FlyyHelper.setTextColorFromPref(nameTV, "_flyy_sp_current_dark_theme_labels_text_color");
            FlyyHelper.setTextColorFromPref(rupeeTV, "_flyy_sp_current_dark_theme_labels_text_color");

            rankTV.setTypeface(FlyyHelper.typefaceRegular);
            nameTV.setTypeface(FlyyHelper.typefaceRegular);
            tv_user_attribute.setTypeface(FlyyHelper.typefaceRegular);
            rupeeTV.setTypeface(FlyyHelper.typefaceRegular);
            // Locale.ENGLISH keeps the rank in ASCII digits regardless of the device locale.
            rankTV.setText(String.format(Locale.ENGLISH, "%d", data.getRank()));
            nameTV.setText(data.getUserName());
            // The attribute column follows the same response flag as the podium attributes.
            if(showAttribute) {
                llUserAttribute.setVisibility(View.VISIBLE);
                // String.valueOf turns the attribute into text for the view.
                String attribute = String.valueOf(data.getAttribute());
                tv_user_attribute.setText(attribute);
            }
            // Unlike the podium, the row prize is written with plain %s formatting, with no
            // formatPrize and no currency label.
            rupeeTV.setText(String.format(Locale.ENGLISH,"%s",data.getPrize()));
            // Rows are appended in call order, so the visual order matches the user row followed
            // by list order.
            rankListLayout.addView(container);
        }
    }
}
