/*
 * Binds the views of the activity_homa_page_single layout to typed final fields, so callers reach
 * them without calling findViewById. Both inflate overloads inflate that layout and pass the root
 * to bind. bind looks up each child by its R.id in a fixed order, checks the required ones for
 * null, and passes all of them to the private constructor. If a required view is absent, the
 * lookups stop and bind throws a NullPointerException that names that id. The seven optional views
 * are stored as found, so they may be null. The root must be a RelativeLayout, and it is returned
 * by getRoot() and also held in rlMain.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;
import com.obridex.sam.Utilities.ARIndicatorView;

/**
 * Instances can only be built by bind, through the private constructor, and every field is final.
 * A binding therefore keeps the view references it was created with for its whole life and never
 * looks them up again.
 */
public final class ActivityHomaPageSingleBinding implements ViewBinding {
    @NonNull
    public final ARIndicatorView arIndicator;
    @NonNull
    public final CardView crdviewQrLogo;
    @NonNull
    public final AppCompatEditText etSearchName;
    @NonNull
    public final ImageView ivHomeCollaps;
    @NonNull
    public final ImageView ivHomeExpend;
    @NonNull
    public final ImageView ivPasswordHidShow;
    @NonNull
    public final CircleImageView ivPerson;
    @NonNull
    public final LinearLayout llApiNotFound;
    @NonNull
    public final LinearLayout llCEView;
    @NonNull
    public final LinearLayout llDataNotFound;
    @Nullable
    public final LinearLayout llHBottomDownloads;
    /**
     * Optional like llHBottomDownloads: bind stores whatever the lookup returned, so null is a
     * valid value and must be handled by callers.
     */
    @Nullable
    public final LinearLayout llHDownloads;
    @NonNull
    public final LinearLayout llHFinance;
    @NonNull
    public final LinearLayout llHHr;
    @NonNull
    public final LinearLayout llHMyinbox;
    @NonNull
    public final LinearLayout llHOffice360;
    @NonNull
    public final LinearLayout llHOffice360Top;
    @NonNull
    public final LinearLayout llHProcurement;
    @NonNull
    public final LinearLayout llHSuggestion;
    /**
     * Another unchecked lookup; null here does not stop bind, so callers must guard each use.
     */
    @Nullable
    public final LinearLayout llHSuggestionBottom;
    /**
     * Optional as well; a missing view leaves this null instead of raising the missing-view
     * exception.
     */
    @Nullable
    public final LinearLayout llHVrQrScan;
    @NonNull
    public final LinearLayout llHomeButtonNotSelected;
    @NonNull
    public final LinearLayout llHomeButtonSelected;
    @NonNull
    public final LinearLayout llMuCreatePurchaseRequest;
    @NonNull
    public final LinearLayout llMuDocumentRequest;
    @NonNull
    public final LinearLayout llMuLeaveRequest;
    @NonNull
    public final LinearLayout llMuPayslips;
    @NonNull
    public final LinearLayout llNotificationButtonNotSelected;
    @NonNull
    public final LinearLayout llNotificationButtonSelected;
    @NonNull
    public final LinearLayout llServicesButtonNotSelected;
    @NonNull
    public final LinearLayout llServicesButtonSelected;
    @NonNull
    public final LinearLayout llServicesSecondLayout;
    @NonNull
    public final LinearLayout llServicesSecondLayout2;
    @NonNull
    public final LinearLayout llSettingsButtonNotSelected;
    @NonNull
    public final LinearLayout llSettingsButtonSelected;
    @NonNull
    public final LinearLayout llTopProfileViewHomeFragment;
    @NonNull
    public final ProgressBar loadMorePrgBar;
    /**
     * This is the only RecyclerView that bind does not require. rcMostlyUsed, rcProcPrHistory and
     * rcTest are all checked, so only this one needs a null test before its adapter or layout
     * manager is set.
     */
    @Nullable
    public final RecyclerView rcMainItems;
    @NonNull
    public final RecyclerView rcMostlyUsed;
    @NonNull
    public final RecyclerView rcProcPrHistory;
    @NonNull
    public final RecyclerView rcTest;
    @NonNull
    public final RelativeLayout rlBg;
    @NonNull
    public final RelativeLayout rlCurveShapeWhite;
    @NonNull
    public final RelativeLayout rlEditProfile;
    @NonNull
    public final RelativeLayout rlExpand;
    /**
     * Despite the rl prefix, the declared type is LinearLayout, and bind reads the view into a
     * LinearLayout variable. If the layout gives this id to a view of another class, bind fails
     * with a ClassCastException rather than a null check.
     */
    @NonNull
    public final LinearLayout rlHomeShpBg;
    @NonNull
    public final RelativeLayout rlInboxItemCount;
    /**
     * This is the inflated root, exposed only through getRoot(). bind casts the root to
     * RelativeLayout before storing it, so a root of another class never reaches this field.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * This holds the same object as rootView. bind takes it from the root by cast instead of an id
     * lookup, so rlMain == getRoot() for every binding.
     */
    @NonNull
    public final RelativeLayout rlMain;
    @NonNull
    public final RelativeLayout rlMenuHome;
    @NonNull
    public final RelativeLayout rlMenuNotifications;
    @NonNull
    public final RelativeLayout rlMenuServices;
    @NonNull
    public final RelativeLayout rlMenuSettings;
    /**
     * Optional: bind skips the null check for this lookup, so the field may be null on a valid
     * binding.
     */
    @Nullable
    public final RelativeLayout rlPhotoIcon;
    @NonNull
    public final SpinKitView spinKit;
    @NonNull
    public final SwipeRefreshLayout swipeContainerPrHistory;
    @NonNull
    public final TextView tvInboxItemCount;
    /**
     * Optional: this TextView may be null, so any setText on it needs a guard.
     */
    @Nullable
    public final TextView tvServiceLabel;
    /**
     * The name suggests a text view, but the declared and looked-up type is RelativeLayout. Text
     * must be set on a child view, not on this field.
     */
    @NonNull
    public final RelativeLayout tvTagWhtsnews;
    @NonNull
    public final TextView tvTagWn;
    @NonNull
    public final TextView tvUserFullName;
    @NonNull
    public final TextView tvWnViewAll;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;
    @NonNull
    public final View vC;

