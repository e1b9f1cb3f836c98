/*
 * Holds typed references to the views of the activity_office365_single layout, whose root is a
 * RelativeLayout. Both inflate overloads load the layout and pass its root to bind; bind can also
 * wrap a view already inflated elsewhere. bind looks up each child by ID in a fixed order and
 * stops at the first one that is absent, throwing with that ID's resource name. Every field here
 * is required and non-null. rlMain refers to the root itself rather than to a looked-up child, so
 * it and getRoot return the same object.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

/**
 * A view binding class for the layout activity_office365_single.xml.
 */
public final class ActivityOffice365SingleBinding implements ViewBinding {
  /**
   * The same object as rlMain, because bind assigns both from the one rootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdviewQrLogo;

  /**
   * Only the reference is held. Listeners, input type and text handling are set up by the caller.
   */
  @NonNull
  public final AppCompatEditText etSearchName;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivGridListIcon;

  @NonNull
  public final ImageView ivPasswordHidShow;

  /**
   * Its type comes from the app's own Helpers package. The lookup in bind casts the found view to
   * that type, so a view of another class under iv_person throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivPerson;

  /**
   * llApiNotFound and llDataNotFound are held side by side. Which of them, if any, is shown is
   * decided by the caller.
   */
  @NonNull
  public final LinearLayout llApiNotFound;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final LinearLayout llGridList;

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
  public final LinearLayout llTopProfileViewHomeFragment;

  /**
   * The RecyclerView is bound without an adapter or layout manager. The caller must attach both
   * before it displays anything.
   */
  @NonNull
  public final RecyclerView rcProcMenu;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlEditProfile;

  /**
   * The field type, not the rl prefix, decides what bind expects: a LinearLayout at
   * rl_home_shp_bg.
   */
  @NonNull
  public final LinearLayout rlHomeShpBg;

