/*
 * Binds the custom_ms_calendar_events_list_adapter layout to typed, non-null handles for its
 * RelativeLayout root and nine ID'd child views, plus llChatMain, which is the root itself.
 * Callers get an instance only through inflate or bind. inflate always finishes in bind, which
 * checks the IDs in a fixed order and throws, naming the first one missing. The views, held in
 * final fields, are the only state.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class CustomMsCalendarEventsListAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventend;

  @NonNull
  public final TextView eventorganizer;

  @NonNull
  public final TextView eventstart;

  @NonNull
  public final TextView eventsubject;

  /**
   * Refers to the same object as rootView, so getRoot() and llChatMain return one view, and a
   * change made through either shows on both.
   */
  @NonNull
  public final RelativeLayout llChatMain;

  @NonNull
  public final RelativeLayout rlMargin;

  @NonNull
  public final RelativeLayout rlVerticalLine;

  @NonNull
  public final TextView tvEventStartDate;

  @NonNull
  public final TextView tvEventStartDay;

  @NonNull
  public final TextView tvEventStartTime;

  /**
   * Private and called only from bind, which passes the root twice: once as rootView and once as
   * llChatMain.
   */
  private CustomMsCalendarEventsListAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eventend, @NonNull TextView eventorganizer, @NonNull TextView eventstart,
      @NonNull TextView eventsubject, @NonNull RelativeLayout llChatMain,
      @NonNull RelativeLayout rlMargin, @NonNull RelativeLayout rlVerticalLine,
      @NonNull TextView tvEventStartDate, @NonNull TextView tvEventStartDay,
      @NonNull TextView tvEventStartTime) {
    this.rootView = rootView;
    this.eventend = eventend;
    this.eventorganizer = eventorganizer;
    this.eventstart = eventstart;
    this.eventsubject = eventsubject;
    this.llChatMain = llChatMain;
    this.rlMargin = rlMargin;
    this.rlVerticalLine = rlVerticalLine;
    this.tvEventStartDate = tvEventStartDate;
    this.tvEventStartDay = tvEventStartDay;
    this.tvEventStartTime = tvEventStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMsCalendarEventsListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMsCalendarEventsListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params without attaching it; attaching is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_ms_calendar_events_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static CustomMsCalendarEventsListAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The four event text views are checked first. If eventstart and rl_margin are both missing,
    // the break fires at eventstart and only that ID is reported.
    missingId: {
      id = R.id.eventend;
      TextView eventend = ViewBindings.findChildViewById(rootView, id);
      if (eventend == null) {
        break missingId;
      }

      id = R.id.eventorganizer;
      TextView eventorganizer = ViewBindings.findChildViewById(rootView, id);
      if (eventorganizer == null) {
        break missingId;
      }

      id = R.id.eventstart;
      TextView eventstart = ViewBindings.findChildViewById(rootView, id);
      if (eventstart == null) {
        break missingId;
      }

      id = R.id.eventsubject;
      TextView eventsubject = ViewBindings.findChildViewById(rootView, id);
      if (eventsubject == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of an ID lookup, so it has no null check and cannot
      // trigger the missing-ID path. If the bound view is not a RelativeLayout, the cast throws
      // ClassCastException right here, before the five lookups that follow, even if one of those
      // IDs is also missing.
      RelativeLayout llChatMain = (RelativeLayout) rootView;

      id = R.id.rl_margin;
      RelativeLayout rlMargin = ViewBindings.findChildViewById(rootView, id);
      if (rlMargin == null) {
        break missingId;
      }

      id = R.id.rl_vertical_line;
      RelativeLayout rlVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (rlVerticalLine == null) {
        break missingId;
      }

      id = R.id.tv_event_start_date;
      TextView tvEventStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStartDate == null) {
        break missingId;
      }

      id = R.id.tv_event_start_day;
      TextView tvEventStartDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStartDay == null) {
        break missingId;
      }

      id = R.id.tv_event_start_time;
      TextView tvEventStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStartTime == null) {
        break missingId;
      }

      // This cast repeats the one done for llChatMain, so by this point it cannot fail.
      return new CustomMsCalendarEventsListAdapterBinding((RelativeLayout) rootView, eventend,
          eventorganizer, eventstart, eventsubject, llChatMain, rlMargin, rlVerticalLine,
          tvEventStartDate, tvEventStartDay, tvEventStartTime);
    }
    // getResourceName turns the missing ID into its full name, e.g.
    // "com.obridex.sam:id/rl_margin", and throws Resources.NotFoundException if the ID has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
