/*
 * Shows a paged list of wallet transactions in a RecyclerView, with a loading row taking the last
 * slot while fewer items are loaded than totalItems. getItemViewType picks the row type,
 * onCreateViewHolder inflates either a transaction row or a progress row, and onBindViewHolder
 * fills only transaction rows. Each row shows a title, a reference, a signed and coloured amount,
 * and a time. Rows backed by gift-card data also open a detail dialog on click. The openFirstItem
 * flag is shared state: the first gift-card row to be bound opens its dialog automatically, once.
 */
package app.wallet.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import notify.ClickCallback;
import notify.TimeAgo;
import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyMyGiftCardData;
import velnenix.com.flyy.model.FlyyTransaction;
import velnenix.com.flyy.model.FlyyWalletData;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<FlyyTransaction> transactions;
    /**
     * Expected total number of transactions. It is compared with transactions.size() to decide
     * whether a loading row is shown.
     */
    public int totalItems;
    /**
     * The two view-type values only need to differ from each other, because onCreateViewHolder and
     * onBindViewHolder branch on them.
     */
    public int itemViewType = 33;  // For checking item type
    public int loadingViewType = 34;
    /**
     * Stays true until the first gift-card row is bound. That row then opens its dialog and clears
     * this flag.
     */
    public boolean openFirstItem;

    public FlyyWalletData walletData;

    public TransactionAdapter(Context context, List<FlyyTransaction> transactions, int totalItems, boolean openFirstItem, FlyyWalletData walletData) {
        this.context = context;
        this.transactions = transactions;
        this.totalItems = totalItems;
        this.openFirstItem = openFirstItem;
        this.walletData = walletData;
    }

    @Override
    public int getItemCount() {
        // The loading row is not an extra row; it takes the slot of the last list position, so the
        // count is just the list size.
        return transactions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 20 transactions loaded and totalItems 45, position 19 becomes a loading
        // row. With 45 of 45 loaded, every position is an item row.
        if ((position == transactions.size() - 1) && (transactions.size() < totalItems))
            return loadingViewType;
        else
            return itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows need no binding; the progress layout is shown as inflated.
        if (getItemViewType(position) == itemViewType) {
            TransactionViewHolder viewHolder = (TransactionViewHolder) holder;
            FlyyTransaction model = transactions.get(position);
            if (model != null) {
                // The title falls back to the credit type when the message is null or empty.
                if (model.getMessage() != null && model.getMessage().length() > 0)
                    viewHolder.titleText.setText(model.getMessage());
                else
                    viewHolder.titleText.setText(model.getCreditType());
                // The description uses the reference prefixed with "#" first. If there is none, it
                // uses the credit type when that already contains a "#", and otherwise "#" plus
                // the id. A gift-card row overrides this with its reference number below.
                if (model.getReference() != null && model.getReference().length() > 0)
                    viewHolder.descriptionText.setText("#" + model.getReference());
                else
                    if (model.getCreditType() != null && model.getCreditType().contains("#"))
                        viewHolder.descriptionText.setText(model.getCreditType());
                    else
                        viewHolder.descriptionText.setText("#" + model.getId());
                // Earned transactions show a "+ " prefix and the plus colour; all others show "- "
                // and the minus colour. FlyyHelper formats the amount together with its prize
                // type.
                if (model.isEarned()) {
                    viewHolder.amountText.setTextColor(context.getResources().getColor(R.color.wallet_plus_points_flyy));
                    viewHolder.amountText.setText("+ " + FlyyHelper.formatAmount(model.getValue(), model.getPrizeType()));
                } else {
                    viewHolder.amountText.setText("- " + FlyyHelper.formatAmount(model.getValue(), model.getPrizeType()));
                    viewHolder.amountText.setTextColor(context.getResources().getColor(R.color.wallet_minus_points_flyy));
                }
                // Only gift-card rows get a click listener and a tag. Both are cleared first so a
                // recycled view does not keep the listener of an earlier gift-card row.
                viewHolder.itemView.setOnClickListener(null);
                viewHolder.itemView.setTag(null);
                if (model.getGiftCardData() != null) {
                    viewHolder.descriptionText.setText("#" + model.getGiftCardData().getRefNumber());
                    // The gift-card data is stored as the view tag, and the listener reads it back
                    // from the clicked view through v.getTag().
                    viewHolder.itemView.setTag(model.getGiftCardData());
                    viewHolder.itemView.setOnClickListener(new ClickCallback(1000L) {
                        @Override
                        public void onSingleClick(View v) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            // A fresh dialog view is inflated on every click, so nothing from an
                            // earlier dialog carries over.
                            View view = LayoutInflater.from(context).inflate(R.layout.item_flyy_my_gift_card, null, false);
                            builder.setView(view);
                            // Initialize view
                            ImageView image = view.findViewById(R.id.image);
                            ImageView currencyIconImageView = view.findViewById(R.id.iv_currency);
                            TextView dateTextView = view.findViewById(R.id.tv_date);
                            TextView dateLabelTextView = view.findViewById(R.id.tv_date_title);
                            TextView refNumTextView = view.findViewById(R.id.tv_ref_number);
                            TextView refNumLabelTextView = view.findViewById(R.id.tv_ref_number_title);
                            TextView gcValueTextView = view.findViewById(R.id.tv_amount);
                            TextView tokensTextView = view.findViewById(R.id.tokens);
                            TextView nameTextView = view.findViewById(R.id.name);
                            ImageView prImage = view.findViewById(R.id.image);
                            TextView userNameTextView = view.findViewById(R.id.tv_user_name_flyy);
                            TextView userNameLabelTextView = view.findViewById(R.id.tv_user_name_flyy_title);
                            TextView userEmailTextView = view.findViewById(R.id.tv_user_email);
                            TextView userEmailLabelTextView = view.findViewById(R.id.tv_user_email_title);
                            TextView balanceUsedTextView = view.findViewById(R.id.tv_balance_used);
                            TextView gcValueLabelTextView = view.findViewById(R.id.tv_gift_card_value);

                            // Set font
                            dateTextView.setTypeface(FlyyHelper.regularTypeface);
                            dateLabelTextView.setTypeface(FlyyHelper.regularTypeface);
                            refNumTextView.setTypeface(FlyyHelper.regularTypeface);
                            refNumLabelTextView.setTypeface(FlyyHelper.regularTypeface);
                            userNameLabelTextView.setTypeface(FlyyHelper.regularTypeface);
                            userNameTextView.setTypeface(FlyyHelper.regularTypeface);
                            userEmailLabelTextView.setTypeface(FlyyHelper.regularTypeface);
                            userEmailTextView.setTypeface(FlyyHelper.regularTypeface);
                            tokensTextView.setTypeface(FlyyHelper.regularTypeface);
                            balanceUsedTextView.setTypeface(FlyyHelper.regularTypeface);
                            gcValueTextView.setTypeface(FlyyHelper.regularTypeface);
                            gcValueLabelTextView.setTypeface(FlyyHelper.regularTypeface);

                            // The dialog shows the creation date as day, short month name and
                            // year.
                            SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSSZ", Locale.US);
                            SimpleDateFormat outputFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);

                            FlyyMyGiftCardData giftCardData = (FlyyMyGiftCardData) v.getTag();

                            try {
                                // A zero offset is appended so the stored timestamp matches the
                                // trailing zone field of inputFormatter. If parsing fails, the raw
                                // created-at string is shown unchanged.
                                String dateText = giftCardData.getCreatedAt() + "+00:00";
                                Date date = inputFormatter.parse(dateText);
                                dateTextView.setText(outputFormatter.format(date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                                dateTextView.setText(giftCardData.getCreatedAt());
                            }
                            refNumTextView.setText("#" + giftCardData.getRefNumber());
                            // A null, empty or INR (any case) currency code shows the amount after
                            // a single currency symbol. Any other code is written as the amount
                            // and then the code, for example "25 USD".
                            if (giftCardData.getGcCurrencyCode() == null || giftCardData.getGcCurrencyCode().isEmpty() || giftCardData.getGcCurrencyCode().equalsIgnoreCase("INR"))
                                gcValueTextView.setText("\u20B9" + "" +giftCardData.getAmount());
                            else
                                gcValueTextView.setText(String.format(Locale.ENGLISH, "%s %s", giftCardData.getAmount(), giftCardData.getGcCurrencyCode()));
                            // getTokens must hold an integer string, since Integer.parseInt throws
                            // on anything else. When walletData is null, the reward type and icon
                            // are passed as empty strings.
                            tokensTextView.setText(FlyyHelper.formatTokens(context, Integer.parseInt(giftCardData.getTokens()), walletData == null?"":walletData.getRewardType(), walletData == null?"":walletData.getRewardIcon(),currencyIconImageView));
                            nameTextView.setText(giftCardData.getPrName());
                            userNameTextView.setText(giftCardData.getName());
                            // Below, a null or empty image URL falls back to a placeholder, and
                            // that branch casts context to Activity, so it needs the adapter to
                            // have been built with an Activity context.
                            userEmailTextView.setText(giftCardData.getEmail());
                            // Check for empty image
                            if (giftCardData.getPrImage() != null && giftCardData.getPrImage().length() > 0)
                                FlyyHelper.loadImage(context, giftCardData.getPrImage(), prImage);
                            else
                                FlyyHelper.setPlaceholderImage((Activity)context, prImage);
                            // Show the dialog with a transparent background
                            Dialog dialog = builder.create();
                            dialog.show();
                            if (dialog.getWindow() != null)
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                    });


                    // This runs after the listener is attached, so performClick opens this row's
                    // dialog. Clearing the flag stops later binds and recycled rows from opening
                    // it again.
                    if(openFirstItem){
                        viewHolder.itemView.performClick();
                        openFirstItem = false;
                    }
                }

                // Row dates use a different pattern from the dialog: a literal T, milliseconds and
                // a numeric zone. The parsed time is passed in milliseconds to TimeAgo.format, and
                // "some time ago" is shown when parsing fails.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
                try {
                    Date date = inputFormat.parse(model.getCreatedAt());
                    viewHolder.dateText.setText(TimeAgo.format(date.getTime(),context));
                } catch (ParseException e) {
                    e.printStackTrace();
                    viewHolder.dateText.setText("some time ago");
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each known view type maps to its own holder class, and onBindViewHolder relies on this
        // when it casts the holder back by view type.
        if (viewType == itemViewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_transaction_flyy, parent, false);
            return new TransactionViewHolder(v);
        } else if (viewType == loadingViewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.progress_bar_primary_flyy, parent, false);
            return new ProgressViewHolder(v);
        }
        return null;
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText, descriptionText, amountText, dateText;
        public LinearLayout parentLayout;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            // Store references to the row views
            titleText = itemView.findViewById(R.id.tv_title);
            amountText = itemView.findViewById(R.id.tv_amount);
            descriptionText = itemView.findViewById(R.id.tv_description);
            dateText = itemView.findViewById(R.id.tv_date);
            parentLayout = itemView.findViewById(R.id.ll_parent_layout);

            // Apply font
            styleText(titleText);
            styleText(amountText);
            styleText(descriptionText);
            styleText(dateText);
            // FlyyHelper picks the row card background from a theme key string.
            FlyyHelper.setCardBackground(parentLayout, "_flyy_sp_current_dark_theme_offers_card_bg_color");
        }

        /**
         * Only the argument gets the labels text colour, but each call sets the regular typeface
         * on all four text fields.
         */
        public final void styleText(TextView textView) {
            FlyyHelper.applyTextColor(textView, "_flyy_sp_current_dark_theme_labels_text_color");
            titleText.setTypeface(FlyyHelper.regularTypeface);
            amountText.setTypeface(FlyyHelper.regularTypeface);
            descriptionText.setTypeface(FlyyHelper.regularTypeface);
            dateText.setTypeface(FlyyHelper.regularTypeface);
        }
    }

    /**
     * Holder for the loading row, which binding leaves untouched.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View itemView) {
            super(itemView);
            ProgressBar progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }
}
