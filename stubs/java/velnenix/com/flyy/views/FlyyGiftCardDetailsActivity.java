package velnenix.com.flyy.views;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyGiftCardData;

/** Stands for the Flyy SDK's gift card details screen: the card ("gift_card"), its value and its cost in tokens. */
public class FlyyGiftCardDetailsActivity extends FlyyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlyyGiftCardData card = (FlyyGiftCardData) getIntent().getSerializableExtra("gift_card");
        LinearLayout page = page(card.getName());
        android.widget.ImageView image = new android.widget.ImageView(this);
        page.addView(image);
        FlyyHelper.loadImage(this, card.getImageUrl(), image);
        TextView value = new TextView(this);
        value.setText("Worth \u20b9" + card.getValue() + " for " + card.getCurrencyReq() + " tokens");
        page.addView(value);
    }
}
