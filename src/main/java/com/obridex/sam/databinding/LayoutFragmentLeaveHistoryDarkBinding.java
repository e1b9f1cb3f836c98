/*
 * Gives typed access to the views of the layout_fragment_leave_history_dark resource, so calling
 * code needs no lookups of its own. Either inflate overload builds the view tree from that
 * resource and hands its root to bind. bind finds each required ID under the root, casts the root
 * to RelativeLayout and passes everything to the private constructor in one call. A binding
 * therefore exists only when every lookup succeeded, so no field is ever null. A failed lookup
 * throws an exception naming the missing resource ID rather than returning a partly filled object.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

public final class LayoutFragmentLeaveHistoryDarkBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the very object bind received
     * after casting it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is final and set once by the constructor to the view bind found for the
     * matching ID, for example etEndDateDay for R.id.et_end_date_day; fields never change after
     * construction.
     */
    @NonNull
    public final EditText etEndDateDay;

    @NonNull
    public final EditText etEndDateMonth;

    @NonNull
    public final EditText etEndDateYear;

    @NonNull
    public final EditText etStartDateDay;

    @NonNull
    public final EditText etStartDateMonth;

    @NonNull
    public final EditText etStartDateYear;

    @NonNull
    public final LinearLayout llApiNotFound;

    @NonNull
    public final LinearLayout llDataNotFound;

    @NonNull
    public final LinearLayout llEndDate;

    @NonNull
    public final LinearLayout llGenerate;

    @NonNull
    public final LinearLayout llStartDate;

    @NonNull
    public final RecyclerView rcLeaveHistory;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final RelativeLayout rlEndDate;

    @NonNull
    public final RelativeLayout rlStartDate;

    @NonNull
    public final SpinKitView spinKit;

    @NonNull
    public final SwipeRefreshLayout swipeContainerLeaveHistory;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor itself validates nothing and only stores references.
     */
    private LayoutFragmentLeaveHistoryDarkBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etEndDateDay, @NonNull EditText etEndDateMonth,
            @NonNull EditText etEndDateYear, @NonNull EditText etStartDateDay,
            @NonNull EditText etStartDateMonth, @NonNull EditText etStartDateYear,
            @NonNull LinearLayout llApiNotFound, @NonNull LinearLayout llDataNotFound,
            @NonNull LinearLayout llEndDate, @NonNull LinearLayout llGenerate,
            @NonNull LinearLayout llStartDate, @NonNull RecyclerView rcLeaveHistory,
            @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlEndDate,
            @NonNull RelativeLayout rlStartDate, @NonNull SpinKitView spinKit,
            @NonNull SwipeRefreshLayout swipeContainerLeaveHistory) {
        this.rootView = rootView;
        this.etEndDateDay = etEndDateDay;
        this.etEndDateMonth = etEndDateMonth;
        this.etEndDateYear = etEndDateYear;
        this.etStartDateDay = etStartDateDay;
        this.etStartDateMonth = etStartDateMonth;
        this.etStartDateYear = etStartDateYear;
        this.llApiNotFound = llApiNotFound;
        this.llDataNotFound = llDataNotFound;
        this.llEndDate = llEndDate;
        this.llGenerate = llGenerate;
        this.llStartDate = llStartDate;
        this.rcLeaveHistory = rcLeaveHistory;
        this.rlBg = rlBg;
        this.rlEndDate = rlEndDate;
        this.rlStartDate = rlStartDate;
        this.spinKit = spinKit;
        this.swipeContainerLeaveHistory = swipeContainerLeaveHistory;
    }

    /**
     * Satisfies the ViewBinding contract and returns the same RelativeLayout on every call,
     * narrowed from View by the cast in bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, LayoutInflater does not build layout
     * parameters for the root, and the view stays unattached until the caller adds getRoot()
     * somewhere.
     */
    @NonNull
    public static LayoutFragmentLeaveHistoryDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentLeaveHistoryDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. Passing
        // parent still lets it create layout parameters of the parent's type for the root.
        // Attaching by hand below ensures bind receives the inflated root itself, because
        // LayoutInflater returns the parent instead when it attaches.
        View root = inflater.inflate(R.layout.layout_fragment_leave_history_dark, parent, false);
        // With attachToParent true and a null parent, parent.addView throws NullPointerException,
        // so parent may be left null only when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if an ID is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds these IDs, not only one produced by inflate. Each lookup's
     * generic result is cast to the declared local type, so a view of another class under an ID
     * throws ClassCastException instead of yielding null. The root must itself be a RelativeLayout
     * or the cast at the final return throws.
     */
    @NonNull
    public static LayoutFragmentLeaveHistoryDarkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so at a break it still holds the ID that failed.
        // Lookups run in a fixed order and stop at the first miss: if both rl_bg and spin_kit were
        // absent, only rl_bg would be reported.
        missingId: {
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

            id = R.id.ll_api_not_found;
            LinearLayout llApiNotFound = ViewBindings.findChildViewById(rootView, id);
            if (llApiNotFound == null) {
                break missingId;
            }

            id = R.id.ll_data_not_found;
            LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
            if (llDataNotFound == null) {
                break missingId;
            }

            id = R.id.ll_end_date;
            LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
            if (llEndDate == null) {
                break missingId;
            }

            id = R.id.ll_generate;
            LinearLayout llGenerate = ViewBindings.findChildViewById(rootView, id);
            if (llGenerate == null) {
                break missingId;
            }

            id = R.id.ll_start_date;
            LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
            if (llStartDate == null) {
                break missingId;
            }

            id = R.id.rc_leave_history;
            RecyclerView rcLeaveHistory = ViewBindings.findChildViewById(rootView, id);
            if (rcLeaveHistory == null) {
                break missingId;
            }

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

            id = R.id.swipe_container_leave_history;
            SwipeRefreshLayout swipeContainerLeaveHistory = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainerLeaveHistory == null) {
                break missingId;
            }

            // Reached only when all 17 lookups returned non-null, which is what the @NonNull field
            // annotations rely on.
            return new LayoutFragmentLeaveHistoryDarkBinding((RelativeLayout) rootView,
                    etEndDateDay, etEndDateMonth, etEndDateYear, etStartDateDay, etStartDateMonth,
                    etStartDateYear, llApiNotFound, llDataNotFound, llEndDate, llGenerate,
                    llStartDate, rcLeaveHistory, rlBg, rlEndDate, rlStartDate, spinKit,
                    swipeContainerLeaveHistory);
        }
        // getResourceName turns the int ID into its full package:type/name form, ending for
        // example in id/rl_bg, so the message shows which view the layout lacks; an ID unknown to
        // these resources makes this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull result promised by bind and by
        // both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
