/*
 * Binds the views of the activity_prhistory_screen layout to typed, final fields so callers can
 * reach them without their own lookups. Control flows one way: either inflate method inflates the
 * layout and hands its root to bind, which finds each required child by id and passes everything
 * to the private constructor. If any required child is absent, bind throws with the resource name
 * of the first id it could not find, so no instance ever holds a null view. Nothing is shared
 * between instances, and fields are fixed once built.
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

/**
 * Holds the root plus one final reference per bound view; the private constructor means instances
 * come only from bind, directly or through inflate.
 */
public final class ActivityPrhistoryScreenBinding implements ViewBinding {
  /**
   * Same object as rlMain when built through bind, since bind passes the cast root for both
   * arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdviewQrLogo;

  @NonNull
  public final AppCompatEditText etSearchName;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivPasswordHidShow;

  /**
   * bind assigns the result of the generic findChildViewById to this type, so if the view with
   * iv_person were some other class the assignment would throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final LinearLayout llApiNotFound;

  @NonNull
  public final LinearLayout llDataNotFound;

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
  public final ProgressBar loadMorePrgBar;

  @NonNull
  public final RecyclerView rcProcPrHistory;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlEditProfile;

  /**
   * Declared as a LinearLayout, and bind looks up rl_home_shp_bg with that type, so code using it
   * gets LinearLayout methods and layout params.
   */
  @NonNull
  public final LinearLayout rlHomeShpBg;

  /**
   * Not found by id: bind fills it by casting the root itself, so rlMain and getRoot() return the
   * same instance.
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

  @NonNull
  public final SwipeRefreshLayout swipeContainerPrHistory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vC;

  /**
   * Stores the references without null checks; that is sound only because bind calls it after
   * every lookup has succeeded.
   */
  private ActivityPrhistoryScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdviewQrLogo, @NonNull AppCompatEditText etSearchName,
      @NonNull ImageView ivBackArrow, @NonNull ImageView ivPasswordHidShow,
      @NonNull CircleImageView ivPerson, @NonNull LinearLayout llApiNotFound,
      @NonNull LinearLayout llDataNotFound, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected, @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected, @NonNull ProgressBar loadMorePrgBar,
      @NonNull RecyclerView rcProcPrHistory, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlEditProfile, @NonNull LinearLayout rlHomeShpBg,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlMenuHome,
      @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
      @NonNull RelativeLayout rlMenuSettings, @NonNull SpinKitView spinKit,
      @NonNull SwipeRefreshLayout swipeContainerPrHistory, @NonNull TextView tvTitle, @NonNull View v1,
      @NonNull View v2, @NonNull View vC) {
    this.rootView = rootView;
    this.crdviewQrLogo = crdviewQrLogo;
    this.etSearchName = etSearchName;
    this.ivBackArrow = ivBackArrow;
    this.ivPasswordHidShow = ivPasswordHidShow;
    this.ivPerson = ivPerson;
    this.llApiNotFound = llApiNotFound;
    this.llDataNotFound = llDataNotFound;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.loadMorePrgBar = loadMorePrgBar;
    this.rcProcPrHistory = rcProcPrHistory;
    this.rlBg = rlBg;
    this.rlEditProfile = rlEditProfile;
    this.rlHomeShpBg = rlHomeShpBg;
    this.rlMain = rlMain;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.spinKit = spinKit;
    this.swipeContainerPrHistory = swipeContainerPrHistory;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, which works
   * because bind only builds a binding after casting the root to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the layout params declared on the root element
   * are not resolved against any parent.
   */
  @NonNull
  public static ActivityPrhistoryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrhistoryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for it, but always with attach false:
    // with attach true the inflater would return the parent, not the layout root, and bind would
    // then search the wrong tree. The manual addView below supplies the attach step instead.
    View root = inflater.inflate(R.layout.activity_prhistory_screen, parent, false);
    // Precondition: attachToParent true with a null parent fails with NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout and every listed id to be present among its
   * descendants. Lookups run in a fixed order and stop at the first miss; for example, if
   * crdview_qr_logo is found but et_search_name is not, id still holds R.id.et_search_name when
   * the block exits, and the error names that id.
   */
  @NonNull
  public static ActivityPrhistoryScreenBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block acts as a jump target: success returns from inside, so code after the
    // block runs only when a break reports a missing view.
    missingId: {
      // Every lookup writes id before searching, which is what lets the code after the block know
      // which view failed without tracking it separately.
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

      id = R.id.ivPasswordHidShow;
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

      id = R.id.ll_data_not_found;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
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

      id = R.id.load_more_prg_bar;
      ProgressBar loadMorePrgBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMorePrgBar == null) {
        break missingId;
      }

      id = R.id.rc_proc_pr_history;
      RecyclerView rcProcPrHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcProcPrHistory == null) {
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

      // No lookup or null check here: the root is used as is, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view error.
      RelativeLayout rlMain = (RelativeLayout) rootView;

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

      id = R.id.swipe_container_pr_history;
      SwipeRefreshLayout swipeContainerPrHistory = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerPrHistory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // These three are looked up as plain View, so any view class carrying the id satisfies the
      // lookup and the fields expose only View methods.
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

      // Reached only when all 30 id lookups returned non-null; rootView is cast again for the root
      // field, matching rlMain.
      return new ActivityPrhistoryScreenBinding((RelativeLayout) rootView, crdviewQrLogo,
          etSearchName, ivBackArrow, ivPasswordHidShow, ivPerson, llApiNotFound, llDataNotFound,
          llHomeButtonNotSelected, llHomeButtonSelected, llNotificationButtonNotSelected,
          llNotificationButtonSelected, llServicesButtonNotSelected, llServicesButtonSelected,
          llSettingsButtonNotSelected, llSettingsButtonSelected, loadMorePrgBar, rcProcPrHistory,
          rlBg, rlEditProfile, rlHomeShpBg, rlMain, rlMenuHome, rlMenuNotifications,
          rlMenuServices, rlMenuSettings, spinKit, swipeContainerPrHistory, tvTitle, v1, v2, vC);
    }
    // Turns the numeric id back into its full resource name so the message identifies which entry
    // in the layout is missing rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException needs no throws clause, and it surfaces the broken layout
    // at bind time, before any field can be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
