package velnenix.com.flyy.views;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import checkin.CheckInData;
import notify.CheckInListener;
import velnenix.com.flyy.customview.FlyyAdvancedCheckInView;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.helpers.FlyyHorizontalStepView;
import velnenix.com.flyy.model.FlyyCheckInDetailsData;
import velnenix.com.flyy.model.FlyyOfferDetail;
import velnenix.com.flyy.model.FlyyOfferMilestones;
import velnenix.com.flyy.model.FlyyOffers;

/**
 * Stands for the Flyy SDK's daily check-in screen: the check-in offer ("flyy_offer_data", or the
 * service's when none is passed), its streak's days and the check-in button, and the SDK's advanced
 * check-in cards (FlyyAdvancedCheckInView) for the same streak.
 */
public class FlyyCheckinActivity extends FlyyBaseActivity {

    private LinearLayout page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page = page("Daily Check-in");
        FlyyOffers offer = getIntent().getParcelableExtra("flyy_offer_data");
        if (offer != null) {
            show(offer);
        } else {
            reload();
        }
    }

    private void show(final FlyyOffers offer) {
        heading(page, FlyyHelper.formatText(offer.getOfferTypeTitle()));
        TextView description = new TextView(this);
        description.setText(FlyyHelper.formatText(offer.getDescription()));
        page.addView(description);
        final FlyyHorizontalStepView steps = new FlyyHorizontalStepView(this, null);
        steps.setCompletedPosition(offer.getStreak()).setStepBeans(FlyyHelper.buildSteps(this, offer, null));
        page.addView(steps);
        final TextView checkIn = button(page, offer.isCheckedIn() ? "Checked In" : "Check In", null);
        checkIn.setEnabled(!offer.isCheckedIn());
        checkIn.setOnClickListener(v -> FlyyHelper.handleCheckIn(this, checkIn, offer, steps, null, false));
        if (offer.getTotalStreak() == 0) {
            return;
        }
        FlyyAdvancedCheckInView cards = new FlyyAdvancedCheckInView(this, null);
        cards.setCheckInData(checkInData(offer));
        cards.setCheckinListener(new CheckInListener() {
            @Override
            public void onStartClicked() {
                checkInAndReload(offer);
            }

            @Override
            public void onContinueClicked() {
                checkInAndReload(offer);
            }

            @Override
            public void onBreakStreakActionClicked() {
                checkInAndReload(offer);
            }

            @Override
            public void onClaimRewardClicked() {
            }

            @Override
            public void onClaimedRewardActionClicked() {
            }
        });
        page.addView(cards);
    }

    /** The streak as the advanced cards show it: one check-in a day, a milestone per day with its reward. */
    private CheckInData checkInData(FlyyOffers offer) {
        List<Integer> rewards = offer.getRewards();
        List<FlyyOfferMilestones> milestones = new ArrayList<>();
        for (int day = 1; day <= offer.getTotalStreak(); day++) {
            FlyyOfferMilestones milestone = new FlyyOfferMilestones();
            milestone.setId(day);
            milestone.setValue(String.valueOf(day));
            milestone.setMaxPrice(rewards == null || rewards.isEmpty() ? 0 : rewards.get((day - 1) % rewards.size()));
            milestone.setHasReward(milestone.getMaxPrice() > 0);
            milestones.add(milestone);
        }
        int today = offer.isCheckedIn() ? offer.getStreak() - 1 : offer.getStreak();
        int reward = milestones.isEmpty() ? 0 : milestones.get(Math.min(Math.max(today, 0), milestones.size() - 1)).getMaxPrice();
        return new CheckInData(offer.getStreak(), today, offer.isCheckedIn() ? 1 : 0, 1, offer.isCheckedIn(),
                offer.isStreakBroken(), offer.getImageUrl(), reward, milestones);
    }

    private void checkInAndReload(FlyyOffers offer) {
        api().checkIn(offer.getId()).enqueue(new Answer<FlyyOfferDetail>() {
            @Override
            protected void onBody(FlyyOfferDetail reply) {
                FlyyHelper.showToast(FlyyCheckinActivity.this, reply.getMessage());
                FlyyHelper.Wallets.fetch(FlyyCheckinActivity.this);
                reload();
            }
        });
    }

    @Override
    protected void reload() {
        api().getCheckInDetails().enqueue(new Answer<FlyyCheckInDetailsData>() {
            @Override
            protected void onBody(FlyyCheckInDetailsData reply) {
                while (page.getChildCount() > 1) {
                    page.removeViewAt(1);
                }
                if (reply.getFlyyOffers() != null) {
                    show(reply.getFlyyOffers());
                }
            }
        });
    }
}
