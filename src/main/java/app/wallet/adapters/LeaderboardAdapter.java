/*
 * Shows leaderboard entries as rows in a RecyclerView, one FlyyLeaderboard per row with rank,
 * score, prize and a display name. The adapter keeps the list and Context it was given.
 * onCreateViewHolder inflates a row, and the holder records each view's starting background and
 * text colors. onBindViewHolder fills in the texts and gives the first row the app's primary color
 * with white text. Every other row is put back to the recorded defaults.
 */
package app.wallet.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.tournament.FlyyLeaderboard;

public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.LeaderboardViewHolder> {

    public Context context;
    public List<FlyyLeaderboard> items;

    public LeaderboardAdapter(Context context, List<FlyyLeaderboard> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called and never reads the
        // missing list.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(LeaderboardViewHolder holder, int position) {
        FlyyLeaderboard data = items.get(position);

        holder.rank.setText(String.valueOf(data.getRank()));
        holder.score.setText(String.valueOf(data.getScore()));
        // Plain string concatenation, so a prize of 100 with prize type "coins" shows as "100
        // coins".
        holder.prize.setText(data.getPrize() + " " + data.getPrizeType());
        // A null or empty name falls back to the mobile value, so a row always shows some
        // identity.
        holder.userName.setText((data.getName() != null && data.getName().length() > 0) ? data.getName() : data.getMobile());

        //for winner
        if (position == 0) {
            // parseColor throws IllegalArgumentException if the stored primary color string is not
            // a valid color, so that value must be well formed.
            holder.itemView.setBackgroundColor(Color.parseColor(FlyyHelper.getPrimaryColor(context)));

            holder.rank.setTextColor(Color.WHITE);
            holder.userName.setTextColor(Color.WHITE);
            holder.score.setTextColor(Color.WHITE);
            holder.prize.setTextColor(Color.WHITE);
        } else {
            // Holders are recycled, so a holder that once showed row 0 still has the winner
            // styling; each other row must restore the defaults recorded in the holder.
            holder.itemView.setBackground(holder.defaultBackground);

            holder.rank.setTextColor(holder.defaultRankColor);
            holder.userName.setTextColor(holder.defaultUserNameColor);
            holder.score.setTextColor(holder.defaultScoreColor);
            holder.prize.setTextColor(holder.defaultPrizeColor);
        }

    }

    @Override
    public LeaderboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_leaderboard_flyy, parent, false);
        LeaderboardViewHolder vh = new LeaderboardViewHolder(v);
        return vh;
    }

    public class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        public TextView rank, userName, score, prize;
        Drawable defaultBackground;
        ColorStateList defaultRankColor, defaultUserNameColor, defaultScoreColor, defaultPrizeColor;

        public LeaderboardViewHolder(View itemView) {
            super(itemView);

            rank = (TextView) itemView.findViewById(R.id.tv_rank);
            userName = (TextView) itemView.findViewById(R.id.tv_user_name);
            score = (TextView) itemView.findViewById(R.id.tv_score);
            prize = (TextView) itemView.findViewById(R.id.tv_prize);

            // Read before any bind changes them, so these are the colors and background from the
            // inflated layout and can be used to undo the winner styling.
            defaultBackground = itemView.getBackground();
            defaultRankColor = rank.getTextColors();
            defaultUserNameColor = userName.getTextColors();
            defaultScoreColor = score.getTextColors();
            defaultPrizeColor = prize.getTextColors();


            rank.setTypeface(FlyyHelper.regularFont);
            userName.setTypeface(FlyyHelper.regularFont);
            score.setTypeface(FlyyHelper.regularFont);
            prize.setTypeface(FlyyHelper.regularFont);


        }
    }


}