    private ActivityHomaPageSingleBinding(@NonNull RelativeLayout rootView, @NonNull ARIndicatorView arIndicator,
            @NonNull CardView crdviewQrLogo, @NonNull AppCompatEditText etSearchName,
            @NonNull ImageView ivHomeCollaps, @NonNull ImageView ivHomeExpend, @NonNull ImageView ivPasswordHidShow,
            @NonNull CircleImageView ivPerson, @NonNull LinearLayout llApiNotFound, @NonNull LinearLayout llCEView,
            @NonNull LinearLayout llDataNotFound, @Nullable LinearLayout llHBottomDownloads,
            @Nullable LinearLayout llHDownloads, @NonNull LinearLayout llHFinance, @NonNull LinearLayout llHHr,
            @NonNull LinearLayout llHMyinbox, @NonNull LinearLayout llHOffice360,
            @NonNull LinearLayout llHOffice360Top, @NonNull LinearLayout llHProcurement,
            @NonNull LinearLayout llHSuggestion, @Nullable LinearLayout llHSuggestionBottom,
            @Nullable LinearLayout llHVrQrScan, @NonNull LinearLayout llHomeButtonNotSelected,
            @NonNull LinearLayout llHomeButtonSelected, @NonNull LinearLayout llMuCreatePurchaseRequest,
            @NonNull LinearLayout llMuDocumentRequest, @NonNull LinearLayout llMuLeaveRequest,
            @NonNull LinearLayout llMuPayslips, @NonNull LinearLayout llNotificationButtonNotSelected,
            @NonNull LinearLayout llNotificationButtonSelected, @NonNull LinearLayout llServicesButtonNotSelected,
            @NonNull LinearLayout llServicesButtonSelected, @NonNull LinearLayout llServicesSecondLayout,
            @NonNull LinearLayout llServicesSecondLayout2, @NonNull LinearLayout llSettingsButtonNotSelected,
            @NonNull LinearLayout llSettingsButtonSelected, @NonNull LinearLayout llTopProfileViewHomeFragment,
            @NonNull ProgressBar loadMorePrgBar, @Nullable RecyclerView rcMainItems,
            @NonNull RecyclerView rcMostlyUsed, @NonNull RecyclerView rcProcPrHistory,
            @NonNull RecyclerView rcTest, @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlCurveShapeWhite,
            @NonNull RelativeLayout rlEditProfile, @NonNull RelativeLayout rlExpand,
            @NonNull LinearLayout rlHomeShpBg, @NonNull RelativeLayout rlInboxItemCount, @NonNull RelativeLayout rlMain,
            @NonNull RelativeLayout rlMenuHome, @NonNull RelativeLayout rlMenuNotifications,
            @NonNull RelativeLayout rlMenuServices, @NonNull RelativeLayout rlMenuSettings,
            @Nullable RelativeLayout rlPhotoIcon, @NonNull SpinKitView spinKit,
            @NonNull SwipeRefreshLayout swipeContainerPrHistory, @NonNull TextView tvInboxItemCount,
            @Nullable TextView tvServiceLabel, @NonNull RelativeLayout tvTagWhtsnews, @NonNull TextView tvTagWn,
            @NonNull TextView tvUserFullName, @NonNull TextView tvWnViewAll, @NonNull View v1, @NonNull View v2,
            @NonNull View vC) {
        this.rootView = rootView;
        this.arIndicator = arIndicator;
        this.crdviewQrLogo = crdviewQrLogo;
        this.etSearchName = etSearchName;
        this.ivHomeCollaps = ivHomeCollaps;
        this.ivHomeExpend = ivHomeExpend;
        this.ivPasswordHidShow = ivPasswordHidShow;
        this.ivPerson = ivPerson;
        this.llApiNotFound = llApiNotFound;
        this.llCEView = llCEView;
        this.llDataNotFound = llDataNotFound;
        this.llHBottomDownloads = llHBottomDownloads;
        this.llHDownloads = llHDownloads;
        this.llHFinance = llHFinance;
        this.llHHr = llHHr;
        this.llHMyinbox = llHMyinbox;
        this.llHOffice360 = llHOffice360;
        this.llHOffice360Top = llHOffice360Top;
        this.llHProcurement = llHProcurement;
        this.llHSuggestion = llHSuggestion;
        this.llHSuggestionBottom = llHSuggestionBottom;
        this.llHVrQrScan = llHVrQrScan;
        this.llHomeButtonNotSelected = llHomeButtonNotSelected;
        this.llHomeButtonSelected = llHomeButtonSelected;
        this.llMuCreatePurchaseRequest = llMuCreatePurchaseRequest;
        this.llMuDocumentRequest = llMuDocumentRequest;
        this.llMuLeaveRequest = llMuLeaveRequest;
        this.llMuPayslips = llMuPayslips;
        this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
        this.llNotificationButtonSelected = llNotificationButtonSelected;
        this.llServicesButtonNotSelected = llServicesButtonNotSelected;
        this.llServicesButtonSelected = llServicesButtonSelected;
        this.llServicesSecondLayout = llServicesSecondLayout;
        this.llServicesSecondLayout2 = llServicesSecondLayout2;
        this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
        this.llSettingsButtonSelected = llSettingsButtonSelected;
        this.llTopProfileViewHomeFragment = llTopProfileViewHomeFragment;
        this.loadMorePrgBar = loadMorePrgBar;
        this.rcMainItems = rcMainItems;
        this.rcMostlyUsed = rcMostlyUsed;
        this.rcProcPrHistory = rcProcPrHistory;
        this.rcTest = rcTest;
        this.rlBg = rlBg;
        this.rlCurveShapeWhite = rlCurveShapeWhite;
        this.rlEditProfile = rlEditProfile;
        this.rlExpand = rlExpand;
        this.rlHomeShpBg = rlHomeShpBg;
        this.rlInboxItemCount = rlInboxItemCount;
        this.rlMain = rlMain;
        this.rlMenuHome = rlMenuHome;
        this.rlMenuNotifications = rlMenuNotifications;
        this.rlMenuServices = rlMenuServices;
        this.rlMenuSettings = rlMenuSettings;
        this.rlPhotoIcon = rlPhotoIcon;
        this.spinKit = spinKit;
        this.swipeContainerPrHistory = swipeContainerPrHistory;
        this.tvInboxItemCount = tvInboxItemCount;
        this.tvServiceLabel = tvServiceLabel;
        this.tvTagWhtsnews = tvTagWhtsnews;
        this.tvTagWn = tvTagWn;
        this.tvUserFullName = tvUserFullName;
        this.tvWnViewAll = tvWnViewAll;
        this.v1 = v1;
        this.v2 = v2;
        this.vC = vC;
    }

