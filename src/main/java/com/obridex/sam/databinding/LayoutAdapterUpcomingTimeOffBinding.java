/*
 * Gives typed access to the views of the layout_adapter_upcoming_time_off layout, so callers skip
 * their own id lookups. Both inflate overloads build the view tree and pass it to bind, which
 * finds each required child by id. bind stops and throws at the first id it cannot find; otherwise
 * it builds the instance through the private constructor. The root view also serves as llTop.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutAdapterUpcomingTimeOffBinding implements ViewBinding {
  /**
   * Same object as llTop, because bind casts the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to build an instance; every final field has therefore been
   * found and is non-null.
   */
  private LayoutAdapterUpcomingTimeOffBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llTop, @NonNull View spaceView,
      @NonNull TextView tvDate, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.llTop = llTop;
    this.spaceView = spaceView;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterUpcomingTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterUpcomingTimeOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets the parent supply layout params while
    // attachToParent alone decides placement; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_adapter_upcoming_time_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterUpcomingTimeOffBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup sets id and leaves this block, so only the first absent view is reported:
    // if tv_date is missing, tvTitle and tvType are never looked up and the exception names
    // tv_date.
    missingId: {
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, R.id.ll_main);
      if (llMain == null) {
        id = R.id.ll_main;
        break missingId;
      }

      // The root itself is llTop, so there is no lookup; a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout llTop = (LinearLayout) rootView;

      View spaceView = ViewBindings.findChildViewById(rootView, R.id.spaceView);
      if (spaceView == null) {
        id = R.id.spaceView;
        break missingId;
      }

      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        id = R.id.tv_date;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tv_type);
      if (tvType == null) {
        id = R.id.tv_type;
        break missingId;
      }

      return new LayoutAdapterUpcomingTimeOffBinding((LinearLayout) rootView, llMain, llTop,
          spaceView, tvDate, tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
