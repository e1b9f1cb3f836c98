/*
 * Holds typed references to the views of the activity_mind_map_list_screen layout, so callers can
 * reach them without their own lookups. A caller gets an instance either from one of the inflate
 * methods, which inflate the layout and pass its root to bind, or by calling bind on a root it has
 * already inflated. bind looks up each required child id in a fixed order and builds the object
 * only when all thirty-two are found. The first id that is absent ends the search with a
 * NullPointerException that names it. After construction the references never change, and getRoot
 * returns the RelativeLayout at the top of the tree.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout's concrete type.
 */
public final class ActivityMindMapListScreenBinding implements ViewBinding {
  /**
   * This is the same object that bind received. The cast in bind means it must be a RelativeLayout
   * for construction to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once. The constructor is private and bind calls it only
   * after every lookup has returned a view, so no field is ever null once an instance exists.
   */
  @NonNull
  public final CardView crdviewQrLogoPs;

  @NonNull
  public final EditText etValueMindMap;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final ImageView ivBackArrowPs;

  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final LinearLayout llAddMindMapValue;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final LinearLayout llDataNotFoundPs;

  @NonNull
  public final LinearLayout llDataView;

  /**
   * Each menu entry has two LinearLayouts bound side by side, one with selected and one with
   * not_selected in its id. The binding fetches both but never changes their visibility, so
   * choosing which one shows is left to the calling code.
   */
  @NonNull
  public final LinearLayout llHomeButtonNotSelectedPs;

  @NonNull
  public final LinearLayout llHomeButtonSelectedPs;

  @NonNull
  public final LinearLayout llNotificationButtonNotSelectedPs;

  @NonNull
  public final LinearLayout llNotificationButtonSelectedPs;

  @NonNull
  public final LinearLayout llServicesButtonNotSelectedPs;

  @NonNull
  public final LinearLayout llServicesButtonSelectedPs;

  @NonNull
  public final LinearLayout llSettingsButtonNotSelectedPs;

  @NonNull
  public final LinearLayout llSettingsButtonSelectedPs;

  @NonNull
  public final TextView psText;

  @NonNull
  public final RecyclerView rcMindMapList;

  @NonNull
  public final RelativeLayout rlBgPs;

  @NonNull
  public final RelativeLayout rlBottomMenu;

  @NonNull
  public final RelativeLayout rlMenuHomePs;

  @NonNull
  public final RelativeLayout rlMenuNotificationsPs;

  @NonNull
  public final RelativeLayout rlMenuServicesPs;

