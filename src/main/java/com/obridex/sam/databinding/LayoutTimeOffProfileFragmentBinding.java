/*
 * Binds the views of layout_time_off_profile_fragment, including the custom EventsCalendar and
 * MyProgress views, to typed final fields. The inflate overloads inflate the layout and pass its
 * root to bind, and bind can also take a root that is already inflated. bind looks up all fourteen
 * children by id and throws on the first one missing, so no field of a returned instance is null.
 * Fields are fixed at construction, and the class keeps no other state.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.MyProgress;
import com.obridex.sam.R;
import com.obridex.sam.events.calendar.views.EventsCalendar;

public final class LayoutTimeOffProfileFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the inflated root to RelativeLayout, so the layout's root
     * must be that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * EventsCalendar is a custom view class, but it is found by id like any platform widget. A
     * view with events_calendar of another class fails with ClassCastException in bind.
     */
    @NonNull
    public final EventsCalendar eventsCalendar;

    @NonNull
    public final ImageView ivToLeftEmlist;

    @NonNull
    public final ImageView ivToRightEmlist;

    @NonNull
    public final RecyclerView rcUpcomingTimeOffList;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final SpinKitView spinKit;

    /**
     * timer1 and timer2 share the MyProgress type but come from the separate ids timer_1 and
     * timer_2, so swapping those ids in the layout swaps these fields.
     */
    @NonNull
    public final MyProgress timer1;

    @NonNull
    public final MyProgress timer2;

    @NonNull
    public final TextView totalSickLeave;

    @NonNull
    public final TextView tvAnnualLeaveDays;

    @NonNull
    public final TextView tvAnnualLeaveUnit;

    @NonNull
    public final TextView tvSickLeaveDays;

    @NonNull
    public final TextView tvSickLeaveUnit;

    @NonNull
    public final TextView tvTotalAnnualLeaves;

    /**
     * Takes views that bind has already checked. It does no validation itself, so it is private
     * and reached only from bind.
     */
    private LayoutTimeOffProfileFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull EventsCalendar eventsCalendar, @NonNull ImageView ivToLeftEmlist,
            @NonNull ImageView ivToRightEmlist, @NonNull RecyclerView rcUpcomingTimeOffList,
            @NonNull RelativeLayout rlBg, @NonNull SpinKitView spinKit, @NonNull MyProgress timer1,
            @NonNull MyProgress timer2, @NonNull TextView totalSickLeave,
            @NonNull TextView tvAnnualLeaveDays, @NonNull TextView tvAnnualLeaveUnit,
            @NonNull TextView tvSickLeaveDays, @NonNull TextView tvSickLeaveUnit,
            @NonNull TextView tvTotalAnnualLeaves) {
        this.rootView = rootView;
        this.eventsCalendar = eventsCalendar;
        this.ivToLeftEmlist = ivToLeftEmlist;
        this.ivToRightEmlist = ivToRightEmlist;
        this.rcUpcomingTimeOffList = rcUpcomingTimeOffList;
        this.rlBg = rlBg;
        this.spinKit = spinKit;
        this.timer1 = timer1;
        this.timer2 = timer2;
        this.totalSickLeave = totalSickLeave;
        this.tvAnnualLeaveDays = tvAnnualLeaveDays;
        this.tvAnnualLeaveUnit = tvAnnualLeaveUnit;
        this.tvSickLeaveDays = tvSickLeaveDays;
        this.tvSickLeaveUnit = tvSickLeaveUnit;
        this.tvTotalAnnualLeaves = tvTotalAnnualLeaves;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is neither attached nor given container layout params. The
     * caller must place it in a view tree.
     */
    @NonNull
    public static LayoutTimeOffProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimeOffProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the inflater can derive the root's layout params from it.
        // Attaching is false here so the call returns the inflated root, not the parent.
        View root = inflater.inflate(R.layout.layout_time_off_profile_fragment, parent, false);
        // When this flag is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimeOffProfileFragmentBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id for the error message.
        int id;
        // Each required lookup sets id before it searches, so a break always leaves id naming the
        // view that was not found. Later lookups never run. For example, if timer_1 and
        // tv_sick_leave_unit are both missing, only timer_1 is reported.
        missingId: {
            id = R.id.events_calendar;
            // findChildViewById returns its result typed by the variable it is assigned to. A view
            // found under this id but of another class therefore fails with a cast error here
            // instead of giving null.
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

            id = R.id.rc_upcoming_time_off_list;
            RecyclerView rcUpcomingTimeOffList = ViewBindings.findChildViewById(rootView, id);
            if (rcUpcomingTimeOffList == null) {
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

            id = R.id.total_sick_leave;
            TextView totalSickLeave = ViewBindings.findChildViewById(rootView, id);
            if (totalSickLeave == null) {
                break missingId;
            }

            id = R.id.tv_annual_leave_days;
            TextView tvAnnualLeaveDays = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnualLeaveDays == null) {
                break missingId;
            }

            id = R.id.tv_annual_leave_unit;
            TextView tvAnnualLeaveUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnualLeaveUnit == null) {
                break missingId;
            }

            id = R.id.tv_sick_leave_days;
            TextView tvSickLeaveDays = ViewBindings.findChildViewById(rootView, id);
            if (tvSickLeaveDays == null) {
                break missingId;
            }

            id = R.id.tv_sick_leave_unit;
            TextView tvSickLeaveUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvSickLeaveUnit == null) {
                break missingId;
            }

            id = R.id.tv_total_annual_leaves;
            TextView tvTotalAnnualLeaves = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAnnualLeaves == null) {
                break missingId;
            }

            // This line is reached only when all fourteen lookups succeeded, so every constructor
            // argument is non-null.
            return new LayoutTimeOffProfileFragmentBinding((RelativeLayout) rootView, eventsCalendar,
                    ivToLeftEmlist, ivToRightEmlist, rcUpcomingTimeOffList, rlBg, spinKit, timer1,
                    timer2, totalSickLeave, tvAnnualLeaveDays, tvAnnualLeaveUnit, tvSickLeaveDays,
                    tvSickLeaveUnit, tvTotalAnnualLeaves);
        }
        // This line is reached only through a break. getResourceName expands the failed int id
        // into a resource name of the form package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception stops binding before any instance exists, so callers never see a binding
        // with some fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
