package velnenix.com.flyy.views;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the rewards SDK's base screen (the SDK's core is not in the repo): it keeps the
 * rewards screen in front, so FlyyNavigation.refresh() can reload that screen's data.
 */
public class FlyyBaseActivity extends AppCompatActivity {

    private static FlyyBaseActivity resumed;

    @Override
    protected void onResume() {
        super.onResume();
        resumed = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (resumed == this) {
            resumed = null;
        }
    }

    /** Loads the screen's data again; by default the screen is built again. */
    protected void reload() {
        recreate();
    }

    /** The screen's plain page: a scrolling column under a title. */
    protected android.widget.LinearLayout page(String title) {
        android.widget.LinearLayout column = new android.widget.LinearLayout(this);
        column.setOrientation(android.widget.LinearLayout.VERTICAL);
        android.widget.ScrollView scroll = new android.widget.ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
        setTitle(title);
        heading(column, title);
        return column;
    }

    protected android.widget.TextView heading(android.widget.LinearLayout column, CharSequence text) {
        android.widget.TextView view = new android.widget.TextView(this);
        view.setText(text);
        view.setTextSize(18);
        view.setPadding(24, 24, 24, 8);
        column.addView(view);
        return view;
    }

    protected android.widget.TextView button(android.widget.LinearLayout column, String text, android.view.View.OnClickListener onClick) {
        android.widget.Button button = new android.widget.Button(this);
        button.setText(text);
        button.setOnClickListener(onClick);
        column.addView(button);
        return button;
    }

    protected android.widget.EditText field(android.widget.LinearLayout column, String hint) {
        android.widget.EditText field = new android.widget.EditText(this);
        field.setHint(hint);
        field.setContentDescription(hint);
        column.addView(field);
        return field;
    }

    /** The payout account form's fields: account number, IFSC, name, UPI id. */
    protected android.widget.EditText[] accountForm(android.widget.LinearLayout column) {
        return new android.widget.EditText[]{field(column, "Account number"), field(column, "IFSC"), field(column, "Account holder's name"), field(column, "UPI id")};
    }

    /** The account the form describes: a UPI id, else the bank account. */
    protected velnenix.com.flyy.model.RedeemData account(android.widget.EditText[] form) {
        String upi = form[3].getText().toString().trim();
        return new velnenix.com.flyy.model.RedeemData(upi.isEmpty() ? "bank" : "upi", form[0].getText().toString().trim(),
                form[1].getText().toString().trim(), form[2].getText().toString().trim(), upi.isEmpty() ? null : upi);
    }

    /** A list that grows with its rows (inside the page's scroll). */
    protected androidx.recyclerview.widget.RecyclerView list(android.widget.LinearLayout column) {
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(this);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        column.addView(list);
        return list;
    }

    protected notify.GiftApi api() {
        return velnenix.com.flyy.helpers.FlyyApiClient.getClient(this).create(notify.GiftApi.class);
    }

    /** Hands a successful answer's body to the screen, or shows the service's message. */
    protected abstract class Answer<T> implements retrofit2.Callback<T> {
        protected abstract void onBody(T body);

        @Override
        public void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> response) {
            if (response.isSuccessful() && response.body() != null) {
                onBody(response.body());
            } else {
                velnenix.com.flyy.helpers.FlyyHelper.showToast(FlyyBaseActivity.this, velnenix.com.flyy.helpers.FlyyHelper.errorMessage(response));
            }
        }

        @Override
        public void onFailure(retrofit2.Call<T> call, Throwable t) {
            velnenix.com.flyy.helpers.FlyyHelper.showToast(FlyyBaseActivity.this, t.getMessage());
        }
    }

    public static void reloadOpenScreen() {
        if (resumed != null) {
            resumed.reload();
        }
    }
}