  @NonNull
  public final RelativeLayout rlMenuSettingsPs;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final RelativeLayout rlTop;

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
   * Private, so the only path to an instance is bind, which passes the arguments in the same order
   * as the fields. Swapping two arguments of the same type, such as any of the many LinearLayouts,
   * would still compile but would wire the wrong views to the fields.
   */
  private ActivityMindMapListScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdviewQrLogoPs, @NonNull EditText etValueMindMap,
      @NonNull FloatingActionButton fabButton, @NonNull ImageView ivBackArrowPs,
      @NonNull CircleImageView ivPerson, @NonNull LinearLayout llAddMindMapValue,
      @NonNull LinearLayout llDataNotFound, @NonNull LinearLayout llDataNotFoundPs,
      @NonNull LinearLayout llDataView, @NonNull LinearLayout llHomeButtonNotSelectedPs,
      @NonNull LinearLayout llHomeButtonSelectedPs,
      @NonNull LinearLayout llNotificationButtonNotSelectedPs,
      @NonNull LinearLayout llNotificationButtonSelectedPs,
      @NonNull LinearLayout llServicesButtonNotSelectedPs,
      @NonNull LinearLayout llServicesButtonSelectedPs,
      @NonNull LinearLayout llSettingsButtonNotSelectedPs,
      @NonNull LinearLayout llSettingsButtonSelectedPs, @NonNull TextView psText,
      @NonNull RecyclerView rcMindMapList, @NonNull RelativeLayout rlBgPs,
      @NonNull RelativeLayout rlBottomMenu, @NonNull RelativeLayout rlMenuHomePs,
      @NonNull RelativeLayout rlMenuNotificationsPs, @NonNull RelativeLayout rlMenuServicesPs,
      @NonNull RelativeLayout rlMenuSettingsPs, @NonNull RelativeLayout rlSubmit,
      @NonNull RelativeLayout rlTop, @NonNull SpinKitView spinKitPs,
      @NonNull SwipeRefreshLayout swipeContainerPs, @NonNull View v1, @NonNull View v2,
      @NonNull View vC) {
    this.rootView = rootView;
    this.crdviewQrLogoPs = crdviewQrLogoPs;
    this.etValueMindMap = etValueMindMap;
    this.fabButton = fabButton;
    this.ivBackArrowPs = ivBackArrowPs;
    this.ivPerson = ivPerson;
    this.llAddMindMapValue = llAddMindMapValue;
    this.llDataNotFound = llDataNotFound;
    this.llDataNotFoundPs = llDataNotFoundPs;
    this.llDataView = llDataView;
    this.llHomeButtonNotSelectedPs = llHomeButtonNotSelectedPs;
    this.llHomeButtonSelectedPs = llHomeButtonSelectedPs;
    this.llNotificationButtonNotSelectedPs = llNotificationButtonNotSelectedPs;
    this.llNotificationButtonSelectedPs = llNotificationButtonSelectedPs;
    this.llServicesButtonNotSelectedPs = llServicesButtonNotSelectedPs;
    this.llServicesButtonSelectedPs = llServicesButtonSelectedPs;
    this.llSettingsButtonNotSelectedPs = llSettingsButtonNotSelectedPs;
    this.llSettingsButtonSelectedPs = llSettingsButtonSelectedPs;
    this.psText = psText;
    this.rcMindMapList = rcMindMapList;
    this.rlBgPs = rlBgPs;
    this.rlBottomMenu = rlBottomMenu;
    this.rlMenuHomePs = rlMenuHomePs;
    this.rlMenuNotificationsPs = rlMenuNotificationsPs;
    this.rlMenuServicesPs = rlMenuServicesPs;
    this.rlMenuSettingsPs = rlMenuSettingsPs;
    this.rlSubmit = rlSubmit;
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
    // Returns the exact view passed to bind, typed as RelativeLayout rather than View, so callers
    // get the top of the inflated tree directly.
    return rootView;
  }

  @NonNull
  public static ActivityMindMapListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMindMapListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout params for the
    // root. Attaching is kept false here because with true the inflater would return the parent
    // rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_mind_map_list_screen, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated layout, which is then bound
    // below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the top RelativeLayout of activity_mind_map_list_screen. Any other
   * view class causes a ClassCastException at construction, but only after all the lookups have
   * passed.
   */
  @NonNull
  public static ActivityMindMapListScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the return and lands on the throw below. The block itself
    // always ends in that return, so the code after it is reached only through a break.
    missingId: {
      // The id is declared outside the block so that, after a break, it still holds the id of the
      // lookup that failed and can be named in the error message.
      id = R.id.crdview_qr_logo_ps;
      // findChildViewById searches the views under rootView, not rootView itself. It returns null
      // rather than throwing when the id is absent, which is why every result is checked.
      CardView crdviewQrLogoPs = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogoPs == null) {
        break missingId;
      }

      // Each step stores the id first, then looks it up. If et_value_mind_map is missing, id keeps
      // R.id.et_value_mind_map and the exception reports that name, even though crdview_qr_logo_ps
      // above was found.
      id = R.id.et_value_mind_map;
      EditText etValueMindMap = ViewBindings.findChildViewById(rootView, id);
      if (etValueMindMap == null) {
        break missingId;
      }

      id = R.id.fab_button;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow_ps;
      ImageView ivBackArrowPs = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrowPs == null) {
        break missingId;
      }

      id = R.id.iv_person;
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ll_add_mind_map_value;
      LinearLayout llAddMindMapValue = ViewBindings.findChildViewById(rootView, id);
      if (llAddMindMapValue == null) {
        break missingId;
      }

      id = R.id.ll_data_not_found;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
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

      id = R.id.ll_home_button_not_selected_ps;
      LinearLayout llHomeButtonNotSelectedPs = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonNotSelectedPs == null) {
        break missingId;
      }

      id = R.id.ll_home_button_selected_ps;
      LinearLayout llHomeButtonSelectedPs = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonSelectedPs == null) {
        break missingId;
      }

      id = R.id.ll_notification_button_not_selected_ps;
      LinearLayout llNotificationButtonNotSelectedPs = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationButtonNotSelectedPs == null) {
        break missingId;
      }

      id = R.id.ll_notification_button_selected_ps;
      LinearLayout llNotificationButtonSelectedPs = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationButtonSelectedPs == null) {
        break missingId;
      }

      id = R.id.ll_services_button_not_selected_ps;
      LinearLayout llServicesButtonNotSelectedPs = ViewBindings.findChildViewById(rootView, id);
      if (llServicesButtonNotSelectedPs == null) {
        break missingId;
      }

      id = R.id.ll_services_button_selected_ps;
      LinearLayout llServicesButtonSelectedPs = ViewBindings.findChildViewById(rootView, id);
      if (llServicesButtonSelectedPs == null) {
        break missingId;
      }

      id = R.id.ll_settings_button_not_selected_ps;
      LinearLayout llSettingsButtonNotSelectedPs = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsButtonNotSelectedPs == null) {
        break missingId;
      }

      id = R.id.ll_settings_button_selected_ps;
      LinearLayout llSettingsButtonSelectedPs = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsButtonSelectedPs == null) {
        break missingId;
      }

      id = R.id.ps_text;
      TextView psText = ViewBindings.findChildViewById(rootView, id);
      if (psText == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several ids are missing only the first one in the
      // sequence is reported. Adding that view may expose the next missing one on the following
      // run.
      id = R.id.rc_mind_map_list;
      RecyclerView rcMindMapList = ViewBindings.findChildViewById(rootView, id);
      if (rcMindMapList == null) {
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

      id = R.id.rl_menu_home_ps;
      RelativeLayout rlMenuHomePs = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuHomePs == null) {
        break missingId;
      }

      id = R.id.rl_menu_notifications_ps;
      RelativeLayout rlMenuNotificationsPs = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuNotificationsPs == null) {
        break missingId;
      }

      id = R.id.rl_menu_services_ps;
      RelativeLayout rlMenuServicesPs = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuServicesPs == null) {
        break missingId;
      }

      id = R.id.rl_menu_settings_ps;
      RelativeLayout rlMenuSettingsPs = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuSettingsPs == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.spin_kit_ps;
      SpinKitView spinKitPs = ViewBindings.findChildViewById(rootView, id);
      if (spinKitPs == null) {
        break missingId;
      }

      id = R.id.swipe_container_ps;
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

      id = R.id.v_c;
      View vC = ViewBindings.findChildViewById(rootView, id);
      if (vC == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups have succeeded. The RelativeLayout cast is the
      // one check not made inside the block.
      return new ActivityMindMapListScreenBinding((RelativeLayout) rootView, crdviewQrLogoPs,
          etValueMindMap, fabButton, ivBackArrowPs, ivPerson, llAddMindMapValue, llDataNotFound,
          llDataNotFoundPs, llDataView, llHomeButtonNotSelectedPs, llHomeButtonSelectedPs,
          llNotificationButtonNotSelectedPs, llNotificationButtonSelectedPs,
          llServicesButtonNotSelectedPs, llServicesButtonSelectedPs, llSettingsButtonNotSelectedPs,
          llSettingsButtonSelectedPs, psText, rcMindMapList, rlBgPs, rlBottomMenu, rlMenuHomePs,
          rlMenuNotificationsPs, rlMenuServicesPs, rlMenuSettingsPs, rlSubmit, rlTop, spinKitPs,
          swipeContainerPs, v1, v2, vC);
    }
    // getResourceName turns the numeric id into its package:type/entry form. In the example above,
    // the message would end with the entry et_value_mind_map rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes back to whoever called bind or inflate, and no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
