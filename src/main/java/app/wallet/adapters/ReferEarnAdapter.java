/*
 * Binds a list of FlyyOfferEventsResponse offers into RecyclerView rows, one row per offer,
 * showing the offer name and the reward ranges for the referrer and the referee.
 * onCreateViewHolder inflates the row layout, and the holder looks up its three text views once
 * and gives them the bold typeface. onBindViewHolder then fills those views for each position. A
 * missing name or a missing pair of reward bounds shows as a single space. Equal bounds show one
 * formatted value, and unequal bounds show a min-max range.
 */
package app.wallet.adapters;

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
import velnenix.com.flyy.model.FlyyOfferEventsResponse;

public class ReferEarnAdapter extends RecyclerView.Adapter<ReferEarnAdapter.ReferEarnViewHolder> {

    public Context context;
    public List<FlyyOfferEventsResponse> offers;


    public ReferEarnAdapter(Context context, List<FlyyOfferEventsResponse> offers) {
        this.context = context;
        this.offers = offers;
    }

    @Override
    public int getItemCount() {
        // The offers list must be non-null, since its size is read directly and each row maps to
        // exactly one offer.
        return offers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ReferEarnAdapter.ReferEarnViewHolder holder, int position) {
       // Each reward is turned into text first, so a null value reads as the string "null". The
       // checks below use these strings both to detect missing values and to compare the two
       // bounds, while the text shown comes from FlyyHelper.formatReward on the raw values.
       String maxRef = String.valueOf(offers.get(position).getMaxRewardReferrer());
       String minRef = String.valueOf(offers.get(position).getMinRewardReferrer());
       String maxEne = String.valueOf(offers.get(position).getMaxRewardReferee());
       String minEne = String.valueOf(offers.get(position).getMinRewardReferee());
       String name = String.valueOf(offers.get(position).getName());
       if (name.equals("null"))
       {
           holder.nameText.setText(" ");
       }
       else
           holder.nameText.setText(name);
       // The cell is blanked only when both referrer bounds are missing. With exactly one missing,
       // the two strings differ and the range branch runs.
       if (maxRef.equals("null") && minRef.equals("null"))
       {
           holder.referrerRewardText.setText(" ");
       }
       else {
           // Equal bounds show one value. Otherwise the range is written min first, for example
           // "50-100".
           if (maxRef.equals(minRef))
           {
               holder.referrerRewardText.setText(FlyyHelper.formatReward(offers.get(position).getMaxRewardReferrer()));
           }else
               holder.referrerRewardText.setText(String.valueOf(FlyyHelper.formatReward(offers.get(position).getMinRewardReferrer()) + "-"+ FlyyHelper.formatReward(offers.get(position).getMaxRewardReferrer())));
       }
       // Referee rewards follow the same three cases as the referrer column, written as one
       // if-else chain; for example, min 20 and max 20 show just the formatted 20.
       if (maxEne.equals("null") && minEne.equals("null"))
       {
           holder.refereeRewardText.setText(" ");
       }
       else if (maxEne.equals(minEne))
       {
           holder.refereeRewardText.setText(FlyyHelper.formatReward(offers.get(position).getMaxRewardReferee()));
       }
       else
           holder.refereeRewardText.setText(String.valueOf(FlyyHelper.formatReward(offers.get(position).getMinRewardReferee())+ "-"+FlyyHelper.formatReward(offers.get(position).getMaxRewardReferee())));
    }

    @NonNull
    @Override
    public ReferEarnAdapter.ReferEarnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.activity_flyy_refer_earn_recyclerview, parent, false);
        return new ReferEarnViewHolder(v);
    }

    public class ReferEarnViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText,referrerRewardText,refereeRewardText;


        public ReferEarnViewHolder(View itemView) {
            super(itemView);
            // findViewById
            nameText = itemView.findViewById(R.id.name_data);
            referrerRewardText = itemView.findViewById(R.id.reward_refferrer);
            refereeRewardText = itemView.findViewById(R.id.reward_refferee);

            // Set font
            nameText.setTypeface(FlyyHelper.boldTypeface);
            refereeRewardText.setTypeface(FlyyHelper.boldTypeface);
            referrerRewardText.setTypeface(FlyyHelper.boldTypeface);
        }
    }
}
