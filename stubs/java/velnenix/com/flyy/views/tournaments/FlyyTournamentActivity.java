package velnenix.com.flyy.views.tournaments;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.tournament.ui.PrizeAdapter;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyListResponse;
import velnenix.com.flyy.model.tournament.FlyyTournamentData;
import velnenix.com.flyy.views.FlyyBaseActivity;

/** Stands for the Flyy SDK's tournament screen: the tournament ("flyy_tournament_id"), its total prize and prizes by rank. */
public class FlyyTournamentActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayout page = page("Tournament");
        final int id = getIntent().getIntExtra("flyy_tournament_id", 0);
        final RecyclerView prizes = list(page);
        api().getTournaments().enqueue(new Answer<FlyyListResponse>() {
            @Override
            protected void onBody(FlyyListResponse reply) {
                for (FlyyTournamentData tournament : reply.getTournaments()) {
                    if (tournament.getId() == id) {
                        setTitle(tournament.getTitle());
                        heading(page, tournament.getTitle() + " \u2022 " + FlyyHelper.formatPrize(tournament.getTotalPrize(), tournament.getPrizeType()));
                        prizes.setAdapter(new PrizeAdapter(FlyyTournamentActivity.this, tournament.getPrizes()));
                    }
                }
            }
        });
    }
}
