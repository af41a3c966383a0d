/*
 * Shows leaderboard history entries in a RecyclerView and opens a detail screen when a row is
 * tapped. onCreateViewHolder inflates a row, and its holder looks up the views, applies theme
 * colors and typefaces, and records the badge's initial look. onBindViewHolder then fills those
 * views from the HistoryItem at the position and stores that item as the row's tag. The tap
 * listener reads the item back from that tag, so a row must be bound before a tap can work. The
 * constructor keeps the caller's context and list by reference.
 */
package leaderboard;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.views.leaderboardhistory.FlyyLeaderboardHistoryDetailActivity;

public class LeaderboardHistoryAdapter extends RecyclerView.Adapter<LeaderboardHistoryAdapter.HistoryViewHolder> {


    /**
     * Used to inflate rows, to read the live badge color and to start the detail activity.
     */
    public Context context;
    /**
     * Kept by reference, not copied; the row count and each bound item come straight from it, so
     * the RecyclerView shows changes to it only after the adapter is notified.
     */
    public List<HistoryItem> items;

    /**
     * Static route to applyLabelTextColor, which the holder constructor calls with the outer
     * adapter instance.
     */
    public static void applyThemeLabel(LeaderboardHistoryAdapter adapter, TextView textView) {
        adapter.applyLabelTextColor(textView);
    }

    public LeaderboardHistoryAdapter(Context context, List<HistoryItem> historyItemList) {
        this.context = context;
        this.items = historyItemList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        // Rows are recycled, so each view written here is written on both branches below; a view
        // left unset would keep the previous item's value.
        HistoryItem item = items.get(position);

        holder.title.setText(item.getTitle());
        // An item without user score data (the user did not take part) shows no rank, score or prize.
        if (item.getUserScoreData() != null) {
            holder.rank.setText(String.valueOf(item.getUserScoreData().getRank()));
            holder.score.setText(String.valueOf(item.getUserScoreData().getScore()));
            holder.prize.setText(String.valueOf(item.getUserScoreData().getPrize()));
        } else {
            // Clearing is needed because a recycled holder may still show another entry's numbers.
            holder.rank.setText("");
            holder.score.setText("");
            holder.prize.setText("");
        }
        // FlyyHelper builds the displayed range from the raw startsAt and endsAt strings as they
        // arrive in the JSON.
        String dateRangeString = String.format(Locale.ENGLISH, FlyyHelper.formatDateRange(item.getStartsAt(), item.getEndsAt()));
        holder.dateTime.setText(dateRangeString);
        holder.rankLayout.setTag(item);

        // The live case restyles the badge; other entries get the holder's original badge back.
        if (item.isLive()) {
            holder.won.setText("LIVE");
            holder.won.setTextColor(Color.WHITE);
            // The color string from FlyyHelper is parsed here, so it must be in a form
            // Color.parseColor accepts, such as #RRGGBB; anything else makes parseColor throw
            // IllegalArgumentException.
            holder.won.setBackgroundColor(Color.parseColor(FlyyHelper.getLiveColor(context)));
        } else {
            // Restores the text, colors and background captured in the holder constructor, undoing
            // any LIVE styling this recycled holder kept from an earlier item.
            holder.won.setText(holder.wonText);
            holder.won.setTextColor(holder.wonTextColors);
            holder.won.setBackground(holder.wonBackground);
        }

        // The click listener set in the holder constructor reads this tag, so it must hold the
        // HistoryItem for the current position.
        holder.itemView.setTag(item);

    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_leaderboard_history_flyy, parent, false);

        return new HistoryViewHolder(view);
    }

    /**
     * Inner (non-static) class, so the constructor and click listener can use the adapter's
     * context and instance.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView title, dateTime, rank, score, prize, won;
        public TextView labelRank, labelScore, labelPrize;
        public CardView offerCard;
        public LinearLayout rankLayout;
        /**
         * Badge text, colors and background as the layout and theming left them, kept so non-live
         * rows can be reset after a LIVE row has used this holder.
         */
        private CharSequence wonText;
        private ColorStateList wonTextColors;
        private Drawable wonBackground;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            dateTime = itemView.findViewById(R.id.tv_date_time);
            rank = itemView.findViewById(R.id.tv_flh_rank);
            score = itemView.findViewById(R.id.tv_flh_score);
            prize = itemView.findViewById(R.id.tv_flh_prize);
            won = itemView.findViewById(R.id.tv_won);
            rankLayout = itemView.findViewById(R.id.ll_rank);
            labelRank = itemView.findViewById(R.id.tv_label_rank);
            labelScore = itemView.findViewById(R.id.tv_label_score);
            labelPrize = itemView.findViewById(R.id.tv_label_prize);
            offerCard = itemView.findViewById(R.id.cv_offer_card_bg);
            // The card background and text colors come from theme values that FlyyHelper looks up
            // by the given keys.
            FlyyHelper.applyThemeBackgroundColor(offerCard,
                    "_flyy_sp_current_dark_theme_offers_card_bg_color");
            applyThemeLabel(LeaderboardHistoryAdapter.this, title);
            applyThemeLabel(LeaderboardHistoryAdapter.this, dateTime);
            applyThemeLabel(LeaderboardHistoryAdapter.this, rank);
            applyThemeLabel(LeaderboardHistoryAdapter.this, score);
            applyThemeLabel(LeaderboardHistoryAdapter.this, labelRank);
            applyThemeLabel(LeaderboardHistoryAdapter.this, labelPrize);
            applyThemeLabel(LeaderboardHistoryAdapter.this, labelScore);
            applyThemeLabel(LeaderboardHistoryAdapter.this, won);
            title.setTypeface(FlyyHelper.boldTypeface);
            won.setTypeface(FlyyHelper.boldTypeface);
            // Captured after theming and before any binding, so the saved state is the themed
            // default; capturing earlier would give non-live rows unthemed colors on restore.
            wonText = won.getText();
            wonTextColors = won.getTextColors();
            wonBackground = won.getBackground();
            dateTime.setTypeface(FlyyHelper.boldTypeface);
            rank.setTypeface(FlyyHelper.regularTypeface);
            score.setTypeface(FlyyHelper.regularTypeface);
            prize.setTypeface(FlyyHelper.regularTypeface);

            labelRank = itemView.findViewById(R.id.tv_label_rank);
            labelRank.setTypeface(FlyyHelper.boldTypeface);
            labelScore = itemView.findViewById(R.id.tv_label_score);
            labelScore.setTypeface(FlyyHelper.boldTypeface);
            labelPrize = itemView.findViewById(R.id.tv_label_prize);
            labelPrize.setTypeface(FlyyHelper.boldTypeface);

            // One listener per holder, and it finds the row's item through the view tag instead of
            // a captured position, so it stays correct as the holder is rebound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    HistoryItem historyItem = (HistoryItem) v.getTag();

                    // The detail screen gets the entry's id and title under the keys game_id and
                    // game_title.
                    Intent detailIntent = new Intent(context, FlyyLeaderboardHistoryDetailActivity.class);
                    detailIntent.putExtra("game_id", historyItem.getId());
                    detailIntent.putExtra("game_title", historyItem.getTitle());
                    context.startActivity(detailIntent);

                }
            });
        }
    }

    /**
     * Colors the text view with the theme value stored under the labels-text-color key.
     */
    public final void applyLabelTextColor(TextView textView) {
        FlyyHelper.applyThemeTextColor(textView, "_flyy_sp_current_dark_theme_labels_text_color");

    }

}
