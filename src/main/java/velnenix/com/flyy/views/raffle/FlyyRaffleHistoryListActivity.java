/*
 * Shows a paged list of raffle history entries fetched from the server. onCreate wires the views
 * and styling, attaches a scroll listener and loads page 1 through fetchHistory. The scroll
 * listener asks for the next page when the user scrolls down to the bottom of the NestedScrollView
 * and is within 10 items of the end while hasMore is true. fetchHistory shows a blocking progress
 * dialog, and its callback either replaces the list (page 1) or appends to it (later pages), while
 * switching the no-internet and no-data panels. The retry and settings actions reload the current
 * page.
 */
package velnenix.com.flyy.views.raffle;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyApiClient;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.model.raffle.FlyyRaffleHistoryListData;
import velnenix.com.flyy.views.FlyyBaseActivity;

import notify.GiftApi;
import notify.FlyyDividerDecoration;

public class FlyyRaffleHistoryListActivity extends FlyyBaseActivity {

/**
 * The activity itself, used as the context for the Retrofit client, the adapter and the layout
 * manager.
 */
public Context context = this;

public RecyclerView recyclerView;

/**
 * Replaced by the server's list on page 1, when a new adapter is built from it; later pages add to
 * it before notifyDataSetChanged.
 */
public List<FlyyRaffleHistoryListData.HistoryData> historyList = new ArrayList<>();

public RaffleHistoryAdapter adapter;

public ProgressDialog progressDialog;

public CardView noInternetCard;

public TextView noDataMessage;

public TextView titleView;
public ImageView backButton;
public LinearLayout noDataLayout;
public NestedScrollView scrollView;
/**
 * Number of the last page requested, starting at 1; it is incremented before each scroll load and
 * stepped back when a later page fails.
 */
public int page = 1;
public int visibleItemCount;
public int totalItemCount;
public int firstVisibleItem;
/**
 * Set from the success flag of every successful HTTP response; once it is false, scrolling stops
 * requesting pages.
 */
public boolean hasMore = true;
public LinearLayoutManager layoutManager;

public String currencyLabel;

/**
 * Loads page p asynchronously; the progress dialog stays up until either callback dismisses it.
 */
public final void fetchHistory(int p) {
	showProgress();
	FlyyApiClient.getRetrofit(context).create(GiftApi.class).getRaffleHistory(p).enqueue(new Callback<FlyyRaffleHistoryListData>() {
		@Override
		public void onFailure(Call<FlyyRaffleHistoryListData> call, Throwable t) {
			t.printStackTrace();
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// A failure on page 1 leaves nothing to show, so the no-internet card appears. A later
			// page rolls back only if page still equals p: if page 3 fails while page is 3, page
			// becomes 2 and the next scroll asks for 3 again.
			if (p == 1) {
				noDataLayout.setVisibility(View.GONE);
				noInternetCard.setVisibility(View.VISIBLE);
			} else if (page == p) {
				page = p - 1;
			}
		}

		@Override
		public void onResponse(Call<FlyyRaffleHistoryListData> call, Response<FlyyRaffleHistoryListData> response) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			noInternetCard.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.GONE);
			if (response.isSuccessful()) {
				// A false success flag both ends paging and marks an empty result.
				hasMore = response.body().getSuccess();
				if (response.body().getSuccess()) {
					if (response.body().getHistoryDataList() != null) {
						// Page 1 builds a fresh adapter, so a retry starts clean; later pages rely
						// on the adapter created by page 1.
						if (p == 1) {
							historyList = response.body().getHistoryDataList();
							adapter = new RaffleHistoryAdapter(context, historyList, currencyLabel);
							recyclerView.setAdapter(adapter);
						} else {
							historyList.addAll(response.body().getHistoryDataList());
							adapter.notifyDataSetChanged();
						}
					}
				} else {
					//empty
					if (p == 1) {
						// Without a server message, the no-data text keeps whatever it last held.
						if (response.body().getMessage() != null) {
							noDataMessage.setText(response.body().getMessage());
						}
						noDataLayout.setVisibility(View.VISIBLE);
					}
				}
			} else {
				//call failed
				if (p == 1) {
					// An HTTP error surfaces only for page 1; on later pages it is ignored, and
					// page is not rolled back.
					noDataMessage.setText("No History List Found!!");
					noDataLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	});
}

public void showProgress() {
		// Created once and reused; it is non-cancelable, so the user cannot dismiss it while a
		// request runs.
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
		// Dismissed before destruction; nulling it makes the null checks in late callbacks skip
		// it.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
		super.onDestroy();
	}

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// 121 is the request code onClicked uses for system settings; returning from there reloads the
	// current page.
	if (requestCode == 121) {
		//Settings
		fetchHistory(page);
	}
}

/**
 * Both retry buttons reload the current page, and the settings button opens system settings with
 * request code 121.
 */
public void onClicked(View view) {
	int id = view.getId();
	if (id == R.id.ll_retry_flyy || id == R.id.ll_retry_call_flyy) {
		fetchHistory(page);
	} else if (id == R.id.ll_settings_flyy) {
		Intent intentSettings = new Intent(Settings.ACTION_SETTINGS);
		startActivityForResult(intentSettings, 121);
	}
}

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_flyy_history_list);

	noDataLayout = findViewById(R.id.ll_no_data_flyy);
	noInternetCard = findViewById(R.id.cl_no_internet_flyy);
	noDataMessage = findViewById(R.id.no_data_message);
	scrollView = findViewById(R.id.ns_flyy_offers);

	((TextView) findViewById(R.id.no_data_message)).setTypeface(FlyyHelper.bodyTypeface);
	((TextView) findViewById(R.id.no_data_button)).setTypeface(FlyyHelper.bodyTypeface);
	((TextView) findViewById(R.id.no_internet_msg)).setTypeface(FlyyHelper.bodyTypeface);
	((TextView) findViewById(R.id.no_internet_retry)).setTypeface(FlyyHelper.bodyTypeface);
	((TextView) findViewById(R.id.no_internet_settings)).setTypeface(FlyyHelper.bodyTypeface);

	FlyyUIEvent pvUIEvent = new FlyyUIEvent("raffle_history_list_screen_visited");
	pvUIEvent.sendCallback();

	recyclerView = findViewById(R.id.rvHistory);

	// Scrolling is left to the NestedScrollView, whose listener drives paging.
	recyclerView.setNestedScrollingEnabled(false);
	layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
	recyclerView.setLayoutManager(layoutManager);
	recyclerView.addItemDecoration(new FlyyDividerDecoration(context, R.drawable.flyy_divider, 10));
	FlyyHelper.applyBackground(findViewById(R.id.ll_flyy_bg));
	FlyyHelper.applyBackground(findViewById(R.id.toolbar_flyy));
	FlyyHelper.applyUpperBackground(findViewById(R.id.ll_flyy_bg_above));

	FlyyHelper.applyDarkThemeBackground(findViewById(R.id.flyy_screen_bg), "_flyy_sp_current_dark_theme_main_bg_color");
	FlyyHelper.applyDarkThemeBackground(findViewById(R.id.flyy_offer_card_bg), "_flyy_sp_current_dark_theme_offers_card_bg_color");
	FlyyHelper.applyDarkThemeTextColor(noDataMessage, "_flyy_sp_current_dark_theme_labels_text_color");

	// Passed to the adapter on page 1; it is null if the caller did not supply it.
	currencyLabel = getIntent().getStringExtra("currency_label");

	titleView = findViewById(R.id.title);
	titleView.setTypeface(FlyyHelper.titleTypeface);
	backButton = findViewById(R.id.back);
	backButton.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	});
	titleView.setText("History");

	scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
		@Override
		public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
			// The bottom is reached when scrollY is at least the content height minus the viewport
			// height: with 3000 px of content and a 1000 px viewport, that is scrollY 2000.
			// scrollY > oldScrollY limits this to scrolling down.
			if (v.getChildAt(v.getChildCount() - 1) != null) {
				if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
						scrollY > oldScrollY) {

					visibleItemCount = layoutManager.getChildCount();
					totalItemCount = layoutManager.getItemCount();
					firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
					if (hasMore) {
						// With 5 items visible from position 10 and 20 total, 15 >= 10, so the
						// next page loads.
						if ((visibleItemCount + firstVisibleItem) >= totalItemCount - 10) {
							// Pre-increment, so page holds the page now requested.
							fetchHistory(++page);
						}
					}

				}
			}
		}
	});
	fetchHistory(page);
}


}
