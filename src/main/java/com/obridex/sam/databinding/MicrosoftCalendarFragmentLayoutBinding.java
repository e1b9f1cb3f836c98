/*
 * Binds the calendar screen layout to typed fields. The layout holds a custom EventsCalendar view,
 * a RecyclerView, a RelativeLayout, a SpinKitView and a TextView, all under a ConstraintLayout
 * root. inflate creates the tree and passes its root to bind, which resolves the five children in
 * order. bind builds the binding only when all five are present; otherwise it throws, naming the
 * first missing id. Callers then reach the children through the public final fields and the root
 * through getRoot.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;
import com.obridex.sam.events.calendar.views.EventsCalendar;

public final class MicrosoftCalendarFragmentLayoutBinding implements ViewBinding {
  /**
   * Holds the inflated root, which bind has already cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EventsCalendar eventsCalendar;

  @NonNull
  public final RecyclerView rcMsCalendar;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvNoEvenFound;

  private MicrosoftCalendarFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventsCalendar eventsCalendar, @NonNull RecyclerView rcMsCalendar,
      @NonNull RelativeLayout rlBg, @NonNull SpinKitView spinKit, @NonNull TextView tvNoEvenFound) {
    this.rootView = rootView;
    this.eventsCalendar = eventsCalendar;
    this.rcMsCalendar = rcMsCalendar;
    this.rlBg = rlBg;
    this.spinKit = spinKit;
    this.tvNoEvenFound = tvNoEvenFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicrosoftCalendarFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicrosoftCalendarFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root that bind expects; when
    // attachToParent is true, the root is added to the parent by hand.
    View root = inflater.inflate(R.layout.microsoft_calendar_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicrosoftCalendarFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first absent view. For
    // example, with events_calendar and rc_ms_calendar found but rl_bg missing, the error names
    // rl_bg.
    missingId: {
      id = R.id.events_calendar;
      EventsCalendar eventsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (eventsCalendar == null) {
        break missingId;
      }

      id = R.id.rc_ms_calendar;
      RecyclerView rcMsCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rcMsCalendar == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_no_even_found;
      TextView tvNoEvenFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEvenFound == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new MicrosoftCalendarFragmentLayoutBinding((ConstraintLayout) rootView, eventsCalendar,
          rcMsCalendar, rlBg, spinKit, tvNoEvenFound);
    }
    // Runs only after a break, that is, when one of the five required children is not under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
