/*
 * Binds the views of one inflated layout to typed final fields, so callers reach them without
 * their own id lookups. Both inflate overloads lead into bind, which searches under the given root
 * for each id in a fixed order and passes the results to the private constructor. Forty-nine of
 * the child views are required, and a missing one ends binding with a NullPointerException naming
 * its resource; mm, v1, v2 and vC may be null. The root handed to bind must be a RelativeLayout,
 * and the finished binding only holds references, so views are read and changed through its fields
 * afterwards.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

/**
 * All fields are final and set once in the constructor, so a binding never switches to a different
 * view. It holds strong references to every bound view, so keeping an instance alive also keeps
 * the whole inflated tree alive.
 */
public final class ActivityProcurementBinding implements ViewBinding {
  /**
   * The view bind received. Unlike the child views it is private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public non-null field below holds a view that bind found under the root by its id. bind
   * throws before construction if any of them is missing, so code holding a binding may use these
   * fields without null checks.
   */
  @NonNull
  public final ImageView chatScreenIvBackArrow;

  @NonNull
  public final CardView crdviewQrLogo;

  @NonNull
  public final AppCompatEditText etSearchName;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final ImageView ivContractFrag;

  @NonNull
  public final ImageView ivGrnFrag;

  @NonNull
  public final ImageView ivPasswordHidShow;

  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final ImageView ivPoFrag;

  @NonNull
  public final ImageView ivPrFrag;

  @NonNull
  public final ImageView ivSesFrag;

  @NonNull
  public final LinearLayout llContractFrag;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final LinearLayout llGrnFrag;

  /**
   * Selected and not-selected variants come in pairs for the home, notification, services and
   * settings names. Both members of a pair are required and bound independently, and nothing in
   * this class keeps them in step, so a caller switching between them must update both.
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
  public final LinearLayout llPoFrag;

  @NonNull
  public final LinearLayout llPrFrag;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llServicesButtonNotSelected;

  @NonNull
  public final LinearLayout llServicesButtonSelected;

  @NonNull
  public final LinearLayout llSesFrag;

  @NonNull
  public final LinearLayout llSettingsButtonNotSelected;

  @NonNull
  public final LinearLayout llSettingsButtonSelected;

  @NonNull
  public final ViewPager mainViewpagerProcurement;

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
  public final TextView tvContractFrag;

  @NonNull
  public final TextView tvGrnFrag;

  @NonNull
  public final TextView tvPoFrag;

  @NonNull
  public final TextView tvPrFrag;

  @NonNull
  public final TextView tvSesFrag;

  /**
   * Same rule as mm: v1, v2 and vC are stored as found, so each can be null and needs a check
   * before use.
   */
  @Nullable
  public final View v1;

  @Nullable
  public final View v2;

  @Nullable
  public final View vC;

  /**
   * Like the ll pairs above, these plain View fields come in selected and not-selected pairs for
   * the contract, grn, po, pr and ses names, and bind requires all ten.
   */
  @NonNull
  public final View viewContractFragNotSelected;

  @NonNull
  public final View viewContractFragSelected;

  @NonNull
  public final View viewGrnFragNotSelected;

  @NonNull
  public final View viewGrnFragSelected;

  @NonNull
  public final View viewPoFragNotSelected;

  @NonNull
  public final View viewPoFragSelected;

  @NonNull
  public final View viewPrFragNotSelected;

  @NonNull
  public final View viewPrFragSelected;

  @NonNull
  public final View viewSesFragNotSelected;

  @NonNull
  public final View viewSesFragSelected;