    /**
     * Returns the root stored at construction, the same instance as rlMain. This is the view an
     * activity would pass to setContentView.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This overload uses no parent and never attaches. The root is inflated without a parent to
     * compute layout params from, so any layout_* attributes on the root element are not applied
     * until the view is added somewhere.
     */
    @NonNull
    public static ActivityHomaPageSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used during inflation only to build the root's layout params. Attaching is a
     * separate, explicit step controlled by attachToParent.
     */
    @NonNull
    public static ActivityHomaPageSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. bind needs that root to find the children and to cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_homa_page_single, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. The view is added only after inflation succeeds, and before bind checks for
        // required views.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. A missing required view therefore throws even though the
        // root may already sit in the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityHomaPageSingleBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id; optional views are not checked.
        int id;
        // The labelled block has two exits. The normal path returns from inside it with a full
        // binding. Every break skips the return and falls through to the exception after the
        // block, carrying the last id assigned.
        missingId: {
            id = R.id.arIndicator;
            // findChildViewById searches the root's descendants, not the root itself. It casts the
            // match to the variable's type without checking, so a view of the wrong class makes
            // this assignment throw ClassCastException instead of yielding null.
            ARIndicatorView arIndicator = ViewBindings.findChildViewById(rootView, id);
            if (arIndicator == null) {
                break missingId;
            }

            // Each required lookup follows the same three steps: set id, look it up, break on
            // null. id must be assigned before the lookup so that a break reports this view and
            // not the previous one.
            id = R.id.crdview_qr_logo;
            CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
            if (crdviewQrLogo == null) {
                break missingId;
            }

            id = R.id.et_searchName;
            AppCompatEditText etSearchName = ViewBindings.findChildViewById(rootView, id);
            if (etSearchName == null) {
                break missingId;
            }

            id = R.id.iv_home_collaps;
            ImageView ivHomeCollaps = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeCollaps == null) {
                break missingId;
            }

