/*
 * Shows one user's stamp campaign. onCreate themes the screen, initViews binds and lays out three
 * lists, and loadStamps fetches the campaign asynchronously and switches between five screen
 * states: loading, content, no data, API error and no internet. On success bindStampsData fills
 * either a text header with rules or two banners, then builds the stamp grid. fetchStampCounts
 * later updates the counts of those same stamp objects in place. A static Handler from
 * createHandler lets other code reload the campaign, refresh counts or hide the rewards list by
 * message. initViews must run before any request, because the Retrofit callbacks run on the main
 * thread and write to the view fields it sets.
 */
package velnenix.com.flyy.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyApiClient;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.model.scratch.StampsObject;
import velnenix.com.flyy.model.scratch.UserStampsResponse;

import app.wallet.adapters.RewardsAdapter;
import rewards.StampRulesAdapter;
import rewards.WinRewardsAdapter;

import notify.FlyyDividerDecoration;
import notify.DoneListener;
import notify.GiftApi;

public class FlyyStampsActivity extends FlyyBaseActivity implements DoneListener {
    /**
     * Holds the activity itself. It is used wherever a Context is needed, including inside
     * anonymous callbacks where this would mean the callback.
     */
    public Context context = this;
    public TextView title, stampTitle, stampDesc, gameRulesText, rewardsTitle, gridTitle;
    public RecyclerView stampsRecycler;
    public RecyclerView rulesRecycler;
    public RecyclerView offersRecycler;
    /**
     * bindStampsData replaces this list with the one from the response and hands it to the
     * adapter. fetchStampCounts then mutates those same objects, so the grid shows new counts
     * after a notify without getting a new list.
     */
    public ArrayList<StampsObject> stampsObjectArrayList = new ArrayList<>();
    public GridLayoutManager layoutManager;
    /**
     * Stays null until the first successful bind, so fetchStampCounts does nothing to the grid
     * before then.
     */
    public WinRewardsAdapter adapter;
    public LinearLayoutManager layoutManager2;
    public LinearLayout noDataLayout, rulesLayout, titleLayout, challengesLayout;
    public CardView apiErrorCard, noInternetCard, loadingCard;
    public NestedScrollView mainContent;
    /**
     * Static, so it is shared by every instance. Each createHandler call replaces it, and messages
     * go to the activity that ran it most recently.
     */
    public static Handler uiHandler;
    public UserStampsResponse stampsResponse;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Starts at 0 and is set from the response id only on a successful load. fetchStampCounts
     * sends whatever value it holds at call time.
     */
    public int campaignId;
    public ImageView banner1, banner2;

    /**
     * Each of the five state methods shows exactly one of loadingCard, mainContent, noDataLayout,
     * apiErrorCard and noInternetCard, and hides the other four.
     */
    public final void showLoading() {
        mainContent.setVisibility(View.GONE);
        // The dark card background is applied again every time the loading card is shown, not just
        // once in onCreate.
        FlyyHelper.applyDarkThemeBackground(loadingCard, "_flyy_sp_current_dark_theme_offers_card_bg_color");
        loadingCard.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        apiErrorCard.setVisibility(View.GONE);
        noInternetCard.setVisibility(View.GONE);
    }

    public final void showContent() {
        loadingCard.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        apiErrorCard.setVisibility(View.GONE);
        noInternetCard.setVisibility(View.GONE);
        mainContent.setVisibility(View.VISIBLE);
    }

    public final void showNoInternet() {
        mainContent.setVisibility(View.GONE);
        loadingCard.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        apiErrorCard.setVisibility(View.GONE);
        noInternetCard.setVisibility(View.VISIBLE);
    }

    public final void showNoData() {
        mainContent.setVisibility(View.GONE);
        loadingCard.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        apiErrorCard.setVisibility(View.GONE);
        noInternetCard.setVisibility(View.GONE);
    }

    /**
     * Reached only from loadStamps when the HTTP status is not successful.
     */
    private void showApiError() {
        mainContent.setVisibility(View.GONE);
        loadingCard.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        apiErrorCard.setVisibility(View.VISIBLE);
        noInternetCard.setVisibility(View.GONE);
    }

