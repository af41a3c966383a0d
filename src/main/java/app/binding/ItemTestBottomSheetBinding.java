/*
 * Binds R.layout.item_test_bottom_sheet: a LinearLayout root with two ImageViews and six
 * TextViews, among them text for attempts, date and link and two TextViews named as buttons.
 * inflate builds the tree and optionally attaches it, then bind resolves the eight children in
 * declaration order and throws on the first missing one, so a returned binding has every field
 * set. The binding only hands out views; it fills no text and registers no listeners.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;
/**
 * View binding of R.layout.item_test_bottom_sheet: a free test's share sheet (attempts, dates, link, copy and WhatsApp).
 */
public final class ItemTestBottomSheetBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView typeIcon;

    @NonNull
    public final android.widget.TextView nameText;

    /**
     * An ImageView, not a Button, found by R.id.close_button; the binding attaches no click
     * handling.
     */
    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.TextView attemptsText;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView urlText;

    /**
     * copyButton and whatsappButton are TextViews; bind assigns them through typed findViewById,
     * so a different class under either id throws ClassCastException.
     */
    @NonNull
    public final android.widget.TextView copyButton;

    @NonNull
    public final android.widget.TextView whatsappButton;

    private ItemTestBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView typeIcon, @NonNull android.widget.TextView nameText, @NonNull android.widget.ImageView closeButton, @NonNull android.widget.TextView attemptsText, @NonNull android.widget.TextView dateText, @NonNull android.widget.TextView urlText, @NonNull android.widget.TextView copyButton, @NonNull android.widget.TextView whatsappButton) {
        this.rootView = rootView;
        this.typeIcon = typeIcon;
        this.nameText = nameText;
        this.closeButton = closeButton;
        this.attemptsText = attemptsText;
        this.dateText = dateText;
        this.urlText = urlText;
        this.copyButton = copyButton;
        this.whatsappButton = whatsappButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTestBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the sheet is inflated detached and the root's XML layout
        // params are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTestBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the sheet root; the parent only supplies
        // layout params, and addView attaches when asked.
        View root = inflater.inflate(R.layout.item_test_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTestBottomSheetBinding bind(@NonNull View rootView) {
        // Lookups follow field order, from typeIcon to whatsappButton; with several ids absent,
        // the message names the first one in this order.
        android.widget.ImageView typeIcon = rootView.findViewById(R.id.type_icon);
        if (typeIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.type_icon));
        }
        android.widget.TextView nameText = rootView.findViewById(R.id.name_text);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.name_text));
        }
        android.widget.ImageView closeButton = rootView.findViewById(R.id.close_button);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_button));
        }
        // Each text view is checked the same way; getResourceName turns the int id into a readable
        // name for the message.
        android.widget.TextView attemptsText = rootView.findViewById(R.id.attempts_text);
        if (attemptsText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.attempts_text));
        }
        android.widget.TextView dateText = rootView.findViewById(R.id.date_text);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.date_text));
        }
        android.widget.TextView urlText = rootView.findViewById(R.id.url_text);
        if (urlText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.url_text));
        }
        android.widget.TextView copyButton = rootView.findViewById(R.id.copy_button);
        if (copyButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.copy_button));
        }
        android.widget.TextView whatsappButton = rootView.findViewById(R.id.whatsapp_button);
        if (whatsappButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.whatsapp_button));
        }
        // The root is cast only after all eight children are found, so a wrong root type surfaces
        // here as ClassCastException.
        return new ItemTestBottomSheetBinding((android.widget.LinearLayout) rootView, typeIcon, nameText, closeButton, attemptsText, dateText, urlText, copyButton, whatsappButton);
    }
}
