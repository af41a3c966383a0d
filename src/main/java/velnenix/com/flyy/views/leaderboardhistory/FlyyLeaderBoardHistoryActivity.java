/*
 * Shows a paged list of past leaderboard entries, titled with an optional prize type that comes
 * from an intent extra or a deep link's query. onCreate binds the views, applies theme colors,
 * sends a screen-visit event and requests page 1. When the outer NestedScrollView is scrolled
 * exactly to its bottom, page is incremented and the next page is requested. loadHistory's
 * callback either builds the adapter on page 1 or appends to the shared items list on later pages,
 * and it shows or hides the no-data and no-internet views. The page, hasMore and call fields carry
 * paging state between the callback and the scroll listener.
 */
package velnenix.com.flyy.views.leaderboardhistory;

import leaderboard.HistoryItem;
import leaderboard.HistoryResponse;
import leaderboard.LeaderboardHistoryAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyApiClient;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.views.FlyyBaseActivity;

import notify.ClickCallback;
import notify.GiftApi;

public class FlyyLeaderBoardHistoryActivity extends FlyyBaseActivity {

    public RecyclerView recyclerView;
    public LeaderboardHistoryAdapter adapter;
    public Context context = this;
    public String prizeType;
    /**
     * Holds the most recent request; the scroll listener reads it and onDestroy cancels it.
     */
    public Call<HistoryResponse> call;
    /**
     * The adapter is built around this same list instance on page 1, so later pages append to it
     * in place and only notifyDataSetChanged is needed.
     */
    public List<HistoryItem> items;
    /**
     * Cleared whenever a response is not a success; while false, the scroll listener stops
     * requesting further pages.
     */
    public boolean hasMore = true;
    /**
     * The 1-based page sent to the API. Page 1 decides whether the list is replaced or appended
     * to, and which empty-state view appears.
     */
    public int page = 1;
    public NestedScrollView scrollView;
    public ProgressDialog progressDialog;
    public LinearLayout noDataLayout;
    public CardView noInternetCard;
    public LinearLayout contentLayout;

    /**
     * Binds the two empty-state views that loadHistory's callbacks toggle, so it must run before
     * the first loadHistory; it also sets the no-data text and the fonts.
     */
    public final void setupEmptyViews() {
        noDataLayout = (LinearLayout) findViewById(R.id.ll_no_data_flyy);
        noInternetCard = (CardView) findViewById(R.id.cl_no_internet_flyy);

        FlyyHelper.applyThemeBackground(findViewById(R.id.no_data_button));
        ((TextView) findViewById(R.id.no_data_message)).setText("You haven't Done any Activity yet!");
        ((TextView) findViewById(R.id.no_data_message)).setTypeface(FlyyHelper.defaultTypeface);
        ((TextView) findViewById(R.id.no_data_button)).setTypeface(FlyyHelper.defaultTypeface);

        ((TextView) findViewById(R.id.no_internet_msg)).setTypeface(FlyyHelper.defaultTypeface);
        ((TextView) findViewById(R.id.no_internet_retry)).setTypeface(FlyyHelper.defaultTypeface);
        ((TextView) findViewById(R.id.no_internet_settings)).setTypeface(FlyyHelper.defaultTypeface);
        ((TextView) findViewById(R.id.title)).setTypeface(FlyyHelper.defaultTypeface);

    }

