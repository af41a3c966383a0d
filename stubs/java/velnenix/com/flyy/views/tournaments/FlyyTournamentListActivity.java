package velnenix.com.flyy.views.tournaments;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.wallet.adapters.TournamentListAdapter;
import velnenix.com.flyy.model.FlyyListResponse;
import velnenix.com.flyy.views.FlyyBaseActivity;

/** Stands for the Flyy SDK's tournament list screen: the service's tournaments; each opens its tournament. */
public class FlyyTournamentListActivity extends FlyyBaseActivity {

    public static Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RecyclerView list = list(page("Tournaments"));
        api().getTournaments().enqueue(new Answer<FlyyListResponse>() {
            @Override
            protected void onBody(FlyyListResponse reply) {
                list.setAdapter(new TournamentListAdapter(FlyyTournamentListActivity.this, reply.getTournaments()));
            }
        });
    }
}