    /**
     * Asks for counts of the current campaignId and copies a count onto each stamp already in the
     * list, matched by its id. Stamps missing from the list are never added. A failed or
     * unsuccessful response leaves both the counts and the screen state unchanged.
     */
    public final void fetchStampCounts() {
        Retrofit retrofit = FlyyApiClient.getRetrofit(context);
        GiftApi api = retrofit.create(GiftApi.class);
        Call<UserStampsResponse> responseCall = api.getStampCounts(campaignId);
        responseCall.enqueue(new Callback<UserStampsResponse>() {
            @Override
            public void onResponse(Call<UserStampsResponse> call, Response<UserStampsResponse> response) {
                if (response.isSuccessful()) {
                    UserStampsResponse userStampsResponse = response.body();
                    if (userStampsResponse != null && userStampsResponse.isSuccess()) {
                        if (adapter != null) {
                            for (StampsObject stampsObject : stampsObjectArrayList) {
                                try {
                                    // If a lookup for one stamp throws, that stamp keeps its old
                                    // count and the loop goes on with the next one.
                                    int count = userStampsResponse.getStampsWithCount().u(stampsObject.getId()).c();
                                    stampsObject.setCount(count);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The grid is redrawn once, after every count has been set.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserStampsResponse> call, Throwable t) {
            }
        });
    }

    /**
     * With flag true the loading card is shown first. Retry and the handler pass false, so
     * whatever is on screen stays visible until the response arrives.
     */
    public final void loadStamps(boolean flag) {
        if(flag) {
            showLoading();
        }
        Retrofit retrofit = FlyyApiClient.getRetrofit(this);
        GiftApi api = retrofit.create(GiftApi.class);
        Call<UserStampsResponse> responseCall = api.getUserStamps(FlyyHelper.getUserId(this));
        responseCall.enqueue(new Callback<UserStampsResponse>() {
            @Override
            public void onResponse(Call<UserStampsResponse> call, Response<UserStampsResponse> response) {
                // The loading card is hidden for any response. A non-successful HTTP status
                // then switches to the API-error card, whose retry leads back through onClicked.
                showContent();
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().isSuccess()) {
                        stampsResponse = response.body();
                        title.setText(stampsResponse.getName());
                        // The id is saved to the field and to storage before binding. That lets
                        // later fetchStampCounts calls and the visit event use this campaign.
                        campaignId = stampsResponse.getId();
                        new FlyyUIEvent(campaignId, "stamp_campaign_screen_visited").sendCallback();
                        FlyyHelper.storeCampaignId(context, campaignId);
                        bindStampsData();
                    } else {
                        // A missing body or a false success flag counts as no data, and the visit
                        // event is sent without a campaign id.
                        showNoData();
                        new FlyyUIEvent("stamp_campaign_screen_visited").sendCallback();
                    }
                } else {
                    showApiError();
                }
            }

            @Override
            public void onFailure(Call<UserStampsResponse> call, Throwable t) {
                // Any transport failure, whatever its cause, is shown as the no-internet card.
                t.printStackTrace();
                showNoInternet();
            }
        });
    }

    /**
     * Must run before loadStamps, since every state method and bind step uses the fields assigned
     * here.
     */
    public final void initViews() {
        title = findViewById(R.id.title);
        stampsRecycler = findViewById(R.id.rv_stamps);
        rulesRecycler = findViewById(R.id.rv_stamps_rules);
        stampTitle = findViewById(R.id.tv_stamp_title);
        stampDesc = findViewById(R.id.tv_stamp_desc);
        noDataLayout = findViewById(R.id.ll_no_data_flyy);
        apiErrorCard = findViewById(R.id.ll_api_error_flyy);
        LinearLayout retryOnServerError = findViewById(R.id.ll_retry_flyy);
        LinearLayout settingsOnServerError = findViewById(R.id.ll_settings_flyy);
        LinearLayout retryOnApiFailure = findViewById(R.id.ll_retry_call_flyy);
        noInternetCard = findViewById(R.id.cl_no_internet_flyy);
        mainContent = findViewById(R.id.ns_main_content);
        loadingCard = findViewById(R.id.cl_loading);
        gameRulesText = findViewById(R.id.text);
        shimmerLayout = findViewById(R.id.shimmer_frame_layout);
        challengesLayout = findViewById(R.id.ll_challenges);
        offersRecycler = findViewById(R.id.rv_stamp_sc);
        rulesLayout = findViewById(R.id.ll_rules);
        banner2 = findViewById(R.id.banner2);
        banner1 = findViewById(R.id.banner1);
        titleLayout = findViewById(R.id.ll_title);
        rewardsTitle = findViewById(R.id.tv_stamp_rewards_title);
        gridTitle = findViewById(R.id.tv_stamps_grid_title);

        title.setTypeface(FlyyHelper.typeface);
        ((TextView) findViewById(R.id.tv_stamps_history_label)).setTypeface(FlyyHelper.typeface);

        // Intent extras replace the layout's titles only when they are non-empty. Otherwise the
        // layout text stays.
        String rewardsListTitle = getIntent().getStringExtra("flyy_stamp_rewards_sc_list_title");
        if(rewardsListTitle != null && rewardsListTitle.length() > 0) {
            rewardsTitle.setText(rewardsListTitle);
        }

        String gridTitleString = getIntent().getStringExtra("flyy_stamps_grid_title");
        if(gridTitleString != null && gridTitleString.length() > 0) {
            gridTitle.setText(gridTitleString);
        }

        // The shimmer keeps running until onDone hides it.
        shimmerLayout.startShimmer();
        layoutManager2 = new LinearLayoutManager(this);
        // Three columns. The decoration below assumes this count through its % 3 checks, so the
        // two must change together.
        layoutManager = new GridLayoutManager(context, 3);
        stampsRecycler.setNestedScrollingEnabled(false);
        stampsRecycler.setLayoutManager(layoutManager);
        stampsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With P as the pixel value of 10dp, position 0 gets left P and right P/2,
                // position 1 gets P/2 on both sides, and position 2 gets left P/2 and right P.
                // Position 3 repeats position 0. Outer edges get P and inner gaps P/2 + P/2 = P,
                // though an odd P loses a pixel to integer division.
                int dpDiff = FlyyHelper.dpToPx(10);
                outRect.bottom = dpDiff;
                if (parent.getChildAdapterPosition(view) % 3 == 0) {
                    outRect.left = dpDiff;
                } else {
                    outRect.left = dpDiff / 2;
                }
                if (parent.getChildAdapterPosition(view) % 3 == 2) {
                    outRect.right = dpDiff;
                } else {
                    outRect.right = dpDiff / 2;
                }
            }
        });

        // This local layoutManager shadows the field, which stays the three-column grid. With one
        // row and horizontal orientation, the offers scroll sideways.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
        offersRecycler.setNestedScrollingEnabled(false);
        offersRecycler.setLayoutManager(layoutManager);
        offersRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int dpDiff = FlyyHelper.dpToPx(10);
                outRect.bottom = dpDiff;
                // Only the first item gets a left inset. Every item gets a right inset, so the
                // leading edge, gaps and trailing edge are all P wide.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = dpDiff;
                }
                outRect.right = dpDiff;
            }
        });

        rulesRecycler.setLayoutManager(layoutManager2);
        rulesRecycler.setNestedScrollingEnabled(false);
        // Adds a drawable divider between rule rows, with 10dp passed through to
        // FlyyDividerDecoration.
        rulesRecycler.addItemDecoration(new FlyyDividerDecoration(context, R.drawable.flyy_divider, FlyyHelper.dpToPx(10)));
    }

    /**
     * Parses the HTML and swaps each URLSpan for a ClickableSpan that routes mail, tel and other
     * links. Null text leaves the view untouched. Any exception is caught, so the view keeps its
     * previous text.
     */
    public void setHtmlText(TextView textView, String htmlText) {
        try {
            if (null != htmlText) {
                CharSequence c = Html.fromHtml(htmlText);
                SpannableStringBuilder ssb = new SpannableStringBuilder((c));
                URLSpan[] currentSpans = ssb.getSpans(0, c.length(), URLSpan.class);
                for (URLSpan currentSpan : currentSpans) {
                    applyLinkSpan(ssb, currentSpan);
                }
                textView.setText(ssb);
                // Without LinkMovementMethod the TextView would not pass taps to the clickable
                // spans.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The replacement span copies the original's start, end and flags, so it covers the same text
     * with the same span behaviour.
     */
    public void applyLinkSpan(SpannableStringBuilder ssb, final URLSpan urlSpan) {
        try {
            int startPosition = ssb.getSpanStart(urlSpan);
            int endPosition = ssb.getSpanEnd(urlSpan);
            int flags = ssb.getSpanFlags(urlSpan);
            ClickableSpan myActivityLauncher = new ClickableSpan() {
                public void onClick(View view) {
                    String url = urlSpan.getURL();
                    // The prefix checks are case-sensitive. Mail links open a chooser with the
                    // subject "Query", tel links open the dialer without calling, and everything
                    // else goes to FlyyHelper.openUrl.
                    if (url.startsWith("mail")) {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Query");
                        startActivity(Intent.createChooser(emailIntent, "Send via"));
                    } else if(url.startsWith("tel")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        FlyyHelper.openUrl(context, url);
                    }
                }
            };
            // The new span is set before the URLSpan is removed, while the copied positions still
            // refer to it. Removing it leaves only the custom click handler on that text.
            ssb.setSpan(myActivityLauncher, startPosition, endPosition, flags);
            ssb.removeSpan(urlSpan);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the shimmer placeholder started in initViews and shows the stamp grid in its place.
     */
    @Override
    public void onDone() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        stampsRecycler.setVisibility(View.VISIBLE);
    }

    public final void applyDarkThemeLabels() {
        FlyyHelper.applyDarkThemeTextColor(stampTitle, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyDarkThemeTextColor(stampDesc, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyDarkThemeTextColor(gridTitle, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyDarkThemeTextColor(findViewById(R.id.tv_title_stamp_challenges), "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyDarkThemeTextColor(findViewById(R.id.tv_title_stamp_rules), "_flyy_sp_current_dark_theme_labels_text_color");
        // Rules text uses the sub-extra colour key, while every other label here uses the labels
        // key.
        FlyyHelper.applyDarkThemeTextColor(gameRulesText, "_flyy_sp_current_dark_theme_sub_extra_text_color");
        FlyyHelper.applyDarkThemeTextColor(findViewById(R.id.no_data_message), "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyDarkThemeTextColor(findViewById(R.id.tv_stamp_rewards_title), "_flyy_sp_current_dark_theme_labels_text_color");
    }

    /**
     * Fills the content view from stampsResponse, which loadStamps sets just before calling this.
     * A null response shows the no-data state instead.
     */
    public final void bindStampsData() {
        if (stampsResponse != null) {
            showContent();
            // A null theme or "default", in any letter case, gets the text header and rules. Any
            // other value gets the two image banners, and the texts keep their layout defaults.
            if(stampsResponse.getShowTheme() == null || stampsResponse.getShowTheme().equalsIgnoreCase("default")) {
                titleLayout.setVisibility(View.VISIBLE);
                rulesLayout.setVisibility(View.VISIBLE);
                if(stampsResponse.getSingleStampRuleObject() != null && stampsResponse.getSingleStampRuleObject().getWhatTo()!=null) {
                    stampTitle.setText(FlyyHelper.formatText(stampsResponse.getSingleStampRuleObject().getWhatTo()));
                }
                if(stampsResponse.getSingleStampRuleObject() != null && stampsResponse.getSingleStampRuleObject().getHowTo()!=null) {
                    stampDesc.setText(FlyyHelper.formatText(stampsResponse.getSingleStampRuleObject().getHowTo()));
                }
                // Rules text is rendered as HTML only when it is non-null and non-empty.
                if (stampsResponse.getGameRulesObjectArrayList()!= null && stampsResponse.getGameRulesObjectArrayList().length() > 0) {
                    setHtmlText(gameRulesText, stampsResponse.getGameRulesObjectArrayList());
                }
            } else {
                banner1.setVisibility(View.VISIBLE);
                banner2.setVisibility(View.VISIBLE);
                FlyyHelper.loadImage(banner2.getContext(), stampsResponse.getCampaignBanner2(), banner2);
                FlyyHelper.loadImage(banner1.getContext(), stampsResponse.getCampaignBanner1(), banner1);
            }
            // Each bind builds a new adapter on the response's list. A reload therefore rebuilds
            // the grid, and later count refreshes update the new list.
            stampsObjectArrayList = stampsResponse.getStampsObjectArrayList();
            adapter = new WinRewardsAdapter(this, stampsObjectArrayList, false, null);
            stampsRecycler.setAdapter(adapter);
            // A null or empty rules list hides the whole challenges section.
            if(stampsResponse.getStampRulesObjectArrayList() == null || stampsResponse.getStampRulesObjectArrayList().size() == 0) {
                challengesLayout.setVisibility(View.GONE);
            } else {
                rulesRecycler.setAdapter(new StampRulesAdapter(this, stampsResponse.getStampRulesObjectArrayList()));
            }
            // The offers row and its title are made visible only when there are offers. Message
            // 13256 can hide them again later.
            if(stampsResponse.getFlyyUserOffers() != null && stampsResponse.getFlyyUserOffers().size() > 0) {
                rewardsTitle.setVisibility(View.VISIBLE);
                offersRecycler.setVisibility(View.VISIBLE);
                offersRecycler.setAdapter(new RewardsAdapter(context, stampsResponse.getFlyyUserOffers(), FlyyHelper.rewardsTheme));
            }

        } else {
            showNoData();
        }
    }

    /**
     * Handler with no Looper argument binds to the calling thread's looper, here the main thread
     * because onCreate calls this. Its cases can therefore touch views directly.
     */
    @SuppressLint("HandlerLeak")
    public final void createHandler() {
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Messages whose what matches no case are ignored.
                switch (msg.what) {
                    // reload the stamp campaign
                    case 123:
                        loadStamps(false);
                        break;
                    // refresh the stamp counts
                    case 132654:
                        fetchStampCounts();
                        break;
                    // hide the rewards list
                    case 13256:
                        offersRecycler.setVisibility(View.GONE);
                        rewardsTitle.setVisibility(View.GONE);
                        break;
                }
            }
        };
    }

    /**
     * Both retry buttons reload without the loading card. Settings opens the system settings
     * screen with request code 121.
     */
    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_retry_call_flyy || id == R.id.ll_retry_flyy) {
            loadStamps(false);
        } else if (id == R.id.ll_settings_flyy) {
            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 121);
        }
    }

    /**
     * Applies theme backgrounds, wires the back button, binds views, starts the first load with
     * the loading card, creates the handler, then sets fonts and dark-theme colours.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flyy_stamps);
        FlyyHelper.applyThemeBackground(findViewById(R.id.ll_flyy_bg));
        FlyyHelper.applyThemeBackground(findViewById(R.id.appbar_flyy));
        FlyyHelper.applyThemeBackground(findViewById(R.id.ll_flyy_bg_above));
        FlyyHelper.applyDarkThemeBackground(findViewById(R.id.flyy_screen_bg), "_flyy_sp_current_dark_theme_main_bg_color");
        FlyyHelper.applyThemeBackground(findViewById(R.id.ll_flyy_shadow_bg), "_flyy_sp_current_dark_theme_offers_card_bg_color");
        FlyyHelper.applyThemeBackground(findViewById(R.id.main_flyyInviteAndEarn_nodata), "_flyy_sp_current_dark_theme_offers_card_bg_color");
        FlyyHelper.applyThemeBackground(findViewById(R.id.cl_no_internet_flyy), "_flyy_sp_current_dark_theme_offers_card_bg_color");
        FlyyHelper.applyThemeBackground(findViewById(R.id.ll_api_error_flyy), "_flyy_sp_current_dark_theme_offers_card_bg_color");

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Has to come before loadStamps, since the callback's state methods use these views.
        initViews();
        loadStamps(true);
        // The handler is created after the first request is queued. The callback cannot run before
        // onCreate returns, since both run on the main thread.
        createHandler();
        ((TextView) findViewById(R.id.tv_something_went_wrong)).setTypeface(FlyyHelper.typeface);
        ((TextView) findViewById(R.id.tv_tap_to_retry)).setTypeface(FlyyHelper.typeface);
        ((TextView) findViewById(R.id.no_data_message)).setTypeface(FlyyHelper.typeface);
        ((TextView) findViewById(R.id.no_data_button)).setTypeface(FlyyHelper.typeface);
        ((TextView) findViewById(R.id.no_internet_msg)).setTypeface(FlyyHelper.typeface);
        ((TextView) findViewById(R.id.no_internet_retry)).setTypeface(FlyyHelper.typeface);
        ((TextView) findViewById(R.id.no_internet_settings)).setTypeface(FlyyHelper.typeface);
        ((TextView) findViewById(R.id.tv_title_stamp_challenges)).setTypeface(FlyyHelper.typeface);
        ((TextView) findViewById(R.id.tv_title_stamp_rules)).setTypeface(FlyyHelper.typeface);
        // These fields come from initViews, so these calls depend on it having run above.
        stampTitle.setTypeface(FlyyHelper.typeface);
        stampDesc.setTypeface(FlyyHelper.typeface);
        rewardsTitle.setTypeface(FlyyHelper.typeface);
        gridTitle.setTypeface(FlyyHelper.typeface);
        gameRulesText.setTypeface(FlyyHelper.typeface);

        //dark mode changes
        applyDarkThemeLabels();
        // Repeats the background that showLoading already applied during the first loadStamps
        // call.
        FlyyHelper.applyDarkThemeBackground(loadingCard, "_flyy_sp_current_dark_theme_offers_card_bg_color");
    }
}
