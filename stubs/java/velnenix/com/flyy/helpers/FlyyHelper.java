package velnenix.com.flyy.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.wallet.adapters.LeaderboardAdapter;
import app.wallet.adapters.RewardsAdapter;
import velnenix.com.flyy.model.FlyyOffers;
import velnenix.com.flyy.model.FlyyUserOffer;
import velnenix.com.flyy.model.tournament.FlyyLeaderboard;

/**
 * Stand-in for the rewards SDK's helper (the SDK's core is not in the repo): its calls to the
 * rewards service go through FlyyApiClient; the wallets and user info it fetches are kept in its
 * preferences as JSON.
 */
public final class FlyyHelper {

    private FlyyHelper() {
    }

    public static Typeface regularFont, boldFont, typeface, regularTypeface, boldTypeface, titleTypeface,
            bodyTypeface, headingTypeface, defaultTypeface, cardTypeface, labelTypeface, typefaceRegular,
            typefaceBold, primaryTypeface, secondaryTypeface, fontLight, fontMedium;

    /** The rewards screen's card style (1 or 2) and the views it shows over the cards. */
    public static int rewardsTheme = 1;
    public static View scratchRewardLayout, stampsView;

    private static final String PREFS = "flyy_sdk_prefs";
    private static final String KEY_DARK_THEME = "_flyy_sp_is_dark_theme";
    private static final String KEY_PRIMARY_COLOR = "_flyy_sp_primary_color";
    private static final String DEFAULT_PRIMARY_COLOR = "#1565C0";
    private static final String LIVE_COLOR = "#E53935";
    private static final String SCRATCH_CARD_BG_COLOR = "#FFC107";
    private static final String SCRATCH_CARD_INNER_COLOR = "#FFFFFF";

    public static String getPrefString(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    /** The signed-in rewards user's id (the one the API client sends). */
    public static String getUserId(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getString("_flyy_user_id", null);
    }

    /** Keeps the id of the stamp campaign the user last opened. */
    public static void storeCampaignId(Context context, int campaignId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("_flyy_sp_stamp_campaign_id", campaignId).apply();
    }

    /** Set when a live raffle's countdown runs out. */
    public static boolean raffleEnded;

    /** Makes the links in a text (rules, descriptions written as HTML) open when tapped. */
    public static void setupRichText(TextView view) {
        view.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    /** A loading dialog's content: a spinner beside the message. */
    public static android.widget.LinearLayout createLoadingLayout(Context context, String message) {
        android.widget.LinearLayout layout = new android.widget.LinearLayout(context);
        layout.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16));
        layout.addView(new android.widget.ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(dpToPx(16), 0, 0, 0);
        layout.addView(text);
        return layout;
    }

    public static boolean isDarkTheme(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_DARK_THEME, false);
    }

    public static String getPrimaryColor(Context context) {
        String color = getPrefString(context, KEY_PRIMARY_COLOR);
        return color != null ? color : DEFAULT_PRIMARY_COLOR;
    }

    public static String getPreference(Context context, String key) {
        return getPrefString(context, key);
    }

    public static String getScratchCardBgColor(Context context) {
        return SCRATCH_CARD_BG_COLOR;
    }

    public static String getScratchCardInnerColor(Context context) {
        return SCRATCH_CARD_INNER_COLOR;
    }

    public static String getThemeColor(Context context) {
        return getPrimaryColor(context);
    }

    public static String getLiveColor(Context context) {
        return LIVE_COLOR;
    }

    public static String getHighlightColor(Context context) {
        return getPrimaryColor(context);
    }

    /** Sets the text colour stored under the theme key, if one is stored. */
    public static void applyTextColor(TextView view, String key) {
        String color = getPrefString(view.getContext(), key);
        if (color != null) {
            view.setTextColor(Color.parseColor(color));
        }
    }

    public static void applyThemeColor(TextView view, String key) {
        applyTextColor(view, key);
    }

    public static void applyThemeTextColor(TextView view, String key) {
        applyTextColor(view, key);
    }

