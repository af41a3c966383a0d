package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.raffle.FlyyRafflePrize;

/**
 * Stand-in for the rewards SDK's list of a raffle's prizes (the SDK's core is not in the repo):
 * one row per prize, its rank and its amount.
 */
public class RafflePrizesAdapter extends RecyclerView.Adapter<RafflePrizesAdapter.PrizeHolder> {

    private final Context context;
    private final List<FlyyRafflePrize> prizes;

    public RafflePrizesAdapter(Context context, List<FlyyRafflePrize> prizes) {
        this.context = context;
        this.prizes = prizes;
    }

    @NonNull
    @Override
    public PrizeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setPadding(FlyyHelper.dpToPx(16), FlyyHelper.dpToPx(8), FlyyHelper.dpToPx(16), FlyyHelper.dpToPx(8));
        return new PrizeHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull PrizeHolder holder, int position) {
        FlyyRafflePrize prize = prizes.get(position);
        ((TextView) holder.itemView).setText(prize.getRankText() + ": " + FlyyHelper.formatPrize(prize.getPrize()));
    }

    @Override
    public int getItemCount() {
        return prizes == null ? 0 : prizes.size();
    }

    static class PrizeHolder extends RecyclerView.ViewHolder {
        PrizeHolder(TextView itemView) {
            super(itemView);
        }
    }
}
