/*
 * Binds the payments listing layout, whose root is a LinearLayout holding a RecyclerView of
 * instalments and a toolbar. inflate builds the views and passes the root to bind. bind looks up
 * both children by id in order, then either returns a binding or throws, naming the first id that
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.hodor.lcvsw.R;

public final class PaymentsListingActivityBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView instalmentsList;

  public final Toolbar toolbar;

  public PaymentsListingActivityBinding(LinearLayout rootView,
      RecyclerView instalmentsList, Toolbar toolbar) {
    this.rootView = rootView;
    this.instalmentsList = instalmentsList;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PaymentsListingActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentsListingActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the layout's own root is returned, then adds it to parent
    // itself when asked. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_payments_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentsListingActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rvInstalments;
      RecyclerView instalmentsList = ViewBindings.findChildViewById(rootView, id);
      if (instalmentsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new PaymentsListingActivityBinding((LinearLayout) rootView, instalmentsList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
