/*
 * Shows a daily check-in widget as one of four cards: an in-progress event card, a break-streak
 * card, a congratulation card and a claimed-reward card. The constructor inflates the layout
 * through initViews, then applies XML attributes for sizes, padding, texts and backgrounds, and
 * keeps some texts in fields for later. setCheckInData drives everything after that. It stores the
 * data and picks a card from the events-done count, the completion flag and a date saved in
 * default SharedPreferences. It then fills the reward texts, pads the milestone list so every day
 * has an entry, and binds one shared milestone adapter to three horizontal lists. Button taps go
 * to an optional CheckInListener.
 */
package velnenix.com.flyy.customview;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyOfferMilestones;

import checkin.AdvancedCheckinData;
import checkin.CheckInData;
import checkin.CheckInMilestoneAdapter;

import notify.CheckInListener;

/**
 * Holds the inflated child views, exposed as public fields, together with the settings that later
 * calls read; many of these fields stay null or 0 until an attribute or a setter supplies them.
 */
public class FlyyAdvancedCheckInView extends LinearLayout {

    public TextView claimedRewardCardDetailCardRewardText;
    public TextView claimedRewardCardRewardAction;
    public TextView breakStreakCardTitle;
    public TextView breakStreakCardDescription;
    public TextView breakStreakCardRewardDetailTitle;
    public TextView breakStreakCardRewardDetailDescription;
    public TextView breakStreakCardDetailRewardText;
    public TextView breakStreakCardRewardAction;
    public TableRow congratulationRewardDetailRow;
    public RecyclerView eventRewardRecyclerView, breakStreakRecyclerView, congratulationRecyclerView;
    public ImageView eventCardRewardImage, congratulationRewardImage, claimedRewardImage, claimedRewardCardImage, breakStreakRewardImage;
    public LinearLayout eventCard, breakStreakCard,congratulationCard, claimedRewardCard;
    public LinearLayout claimedRewardDetailLayout, claimedRewardCompleteDetailLayout;
    public TextView eventCardTitle, eventCardDescription,eventCardRewardDetailTitle;
    public TextView eventCardRewardDetailDescription, eventCardDetailRewardText;
    public TextView eventRewardStartAction, eventRewardContinueAction;
    public TextView congratulationCardTitle, congratulationCardDescription,congratulationCardDetailRewardText,congratulationCardRewardAction;
    public TextView claimedRewardCardTitle, claimedRewardCardDescription,claimedRewardCardDetailRewardText,claimedRewardCardDetailExtraText;
    public TextView claimedRewardCardRewardDetailTitle, claimedRewardCardRewardDetailDescription;

    public LinearLayout layoutView;
    public LinearLayout buttonView;
    public TextView titleView;
    public TextView buttonTitleView;
    public TextView descriptionView;
    public TextView buttonDescriptionView;
    public TextView eventBtn1Text;
    public TextView eventBtn2Text;
    public TextView eventBtn3Text;
    public GradientDrawable layoutBackground;
    public GradientDrawable buttonBackground;
    /**
     * Pixel heights taken from attributes, where 0 means unset; showClaimedReward only resizes the
     * claimed card when the height it picks is greater than 0.
     */
    public int claimedRewardProgressHeight;
    public int claimedRewardCompletedHeight;

    /**
     * When non-null, these fields are applied after the argument in the matching setters, so they
     * overwrite whatever the caller passed in.
     */
    public String titleName, descriptionText, buttonTitleText, buttonDescriptionText,ongoingButtonDescription,completedButtonDescription;
    /**
     * Stays null until setCheckInData runs, and while it is null replacePlaceholders returns its
     * input unchanged.
     */
    public CheckInData checkInData = null;
    /**
     * Opaque white by default; it is handed to the milestone adapter, so a new value only shows
     * after the next setupAdapters call.
     */
    public int rewardButtonTextColor = Color.parseColor("#FFFFFF");
    public Drawable defaultBackground;
    public CheckInListener checkinListener;
    /**
     * Stores the day on which the congratulation card's claim button was last tapped;
     * setCheckInData compares it with getTodayDate to choose between the congratulation card and
     * the claimed card.
     */
    public SharedPreferences preferences;
    /**
     * A single instance shared by all three lists; it is replaced on every setupAdapters call.
     */
    public CheckInMilestoneAdapter milestoneAdapter;
    public String eventCardTitleText;
    public String eventCardDescriptionText;
    /**
     * Kept as raw attribute text instead of being set in the constructor, because setCheckInData
     * needs it later: the title gets the day number appended, and both texts pass through
     * replacePlaceholders once data exists.
     */
    public String eventCardRewardDetailDescriptionText;
    public String eventCardRewardDetailTitleText;
    public String eventRewardStartActionText;
    public String eventRewardContinueActionText;
    public String claimedRewardCardTitleText;
    public String claimedRewardCardDescriptionText;
    public String claimedRewardCardDetailExtraTextValue;
    public String claimedRewardCardActionText;
    public String claimedRewardCardRewardDetailDescriptionText;
    public String claimedRewardCardRewardDetailTitleText;
    public String congratulationCardTitleText;
    public String congratulationCardDescriptionText;
    public String congratulationCardActionText;
    public String breakStreakCardTitleText;
    public String breakStreakCardDescriptionText;
    public String breakStreakCardRewardDetailTitleText;
    public String breakStreakCardRewardDetailDescriptionText;
    public String breakStreakRewardActionText;
    /**
     * Static, so every instance of this view shares it; each constructor call replaces it with a
     * new empty list, and setCheckInEvent refills it.
     */
    public static ArrayList eventLabels;

    public FlyyAdvancedCheckInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initViews must run first, because every attribute step below writes to views that only
        // exist after inflation.
        initViews();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        eventLabels= new ArrayList();
        // Attributes are read from the FACV styleable; each lookup falls back to 0, null or a
        // default color when the attribute is absent from the XML.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FACV,0,0);

