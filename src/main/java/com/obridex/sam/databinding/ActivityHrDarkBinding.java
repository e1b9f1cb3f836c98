/*
 * Wraps one inflated screen layout and hands callers typed references to its views, so they need
 * no lookups by ID of their own. Both inflate overloads lead to bind, which looks up every view by
 * ID and passes each reference to the private constructor, which stores it. A missing required
 * view stops bind at once with a NullPointerException that names the first missing ID. Four views
 * (mm, v1, v2, vC) may be absent and stay null, so callers must check those fields before use. No
 * state is shared between instances beyond the inflated view tree each one holds.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

public final class ActivityHrDarkBinding implements ViewBinding {
    /**
     * The root of the inflated tree; bind casts the view it receives to ConstraintLayout, so a
     * root of any other type fails with a ClassCastException before the constructor runs.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView crdviewQrLogo;

    @NonNull
    public final ImageView hrIvBackArrow;

    @NonNull
    public final HorizontalScrollView hsv;

    @NonNull
    public final ImageView ivChildEnrollment;

    @NonNull
    public final ImageView ivDocRequest;

    @NonNull
    public final CircleImageView ivPerson;

    @NonNull
    public final ImageView ivTimeOff;

    @NonNull
    public final LinearLayout llChildEnrollment;

    @NonNull
    public final LinearLayout llDocRequest;

    @NonNull
    public final LinearLayout llHomeButtonNotSelected;

    @NonNull
    public final LinearLayout llHomeButtonSelected;

    @NonNull
    public final LinearLayout llNotificationButtonNotSelected;

    @NonNull
    public final LinearLayout llNotificationButtonSelected;

    @NonNull
    public final LinearLayout llServicesButtonNotSelected;

    @NonNull
    public final LinearLayout llServicesButtonSelected;

    @NonNull
    public final LinearLayout llSettingsButtonNotSelected;

    @NonNull
    public final LinearLayout llSettingsButtonSelected;

    @NonNull
    public final LinearLayout llTimeOff;

    @NonNull
    public final ViewPager mainViewpagerHr;

    /**
     * Nullable because bind looks it up without a presence check; it is null whenever the inflated
     * layout has no view with the ID mm.
     */
    @Nullable
    public final RelativeLayout mm;

    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final RelativeLayout rlMenuHome;

    @NonNull
    public final RelativeLayout rlMenuNotifications;

    @NonNull
    public final RelativeLayout rlMenuServices;

    @NonNull
    public final RelativeLayout rlMenuSettings;

    @NonNull
    public final SpinKitView spinKit;

    @NonNull
    public final TextView tvChatText;

    @NonNull
    public final TextView tvChildEnrollment;

    @NonNull
    public final TextView tvDocRequest;

    @NonNull
    public final TextView tvTimeOff;

    /**
     * Like v2 and vC below, this is null when the layout lacks the matching ID, since bind never
     * requires it.
     */
    @Nullable
    public final View v1;

    @Nullable
    public final View v2;

    @Nullable
    public final View vC;

    @NonNull
    public final View viewChildEnrollmentNotSelected;

    @NonNull
    public final View viewChildEnrollmentSelected;

    @NonNull
    public final View viewDocRequestNotSelected;

    @NonNull
    public final View viewDocRequestSelected;

    @NonNull
    public final View viewTimeOffNotSelected;

    @NonNull
    public final View viewTimeOffSelected;

    private ActivityHrDarkBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView crdviewQrLogo, @NonNull ImageView hrIvBackArrow,
            @NonNull HorizontalScrollView hsv, @NonNull ImageView ivChildEnrollment,
            @NonNull ImageView ivDocRequest, @NonNull CircleImageView ivPerson,
            @NonNull ImageView ivTimeOff, @NonNull LinearLayout llChildEnrollment,
            @NonNull LinearLayout llDocRequest, @NonNull LinearLayout llHomeButtonNotSelected,
            @NonNull LinearLayout llHomeButtonSelected,
            @NonNull LinearLayout llNotificationButtonNotSelected,
            @NonNull LinearLayout llNotificationButtonSelected,
            @NonNull LinearLayout llServicesButtonNotSelected,
            @NonNull LinearLayout llServicesButtonSelected,
            @NonNull LinearLayout llSettingsButtonNotSelected,
            @NonNull LinearLayout llSettingsButtonSelected, @NonNull LinearLayout llTimeOff,
            @NonNull ViewPager mainViewpagerHr, @Nullable RelativeLayout mm,
            @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlMenuHome,
            @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
            @NonNull RelativeLayout rlMenuSettings, @NonNull SpinKitView spinKit,
            @NonNull TextView tvChatText, @NonNull TextView tvChildEnrollment,
            @NonNull TextView tvDocRequest, @NonNull TextView tvTimeOff, @Nullable View v1,
            @Nullable View v2, @Nullable View vC, @NonNull View viewChildEnrollmentNotSelected,
            @NonNull View viewChildEnrollmentSelected, @NonNull View viewDocRequestNotSelected,
            @NonNull View viewDocRequestSelected, @NonNull View viewTimeOffNotSelected,
            @NonNull View viewTimeOffSelected) {
        // Stores each reference once; every field is final, so the binding always points at the
        // same views for its whole life.
        this.rootView = rootView;
        this.crdviewQrLogo = crdviewQrLogo;
        this.hrIvBackArrow = hrIvBackArrow;
        this.hsv = hsv;
        this.ivChildEnrollment = ivChildEnrollment;
        this.ivDocRequest = ivDocRequest;
        this.ivPerson = ivPerson;
        this.ivTimeOff = ivTimeOff;
        this.llChildEnrollment = llChildEnrollment;
        this.llDocRequest = llDocRequest;
        this.llHomeButtonNotSelected = llHomeButtonNotSelected;
        this.llHomeButtonSelected = llHomeButtonSelected;
        this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
        this.llNotificationButtonSelected = llNotificationButtonSelected;
        this.llServicesButtonNotSelected = llServicesButtonNotSelected;
        this.llServicesButtonSelected = llServicesButtonSelected;
        this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
        this.llSettingsButtonSelected = llSettingsButtonSelected;
        this.llTimeOff = llTimeOff;
        this.mainViewpagerHr = mainViewpagerHr;
        this.mm = mm;
        this.rlBg = rlBg;
        this.rlMenuHome = rlMenuHome;
        this.rlMenuNotifications = rlMenuNotifications;
        this.rlMenuServices = rlMenuServices;
        this.rlMenuSettings = rlMenuSettings;
        this.spinKit = spinKit;
        this.tvChatText = tvChatText;
        this.tvChildEnrollment = tvChildEnrollment;
        this.tvDocRequest = tvDocRequest;
        this.tvTimeOff = tvTimeOff;
        this.v1 = v1;
        this.v2 = v2;
        this.vC = vC;
        this.viewChildEnrollmentNotSelected = viewChildEnrollmentNotSelected;
        this.viewChildEnrollmentSelected = viewChildEnrollmentSelected;
        this.viewDocRequestNotSelected = viewDocRequestNotSelected;
        this.viewDocRequestSelected = viewDocRequestSelected;
        this.viewTimeOffNotSelected = viewTimeOffNotSelected;
        this.viewTimeOffSelected = viewTimeOffSelected;
    }

    /**
     * Returns the same ConstraintLayout that was passed to bind, typically the view a caller hands
     * to setContentView or adds to a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * parent until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityHrDarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, which avoids the parent.addView
        // call in the other overload.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because the code calls
     * parent.addView on it directly.
     */
    @NonNull
    public static ActivityHrDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes LayoutInflater return the inflated root itself rather than the
        // parent, which bind needs in order to cast it to ConstraintLayout; a non-null parent
        // still supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.activity_hr_dark, parent, false);
        // Attaching by hand after inflation gives the same end result as inflating with
        // attachment, while root still refers to the layout's own top view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after any attachment, so a missing view throws only after root may already sit
        // inside parent.
        return bind(root);
    }

    /**
     * Usable on its own for a view tree inflated elsewhere; rootView must be the top view of this
     * layout, a ConstraintLayout holding every required ID.
     */
    @NonNull
    public static ActivityHrDarkBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so it still holds the last ID tried once a break
        // leaves the block.
        int id;
        // Each required lookup either succeeds and falls through to the next, or breaks out of
        // this block; only full success reaches the return inside it. For example, if both hsv and
        // spin_kit are absent, the break at hsv comes first, so only hsv is reported.
        missingId: {
            // The ID is stored before the lookup, so after a break id names exactly the view that
            // was not found; every required lookup below follows the same pattern.
            id = R.id.crdview_qr_logo;
            // ViewBindings.findChildViewById returns null rather than throwing when no matching
            // view exists, which is what lets the null check decide between continuing and
            // breaking.
            CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
            if (crdviewQrLogo == null) {
                break missingId;
            }

            id = R.id.hr_iv_back_arrow;
            ImageView hrIvBackArrow = ViewBindings.findChildViewById(rootView, id);
            if (hrIvBackArrow == null) {
                break missingId;
            }

            id = R.id.hsv;
            HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
            if (hsv == null) {
                break missingId;
            }

            id = R.id.iv_child_enrollment;
            ImageView ivChildEnrollment = ViewBindings.findChildViewById(rootView, id);
            if (ivChildEnrollment == null) {
                break missingId;
            }

            id = R.id.iv_doc_request;
            ImageView ivDocRequest = ViewBindings.findChildViewById(rootView, id);
            if (ivDocRequest == null) {
                break missingId;
            }

            id = R.id.iv_person;
            CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
            if (ivPerson == null) {
                break missingId;
            }

            id = R.id.iv_time_off;
            ImageView ivTimeOff = ViewBindings.findChildViewById(rootView, id);
            if (ivTimeOff == null) {
                break missingId;
            }

            id = R.id.ll_child_enrollment;
            LinearLayout llChildEnrollment = ViewBindings.findChildViewById(rootView, id);
            if (llChildEnrollment == null) {
                break missingId;
            }

            id = R.id.ll_doc_request;
            LinearLayout llDocRequest = ViewBindings.findChildViewById(rootView, id);
            if (llDocRequest == null) {
                break missingId;
            }

            id = R.id.ll_home_button_not_selected;
            LinearLayout llHomeButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
            if (llHomeButtonNotSelected == null) {
                break missingId;
            }

            id = R.id.ll_home_button_selected;
            LinearLayout llHomeButtonSelected = ViewBindings.findChildViewById(rootView, id);
            if (llHomeButtonSelected == null) {
                break missingId;
            }

            id = R.id.ll_notification_button_not_selected;
            LinearLayout llNotificationButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
            if (llNotificationButtonNotSelected == null) {
                break missingId;
            }

            id = R.id.ll_notification_button_selected;
            LinearLayout llNotificationButtonSelected = ViewBindings.findChildViewById(rootView, id);
            if (llNotificationButtonSelected == null) {
                break missingId;
            }

            id = R.id.ll_services_button_not_selected;
            LinearLayout llServicesButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
            if (llServicesButtonNotSelected == null) {
                break missingId;
            }

            id = R.id.ll_services_button_selected;
            LinearLayout llServicesButtonSelected = ViewBindings.findChildViewById(rootView, id);
            if (llServicesButtonSelected == null) {
                break missingId;
            }

            id = R.id.ll_settings_button_not_selected;
            LinearLayout llSettingsButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsButtonNotSelected == null) {
                break missingId;
            }

            id = R.id.ll_settings_button_selected;
            LinearLayout llSettingsButtonSelected = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsButtonSelected == null) {
                break missingId;
            }

            id = R.id.ll_time_off;
            LinearLayout llTimeOff = ViewBindings.findChildViewById(rootView, id);
            if (llTimeOff == null) {
                break missingId;
            }

            // This is the last required view before the optional mm, so a failure here reports
            // main_viewpager_hr.
            id = R.id.main_viewpager_hr;
            ViewPager mainViewpagerHr = ViewBindings.findChildViewById(rootView, id);
            if (mainViewpagerHr == null) {
                break missingId;
            }

            // Optional view: absent in some layout variants
            RelativeLayout mm = ViewBindings.findChildViewById(rootView, R.id.mm);

            // The mm lookup above passes R.id.mm straight to the call and never writes id, so id
            // holds main_viewpager_hr until this assignment; that is harmless because a break can
            // happen only after id is reassigned.
            id = R.id.rl_bg;
            RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.rl_menu_home;
            RelativeLayout rlMenuHome = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuHome == null) {
                break missingId;
            }

            id = R.id.rl_menu_notifications;
            RelativeLayout rlMenuNotifications = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuNotifications == null) {
                break missingId;
            }

            id = R.id.rl_menu_services;
            RelativeLayout rlMenuServices = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuServices == null) {
                break missingId;
            }

            id = R.id.rl_menu_settings;
            RelativeLayout rlMenuSettings = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuSettings == null) {
                break missingId;
            }

            id = R.id.spin_kit;
            SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
            if (spinKit == null) {
                break missingId;
            }

            id = R.id.tv_chat_text;
            TextView tvChatText = ViewBindings.findChildViewById(rootView, id);
            if (tvChatText == null) {
                break missingId;
            }

            id = R.id.tv_child_enrollment;
            TextView tvChildEnrollment = ViewBindings.findChildViewById(rootView, id);
            if (tvChildEnrollment == null) {
                break missingId;
            }

            id = R.id.tv_doc_request;
            TextView tvDocRequest = ViewBindings.findChildViewById(rootView, id);
            if (tvDocRequest == null) {
                break missingId;
            }

            id = R.id.tv_time_off;
            TextView tvTimeOff = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeOff == null) {
                break missingId;
            }

            // Optional views: absent in some layout variants
            View v1 = ViewBindings.findChildViewById(rootView, R.id.v_1);

            // As with v1, no null check follows, so an absent v_2 leaves v2 null and bind carries
            // on to the next lookup.
            View v2 = ViewBindings.findChildViewById(rootView, R.id.v_2);

            // The last optional lookup; the four optional views are the only references that can
            // reach the constructor as null.
            View vC = ViewBindings.findChildViewById(rootView, R.id.v_c);

            // The remaining six lookups are all required; each writes id first, just like the
            // earlier ones.
            id = R.id.view_child_enrollment_not_selected;
            View viewChildEnrollmentNotSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewChildEnrollmentNotSelected == null) {
                break missingId;
            }

            id = R.id.view_child_enrollment_selected;
            View viewChildEnrollmentSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewChildEnrollmentSelected == null) {
                break missingId;
            }

            id = R.id.view_doc_request_not_selected;
            View viewDocRequestNotSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewDocRequestNotSelected == null) {
                break missingId;
            }

            id = R.id.view_doc_request_selected;
            View viewDocRequestSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewDocRequestSelected == null) {
                break missingId;
            }

            id = R.id.view_time_off_not_selected;
            View viewTimeOffNotSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewTimeOffNotSelected == null) {
                break missingId;
            }

            // The final required check; passing it means every @NonNull constructor argument below
            // has been confirmed non-null.
            id = R.id.view_time_off_selected;
            View viewTimeOffSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewTimeOffSelected == null) {
                break missingId;
            }

            // The cast of rootView happens here, after all lookups, so a root that is not a
            // ConstraintLayout is detected only after every required view has been found.
            return new ActivityHrDarkBinding((ConstraintLayout) rootView, crdviewQrLogo,
                    hrIvBackArrow, hsv, ivChildEnrollment, ivDocRequest, ivPerson, ivTimeOff,
                    llChildEnrollment, llDocRequest, llHomeButtonNotSelected, llHomeButtonSelected,
                    llNotificationButtonNotSelected, llNotificationButtonSelected,
                    llServicesButtonNotSelected, llServicesButtonSelected,
                    llSettingsButtonNotSelected, llSettingsButtonSelected, llTimeOff,
                    mainViewpagerHr, mm, rlBg, rlMenuHome, rlMenuNotifications, rlMenuServices,
                    rlMenuSettings, spinKit, tvChatText, tvChildEnrollment, tvDocRequest, tvTimeOff,
                    v1, v2, vC, viewChildEnrollmentNotSelected, viewChildEnrollmentSelected,
                    viewDocRequestNotSelected, viewDocRequestSelected, viewTimeOffNotSelected,
                    viewTimeOffSelected);
        }
        // Only reached after a break. getResourceName gives the full form, for example
        // "com.obridex.sam:id/rl_bg" when rl_bg is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown instead of returning null, so callers of bind and inflate
        // always get a complete binding or an exception, never a partial object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