  /**
   * Not looked up by ID. It is the root view cast to RelativeLayout, so it is never null once
   * construction succeeds.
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

  @NonNull
  public final SpinKitView spinKit;

  /**
   * The SwipeRefreshLayout's refresh listener and setRefreshing state are set by the caller. This
   * class only exposes it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeProGl;

  @NonNull
  public final TextView tvGridListLable;

  /**
   * Required in this layout: bind throws if v_1 is absent, so v1, v2 and vC need no null checks.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vC;

  /**
   * Private and reached only from bind, so each instance has already passed all of bind's lookups.
   */
  private ActivityOffice365SingleBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull AppCompatEditText etSearchName,
      @NonNull ImageView ivBackArrow, @NonNull ImageView ivGridListIcon,
      @NonNull ImageView ivPasswordHidShow, @NonNull CircleImageView ivPerson,
      @NonNull LinearLayout llApiNotFound, @NonNull LinearLayout llDataNotFound,
      @NonNull LinearLayout llGridList, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected,
      @NonNull LinearLayout llTopProfileViewHomeFragment, @NonNull RecyclerView rcProcMenu,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlEditProfile,
      @NonNull LinearLayout rlHomeShpBg, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlMenuHome, @NonNull RelativeLayout rlMenuNotifications,
      @NonNull RelativeLayout rlMenuServices, @NonNull RelativeLayout rlMenuSettings,
      @NonNull SpinKitView spinKit, @NonNull SwipeRefreshLayout swipeProGl,
      @NonNull TextView tvGridListLable, @NonNull View v1, @NonNull View v2, @NonNull View vC) {
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
    this.etSearchName = etSearchName;
    this.ivBackArrow = ivBackArrow;
    this.ivGridListIcon = ivGridListIcon;
    this.ivPasswordHidShow = ivPasswordHidShow;
    this.ivPerson = ivPerson;
    this.llApiNotFound = llApiNotFound;
    this.llDataNotFound = llDataNotFound;
    this.llGridList = llGridList;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.llTopProfileViewHomeFragment = llTopProfileViewHomeFragment;
    this.rcProcMenu = rcProcMenu;
    this.rlBg = rlBg;
    this.rlEditProfile = rlEditProfile;
    this.rlHomeShpBg = rlHomeShpBg;
    this.rlMain = rlMain;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.spinKit = spinKit;
    this.swipeProGl = swipeProGl;
    this.tvGridListLable = tvGridListLable;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  /**
   * Returns the RelativeLayout root, narrower than View, so callers can use RelativeLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach. The root's layout_
   * attributes have no parent to build LayoutParams from.
   */
  @NonNull
  public static ActivityOffice365SingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOffice365SingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create LayoutParams for the root; false keeps the
    // inflater from adding it. Attaching happens next, and binding runs after that.
    View root = inflater.inflate(R.layout.activity_office365_single, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout inflated from activity_office365_single.
   * ViewBindings.findChildViewById searches under each child of rootView and returns null for any
   * ID not found there.
   */
  @NonNull
  public static ActivityOffice365SingleBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported below.
    int id;
    // Every required lookup either falls through to the next one or breaks here, landing on the
    // throw after the block with id naming the view that was absent.
    missingId: {
      // Lookup order sets which ID is reported. If both crdview_qr_logo and spin_kit are missing,
      // only crdview_qr_logo appears in the message.
      id = R.id.crdview_qr_logo;
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.et_search_name;
      AppCompatEditText etSearchName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchName == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_grid_list_icon;
      ImageView ivGridListIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGridListIcon == null) {
        break missingId;
      }

      id = R.id.iv_password_hid_show;
      ImageView ivPasswordHidShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHidShow == null) {
        break missingId;
      }

      id = R.id.iv_person;
      // The lookup is generic, so the cast to CircleImageView happens on assignment and throws
      // ClassCastException if iv_person is some other view type.
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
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

      id = R.id.ll_grid_list;
      LinearLayout llGridList = ViewBindings.findChildViewById(rootView, id);
      if (llGridList == null) {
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

      id = R.id.ll_top_profile_view_home_fragment;
      LinearLayout llTopProfileViewHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (llTopProfileViewHomeFragment == null) {
        break missingId;
      }

      id = R.id.rc_proc_menu;
      RecyclerView rcProcMenu = ViewBindings.findChildViewById(rootView, id);
      if (rcProcMenu == null) {
        break missingId;
      }

      id = R.id.rl_bg;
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

      // rl_main is the root view itself.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      // rlMain is taken directly from rootView and is never assigned to id, so it cannot be the
      // view named in the error. This also avoids the child search, which would not find the root
      // itself.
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

      id = R.id.swipe_pro_gl;
      SwipeRefreshLayout swipeProGl = ViewBindings.findChildViewById(rootView, id);
      if (swipeProGl == null) {
        break missingId;
      }

      id = R.id.tv_grid_list_lable;
      TextView tvGridListLable = ViewBindings.findChildViewById(rootView, id);
      if (tvGridListLable == null) {
        break missingId;
      }

      // v1, v2 and vC go through the same checked lookup as every other required view, so their
      // fields are never null.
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

      // The cast assumes a RelativeLayout root. The earlier rlMain assignment already performs the
      // same cast, so a wrong root type fails there first.
      return new ActivityOffice365SingleBinding((RelativeLayout) rootView, crdviewQrLogo,
          etSearchName, ivBackArrow, ivGridListIcon, ivPasswordHidShow, ivPerson, llApiNotFound,
          llDataNotFound, llGridList, llHomeButtonNotSelected, llHomeButtonSelected,
          llNotificationButtonNotSelected, llNotificationButtonSelected,
          llServicesButtonNotSelected, llServicesButtonSelected, llSettingsButtonNotSelected,
          llSettingsButtonSelected, llTopProfileViewHomeFragment, rcProcMenu, rlBg, rlEditProfile,
          rlHomeShpBg, rlMain, rlMenuHome, rlMenuNotifications, rlMenuServices, rlMenuSettings,
          spinKit, swipeProGl, tvGridListLable, v1, v2, vC);
    }
    // Builds the message from the failed lookup's ID. For example, if swipe_pro_gl alone is
    // missing, the text ends with "<package>:id/swipe_pro_gl".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of a binding with null fields, so code that gets an
    // instance can rely on every reference being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
