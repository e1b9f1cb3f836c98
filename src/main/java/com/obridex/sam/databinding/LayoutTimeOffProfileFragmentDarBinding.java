/*
 * Binds layout_time_off_profile_fragment_dar to six typed child views plus its RelativeLayout
 * root, following the same inflate-then-bind path as the other bindings. Every child is required:
 * bind throws on the first missing id, so a returned instance has no null fields.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.Helpers.MyProgress;
import com.obridex.sam.R;
import com.obridex.sam.events.calendar.views.EventsCalendar;

/**
 * This class shares the ids events_calendar, iv_to_left_emlist, iv_to_right_emlist, timer_1 and
 * timer_2 with LayoutTimeOffProfileFragmentBinding. It looks up rc_employees_list instead of
 * rc_upcoming_time_off_list and has no text, background or spinner fields.
 */
public final class LayoutTimeOffProfileFragmentDarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EventsCalendar eventsCalendar;

    @NonNull
    public final ImageView ivToLeftEmlist;

    @NonNull
    public final ImageView ivToRightEmlist;

    @NonNull
    public final RecyclerView rcEmployeesList;

    @NonNull
    public final MyProgress timer1;

    @NonNull
    public final MyProgress timer2;

    private LayoutTimeOffProfileFragmentDarBinding(@NonNull RelativeLayout rootView,
            @NonNull EventsCalendar eventsCalendar, @NonNull ImageView ivToLeftEmlist,
            @NonNull ImageView ivToRightEmlist, @NonNull RecyclerView rcEmployeesList,
            @NonNull MyProgress timer1, @NonNull MyProgress timer2) {
        this.rootView = rootView;
        this.eventsCalendar = eventsCalendar;
        this.ivToLeftEmlist = ivToLeftEmlist;
        this.ivToRightEmlist = ivToRightEmlist;
        this.rcEmployeesList = rcEmployeesList;
        this.timer1 = timer1;
        this.timer2 = timer2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimeOffProfileFragmentDarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimeOffProfileFragmentDarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so bind receives the
        // inflated root itself. A caller that passes true must supply a non-null parent.
        View root = inflater.inflate(R.layout.layout_time_off_profile_fragment_dar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimeOffProfileFragmentDarBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error message.
        int id;
        // Lookups stop at the first missing view, and id then names it. If both rc_employees_list
        // and timer_2 are absent, only rc_employees_list appears in the error.
        missingId: {
            id = R.id.events_calendar;
            EventsCalendar eventsCalendar = ViewBindings.findChildViewById(rootView, id);
            if (eventsCalendar == null) {
                break missingId;
            }

            id = R.id.iv_to_left_emlist;
            ImageView ivToLeftEmlist = ViewBindings.findChildViewById(rootView, id);
            if (ivToLeftEmlist == null) {
                break missingId;
            }

            id = R.id.iv_to_right_emlist;
            ImageView ivToRightEmlist = ViewBindings.findChildViewById(rootView, id);
            if (ivToRightEmlist == null) {
                break missingId;
            }

            // A view under this id that is not a RecyclerView fails with ClassCastException at
            // this assignment rather than being treated as missing.
            id = R.id.rc_employees_list;
            RecyclerView rcEmployeesList = ViewBindings.findChildViewById(rootView, id);
            if (rcEmployeesList == null) {
                break missingId;
            }

            id = R.id.timer_1;
            MyProgress timer1 = ViewBindings.findChildViewById(rootView, id);
            if (timer1 == null) {
                break missingId;
            }

            id = R.id.timer_2;
            MyProgress timer2 = ViewBindings.findChildViewById(rootView, id);
            if (timer2 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout, so any other root class
            // throws here even after every child was found.
            return new LayoutTimeOffProfileFragmentDarBinding((RelativeLayout) rootView, eventsCalendar,
                    ivToLeftEmlist, ivToRightEmlist, rcEmployeesList, timer1, timer2);
        }
        // getResourceName expands the failed id into a package:id/name string, so the message
        // points to the exact view missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
