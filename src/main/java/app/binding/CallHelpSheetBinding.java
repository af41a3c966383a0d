/*
 * Gives typed access to the views of the call/help layout. Either inflate method creates the
 * layout and passes its root to bind. bind resolves ten required children by id and only then
 * builds the binding through the private constructor. Every field is final, so one instance refers
 * to the same view objects for its whole life. getRoot hands back the FrameLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

/**
 * View binding of R.layout.call_help_sheet: the call/help card with a title, a subtitle, a close
 * button and two call-to-action rows.
 */
public final class CallHelpSheetBinding implements ViewBinding {
    /**
     * Private, unlike the child views; callers reach it only through getRoot, which is typed as
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout cta1Layout;

    @NonNull
    public final ImageView cta1Icon;

    @NonNull
    public final TextView cta1Text;

    @NonNull
    public final LinearLayout cta2Layout;

    @NonNull
    public final ImageView cta2Icon;

    @NonNull
    public final TextView cta2Text;

    private CallHelpSheetBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
            @NonNull ImageView closeButton, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull LinearLayout cta1Layout, @NonNull ImageView cta1Icon, @NonNull TextView cta1Text,
            @NonNull LinearLayout cta2Layout, @NonNull ImageView cta2Icon, @NonNull TextView cta2Text) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cta1Layout = cta1Layout;
        this.cta1Icon = cta1Icon;
        this.cta1Text = cta1Text;
        this.cta2Layout = cta2Layout;
        this.cta2Icon = cta2Icon;
        this.cta2Text = cta2Text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is left
     * unattached.
     */
    @NonNull
    public static CallHelpSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because parent.addView is called directly.
     */
    @NonNull
    public static CallHelpSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent still supplies LayoutParams for the
        // root, and the view is added by hand afterwards. This way bind always receives the
        // inflated root rather than the parent, which inflate would return if attaching.
        View root = inflater.inflate(R.layout.call_help_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallHelpSheetBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the first missing
        // view. The lookups run card first, then close button, title, subtitle and the two
        // call-to-action rows, each as layout, icon and text.
        int id;
        // The labelled block acts as a goto: each failed lookup breaks out of it, skips the
        // constructor and falls through to the exception below.
        missingId: {
            id = R.id.card_call_help;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.iv_call_help_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.tv_call_help_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_call_help_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.ll_call_help_cta1;
            LinearLayout cta1Layout = ViewBindings.findChildViewById(rootView, id);
            if (cta1Layout == null) {
                break missingId;
            }
            id = R.id.iv_call_help_cta1;
            ImageView cta1Icon = ViewBindings.findChildViewById(rootView, id);
            if (cta1Icon == null) {
                break missingId;
            }
            id = R.id.tv_call_help_cta1;
            TextView cta1Text = ViewBindings.findChildViewById(rootView, id);
            if (cta1Text == null) {
                break missingId;
            }
            id = R.id.ll_call_help_cta2;
            LinearLayout cta2Layout = ViewBindings.findChildViewById(rootView, id);
            if (cta2Layout == null) {
                break missingId;
            }
            id = R.id.iv_call_help_cta2;
            ImageView cta2Icon = ViewBindings.findChildViewById(rootView, id);
            if (cta2Icon == null) {
                break missingId;
            }
            id = R.id.tv_call_help_cta2;
            TextView cta2Text = ViewBindings.findChildViewById(rootView, id);
            if (cta2Text == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new CallHelpSheetBinding((FrameLayout) rootView, cardView, closeButton, titleText,
                    subtitleText, cta1Layout, cta1Icon, cta1Text, cta2Layout, cta2Icon, cta2Text);
        }
        // Turns the numeric id into its full resource name. For example, a missing close button
        // gives a message ending in id/iv_call_help_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
