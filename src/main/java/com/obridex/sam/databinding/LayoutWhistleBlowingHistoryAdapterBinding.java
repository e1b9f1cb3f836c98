/*
 * Binds the history row layout to typed fields so callers avoid repeated view lookups. Both
 * inflate overloads build the layout and pass its root to bind, or callers can use bind on a view
 * that is already inflated. bind resolves seven child views in a fixed order and either returns a
 * binding with every field set or throws. A returned binding therefore never holds a null field.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class LayoutWhistleBlowingHistoryAdapterBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind only stores it after casting the root to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  private LayoutWhistleBlowingHistoryAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDate, @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlMore,
      @NonNull View spaceView, @NonNull TextView tvDate, @NonNull TextView tvDetails,
      @NonNull TextView tvName) {
    // Only bind calls this private constructor, and only after every lookup succeeded, so each
    // public field is assigned once with a non-null view.
    this.rootView = rootView;
    this.llDate = llDate;
    this.rlMain = rlMain;
    this.rlMore = rlMore;
    this.spaceView = spaceView;
    this.tvDate = tvDate;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhistleBlowingHistoryAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the XML are not resolved against any
    // container; use the three-argument form when the row will sit in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhistleBlowingHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because the inflater would otherwise return
    // the parent instead of the layout root, and bind would search and cast the wrong view. The
    // parent is still passed so the root gets matching layout parameters.
    View root = inflater.inflate(R.layout.layout_whistle_blowing_history_adapter, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhistleBlowingHistoryAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still naming the
    // view that was absent. For example, if ll_date and rl_main are found but rl_more is not, id
    // holds R.id.rl_more when the break runs.
    missingId: {
      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutWhistleBlowingHistoryAdapterBinding((LinearLayout) rootView, llDate, rlMain,
          rlMore, spaceView, tvDate, tvDetails, tvName);
    }
    // Gives the qualified name, for example "com.obridex.sam:id/tv_name", not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails at bind time with an unchecked exception, rather than
    // surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
