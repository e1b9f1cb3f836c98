/*
 * Binds the layout_adapter_services_list layout, a LinearLayout root holding a CardView, a
 * RecyclerView, a spacer and a TextView. inflate creates the tree and calls bind, which resolves
 * these children by id. bind also reuses the root as llMain, so rootView and llMain point to the
 * same view. The first child it cannot find makes bind throw a NullPointerException naming its id.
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

public final class LayoutAdapterServicesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItemCard;

  @NonNull
  public final LinearLayout llMain;

  /**
   * This class only finds the list view and configures nothing on it, such as an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rcServiceItems;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Private, so a binding is created only after bind has resolved every child.
   */
  private LayoutAdapterServicesListBinding(@NonNull LinearLayout rootView,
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
  public static LayoutAdapterServicesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterServicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the inflated root with parent-based layout
    // params. Attaching by hand then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_adapter_services_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterServicesListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The card is checked first, so a layout without cv_item_card reports that id even if later
      // ids are also missing.
      id = R.id.cv_item_card;
      CardView cvItemCard = ViewBindings.findChildViewById(rootView, id);
      if (cvItemCard == null) {
        break missingId;
      }

      // The root is used directly because the id search only covers its descendants. A
      // non-LinearLayout root throws ClassCastException here, after the card is found.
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

      return new LayoutAdapterServicesListBinding((LinearLayout) rootView, cvItemCard, llMain,
          rcServiceItems, spaceView, tvServiceName);
    }
    // id holds the id of the failed lookup. For example, a missing tv_service_name yields its
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
