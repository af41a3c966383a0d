package velnenix.com.flyy.views;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.helpers.FlyyHorizontalStepView;
import velnenix.com.flyy.model.FlyyCheckInDetailsData;
import velnenix.com.flyy.model.FlyyOffers;

/**
 * Stands for the Flyy SDK's daily check-in screen: the check-in offer ("flyy_offer_data", or the
 * service's when none is passed), its streak's days and the check-in button.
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
        steps.setStreak(offer.getStreak()).setSteps(FlyyHelper.buildSteps(this, offer, null));
        page.addView(steps);
        final TextView checkIn = button(page, offer.isCheckedIn() ? "Checked In" : "Check In", null);
        checkIn.setEnabled(!offer.isCheckedIn());
        checkIn.setOnClickListener(v -> FlyyHelper.handleCheckIn(this, checkIn, offer, steps, null, false));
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