  /**
   * Private and called only from bind, which has already checked every non-null argument.
   * Arguments are positional and many share a type (View, LinearLayout, ImageView, TextView), so
   * reordering this list or the call in bind still compiles but stores views in the wrong fields;
   * keep the two in the same order.
   */
  private ActivityProcurementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatScreenIvBackArrow, @NonNull CardView crdviewQrLogo,
      @NonNull AppCompatEditText etSearchName, @NonNull HorizontalScrollView hsv,
      @NonNull ImageView ivContractFrag, @NonNull ImageView ivGrnFrag,
      @NonNull ImageView ivPasswordHidShow, @NonNull CircleImageView ivPerson,
      @NonNull ImageView ivPoFrag, @NonNull ImageView ivPrFrag, @NonNull ImageView ivSesFrag,
      @NonNull LinearLayout llContractFrag, @NonNull LinearLayout llDataNotFound,
      @NonNull LinearLayout llGrnFrag, @NonNull LinearLayout llHomeButtonNotSelected,
      @NonNull LinearLayout llHomeButtonSelected, @NonNull LinearLayout llNotificationButtonNotSelected,
      @NonNull LinearLayout llNotificationButtonSelected, @NonNull LinearLayout llPoFrag,
      @NonNull LinearLayout llPrFrag, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llServicesButtonNotSelected,
      @NonNull LinearLayout llServicesButtonSelected, @NonNull LinearLayout llSesFrag,
      @NonNull LinearLayout llSettingsButtonNotSelected,
      @NonNull LinearLayout llSettingsButtonSelected,
      @NonNull ViewPager mainViewpagerProcurement, @Nullable RelativeLayout mm,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlMenuHome,
      @NonNull RelativeLayout rlMenuNotifications, @NonNull RelativeLayout rlMenuServices,
      @NonNull RelativeLayout rlMenuSettings, @NonNull SpinKitView spinKit,
      @NonNull TextView tvChatText, @NonNull TextView tvContractFrag, @NonNull TextView tvGrnFrag,
      @NonNull TextView tvPoFrag, @NonNull TextView tvPrFrag, @NonNull TextView tvSesFrag,
      @Nullable View v1, @Nullable View v2, @Nullable View vC,
      @NonNull View viewContractFragNotSelected, @NonNull View viewContractFragSelected,
      @NonNull View viewGrnFragNotSelected, @NonNull View viewGrnFragSelected,
      @NonNull View viewPoFragNotSelected, @NonNull View viewPoFragSelected,
      @NonNull View viewPrFragNotSelected, @NonNull View viewPrFragSelected,
      @NonNull View viewSesFragNotSelected, @NonNull View viewSesFragSelected) {
    // Plain reference assignments with no copying or checks. The @NonNull annotations on the
    // parameters are not enforced at run time.
    this.rootView = rootView;
    this.chatScreenIvBackArrow = chatScreenIvBackArrow;
    this.crdviewQrLogo = crdviewQrLogo;
    this.etSearchName = etSearchName;
    this.hsv = hsv;
    this.ivContractFrag = ivContractFrag;
    this.ivGrnFrag = ivGrnFrag;
    this.ivPasswordHidShow = ivPasswordHidShow;
    this.ivPerson = ivPerson;
    this.ivPoFrag = ivPoFrag;
    this.ivPrFrag = ivPrFrag;
    this.ivSesFrag = ivSesFrag;
    this.llContractFrag = llContractFrag;
    this.llDataNotFound = llDataNotFound;
    this.llGrnFrag = llGrnFrag;
    this.llHomeButtonNotSelected = llHomeButtonNotSelected;
    this.llHomeButtonSelected = llHomeButtonSelected;
    this.llNotificationButtonNotSelected = llNotificationButtonNotSelected;
    this.llNotificationButtonSelected = llNotificationButtonSelected;
    this.llPoFrag = llPoFrag;
    this.llPrFrag = llPrFrag;
    this.llSearch = llSearch;
    this.llServicesButtonNotSelected = llServicesButtonNotSelected;
    this.llServicesButtonSelected = llServicesButtonSelected;
    this.llSesFrag = llSesFrag;
    this.llSettingsButtonNotSelected = llSettingsButtonNotSelected;
    this.llSettingsButtonSelected = llSettingsButtonSelected;
    this.mainViewpagerProcurement = mainViewpagerProcurement;
    this.mm = mm;
    this.rlBg = rlBg;
    this.rlMenuHome = rlMenuHome;
    this.rlMenuNotifications = rlMenuNotifications;
    this.rlMenuServices = rlMenuServices;
    this.rlMenuSettings = rlMenuSettings;
    this.spinKit = spinKit;
    this.tvChatText = tvChatText;
    this.tvContractFrag = tvContractFrag;
    this.tvGrnFrag = tvGrnFrag;
    this.tvPoFrag = tvPoFrag;
    this.tvPrFrag = tvPrFrag;
    this.tvSesFrag = tvSesFrag;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
    this.viewContractFragNotSelected = viewContractFragNotSelected;
    this.viewContractFragSelected = viewContractFragSelected;
    this.viewGrnFragNotSelected = viewGrnFragNotSelected;
    this.viewGrnFragSelected = viewGrnFragSelected;
    this.viewPoFragNotSelected = viewPoFragNotSelected;
    this.viewPoFragSelected = viewPoFragSelected;
    this.viewPrFragNotSelected = viewPrFragNotSelected;
    this.viewPrFragSelected = viewPrFragSelected;
    this.viewSesFragNotSelected = viewSesFragNotSelected;
    this.viewSesFragSelected = viewSesFragSelected;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcurementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. With a null parent LayoutInflater builds no layout
    // params for the root, so the container the caller later adds it to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach, so the call
    // returns the new layout root rather than the parent. A non-null parent is still used to build
    // layout params for that root.
    View root = inflater.inflate(R.layout.activity_procurement, parent, false);
    // Attaching is done by hand after inflation. attachToParent true needs a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root whether or not it was attached, so a missing required view
    // throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProcurementBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block has two exits: the return at its end, reached only when every required
    // lookup succeeded, or a break from any failed check, which skips the return and falls through
    // to building the error below. The String local named missingId after the block does not clash
    // with this label, because Java keeps labels in their own namespace.
    missingId: {
      // Each required lookup first writes its id into id, so after a break id holds exactly the id
      // that failed. Example: if iv_grn_frag and ll_search are both absent, the search stops at
      // iv_grn_frag and the error names that one, since the ll_search lookup never runs.
      id = R.id.chat_screen_iv_back_arrow;
      // findChildViewById searches the root's descendants but skips the root itself. Its result is
      // cast to the declared type at this assignment, so a view with this id but another class
      // throws ClassCastException here instead of breaking out.
      ImageView chatScreenIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (chatScreenIvBackArrow == null) {
        break missingId;
      }

      id = R.id.crdview_qr_logo;
      CardView crdviewQrLogo = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogo == null) {
        break missingId;
      }

      id = R.id.etSearchName;
      AppCompatEditText etSearchName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchName == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.iv_contract_frag;
      ImageView ivContractFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivContractFrag == null) {
        break missingId;
      }

      id = R.id.iv_grn_frag;
      ImageView ivGrnFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivGrnFrag == null) {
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

      id = R.id.iv_po_frag;
      ImageView ivPoFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivPoFrag == null) {
        break missingId;
      }

      id = R.id.iv_pr_frag;
      ImageView ivPrFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivPrFrag == null) {
        break missingId;
      }

      id = R.id.iv_ses_frag;
      ImageView ivSesFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivSesFrag == null) {
        break missingId;
      }

      id = R.id.ll_contract_frag;
      LinearLayout llContractFrag = ViewBindings.findChildViewById(rootView, id);
      if (llContractFrag == null) {
        break missingId;
      }

      id = R.id.ll_data_not_found;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.ll_grn_frag;
      LinearLayout llGrnFrag = ViewBindings.findChildViewById(rootView, id);
      if (llGrnFrag == null) {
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

      id = R.id.ll_po_frag;
      LinearLayout llPoFrag = ViewBindings.findChildViewById(rootView, id);
      if (llPoFrag == null) {
        break missingId;
      }

      id = R.id.ll_pr_frag;
      LinearLayout llPrFrag = ViewBindings.findChildViewById(rootView, id);
      if (llPrFrag == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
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

      id = R.id.ll_ses_frag;
      LinearLayout llSesFrag = ViewBindings.findChildViewById(rootView, id);
      if (llSesFrag == null) {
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

      id = R.id.main_viewpager_procurement;
      ViewPager mainViewpagerProcurement = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpagerProcurement == null) {
        break missingId;
      }

      // Optional in this layout; may be null.
      RelativeLayout mm = ViewBindings.findChildViewById(rootView, R.id.mm);

      // The optional mm lookup above passes its id straight to findChildViewById without touching
      // id, so it can neither break out nor change which id a later failure reports; required
      // lookups resume here with rl_bg.
      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_menu_Home;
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

      id = R.id.tv_chatText;
      TextView tvChatText = ViewBindings.findChildViewById(rootView, id);
      if (tvChatText == null) {
        break missingId;
      }

      id = R.id.tv_contract_frag;
      TextView tvContractFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvContractFrag == null) {
        break missingId;
      }

      id = R.id.tv_grn_frag;
      TextView tvGrnFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvGrnFrag == null) {
        break missingId;
      }

      id = R.id.tv_po_frag;
      TextView tvPoFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvPoFrag == null) {
        break missingId;
      }

      id = R.id.tv_pr_frag;
      TextView tvPrFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvPrFrag == null) {
        break missingId;
      }

      id = R.id.tv_ses_frag;
      TextView tvSesFrag = ViewBindings.findChildViewById(rootView, id);
      if (tvSesFrag == null) {
        break missingId;
      }

      // Optional in this layout; may be null.
      View v1 = ViewBindings.findChildViewById(rootView, R.id.v_1);

      // As with v1, no check follows, so v2 reaches the constructor as whatever the search
      // returned, possibly null.
      View v2 = ViewBindings.findChildViewById(rootView, R.id.v_2);

      // vC is handled the same way. None of the three optional lookups assigns id, so any check
      // added to one of them would also need id set first, or a failure there would report the
      // previous required id.
      View vC = ViewBindings.findChildViewById(rootView, R.id.v_c);

      // The ten selected and not-selected views are checked last, in pairs. A layout missing only
      // one of them still fails the whole bind, after every earlier lookup has already run.
      id = R.id.view_contract_frag_not_selected;
      View viewContractFragNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewContractFragNotSelected == null) {
        break missingId;
      }

      id = R.id.view_contract_frag_selected;
      View viewContractFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewContractFragSelected == null) {
        break missingId;
      }

      id = R.id.view_grn_frag_not_selected;
      View viewGrnFragNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewGrnFragNotSelected == null) {
        break missingId;
      }

      id = R.id.view_grn_frag_selected;
      View viewGrnFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewGrnFragSelected == null) {
        break missingId;
      }

      id = R.id.view_po_frag_not_selected;
      View viewPoFragNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewPoFragNotSelected == null) {
        break missingId;
      }

      id = R.id.view_po_frag_selected;
      View viewPoFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewPoFragSelected == null) {
        break missingId;
      }

      id = R.id.view_pr_frag_not_selected;
      View viewPrFragNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewPrFragNotSelected == null) {
        break missingId;
      }

      id = R.id.view_pr_frag_selected;
      View viewPrFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewPrFragSelected == null) {
        break missingId;
      }

      id = R.id.view_ses_frag_not_selected;
      View viewSesFragNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSesFragNotSelected == null) {
        break missingId;
      }

      // Last required check. Passing it means every required local is non-null when the
      // constructor is called.
      id = R.id.view_ses_frag_selected;
      View viewSesFragSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSesFragSelected == null) {
        break missingId;
      }

      // The cast requires that the root passed to bind be a RelativeLayout; any other root type
      // throws ClassCastException here, after all child lookups have succeeded. bind keeps no
      // cache, so calling it twice on the same root gives two bindings that refer to the same
      // views.
      return new ActivityProcurementBinding((RelativeLayout) rootView, chatScreenIvBackArrow,
          crdviewQrLogo, etSearchName, hsv, ivContractFrag, ivGrnFrag, ivPasswordHidShow, ivPerson,
          ivPoFrag, ivPrFrag, ivSesFrag, llContractFrag, llDataNotFound, llGrnFrag,
          llHomeButtonNotSelected, llHomeButtonSelected, llNotificationButtonNotSelected,
          llNotificationButtonSelected, llPoFrag, llPrFrag, llSearch, llServicesButtonNotSelected,
          llServicesButtonSelected, llSesFrag, llSettingsButtonNotSelected,
          llSettingsButtonSelected, mainViewpagerProcurement, mm, rlBg, rlMenuHome,
          rlMenuNotifications, rlMenuServices, rlMenuSettings, spinKit, tvChatText, tvContractFrag,
          tvGrnFrag, tvPoFrag, tvPrFrag, tvSesFrag, v1, v2, vC, viewContractFragNotSelected,
          viewContractFragSelected, viewGrnFragNotSelected, viewGrnFragSelected,
          viewPoFragNotSelected, viewPoFragSelected, viewPrFragNotSelected, viewPrFragSelected,
          viewSesFragNotSelected, viewSesFragSelected);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // (package, type and entry), so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind, and the inflate overloads that return
    // its result, from ever handing back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
