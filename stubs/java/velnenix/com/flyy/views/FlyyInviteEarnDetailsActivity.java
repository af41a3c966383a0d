package velnenix.com.flyy.views;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.wallet.adapters.HtmlExpandableAdapter;
import app.wallet.adapters.OfferEventAdapter;
import app.wallet.adapters.PrizeBadgeAdapter;
import app.wallet.adapters.ReferralTextAdapter;
import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyOfferDetail;
import velnenix.com.flyy.model.FlyyOfferEvent;
import velnenix.com.flyy.model.FlyyOffers;

/**
 * The rewards SDK's invite-and-earn details screen (offer details screen 1), written here since
 * the SDK is not in the repo: for the referral offer "flyy_offer_id", what the user has earned
 * from referrals, each event's reward for the referrer and the referee, the offer's levels and
 * its how-it-works and terms texts.
 */
public class FlyyInviteEarnDetailsActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayout page = page("Refer & Earn");
        final int offerId = getIntent().getIntExtra("flyy_offer_id", 0);
        api().getOfferDetail(offerId).enqueue(new Answer<FlyyOfferDetail>() {
            @Override
            protected void onBody(FlyyOfferDetail reply) {
                FlyyOffers offer = reply.getOffer();
                setTitle(offer.getTitle());
                heading(page, FlyyHelper.formatText(offer.getDescription())).setTextSize(14);
                if (reply.getReferralData() != null) {
                    list(page).setAdapter(new ReferralTextAdapter(FlyyInviteEarnDetailsActivity.this, reply.getReferralData()));
                }
                boolean showReferee = false;
                for (FlyyOfferEvent event : offer.getOfferEvents()) {
                    showReferee |= event.getRewardReferee();
                }
                heading(page, "You earn" + (showReferee ? " / your friend earns" : ""));
                list(page).setAdapter(new OfferEventAdapter(FlyyInviteEarnDetailsActivity.this, offer.getOfferEvents(),
                        offer.getCurrencyIconUrl(), offer.getRewardType(), showReferee));
                if (offer.getPrizes() != null) {
                    heading(page, "Levels");
                    list(page).setAdapter(new PrizeBadgeAdapter(FlyyInviteEarnDetailsActivity.this, offer.getPrizes(),
                            offer.getCurrencyIconUrl(), offer.getRewardType()));
                }
                List<String> titles = new ArrayList<>();
                HashMap<String, String> texts = new HashMap<>();
                section(titles, texts, "How it works", offer.getOfferDetails());
                section(titles, texts, getString(R.string.terms_title_flyy), offer.getOfferTerms());
                ExpandableListView sections = new ExpandableListView(FlyyInviteEarnDetailsActivity.this) {
                    @Override
                    protected void onMeasure(int widthSpec, int heightSpec) {
                        // All rows at their height, inside the page's scroll.
                        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
                    }
                };
                sections.setAdapter(new HtmlExpandableAdapter(FlyyInviteEarnDetailsActivity.this, sections, texts, titles));
                page.addView(sections);
            }
        });
    }

    private static void section(List<String> titles, HashMap<String, String> texts, String title, String html) {
        if (html != null && !html.isEmpty()) {
            titles.add(title);
            texts.put(title, html);
        }
    }
}
