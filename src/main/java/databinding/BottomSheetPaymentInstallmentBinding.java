/*
 * Binds the instalment sheet's layout to typed fields. Either inflate() overload builds the tree
 * and passes its root to bind(), which finds the six required children in a fixed order and throws
 * on the first missing one. Only bind() calls the private constructor, so every instance holds
 * non-null views, and getRoot() returns the same LinearLayout that was bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;
/**
 * View binding of R.layout.bottom_sheet_payment_installment: the instalment alert with its pay and close buttons.
 */
public final class BottomSheetPaymentInstallmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.TextView heading;

    @NonNull
    public final android.widget.TextView text;

    @NonNull
    public final android.widget.Button button;

    @NonNull
    public final android.widget.Button purchaseButton;

    private BottomSheetPaymentInstallmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView closeButton, @NonNull android.widget.ImageView icon, @NonNull android.widget.TextView heading, @NonNull android.widget.TextView text, @NonNull android.widget.Button button, @NonNull android.widget.Button purchaseButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.icon = icon;
        this.heading = heading;
        this.text = text;
        this.button = button;
        this.purchaseButton = purchaseButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPaymentInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_width and layout_height are not turned into
        // LayoutParams until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPaymentInstallmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate() returning the layout's root rather than parent; attaching,
        // when asked, is done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_payment_installment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPaymentInstallmentBinding bind(@NonNull View rootView) {
        // rootView.findViewById also matches the root itself, searches the whole tree and returns
        // the first view with that id.
        android.widget.ImageView closeButton = rootView.findViewById(R.id.close_button);
        if (closeButton == null) {
            // getResourceName turns the id into its package:type/name form for the message; the
            // exception stops binding at the first missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_button));
        }
        android.widget.ImageView icon = rootView.findViewById(R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
        }
        android.widget.TextView heading = rootView.findViewById(R.id.heading);
        if (heading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.heading));
        }
        android.widget.TextView text = rootView.findViewById(R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text));
        }
        android.widget.Button button = rootView.findViewById(R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button));
        }
        android.widget.Button purchaseButton = rootView.findViewById(R.id.purchase_button);
        if (purchaseButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.purchase_button));
        }
        // The cast needs the layout's root to be a LinearLayout, or a ClassCastException follows;
        // the views found above are passed in field order.
        return new BottomSheetPaymentInstallmentBinding((android.widget.LinearLayout) rootView, closeButton, icon, heading, text, button, purchaseButton);
    }
}
