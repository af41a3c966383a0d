package velnenix.com.flyy.views.quiz;

import android.os.Bundle;
import android.widget.LinearLayout;

import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyListResponse;
import velnenix.com.flyy.model.FlyyOffers;
import velnenix.com.flyy.views.FlyyBaseActivity;

/**
 * Stands for the Flyy SDK's quiz list: the live quiz offers, each with its rules; a tap follows
 * its deeplink.
 */
public class FlyyAllQuizActivity extends FlyyBaseActivity {

    private LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rows = page(title());
        reload();
    }

    protected String title() {
        return "Quizzes";
    }

    /** The offer type this screen lists. */
    protected String offerType() {
        return "quiz";
    }

    @Override
    protected void reload() {
        api().getOffers().enqueue(new Answer<FlyyListResponse>() {
            @Override
            protected void onBody(FlyyListResponse reply) {
                while (rows.getChildCount() > 1) {
                    rows.removeViewAt(1);
                }
                for (FlyyOffers offer : reply.getOffers()) {
                    if (offerType().equalsIgnoreCase(offer.getOfferTypeCode())) {
                        heading(rows, FlyyHelper.formatText(offer.getTitle()))
                                .setOnClickListener(v -> FlyyHelper.openDeeplink(FlyyAllQuizActivity.this, offer.getDeeplink()));
                        heading(rows, FlyyHelper.formatText(offer.getOfferTerms() != null ? offer.getOfferTerms() : offer.getDescription())).setTextSize(14);
                    }
                }
            }
        });
    }
}
