package velnenix.com.flyy.views.raffle;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velnenix.com.flyy.model.raffle.FlyyRaffleHistoryListData;

/**
 * Stand-in for the rewards SDK's raffle history rows (the SDK's core is not in the repo): each row
 * shows the raffle's title and date and opens its winners.
 */
public class RaffleHistoryAdapter extends RecyclerView.Adapter<RaffleHistoryAdapter.Holder> {

    private final Context context;
    private final List<FlyyRaffleHistoryListData.HistoryData> items;
    private final String currencyLabel;

    public RaffleHistoryAdapter(Context context, List<FlyyRaffleHistoryListData.HistoryData> items, String currencyLabel) {
        this.context = context;
        this.items = items;
        this.currencyLabel = currencyLabel;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FlyyRaffleHistoryListData.HistoryData item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.date.setText(item.getLdDate());
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, FlyyRaffleHistoryDetailActivity.class)
                .putExtra("raffle_id", item.getId())
                .putExtra("raffle_title", item.getTitle())
                .putExtra("currency_label", currencyLabel)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            date = itemView.findViewById(android.R.id.text2);
        }
    }
}
