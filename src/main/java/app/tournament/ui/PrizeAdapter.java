/*
 * Shows a list of tournament prizes in a RecyclerView, one row per prize. onCreateViewHolder
 * inflates the row layout, and the view holder looks up its four text views once and applies the
 * theme text color and shared typeface to each; onBindViewHolder then fills in rank, prize and
 * prize type for the item at the position. The adapter keeps the list it was given without copying
 * it, so changes to that list show only once the adapter is notified.
 */
package app.tournament.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.tournament.FlyyTournamentPrize;

public class PrizeAdapter extends RecyclerView.Adapter<PrizeAdapter.PrizeViewHolder> {

    public Context context;
    public List<FlyyTournamentPrize> prizes;

    public PrizeAdapter(Context context, List<FlyyTournamentPrize> prizes) {
        this.context = context;
        this.prizes = prizes;
    }

    @NonNull
    @Override
    public PrizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing parent with attachToRoot false gives the row layout parameters from the
        // RecyclerView while leaving attachment to the RecyclerView.
        View view = layoutInflater.inflate(R.layout.item_tournament_prize_flyy, parent, false);
        return new PrizeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PrizeViewHolder holder, int position) {
        FlyyTournamentPrize prize = prizes.get(position);

        // A single rank shows as one number and a range as "from to to": ranks 1 and 1 give "1",
        // ranks 4 and 10 give "4 to 10".
        if (prize.getFromRank() == prize.getToRank()) {
            holder.rankView.setText(prize.getToRank() + "");
        } else {
            holder.rankView.setText(prize.getFromRank() + " to " + prize.getToRank());
        }
        // Converting to a String keeps setText from treating a numeric value as a string resource
        // id.
        String prizeText = prize.getPrize() + "";
        holder.prizeView.setText(prizeText);
        holder.prizeTypeView.setText(prize.getPrizeType());
    }

    @Override
    public int getItemCount() {
        return prizes.size();
    }

    public static class PrizeViewHolder extends RecyclerView.ViewHolder {

        public TextView rankView;
        public TextView prizeView;
        public TextView prizeTypeView;
        public TextView rankLabelView;

        public PrizeViewHolder(@NonNull View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.tv_rank);
            prizeView = itemView.findViewById(R.id.tv_prize);
            prizeTypeView = itemView.findViewById(R.id.tv_prize_type);
            // The rank label is styled here but never given text in binding, so it keeps the text
            // from the layout.
            rankLabelView = itemView.findViewById(R.id.tv_label_rank);

            // Styling is applied once per holder rather than on each bind, because recycled
            // holders keep their color and typeface.
            FlyyHelper.applyThemeColor(rankView, "_flyy_sp_current_dark_theme_labels_text_color");
            FlyyHelper.applyThemeColor(prizeView, "_flyy_sp_current_dark_theme_labels_text_color");
            FlyyHelper.applyThemeColor(prizeTypeView, "_flyy_sp_current_dark_theme_labels_text_color");
            FlyyHelper.applyThemeColor(rankLabelView, "_flyy_sp_current_dark_theme_labels_text_color");

            rankView.setTypeface(FlyyHelper.typeface);
            prizeView.setTypeface(FlyyHelper.typeface);
            prizeTypeView.setTypeface(FlyyHelper.typeface);
            rankLabelView.setTypeface(FlyyHelper.typeface);
        }
    }

}