    public static void setTextColorFromKey(TextView view, String key) {
        applyTextColor(view, key);
    }

    /** Sets the background colour stored under the theme key, keeping a shaped background's shape. */
    public static void applyBackgroundColor(View view, String key) {
        String color = getPrefString(view.getContext(), key);
        if (color != null) {
            setBackgroundColor(view, Color.parseColor(color));
        }
    }

    public static void applyCardColor(View view, String key) {
        applyBackgroundColor(view, key);
    }

    public static void applyThemeBackgroundColor(View view, String key) {
        applyBackgroundColor(view, key);
    }

    public static void setBackgroundColorFromKey(View view, String key) {
        applyBackgroundColor(view, key);
    }

    public static void setDrawableColorFromKey(View view, String key) {
        applyBackgroundColor(view, key);
    }

    public static void setBackgroundFromPref(View view, String key) {
        applyBackgroundColor(view, key);
    }

    public static void applyDarkThemeBackground(View view, String key) {
        applyBackgroundColor(view, key);
    }

    public static void applyDarkThemeTextColor(TextView view, String key) {
        applyTextColor(view, key);
    }

    public static void setTextColorFromPref(TextView view, String key) {
        applyTextColor(view, key);
    }

    public static void applyDarkBackground(View view, String key) {
        applyBackgroundColor(view, key);
    }

    public static void applyDarkButtonBackground(TextView button, String key) {
        applyBackgroundColor(button, key);
    }

    public static void applyDarkTextColor(TextView view, String key) {
        applyTextColor(view, key);
    }

    public static void setupView(View view) {
        applyThemeBackground(view);
    }

    /** Shows the icon whose drawable id the view's tag holds, in the primary colour. */
    public static void setOfferIcon(Context context, ImageView view) {
        view.setImageResource((Integer) view.getTag());
        view.setColorFilter(Color.parseColor(getPrimaryColor(context)));
    }

    public static void applyDarkThemeShadow(View view, String key) {
        applyBackgroundColor(view, key);
    }

