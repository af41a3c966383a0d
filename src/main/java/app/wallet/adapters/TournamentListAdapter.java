/*
 * Lists tournaments as cards with a banner, title, prize and a countdown that reads "Ends:" for
 * live tournaments and "Starts:" for others. Tapping a card opens the tournament screen. Every
 * bound timer label is kept in timerLabels with its tournament as the tag. startCountdown walks
 * that list on a background thread, computes the time left from the end or start string, and posts
 * the text to the UI thread. It then sleeps one second and schedules the next pass while the
 * activity is visible. When a tournament that had time left reaches zero, the list screen's
 * handler gets a message and that chain stops.
 */
package app.wallet.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import notify.ClickCallback;
import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.tournament.FlyyTournamentData;
import velnenix.com.flyy.views.tournaments.FlyyTournamentActivity;
import velnenix.com.flyy.views.tournaments.FlyyTournamentListActivity;

public class TournamentListAdapter extends RecyclerView.Adapter<TournamentListAdapter.TournamentListHolder> {

    public Context         context;
    public List<FlyyTournamentData> tournaments;
    /**
     * Timer labels registered by onBindViewHolder and read by every countdown pass; each label's
     * tag names the tournament it counts down for.
     */
    public List<TextView> timerLabels = new ArrayList<>();
    /**
     * Holds tournaments seen with time left on an earlier pass. A later pass that finds one at or
     * below zero removes it and triggers the reload message. Ones already past zero on their first
     * pass never enter this set, so they never trigger it.
     */
    private final Set<FlyyTournamentData> counting = Collections.synchronizedSet(new HashSet<FlyyTournamentData>());

    public TournamentListAdapter(Context context, List<FlyyTournamentData> tournaments) {
        this.context = context;
        this.tournaments = tournaments;
    }