            id = R.id.iv_home_expend;
            ImageView ivHomeExpend = ViewBindings.findChildViewById(rootView, id);
            if (ivHomeExpend == null) {
                break missingId;
            }

            id = R.id.iv_passwordHidShow;
            ImageView ivPasswordHidShow = ViewBindings.findChildViewById(rootView, id);
            if (ivPasswordHidShow == null) {
                break missingId;
            }

            id = R.id.iv_person;
            CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
            if (ivPerson == null) {
                break missingId;
            }

            id = R.id.ll_api_not_found;
            LinearLayout llApiNotFound = ViewBindings.findChildViewById(rootView, id);
            if (llApiNotFound == null) {
                break missingId;
            }

            id = R.id.ll_c_e_view;
            LinearLayout llCEView = ViewBindings.findChildViewById(rootView, id);
            if (llCEView == null) {
                break missingId;
            }

            id = R.id.ll_data_not_found;
            LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
            if (llDataNotFound == null) {
                break missingId;
            }

            // First optional lookup: id is updated but no null check follows. The next required
            // lookup reassigns id before it can break, so the exception never names an optional
            // view.
            id = R.id.ll_h_bottom_downloads;
            LinearLayout llHBottomDownloads = ViewBindings.findChildViewById(rootView, id);

            // Optional: a null result is kept and passed to the constructor as is.
            id = R.id.ll_h_Downloads;
            LinearLayout llHDownloads = ViewBindings.findChildViewById(rootView, id);

