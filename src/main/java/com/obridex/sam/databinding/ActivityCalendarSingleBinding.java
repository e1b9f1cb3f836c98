/*
 * Binds the views of the single calendar activity layout to typed public fields: a RelativeLayout
 * root with 27 required children. Callers either inflate the layout through one of the inflate
 * overloads, both of which hand the new root to bind, or pass an existing root to bind directly.
 * bind looks the children up one by one in a fixed order and stops at the first absent one,
 * throwing an exception that names it. A binding is built only after every lookup succeeds, so no
 * field of a returned binding is null.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;
import com.obridex.sam.events.calendar.views.EventsCalendar;

public final class ActivityCalendarSingleBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot as a RelativeLayout. bind casts the root it
     * is given to this type, so a root of another class throws ClassCastException.
     */
    private final RelativeLayout rootView;

    public final CardView crdviewQrLogo;

    public final AppCompatEditText etFragSearchTeam;

    /**
     * A view class from the project's own events package. Like every other field, bind requires it
     * to be present.
     */
    public final EventsCalendar eventsCalendar;

    public final ImageView ivBackArrow;

    public final ImageView ivPasswordHidShow;

    /**
     * The project's own image view class. The lookup result is cast to this type, so a plain
     * ImageView with the id iv_person fails with ClassCastException in bind.
     */
    public final CircleImageView ivPerson;

    /**
     * Each of the four menu entries has a selected and a not selected LinearLayout field, and bind
     * requires both fields of every pair.
     */
    public final LinearLayout llHomeButtonNotSelected;

    public final LinearLayout llHomeButtonSelected;

    public final LinearLayout llNotificationButtonNotSelected;

    public final LinearLayout llNotificationButtonSelected;

    public final LinearLayout llServicesButtonNotSelected;

    public final LinearLayout llServicesButtonSelected;

    public final LinearLayout llSettingsButtonNotSelected;

    public final LinearLayout llSettingsButtonSelected;

    public final RecyclerView rcMsCalendar;

    public final RelativeLayout rlBg;

    public final RelativeLayout rlEditProfile;

    /**
     * Declared as a LinearLayout, so the view with the id rl_home_shp_bg must be a LinearLayout or
     * bind throws ClassCastException.
     */
    public final LinearLayout rlHomeShpBg;

    public final RelativeLayout rlMenuHome;

    public final RelativeLayout rlMenuNotifications;

    public final RelativeLayout rlMenuServices;

    public final RelativeLayout rlMenuSettings;

    public final SpinKitView spinKit;

    public final TextView tvNoEvenFound;

    /**
     * Typed only as View, so any view class with the id v_1 is accepted; the same holds for v2 and
     * vC.
     */
    public final View v1;

    public final View v2;

    public final View vC;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     * The parameters arrive in the same order in which bind looks them up.
     */
    private ActivityCalendarSingleBinding(RelativeLayout rootView, CardView crdviewQrLogo,
            AppCompatEditText etFragSearchTeam, EventsCalendar eventsCalendar, ImageView ivBackArrow,
            ImageView ivPasswordHidShow, CircleImageView ivPerson,
            LinearLayout llHomeButtonNotSelected, LinearLayout llHomeButtonSelected,
            LinearLayout llNotificationButtonNotSelected, LinearLayout llNotificationButtonSelected,
            LinearLayout llServicesButtonNotSelected, LinearLayout llServicesButtonSelected,
            LinearLayout llSettingsButtonNotSelected, LinearLayout llSettingsButtonSelected,
            RecyclerView rcMsCalendar, RelativeLayout rlBg, RelativeLayout rlEditProfile,
            LinearLayout rlHomeShpBg, RelativeLayout rlMenuHome, RelativeLayout rlMenuNotifications,
            RelativeLayout rlMenuServices, RelativeLayout rlMenuSettings, SpinKitView spinKit,
            TextView tvNoEvenFound, View v1, View v2, View vC) {
        this.rootView = rootView;
        this.crdviewQrLogo = crdviewQrLogo;
        this.etFragSearchTeam = etFragSearchTeam;
        this.eventsCalendar = eventsCalendar;
        this.ivBackArrow = ivBackArrow;
        this.ivPasswordHidShow = ivPasswordHidShow;
        this.ivPerson = ivPerson;
        this.llHomeButtonNotSelected = llHomeButtonNotSelected;
        this.llHomeButtonSelected = llHomeButtonSelected;
        this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
        this.llNotificationButtonSelected = llNotificationButtonSelected;
        this.llServicesButtonNotSelected = llServicesButtonNotSelected;
        this.llServicesButtonSelected = llServicesButtonSelected;
        this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
        this.llSettingsButtonSelected = llSettingsButtonSelected;
        this.rcMsCalendar = rcMsCalendar;
        this.rlBg = rlBg;
        this.rlEditProfile = rlEditProfile;
        this.rlHomeShpBg = rlHomeShpBg;
        this.rlMenuHome = rlMenuHome;
        this.rlMenuNotifications = rlMenuNotifications;
        this.rlMenuServices = rlMenuServices;
        this.rlMenuSettings = rlMenuSettings;
        this.spinKit = spinKit;
        this.tvNoEvenFound = tvNoEvenFound;
        this.v1 = v1;
        this.v2 = v2;
        this.vC = vC;
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the same object that bind received, with no new lookup.
        return rootView;
    }

    public static ActivityCalendarSingleBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching. The root then gets no layout params
        // from a parent, and adding it to a view hierarchy is up to the caller.
        return inflate(inflater, null, false);
    }

    public static ActivityCalendarSingleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true. parent only supplies layout
        // params, and the explicit addView below does the attaching, so parent must not be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_calendar_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the add. If a required child is missing, the root has already been added
        // to parent when the exception is thrown.
        return bind(root);
    }

    public static ActivityCalendarSingleBinding bind(View rootView) {
        // Holds the id of the lookup in progress. It is read after the labeled block only when a
        // lookup failed.
        int id;
        // A labeled block serves as the single exit for all failures: each break skips the
        // remaining lookups and the constructor call and lands on the throw below. For example, if
        // crdview_qrLogo is present but et_fragSearchTeam is absent, id holds et_fragSearchTeam
        // when the second break runs, and that name appears in the message.
        missingId: {
            id = R.id.crdview_qrLogo;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view of another class with this id throws ClassCastException instead
            // of being reported as missing.
            CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
            if (crdviewQrLogo == null) {
                break missingId;
            }
            id = R.id.et_fragSearchTeam;
            AppCompatEditText etFragSearchTeam = ViewBindings.findChildViewById(rootView, id);
            if (etFragSearchTeam == null) {
                break missingId;
            }
            id = R.id.eventsCalendar;
            EventsCalendar eventsCalendar = ViewBindings.findChildViewById(rootView, id);
            if (eventsCalendar == null) {
                break missingId;
            }
            id = R.id.iv_backArrow;
            ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivBackArrow == null) {
                break missingId;
            }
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
            id = R.id.rcMsCalendar;
            RecyclerView rcMsCalendar = ViewBindings.findChildViewById(rootView, id);
            if (rcMsCalendar == null) {
                break missingId;
            }
            id = R.id.rlBg;
            RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
            if (rlBg == null) {
                break missingId;
            }
            id = R.id.rl_edit_profile;
            RelativeLayout rlEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (rlEditProfile == null) {
                break missingId;
            }
            id = R.id.rl_home_shp_bg;
            LinearLayout rlHomeShpBg = ViewBindings.findChildViewById(rootView, id);
            if (rlHomeShpBg == null) {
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
            id = R.id.tvNoEvenFound;
            TextView tvNoEvenFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNoEvenFound == null) {
                break missingId;
            }
            // The ids v_1, v_2 and v_c fill the fields v1, v2 and vC. An exception message shows
            // the resource names, not the field names.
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
            // Reached only after all 27 lookups returned non-null. The root is cast to
            // RelativeLayout only here, after the child lookups, so a root of the wrong class
            // fails only once every child has been found.
            return new ActivityCalendarSingleBinding((RelativeLayout) rootView, crdviewQrLogo,
                    etFragSearchTeam, eventsCalendar, ivBackArrow, ivPasswordHidShow, ivPerson,
                    llHomeButtonNotSelected, llHomeButtonSelected, llNotificationButtonNotSelected,
                    llNotificationButtonSelected, llServicesButtonNotSelected, llServicesButtonSelected,
                    llSettingsButtonNotSelected, llSettingsButtonSelected, rcMsCalendar, rlBg,
                    rlEditProfile, rlHomeShpBg, rlMenuHome, rlMenuNotifications, rlMenuServices,
                    rlMenuSettings, spinKit, tvNoEvenFound, v1, v2, vC);
        }
        // The local variable reuses the label's name, which compiles because Java keeps labels and
        // variables in separate namespaces. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, so callers that catch a missing view must catch that
        // type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
