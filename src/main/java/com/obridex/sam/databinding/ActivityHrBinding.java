/*
 * Holds typed references to the views of the activity_hr layout, so callers reach them without
 * their own findViewById calls. A binding is built in one of two ways: inflate turns the layout
 * resource into a view tree and hands its root to bind, or a caller passes an already inflated
 * root straight to bind. bind looks up each view by resource ID and throws a NullPointerException
 * naming the first required ID it cannot find. Otherwise it passes every reference to the private
 * constructor in one call. Every field is final and set once, and getRoot returns the top
 * ConstraintLayout under which all other views were found.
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

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot; every
 * view reference is a public final field read directly, with no getters.
 */
public final class ActivityHrBinding implements ViewBinding {
    /**
     * Top of the inflated tree, kept private and exposed only through getRoot, whose return type
     * is narrowed to ConstraintLayout because bind casts the root to that type.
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

    /**
     * The Home, Notification, Services and Settings entries each come as a Selected and a
     * NotSelected LinearLayout; the binding only stores both halves of every pair, and which one
     * is visible is up to the code that uses the binding.
     */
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

    @Nullable
    public final View v1;

    @Nullable
    public final View v2;

    @Nullable
    public final View vC;

    /**
     * Child enrollment, document request and time off each have a Selected and a NotSelected plain
     * View, alongside the ll, iv and tv views of the same names above; bind requires all six.
     */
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

    private ActivityHrBinding(@NonNull ConstraintLayout rootView, @NonNull CardView crdviewQrLogo,
            @NonNull ImageView hrIvBackArrow, @NonNull HorizontalScrollView hsv,
            @NonNull ImageView ivChildEnrollment, @NonNull ImageView ivDocRequest,
            @NonNull CircleImageView ivPerson, @NonNull ImageView ivTimeOff,
            @NonNull LinearLayout llChildEnrollment, @NonNull LinearLayout llDocRequest,
            @NonNull LinearLayout llHomeButtonNotSelected,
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
            @Nullable View v2, @Nullable View vC,
            @NonNull View viewChildEnrollmentNotSelected,
            @NonNull View viewChildEnrollmentSelected,
            @NonNull View viewDocRequestNotSelected, @NonNull View viewDocRequestSelected,
            @NonNull View viewTimeOffNotSelected, @NonNull View viewTimeOffSelected) {
        // Plain assignments with no copying or validation, so each field refers to the same view
        // object that lives in the hierarchy.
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, so the whole tree can be placed on screen or walked
        // from this one reference.
        return rootView;
    }

    @NonNull
    public static ActivityHrBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload for a standalone tree: with no parent, the inflater creates no parent-specific
        // layout params for the root, and the caller decides where getRoot ends up.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true, because
        // LayoutInflater.inflate returns the parent rather than the new view when it attaches, and
        // bind needs the layout's own root. Passing parent still lets the inflater build layout
        // params for the root that suit the parent's type.
        View root = inflater.inflate(R.layout.activity_hr, parent, false);
        // Attaching by hand afterwards matches an attaching inflate while keeping the inflated
        // root in hand; when attachToParent is true, parent must be non-null because addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end in bind, so a missing required view fails the same way
        // whichever entry point was used.
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere; rootView must be a ConstraintLayout, and that cast
     * is made only after every required lookup has succeeded.
     */
    @NonNull
    public static ActivityHrBinding bind(@NonNull View rootView) {
        // Required views are checked in order; the first missing one is reported by its ID.
        int id;
        // The labeled block has two exits: the return, or a break from a failed required lookup
        // with id still holding the ID that failed. For example, if the first four lookups succeed
        // but iv_doc_request is absent, the break runs with id equal to R.id.iv_doc_request, so
        // that name is reported and no later views are searched.
        missingId: {
            // id is assigned before each required lookup, not after, so at every break it already
            // names the view being searched for.
            id = R.id.crdview_qr_logo;
            // findChildViewById yields null when no view with this ID is found under rootView; its
            // generic return type lets the result go straight into a CardView variable.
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

            // The field type is the project's CircleImageView, so a view of another class under
            // this ID would throw ClassCastException on assignment instead of reporting a missing
            // ID.
            id = R.id.ivPerson;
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

            // Lookups run in the same order as the constructor parameters, and that order also
            // decides which ID is reported when several required views are missing.
            id = R.id.main_viewpager_hr;
            ViewPager mainViewpagerHr = ViewBindings.findChildViewById(rootView, id);
            if (mainViewpagerHr == null) {
                break missingId;
            }

            // Optional in some layout variants
            RelativeLayout mm = ViewBindings.findChildViewById(rootView, R.id.mm);

            // The lookup just above has no null check and does not touch id, so a missing optional
            // view neither stops binding nor changes which ID a later failure reports; its field
            // is simply null.
            id = R.id.rlBg;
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

            // SpinKitView comes from the imported spinkit library; it is required like the rest,
            // so a layout without it fails with R.id.spin_kit in the message.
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

            // Optional in some layout variants
            View v1 = ViewBindings.findChildViewById(rootView, R.id.v_1);

            View v2 = ViewBindings.findChildViewById(rootView, R.id.v_2);

            View vC = ViewBindings.findChildViewById(rootView, R.id.v_c);

            // The three optional lookups above pass their IDs directly rather than through id, so
            // if this lookup fails the reported name is view_childEnrollmentNotSelected, not one
            // of those three.
            id = R.id.view_childEnrollmentNotSelected;
            View viewChildEnrollmentNotSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewChildEnrollmentNotSelected == null) {
                break missingId;
            }

            id = R.id.view_childEnrollmentSelected;
            View viewChildEnrollmentSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewChildEnrollmentSelected == null) {
                break missingId;
            }

            id = R.id.view_docRequestNotSelected;
            View viewDocRequestNotSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewDocRequestNotSelected == null) {
                break missingId;
            }

            id = R.id.view_docRequestSelected;
            View viewDocRequestSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewDocRequestSelected == null) {
                break missingId;
            }

            id = R.id.view_timeOffNotSelected;
            View viewTimeOffNotSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewTimeOffNotSelected == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means every required view was found,
            // though the optional ones may still be null.
            id = R.id.view_timeOffSelected;
            View viewTimeOffSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewTimeOffSelected == null) {
                break missingId;
            }

            // The ConstraintLayout cast is the one check outside the labeled block: a root of
            // another type throws ClassCastException here, not the NullPointerException below.
            return new ActivityHrBinding((ConstraintLayout) rootView, crdviewQrLogo, hrIvBackArrow,
                    hsv, ivChildEnrollment, ivDocRequest, ivPerson, ivTimeOff, llChildEnrollment,
                    llDocRequest, llHomeButtonNotSelected, llHomeButtonSelected,
                    llNotificationButtonNotSelected, llNotificationButtonSelected,
                    llServicesButtonNotSelected, llServicesButtonSelected,
                    llSettingsButtonNotSelected, llSettingsButtonSelected, llTimeOff,
                    mainViewpagerHr, mm, rlBg, rlMenuHome, rlMenuNotifications, rlMenuServices,
                    rlMenuSettings, spinKit, tvChatText, tvChildEnrollment, tvDocRequest,
                    tvTimeOff, v1, v2, vC, viewChildEnrollmentNotSelected,
                    viewChildEnrollmentSelected, viewDocRequestNotSelected,
                    viewDocRequestSelected, viewTimeOffNotSelected, viewTimeOffSelected);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name, so the message identifies the view by its layout ID rather than
        // by a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing a required view fails here at bind time, so the @NonNull fields never
        // hold null in a binding that was returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