        //---- Event card properties ---------------------------------
        int eventCardheight = typedArray.getDimensionPixelOffset(R.styleable.FACV_eventCardHeight,0);
        // A height of 0 means the attribute is absent, so the height from the layout XML stays.
        // The cast needs the card's parent to be a LinearLayout, because LayoutParams here
        // resolves to LinearLayout.LayoutParams.
        if(eventCardheight != 0){
            LayoutParams layoutParams = (LayoutParams) eventCard.getLayoutParams();
            layoutParams.height = eventCardheight;
            eventCard.setLayoutParams(layoutParams);
        }

        int eventCardPaddingTop  = typedArray.getDimensionPixelOffset(R.styleable.FACV_eventCardPaddingTop, 0);
        int eventCardPaddingBottom  = typedArray.getDimensionPixelOffset(R.styleable.FACV_eventCardPaddingBottom, 0);
        int eventCardPaddingLeft  = typedArray.getDimensionPixelOffset(R.styleable.FACV_eventCardPaddingLeft, 0);
        int eventCardPaddingRight  = typedArray.getDimensionPixelOffset(R.styleable.FACV_eventCardPaddingRight, 0);
        // Any side without an attribute gets 0, so padding from the layout XML is replaced on all
        // four sides, not just on the sides that were set.
        eventCard.setPadding(eventCardPaddingLeft,eventCardPaddingTop,eventCardPaddingRight,eventCardPaddingBottom);

        // The constructor runs before setCheckInData, so checkInData is still null here and tokens
        // such as {events_done} stay literal. setCheckInData never sets these title and
        // description views again.
        eventCardTitleText = typedArray.getString(R.styleable.FACV_eventCardTitleText);
        if(eventCardTitleText != null){
            eventCardTitle.setText(replacePlaceholders(eventCardTitleText));
        }

        eventCardDescriptionText = typedArray.getString(R.styleable.FACV_eventCardDescriptionText);
        if(eventCardDescriptionText != null){
            eventCardDescription.setText(replacePlaceholders(eventCardDescriptionText));
        }

        // Not applied here; setCheckInData uses it and appends the current day number.
        eventCardRewardDetailTitleText = typedArray.getString(R.styleable.FACV_eventCardRewardDetailTitleText);

        eventCardRewardDetailDescriptionText = typedArray.getString(R.styleable.FACV_eventCardRewardDetailDescriptionText);

        // Button labels are set verbatim, with no placeholder replacement.
        eventRewardStartActionText = typedArray.getString(R.styleable.FACV_eventRewardCardStartActionBtnText);
        if(eventRewardStartActionText != null){
            eventRewardStartAction.setText(eventRewardStartActionText);
        }

        eventRewardContinueActionText = typedArray.getString(R.styleable.FACV_eventRewardCardContinueActionBtnText);
        if(eventRewardContinueActionText != null){
            eventRewardContinueAction.setText(eventRewardContinueActionText);
        }

        // A background image wins over a color; the color attribute and its default are only read
        // when no image is given.
        Drawable eventCardBackground = typedArray.getDrawable(R.styleable.FACV_eventCardBackgroundImage);
        if (eventCardBackground != null) {
            eventCard.setBackground(eventCardBackground);
        } else {
            int backgroundColor = typedArray.getColor(R.styleable.FACV_eventCardBackgroundColor, Color.parseColor("#300380"));
            eventCard.setBackgroundColor(backgroundColor);
        }

        //---- Congratulation card properties ---------------------------------
        int congratulationCardheight = typedArray.getDimensionPixelOffset(R.styleable.FACV_congratulationCardHeight,0);
        if(congratulationCardheight != 0){
            LayoutParams layoutParams = (LayoutParams) congratulationCard.getLayoutParams();
            layoutParams.height = congratulationCardheight;
            congratulationCard.setLayoutParams(layoutParams);
        }

        int congratulationCardPaddingTop  = typedArray.getDimensionPixelOffset(R.styleable.FACV_congratulationCardPaddingTop, 0);
        int congratulationCardPaddingBottom  = typedArray.getDimensionPixelOffset(R.styleable.FACV_congratulationCardPaddingBottom, 0);
        int congratulationCardPaddingLeft  = typedArray.getDimensionPixelOffset(R.styleable.FACV_congratulationCardPaddingLeft, 0);
        int congratulationCardPaddingRight  = typedArray.getDimensionPixelOffset(R.styleable.FACV_congratulationCardPaddingRight, 0);
        congratulationCard.setPadding(congratulationCardPaddingLeft,congratulationCardPaddingTop,congratulationCardPaddingRight,congratulationCardPaddingBottom);

        congratulationCardTitleText = typedArray.getString(R.styleable.FACV_congratulationCardTitleText);
        if(congratulationCardTitleText != null){
            congratulationCardTitle.setText(replacePlaceholders(congratulationCardTitleText));
        }

        congratulationCardDescriptionText = typedArray.getString(R.styleable.FACV_congratulationCardDescriptionText);
        if(congratulationCardDescriptionText != null){
            congratulationCardDescription.setText(replacePlaceholders(congratulationCardDescriptionText));
        }

        congratulationCardActionText = typedArray.getString(R.styleable.FACV_congratulationCardActionBtnText);
        if(congratulationCardActionText != null){
            congratulationCardRewardAction.setText(congratulationCardActionText);
        }

        Drawable congratulationCardBackground = typedArray.getDrawable(R.styleable.FACV_congratulationCardBackgroundImage);
        if (congratulationCardBackground != null) {
            congratulationCard.setBackground(congratulationCardBackground);
        } else {
            int backgroundColor = typedArray.getColor(R.styleable.FACV_congratulationCardBackgroundColor, Color.parseColor("#199E1F"));
            congratulationCard.setBackgroundColor(backgroundColor);
        }

        //---- Claimed Reward card properties ---------------------------------

        int claimedRewardHeightProgress = typedArray.getDimensionPixelOffset(R.styleable.FACV_claimedRewardCardProgressHeight,0);
        if(claimedRewardHeightProgress != 0){
            claimedRewardProgressHeight = claimedRewardHeightProgress;
        }
        int claimedRewardHeightCompleted = typedArray.getDimensionPixelOffset(R.styleable.FACV_claimedRewardCardCompletedHeight,0);
        if(claimedRewardHeightCompleted != 0){
            claimedRewardCompletedHeight = claimedRewardHeightCompleted;
        }

