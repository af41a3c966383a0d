/*
 * Shows one game's paged leaderboard; the game is identified by the "game_id" intent extra and
 * titled from "game_title". onCreate binds the header, label and empty-state views, applies fonts
 * and theme colors, and requests page 1. Reaching the bottom of the NestedScrollView increments
 * page and requests again. Each successful response rebuilds the RecyclerView adapter from the
 * accumulated rows. Failures show the no-data view or the no-internet card on the first page and
 * stop paging. Retry buttons and returning from system settings both reload the current page.
 */
package velnenix.com.flyy.views.leaderboardhistory;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyApiClient;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.views.FlyyBaseActivity;

import notify.GiftApi;

public class FlyyLeaderboardHistoryDetailActivity extends FlyyBaseActivity {

    public RecyclerView recyclerView;
    public Context context = this;
    /**
     * Header and label views are bound in onCreate; applyThemeColors reads several of them, so it
     * must run after those lookups.
     */
    public TextView playerSecond, playerFirst, playerThird, titleView, quizTitle, currencyLabel, rankField, userField, scoreField, prizeField, noDataMessage;
    public ImageView backButton, banner;
    public LinearLayout emptyLayout, noDataLayout;
    public CardView noInternetCard;
    /**
     * The 1-based page shared by the scroll listener and loadHistory. On page 1, an empty result
     * shows an empty-state view; on later pages it only stops paging.
     */
    public int page = 1;
    /**
     * Taken from the response's success flag and forced false on any empty or failed response,
     * after which the scroll listener stops requesting.
     */
    public boolean hasMore = true;
    public NestedScrollView scrollView;

    public Call<HistoryResponse> call;

    public ProgressDialog progressDialog;