            id = R.id.ll_h_finance;
            LinearLayout llHFinance = ViewBindings.findChildViewById(rootView, id);
            if (llHFinance == null) {
                break missingId;
            }

            id = R.id.ll_h_hr;
            LinearLayout llHHr = ViewBindings.findChildViewById(rootView, id);
            if (llHHr == null) {
                break missingId;
            }

            id = R.id.ll_h_myinbox;
            LinearLayout llHMyinbox = ViewBindings.findChildViewById(rootView, id);
            if (llHMyinbox == null) {
                break missingId;
            }

            id = R.id.ll_h_office360;
            LinearLayout llHOffice360 = ViewBindings.findChildViewById(rootView, id);
            if (llHOffice360 == null) {
                break missingId;
            }

            id = R.id.ll_h_office360_top;
            LinearLayout llHOffice360Top = ViewBindings.findChildViewById(rootView, id);
            if (llHOffice360Top == null) {
                break missingId;
            }

            id = R.id.ll_h_procurement;
            LinearLayout llHProcurement = ViewBindings.findChildViewById(rootView, id);
            if (llHProcurement == null) {
                break missingId;
            }

            id = R.id.ll_h_suggestion;
            LinearLayout llHSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (llHSuggestion == null) {
                break missingId;
            }

            // Optional lookup; a miss is allowed and leaves null in the binding.
            id = R.id.ll_h_suggestion_bottom;
            LinearLayout llHSuggestionBottom = ViewBindings.findChildViewById(rootView, id);

            // Optional lookup; like the others, its id is overwritten before the next possible
            // break.
            id = R.id.ll_h_vr_qr_scan;
            LinearLayout llHVrQrScan = ViewBindings.findChildViewById(rootView, id);

            id = R.id.ll_homeButtonNotSelected;
            LinearLayout llHomeButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
            if (llHomeButtonNotSelected == null) {
                break missingId;
            }

            id = R.id.ll_homeButtonSelected;
            LinearLayout llHomeButtonSelected = ViewBindings.findChildViewById(rootView, id);
            if (llHomeButtonSelected == null) {
                break missingId;
            }

            id = R.id.ll_mu_create_purchase_request;
            LinearLayout llMuCreatePurchaseRequest = ViewBindings.findChildViewById(rootView, id);
            if (llMuCreatePurchaseRequest == null) {
                break missingId;
            }

            id = R.id.ll_mu_document_request;
            LinearLayout llMuDocumentRequest = ViewBindings.findChildViewById(rootView, id);
            if (llMuDocumentRequest == null) {
                break missingId;
            }

            id = R.id.ll_mu_leave_request;
            LinearLayout llMuLeaveRequest = ViewBindings.findChildViewById(rootView, id);
            if (llMuLeaveRequest == null) {
                break missingId;
            }

            id = R.id.ll_mu_payslips;
            LinearLayout llMuPayslips = ViewBindings.findChildViewById(rootView, id);
            if (llMuPayslips == null) {
                break missingId;
            }

            id = R.id.ll_notificationButtonNotSelected;
            LinearLayout llNotificationButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
            if (llNotificationButtonNotSelected == null) {
                break missingId;
            }

            id = R.id.ll_notificationButtonSelected;
            LinearLayout llNotificationButtonSelected = ViewBindings.findChildViewById(rootView, id);
            if (llNotificationButtonSelected == null) {
                break missingId;
            }

            id = R.id.ll_servicesButtonNotSelected;
            LinearLayout llServicesButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
            if (llServicesButtonNotSelected == null) {
                break missingId;
            }

