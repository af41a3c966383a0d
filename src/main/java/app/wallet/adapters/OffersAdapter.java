/*
 * Fills a RecyclerView with offer cards and picks one of eight card layouts from each offer's type
 * code. getItemViewType turns that code into a view-type number. onCreateViewHolder inflates the
 * matching layout into a holder whose constructor sets fonts and theme colours and installs the
 * click handler. onBindViewHolder then fills that holder from the offer at the position and stores
 * data in view tags, which the click handlers read back later. Check-in cards also load a currency
 * icon with Glide before setupSteps builds their streak step view, and the loaded icon is kept in
 * the adapter-wide rewardIcon field.
 */
package app.wallet.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import notify.ClickCallback;
import notify.StepsViewClickListener;
import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.helpers.FlyyHorizontalStepView;
import velnenix.com.flyy.model.FlyyCurrency;
import velnenix.com.flyy.model.FlyyOffers;
import velnenix.com.flyy.model.FlyyStepBean;
import velnenix.com.flyy.model.FlyyUIEvent;
import velnenix.com.flyy.views.FlyyChallengesActivity;
import velnenix.com.flyy.views.FlyyCheckinActivity;
import velnenix.com.flyy.views.FlyyCustomInviteAndEarnActivity;
import velnenix.com.flyy.views.FlyyActivityReferAndEarn;
import velnenix.com.flyy.views.FlyyInviteEarnDetailsActivity;
import velnenix.com.flyy.views.FlyyStampsActivity;
import velnenix.com.flyy.views.leaderboardhistory.FlyyLeaderBoardHistoryActivity;
import velnenix.com.flyy.views.quiz.FlyyAllQuizActivity;
import velnenix.com.flyy.views.quiz.FlyyBonanzaContestActivity;
import velnenix.com.flyy.views.raffle.FlyyRaffleActivity;
import velnenix.com.flyy.views.scratch.FlyyWinRewardsAndGiftsActivity;
import velnenix.com.flyy.views.tournaments.FlyyTournamentListActivity;

/**
 * The adapter keeps a reference to the caller's list, not a copy. Changes the caller makes to that
 * list reach the RecyclerView only after the caller notifies the adapter.
 */
