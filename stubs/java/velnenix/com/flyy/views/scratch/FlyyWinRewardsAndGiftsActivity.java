package velnenix.com.flyy.views.scratch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import rewards.StampRulesAdapter;
import rewards.WinRewardsAdapter;
import velnenix.com.flyy.model.FlyyListResponse;
import velnenix.com.flyy.views.FlyyBaseActivity;

/**
 * Stands for the Flyy SDK's win rewards and gifts screen: the user's stamps and how to earn them;
 * "Gift a Stamp" lets a stamp be tapped to share it, and a gift link's "share_token" lets one be
 * tapped to take it. The handler is told when a gift is shared or taken.
 */
public class FlyyWinRewardsAndGiftsActivity extends FlyyBaseActivity implements notify.DoneListener {

    public static Handler handler;

    private RecyclerView stamps, rules;
    private boolean giftMode;
    private String shareToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = page("Win Rewards & Gifts");
        shareToken = getIntent().getStringExtra("share_token");
        giftMode = shareToken != null;
        stamps = list(page);
        stamps.setLayoutManager(new GridLayoutManager(this, 3));
        button(page, "Gift a Stamp", v -> {
            giftMode = true;
            reload();
        });
        heading(page, "How to earn stamps");
        rules = list(page);
        handler = new Handler(Looper.getMainLooper(), message -> {
            reload();
            return true;
        });
        reload();
    }

    @Override
    protected void reload() {
        api().getStamps().enqueue(new Answer<FlyyListResponse>() {
            @Override
            protected void onBody(FlyyListResponse reply) {
                stamps.setAdapter(new WinRewardsAdapter(FlyyWinRewardsAndGiftsActivity.this, new ArrayList<>(reply.getStamps()), giftMode, shareToken));
                rules.setAdapter(new StampRulesAdapter(FlyyWinRewardsAndGiftsActivity.this, new ArrayList<>(reply.getRules())));
            }
        });
    }

    /** The stamps' pictures have all loaded: the list is shown until then as well, so nothing waits for this. */
    @Override
    public void onDone() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler = null;
    }
}
