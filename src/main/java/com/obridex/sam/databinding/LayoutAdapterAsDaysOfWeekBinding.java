/*
 * Binds the layout_adapter_as_days_of_week row, a LinearLayout root holding a container and two
 * text views. inflate builds the tree and hands the root to bind, which resolves the three ids in
 * order and throws a NullPointerException naming the first one it cannot find.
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

public final class LayoutAdapterAsDaysOfWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvDayDate;

  @NonNull
  public final TextView tvDayName;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private LayoutAdapterAsDaysOfWeekBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull TextView tvDayDate, @NonNull TextView tvDayName) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvDayDate = tvDayDate;
    this.tvDayName = tvDayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterAsDaysOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterAsDaysOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams but the inflater is told not to attach, so root is the row
    // itself; addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_adapter_as_days_of_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterAsDaysOfWeekBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_day_date;
      TextView tvDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDate == null) {
        break missingId;
      }

      id = R.id.tv_day_name;
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      return new LayoutAdapterAsDaysOfWeekBinding((LinearLayout) rootView, llMain, tvDayDate,
          tvDayName);
    }
    // id still holds the failed lookup, for example R.id.tv_day_date when only the day-date view
    // is absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