    /** Outlines a shaped background with the colour stored under the theme key, if one is stored. */
    public static void applyDarkThemeStroke(View view, String key) {
        String color = getPrefString(view.getContext(), key);
        if (color != null && view.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) view.getBackground().mutate()).setStroke(dpToPx(1), Color.parseColor(color));
        }
    }

    public static void applyRoundedAppbar(View view) {
        applyThemeBackground(view);
    }

    public static void underlineText(TextView view) {
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static String getStringPref(Context context, String key) {
        return getPrefString(context, key);
    }

    public static void setCardBackground(View view, String key) {
        applyBackgroundColor(view, key);
    }

    public static void applyButtonColor(TextView button, String key) {
        applyBackgroundColor(button, key);
    }

    /** A button in the primary colour with white text. */
    public static void applyDefaultButtonStyle(TextView button) {
        applyThemeBackground(button);
        button.setTextColor(Color.WHITE);
    }

    public static void setPlaceholderImage(Activity activity, ImageView view) {
        view.setImageDrawable(new ColorDrawable(Color.LTGRAY));
    }

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** An offer's text as the service writes it (HTML); none shows as empty. */
    public static Spanned formatText(String text) {
        return fromHtml(text == null ? "" : text);
    }

    public static void copyToClipboard(Context context, String message, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("referral_code", text));
        showToast(context, message);
    }

    /** The service's timestamps, e.g. "2024-03-12T10:00:00.000Z", read as UTC. */
    public static final SimpleDateFormat dateFormat = utcFormat("yyyy-MM-dd'T'HH:mm:ss");

    private static SimpleDateFormat utcFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** A time span as "hh:mm:ss", with the days in front ("d:hh:mm:ss") when it is a day or longer. */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long days = seconds / 86400;
        String time = String.format(Locale.ENGLISH, "%02d:%02d:%02d", (seconds / 3600) % 24, (seconds / 60) % 60, seconds % 60);
        return days > 0 ? days + ":" + time : time;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Opens an offer's deeplink; the sub-action goes along for the screen that handles it. */
    public static void openDeeplink(Context context, String deeplink, String subAction) {
        if (deeplink == null || deeplink.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).putExtra("sub_action", subAction);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /** Asks the user to accept an offer's terms (the terms sheet) while they are not accepted. */
    public static void showTncDialog(Context context, FragmentManager fragmentManager, FlyyOffers offer) {
        if (offer == null || offer.isTncAccepted()) {
            return;
        }
        velnenix.com.flyy.views.FlyyBottomSheetDialogFragment sheet = new velnenix.com.flyy.views.FlyyBottomSheetDialogFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable("offer", offer);
        sheet.setArguments(args);
        sheet.show(fragmentManager, "flyy_tnc");
    }

    private static notify.GiftApi api(Context context) {
        return FlyyApiClient.getClient(context).create(notify.GiftApi.class);
    }

    /** The service's message for a failed call ({"message": ...}), or the HTTP message. */
    public static String errorMessage(retrofit2.Response<?> response) {
        try {
            return new com.google.gson.JsonParser().parse(response.errorBody().string()).getAsJsonObject().get("message").getAsString();
        } catch (Exception e) {
            return response.message();
        }
    }

    /** A retrofit callback that hands a successful body on and toasts the failure's message. */
    private abstract static class Reply<T> implements retrofit2.Callback<T> {
        final Context context;

        Reply(Context context) {
            this.context = context;
        }

        abstract void onBody(T body);

        @Override
        public void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> response) {
            if (response.isSuccessful() && response.body() != null) {
                onBody(response.body());
            } else {
                showToast(context, errorMessage(response));
            }
        }

        @Override
        public void onFailure(retrofit2.Call<T> call, Throwable t) {
            showToast(context, t.getMessage());
        }
    }

    /** Shares the user's referral link for the offer, in the named app when it is installed. */
    public static void shareOffer(final Context context, final String packageName, int offerId) {
        api(context).getReferralFigure(offerId).enqueue(new Reply<velnenix.com.flyy.model.FlyyReferralFigure>(context) {
            @Override
            void onBody(velnenix.com.flyy.model.FlyyReferralFigure figure) {
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, figure.getReferralData().getShareMessage()).setPackage(packageName);
                if (share.resolveActivity(context.getPackageManager()) == null) {
                    share.setPackage(null);
                }
                context.startActivity(Intent.createChooser(share, "Share"));
            }
        });
    }

    /** Opens a link in the named app, or in any app that can show it when that one isn't installed. */
    public static void openWithExternalApp(Context context, String url, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(packageName);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setPackage(null);
        }
        context.startActivity(intent);
    }

    /** Opens an offer's action link; throws ActivityNotFoundException when nothing can open it. */
    public static void openAction(Context context, String action) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(action)));
    }

    /** Tints an icon with the colour stored under the theme key, if one is stored. */
    public static void applyViewColor(ImageView view, String key) {
        String color = getPrefString(view.getContext(), key);
        if (color != null) {
            view.setColorFilter(Color.parseColor(color));
        }
    }

    /** Paints a bar or header in the primary colour. */
    public static void applyThemeBackground(View view) {
        setBackgroundColor(view, Color.parseColor(getPrimaryColor(view.getContext())));
    }

    public static void applyToolbarBackground(View view) {
        applyThemeBackground(view);
    }

    public static void applyBackground(View view) {
        applyThemeBackground(view);
    }

    public static void applyUpperBackground(View view) {
        applyThemeBackground(view);
    }

    public static void applyBackgroundTint(View view) {
        applyThemeBackground(view);
    }

    public static void applyThemeBackground(View view, String key) {
        applyBackgroundColor(view, key);
    }

    public static void applyThemeColor(View view, String key) {
        applyBackgroundColor(view, key);
    }

    /** A white card with rounded corners. */
    public static void applyCardStyle(View card) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dpToPx(8));
        card.setBackground(background);
    }

    /** Outlines a reward box in the primary colour (style 1). */
    public static void applyLayoutStyle(int style, View layout) {
        if (style == 1) {
            GradientDrawable box = new GradientDrawable();
            box.setCornerRadius(dpToPx(8));
            box.setStroke(dpToPx(1), Color.parseColor(getPrimaryColor(layout.getContext())));
            layout.setBackground(box);
        }
    }

    public static void styleLayout(int style, View layout) {
        applyLayoutStyle(style, layout);
    }

    private static void setBackgroundColor(View view, int color) {
        if (view instanceof CardView) {
            ((CardView) view).setCardBackgroundColor(color);
        } else if (view.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) view.getBackground().mutate()).setColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String formatAmount(int amount) {
        return String.valueOf(amount);
    }

    public static String formatAmount(int amount, String prizeType) {
        return formatCurrency(amount, prizeType);
    }

    /** Shows the wallet's currency icon beside the tokens when it has one, and returns the tokens' text. */
    public static String formatTokens(Context context, int tokens, String rewardType, String rewardIcon, ImageView iconView) {
        if (rewardIcon != null && !rewardIcon.isEmpty()) {
            iconView.setVisibility(View.VISIBLE);
            loadImage(context, rewardIcon, iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }
        return formatCurrency(tokens, rewardType);
    }

    public static String formatReward(int reward) {
        return String.valueOf(reward);
    }

    public static String formatPoints(int points) {
        return String.valueOf(points);
    }

    /** Cash shows with the rupee sign in front ("₹50"), any other reward with its type after ("50 Coins"). */
    public static String formatCurrency(int value, String prizeType) {
        if ("Cash".equalsIgnoreCase(prizeType)) {
            return "\u20b9" + value;
        }
        if (prizeType == null || prizeType.isEmpty()) {
            return String.valueOf(value);
        }
        return value + " " + prizeType;
    }

    public static String formatPrize(int prize, String prizeType) {
        return formatCurrency(prize, prizeType);
    }

    public static String formatPrize(int prize) {
        return formatAmount(prize);
    }

    public static String formatRewardValue(int value, String rewardType) {
        return formatCurrency(value, rewardType);
    }

    public static String formatDate(String timestamp) {
        return formatDay(timestamp);
    }

    public static String formatAvailableDate(String availableFrom) {
        return "Available from " + formatDay(availableFrom);
    }

    /** Two UTC timestamps as "12 Mar 2024 - 14 Mar 2024"; text that can't be read is shown as given. */
    public static String formatDateRange(String startsAt, String endsAt) {
        return formatDay(startsAt) + " - " + formatDay(endsAt);
    }

    private static String formatDay(String timestamp) {
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        input.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(input.parse(timestamp));
        } catch (ParseException | NullPointerException e) {
            return String.valueOf(timestamp);
        }
    }

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadImageUrl(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadDrawable(Context context, int drawableId, ImageView view) {
        view.setImageResource(drawableId);
    }

    /** Scratches a reward card: the service credits its reward, and the card shows as scratched. */
    @SuppressWarnings("unchecked")
    public static void openOffer(final Context context, final FlyyUserOffer offer, final List offers, final RewardsAdapter adapter) {
        api(context).scratch(offer.getRef()).enqueue(new Reply<velnenix.com.flyy.model.FlyyScratchReward>(context) {
            @Override
            void onBody(velnenix.com.flyy.model.FlyyScratchReward reward) {
                int position = offers.indexOf(offer);
                if (position >= 0) {
                    offers.set(position, reward.getFlyyUserOffer());
                    adapter.notifyItemChanged(position);
                }
                showToast(context, reward.getMessage());
                Wallets.fetch(context);
                velnenix.com.flyy.views.FlyyBaseActivity.reloadOpenScreen();
            }
        });
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void setupWebView(Context context, WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    /** Reminds a referred user to complete the offer's next event. */
    public static void sendReminder(Context context, String userId, int eventId, int offerId) {
        java.util.Map<String, Object> body = new java.util.HashMap<>();
        body.put("user_id", userId);
        body.put("event_id", eventId);
        body.put("offer_id", offerId);
        api(context).sendReminder(body).enqueue(new Reply<velnenix.com.flyy.model.FlyyListResponse>(context) {
            @Override
            void onBody(velnenix.com.flyy.model.FlyyListResponse reply) {
                showToast(context, reply.getMessage());
            }
        });
    }

    /** Shows a check-in day's most reward in a popup over its step (x, y within the strip, which is at location on screen). */
    public static void showMilestonePopup(Context context, int x, int y, int[] location, FlyyOffers offer,
                                          velnenix.com.flyy.model.FlyyOfferMilestones milestone) {
        TextView text = new TextView(context);
        text.setText("Day " + milestone.getValue() + ": up to " + formatCurrency(milestone.getMaxPrice(), offer.getCurrencyLabel()));
        text.setBackgroundColor(Color.WHITE);
        text.setPadding(dpToPx(8), dpToPx(4), dpToPx(8), dpToPx(4));
        new android.widget.PopupWindow(text, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
                .showAtLocation(((Activity) context).getWindow().getDecorView(), android.view.Gravity.NO_GRAVITY, location[0] + x, location[1] + y);
    }

    /** Shows a tournament's leaderboard in a dialog, with a button that shares the given text. */
    public static void showLeaderboard(final Context context, List<FlyyLeaderboard> leaderboard, final String shareText) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new LeaderboardAdapter(context, leaderboard));
        new AlertDialog.Builder(context)
                .setView(list)
                .setPositiveButton("Share", (dialog, which) -> {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, shareText);
                    context.startActivity(Intent.createChooser(share, "Share"));
                })
                .show();
    }

    /** Fetches the set user's wallets and info from the service and keeps them. */
    public static void onUserSet(Context context) {
        Wallets.fetch(context);
        final Context app = context.getApplicationContext();
        api(app).getAppInfo().enqueue(new Reply<velnenix.com.flyy.model.FlyyAppInfoData>(app) {
            @Override
            void onBody(velnenix.com.flyy.model.FlyyAppInfoData info) {
                putPrefJson(app, "_flyy_sp_app_info", info);
            }
        });
    }

    static void putPrefJson(Context context, String key, Object value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, new com.google.gson.Gson().toJson(value)).apply();
    }

    /** Fetches the wallets and keeps them; the callback, when given, gets the service's answer. */
    public static final class Wallets {
        public static void fetch(Context context) {
            fetch(context, null);
        }

        static void fetch(Context context, final notify.ResponseCallback callback) {
            final Context app = context.getApplicationContext();
            api(app).getWallets().enqueue(new retrofit2.Callback<velnenix.com.flyy.model.FlyyWalletModel>() {
                @Override
                public void onResponse(retrofit2.Call<velnenix.com.flyy.model.FlyyWalletModel> call, retrofit2.Response<velnenix.com.flyy.model.FlyyWalletModel> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        putPrefJson(app, "_flyy_sp_wallet_data", response.body());
                    }
                    if (callback != null) {
                        callback.onResponse(response);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<velnenix.com.flyy.model.FlyyWalletModel> call, Throwable t) {
                    if (callback != null) {
                        callback.onError(t);
                    }
                }
            });
        }
    }

    /** The SDK's screen settings, kept in its preferences; each is on unless turned off. */
    public static boolean isOffersCurrencyLabelEnabled(Context context) {
        return getPrefBoolean(context, "_flyy_sp_show_offers_currency_label");
    }

    public static boolean isRewardsCurrencyLabelEnabled(Context context) {
        return getPrefBoolean(context, "_flyy_sp_show_rewards_currency_label");
    }

    public static boolean isTransactionHistoryEnabled(Context context) {
        return getPrefBoolean(context, "_flyy_sp_show_transaction_history");
    }

    public static boolean isWalletVisible(Context context) {
        return getPrefBoolean(context, "_flyy_sp_show_wallet");
    }

    private static boolean getPrefBoolean(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, true);
    }

    /** The wallets and app info the SDK keeps (as JSON) after fetching them; null when none is kept. */
    public static velnenix.com.flyy.model.FlyyWalletModel getWalletModel(Context context) {
        return fromPrefJson(context, "_flyy_sp_wallet_data", velnenix.com.flyy.model.FlyyWalletModel.class);
    }

    public static velnenix.com.flyy.model.FlyyWalletModel getSavedWalletData(Context context) {
        return getWalletModel(context);
    }

    public static velnenix.com.flyy.model.FlyyAppInfoData getAppInfo(Context context) {
        return fromPrefJson(context, "_flyy_sp_app_info", velnenix.com.flyy.model.FlyyAppInfoData.class);
    }

    private static <T> T fromPrefJson(Context context, String key, Class<T> type) {
        String json = getPrefString(context, key);
        return json == null ? null : new com.google.gson.Gson().fromJson(json, type);
    }

    /** The first kept wallet's balance, 0 when none is kept. */
    public static int getTokenBalance(Context context) {
        velnenix.com.flyy.model.FlyyWalletModel wallets = getWalletModel(context);
        if (wallets == null || wallets.getFlyyWalletData() == null || wallets.getFlyyWalletData().isEmpty()) {
            return 0;
        }
        return wallets.getFlyyWalletData().get(0).getBalance();
    }

    /** The currency's label and icon url, as kept by the SDK. */
    public static String[] getCurrencyIconUrls(Context context) {
        return new String[]{getPrefString(context, "_flyy_sp_currency_label"), getPrefString(context, "_flyy_sp_currency_icon_url")};
    }

    public static String getAuthToken(Context context) {
        return getPrefString(context, "_flyy_sp_auth_token");
    }

    public static String getCheckInColor(Context context) {
        return getPrimaryColor(context);
    }

    /** Buys a gift card with the wallet's tokens; once bought, the wallets are fetched again for the callback. */
    public static void purchaseGiftCard(final Context context, velnenix.com.flyy.model.FlyyGiftCardData giftCard, android.app.Dialog dialog,
                                        final notify.GiftCardOrderListener listener, final notify.ResponseCallback callback) {
        api(context).purchaseGiftCard(giftCard.getGiftCardId(), new java.util.HashMap<>()).enqueue(new retrofit2.Callback<velnenix.com.flyy.model.FlyyGiftCardOrder>() {
            @Override
            public void onResponse(retrofit2.Call<velnenix.com.flyy.model.FlyyGiftCardOrder> call, retrofit2.Response<velnenix.com.flyy.model.FlyyGiftCardOrder> response) {
                if (response.body() == null) {
                    callback.onError(new java.io.IOException(errorMessage(response)));
                    return;
                }
                listener.onGiftCardOrder(response.body());
                if (Boolean.TRUE.equals(response.body().getSuccess())) {
                    Wallets.fetch(context, callback);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<velnenix.com.flyy.model.FlyyGiftCardOrder> call, Throwable t) {
                callback.onError(t);
            }
        });
    }

    /** Checks the user in: the streak grows, the day's reward is credited, and the button shows it is done. */
    public static void handleCheckIn(final Context context, final TextView button, FlyyOffers offer, final FlyyHorizontalStepView stepView,
                                     final android.graphics.drawable.Drawable rewardIcon, boolean fromHome) {
        api(context).checkIn(offer.getId()).enqueue(new Reply<velnenix.com.flyy.model.FlyyOfferDetail>(context) {
            @Override
            void onBody(velnenix.com.flyy.model.FlyyOfferDetail reply) {
                FlyyOffers checkedIn = reply.getOffer();
                button.setText("Checked In");
                button.setEnabled(false);
                stepView.setCompletedPosition(checkedIn.getStreak()).setStepBeans(buildSteps(context, checkedIn, rewardIcon));
                showToast(context, reply.getMessage());
                Wallets.fetch(context);
                velnenix.com.flyy.views.FlyyBaseActivity.reloadOpenScreen();
            }
        });
    }

    /** One step per day of the offer's streak, with that day's reward; the days up to the streak are done. */
    public static List<velnenix.com.flyy.model.FlyyStepBean> buildSteps(Context context, FlyyOffers offer,
                                                                       android.graphics.drawable.Drawable rewardIcon) {
        List<velnenix.com.flyy.model.FlyyStepBean> steps = new java.util.ArrayList<>();
        List<Integer> rewards = offer.getRewards();
        for (int day = 1; day <= offer.getTotalStreak(); day++) {
            int reward = rewards == null || rewards.isEmpty() ? 0 : rewards.get((day - 1) % rewards.size());
            steps.add(new velnenix.com.flyy.model.FlyyStepBean(day, reward, day <= offer.getStreak(), rewardIcon));
        }
        return steps;
    }

    /** A buy button in the primary colour with white token text. */
    public static void updateBuyButton(Context context, View button, TextView tokens) {
        applyThemeBackground(button);
        tokens.setTextColor(Color.WHITE);
    }

    /** Adds the theme's touch ripple over the view. */
    public static void setTouchEffect(int style, View view) {
        android.util.TypedValue value = new android.util.TypedValue();
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        view.setForeground(androidx.core.content.ContextCompat.getDrawable(view.getContext(), value.resourceId));
    }

    public static void resetTextStyle(TextView view) {
        view.setTypeface(Typeface.DEFAULT);
    }

    public static void setThemeBackground(View view, String key) {
        applyBackgroundColor(view, key);
    }

    public static void setDefaultBackground(View view) {
        applyThemeBackground(view);
    }

    public static void styleHeader(View view) {
        applyThemeBackground(view);
    }

    public static void styleBelowAppBar(View view) {
        applyThemeBackground(view);
    }

    public static void styleStatusBar(android.view.Window window) {
        window.setStatusBarColor(Color.parseColor(getPrimaryColor(window.getContext())));
    }

    /** Paints a card or layout with the colour stored under the theme key, if one is stored. */
    public static void applyViewColor(View view, String key) {
        applyBackgroundColor(view, key);
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    public static void loadBanner(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static String formatPrizeWithIcon(Context context, int prize, String prizeType, String prizeIconUrl, ImageView iconView) {
        return formatTokens(context, prize, prizeType, prizeIconUrl, iconView);
    }

    /** Time left as "05h:03m:09s" (hours past a day keep counting); time passed shows as zero. */
    public static String formatCountdown(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.ENGLISH, "%02dh:%02dm:%02ds", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    public static void openUrl(Context context, String url) {
        openLink(context, url);
    }

    /** Opens a link in any app that can show it; none set does nothing. */
    public static void openLink(Context context, String url) {
        if (url != null && !url.isEmpty()) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public static void openDeeplink(Context context, String deeplink) {
        if (deeplink == null || deeplink.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /** The app's WorkManager, set up with the default configuration for the running application on first use. */
    @android.annotation.SuppressLint("RestrictedApi")
    public static androidx.work.WorkManager getWorkManager(Context context) {
        Context app = context.getApplicationContext();
        androidx.work.impl.WorkManagerImpl current = androidx.work.impl.WorkManagerImpl.getInstance();
        androidx.work.Configuration config = new androidx.work.Configuration.Builder().build();
        if (current == null) {
            androidx.work.WorkManager.initialize(app, config);
        } else if (current.getApplicationContext() != app) {
            // A new application in the same process (as a test run makes) gets its own.
            androidx.work.impl.WorkManagerImpl.setDelegate(new androidx.work.impl.WorkManagerImpl(app, config,
                    new androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(config.getTaskExecutor())));
        }
        return androidx.work.WorkManager.getInstance(app);
    }
}