        int claimedRewardPaddingTop  = typedArray.getDimensionPixelOffset(R.styleable.FACV_claimedRewardCardPaddingTop, 0);
        int claimedRewardPaddingBottom  = typedArray.getDimensionPixelOffset(R.styleable.FACV_claimedRewardCardPaddingBottom, 0);
        int claimedRewardPaddingLeft  = typedArray.getDimensionPixelOffset(R.styleable.FACV_claimedRewardCardPaddingLeft, 0);
        int claimedRewardPaddingRight  = typedArray.getDimensionPixelOffset(R.styleable.FACV_claimedRewardCardPaddingRight, 0);
        claimedRewardCard.setPadding(claimedRewardPaddingLeft,claimedRewardPaddingTop,claimedRewardPaddingRight,claimedRewardPaddingBottom);

        claimedRewardCardTitleText = typedArray.getString(R.styleable.FACV_claimedRewardCardTitleText);
        if(claimedRewardCardTitleText != null){
            claimedRewardCardTitle.setText(replacePlaceholders(claimedRewardCardTitleText));
        }

        claimedRewardCardDescriptionText = typedArray.getString(R.styleable.FACV_claimedRewardCardDescriptionText);
        if(claimedRewardCardDescriptionText != null){
            claimedRewardCardDescription.setText(replacePlaceholders(claimedRewardCardDescriptionText));
        }

        claimedRewardCardRewardDetailTitleText = typedArray.getString(R.styleable.FACV_claimedRewardCardRewardDetailTitleText);
        if(claimedRewardCardRewardDetailTitleText != null){
            claimedRewardCardRewardDetailTitle.setText(replacePlaceholders(claimedRewardCardRewardDetailTitleText));
        }

        claimedRewardCardRewardDetailDescriptionText = typedArray.getString(R.styleable.FACV_claimedRewardCardRewardDetailDescriptionText);
        if(claimedRewardCardRewardDetailDescriptionText != null){
            claimedRewardCardRewardDetailDescription.setText(replacePlaceholders(claimedRewardCardRewardDetailDescriptionText));
        }

        // Set verbatim, unlike the other claimed-card texts, which go through replacePlaceholders.
        claimedRewardCardDetailExtraTextValue = typedArray.getString(R.styleable.FACV_claimedRewardCardDetailExtraText);
        if(claimedRewardCardDetailExtraTextValue != null){
            claimedRewardCardDetailExtraText.setText(claimedRewardCardDetailExtraTextValue);
        }

        claimedRewardCardActionText = typedArray.getString(R.styleable.FACV_claimedRewardCardActionBtnText);
        if(claimedRewardCardActionText != null){
            claimedRewardCardRewardAction.setText(claimedRewardCardActionText);
        }

        Drawable claimedRewardCardBackground = typedArray.getDrawable(R.styleable.FACV_claimedRewardCardBackgroundImage);
        if (claimedRewardCardBackground != null) {
            claimedRewardCard.setBackground(claimedRewardCardBackground);
        } else {
            // Unlike the other cards, the fallback color is wrapped in a GradientDrawable with 32
            // px rounded corners and a 2 px stroke of the same color, so the stroke blends into
            // the fill.
            int backgroundColor = typedArray.getColor(R.styleable.FACV_claimedRewardCardBackgroundColor, Color.parseColor("#488BC1"));

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(32);//set radius with how much
            gradientDrawable.setStroke(2,backgroundColor);
            gradientDrawable.setColor(backgroundColor);
            claimedRewardCard.setBackground(gradientDrawable);
        }

        //---- Break Streak card properties ---------------------------------
        int breakStreakCardheight = typedArray.getDimensionPixelOffset(R.styleable.FACV_breakStreakCardHeight,0);
        if(breakStreakCardheight != 0){
            LayoutParams layoutParams = (LayoutParams) breakStreakCard.getLayoutParams();
            layoutParams.height = breakStreakCardheight;
            breakStreakCard.setLayoutParams(layoutParams);
        }

        int breakStreakCardPaddingTop  = typedArray.getDimensionPixelOffset(R.styleable.FACV_breakStreakCardPaddingTop, 0);
        int breakStreakCardPaddingBottom  = typedArray.getDimensionPixelOffset(R.styleable.FACV_breakStreakCardPaddingBottom, 0);
        int breakStreakCardPaddingLeft  = typedArray.getDimensionPixelOffset(R.styleable.FACV_breakStreakCardPaddingLeft, 0);
        int breakStreakCardPaddingRight  = typedArray.getDimensionPixelOffset(R.styleable.FACV_breakStreakCardPaddingRight, 0);
        breakStreakCard.setPadding(breakStreakCardPaddingLeft,breakStreakCardPaddingTop,breakStreakCardPaddingRight,breakStreakCardPaddingBottom);

        breakStreakCardTitleText = typedArray.getString(R.styleable.FACV_breakStreakCardTitleText);
        if(breakStreakCardTitleText != null){
            breakStreakCardTitle.setText(replacePlaceholders(breakStreakCardTitleText));
        }

        breakStreakCardDescriptionText = typedArray.getString(R.styleable.FACV_breakStreakCardDescriptionText);
        if(breakStreakCardDescriptionText != null){
            breakStreakCardDescription.setText(replacePlaceholders(breakStreakCardDescriptionText));
        }

        // Like the event card's detail texts, these two are held for setCheckInData and are not
        // shown yet.
        breakStreakCardRewardDetailTitleText = typedArray.getString(R.styleable.FACV_breakStreakCardRewardDetailTitleText);

        breakStreakCardRewardDetailDescriptionText = typedArray.getString(R.styleable.FACV_breakStreakCardRewardDetailDescriptionText);

