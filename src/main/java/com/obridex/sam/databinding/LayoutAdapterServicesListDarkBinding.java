/*
 * Binds the layout_adapter_services_list_dark layout, with fields and checks that match
 * LayoutAdapterServicesListBinding but a different inflated resource. A LinearLayout root holds a
 * CardView, a RecyclerView, a spacer and a TextView, each found by id in bind. The root is reused
 * as llMain rather than looked up. bind throws a NullPointerException for the first id it cannot
 * resolve.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutAdapterServicesListDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItemCard;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Only located here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rcServiceItems;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Only bind creates instances, after every lookup succeeds.
   */
  private LayoutAdapterServicesListDarkBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvItemCard, @NonNull LinearLayout llMain,
      @NonNull RecyclerView rcServiceItems, @NonNull View spaceView,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.cvItemCard = cvItemCard;
    this.llMain = llMain;
    this.rcServiceItems = rcServiceItems;
    this.spaceView = spaceView;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterServicesListDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's XML layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterServicesListDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to during inflation, so the returned
    // view is this layout's root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_adapter_services_list_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterServicesListDarkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Looked up before the root cast, so a missing card is reported even when the root has the
      // wrong type.
      id = R.id.cv_item_card;
      CardView cvItemCard = ViewBindings.findChildViewById(rootView, id);
      if (cvItemCard == null) {
        break missingId;
      }

      // Not searched by id, because only descendants of rootView are searched. The cast fails for
      // a root that is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rc_service_items;
      RecyclerView rcServiceItems = ViewBindings.findChildViewById(rootView, id);
      if (rcServiceItems == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      return new LayoutAdapterServicesListDarkBinding((LinearLayout) rootView, cvItemCard, llMain,
          rcServiceItems, spaceView, tvServiceName);
    }
    // For example, if spaceView is absent while the card and list exist, id equals R.id.spaceView
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