public class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflation, Glide loads, resources and theme lookups. Each holder casts its view's
     * context to Activity, so this context must be an Activity.
     */
    public Context context;
    /**
     * Handed unchanged to each holder constructor.
     */
    public String themeKey;
    public ArrayList<FlyyOffers> offers;
    /**
     * Written by the Glide success callback in loadCurrencyIcon and read by the check-in button
     * handler. It is a single field for the whole adapter, so with several check-in cards it holds
     * the icon that finished loading last. It stays null until a load succeeds, because a failed
     * load builds the steps with the bundled drawable and does not store it here.
     */
    public Drawable rewardIcon;

    /**
     * Nothing is checked here. getItemCount calls size() on offers, so the list must not be null.
     */
    public OffersAdapter(Context context, ArrayList<FlyyOffers> offers, String themeKey) {
        this.context = context;
        this.offers = offers;
        this.themeKey = themeKey;
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The order of tests matters. The first three use contains, so a code such as
        // "daily_checkin" matches "checkin" first and gets 102, not 101. Those contains tests are
        // case-sensitive, while the later tests need an exact match ignoring case, so "Quiz" gives
        // 105 but "quiz_v2" falls through. The code is read with no null check, so every offer
        // must carry one.
        if (offers.get(position).getOfferTypeCode().contains("checkin")) {
            return 102;
        } else if (offers.get(position).getOfferTypeCode().contains("daily")
                || offers.get(position).getOfferTypeCode().contains("voucher")) {
            // Daily and voucher codes share the challenge card layout and its binding branch.
            return 101;
        } else if (offers.get(position).getOfferTypeCode().contains("invite")) {
            // This is also a substring test, so any code containing "invite", such as
            // "invite_earn", gets 103, unless it already matched an earlier test.
            return 103;
        } else if (offers.get(position).getOfferTypeCode().equalsIgnoreCase("game")) {
            return 104;
        } else if (offers.get(position).getOfferTypeCode().equalsIgnoreCase("quiz")) {
            return 105;
        } else if (offers.get(position).getOfferTypeCode().equalsIgnoreCase("stamp_campaign")) {
            return 106;
        } else if (offers.get(position).getOfferTypeCode().equalsIgnoreCase("bonanza")) {
            return 107;
        } else if (offers.get(position).getOfferTypeCode().equalsIgnoreCase("raffle")) {
            return 108;
        }
        // Any other code gives 0. onCreateViewHolder has no layout for 0 and gives an empty holder for it.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each number here must match the one getItemViewType returns and the holder class
        // onBindViewHolder casts to for it. Otherwise the cast in the bind step fails.
        if (viewType == 102) {
            // The parent is passed so the layout gets the right LayoutParams. attachToRoot is
            // false because RecyclerView adds the view itself.
            View v = LayoutInflater.from(context).inflate(R.layout.flyy_offers_check_in, parent, false);
            return new CheckInViewHolder(v, themeKey);
        } else if (viewType == 101) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_flyy_challenges_card, parent, false);
            return new ChallengeViewHolder(v, themeKey);
        } else if (viewType == 103) {
            View v = LayoutInflater.from(context).inflate(R.layout.flyy_offers_invite_and_earn, parent, false);
            return new InviteViewHolder(v, themeKey);
        } else if (viewType == 104) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_offer_game_flyy, parent, false);
            return new GameViewHolder(v, themeKey);
        } else if (viewType == 105) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_offer_quiz_flyy, parent, false);
            return new QuizViewHolder(v, themeKey);
        } else if (viewType == 106) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_stamp_campaign_flyy, parent, false);
            return new StampViewHolder(v, themeKey);
        } else if (viewType == 107) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_bonanza_flyy, parent, false);
            return new BonanzaViewHolder(v, themeKey);
        } else if (viewType == 108) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_flyy_raffle_card, parent, false);
            return new RaffleViewHolder(v, themeKey);
        }
        // onBindViewHolder has no branch for type 0, so this holder is never filled and shows as a
        // bare, empty row.
        return new RecyclerView.ViewHolder(new View(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This local shadows the offers field. Inside this method, offers means the single item at
        // this position.
        final FlyyOffers offers = this.offers.get(position);
        // getItemViewType is called again for each branch test, so the type code is re-read from
        // the list each time. It picks the same branch as onCreateViewHolder did only while the
        // list entry is unchanged.
        if (getItemViewType(position) == 102) {
            CheckInViewHolder checkInHolder = (CheckInViewHolder) holder;
            checkInHolder.headingText.setText(FlyyHelper.fromHtml(offers.getTitle()));
            checkInHolder.descriptionText.setText(FlyyHelper.fromHtml(offers.getDescription()));
            // Starts the asynchronous icon load. The step view is configured only when Glide calls
            // back, so the steps appear after the text has been bound.
            loadCurrencyIcon(context, checkInHolder.stepsView, offers);
            // The whole offer travels in the heading tag. The button listener below and the
            // holder's card and steps-layout listeners all read it back at click time, so it must
            // be set on every bind.
            checkInHolder.headingText.setTag(offers);

            checkInHolder.checkInButton.setVisibility(View.VISIBLE);
            // A checked-in offer gets the fixed "Checked In" label and a disabled button.
            // Otherwise the offer's button text is used as plain text when it is non-empty, and
            // the current text is left as it is.
            if (offers.isCheckedIn()) {
                checkInHolder.checkInButton.setText("Checked In");
                checkInHolder.checkInButton.setEnabled(false);
            } else {
                if (offers.getButtonText() != null && offers.getButtonText().length() > 0) {
                    checkInHolder.checkInButton.setText(offers.getButtonText());
                }
            }

            // A new listener replaces the old one on every bind. It reads the offer from the tag
            // when clicked instead of using the bound local.
            checkInHolder.checkInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FlyyOffers flyyOffers = (FlyyOffers) checkInHolder.headingText.getTag();

                    // The UI event is sent before the branch, so it fires whether the check-in
                    // runs in place or a deeplink opens.
                    new FlyyUIEvent(flyyOffers.getId(), flyyOffers.getTitle(), "home_checkin_clicked").sendCallback();
                    // A null event id runs the check-in in place. It hands FlyyHelper this card's
                    // button and step view along with the adapter-wide rewardIcon. Any non-null
                    // event id opens the offer's deeplink instead.
                    if (flyyOffers.getEventId() == null) {
                        FlyyHelper.handleCheckIn(OffersAdapter.this.context, checkInHolder.checkInButton, flyyOffers, checkInHolder.stepsView,
                                rewardIcon, true);
                    } else {
                        FlyyHelper.openDeeplink(context, flyyOffers.getDeeplink());
                    }
                }
            });

            // In banner mode the description block is hidden and the banner image is shown. The
            // image loads only when a URL is present.
            if (offers.isShowBanner()) {
                checkInHolder.descriptionLayout.setVisibility(View.GONE);
                checkInHolder.bannerImage.setVisibility(View.VISIBLE);
                if (offers.getImageUrl() != null) {
                    FlyyHelper.loadImage(OffersAdapter.this.context, offers.getImageUrl(), checkInHolder.bannerImage);
                }
            }

        } else if (getItemViewType(position) == 101) {
            ChallengeViewHolder challengeViewHolder = (ChallengeViewHolder) holder;
            // The whole offer goes into the title tag. ChallengeViewHolder's click listener casts
            // it back to FlyyOffers and also passes it as the Parcelable extra.
            challengeViewHolder.titleText.setTag(offers);
            if (offers.getTitle() != null) {
                challengeViewHolder.titleText.setText(FlyyHelper.fromHtml(offers.getTitle()));
            }
            if (offers.getDescription() != null) {
                challengeViewHolder.descriptionText.setText(FlyyHelper.fromHtml(offers.getDescription()));
            }
            // Unlike the check-in card, the button text here goes through fromHtml before display.
            if (offers.getButtonText() != null && offers.getButtonText().length() > 0) {
                challengeViewHolder.actionLayout.setVisibility(View.VISIBLE);
                challengeViewHolder.actionText.setText(FlyyHelper.fromHtml(offers.getButtonText()));
            }

            // Both modes set the content and banner visibility explicitly, so a recycled holder
            // can switch either way between banner and text layout.
            if (offers.isShowBanner()) {
                challengeViewHolder.contentLayout.setVisibility(View.GONE);
                challengeViewHolder.bannerImage.setVisibility(View.VISIBLE);
                if (offers.getImageUrl() != null) {
                    FlyyHelper.loadImage(context, offers.getImageUrl(), challengeViewHolder.bannerImage);
                }
            } else {
                challengeViewHolder.contentLayout.setVisibility(View.VISIBLE);
                challengeViewHolder.bannerImage.setVisibility(View.GONE);
                // When showBanner is false, the image still loads into the banner view even though
                // that view is GONE.
                if (offers.getImageUrl() != null) {
                    FlyyHelper.loadImage(OffersAdapter.this.context, offers.getImageUrl(), challengeViewHolder.bannerImage);
                }
            }
        } else if (getItemViewType(position) == 103) {
            // Binding for the invite, game, quiz, stamp and bonanza cards sits inside try/catch.
            // Any exception leaves the card filled up to the failing step and only prints the
            // stack trace.
            try {
                InviteViewHolder inviteViewHolder = (InviteViewHolder) holder;
                // The tag holds the whole offer. InviteViewHolder's click listener reads it for
                // the event id and title, the details-screen choice and the offer extra.
                inviteViewHolder.titleText.setTag(offers);

                inviteViewHolder.titleText.setText(FlyyHelper.fromHtml(offers.getTitle()));
                inviteViewHolder.messageText.setText(FlyyHelper.fromHtml(offers.getDescription()));

                // Set Current Level
                String currentLevel = offers.getCurrentLevel();
                // A null level hides the whole level row. A level whose icon URL is null or empty
                // still shows its text but loads no icon.
                if (currentLevel != null) {
                    inviteViewHolder.levelBadgeText.setText(currentLevel);

                    String iconUrl = offers.getCurrentLevelIconUrl();
                    if (iconUrl != null && iconUrl.length() > 0) {
                        FlyyHelper.loadImage(context, iconUrl, inviteViewHolder.levelBadgeIcon);
                    }

                    inviteViewHolder.levelLayout.setVisibility(View.VISIBLE);
                } else {
                    inviteViewHolder.levelLayout.setVisibility(View.GONE);
                }

                // Button text is set as plain text, not through fromHtml. When it is empty the
                // current text stays.
                if (offers.getButtonText() != null && offers.getButtonText().length() > 0) {
                    inviteViewHolder.buttonText.setText(offers.getButtonText());
                }

                if (offers.isShowBanner()) {
                    inviteViewHolder.descriptionLayout.setVisibility(View.GONE);
                    inviteViewHolder.bannerImage.setVisibility(View.VISIBLE);
                    if (offers.getImageUrl() != null) {
                        FlyyHelper.loadImage(context, offers.getImageUrl(), inviteViewHolder.bannerImage);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getItemViewType(position) == 104) {
            try {
                GameViewHolder gameViewHolder = (GameViewHolder) holder;
                // Only the title string goes into this tag, not the offer. GameViewHolder's click
                // listener calls toString on it for both the event and the intent extra.
                gameViewHolder.titleText.setTag(offers.getTitle());

                gameViewHolder.titleText.setText(FlyyHelper.fromHtml(offers.getTitle()));
                gameViewHolder.messageText.setText(FlyyHelper.fromHtml(offers.getDescription()));

                // The list is used without a null check. If it is null, the exception is caught
                // below and the currency text, button text and banner steps are skipped.
                ArrayList<FlyyCurrency> currencyList = offers.getFlyyCurrencies();
                StringBuilder earnStr = new StringBuilder();
                // Icons are added to currencyIconsLayout on every bind of this holder; earlier
                // ones are removed first.
                gameViewHolder.currencyIconsLayout.removeAllViews();
                // For currencies labelled A, B and C this builds "Earn A, B, C". "Earn " is added
                // only before the first label, and ", " after every label except the last. An
                // empty list leaves earnStr empty, so currencyText is cleared and no icons are
                // added.
                for (int i = 0; i < currencyList.size(); i++) {
                    FlyyCurrency currency = currencyList.get(i);
                    if (i == 0) {
                        earnStr.append("Earn ");
                    }

                    earnStr.append(currency.getLabel());
                    if (i < currencyList.size() - 1) {
                        earnStr.append(", ");
                    }

                    // Each icon is a new ImageView, 20dp square. Every icon except the last gets a
                    // 5dp right margin, so three icons take 3 × 20 + 2 × 5 = 70dp, converted to
                    // pixels by dpToPx.
                    ImageView icon = new ImageView(context);
                    int iconSize = FlyyHelper.dpToPx(20);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                    if (i < currencyList.size() - 1) {
                        layoutParams.rightMargin = FlyyHelper.dpToPx(5);
                    }
                    icon.setLayoutParams(layoutParams);
                    FlyyHelper.loadImage(context, currency.getIcon(), icon);
                    gameViewHolder.currencyIconsLayout.addView(icon);
                }

                gameViewHolder.currencyText.setText(earnStr);

                if (offers.getButtonText() != null && offers.getButtonText().length() > 0) {
                    gameViewHolder.buttonText.setText(offers.getButtonText());
                }

                if (offers.isShowBanner()) {
                    gameViewHolder.descriptionLayout.setVisibility(View.GONE);
                    gameViewHolder.bannerImage.setVisibility(View.VISIBLE);
                    if (offers.getImageUrl() != null) {
                        FlyyHelper.loadImage(context, offers.getImageUrl(), gameViewHolder.bannerImage);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getItemViewType(position) == 105) {
            try {
                QuizViewHolder quizViewHolder = (QuizViewHolder) holder;
                // This stores the title string, but QuizViewHolder's click listener reads the
                // displayed text instead.
                quizViewHolder.titleText.setTag(offers.getTitle());

                quizViewHolder.titleText.setText(FlyyHelper.fromHtml(offers.getTitle()));
                quizViewHolder.messageText.setText(FlyyHelper.fromHtml(offers.getDescription()));

                if (offers.getButtonText() != null && offers.getButtonText().length() > 0) {
                    quizViewHolder.buttonText.setText(offers.getButtonText());
                }

                if (offers.isShowBanner()) {
                    quizViewHolder.descriptionLayout.setVisibility(View.GONE);
                    quizViewHolder.bannerImage.setVisibility(View.VISIBLE);
                    if (offers.getImageUrl() != null) {
                        FlyyHelper.loadImage(context, offers.getImageUrl(), quizViewHolder.bannerImage);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getItemViewType(position) == 106) {
            try {
                StampViewHolder stampViewHolder = (StampViewHolder) holder;
                // The title string is stored here, but StampViewHolder's click listener uses the
                // displayed text for its event.
                stampViewHolder.titleText.setTag(offers.getTitle());

                stampViewHolder.titleText.setText(FlyyHelper.fromHtml(offers.getTitle()));
                stampViewHolder.messageText.setText(FlyyHelper.fromHtml(offers.getDescription()));

                if (offers.getButtonText() != null && offers.getButtonText().length() > 0) {
                    stampViewHolder.buttonText.setText(offers.getButtonText());
                }

                if (offers.isShowBanner()) {
                    stampViewHolder.descriptionLayout.setVisibility(View.GONE);
                    stampViewHolder.bannerImage.setVisibility(View.VISIBLE);
                    if (offers.getImageUrl() != null) {
                        FlyyHelper.loadImage(context, offers.getImageUrl(), stampViewHolder.bannerImage);
                    }
                }
                // The details-screen value goes on the message view, and StampViewHolder's
                // listener compares it with 1. This is the last step in the try block, so it is
                // set only if every earlier step succeeds.
                stampViewHolder.messageText.setTag(offers.getDetailsScreen());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getItemViewType(position) == 107) {
            try {
                BonanzaViewHolder bonanzaViewHolder = (BonanzaViewHolder) holder;
                // Bonanza stores the whole offer on itemView, where its click listener reads
                // isShowHistory. The title string goes separately on titleText.
                bonanzaViewHolder.itemView.setTag(offers);

                bonanzaViewHolder.titleText.setTag(offers.getTitle());

                bonanzaViewHolder.titleText.setText(FlyyHelper.fromHtml(offers.getTitle()));
                bonanzaViewHolder.messageText.setText(FlyyHelper.fromHtml(offers.getDescription()));

                // The button is shown when there is text and hidden when there is none, so a
                // recycled holder is correct in either case.
                if (offers.getButtonText() != null && offers.getButtonText().length() > 0) {
                    bonanzaViewHolder.buttonText.setVisibility(View.VISIBLE);
                    bonanzaViewHolder.buttonText.setText(offers.getButtonText());
                } else {
                    bonanzaViewHolder.buttonText.setVisibility(View.GONE);
                }

                if (offers.isShowBanner()) {
                    bonanzaViewHolder.descriptionLayout.setVisibility(View.GONE);
                    bonanzaViewHolder.bannerImage.setVisibility(View.VISIBLE);
                    if (offers.getImageUrl() != null) {
                        FlyyHelper.loadImage(context, offers.getImageUrl(), bonanzaViewHolder.bannerImage);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getItemViewType(position) == 108) {
            // The raffle branch is not wrapped in try/catch, so an exception here propagates out
            // of onBindViewHolder.
            RaffleViewHolder raffleViewHolder = (RaffleViewHolder) holder;
            // The whole offer goes into the title tag for RaffleViewHolder's event and Parcelable
            // extra.
            raffleViewHolder.titleText.setTag(offers);
            if (offers.getTitle() != null) {
                raffleViewHolder.titleText.setText(FlyyHelper.fromHtml(offers.getTitle()));
            }
            if (offers.getDescription() != null) {
                raffleViewHolder.descriptionText.setText(FlyyHelper.fromHtml(offers.getDescription()));
            }
            // Only the action text is set here. The raffle action row's visibility is left as the
            // layout has it.
            if (offers.getButtonText() != null && offers.getButtonText().length() > 0) {
                raffleViewHolder.actionText.setText(FlyyHelper.fromHtml(offers.getButtonText()));
            }

            // Like the challenge card, both banner and text modes set visibility explicitly, and
            // the image loads in either mode when a URL exists.
            if (offers.isShowBanner()) {
                raffleViewHolder.contentLayout.setVisibility(View.GONE);
                raffleViewHolder.bannerImage.setVisibility(View.VISIBLE);
                if (offers.getImageUrl() != null) {
                    FlyyHelper.loadImage(context, offers.getImageUrl(), raffleViewHolder.bannerImage);
                }
            } else {
                raffleViewHolder.contentLayout.setVisibility(View.VISIBLE);
                raffleViewHolder.bannerImage.setVisibility(View.GONE);
                if (offers.getImageUrl() != null) {
                    FlyyHelper.loadImage(context, offers.getImageUrl(), raffleViewHolder.bannerImage);
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever items before it are
        // inserted or removed.
        return position;
    }

    /**
     * Configures a check-in card's streak view: step click popups, width, colours and icons. In
     * the shown code it is called only from the Glide callbacks in loadCurrencyIcon, which run on
     * the main thread.
     */
    public final void setupSteps(final FlyyHorizontalStepView stepsView, final FlyyOffers offers, Drawable rewardIcon) {
        // The completed colour defaults to the uncompleted-text colour. In dark theme it is parsed
        // from the stored labels colour. Color.parseColor throws on a malformed string, and this
        // runs before the try block.
        int completed_text_color = ContextCompat.getColor(context, R.color.uncompleted_text_color_flyy);
        if (FlyyHelper.isDarkTheme(context)) {
            completed_text_color = Color.parseColor(FlyyHelper
                    .getPrefString(context, "_flyy_sp_current_dark_theme_labels_text_color"));
        }

        try {
            // A tapped step's index is used directly as an index into the milestone list, so
            // milestones must line up one to one with the steps from buildSteps. The popup is
            // placed from the step rect's centre plus the step view's screen location.
            stepsView.setOnStepsViewClickListener(new StepsViewClickListener() {
                @Override
                public void onStepClick(int position, Rect rect) {
                    int[] location = new int[2];
                    stepsView.getLocationOnScreen(location);
                    FlyyHelper.showMilestonePopup(context, rect.centerX(), rect.centerY(), location, offers, offers.getFlyyOfferMilestones().get(position));
                }
            });

            List<FlyyStepBean> stepBeans = FlyyHelper.buildSteps(context, offers, rewardIcon);
            // Width is the step count times the per-item width in dp, then converted to pixels.
            // For example, 7 steps with an item width of 50 give 350dp.
            int featureListWidth = FlyyHelper
                    .dpToPx(stepBeans.size()
                            * context.getResources().getInteger(R.integer.steps_view_item_width));
            // The step view must already have LayoutParams, which it gets from the inflated
            // layout. Only their width is overwritten.
            stepsView.getLayoutParams().width = featureListWidth;

            // mutate() gives this drawable its own state, so the theme colour filter does not tint
            // other users of the same resource.
            Drawable activeIcon = ContextCompat.getDrawable(context, R.drawable.ic_daily_checkin_default_flyy).mutate();
            activeIcon.setColorFilter(Color.parseColor(FlyyHelper.getThemeColor(context)), PorterDuff.Mode.SRC_ATOP);

            Drawable inActiveIcon = ContextCompat.getDrawable(context, R.drawable.ic_daily_checkin_flyy);
            DrawableCompat.setTint(DrawableCompat.wrap(inActiveIcon), Color.parseColor(FlyyHelper.getThemeColor(context)));

            // The streak count sets the completed position. Each setter returns the view, so the
            // calls chain. The tinted inActiveIcon is used for both completed and attention steps,
            // and activeIcon for default steps.
            stepsView.setCompletedPosition(offers.getStreak())
                    .setStepBeans(stepBeans)
                    .setTextSize(12)
                    .setUncompletedTextColor(ContextCompat.getColor(context, R.color.uncompleted_text_color_flyy))
                    .setUncompletedLineColor(ContextCompat.getColor(context, R.color.uncompleted_text_color_flyy))
                    .setCompletedTextColor(completed_text_color)
                    .setCompletedLineColor(completed_text_color)
                    .setCompleteIcon(inActiveIcon)
                    .setDefaultIcon(activeIcon)
                    .setAttentionIcon(inActiveIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the disk and memory caches are skipped, so the icon is fetched again on every bind of a
     * check-in card. On success the bitmap is wrapped and stored in rewardIcon before setupSteps
     * runs. On failure setupSteps runs with the bundled reward drawable.
     */
    public void loadCurrencyIcon(final Context context, final FlyyHorizontalStepView stepsView, final FlyyOffers offers) {
        Glide.with(context)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .load(offers.getCurrencyIconUrl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The stored icon is also what the check-in button passes on to
                        // FlyyHelper.handleCheckIn.
                        rewardIcon = new BitmapDrawable(context.getResources(), resource);
                        setupSteps(stepsView, offers, rewardIcon);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // With the bundled drawable, a failed load still builds the step view, so
                        // the card never stays without steps because of the icon alone.
                        setupSteps(stepsView, offers, ContextCompat.getDrawable(context, R.drawable.reward_flyy));
                    }
                });
    }

    /**
     * Holder for the check-in card. Besides the texts, it owns the streak step view that
     * setupSteps fills. It has two click targets that open the check-in screen with the offer
     * taken from the heading tag.
     */
    public static class CheckInViewHolder extends RecyclerView.ViewHolder {
        public TextView headingText;
        public TextView descriptionText;
        public TextView checkInButton;
        public ImageView headingIcon;
        public FlyyHorizontalStepView stepsView;
        public LinearLayout stepsLayout;
        public ImageView bannerImage;
        public LinearLayout descriptionLayout;

        public CardView cardBg;

        public CheckInViewHolder(View v, String themeKey) {
            super(v);

            headingText = (TextView) v.findViewById(R.id.tv_flyy_daily_heading);
            descriptionText = (TextView) v.findViewById(R.id.tv_flyy_daily_desc);
            checkInButton = (TextView) v.findViewById(R.id.tv_check_in);
            headingIcon = v.findViewById(R.id.iv_flyy_daily_heading);
            stepsView = v.findViewById(R.id.step_view_flyy);
            stepsLayout = v.findViewById(R.id.ll_step_view);
            bannerImage = v.findViewById(R.id.image);
            descriptionLayout = v.findViewById(R.id.ll_text_description);
            cardBg = v.findViewById(R.id.flyy_offer_card_bg);


            headingText.setTypeface(FlyyHelper.primaryTypeface);
            descriptionText.setTypeface(FlyyHelper.primaryTypeface);
            checkInButton.setTypeface(FlyyHelper.primaryTypeface);

            // LinkMovementMethod lets links inside the HTML description respond to taps.
            descriptionText.setMovementMethod(LinkMovementMethod.getInstance());

            TextView earnLabel = v.findViewById(R.id.tv_earntokens_label);
            earnLabel.setTypeface(FlyyHelper.secondaryTypeface);

            // Theming runs once, when the holder is created, because it depends on the stored
            // theme values and not on the bound offer.
            themeTextButton(checkInButton);

            themeOffersCard(cardBg);
            themeLabelTexts(headingText, descriptionText);

            // Offer Icon
            headingIcon.setTag(R.drawable.ic_check_in_flyy);
            // The icon resource id is set as the view's tag before this call, which receives only
            // the activity and the view. The Activity cast requires the inflating context to be an
            // Activity.
            FlyyHelper.setOfferIcon((Activity) v.getContext(), headingIcon);

            // A card tap sends a UI event and opens FlyyCheckinActivity with the tagged offer as a
            // Parcelable extra. It works only after a bind has set the heading tag.
            v.setOnClickListener(new ClickCallback(1000L) {
                @Override
                public void onSingleClick(View v) {
                    FlyyOffers offers = (FlyyOffers) headingText.getTag();
                    new FlyyUIEvent(offers.getId(), offers.getTitle(), "checkin_card_clicked").sendCallback();

                    Intent intent = new Intent(itemView.getContext(), FlyyCheckinActivity.class);
                    intent.putExtra("flyy_offer_data", (Parcelable) headingText.getTag());
                    itemView.getContext().startActivity(intent);
                }
            });

            // A tap on the step row opens the same screen with the same extra but sends no UI
            // event.
            stepsLayout.setOnClickListener(new ClickCallback(1000L) {
                @Override
                public void onSingleClick(View v) {
                    Intent intent = new Intent(itemView.getContext(), FlyyCheckinActivity.class);
                    intent.putExtra("flyy_offer_data", (Parcelable) headingText.getTag());
                    itemView.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Holder shared by daily and voucher offers. Its click listener chooses between the challenges
     * screen and a deeplink.
     */
    public static class ChallengeViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconImage;
        public TextView titleText;
        public TextView descriptionText;
        public LinearLayout actionLayout;
        public ImageView bannerImage;
        public LinearLayout contentLayout;
        public CardView cardBg;

        public TextView actionText;

        public ChallengeViewHolder(View v, String themeKey) {
            super(v);
            contentLayout = v.findViewById(R.id.ll_text_content);
            bannerImage = v.findViewById(R.id.iv_challenge_banner);
            titleText = (TextView) v.findViewById(R.id.tv_challenge_title_flyy);
            descriptionText = (TextView) v.findViewById(R.id.tv_challenge_description_flyy);
            actionLayout = (LinearLayout) v.findViewById(R.id.ll_challenge_action_flyy);
            actionText = (TextView) v.findViewById(R.id.tv_challenge_action);
            iconImage = v.findViewById(R.id.iv_vector_icon_challenge);
            cardBg = v.findViewById(R.id.flyy_offer_card_bg);

            titleText.setTypeface(FlyyHelper.primaryTypeface);
            actionText.setTypeface(FlyyHelper.secondaryTypeface);
            descriptionText.setTypeface(FlyyHelper.secondaryTypeface);

            // Button Background Color
            FlyyHelper.applyBackgroundColor(actionLayout, "_flyy_sp_current_dark_theme_button_bg_color");
            // The action text takes the stored heading text colour, and its row takes the stored
            // button background colour.
            FlyyHelper.applyTextColor(actionText, "_flyy_sp_current_dark_theme_heading_text_color");

            themeOffersCard(cardBg);
            themeLabelTexts(titleText, descriptionText);

            // Offer Icon
            iconImage.setTag(R.drawable.ic_challanges_icon_flyy);
            FlyyHelper.setOfferIcon((Activity) v.getContext(), iconImage);

            v.setOnClickListener(new ClickCallback(1000L) {
                @Override
                public void onSingleClick(View v) {
                    FlyyOffers offers = ((FlyyOffers) titleText.getTag());
                    new FlyyUIEvent(offers.getId(), offers.getTitle(), "challenges_card_clicked").sendCallback();

                    // Only a non-null action other than "deeplink" opens the challenges screen. A
                    // null action and "deeplink" in any letter case both go to the deeplink
                    // branch, which also receives the offer's sub-action.
                    if (offers.getClickAction() != null && !offers.getClickAction().equalsIgnoreCase("deeplink")) {
                        Intent intent = new Intent(itemView.getContext(), FlyyChallengesActivity.class);
                        intent.putExtra("flyy_offer_data", (Parcelable) titleText.getTag());
                        itemView.getContext().startActivity(intent);
                    } else {
                        FlyyHelper.openDeeplink(v.getContext(), offers.getDeeplink(), offers.getClickSubAction());
                    }
                }
            });
        }
    }

    /**
     * Same field layout and theming as the challenge holder but with raffle view ids. A tap always
     * opens the raffle screen with the tagged offer.
     */
    public static class RaffleViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconImage;
        public TextView titleText;
        public TextView descriptionText;
        public LinearLayout actionLayout;
        public ImageView bannerImage;
        public LinearLayout contentLayout;
        public CardView cardBg;

        public TextView actionText;

        public RaffleViewHolder(View v, String themeKey) {
            super(v);
            contentLayout = v.findViewById(R.id.ll_text_content);
            bannerImage = v.findViewById(R.id.iv_raffle_banner);
            titleText = (TextView) v.findViewById(R.id.tv_raffle_title_flyy);
            descriptionText = (TextView) v.findViewById(R.id.tv_raffle_description_flyy);
            actionLayout = (LinearLayout) v.findViewById(R.id.ll_raffle_action_flyy);
            actionText = (TextView) v.findViewById(R.id.tv_raffle_action);
            iconImage = v.findViewById(R.id.iv_vector_icon_raffle);
            cardBg = v.findViewById(R.id.flyy_offer_card_bg);

            titleText.setTypeface(FlyyHelper.primaryTypeface);
            actionText.setTypeface(FlyyHelper.primaryTypeface);
            descriptionText.setTypeface(FlyyHelper.secondaryTypeface);

            // Button Background Color
            FlyyHelper.applyBackgroundColor(actionLayout, "_flyy_sp_current_dark_theme_button_bg_color");

            themeOffersCard(cardBg);
            themeLabelTexts(titleText, descriptionText);

            // Font Color
            FlyyHelper.applyTextColor(actionText, "_flyy_sp_current_dark_theme_heading_text_color");

            // Offer Icon
            iconImage.setTag(R.drawable.ic_raffle_ticket_flyy);
            FlyyHelper.setOfferIcon((Activity) v.getContext(), iconImage);

            v.setOnClickListener(new ClickCallback(1000L) {
                @Override
                public void onSingleClick(View v) {
                    FlyyOffers offers = ((FlyyOffers) titleText.getTag());
                    new FlyyUIEvent(offers.getId(), offers.getTitle(), "raffle_card_clicked").sendCallback();

                    Intent intent = new Intent(itemView.getContext(), FlyyRaffleActivity.class);
                    intent.putExtra("flyy_offer_data", (Parcelable) titleText.getTag());
                    itemView.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Holder for invite offers, including the level badge row. Its click listener picks one of
     * three screens from the offer's details-screen value.
     */
    public static class InviteViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView messageText;
        public ImageView iconImage;
        public LinearLayout inviteLayout;
        public LinearLayout levelLayout;
        public TextView buttonText;
        public ImageView bannerImage;
        public LinearLayout descriptionLayout;
        public CardView cardBg;

        public TextView levelBadgeText;
        public ImageView levelBadgeIcon;

        public InviteViewHolder(View v, String themeKey) {
            super(v);
            titleText = (TextView) v.findViewById(R.id.tv_invite_earn_title_flyy);
            messageText = (TextView) v.findViewById(R.id.tv_invite_msg_flyy);
            levelBadgeText = v.findViewById(R.id.tv_level_badge_flyy);
            levelBadgeIcon = v.findViewById(R.id.iv_level_badge_flyy);
            iconImage = v.findViewById(R.id.iv_vector_icon_invite_earn);
            inviteLayout = (LinearLayout) v.findViewById(R.id.ll_invite_flyy);
            levelLayout = v.findViewById(R.id.ll_level);
            buttonText = v.findViewById(R.id.button_text);
            bannerImage = v.findViewById(R.id.image);
            descriptionLayout = v.findViewById(R.id.ll_text_description);
            cardBg = v.findViewById(R.id.flyy_offer_card_bg);

            // The button container, card, button text and label texts each take a different stored
            // theme colour.
            themeButtonContainer(inviteLayout);
            themeOffersCard(cardBg);
            themeHeadingText(buttonText);
            themeLabelTexts(titleText, messageText);

            TextView currencyText = (TextView) v.findViewById(R.id.tv_invite_currency);
            TextView levelText = (TextView) v.findViewById(R.id.tv_your_curr_level);

            currencyText.setTypeface(FlyyHelper.secondaryTypeface);
            titleText.setTypeface(FlyyHelper.primaryTypeface);
            buttonText.setTypeface(FlyyHelper.primaryTypeface);
            messageText.setTypeface(FlyyHelper.secondaryTypeface);
            levelText.setTypeface(FlyyHelper.secondaryTypeface);
            levelBadgeText.setTypeface(FlyyHelper.secondaryTypeface);

            // Offer Icon
            iconImage.setTag(R.drawable.ic_invite_flyy);
            FlyyHelper.setOfferIcon((Activity) v.getContext(), iconImage);

            v.setOnClickListener(new ClickCallback(1000L) {
                @Override
                public void onSingleClick(View v) {
                    FlyyOffers offers = (FlyyOffers) titleText.getTag();
                    new FlyyUIEvent(offers.getId(), offers.getTitle(), "offer_card_clicked").sendCallback();

                    Intent intent;

                    // The value 1 opens the details screen. The value 2 opens the custom screen
                    // and adds the toolbar colour extra. Any other value, such as 0, opens the
                    // default refer-and-earn screen. The offer id and offer extras are added after
                    // the switch, so every screen gets them.
                    switch (offers.getOfferDetailsScreen()) {
                        case 1:
                            intent = new Intent(itemView.getContext(), FlyyInviteEarnDetailsActivity.class);
                            break;
                        case 2:
                            intent = new Intent(itemView.getContext(), FlyyCustomInviteAndEarnActivity.class);
                            intent.putExtra("flyy_toolbar_items_color", offers.getToolbarItemColor());
                            break;
                        default:
                            intent = new Intent(itemView.getContext(), FlyyActivityReferAndEarn.class);
                    }

                    intent.putExtra("flyy_offer_id", offers.getId());
                    intent.putExtra("flyy_offer_data", offers);
                    itemView.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Holder for game offers. It keeps the currency icon row that onBindViewHolder rebuilds, and
     * its tap opens the tournament list with only the title.
     */
    public static class GameViewHolder extends RecyclerView.ViewHolder {
        public TextView currencyText;
        public TextView titleText;
        public TextView messageText;
        public ImageView iconImage;
        public LinearLayout playLayout;
        public TextView buttonText;
        public LinearLayout currencyIconsLayout;
        public ImageView bannerImage;
        public LinearLayout descriptionLayout;
        public CardView cardBg;

        public GameViewHolder(View v, String themeKey) {
            super(v);
            currencyText = (TextView) v.findViewById(R.id.tv_invite_currency);
            titleText = (TextView) v.findViewById(R.id.tv_title_flyy);
            messageText = (TextView) v.findViewById(R.id.tv_msg_flyy);
            iconImage = v.findViewById(R.id.iv_vector_icon_invite_earn);
            playLayout = (LinearLayout) v.findViewById(R.id.ll_play_flyy);
            currencyIconsLayout = v.findViewById(R.id.ll_currency_icons);
            buttonText = v.findViewById(R.id.button_text);
            bannerImage = v.findViewById(R.id.image);
            descriptionLayout = v.findViewById(R.id.ll_text_description);
            cardBg = v.findViewById(R.id.flyy_offer_card_bg);

            themeButtonContainer(playLayout);
            themeOffersCard(cardBg);
            themeLabelTexts(titleText, messageText);
            themeHeadingText(buttonText);

            currencyText.setTypeface(FlyyHelper.secondaryTypeface);
            titleText.setTypeface(FlyyHelper.secondaryTypeface);
            messageText.setTypeface(FlyyHelper.secondaryTypeface);
            buttonText.setTypeface(FlyyHelper.primaryTypeface);

            // Offer Icon
            iconImage.setTag(R.drawable.ic_game_zone_flyy);
            FlyyHelper.setOfferIcon((Activity) v.getContext(), iconImage);

            v.setOnClickListener(new ClickCallback(1000L) {
                @Override
                public void onSingleClick(View v) {
                    // The event has a null id because only the title string is tagged. toString on
                    // an unset tag would throw, so the card must be bound before a click.
                    new FlyyUIEvent(null, titleText.getTag().toString(), "game_card_clicked").sendCallback();

                    Intent intent = new Intent(itemView.getContext(), FlyyTournamentListActivity.class);
                    intent.putExtra("flyy_offer_title", titleText.getTag().toString());
                    itemView.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Holder for quiz offers. A tap sends the displayed title in the event and opens the quiz list
     * with no extras.
     */
    public static class QuizViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView messageText;
        public ImageView iconImage;
        public LinearLayout playLayout;
        public TextView buttonText;
        public ImageView bannerImage;
        public LinearLayout descriptionLayout;
        public CardView cardBg;

        public QuizViewHolder(View v, String themeKey) {
            super(v);
            titleText = (TextView) v.findViewById(R.id.tv_title_flyy);
            messageText = (TextView) v.findViewById(R.id.tv_msg_flyy);
            iconImage = v.findViewById(R.id.iv_vector_icon_invite_earn);
            playLayout = (LinearLayout) v.findViewById(R.id.ll_play_flyy);
            buttonText = v.findViewById(R.id.button_text);
            bannerImage = v.findViewById(R.id.image);
            descriptionLayout = v.findViewById(R.id.ll_text_description);
            cardBg = v.findViewById(R.id.flyy_offer_card_bg);

            titleText.setTypeface(FlyyHelper.primaryTypeface);
            messageText.setTypeface(FlyyHelper.secondaryTypeface);
            buttonText.setTypeface(FlyyHelper.primaryTypeface);

            themeButtonContainer(playLayout);
            themeOffersCard(cardBg);
            themeLabelTexts(titleText, messageText);
            themeHeadingText(buttonText);

            // Offer Icon
            iconImage.setTag(R.drawable.ic_quiz_flyy);
            FlyyHelper.setOfferIcon((Activity) v.getContext(), iconImage);

            v.setOnClickListener(new ClickCallback(1000L) {
                @Override
                public void onSingleClick(View v) {
                    new FlyyUIEvent(null, titleText.getText().toString(), "quiz_card_clicked").sendCallback();

                    Intent intent = new Intent(itemView.getContext(), FlyyAllQuizActivity.class);
                    itemView.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Holder for stamp campaign offers. A tap chooses its screen from the details-screen value
     * tagged on messageText.
     */
    public static class StampViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView messageText;
        public ImageView iconImage;
        public LinearLayout playLayout;
        public TextView buttonText;
        public ImageView bannerImage;
        public LinearLayout descriptionLayout;
        public CardView cardBg;

        public StampViewHolder(View v, String themeKey) {
            super(v);
            titleText = (TextView) v.findViewById(R.id.tv_title_flyy);
            messageText = (TextView) v.findViewById(R.id.tv_msg_flyy);
            iconImage = v.findViewById(R.id.iv_vector_icon_invite_earn);
            playLayout = (LinearLayout) v.findViewById(R.id.ll_play_flyy);
            buttonText = v.findViewById(R.id.button_text);
            bannerImage = v.findViewById(R.id.image);
            descriptionLayout = v.findViewById(R.id.ll_text_description);
            cardBg = v.findViewById(R.id.flyy_offer_card_bg);

            titleText.setTypeface(FlyyHelper.primaryTypeface);
            messageText.setTypeface(FlyyHelper.secondaryTypeface);
            buttonText.setTypeface(FlyyHelper.primaryTypeface);

            themeButtonContainer(playLayout);
            themeOffersCard(cardBg);
            themeLabelTexts(titleText, messageText);
            themeHeadingText(buttonText);

            // Offer Icon
            iconImage.setTag(R.drawable.ic_stamp_offer_flyy);
            FlyyHelper.setOfferIcon((Activity) v.getContext(), iconImage);

            v.setOnClickListener(new ClickCallback(1000L) {
                @Override
                public void onSingleClick(View v) {
                    new FlyyUIEvent(null, titleText.getText().toString(), "stamp_campaign_card_clicked").sendCallback();
                    // Unboxes the tag set in onBindViewHolder. The value 1 opens the stamps
                    // screen, and any other value opens the win-rewards screen.
                    if ((int) messageText.getTag() != 1) {
                        Intent intent = new Intent(itemView.getContext(), FlyyWinRewardsAndGiftsActivity.class);
                        itemView.getContext().startActivity(intent);

                    } else {
                        Intent intent = new Intent(itemView.getContext(), FlyyStampsActivity.class);
                        itemView.getContext().startActivity(intent);
                    }

                }
            });
        }
    }

    /**
     * Holder for bonanza offers. A tap reads the offer from itemView's tag to choose the screen.
     */
    public static class BonanzaViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView messageText;
        public ImageView iconImage;
        public LinearLayout playLayout;
        public TextView buttonText;
        public ImageView bannerImage;
        public LinearLayout descriptionLayout;
        public CardView cardBg;

        public BonanzaViewHolder(View v, String themeKey) {
            super(v);
            titleText = (TextView) v.findViewById(R.id.tv_title_flyy);
            messageText = (TextView) v.findViewById(R.id.tv_msg_flyy);
            iconImage = v.findViewById(R.id.iv_vector_icon_invite_earn);
            playLayout = (LinearLayout) v.findViewById(R.id.ll_play_flyy);
            buttonText = v.findViewById(R.id.button_text);
            bannerImage = v.findViewById(R.id.image);
            descriptionLayout = v.findViewById(R.id.ll_text_description);
            cardBg = v.findViewById(R.id.flyy_offer_card_bg);

            titleText.setTypeface(FlyyHelper.primaryTypeface);
            messageText.setTypeface(FlyyHelper.secondaryTypeface);
            buttonText.setTypeface(FlyyHelper.primaryTypeface);

            themeButtonContainer(playLayout);
            themeOffersCard(cardBg);
            themeLabelTexts(titleText, messageText);
            themeHeadingText(buttonText);

            // Offer Icon
            iconImage.setTag(R.drawable.ic_leaderboard_flyy);
            FlyyHelper.setOfferIcon((Activity) v.getContext(), iconImage);

            v.setOnClickListener(new ClickCallback(1000L) {
                @Override
                public void onSingleClick(View v) {
                    // The event takes its title from the displayed text and has a null id.
                    new FlyyUIEvent(null, titleText.getText().toString(), "leaderboard_card_clicked").sendCallback();

                    FlyyOffers offers = ((FlyyOffers) itemView.getTag());
                    Intent intent;
                    // showHistory selects the history screen, otherwise the contest screen opens.
                    // Neither intent carries extras.
                    if (offers.isShowHistory()) {
                        intent = new Intent(itemView.getContext(), FlyyLeaderBoardHistoryActivity.class);
                    } else {
                        intent = new Intent(itemView.getContext(), FlyyBonanzaContestActivity.class);
                    }

                    itemView.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * In dark theme the container takes the stored button colour. Otherwise the default background
     * is set. It is used by holders whose button is a layout around a text view.
     */
    public static void themeButtonContainer(View container) {
        // Button Background Color
        if (FlyyHelper.isDarkTheme(container.getContext())) {
            FlyyHelper.applyBackgroundColor(container, "_flyy_sp_current_dark_theme_button_bg_color");
        } else {
            FlyyHelper.setDefaultBackground(container);
        }
    }

    /**
     * Applied regardless of theme. The stored card colour key is handed to applyCardColor.
     */
    public static void themeOffersCard(CardView cardView) {
        // Card Background Color
        FlyyHelper.applyCardColor(cardView, "_flyy_sp_current_dark_theme_offers_card_bg_color");
    }

    public static void themeHeadingText(TextView headingText) {
        // Font Color
        FlyyHelper.applyTextColor(headingText, "_flyy_sp_current_dark_theme_heading_text_color");
    }

    /**
     * Title and message take different stored colours: the labels colour for the title, the
     * sub-extra colour for the message.
     */
    public static void themeLabelTexts(TextView titleText, TextView msgText) {
        // Font Color
        FlyyHelper.applyTextColor(titleText, "_flyy_sp_current_dark_theme_labels_text_color");
        FlyyHelper.applyTextColor(msgText, "_flyy_sp_current_dark_theme_sub_extra_text_color");
    }

    /**
     * Same rule as themeButtonContainer, but applied to a TextView that acts as the button, as on
     * the check-in card.
     */
    public static void themeTextButton(TextView btnText) {
        // Button Background Color
        if (FlyyHelper.isDarkTheme(btnText.getContext())) {
            FlyyHelper.applyBackgroundColor(btnText, "_flyy_sp_current_dark_theme_button_bg_color");
        } else {
            FlyyHelper.setDefaultBackground(btnText);
        }
    }
}
