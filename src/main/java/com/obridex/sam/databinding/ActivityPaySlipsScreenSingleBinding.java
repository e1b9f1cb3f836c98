/*
 * Gives typed access to the views of the activity_pay_slips_screen_single layout, looked up once
 * by resource id so callers need no findViewById calls or casts of their own. Both inflate
 * overloads inflate the layout and then pass its root to bind, which is the only path that reaches
 * the private constructor. bind looks up each required child in a fixed order and stops at the
 * first one it cannot find, throwing with that view's resource name. If every lookup succeeds, the
 * root and all children are stored in final fields that never change afterwards.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.github.barteksc.pdfviewer.PDFView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

/**
 * Implements ViewBinding, so getRoot must return the top of the inflated hierarchy; every other
 * field is a child somewhere beneath it.
 */
public final class ActivityPaySlipsScreenSingleBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind casts the view it receives to
     * RelativeLayout before storing it here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView crdviewQrLogo;

    @NonNull
    public final AppCompatEditText etSearchNamePs;

    @NonNull
    public final ImageView ivBackArrowPs;

    @NonNull
    public final ImageView ivPasswordHidShow;

    @NonNull
    public final CircleImageView ivPerson;

    @NonNull
    public final LinearLayout llDataNotFoundPs;

    @NonNull
    public final LinearLayout llDataView;

    @NonNull
    public final LinearLayout llDonwload;

    @NonNull
    public final LinearLayout llDownloadView;

    /**
     * Declared as a TextView, and bind looks it up as one, so code that uses it must treat it as
     * text rather than as a layout container.
     */
    @NonNull
    public final TextView llFileName;

    @NonNull
    public final LinearLayout llHomeButtonNotSelected;

    @NonNull
    public final LinearLayout llHomeButtonSelected;

    @NonNull
    public final LinearLayout llNotificationButtonNotSelected;

    @NonNull
    public final LinearLayout llNotificationButtonSelected;

    @NonNull
    public final LinearLayout llPaystubsBt;

    @NonNull
    public final LinearLayout llServicesButtonNotSelected;

    @NonNull
    public final LinearLayout llServicesButtonSelected;

    @NonNull
    public final LinearLayout llSettingsButtonNotSelected;

    @NonNull
    public final LinearLayout llSettingsButtonSelected;

    /**
     * A PDF-rendering view from the barteksc pdfviewer library, bound like any platform view; bind
     * requires it to be present in the layout.
     */
    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final TextView psText;

    @NonNull
    public final RecyclerView rcPs;

    @NonNull
    public final RelativeLayout rlBgPs;

    @NonNull
    public final RelativeLayout rlBottomMenu;

    @NonNull
    public final RelativeLayout rlEditProfile;

    @NonNull
    public final RelativeLayout rlFileView;

    @NonNull
    public final RelativeLayout rlMenuHome;

    @NonNull
    public final RelativeLayout rlMenuNotifications;

    @NonNull
    public final RelativeLayout rlMenuServices;

    @NonNull
    public final RelativeLayout rlMenuSettings;

    /**
     * Declared as a LinearLayout even though the other rl-prefixed fields are RelativeLayouts; the
     * declared type must match the class actually used in the layout XML.
     */
    @NonNull
    public final LinearLayout rlTop;

    @NonNull
    public final SpinKitView spinKitPs;

    @NonNull
    public final SwipeRefreshLayout swipeContainerPs;

    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    @NonNull
    public final View vC;

    /**
     * Private, so instances are only built by bind after every lookup has produced a non-null
     * view. The parameter order must match the argument order in bind exactly. Many parameters
     * share a type, so a swapped pair would still compile and would silently bind the wrong views.
     */
    private ActivityPaySlipsScreenSingleBinding(@NonNull RelativeLayout rootView, @NonNull CardView crdviewQrLogo,
            @NonNull AppCompatEditText etSearchNamePs, @NonNull ImageView ivBackArrowPs,
            @NonNull ImageView ivPasswordHidShow, @NonNull CircleImageView ivPerson,
            @NonNull LinearLayout llDataNotFoundPs, @NonNull LinearLayout llDataView, @NonNull LinearLayout llDonwload,
            @NonNull LinearLayout llDownloadView, @NonNull TextView llFileName,
            @NonNull LinearLayout llHomeButtonNotSelected, @NonNull LinearLayout llHomeButtonSelected,
            @NonNull LinearLayout llNotificationButtonNotSelected,
            @NonNull LinearLayout llNotificationButtonSelected, @NonNull LinearLayout llPaystubsBt,
            @NonNull LinearLayout llServicesButtonNotSelected, @NonNull LinearLayout llServicesButtonSelected,
            @NonNull LinearLayout llSettingsButtonNotSelected, @NonNull LinearLayout llSettingsButtonSelected,
            @NonNull PDFView pdfView, @NonNull TextView psText, @NonNull RecyclerView rcPs,
            @NonNull RelativeLayout rlBgPs, @NonNull RelativeLayout rlBottomMenu, @NonNull RelativeLayout rlEditProfile,
            @NonNull RelativeLayout rlFileView, @NonNull RelativeLayout rlMenuHome,
            @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
            @NonNull RelativeLayout rlMenuSettings, @NonNull LinearLayout rlTop, @NonNull SpinKitView spinKitPs,
            @NonNull SwipeRefreshLayout swipeContainerPs, @NonNull View v1, @NonNull View v2, @NonNull View vC) {
        // Each field is assigned exactly once here. Because they are final, a binding always
        // refers to the same view objects for its whole lifetime.
        this.rootView = rootView;
        this.crdviewQrLogo = crdviewQrLogo;
        this.etSearchNamePs = etSearchNamePs;
        this.ivBackArrowPs = ivBackArrowPs;
        this.ivPasswordHidShow = ivPasswordHidShow;
        this.ivPerson = ivPerson;
        this.llDataNotFoundPs = llDataNotFoundPs;
        this.llDataView = llDataView;
        this.llDonwload = llDonwload;
        this.llDownloadView = llDownloadView;
        this.llFileName = llFileName;
        this.llHomeButtonNotSelected = llHomeButtonNotSelected;
        this.llHomeButtonSelected = llHomeButtonSelected;
        this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
        this.llNotificationButtonSelected = llNotificationButtonSelected;
        this.llPaystubsBt = llPaystubsBt;
        this.llServicesButtonNotSelected = llServicesButtonNotSelected;
        this.llServicesButtonSelected = llServicesButtonSelected;
        this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
        this.llSettingsButtonSelected = llSettingsButtonSelected;
        this.pdfView = pdfView;
        this.psText = psText;
        this.rcPs = rcPs;
        this.rlBgPs = rlBgPs;
        this.rlBottomMenu = rlBottomMenu;
        this.rlEditProfile = rlEditProfile;
        this.rlFileView = rlFileView;
        this.rlMenuHome = rlMenuHome;
        this.rlMenuNotifications = rlMenuNotifications;
        this.rlMenuServices = rlMenuServices;
        this.rlMenuSettings = rlMenuSettings;
        this.rlTop = rlTop;
        this.spinKitPs = spinKitPs;
        this.swipeContainerPs = swipeContainerPs;
        this.v1 = v1;
        this.v2 = v2;
        this.vC = vC;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Narrows the View return type declared by ViewBinding to RelativeLayout. This is legal as
        // a covariant override and saves callers a cast.
        return rootView;
    }

    @NonNull
    public static ActivityPaySlipsScreenSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has no container to build layout params for the root, so
        // the root's layout_ attributes from the XML are not applied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaySlipsScreenSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent. The parent, when present, is still used to generate the root's layout
        // params.
        View root = inflater.inflate(R.layout.activity_pay_slips_screen_single, parent, false);
        // Attaching is done by hand so that bind always receives the layout root. Passing
        // attachToParent as true with a null parent makes the addView call throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // After an attach, the views are already in the parent's hierarchy, so bind finds them the
        // same way in both cases.
        return bind(root);
    }

    @NonNull
    public static ActivityPaySlipsScreenSingleBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed. Each step overwrites it just before its own lookup.
        int id;
        // Each failed check breaks out of this labeled block and falls through to the exception at
        // the end. Only a complete set of views reaches the return inside the block.
        missingId: {
            id = R.id.crdview_qr_logo;
            // findChildViewById returns null when no view with this id exists under rootView, and
            // the check below turns that into the error path. Its result is generic, so if the
            // view found belongs to another class, a ClassCastException is raised at this
            // assignment instead.
            CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
            if (crdviewQrLogo == null) {
                break missingId;
            }

            id = R.id.et_search_name_ps;
            AppCompatEditText etSearchNamePs = ViewBindings.findChildViewById(rootView, id);
            if (etSearchNamePs == null) {
                break missingId;
            }

            id = R.id.iv_back_arrow_ps;
            ImageView ivBackArrowPs = ViewBindings.findChildViewById(rootView, id);
            if (ivBackArrowPs == null) {
                break missingId;
            }

            // Each lookup follows the same three steps: record the id, look it up, and bail out on
            // null. A new required view needs all three steps, a new field, a constructor
            // parameter, and an argument in the same position in the call below.
            id = R.id.iv_password_hid_show;
            ImageView ivPasswordHidShow = ViewBindings.findChildViewById(rootView, id);
            if (ivPasswordHidShow == null) {
                break missingId;
            }

            id = R.id.iv_person;
            CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
            if (ivPerson == null) {
                break missingId;
            }

            id = R.id.ll_data_not_found_ps;
            LinearLayout llDataNotFoundPs = ViewBindings.findChildViewById(rootView, id);
            if (llDataNotFoundPs == null) {
                break missingId;
            }

            id = R.id.ll_data_view;
            LinearLayout llDataView = ViewBindings.findChildViewById(rootView, id);
            if (llDataView == null) {
                break missingId;
            }

            id = R.id.ll_donwload;
            LinearLayout llDonwload = ViewBindings.findChildViewById(rootView, id);
            if (llDonwload == null) {
                break missingId;
            }

            id = R.id.ll_download_view;
            LinearLayout llDownloadView = ViewBindings.findChildViewById(rootView, id);
            if (llDownloadView == null) {
                break missingId;
            }

            // A mismatch between this local's type and the class used in the layout surfaces here
            // as a ClassCastException, not as the missing-view exception.
            id = R.id.ll_file_name;
            TextView llFileName = ViewBindings.findChildViewById(rootView, id);
            if (llFileName == null) {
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

            id = R.id.ll_paystubs_bt;
            LinearLayout llPaystubsBt = ViewBindings.findChildViewById(rootView, id);
            if (llPaystubsBt == null) {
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

            // Ids are referenced exactly as they appear in the layout file, mixed casing included.
            // This id is read from the generated R class just like the underscored ones.
            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.ps_text;
            TextView psText = ViewBindings.findChildViewById(rootView, id);
            if (psText == null) {
                break missingId;
            }

            id = R.id.rc_ps;
            RecyclerView rcPs = ViewBindings.findChildViewById(rootView, id);
            if (rcPs == null) {
                break missingId;
            }

            id = R.id.rl_bg_ps;
            RelativeLayout rlBgPs = ViewBindings.findChildViewById(rootView, id);
            if (rlBgPs == null) {
                break missingId;
            }

            id = R.id.rl_bottom_menu;
            RelativeLayout rlBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomMenu == null) {
                break missingId;
            }

            id = R.id.rl_edit_profile;
            RelativeLayout rlEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (rlEditProfile == null) {
                break missingId;
            }

            id = R.id.rl_file_view;
            RelativeLayout rlFileView = ViewBindings.findChildViewById(rootView, id);
            if (rlFileView == null) {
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

            // Because lookups stop at the first missing view, only one id is ever reported. For
            // example, if both rl_top and v_c were absent, the message would name rl_top, and v_c
            // would surface only after rl_top was restored.
            id = R.id.rl_top;
            LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.spin_kit_ps;
            SpinKitView spinKitPs = ViewBindings.findChildViewById(rootView, id);
            if (spinKitPs == null) {
                break missingId;
            }

            // The SwipeRefreshLayout is required like every other view; there is no optional
            // lookup path in this method.
            id = R.id.swipeContainer_ps;
            SwipeRefreshLayout swipeContainerPs = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainerPs == null) {
                break missingId;
            }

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

            // This is the last lookup. Reaching the line after this check means every child id
            // resolved to a non-null view of the expected type.
            id = R.id.v_c;
            View vC = ViewBindings.findChildViewById(rootView, id);
            if (vC == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout. Binding any
            // other view here throws a ClassCastException even if every child id was found.
            return new ActivityPaySlipsScreenSingleBinding((RelativeLayout) rootView, crdviewQrLogo, etSearchNamePs,
                    ivBackArrowPs, ivPasswordHidShow, ivPerson, llDataNotFoundPs, llDataView, llDonwload,
                    llDownloadView, llFileName, llHomeButtonNotSelected, llHomeButtonSelected,
                    llNotificationButtonNotSelected, llNotificationButtonSelected, llPaystubsBt,
                    llServicesButtonNotSelected, llServicesButtonSelected, llSettingsButtonNotSelected,
                    llSettingsButtonSelected, pdfView, psText, rcPs, rlBgPs, rlBottomMenu, rlEditProfile, rlFileView,
                    rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings, rlTop, spinKitPs, swipeContainerPs, v1, v2, vC);
        }
        // Reached only by a break, with id holding the failed lookup. getResourceName turns it
        // into the package:type/entry form, for example ending in id/crdview_qr_logo when that
        // card view was missing, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with missing
        // views. Every public field of a returned instance therefore holds a live view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