    @Override
    public TournamentListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tournament_list_flyy, parent, false);
        return new TournamentListHolder(view);
    }

    @Override
    public int getItemCount() {
        return tournaments.size();
    }

    @Override
    public void onBindViewHolder(TournamentListHolder holder, int position) {
        FlyyTournamentData tournamentData = tournaments.get(position);

        FlyyHelper.loadBanner(context, tournamentData.getGameBanner(), holder.banner);

        if (tournamentData.isLive()) {
            // Placeholder text until the first countdown pass posts the real time.
            holder.timer.setText("Ends: 00h:00m:00s");
        }
        else {
            holder.timer.setText("Starts: 00h:00m:00s");
        }
        // The same tournament is set as the tag on both views: the click handler reads it from
        // title and the countdown reads it from timer.
        holder.title.setTag(tournamentData);
        holder.timer.setTag(tournamentData);

        // contains keeps a recycled holder's timer from being listed twice. Its tag was just
        // replaced, so it now counts down for the newly bound tournament.
        if (!timerLabels.contains(holder.timer)) {
            timerLabels.add(holder.timer);
        }
        // Every bind starts a new countdown chain alongside any already running.
        startCountdown();

        holder.prize.setText(FlyyHelper.formatPrizeWithIcon(context, tournamentData.getTotalPrize(), tournamentData.getPrizeType(), tournamentData.getPrizeIconUrl(), holder.currencyIcon));

        holder.title.setText(tournamentData.getTitle());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class TournamentListHolder extends RecyclerView.ViewHolder{

        public ImageView  banner, currencyIcon;
        public TextView   title, prize,prizeLabel, timer,buttonText;
        public LinearLayout playLayout;
        public CardView cardBg;
        public TournamentListHolder(View view) {
            super(view);
            banner = view.findViewById(R.id.iv_banner);
            currencyIcon = view.findViewById(R.id.iv_currency);
            title = view.findViewById(R.id.title);
            prize = view.findViewById(R.id.prize);
            prizeLabel=view.findViewById(R.id.tv_prize_label);
            timer = view.findViewById(R.id.tv_timer);
            buttonText = view.findViewById(R.id.tv_flyy_button_text);
            playLayout = view.findViewById(R.id.ll_timer);
            playLayout = view.findViewById(R.id.ll_play_flyy);
            title.setTypeface(FlyyHelper.titleTypeface);
            prize.setTypeface(FlyyHelper.titleTypeface);
            timer.setTypeface(FlyyHelper.titleTypeface);
            prizeLabel.setTypeface(FlyyHelper.titleTypeface);
            buttonText.setTypeface(FlyyHelper.titleTypeface);
            ((TextView) view.findViewById(R.id.tv_live_label)).setTypeface(FlyyHelper.titleTypeface);
            cardBg = view.findViewById(R.id.flyy_offer_card_bg);
            FlyyHelper.applyBackgroundColor(playLayout, "_flyy_sp_current_dark_theme_button_bg_color");
            FlyyHelper.applyBackgroundColor(playLayout, "_flyy_sp_current_dark_theme_button_bg_color");
            FlyyHelper.applyViewColor(cardBg,"_flyy_sp_current_dark_theme_offers_card_bg_color");
            FlyyHelper.applyTextColor(buttonText, "_flyy_sp_current_dark_theme_heading_text_color");
            FlyyHelper.applyTextColor(prize, "_flyy_sp_current_dark_theme_sub_extra_text_color");
            FlyyHelper.applyTextColor(prizeLabel, "_flyy_sp_current_dark_theme_sub_extra_text_color");
            FlyyHelper.applyTextColor(title, "_flyy_sp_current_dark_theme_labels_text_color");
            // Reads the tournament from title's tag at tap time. It then starts the tournament
            // activity with its game id, tournament id, prize type and an empty user name.
            view.setOnClickListener(new ClickCallback() {
                @Override
                public void onSingleClick(View v) {
                    FlyyTournamentData tor = (FlyyTournamentData)title.getTag();
                    Intent act = new Intent(context, FlyyTournamentActivity.class);
                    act.putExtra("flyy_game_id", tor.getGameId());
                    act.putExtra("flyy_tournament_id", tor.getId());
                    act.putExtra("flyy_user_name", "");
                    act.putExtra("flyy_prize_type", tor.getPrizeType());
                    context.startActivity(act);

                }
            });
        }

    }

    // Updates every timer label once a second while the activity is shown; asks the list to reload when time is up
    public final void startCountdown() {

        // Each pass runs on the AsyncTask executor and ends by calling startCountdown again, so
        // the countdown is a chain of one-second tasks rather than one loop.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try{
                    long remaining = 0;
                    boolean reachedZero = false;
                    for (final TextView timerLabel : timerLabels) {

                        final FlyyTournamentData tournament = (FlyyTournamentData) timerLabel.getTag();
                        // Remaining milliseconds are the parsed end time for a live tournament, or
                        // the parsed start time otherwise, minus now. For example, an end 90
                        // seconds away gives 90000.
                        if (tournament.isLive()) {
                            Date now = new Date();
                            remaining = FlyyHelper.dateFormat.parse(tournament.getEndsAt()).getTime() - now.getTime();
                        }
                        else {
                            Date now = new Date();
                            remaining = FlyyHelper.dateFormat.parse(tournament.getStartsAt()).getTime() - now.getTime();
                        }
                        // remove returns true only if the tournament was in counting, so
                        // reachedZero is set only for a countdown that was seen with time left and
                        // has now run out.
                        if (remaining > 0) counting.add(tournament);
                        else if (counting.remove(tournament)) reachedZero = true;
                        final String countdownText = FlyyHelper.formatCountdown(remaining);
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (tournament.isLive()) {
                                    timerLabel.setText("Ends: " + countdownText);
                                }
                                else {
                                    timerLabel.setText("Starts: " + countdownText);
                                }
                            }
                        });
                    }

                    // The reload message is sent when any tournament that was counting down
                    // reaches zero, and the loop stops.
                    if (reachedZero) {
                        // Code 98978 is sent only if the list activity's static handler is set.
                        // The return ends this chain without sleeping or rescheduling.
                        if (FlyyTournamentListActivity.handler != null)
                            FlyyTournamentListActivity.handler.sendEmptyMessage(98978);
                        return;
                    }


                    Thread.sleep(1000);

                    // Schedules the next pass only while the activity is neither destroyed nor
                    // finishing and its decor view is shown; otherwise the chain ends.
                    if (!((Activity)context).isDestroyed() && !((Activity)context).isFinishing() && ((Activity) context).getWindow().getDecorView().isShown())
                        startCountdown();
                }
                catch (Exception e) {
                    // Any exception ends the chain, because the next pass is never scheduled.
                    // Examples are a date string that fails to parse or a context that is not an
                    // Activity; the exception is printed.
                    e.printStackTrace();

                }
            }
        });
    }
}
