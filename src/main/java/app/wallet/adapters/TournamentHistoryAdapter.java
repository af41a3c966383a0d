/*
 * Shows a user's past or ongoing tournaments, one row each with game thumbnail, title, date range,
 * total prize, entry fee, the user's rank and a badge. One flag given for the whole list makes
 * that badge read either LIVE or the prize won. Tapping the rank area opens a leaderboard with the
 * user's own entry added on top, together with a share text. That share text is built from the
 * constructor's template by replacing its {score}, {rank}, {prize} and {prize_type} placeholders
 * with that tournament's values. Text colors and typefaces are set when a holder is created, so
 * binding sets only content and the click target.
 */
package app.wallet.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import notify.ClickCallback;
import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.tournament.FlyyLeaderboard;
import velnenix.com.flyy.model.tournament.FlyyTournamentData;

public class TournamentHistoryAdapter extends RecyclerView.Adapter<TournamentHistoryAdapter.TournamentHistoryHolder>{

    public Context         context;
    public List<FlyyTournamentData> tournaments;
    public boolean showLive;
    public String shareText;

    public TournamentHistoryAdapter(Context context, List<FlyyTournamentData> tournaments, boolean showLive, String shareText) {
        this.context = context;
        this.tournaments = tournaments;
        this.showLive = showLive;
        this.shareText = shareText;
    }

    @Override
    public TournamentHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tournament_history_flyy, parent, false);
        return new TournamentHistoryHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return tournaments.size();
    }

    @Override
    public void onBindViewHolder(TournamentHistoryHolder holder, int position) {
        FlyyTournamentData tournamentData = tournaments.get(position);

        FlyyHelper.loadImage(context, tournamentData.getGameThumbUrl(), holder.thumbnail);
        holder.title.setText(tournamentData.getTitle());
        holder.dateTime.setText(String.format(Locale.ENGLISH, FlyyHelper.formatDateRange(tournamentData.getStartsAt(), tournamentData.getEndsAt())));
        holder.totalPrize.setText(FlyyHelper.formatPrize(tournamentData.getTotalPrize(), tournamentData.getPrizeType()));
        // An entry fee of exactly 0 is shown as FREE instead of a formatted amount.
        holder.entryFee.setText(tournamentData.getEntryFee() == 0 ? "FREE" : FlyyHelper.formatPrize(tournamentData.getEntryFee(), tournamentData.getEntryFeeType()));
        holder.rank.setText("#" + tournamentData.getYourRank());
        // ORs the underline flag into the existing paint flags, keeping any flags already set.
        holder.rank.setPaintFlags(holder.rank.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The click handler reads the tournament from this tag, so it uses whichever tournament
        // the row was last bound to.
        holder.rankLayout.setTag(tournamentData);
        holder.rankLayout.setOnClickListener(new ClickCallback() {
            @Override
            public void onSingleClick(View v) {
                FlyyTournamentData tn = (FlyyTournamentData)v.getTag();

                // Copies the leaderboard into a new list, so inserting the user's row at index 0
                // does not add it to the tournament's own list.
                List<FlyyLeaderboard> leaderboard = new ArrayList<>(tn.getLeaderboardData());

                // The user's own entry is shown on top of the leaderboard
                leaderboard.add(0, new FlyyLeaderboard(tn.getYourName(),
                        tn.getYourContactNumber(),
                        tn.getYourScore(),
                        tn.getYourRank(),
                        tn.getYourPrize(),
                        tn.getYourPrizeType()));
                // Each placeholder in shareText is replaced in turn. For example, "Rank {rank},
                // score {score}" with rank 3 and score 120 becomes "Rank 3, score 120". shareText
                // must be non-null.
                FlyyHelper.showLeaderboard(context, leaderboard,
                        shareText.replace("{score}", String.valueOf(tn.getYourScore()))
                                .replace("{rank}", String.valueOf(tn.getYourRank()))
                                .replace("{prize}", String.valueOf(tn.getYourPrize()))
                                .replace("{prize_type}", tn.getYourPrizeType()));
            }
        });

        // showLive applies to every row. When set, the badge reads LIVE in white on the theme
        // color; otherwise it shows the user's prize on a ticket background.
        if (showLive) {
            holder.won.setText("LIVE");
            holder.won.setTextColor(Color.WHITE);
            holder.won.setBackgroundColor(Color.parseColor(FlyyHelper.getThemeColor(context)));
        }
        else {
            holder.won.setText(String.valueOf(tournamentData.getYourPrize()));
            holder.won.setBackgroundResource(R.drawable.ic_ticket_white_flyy);
        }
    }


    public class TournamentHistoryHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView title, dateTime, totalPrize, entryFee, rank, won;
        public LinearLayout               rankLayout;
        public TextView totalPrizeLabel, entryFeeLabel, yourRankLabel;
        /**
         * Finds the row's views once. It then applies the labels text color to the title, date,
         * prize and fee values and their labels, and the title or body typeface to each text view.
         */
        public TournamentHistoryHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.iv_thumb);
            title = itemView.findViewById(R.id.tv_title);
            dateTime = itemView.findViewById(R.id.tv_date_time);
            totalPrize = itemView.findViewById(R.id.tv_total_prize);
            entryFee = itemView.findViewById(R.id.tv_entry_free);
            rank = itemView.findViewById(R.id.tv_rank);
            won = itemView.findViewById(R.id.tv_won);

            rankLayout = itemView.findViewById(R.id.ll_rank);
            totalPrizeLabel = itemView.findViewById(R.id.tv_label_total_prize);
            entryFeeLabel = itemView.findViewById(R.id.tv_label_entree_fee);
            yourRankLabel = itemView.findViewById(R.id.tv_label_your_rank);

            applyLabelTheme(title);
            applyLabelTheme(dateTime);
            applyLabelTheme(totalPrize);
            applyLabelTheme(entryFee);
            applyLabelTheme(totalPrizeLabel);
            applyLabelTheme(entryFeeLabel);
            applyLabelTheme(yourRankLabel);

            title.setTypeface(FlyyHelper.titleTypeface);
            dateTime.setTypeface(FlyyHelper.bodyTypeface);
            ((TextView) itemView.findViewById(R.id.tv_label_total_prize)).setTypeface(FlyyHelper.bodyTypeface);
            ((TextView) itemView.findViewById(R.id.tv_label_entree_fee)).setTypeface(FlyyHelper.bodyTypeface);
            ((TextView) itemView.findViewById(R.id.tv_label_your_rank)).setTypeface(FlyyHelper.bodyTypeface);
            totalPrize.setTypeface(FlyyHelper.bodyTypeface);
            entryFee.setTypeface(FlyyHelper.bodyTypeface);
            rank.setTypeface(FlyyHelper.bodyTypeface);
            won.setTypeface(FlyyHelper.bodyTypeface);
        }
    }

    /**
     * Applies the text color configured under the dark-theme labels key to the given view through
     * FlyyHelper.
     */
    public final void applyLabelTheme(TextView tv) {
        FlyyHelper.applyTextColor(tv, "_flyy_sp_current_dark_theme_labels_text_color");
    }
}