    /**
     * Requests the current page of the given game's leaderboard behind a blocking progress dialog.
     * Callers pass the "game_id" extra, which defaults to 0 when absent.
     */
    public final void loadHistory(int game_id) {
        showProgress();
        call = FlyyApiClient.getClient(context).create(GiftApi.class).getLeaderboardHistoryDetails(game_id, page);
        call.enqueue(new Callback<HistoryResponse>() {
            @Override
            public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A response arrived, so both empty-state views are reset and the content is shown
                // before deciding what to display.
                noInternetCard.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                // A non-2xx status, an empty body or missing data all count as no data and stop paging.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    HistoryResponse data = response.body();
                    hasMore = data.getSuccess();
                    java.util.List<velnenix.com.flyy.model.tournament.FlyyLeaderboard> rows = data.getData().getLeaderboard();
                    // Later pages prepend the rows already held by the current adapter, and a
                    // fresh adapter then replaces it; for example, 10 shown plus 10 returned gives
                    // 20 in order. This relies on an earlier page having set a LeaderboardAdapter.
                    if (page > 1) rows.addAll(0, ((app.wallet.adapters.LeaderboardAdapter) recyclerView.getAdapter()).items);
                    recyclerView.setAdapter(new app.wallet.adapters.LeaderboardAdapter(context, rows));
                } else {
                    hasMore = false;
                    // Only the first page swaps in the no-data view; an empty later page leaves
                    // the earlier rows visible.
                    if (page == 1) {
                        noDataMessage.setText("No History List Found!!");
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<HistoryResponse> call, Throwable t) {
                // A failed request stops paging, and page is not stepped back, so a retry asks for
                // the same page number.
                t.printStackTrace();
                hasMore = false;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On page 1, hide the content and no-data views so that only the no-internet card,
                // with its retry and settings buttons, shows.
                if (page == 1) {
                    scrollView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    noInternetCard.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Colors are looked up through FlyyHelper by theme key strings and applied to labels, fields
     * and backgrounds, using text views bound in onCreate.
     */
    public final void applyThemeColors() {
        FlyyHelper.setBackgroundColorFromKey(findViewById(R.id.flyy_offer_card_bg), "_flyy_sp_current_dark_theme_offers_card_bg_color");
        FlyyHelper.setTextColorFromKey(((TextView) findViewById(R.id.tv_label_rank)), "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.setTextColorFromKey(((TextView) findViewById(R.id.tv_label_score)), "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.setTextColorFromKey(((TextView) findViewById(R.id.tv_label_user)), "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.setTextColorFromKey(currencyLabel, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.setTextColorFromKey(quizTitle, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.setTextColorFromKey(rankField, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.setTextColorFromKey(scoreField, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.setTextColorFromKey(userField, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.setTextColorFromKey(prizeField, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.setBackgroundColorFromKey(findViewById(R.id.ll_current_user_score), "_flyy_sp_current_dark_theme_main_bg_color");
    }

    /**
     * The dialog is created once and reused. The user cannot cancel it, so it stays up until a
     * callback or onDestroy dismisses it.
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

    /**
     * Cancel any pending request and dismiss the dialog so neither outlives the window; clearing
     * the field makes a later showProgress build a new dialog.
     */
    @Override
    protected void onDestroy() {
        if (call != null) {
            call.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 121 is the request code onClicked uses to open system settings, so coming back from
        // settings reloads the current page for the same game.
        if (requestCode == 121) {
            loadHistory(getIntent().getIntExtra("game_id", 0));
        }
    }

    /**
     * Retry buttons reload the current page; the settings button opens system settings for a
     * result, which onActivityResult handles.
     */
    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_retry_flyy || id == R.id.ll_retry_call_flyy) {
            loadHistory(getIntent().getIntExtra("game_id", 0));
        } else if (id == R.id.ll_settings_flyy) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 121);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_leaderboard_history_detail);
        // The screen-visit event is tagged with the game id, or 0 when no id was passed.
        new FlyyUIEvent(getIntent().getIntExtra("game_id", 0), "quiz_history_details_screen_visited").sendCallback();

        // The scroll view must be bound before loadHistory, because both callbacks change its
        // visibility.
        scrollView = (NestedScrollView) findViewById(R.id.llHistoryDetail);
        LinearLayout playerRankLayout = (LinearLayout) findViewById(R.id.llPlayerRank);
        backButton = (ImageView) findViewById(R.id.back);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_no_data_flyy);
        noInternetCard = (CardView) findViewById(R.id.cl_no_internet_flyy);
        noDataMessage = (TextView) findViewById(R.id.no_data_message);
        LinearLayout rankListLayout = (LinearLayout) findViewById(R.id.viewRankList);
        playerSecond = (TextView) findViewById(R.id.tvPlayerSecond);
        playerFirst = (TextView) findViewById(R.id.tvPlayerFirst);
        playerThird = (TextView) findViewById(R.id.tvPlayerThird);
        titleView = (TextView) findViewById(R.id.title);
        quizTitle = (TextView) findViewById(R.id.tv_quiz_title);
        currencyLabel = (TextView) findViewById(R.id.currency_label);
        rankField = (TextView) findViewById(R.id.fld_rank);
        userField = (TextView) findViewById(R.id.fld_user);
        scoreField = (TextView) findViewById(R.id.fld_score);
        prizeField = (TextView) findViewById(R.id.fld_prize);
        banner = (ImageView) findViewById(R.id.fld_banner);
        recyclerView = (RecyclerView) findViewById(R.id.rv_leaderboard_history_details);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_filhd_nodata);

        playerSecond.setTypeface(FlyyHelper.defaultTypeface);
        playerFirst.setTypeface(FlyyHelper.defaultTypeface);
        playerThird.setTypeface(FlyyHelper.defaultTypeface);
        quizTitle.setTypeface(FlyyHelper.defaultTypeface);
        currencyLabel.setTypeface(FlyyHelper.defaultTypeface);
        rankField.setTypeface(FlyyHelper.defaultTypeface);
        userField.setTypeface(FlyyHelper.defaultTypeface);
        scoreField.setTypeface(FlyyHelper.defaultTypeface);
        prizeField.setTypeface(FlyyHelper.defaultTypeface);
        titleView.setTypeface(FlyyHelper.defaultTypeface);
        ((TextView) findViewById(R.id.tv_winners_label_flyy)).setTypeface(FlyyHelper.defaultTypeface);
        ((TextView) findViewById(R.id.tv_label_rank)).setTypeface(FlyyHelper.defaultTypeface);
        ((TextView) findViewById(R.id.tv_label_user)).setTypeface(FlyyHelper.defaultTypeface);
        ((TextView) findViewById(R.id.tv_label_score)).setTypeface(FlyyHelper.defaultTypeface);
        ((TextView) findViewById(R.id.tv_no_participations)).setTypeface(FlyyHelper.defaultTypeface);
        noDataMessage.setTypeface(FlyyHelper.defaultTypeface);

        ((TextView) findViewById(R.id.no_data_button)).setTypeface(FlyyHelper.defaultTypeface);
        ((TextView) findViewById(R.id.no_internet_msg)).setTypeface(FlyyHelper.defaultTypeface);
        ((TextView) findViewById(R.id.no_internet_retry)).setTypeface(FlyyHelper.defaultTypeface);
        ((TextView) findViewById(R.id.no_internet_settings)).setTypeface(FlyyHelper.defaultTypeface);

        quizTitle.setText("Leaderboard");
        // The heading typeface replaces the default typeface set on this view above.
        quizTitle.setTypeface(FlyyHelper.headingTypeface);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlyyLeaderboardHistoryDetailActivity.this.finish();
            }
        });
        FlyyHelper.applyToolbarBackground(findViewById(R.id.ll_flyy_bg));
        FlyyHelper.applyToolbarBackground(findViewById(R.id.toolbar_flyy));
        FlyyHelper.applyThemeBackground(findViewById(R.id.ll_flyy_bg_above));
        FlyyHelper.setBackgroundColorFromKey(findViewById(R.id.flyy_screen_bg), "_flyy_sp_current_dark_theme_main_bg_color");

        // The toolbar title comes from the "game_title" extra, which is null if it was not passed.
        titleView.setText(getIntent().getStringExtra("game_title"));

        loadHistory(getIntent().getIntExtra("game_id", 0));

        recyclerView.setNestedScrollingEnabled(true);
        // Load the next page once the content is scrolled to the bottom
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The gap between the last child's bottom and the visible bottom must be exactly
                // 0; for example, bottom 3000, height 2000 and scrollY 1000 trigger the next page.
                if (scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) == 0) {
                    // Requires more pages and a request that has already been enqueued, since
                    // isExecuted turns true once enqueue has been called.
                    if (hasMore && call != null && call.isExecuted()) {
                        page = page + 1;
                        loadHistory(getIntent().getIntExtra("game_id", 0));
                    }

                }
            }
        });
        // Applied last because it reads the text views bound above.
        applyThemeColors();
    }
}