            id = R.id.ll_servicesButtonSelected;
            LinearLayout llServicesButtonSelected = ViewBindings.findChildViewById(rootView, id);
            if (llServicesButtonSelected == null) {
                break missingId;
            }

            id = R.id.ll_services_second_layout;
            LinearLayout llServicesSecondLayout = ViewBindings.findChildViewById(rootView, id);
            if (llServicesSecondLayout == null) {
                break missingId;
            }

            id = R.id.ll_services_second_layout2;
            LinearLayout llServicesSecondLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (llServicesSecondLayout2 == null) {
                break missingId;
            }

            id = R.id.ll_settingsButtonNotSelected;
            LinearLayout llSettingsButtonNotSelected = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsButtonNotSelected == null) {
                break missingId;
            }

            id = R.id.ll_settingsButtonSelected;
            LinearLayout llSettingsButtonSelected = ViewBindings.findChildViewById(rootView, id);
            if (llSettingsButtonSelected == null) {
                break missingId;
            }

            id = R.id.ll_top_profile_view_home_fragment;
            LinearLayout llTopProfileViewHomeFragment = ViewBindings.findChildViewById(rootView, id);
            if (llTopProfileViewHomeFragment == null) {
                break missingId;
            }

            id = R.id.loadMorePrgBar;
            ProgressBar loadMorePrgBar = ViewBindings.findChildViewById(rootView, id);
            if (loadMorePrgBar == null) {
                break missingId;
            }

            // Optional RecyclerView; its absence does not stop the binding.
            id = R.id.rc_main_items;
            RecyclerView rcMainItems = ViewBindings.findChildViewById(rootView, id);

            id = R.id.rc_mostly_used;
            RecyclerView rcMostlyUsed = ViewBindings.findChildViewById(rootView, id);
            if (rcMostlyUsed == null) {
                break missingId;
            }

            id = R.id.rc_procPr_history;
            RecyclerView rcProcPrHistory = ViewBindings.findChildViewById(rootView, id);
            if (rcProcPrHistory == null) {
                break missingId;
            }

            id = R.id.rcTest;
            RecyclerView rcTest = ViewBindings.findChildViewById(rootView, id);
            if (rcTest == null) {
                break missingId;
            }

            id = R.id.rl_bg;
            RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }

            id = R.id.rl_curve_shape_white;
            RelativeLayout rlCurveShapeWhite = ViewBindings.findChildViewById(rootView, id);
            if (rlCurveShapeWhite == null) {
                break missingId;
            }

            id = R.id.rl_edit_profile;
            RelativeLayout rlEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (rlEditProfile == null) {
                break missingId;
            }

            id = R.id.rl_expand;
            RelativeLayout rlExpand = ViewBindings.findChildViewById(rootView, id);
            if (rlExpand == null) {
                break missingId;
            }

            // The variable is LinearLayout despite the rl prefix, matching the field type. A
            // RelativeLayout with this id would throw ClassCastException here.
            id = R.id.rl_home_shp_bg;
            LinearLayout rlHomeShpBg = ViewBindings.findChildViewById(rootView, id);
            if (rlHomeShpBg == null) {
                break missingId;
            }

            id = R.id.rl_inbox_item_count;
            RelativeLayout rlInboxItemCount = ViewBindings.findChildViewById(rootView, id);
            if (rlInboxItemCount == null) {
                break missingId;
            }

            // The root is taken directly by cast because findChildViewById does not match the view
            // it starts from. The cast assumes the layout root is a RelativeLayout; otherwise it
            // throws ClassCastException. No id is assigned, so a later failure still reports its
            // own lookup.
            RelativeLayout rlMain = (RelativeLayout) rootView;

            id = R.id.rl_menuHome;
            RelativeLayout rlMenuHome = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuHome == null) {
                break missingId;
            }

            id = R.id.rl_menuNotifications;
            RelativeLayout rlMenuNotifications = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuNotifications == null) {
                break missingId;
            }

            id = R.id.rl_menuServices;
            RelativeLayout rlMenuServices = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuServices == null) {
                break missingId;
            }

            id = R.id.rl_menuSettings;
            RelativeLayout rlMenuSettings = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuSettings == null) {
                break missingId;
            }

            // Optional lookup; no break, so the binding may carry null for this view.
            id = R.id.rl_photo_icon;
            RelativeLayout rlPhotoIcon = ViewBindings.findChildViewById(rootView, id);

            id = R.id.spin_kit;
            SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
            if (spinKit == null) {
                break missingId;
            }

            id = R.id.swipeContainerPrHistory;
            SwipeRefreshLayout swipeContainerPrHistory = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainerPrHistory == null) {
                break missingId;
            }

            id = R.id.tv_inbox_item_count;
            TextView tvInboxItemCount = ViewBindings.findChildViewById(rootView, id);
            if (tvInboxItemCount == null) {
                break missingId;
            }

            // Optional TextView lookup; callers must accept null.
            id = R.id.tv_serviceLabel;
            TextView tvServiceLabel = ViewBindings.findChildViewById(rootView, id);

            // This lookup is typed RelativeLayout to match its field, so the layout must use that
            // class for this id.
            id = R.id.tv_tag_whtsnews;
            RelativeLayout tvTagWhtsnews = ViewBindings.findChildViewById(rootView, id);
            if (tvTagWhtsnews == null) {
                break missingId;
            }

            id = R.id.tv_tag_wn;
            TextView tvTagWn = ViewBindings.findChildViewById(rootView, id);
            if (tvTagWn == null) {
                break missingId;
            }

            id = R.id.tv_user_fullName;
            TextView tvUserFullName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserFullName == null) {
                break missingId;
            }

            id = R.id.tv_wn_viewAll;
            TextView tvWnViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvWnViewAll == null) {
                break missingId;
            }

            // These are the last three required lookups. Passing them means every required view
            // was found.
            id = R.id.v_1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v_2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v_c;
            View vC = ViewBindings.findChildViewById(rootView, id);
            if (vC == null) {
                break missingId;
            }

            // This line is reached only if every required lookup returned non-null. The root is
            // cast again to match the constructor's parameter type, which the earlier cast has
            // already shown to be valid.
            return new ActivityHomaPageSingleBinding((RelativeLayout) rootView, arIndicator, crdviewQrLogo,
                    etSearchName, ivHomeCollaps, ivHomeExpend, ivPasswordHidShow, ivPerson, llApiNotFound, llCEView,
                    llDataNotFound, llHBottomDownloads, llHDownloads, llHFinance, llHHr, llHMyinbox, llHOffice360,
                    llHOffice360Top, llHProcurement, llHSuggestion, llHSuggestionBottom, llHVrQrScan,
                    llHomeButtonNotSelected, llHomeButtonSelected, llMuCreatePurchaseRequest, llMuDocumentRequest,
                    llMuLeaveRequest, llMuPayslips, llNotificationButtonNotSelected, llNotificationButtonSelected,
                    llServicesButtonNotSelected, llServicesButtonSelected, llServicesSecondLayout,
                    llServicesSecondLayout2, llSettingsButtonNotSelected, llSettingsButtonSelected,
                    llTopProfileViewHomeFragment, loadMorePrgBar, rcMainItems, rcMostlyUsed, rcProcPrHistory, rcTest,
                    rlBg, rlCurveShapeWhite, rlEditProfile, rlExpand, rlHomeShpBg, rlInboxItemCount, rlMain,
                    rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings, rlPhotoIcon, spinKit,
                    swipeContainerPrHistory, tvInboxItemCount, tvServiceLabel, tvTagWhtsnews, tvTagWn, tvUserFullName,
                    tvWnViewAll, v1, v2, vC);
        }
        // This is reached only via a break, so id holds the first missing required view.
        // getResourceName turns the int into "package:type/entry" form; for example, a missing
        // search field yields a name ending in "id/et_searchName".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a binding is never returned with a required field set to null. The
        // failure surfaces at bind or inflate time, with the resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
