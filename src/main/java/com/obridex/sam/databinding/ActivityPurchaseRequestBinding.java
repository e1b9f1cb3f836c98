/*
 * Holds typed references to the views of the activity_purchase_request layout, so callers reach
 * them through fields instead of repeated id lookups. A caller gets an instance either from
 * inflate, which builds the layout and hands its root to bind, or from bind directly on a view
 * tree that already exists. bind looks up each view by id under the root and stops at the first
 * required one that is absent, reporting it by resource name. Only when all required views are
 * found does it pass every reference to the private constructor. The object never changes after
 * that, and getRoot returns the ConstraintLayout at the top of the tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

/**
 * Every public view field is final and filled once in the constructor. Fields marked NonNull
 * always hold a view, because bind throws before construction when any of them is missing. Fields
 * marked Nullable hold null when the inflated layout has no view with that id.
 */
public final class ActivityPurchaseRequestBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that class, so binding a
   * tree whose top is any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatScreenIvBackArrow;

  @NonNull
  public final CardView crdviewQrLogo;

  @NonNull
  public final ImageView ivAscSearchIcon;

  @NonNull
  public final ImageView ivCsSearchIcon;

  @NonNull
  public final ImageView ivMaterialSearchIcon;

  @NonNull
  public final ImageView ivMgSearchIcon;

  @NonNull
  public final ImageView ivPlantSearchIcon;

  @NonNull
  public final ImageView ivPoSearchIcon;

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
  public final RelativeLayout rlAddQty;

  /**
   * Null when the layout in use has no view with id rl_bottom_menu, so callers must check it
   * before use, unlike the NonNull fields around it.
   */
  @Nullable
  public final RelativeLayout rlBottomMenu;

  @NonNull
  public final RelativeLayout rlLessQty;

  @NonNull
  public final RelativeLayout rlLoginButton;

  @NonNull
  public final RelativeLayout rlMenuHome;

  @NonNull
  public final RelativeLayout rlMenuNotifications;

  @NonNull
  public final RelativeLayout rlMenuServices;

  @NonNull
  public final RelativeLayout rlMenuSettings;

  @NonNull
  public final TextView tvChatText;

  @NonNull
  public final TextView tvQty;

  @Nullable
  public final View v1;

  @Nullable
  public final View v2;

  @Nullable
  public final View vC;

  /**
   * Private so that instances come only from bind, which has already checked every NonNull
   * argument; the constructor just stores each reference and does no lookup or validation of its
   * own.
   */
  private ActivityPurchaseRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatScreenIvBackArrow, @NonNull CardView crdviewQrLogo,
      @NonNull ImageView ivAscSearchIcon, @NonNull ImageView ivCsSearchIcon,
      @NonNull ImageView ivMaterialSearchIcon, @NonNull ImageView ivMgSearchIcon,
      @NonNull ImageView ivPlantSearchIcon, @NonNull ImageView ivPoSearchIcon,
      @NonNull LinearLayout llHomeButtonNotSelected, @NonNull LinearLayout llHomeButtonSelected,
      @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull RelativeLayout rlAddQty,
      @Nullable RelativeLayout rlBottomMenu, @NonNull RelativeLayout rlLessQty,
      @NonNull RelativeLayout rlLoginButton, @NonNull RelativeLayout rlMenuHome,
      @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
      @NonNull RelativeLayout rlMenuSettings, @NonNull TextView tvChatText, @NonNull TextView tvQty,
      @Nullable View v1, @Nullable View v2, @Nullable View vC) {
    this.rootView = rootView;
    this.chatScreenIvBackArrow = chatScreenIvBackArrow;
    this.crdviewQrLogo = crdviewQrLogo;
    this.ivAscSearchIcon = ivAscSearchIcon;
    this.ivCsSearchIcon = ivCsSearchIcon;
    this.ivMaterialSearchIcon = ivMaterialSearchIcon;
    this.ivMgSearchIcon = ivMgSearchIcon;
    this.ivPlantSearchIcon = ivPlantSearchIcon;
    this.ivPoSearchIcon = ivPoSearchIcon;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.rlAddQty = rlAddQty;
    this.rlBottomMenu = rlBottomMenu;
    this.rlLessQty = rlLessQty;
    this.rlLoginButton = rlLoginButton;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.tvChatText = tvChatText;
    this.tvQty = tvQty;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  /**
   * Returns the exact view object bind was given, so changes made through it act on the tree the
   * fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, the root's own layout_ attributes get no parent to
   * resolve against, and the caller decides where the view goes.
   */
  @NonNull
  public static ActivityPurchaseRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityPurchaseRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent rather than the layout's top view when it attaches itself. Passing parent still lets
    // the root take layout params from it. Attaching separately below keeps root pointing at the
    // layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.activity_purchase_request, parent, false);
    if (attachToParent) {
      // The view is added before binding, so if a required view is missing, the exception comes
      // only after the tree is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose top is a ConstraintLayout holding the expected ids, including one
   * inflated elsewhere; it inflates nothing itself.
   */
  @NonNull
  public static ActivityPurchaseRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for failures. Each required lookup writes its id
    // before searching, so a break leaves id naming exactly the view that was missing. Lookups run
    // in field order, so when several views are absent the error names the first one, for example
    // chat_screen_iv_back_arrow ahead of tv_qty.
    missingId: {
      id = R.id.chat_screen_iv_back_arrow;
      // findChildViewById returns the match cast to the declared type, so an id that sits on a
      // view of some other class fails here with ClassCastException rather than yielding null.
      ImageView chatScreenIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (chatScreenIvBackArrow == null) {
        break missingId;
      }

      id = R.id.crdview_qr_logo;
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.iv_asc_search_icon;
      ImageView ivAscSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAscSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_cs_search_icon;
      ImageView ivCsSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCsSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_material_search_icon;
      ImageView ivMaterialSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_mg_search_icon;
      ImageView ivMgSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMgSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_plant_search_icon;
      ImageView ivPlantSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlantSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_po_search_icon;
      ImageView ivPoSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPoSearchIcon == null) {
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

      id = R.id.rl_add_qty;
      RelativeLayout rlAddQty = ViewBindings.findChildViewById(rootView, id);
      if (rlAddQty == null) {
        break missingId;
      }

      // Optional view; may be absent in some layout variants
      RelativeLayout rlBottomMenu = ViewBindings.findChildViewById(rootView, R.id.rl_bottom_menu);

      // The optional rl_bottom_menu lookup just above does not set id, so its absence neither
      // breaks out nor changes which name the error would report.
      id = R.id.rl_less_qty;
      RelativeLayout rlLessQty = ViewBindings.findChildViewById(rootView, id);
      if (rlLessQty == null) {
        break missingId;
      }

      id = R.id.rl_login_button;
      RelativeLayout rlLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginButton == null) {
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

      id = R.id.tv_chat_text;
      TextView tvChatText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatText == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // No null check follows these last lookups, so an absent id leaves the matching field null
      // instead of throwing.
      View v1 = ViewBindings.findChildViewById(rootView, R.id.v_1);

      View v2 = ViewBindings.findChildViewById(rootView, R.id.v_2);

      View vC = ViewBindings.findChildViewById(rootView, R.id.v_c);

      // Reached only when every required lookup succeeded. The cast relies on the root given to
      // bind being a ConstraintLayout itself, which none of the lookups checked.
      return new ActivityPurchaseRequestBinding((ConstraintLayout) rootView, chatScreenIvBackArrow,
          crdviewQrLogo, ivAscSearchIcon, ivCsSearchIcon, ivMaterialSearchIcon, ivMgSearchIcon,
          ivPlantSearchIcon, ivPoSearchIcon, llHomeButtonNotSelected, llHomeButtonSelected,
          llNotificationButtonNotSelected, llNotificationButtonSelected, llServicesButtonNotSelected,
          llServicesButtonSelected, llSettingsButtonNotSelected, llSettingsButtonSelected, rlAddQty,
          rlBottomMenu, rlLessQty, rlLoginButton, rlMenuHome, rlMenuNotifications,
          rlMenuServices, rlMenuSettings, tvChatText, tvQty, v1, v2, vC);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/tv_qty for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, before any
    // NonNull field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