    /**
     * Requests the current page and shows the blocking dialog until a callback runs; the caller
     * must set page first.
     */
    public final void loadHistory() {
        showProgress();
        call = FlyyApiClient.getClient(context).create(GiftApi.class).getLeaderboardHistory(page);
        call.enqueue(new Callback<HistoryResponse>() {
            @Override
            public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A response did arrive, so any no-internet card left by an earlier failed attempt
                // is hidden.
                noInternetCard.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    HistoryResponse data = response.body();
                    if (data != null) {
                        // The success flag doubles as the "more pages" flag.
                        hasMore = data.getSuccess();
                        if (data.getSuccess()) {
                            // On the first page, reveal the content and create the adapter around
                            // the returned list.
                            if (page == 1) {
                                contentLayout.setVisibility(View.VISIBLE);
                                items = data.getData();
                                adapter = new LeaderboardHistoryAdapter(context, items);
                                recyclerView.setAdapter(adapter);
                            } else {
                                // Later pages append in place; for example, 10 items held plus 10
                                // returned gives 20 shown.
                                items.addAll(data.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            hasMore = false;
                            if (page == 1) {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A 2xx response with no body is treated like an unsuccessful result, and
                        // the no-data view appears only on the first page.
                        hasMore = false;
                        if (page == 1) {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A non-2xx status shows the no-internet card rather than the no-data view,
                    // and only for the first page; on later pages it just stops paging.
                    hasMore = false;
                    if (page == 1) {
                        noInternetCard.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<HistoryResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Page 1 has nothing to show, so the retry card appears. A later page is rolled
                // back so the next bottom scroll asks for it again; for example, if page 3 fails,
                // page becomes 2 and the next scroll requests 3 again.
                if (page == 1) {
                    noInternetCard.setVisibility(View.VISIBLE);
                } else {
                    page = page - 1;
                }
            }
        });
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

    @Override
    protected void onDestroy() {
        // Cancel the pending request and dismiss the dialog so that neither outlives the
        // activity's window.
        if (call != null) {
            call.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
    }

    /**
     * Retry buttons reload the current page; the settings button opens system settings with
     * request code 121.
     */
    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_retry_flyy || id == R.id.ll_retry_call_flyy) {
            loadHistory();
        } else if (id == R.id.ll_settings_flyy) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 121);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_leader_board_history);

        // Prize type from the launching intent; a deep link value below can replace it.
        prizeType = getIntent().getStringExtra("flyy_prize_type");

        contentLayout = (LinearLayout) findViewById(R.id.ll_leaderboard_history);

        recyclerView = (RecyclerView) findViewById(R.id.rv_leaderboard_history);

        FlyyHelper.setBackgroundColorFromKey(findViewById(R.id.flyy_screen_bg), "_flyy_sp_current_dark_theme_main_bg_color");
        FlyyHelper.applyThemeBackground(findViewById(R.id.ll_rounded_appbar));
        FlyyHelper.setDrawableColorFromKey(findViewById(R.id.above_rounded_appbar), "_flyy_sp_current_dark_theme_main_bg_color");

        // For an ACTION_VIEW launch, a "prizeType" query parameter in the link overrides the extra
        // whenever the parameter is present.
        if (getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_VIEW)) {
            Uri appLinkData = getIntent().getData();

            if (appLinkData != null && appLinkData.getQueryParameterNames() != null && appLinkData.getQueryParameterNames().contains("prizeType")) {
                String value = appLinkData.getQueryParameter("prizeType");
                prizeType = value;
            }
        }

        // For example, prizeType "Gold" gives "Gold LeaderBoard History"; a null or empty value
        // falls back to the plain title.
        if (prizeType != null && prizeType.length() > 0) {
            ((TextView) findViewById(R.id.title)).setText(prizeType + " LeaderBoard History");
        } else {
            ((TextView) findViewById(R.id.title)).setText("LeaderBoard History");
        }

        findViewById(R.id.back).setOnClickListener(new ClickCallback() {
            @Override
            public void onSingleClick(View view) {
                onBackPressed();
            }
        });

        new FlyyUIEvent("leaderboard_history_list_screen_visited").sendCallback();

        // The empty-state views must be bound before loadHistory, because its callbacks show or
        // hide them.
        setupEmptyViews();
        loadHistory();

        scrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);

        // With nested scrolling off, the list scrolls along with the outer NestedScrollView, and
        // that view's listener below drives paging.
        recyclerView.setNestedScrollingEnabled(false);

        // Load the next page once the list is scrolled to the bottom
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The gap between the last child's bottom and the visible bottom edge must be
                // exactly 0. For example, bottom 2400, height 1800 and scrollY 600 give 0 and
                // trigger a load, while scrollY 599 does not.
                if (scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) == 0) {
                    // Requires more pages and a request that has already been started; isExecuted
                    // becomes true once enqueue has been called.
                    if (hasMore && call != null && call.isExecuted()) {
                        page = page + 1;
                        loadHistory();
                    }

                }
            }
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Spacing in pixels: the first item gets 7dp above it, and every item gets 5dp
                // below it.
                int margin_small = FlyyHelper.dpToPx(5);
                int margin_large = FlyyHelper.dpToPx(7);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = margin_large;
                }
                outRect.bottom = margin_small;
            }
        });
        FlyyHelper.setTextColorFromKey(((TextView) findViewById(R.id.no_data_message)), "_flyy_sp_current_dark_theme_labels_text_color");
    }
}
