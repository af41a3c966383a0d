/*
 * Exposes the views of one instalment scheme row from R.layout.item_zentelix_scheme: a header with
 * the name and an expand or collapse icon, plus llBottom and the text views for the scheme's
 * figures. Both inflate overloads inflate the layout and call bind. bind resolves all eleven child
 * views by id in field order and throws on the first one missing. The binding only holds
 * references. It never toggles llBottom or changes the icon, so that is left to the code that uses
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.hodor.lcvsw.R;
/**
 * View binding of R.layout.item_zentelix_scheme: one instalment scheme row that expands to show its charges.
 */
public final class ItemZenteLixSchemeBinding implements ViewBinding {
    /**
     * The row's top view, taken from the root passed to bind with a cast to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.ImageView ivExpandCollapse;

    /**
     * Container of the lower section. This class never changes its visibility, so a fresh binding
     * shows whatever the layout itself sets.
     */
    @NonNull
    public final android.widget.LinearLayout llBottom;

    @NonNull
    public final android.widget.TextView tvScheme;

    @NonNull
    public final android.widget.TextView tvEffectiveTenure;

    @NonNull
    public final android.widget.TextView tvMinPrice;

    @NonNull
    public final android.widget.TextView tvMaxPrice;

    @NonNull
    public final android.widget.TextView tvTotalEmi;

    @NonNull
    public final android.widget.TextView tvDownpayment;

    @NonNull
    public final android.widget.TextView tvProcessingFee;

    @NonNull
    public final android.widget.TextView tvSubventionCharges;

    /**
     * Only bind calls this constructor, and only after every argument has passed its null check,
     * so each public field is non-null for the binding's life.
     */
    private ItemZenteLixSchemeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvName, @NonNull android.widget.ImageView ivExpandCollapse, @NonNull android.widget.LinearLayout llBottom, @NonNull android.widget.TextView tvScheme, @NonNull android.widget.TextView tvEffectiveTenure, @NonNull android.widget.TextView tvMinPrice, @NonNull android.widget.TextView tvMaxPrice, @NonNull android.widget.TextView tvTotalEmi, @NonNull android.widget.TextView tvDownpayment, @NonNull android.widget.TextView tvProcessingFee, @NonNull android.widget.TextView tvSubventionCharges) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.ivExpandCollapse = ivExpandCollapse;
        this.llBottom = llBottom;
        this.tvScheme = tvScheme;
        this.tvEffectiveTenure = tvEffectiveTenure;
        this.tvMinPrice = tvMinPrice;
        this.tvMaxPrice = tvMaxPrice;
        this.tvTotalEmi = tvTotalEmi;
        this.tvDownpayment = tvDownpayment;
        this.tvProcessingFee = tvProcessingFee;
        this.tvSubventionCharges = tvSubventionCharges;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience for inflating with no parent: the root is created detached and without parent
     * layout params.
     */
    @NonNull
    public static ItemZenteLixSchemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZenteLixSchemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate gets false for attachToRoot, so it returns the inflated root that bind casts.
        // Attaching, if asked, happens separately below.
        View root = inflater.inflate(R.layout.item_zentelix_scheme, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZenteLixSchemeBinding bind(@NonNull View rootView) {
        // Lookups run in the same order as the constructor's parameters. The NullPointerException
        // carries the resource name of the first missing id; for example, a layout without tv_name
        // fails here before iv_expand_collapse is checked.
        android.widget.TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name));
        }
        android.widget.ImageView ivExpandCollapse = rootView.findViewById(R.id.iv_expand_collapse);
        if (ivExpandCollapse == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_expand_collapse));
        }
        // findViewById searches the whole tree under the root, so the text views below are found
        // whether or not they sit inside ll_bottom.
        android.widget.LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
        if (llBottom == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_bottom));
        }
        android.widget.TextView tvScheme = rootView.findViewById(R.id.tv_scheme);
        if (tvScheme == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_scheme));
        }
        android.widget.TextView tvEffectiveTenure = rootView.findViewById(R.id.tv_effective_tenure);
        if (tvEffectiveTenure == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_effective_tenure));
        }
        android.widget.TextView tvMinPrice = rootView.findViewById(R.id.tv_min_price);
        if (tvMinPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_min_price));
        }
        android.widget.TextView tvMaxPrice = rootView.findViewById(R.id.tv_max_price);
        if (tvMaxPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_max_price));
        }
        android.widget.TextView tvTotalEmi = rootView.findViewById(R.id.tv_total_emi);
        if (tvTotalEmi == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_total_emi));
        }
        android.widget.TextView tvDownpayment = rootView.findViewById(R.id.tv_downpayment);
        if (tvDownpayment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_downpayment));
        }
        android.widget.TextView tvProcessingFee = rootView.findViewById(R.id.tv_processing_fee);
        if (tvProcessingFee == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_processing_fee));
        }
        android.widget.TextView tvSubventionCharges = rootView.findViewById(R.id.tv_subvention_charges);
        if (tvSubventionCharges == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_subvention_charges));
        }
        // The cast is the last step, so a wrong root type is reported only after all eleven ids
        // have been found.
        return new ItemZenteLixSchemeBinding((android.widget.LinearLayout) rootView, tvName, ivExpandCollapse, llBottom, tvScheme, tvEffectiveTenure, tvMinPrice, tvMaxPrice, tvTotalEmi, tvDownpayment, tvProcessingFee, tvSubventionCharges);
    }
}
