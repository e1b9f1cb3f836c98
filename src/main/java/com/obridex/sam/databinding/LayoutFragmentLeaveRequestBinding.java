/*
 * Gives typed access to the 30 ID-bearing views of the layout_fragment_leave_request resource,
 * plus its root, through public final fields. Either inflate overload turns the resource into a
 * view tree and passes the root to bind. bind looks up every ID under that root in a fixed order
 * and casts each result to its field type. Only when all succeed does it call the private
 * constructor, so a binding object never holds a null view. The first missing ID stops the process
 * with a NullPointerException whose message carries that ID's resource name, so callers either get
 * a complete binding or an exception.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.MyProgress;
import com.obridex.sam.R;

/**
 * Final and without public constructors; bind is the only way to obtain an instance, and both
 * inflate overloads end in it.
 */
public final class LayoutFragmentLeaveRequestBinding implements ViewBinding {
    /**
     * Private and returned only by getRoot; it is the same object passed to bind, narrowed to
     * RelativeLayout by the cast there.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and assigned exactly once, holding the view bind found for the
     * ID of the matching name, such as etComment for R.id.et_comment. Field names, including
     * llAddAttachement and llSubmnit, follow those ID names.
     */
    @NonNull
    public final EditText etComment;

    @NonNull
    public final EditText etEndDateDay;

    @NonNull
    public final EditText etEndDateMonth;

    @NonNull
    public final EditText etEndDateYear;

    @NonNull
    public final EditText etRequestingDays;

    @NonNull
    public final EditText etStartDateDay;

    @NonNull
    public final EditText etStartDateMonth;

    @NonNull
    public final EditText etStartDateYear;

    @NonNull
    public final LinearLayout llAddAttachement;

    @NonNull
    public final LinearLayout llEndDate;

    @NonNull
    public final LinearLayout llReturnToWork;

    @NonNull
    public final LinearLayout llStartDate;

    @NonNull
    public final LinearLayout llSubmnit;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final RelativeLayout rlEndDate;

    @NonNull
    public final RelativeLayout rlLeaveType;

    @NonNull
    public final RelativeLayout rlStartDate;

    @NonNull
    public final SpinKitView spinKit;

