/*
 * Displays a list of stamp-earning rules, each row with a logo, an HTML title and instructions, a
 * "Daily: earned/max" counter and an optional action label. Tapping a row opens a dialog that
 * shows the same rule; its action button opens the rule's action through FlyyHelper.openAction and
 * then closes the dialog. The constructor requires a Context that implements DoneListener and
 * stores it in a static field that every instance shares. Fonts and theme colours are applied once
 * per view holder, and per-rule data is applied on each bind.
 */
package rewards;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import notify.ClickCallback;
import notify.DoneListener;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.scratch.StampRulesObject;

public class StampRulesAdapter extends RecyclerView.Adapter<StampRulesAdapter.RuleViewHolder> {
    public Context context;
    public ArrayList<StampRulesObject> rules;
    /**
     * Static, so each adapter that is constructed replaces the listener seen by every instance.
     */
    public static DoneListener listener;

    public StampRulesAdapter(Context context, ArrayList<StampRulesObject> vouchers) {
        this.context = context;
        this.rules = vouchers;
        // The cast throws ClassCastException unless the context implements DoneListener, so the
        // adapter can only be built from such a context.
        listener = (DoneListener) context;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so onBindViewHolder is never reached
        // with a null list.
        if (rules != null && rules.size() > 0) {
            return rules.size();
        }
        return 0;
    }

    @Override
    public StampRulesAdapter.RuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_stamp_rules, parent, false);
        return new RuleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StampRulesAdapter.RuleViewHolder holder, int position) {
        final StampRulesObject rule = rules.get(position);

        FlyyHelper.loadImage(holder.logo.getContext(), rule.getLogo(), holder.logo);

        // A null title leaves the view's current text as it is, and a null instruction text below
        // does the same.
        if (rule.getWhatTo() != null) {
            holder.whatTo.setText(FlyyHelper.fromHtml(rule.getWhatTo()));
        }

        if(rule.getHowTo() != null){
            holder.howTo.setText(FlyyHelper.fromHtml(rule.getHowTo()));
        }

        // Locale.ENGLISH keeps the digits ASCII on any device locale; for example, 2 earned today
        // out of a maximum of 5 shows "Daily: 2/5".
        holder.dailyLimit.setText(String.format(Locale.ENGLISH,"Daily: %d/%d",rule.getEarnedToday(),rule.getMaxCount()));

        // Both branches set visibility because holders are reused across rows; GONE also removes
        // the label's space when the button text is null or empty.
        if (rule.getButtonText() != null && (!rule.getButtonText().isEmpty())) {
            holder.actionText.setVisibility(View.VISIBLE);
            holder.actionText.setText(rule.getButtonText());
        }else {
            holder.actionText.setVisibility(View.GONE);
        }

        // The rule is stored as the view's tag, and the click handler reads it back from the
        // clicked view instead of capturing it.
        holder.container.setTag(rule);
        // ClickCallback is built with 1000L and delivers the click through onSingleClick.
        holder.container.setOnClickListener(new ClickCallback(1000L) {
            @Override
            public void onSingleClick(View v) {
                final StampRulesObject r = (StampRulesObject) v.getTag();
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflated with no parent because the view becomes the dialog's content, not part
                // of the list.
                View v2 = inflater.inflate(R.layout.dialog_selected_stamp_with_action_flyy, null);
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(v2);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                LinearLayout ivAction = v2.findViewById(R.id.ll_action);
                ImageView ivLogo = v2.findViewById(R.id.iv_logo);
                TextView tvTitle = v2.findViewById(R.id.tv_title);
                TextView tvDescription = v2.findViewById(R.id.tv_decription);
                // LinkMovementMethod makes links inside the HTML description tappable.
                tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tvActionName = v2.findViewById(R.id.tv_action_name);


                View backgroundContainer = v2.findViewById(R.id.dialog_bg_screen);

                FlyyHelper.applyBackgroundColor(backgroundContainer, "_flyy_sp_current_dark_theme_offers_card_bg_color");
                FlyyHelper.applyTextColor(tvTitle,"_flyy_sp_current_dark_theme_labels_text_color");
                FlyyHelper.applyTextColor(tvDescription,"_flyy_sp_current_dark_theme_labels_text_color");
                tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
                tvTitle.setTypeface(FlyyHelper.headingTypeface);
                tvActionName.setTypeface(FlyyHelper.headingTypeface);
                tvDescription.setTypeface(FlyyHelper.bodyTypeface);

                FlyyHelper.loadImage(ivLogo.getContext(), r.getLogo(), ivLogo);

                tvTitle.setText(FlyyHelper.fromHtml(r.getWhatTo()));

                // Same rule as the row: a null or empty button text hides the whole action area,
                // so the dialog then has no action to tap.
                if (r.getButtonText() != null && (!r.getButtonText().isEmpty())) {
                    ivAction.setVisibility(View.VISIBLE);
                    tvActionName.setText(r.getButtonText());
                }else {
                    ivAction.setVisibility(View.GONE);
                }
                tvDescription.setText(FlyyHelper.fromHtml(r.getHowTo()));
                ivAction.setOnClickListener(new ClickCallback(1000L) {
                    @Override
                    public void onSingleClick(View v) {
                        // A null or empty action opens nothing, and the dialog is still dismissed
                        // after the try block.
                        try {
                            if (r.getAction() != null && r.getAction().length() > 0) {
                                FlyyHelper.openAction(context, r.getAction());
                            }
                        } catch (ActivityNotFoundException ex) {
                            // ActivityNotFoundException means no activity handles the action; a
                            // toast is shown instead of letting the exception end the app.
                            ex.printStackTrace();
                            FlyyHelper.showToast(context, " No action found!");

                        }
                        dialog.dismiss();
                    }
                });

                // The window's current attributes are copied, then width is set to full width,
                // height to the content and gravity to centre, before show() displays the dialog.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                dialog.getWindow().setAttributes(lp);
                dialog.show();
            }
        });
    }

    /**
     * An inner class so it can read the adapter's context for the theme check.
     */
    public class RuleViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView whatTo,howTo,actionText,dailyLimit;
        public LinearLayout container;

        public RuleViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_logo);
            whatTo =  itemView.findViewById(R.id.tv_what_to);
            howTo =  itemView.findViewById(R.id.tv_how_to);
            dailyLimit =  itemView.findViewById(R.id.tv_daily_limit);
            container = itemView.findViewById(R.id.ll_main_container);
            actionText = itemView.findViewById(R.id.tv_action);
            whatTo.setTypeface(FlyyHelper.headingTypeface);
            howTo.setTypeface(FlyyHelper.bodyTypeface);
            actionText.setTypeface(FlyyHelper.bodyTypeface);
            dailyLimit.setTypeface(FlyyHelper.bodyTypeface);
            FlyyHelper.applyTextColor(whatTo,"_flyy_sp_current_dark_theme_labels_text_color");
            FlyyHelper.applyTextColor(howTo,"_flyy_sp_current_dark_theme_labels_text_color");
            FlyyHelper.applyTextColor(dailyLimit,"_flyy_sp_current_dark_theme_labels_text_color");
            // In dark theme the action label takes its background and text colour from theme keys;
            // otherwise FlyyHelper's default button style is used.
            boolean isDark = FlyyHelper.isDarkTheme(context);
            if(isDark) {
                FlyyHelper.applyButtonColor(actionText, "_flyy_sp_current_dark_theme_button_bg_color");
                FlyyHelper.applyTextColor(actionText, "_flyy_sp_current_dark_theme_heading_text_color");
            }else {
                FlyyHelper.applyDefaultButtonStyle(actionText);
            }
        }
    }
}
