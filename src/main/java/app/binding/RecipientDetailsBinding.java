/*
 * Binds activity_recipient_details to a holder object. bind resolves eight required children by
 * id, and one of them, sv_recipient, is wrapped in a nested RecipientSearchBinding. The holder
 * exposes the root RelativeLayout, the done button, the recipients RecyclerView, the nested search
 * binding, the toolbar and two text views. Every inflate path ends in bind, which throws a
 * NullPointerException naming the first child it fails to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class RecipientDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView rvAllRecipients;

  /**
   * This field holds a nested binding rather than a plain view, so callers reach the search
   * widgets through svRecipient's own fields.
   */
  @NonNull
  public final RecipientSearchBinding svRecipient;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBatchesLabel;

  @NonNull
  public final TextView tvRecipientSelectAll;

  public RecipientDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull CardView cvDone, @NonNull LinearLayout llRecipientHeader,
      @NonNull RecyclerView rvAllRecipients, @NonNull RecipientSearchBinding svRecipient,
      @NonNull Toolbar toolbar, @NonNull TextView tvBatchesLabel,
      @NonNull TextView tvRecipientSelectAll) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvAllRecipients = rvAllRecipients;
    this.svRecipient = svRecipient;
    this.toolbar = toolbar;
    this.tvBatchesLabel = tvBatchesLabel;
    this.tvRecipientSelectAll = tvRecipientSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout parameters and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent only supplies layout parameters. The explicit addView
    // runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recipient_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The lookup order is b_done, cv_done, ll_recipient_header, rv_all_recipients, sv_recipient,
    // toolbar, tv_batches_label, tv_recipient_select_all. The btnDone field comes from the id
    // b_done, and id always holds the child currently being searched.
    missingId: {
      id = R.id.b_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cv_done;
      CardView cvDone = ViewBindings.findChildViewById(rootView, id);
      if (cvDone == null) {
        break missingId;
      }

      id = R.id.ll_recipient_header;
      LinearLayout llRecipientHeader = ViewBindings.findChildViewById(rootView, id);
      if (llRecipientHeader == null) {
        break missingId;
      }

      id = R.id.rv_all_recipients;
      RecyclerView rvAllRecipients = ViewBindings.findChildViewById(rootView, id);
      if (rvAllRecipients == null) {
        break missingId;
      }

      id = R.id.sv_recipient;
      // Typed as a plain View because only its presence is checked here; the nested bind call
      // below resolves what lies inside it.
      View svRecipient = ViewBindings.findChildViewById(rootView, id);
      if (svRecipient == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so the nested bind is attempted even when a later child of
      // this layout turns out to be missing.
      RecipientSearchBinding binding_svRecipient = RecipientSearchBinding.bind(svRecipient);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_batches_label;
      TextView tvBatchesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchesLabel == null) {
        break missingId;
      }

      id = R.id.tv_recipient_select_all;
      TextView tvRecipientSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientSelectAll == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the root to be a
      // RelativeLayout.
      return new RecipientDetailsBinding((RelativeLayout) rootView, btnDone, cvDone,
          llRecipientHeader, rvAllRecipients, binding_svRecipient, toolbar, tvBatchesLabel,
          tvRecipientSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