        breakStreakRewardActionText = typedArray.getString(R.styleable.FACV_breakStreakRewardCardStartActionBtnText);
        if(breakStreakRewardActionText != null){
            breakStreakCardRewardAction.setText(breakStreakRewardActionText);
        }

        Drawable breakStreakCardBackground = typedArray.getDrawable(R.styleable.FACV_breakStreakCardBackgroundImage);
        if (breakStreakCardBackground != null) {
            breakStreakCard.setBackground(breakStreakCardBackground);
        } else {
            int backgroundColor = typedArray.getColor(R.styleable.FACV_breakStreakCardBackgroundColor, Color.parseColor("#8E0505"));
            breakStreakCard.setBackgroundColor(backgroundColor);
        }

    }

    /**
     * Builds a filler milestone for a day that has none: no reward, id 0, max price 0, and the day
     * number as its value string. setCheckInData inserts these fillers so the adapter gets one
     * entry per day.
     */
    public final FlyyOfferMilestones createMilestone(String value) {
        FlyyOfferMilestones milestone = new FlyyOfferMilestones();
        milestone.setHasReward(false);
        milestone.setId(0);
        milestone.setMaxPrice(0);
        milestone.setValue(value);
        return milestone;
    }

    public void initViews(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout; the returned view is this view, so the lookups below search its own
        // children.
        View view = inflater.inflate(R.layout.flyy_advanced_checkinview, this);

        //---- card initialization ---------------------------------
        eventCard = view.findViewById(R.id.event_card);
        breakStreakCard = view.findViewById(R.id.breakStreak_card);
        congratulationCard = view.findViewById(R.id.congratulation_card);
        claimedRewardCard = view.findViewById(R.id.claimedReward_card);

        congratulationRewardDetailRow = view.findViewById(R.id.congratulationCardRewardDetail_TableRow);
        TableRow claimedRewardDetailRow = view.findViewById(R.id.claimedRewardCardRewardDetail_TableRow);
        claimedRewardCompleteDetailLayout = view.findViewById(R.id.ll_claimedRewardCardRewardCompleteDetail);
        claimedRewardDetailLayout = view.findViewById(R.id.ll_claimedRewardCardRewardDetail);

        //---- Event card layout initialization ---------------------------------
        eventCardTitle = view.findViewById(R.id.tv_eventCardTitle);
        eventCardDescription = view.findViewById(R.id.tv_eventCardDescription);
        eventCardRewardDetailTitle = view.findViewById(R.id.tv_eventCardRewardDetailTitle);
        eventCardRewardDetailDescription = view.findViewById(R.id.tv_eventCardRewardDetailDescription);
        eventCardDetailRewardText = view.findViewById(R.id.tv_eventCardDetailRewardText);
        eventRewardStartAction = view.findViewById(R.id.tv_eventRewardCardStartAction);
        eventRewardContinueAction = view.findViewById(R.id.tv_eventRewardCardContinueAction);

        // The typefaces are read once from FlyyHelper's static fields at inflation, so a later
        // change to those fields does not reach these views.
        eventCardTitle.setTypeface(FlyyHelper.regularFont);
        eventCardDescription.setTypeface(FlyyHelper.fontLight);
        eventCardRewardDetailTitle.setTypeface(FlyyHelper.regularFont);
        eventCardRewardDetailDescription.setTypeface(FlyyHelper.fontMedium);
        eventCardDetailRewardText.setTypeface(FlyyHelper.regularFont);
        eventRewardStartAction.setTypeface(FlyyHelper.regularFont);
        eventRewardContinueAction.setTypeface(FlyyHelper.regularFont);

        //---- Congratulation card layout initialization ---------------------------------
        congratulationCardTitle = view.findViewById(R.id.tv_congratulationCardTitle);
        congratulationCardDescription = view.findViewById(R.id.tv_congratulationCardDescription);
        congratulationCardDetailRewardText = view.findViewById(R.id.tv_congratulationCardDetailRewardText);
        congratulationCardRewardAction = view.findViewById(R.id.tv_congratulationCardRewardAction);

        congratulationCardTitle.setTypeface(FlyyHelper.regularFont);
        congratulationCardDescription.setTypeface(FlyyHelper.fontLight);
        congratulationCardDetailRewardText.setTypeface(FlyyHelper.regularFont);
        congratulationCardRewardAction.setTypeface(FlyyHelper.regularFont);

        //---- Claimed Reward card layout initialization ---------------------------------
        claimedRewardCardTitle = view.findViewById(R.id.tv_claimedRewardCardTitle);
        claimedRewardCardDescription  = view.findViewById(R.id.tv_claimedRewardCardDescription);
        claimedRewardCardRewardDetailTitle = view.findViewById(R.id.tv_claimedRewardCardRewardDetailTitle);
        claimedRewardCardRewardDetailDescription = view.findViewById(R.id.tv_claimedRewardCardRewardDetailDescription);
        claimedRewardCardDetailRewardText  = view.findViewById(R.id.tv_claimedRewardCardDetailRewardText);
        claimedRewardCardDetailExtraText = view.findViewById(R.id.tv_claimedRewardCardDetailExtraText);
        claimedRewardCardDetailCardRewardText  = view.findViewById(R.id.tv_claimedRewardCardDetailCardRewardText);
        claimedRewardCardRewardAction= view.findViewById(R.id.tv_claimedRewardCardRewardAction);

        claimedRewardCardTitle.setTypeface(FlyyHelper.regularFont);
        claimedRewardCardDescription.setTypeface(FlyyHelper.fontLight);
        claimedRewardCardRewardDetailTitle.setTypeface(FlyyHelper.regularFont);
        claimedRewardCardRewardDetailDescription.setTypeface(FlyyHelper.fontMedium);
        claimedRewardCardDetailRewardText.setTypeface(FlyyHelper.regularFont);
        claimedRewardCardDetailExtraText.setTypeface(FlyyHelper.fontMedium);
        claimedRewardCardDetailCardRewardText.setTypeface(FlyyHelper.fontMedium);
        claimedRewardCardRewardAction.setTypeface(FlyyHelper.regularFont);

        //---- Break Streak card layout initialization ---------------------------------
        breakStreakCardTitle = view.findViewById(R.id.tv_breakStreakCardTitle);
        breakStreakCardDescription = view.findViewById(R.id.tv_breakStreakCardDescription);
        breakStreakCardRewardDetailTitle = view.findViewById(R.id.tv_breakStreakCardRewardDetailTitle);
        breakStreakCardRewardDetailDescription = view.findViewById(R.id.tv_breakStreakCardRewardDetailDescription);
        breakStreakCardDetailRewardText = view.findViewById(R.id.tv_breakStreakCardDetailRewardText);
        breakStreakCardRewardAction = view.findViewById(R.id.tv_breakStreakCardRewardAction);

        breakStreakCardTitle.setTypeface(FlyyHelper.regularFont);
        breakStreakCardDescription.setTypeface(FlyyHelper.fontLight);
        breakStreakCardRewardDetailTitle.setTypeface(FlyyHelper.regularFont);
        breakStreakCardRewardDetailDescription.setTypeface(FlyyHelper.fontMedium);
        breakStreakCardDetailRewardText.setTypeface(FlyyHelper.regularFont);
        breakStreakCardRewardAction.setTypeface(FlyyHelper.regularFont);

        //---- recyclerview for event reward card initialization ---------------------------------
        eventRewardRecyclerView  = view.findViewById(R.id.eventRewardCard_recyclerview);
        breakStreakRecyclerView  = view.findViewById(R.id.breakStreakCard_recyclerview);
        congratulationRecyclerView  = view.findViewById(R.id.congratulationCard_recyclerview);

        //---- image view for event reward card initialization ---------------------------------
        eventCardRewardImage = view.findViewById(R.id.iv_eventCardDetailRewardImage);
        congratulationRewardImage =  view.findViewById(R.id.iv_congratulationCardDetailRewardImage);
        claimedRewardImage = view.findViewById(R.id.iv_claimedRewardCardDetailRewardImage);
        claimedRewardCardImage = view.findViewById(R.id.iv_claimedRewardCardDetailCardRewardImage);
        breakStreakRewardImage =  view.findViewById(R.id.iv_breakStreakCardDetailRewardImage);

        //---- Claimed Reward card completion text ---------------------------------
        TextView claimedRewardCardRewardCompletDetailText = view.findViewById(R.id.tv_claimedRewardCardRewardCompletDetailText);
        claimedRewardCardRewardCompletDetailText.setTypeface(FlyyHelper.regularFont);




        // Each list gets its own LinearLayoutManager, because RecyclerView rejects a layout
        // manager that is already attached to another RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        LinearLayoutManager breakStreakLayoutManager = new LinearLayoutManager(getContext());
        breakStreakLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        LinearLayoutManager congratulationLayoutManager = new LinearLayoutManager(getContext());
        congratulationLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        eventRewardRecyclerView.setLayoutManager(layoutManager);
        breakStreakRecyclerView.setLayoutManager(breakStreakLayoutManager);
        congratulationRecyclerView.setLayoutManager(congratulationLayoutManager);

        // Adds a 30 dp left inset before the first adapter item only, so the horizontal row starts
        // indented while later items keep their default offsets. getChildAdapterPosition returns
        // NO_POSITION (-1) for a view no longer bound to the adapter, and such a view gets no
        // inset.
        eventRewardRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int N=30;
                int px=FlyyHelper.dpToPx(N);
                int itemPosition = parent.getChildAdapterPosition(view);

                if(itemPosition == 0) {
                    outRect.left = px;
                }
            }
        });

        // Same first-item inset of 30 dp for the break-streak list.
        breakStreakRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int N=30;
                int px=FlyyHelper.dpToPx(N);
                int itemPosition = parent.getChildAdapterPosition(view);

                if(itemPosition == 0) {
                    outRect.left = px;
                }
            }
        });

        // Same first-item inset of 30 dp for the congratulation list.
        congratulationRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int N=30;
                int px=FlyyHelper.dpToPx(N);
                int itemPosition = parent.getChildAdapterPosition(view);

                if(itemPosition == 0) {
                    outRect.left = px;
                }
            }
        });


        // The listener field is read at tap time, so taps before setCheckinListener do nothing,
        // and a new listener takes over without these click handlers being registered again.
        eventRewardStartAction.setOnClickListener(view1 -> {
            if(checkinListener != null){
                checkinListener.onStartClicked();
            }
        });

        eventRewardContinueAction.setOnClickListener(view12 -> {
            if(checkinListener != null){
                checkinListener.onContinueClicked();
            }
        });

        breakStreakCardRewardAction.setOnClickListener(view13 -> {
            if(checkinListener != null){
                checkinListener.onBreakStreakActionClicked();
            }
        });
    }

    /**
     * Formats the current moment in the device's default time zone as a two-digit day, a
     * three-letter English month and a four-digit year, joined by hyphens. setCheckInData compares
     * this string for equality with the stored claim date, so the claimed card lasts only until
     * the calendar day changes.
     */
    public String getTodayDate() {
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        return df.format(c);
    }

    /**
     * Shows only the break-streak card; the other three are set to GONE, so they take no layout
     * space.
     */
    public final void showBreakStreakCard() {
        eventCard.setVisibility(GONE);
        congratulationCard.setVisibility(GONE);
        claimedRewardCard.setVisibility(GONE);
        breakStreakCard.setVisibility(VISIBLE);
    }

    /**
     * One adapter is built and set on all three lists, so a change notified through it updates
     * every list. It is built afresh on each call and takes the current rewardButtonTextColor and
     * defaultBackground; setCheckInData passes the current day as completedIndex.
     */
    public void setupAdapters(Context context, List<FlyyOfferMilestones> milestones, int completedIndex, String checkInImage, boolean isCompleted) {
        milestoneAdapter = new CheckInMilestoneAdapter(context,milestones, completedIndex, rewardButtonTextColor, defaultBackground, checkInImage,isCompleted);
        eventRewardRecyclerView.setAdapter(milestoneAdapter);
        breakStreakRecyclerView.setAdapter(milestoneAdapter);
        congratulationRecyclerView.setAdapter(milestoneAdapter);
    }

    /**
     * Shows only the congratulation card. Its reward row gets a white rounded fill, and its claim
     * button gets a 2 px white outline over a transparent fill, since "#00000000" has alpha 0.
     */
    public final void showCongratulationCard(int currentDay, int currentEvent) {
        eventCard.setVisibility(GONE);
        breakStreakCard.setVisibility(GONE);
        claimedRewardCard.setVisibility(GONE);
        congratulationCard.setVisibility(VISIBLE);

        //congratulation card ------------
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(32);//set radius with how much
        int strokeWidth = 2;
        String strokeColor = "#FFFFFF";
        gradientDrawable.setStroke(strokeWidth,Color.parseColor(strokeColor));
        gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
        congratulationRewardDetailRow.setBackground(gradientDrawable);

        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setCornerRadius(32);//set radius with how much
        int strokeWidth1 = 2;
        String strokeColor1 = "#FFFFFF";
        gradientDrawable1.setStroke(strokeWidth1,Color.parseColor(strokeColor1));
        gradientDrawable1.setColor(Color.parseColor("#00000000"));
        congratulationCardRewardAction.setBackground(gradientDrawable1);

        // Each call installs a new click listener in place of the old one. The tap first saves
        // today's date, so a later setCheckInData on the same day opens the claimed card. Both
        // index arguments are currentEvent, so showClaimedReward takes its equal-index branch and
        // uses the completed layout and height.
        congratulationCardRewardAction.setOnClickListener(view -> {
            preferences.edit().putString("checkin_claim_reward_button_clicked_on", getTodayDate()).apply();
            refreshClaimedReward(this, currentEvent, currentEvent);

            if(checkinListener != null){
                checkinListener.onClaimRewardClicked();
            }
        });
    }

    /**
     * Static helper that only calls showClaimedReward on the given view with the same two indices.
     */
    public static void refreshClaimedReward(FlyyAdvancedCheckInView reference, int todayIndex, int currentEvent) {
        reference.showClaimedReward(todayIndex, currentEvent);
    }

    /**
     * Picks the detail layout by comparing the two indices. Equal values, such as 3 and 3, show
     * the complete-detail layout with claimedRewardCompletedHeight. Unequal values, such as 2 and
     * 3, show the progress-detail layout with claimedRewardProgressHeight. setCheckInData passes
     * currentDay and todayIndex here.
     */
    public final void showClaimedReward(int todayIndex, int currentEvent) {
        int customHeight = claimedRewardProgressHeight;
        if(todayIndex == currentEvent) {
            claimedRewardCompleteDetailLayout.setVisibility(VISIBLE);
            customHeight = claimedRewardCompletedHeight;
        }else{
            claimedRewardDetailLayout.setVisibility(VISIBLE);
        }

        eventCard.setVisibility(GONE);
        breakStreakCard.setVisibility(GONE);
        congratulationCard.setVisibility(GONE);
        claimedRewardCard.setVisibility(VISIBLE);

        // A height of 0, meaning no attribute was set for that state, leaves the card's layout
        // height as it is.
        if(customHeight > 0) {
            LayoutParams layoutParams = (LayoutParams) claimedRewardCard.getLayoutParams();
            layoutParams.height = customHeight;
            claimedRewardCard.setLayoutParams(layoutParams);
        }

        //claimed card ------------
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(32);//set radius with how much
        int strokeWidth = 2;
        String strokeColor = "#619FD1";
        gradientDrawable.setStroke(strokeWidth,Color.parseColor(strokeColor));
        gradientDrawable.setColor(Color.parseColor("#619FD1"));
        claimedRewardCardDetailExtraText.setBackground(gradientDrawable);

        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setCornerRadius(32);//set radius with how much
        int strokeWidth1 = 2;
        String strokeColor1 = "#FFFFFF";
        gradientDrawable1.setStroke(strokeWidth1,Color.parseColor(strokeColor1));
        gradientDrawable1.setColor(Color.parseColor("#00000000"));
        claimedRewardCardRewardAction.setBackground(gradientDrawable1);

        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setCornerRadius(32);//set radius with how much
        gradientDrawable2.setColor(Color.parseColor("#F8F8F8"));
        claimedRewardCardRewardDetailDescription.setBackground(gradientDrawable2);

        // Replaces any earlier click listener on this button and forwards the tap only when a
        // CheckInListener is set.
        claimedRewardCardRewardAction.setOnClickListener(view -> {
            if(checkinListener != null){
                checkinListener.onClaimedRewardActionClicked();
            }
        });
    }

    public void setAdvancedCheckinData(Context context, AdvancedCheckinData data) {
        Log.d("data","setAdvancedCheckinData: ");
    }

    /**
     * A resource id of 0 counts as no image and is ignored.
     */
    public void setButtonBackgroundImage(int resourceId) {
        if(resourceId != 0){
            buttonView.setBackgroundResource(resourceId);
        }
    }

    /**
     * A value of 0 is ignored, so fully transparent black (Color.TRANSPARENT is 0) can't be set
     * here. The same buttonBackground drawable is reused, so this color and any corner radius or
     * stroke set before or later all apply together.
     */
    public void setButtonBgColor(int color) {
        if(color != 0){
            buttonBackground.setColor(color);
            buttonView.setBackground(buttonBackground);
        }

    }

    /**
     * A radius of 0 skips the whole call, so the stroke width and color are not applied either.
     */
    public void setButtonCornerRadius(int radius, int color, int width) {
        if(radius != 0){
            buttonBackground.setCornerRadius(radius);
            buttonBackground.setStroke(width, color);
            buttonView.setBackground(buttonBackground);
        }
    }

    /**
     * Applies the argument first and then the buttonDescriptionText field; when the field is
     * non-null it replaces the argument's text.
     */
    public void setButtonDescription(String buttonDescription) {
        if(buttonDescription != null){
            buttonDescriptionView.setText(replacePlaceholders(buttonDescription));
        }

        if(buttonDescriptionText != null){
            buttonDescriptionView.setText(replacePlaceholders(buttonDescriptionText));
        }
    }

    /**
     * A color of 0 is ignored, as in the other color setters.
     */
    public void setButtonDescriptionColor(int color) {
        if(color != 0){
            descriptionView.setTextColor(color);
        }
    }

    /**
     * Same order as the description setter: the argument first, then buttonTitleText, which wins
     * when it is non-null.
     */
    public void setButtonTitleName(String title) {
        if(title != null){
            buttonTitleView.setText(replacePlaceholders(title));
        }

        if(buttonTitleText != null){
            buttonTitleView.setText(replacePlaceholders(buttonTitleText));
        }
    }

    public void setButtonTitleColor(int color) {
        if(color != 0){
            buttonTitleView.setTextColor(color);
        }
    }

    /**
     * Needs non-null data with at least one milestone, whose values parse as positive whole
     * numbers in ascending order; an empty milestone list fails at the get(size()-1) call below.
     * It sets the card, the texts and the images, then pads the milestone list and rebuilds the
     * adapters.
     */
    public void setCheckInData(CheckInData checkInData) {
        this.checkInData = checkInData;
        int currentDay = checkInData.getCurrentDay();
        int todayIndex = checkInData.getTodayIndex();
        int eventDone = checkInData.getEventsDone();
        int totalEvent = checkInData.getTotalEvents();
        boolean isCompleted = checkInData.isCompleted();
        boolean isCheckInActive = checkInData.isCheckInActive();
        String checkInImage = checkInData.getCheckInImage();

        // The event card is the starting state. Each show method below hides the other cards, so
        // the last branch that runs decides which card is visible.
        eventCard.setVisibility(VISIBLE);
        congratulationCard.setVisibility(GONE);
        claimedRewardCard.setVisibility(GONE);
        breakStreakCard.setVisibility(GONE);

        // Appends the day number to the attribute text: with "Day " and currentDay 4 the title
        // reads "Day 4", and currentDay 0 becomes "Day 1" because Math.max raises values below 1
        // to 1.
        if(eventCardRewardDetailTitleText != null){
            eventCardRewardDetailTitle.setText(replacePlaceholders(eventCardRewardDetailTitleText+ Math.max(currentDay, 1)));
        }else{
            eventCardRewardDetailTitle.setText(String.format(Locale.US, "Day %d", Math.max(currentDay, 1)));
        }

        if(eventCardRewardDetailDescriptionText != null){
            eventCardRewardDetailDescription.setText(replacePlaceholders(eventCardRewardDetailDescriptionText));
        }else{
            // checkInData is already assigned, so the tokens are substituted: with 2 of 5 events
            // done the text reads "Complete your 2/5 Videos Today".
            eventCardRewardDetailDescription.setText(replacePlaceholders("Complete your {events_done}/{total_events} Videos Today"));
        }

        if(breakStreakCardRewardDetailTitleText != null){
            breakStreakCardRewardDetailTitle.setText(replacePlaceholders(breakStreakCardRewardDetailTitleText+ Math.max(currentDay, 1)));
        }else{
            breakStreakCardRewardDetailTitle.setText(String.format(Locale.US, "Day %d", Math.max(currentDay, 1)));
        }

        if(breakStreakCardRewardDetailDescriptionText != null){
            breakStreakCardRewardDetailDescription.setText(replacePlaceholders(breakStreakCardRewardDetailDescriptionText));
        }else{
            breakStreakCardRewardDetailDescription.setText(replacePlaceholders("Complete your {events_done}/{total_events} Videos Today"));
        }

        // The same image is loaded into all five reward image views; when it is null, the views
        // keep what they showed before.
        if(checkInImage != null){
            FlyyHelper.loadImage(getContext(), checkInImage, eventCardRewardImage);
            FlyyHelper.loadImage(getContext(), checkInImage, congratulationRewardImage);
            FlyyHelper.loadImage(getContext(), checkInImage, claimedRewardImage);
            FlyyHelper.loadImage(getContext(), checkInImage, breakStreakRewardImage);
            FlyyHelper.loadImage(getContext(), checkInImage, claimedRewardCardImage);
        }

        // When no event is done yet and check-in is active, the break-streak card replaces the
        // event card.
        if(eventDone == 0 && isCheckInActive){
            showBreakStreakCard();
        }

        // Partial progress, such as 2 of 5, keeps the event card and swaps the Start button for
        // Continue. Passing null means only the ongoingButtonDescription field can change the
        // button text.
        if(eventDone>0 && eventDone<totalEvent) {
            eventRewardStartAction.setVisibility(GONE);
            eventRewardContinueAction.setVisibility(VISIBLE);
            setOngoingButtonDescription(null);

        }

        // Completion means either the flag is set or eventsDone has reached totalEvents, such as 5
        // of 5; this branch runs after the break-streak check, so completion wins. A stored claim
        // date equal to today means the claim was already tapped today, so the claimed card shows;
        // otherwise the congratulation card offers the claim.
        if(isCompleted || eventDone>=totalEvent) {
            if(preferences.getString("checkin_claim_reward_button_clicked_on", "").equals(getTodayDate())) {
                showClaimedReward(currentDay, todayIndex);
            } else {
                showCongratulationCard(currentDay, todayIndex);
            }
        }

        eventCardDetailRewardText.setText(String.valueOf(this.checkInData.getReward()));
        breakStreakCardDetailRewardText.setText(String.valueOf(this.checkInData.getReward()));
        congratulationCardDetailRewardText.setText(String.valueOf(this.checkInData.getReward()));
        claimedRewardCardDetailRewardText.setText(String.valueOf(this.checkInData.getReward()));
        // The card reward is the max price of the last milestone, the same entry that the code
        // below treats as the highest day.
        int cardReward = this.checkInData.getMilestones().get(this.checkInData.getMilestones().size()-1).getMaxPrice();
        claimedRewardCardDetailCardRewardText.setText(String.valueOf(cardReward));

        ArrayList<Integer> arrayCheckInEvents = new ArrayList<>();

        // Parses each milestone value as a day number; a value that is not numeric throws
        // NumberFormatException.
        for(int i=0; i<=checkInData.getMilestones().size()-1; i++){
            arrayCheckInEvents.add(Integer.parseInt(checkInData.getMilestones().get(i).getValue()));
        }

        // The last value is taken as the highest day, so the values must be sorted ascending.
        // numbers[d-1] marks day d as present, so a value of 0 or a value above the last one would
        // index outside the array.
        int maxMileStone = (int)arrayCheckInEvents.get(arrayCheckInEvents.size()-1);
        int listSize = maxMileStone - 1 + 1;
        int numbers[] = new int[listSize];

        for(int number : arrayCheckInEvents ){
            numbers[number-1] = 1;
        }


        // fill gaps in the milestone days with placeholder milestones
        for(int i=0; i < listSize; i++){
            if(numbers[i] == 0){
                FlyyOfferMilestones milestone = createMilestone(String.valueOf(i+1));
                checkInData.getMilestones().add(i, milestone);
            }
        }

        // The padded list goes to the adapters, with the current day as the completed index.
        setupAdapters(getContext(),checkInData.getMilestones(), currentDay, checkInImage, isCompleted);

    }

    /**
     * Fills the shared static label list with numbered names: "Video" and 3 give "Video 1", "Video
     * 2" and "Video 3". A totalEvent of 0 or less leaves the list empty.
     */
    public void setCheckInEvent(String eventName, int totalEvent) {
        eventLabels.clear();
        for (int i = 1; i <= totalEvent; i++) {
            eventLabels.add(eventName + " " + i);
        }
    }


    public void setCheckinListener(CheckInListener checkinListener) {
        this.checkinListener = checkinListener;
    }

    /**
     * Applies the argument first, then the completedButtonDescription field, which wins when it is
     * non-null.
     */
    public void setCompletedButtonDescription(String completedButtonDescription) {
        if(completedButtonDescription != null){
            buttonDescriptionView.setText(replacePlaceholders(completedButtonDescription));
        }

        if(this.completedButtonDescription != null){
            buttonDescriptionView.setText(replacePlaceholders(this.completedButtonDescription));
        }
    }

    /**
     * Same order: the argument first, then descriptionText when it is non-null.
     */
    public void setDescription(String description) {
        if(description != null){
            descriptionView.setText(replacePlaceholders(description));
        }

        if(descriptionText != null){
            descriptionView.setText(replacePlaceholders(descriptionText));
        }
    }

    public void setDescriptionColor(int color) {
        if(color != 0){
            descriptionView.setTextColor(color);
        }
    }

    /**
     * A null text is ignored, so the button keeps its current label; the other event button
     * setters follow the same rule, and their color setters ignore 0.
     */
    public void setEventBtn1Text(String text) {
        if(text != null){
            eventBtn1Text.setText(text);
        }
    }

    public void setEventBtn1TextColor(int color) {
        if(color != 0){
            eventBtn1Text.setTextColor(color);
        }
    }

    public void setEventBtn2Text(String text) {
        if(text != null){
            eventBtn2Text.setText(text);
        }
    }

    public void setEventBtn2TextColor(int color) {
        if(color != 0){
            eventBtn2Text.setTextColor(color);
        }
    }

    public void setEventBtn3Text(String text) {
        if(text != null){
            eventBtn3Text.setText(text);
        }
    }

    public void setEventBtn3TextColor(int color) {
        if(color != 0){
            eventBtn3Text.setTextColor(color);
        }
    }

    /**
     * A color of 0 is ignored; layoutBackground is one shared drawable, so its color and corner
     * radius build on each other.
     */
    public void setLayoutBgColor(int color) {
        if(color != 0){
            layoutBackground.setColor(color);
            layoutView.setBackground(layoutBackground);
        }
    }

    /**
     * A radius of 0 skips the stroke too, the same as the button version.
     */
    public void setLayoutCornerRadius(int radius, int color, int width) {
        if(radius != 0){
            layoutBackground.setCornerRadius(radius);
            layoutBackground.setStroke(width, color);
            layoutView.setBackground(layoutBackground);
        }
    }

    /**
     * setCheckInData calls this with null during partial progress, so in that case only the field
     * can set the text.
     */
    public void setOngoingButtonDescription(String ongoingButtonDescription) {
        if(ongoingButtonDescription != null){
            buttonDescriptionView.setText(replacePlaceholders(ongoingButtonDescription));
        }

        if(this.ongoingButtonDescription != null){
            buttonDescriptionView.setText(replacePlaceholders(this.ongoingButtonDescription));
        }
    }

    /**
     * A value of 0 is ignored; a new color only reaches the milestone items when setupAdapters
     * runs again.
     */
    public void setRewardButtonTextColor(int rewardButtonTextColor) {
        if(rewardButtonTextColor != 0){
            this.rewardButtonTextColor = rewardButtonTextColor ;
        }
    }

    public void setRewardButtonText(String rewardButtonTextColor) {
    }

    public void setTitleColor(int color) {
        if(color != 0){
            titleView.setTextColor(color);
        }
    }

    /**
     * The argument is applied first, then the titleName field, which replaces it when non-null.
     */
    public void setTitleName(String title) {
        if(title != null){
            titleView.setText(replacePlaceholders(title));
        }
        if(titleName != null){
            titleView.setText(replacePlaceholders(titleName));
        }
    }


    /**
     * Uses regex replaceAll, so the braces are escaped because "{" is a regex metacharacter. The
     * replacements are plain digits, so no "$" group references can occur. Example:
     * "{events_done}/{total_events}" with 2 of 5 gives "2/5". Callers check for null before they
     * pass a string.
     */
    public final String replacePlaceholders(String string) {
        if(checkInData!= null){
            string = string.replaceAll("\\{events_done\\}", String.valueOf(checkInData.getEventsDone()));
            string = string.replaceAll("\\{total_events\\}", String.valueOf(checkInData.getTotalEvents()));
        }
        return string;
    }
}