    /**
     * MyProgress is the app's own class from com.obridex.sam.Helpers; the lookup casts to it, so
     * the layout must declare that class, or a subclass, under R.id.timer1 and likewise under
     * R.id.timer2.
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
    public final TextView tvFileName;

    @NonNull
    public final TextView tvLeaveType;

    @NonNull
    public final TextView tvReturnOnDate;

    @NonNull
    public final TextView tvSickLeaveDays;

    @NonNull
    public final TextView tvSickLeaveUnit;

    @NonNull
    public final TextView tvTotalAnnualLeaves;

    /**
     * Declared as plain View, so any view class placed under R.id.view_line passes the lookup
     * without a cast failure.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private and free of checks: it trusts bind to pass 31 non-null references in this exact
     * parameter order, so adding a view means changing the field list, this signature and the call
     * in bind together.
     */
    private LayoutFragmentLeaveRequestBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etComment, @NonNull EditText etEndDateDay,
            @NonNull EditText etEndDateMonth, @NonNull EditText etEndDateYear,
            @NonNull EditText etRequestingDays, @NonNull EditText etStartDateDay,
            @NonNull EditText etStartDateMonth, @NonNull EditText etStartDateYear,
            @NonNull LinearLayout llAddAttachement, @NonNull LinearLayout llEndDate,
            @NonNull LinearLayout llReturnToWork, @NonNull LinearLayout llStartDate,
            @NonNull LinearLayout llSubmnit, @NonNull RelativeLayout rlBg,
            @NonNull RelativeLayout rlEndDate, @NonNull RelativeLayout rlLeaveType,
            @NonNull RelativeLayout rlStartDate, @NonNull SpinKitView spinKit,
            @NonNull MyProgress timer1, @NonNull MyProgress timer2,
            @NonNull TextView totalSickLeave, @NonNull TextView tvAnnualLeaveDays,
            @NonNull TextView tvAnnualLeaveUnit, @NonNull TextView tvFileName,
            @NonNull TextView tvLeaveType, @NonNull TextView tvReturnOnDate,
            @NonNull TextView tvSickLeaveDays, @NonNull TextView tvSickLeaveUnit,
            @NonNull TextView tvTotalAnnualLeaves, @NonNull View viewLine) {
        this.rootView = rootView;
        this.etComment = etComment;
        this.etEndDateDay = etEndDateDay;
        this.etEndDateMonth = etEndDateMonth;
        this.etEndDateYear = etEndDateYear;
        this.etRequestingDays = etRequestingDays;
        this.etStartDateDay = etStartDateDay;
        this.etStartDateMonth = etStartDateMonth;
        this.etStartDateYear = etStartDateYear;
        this.llAddAttachement = llAddAttachement;
        this.llEndDate = llEndDate;
        this.llReturnToWork = llReturnToWork;
        this.llStartDate = llStartDate;
        this.llSubmnit = llSubmnit;
        this.rlBg = rlBg;
        this.rlEndDate = rlEndDate;
        this.rlLeaveType = rlLeaveType;
        this.rlStartDate = rlStartDate;
        this.spinKit = spinKit;
        this.timer1 = timer1;
        this.timer2 = timer2;
        this.totalSickLeave = totalSickLeave;
        this.tvAnnualLeaveDays = tvAnnualLeaveDays;
        this.tvAnnualLeaveUnit = tvAnnualLeaveUnit;
        this.tvFileName = tvFileName;
        this.tvLeaveType = tvLeaveType;
        this.tvReturnOnDate = tvReturnOnDate;
        this.tvSickLeaveDays = tvSickLeaveDays;
        this.tvSickLeaveUnit = tvSickLeaveUnit;
        this.tvTotalAnnualLeaves = tvTotalAnnualLeaves;
        this.viewLine = viewLine;
    }

    /**
     * Meets the ViewBinding contract; every call returns the same RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root gets no layout parameters from a
     * container and the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static LayoutFragmentLeaveRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentLeaveRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. Giving it parent still lets the root receive layout
        // parameters suited to that container. The manual addView below then attaches if asked,
        // which keeps root pointing at the inflated view, whereas an attaching inflate would
        // return the parent.
        View root = inflater.inflate(R.layout.layout_fragment_leave_request, parent, false);
        // attachToParent set to true with a null parent fails at addView with
        // NullPointerException, so the @Nullable parent may be null only together with
        // attachToParent false.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment happens before binding, so a layout missing an ID is already inside parent
        // when bind throws.
        return bind(root);
    }

    /**
     * Works on any tree containing these IDs, not just one produced by inflate. Each generic
     * lookup result is cast on assignment, so a view of the wrong class under an ID throws
     * ClassCastException rather than counting as missing. The root must be a RelativeLayout or the
     * cast in the final return throws.
     */
    @NonNull
    public static LayoutFragmentLeaveRequestBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The label turns each null check into a jump to the error path. Because id is overwritten
        // just before each lookup, it holds the failing ID when control leaves the block. With
        // et_comment and view_line both absent, only et_comment is reported, since it is looked up
        // first.
        missingId: {
            id = R.id.et_comment;
            EditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.et_end_date_day;
            EditText etEndDateDay = ViewBindings.findChildViewById(rootView, id);
            if (etEndDateDay == null) {
                break missingId;
            }

            id = R.id.et_end_date_month;
            EditText etEndDateMonth = ViewBindings.findChildViewById(rootView, id);
            if (etEndDateMonth == null) {
                break missingId;
            }

            id = R.id.et_end_date_year;
            EditText etEndDateYear = ViewBindings.findChildViewById(rootView, id);
            if (etEndDateYear == null) {
                break missingId;
            }

            id = R.id.et_requesting_days;
            EditText etRequestingDays = ViewBindings.findChildViewById(rootView, id);
            if (etRequestingDays == null) {
                break missingId;
            }

            id = R.id.et_start_date_day;
            EditText etStartDateDay = ViewBindings.findChildViewById(rootView, id);
            if (etStartDateDay == null) {
                break missingId;
            }

            id = R.id.et_start_date_month;
            EditText etStartDateMonth = ViewBindings.findChildViewById(rootView, id);
            if (etStartDateMonth == null) {
                break missingId;
            }

            id = R.id.et_start_date_year;
            EditText etStartDateYear = ViewBindings.findChildViewById(rootView, id);
            if (etStartDateYear == null) {
                break missingId;
            }

            id = R.id.ll_add_attachement;
            LinearLayout llAddAttachement = ViewBindings.findChildViewById(rootView, id);
            if (llAddAttachement == null) {
                break missingId;
            }

            id = R.id.ll_end_date;
            LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
            if (llEndDate == null) {
                break missingId;
            }

            id = R.id.ll_return_to_work;
            LinearLayout llReturnToWork = ViewBindings.findChildViewById(rootView, id);
            if (llReturnToWork == null) {
                break missingId;
            }

            id = R.id.ll_start_date;
            LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
            if (llStartDate == null) {
                break missingId;
            }

            id = R.id.ll_submnit;
            LinearLayout llSubmnit = ViewBindings.findChildViewById(rootView, id);
            if (llSubmnit == null) {
                break missingId;
            }

            // R.id values are shared across the app by name, so this is the same constant used for
            // rl_bg in other layouts; the lookup only searches under this rootView.
            id = R.id.rl_bg;
            RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.rl_end_date;
            RelativeLayout rlEndDate = ViewBindings.findChildViewById(rootView, id);
            if (rlEndDate == null) {
                break missingId;
            }

            id = R.id.rl_leave_type;
            RelativeLayout rlLeaveType = ViewBindings.findChildViewById(rootView, id);
            if (rlLeaveType == null) {
                break missingId;
            }

            id = R.id.rl_start_date;
            RelativeLayout rlStartDate = ViewBindings.findChildViewById(rootView, id);
            if (rlStartDate == null) {
                break missingId;
            }

            id = R.id.spin_kit;
            SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
            if (spinKit == null) {
                break missingId;
            }

            // Both timer lookups yield MyProgress through the cast, so their results need no
            // further casting by callers.
            id = R.id.timer1;
            MyProgress timer1 = ViewBindings.findChildViewById(rootView, id);
            if (timer1 == null) {
                break missingId;
            }

            id = R.id.timer2;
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

            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tv_leave_type;
            TextView tvLeaveType = ViewBindings.findChildViewById(rootView, id);
            if (tvLeaveType == null) {
                break missingId;
            }

            id = R.id.tv_return_on_date;
            TextView tvReturnOnDate = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnOnDate == null) {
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

            // Last of the 30 lookups; if it fails, every earlier ID was already found.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only after all 30 lookups returned non-null; the root cast here is the one
            // point where the root's own class is checked.
            return new LayoutFragmentLeaveRequestBinding((RelativeLayout) rootView, etComment,
                    etEndDateDay, etEndDateMonth, etEndDateYear, etRequestingDays, etStartDateDay,
                    etStartDateMonth, etStartDateYear, llAddAttachement, llEndDate, llReturnToWork,
                    llStartDate, llSubmnit, rlBg, rlEndDate, rlLeaveType, rlStartDate, spinKit,
                    timer1, timer2, totalSickLeave, tvAnnualLeaveDays, tvAnnualLeaveUnit,
                    tvFileName, tvLeaveType, tvReturnOnDate, tvSickLeaveDays, tvSickLeaveUnit,
                    tvTotalAnnualLeaves, viewLine);
        }
        // getResourceName maps the int ID back to its package:type/name string, for example one
        // ending in id/timer2, so the error names the view that is absent; an ID these resources
        // do not know makes this call throw Resources.NotFoundException first.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception instead of a null return preserves the @NonNull result of bind and both
        // inflate overloads, so callers never need a null check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
