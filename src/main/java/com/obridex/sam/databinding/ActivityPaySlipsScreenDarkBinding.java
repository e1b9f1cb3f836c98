/*
 * Binds the views of the layout R.layout.activity_pay_slips_screen_dark to typed fields so callers
 * can reach them without looking them up by ID. The usual path is inflate, which inflates the
 * layout and hands its root to bind; bind then finds each child by ID and passes the results to
 * the private constructor. A bind call that finds every required view returns a fully built
 * object; otherwise it stops at the first required ID it cannot find and throws. Fields marked
 * @Nullable are looked up the same way but are stored even when no matching view exists.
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
 * Holds references only, with no listeners or behaviour, so all fields stay fixed after
 * construction and point into the hierarchy that was passed to bind.
 */
public final class ActivityPaySlipsScreenDarkBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept as the RelativeLayout that bind casts rootView to; getRoot
   * hands it back.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdviewQrLogoPs;

  @NonNull
  public final AppCompatEditText etSearchNamePs;

  @NonNull
  public final ImageView ivBackArrowPs;

  @NonNull
  public final ImageView ivPasswordHidShowPs;

  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final LinearLayout llDataNotFoundPs;

  @NonNull
  public final LinearLayout llDataView;

  @NonNull
  public final LinearLayout llDonwload;

  @NonNull
  public final LinearLayout llDownloadView;

  @NonNull
  public final TextView llFileName;

  @NonNull
  public final LinearLayout llHomeButtonNotSelectedPs;

  @NonNull
  public final LinearLayout llHomeButtonSelectedPs;

  @NonNull
  public final LinearLayout llNotificationButtonNotSelectedPs;

  @NonNull
  public final LinearLayout llNotificationButtonSelectedPs;

  @NonNull
  public final LinearLayout llPaystubsBt;

  @NonNull
  public final LinearLayout llSearchPs;

  @NonNull
  public final LinearLayout llServicesButtonNotSelectedPs;

  @NonNull
  public final LinearLayout llServicesButtonSelectedPs;

  @NonNull
  public final LinearLayout llSettingsButtonNotSelectedPs;

  @NonNull
  public final LinearLayout llSettingsButtonSelectedPs;

  /**
   * May be null: bind looks this view up but does not stop when the layout has no child with this
   * ID.
   */
  @Nullable
  public final RelativeLayout mmPs;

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

  /**
   * Nullable for the same reason as mmPs: a missing view is stored as null, so callers must check
   * before use.
   */
  @Nullable
  public final RelativeLayout rlBottomMenuPs;

  @NonNull
  public final RelativeLayout rlFileView;

  @NonNull
  public final RelativeLayout rlMenuHomePs;

  @NonNull
  public final RelativeLayout rlMenuNotificationsPs;

  @NonNull
  public final RelativeLayout rlMenuServicesPs;

  @NonNull
  public final RelativeLayout rlMenuSettingsPs;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SpinKitView spinKitPs;

  @NonNull
  public final SwipeRefreshLayout swipeContainerPs;

  /**
   * Unlike the required fields, v1, v2 and vC are typed as plain View, so any view class carrying
   * these IDs is accepted, and each may also be null.
   */
  @Nullable
  public final View v1;

  @Nullable
  public final View v2;

  @Nullable
  public final View vC;

  /**
   * Private, so instances come only from bind, which has already checked the required views for
   * null. The constructor stores every argument unchanged and checks nothing itself.
   */
  private ActivityPaySlipsScreenDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdviewQrLogoPs, @NonNull AppCompatEditText etSearchNamePs,
      @NonNull ImageView ivBackArrowPs, @NonNull ImageView ivPasswordHidShowPs,
      @NonNull CircleImageView ivPerson, @NonNull LinearLayout llDataNotFound,
      @NonNull LinearLayout llDataNotFoundPs, @NonNull LinearLayout llDataView,
      @NonNull LinearLayout llDonwload, @NonNull LinearLayout llDownloadView,
      @NonNull TextView llFileName, @NonNull LinearLayout llHomeButtonNotSelectedPs,
      @NonNull LinearLayout llHomeButtonSelectedPs,
      @NonNull LinearLayout llNotificationButtonNotSelectedPs,
      @NonNull LinearLayout llNotificationButtonSelectedPs, @NonNull LinearLayout llPaystubsBt,
      @NonNull LinearLayout llSearchPs, @NonNull LinearLayout llServicesButtonNotSelectedPs,
      @NonNull LinearLayout llServicesButtonSelectedPs,
      @NonNull LinearLayout llSettingsButtonNotSelectedPs,
      @NonNull LinearLayout llSettingsButtonSelectedPs, @Nullable RelativeLayout mmPs,
      @NonNull PDFView pdfView, @NonNull TextView psText, @NonNull RecyclerView rcPs,
      @NonNull RelativeLayout rlBgPs, @NonNull RelativeLayout rlBottomMenu,
      @Nullable RelativeLayout rlBottomMenuPs, @NonNull RelativeLayout rlFileView,
      @NonNull RelativeLayout rlMenuHomePs, @NonNull RelativeLayout rlMenuNotificationsPs,
      @NonNull RelativeLayout rlMenuServicesPs, @NonNull RelativeLayout rlMenuSettingsPs,
      @NonNull RelativeLayout rlTop, @NonNull SpinKitView spinKitPs,
      @NonNull SwipeRefreshLayout swipeContainerPs, @Nullable View v1, @Nullable View v2,
      @Nullable View vC) {
    // Plain field copies; their order has no effect, because nothing reads a field until
    // construction has finished.
    this.rootView = rootView;
    this.crdviewQrLogoPs = crdviewQrLogoPs;
    this.etSearchNamePs = etSearchNamePs;
    this.ivBackArrowPs = ivBackArrowPs;
    this.ivPasswordHidShowPs = ivPasswordHidShowPs;
    this.ivPerson = ivPerson;
    this.llDataNotFound = llDataNotFound;
    this.llDataNotFoundPs = llDataNotFoundPs;
    this.llDataView = llDataView;
    this.llDonwload = llDonwload;
    this.llDownloadView = llDownloadView;
    this.llFileName = llFileName;
    this.llHomeButtonNotSelectedPs = llHomeButtonNotSelectedPs;
    this.llHomeButtonSelectedPs = llHomeButtonSelectedPs;
    this.llNotificationButtonNotSelectedPs = llNotificationButtonNotSelectedPs;
    this.llNotificationButtonSelectedPs = llNotificationButtonSelectedPs;
    this.llPaystubsBt = llPaystubsBt;
    this.llSearchPs = llSearchPs;
    this.llServicesButtonNotSelectedPs = llServicesButtonNotSelectedPs;
    this.llServicesButtonSelectedPs = llServicesButtonSelectedPs;
    this.llSettingsButtonNotSelectedPs = llSettingsButtonNotSelectedPs;
    this.llSettingsButtonSelectedPs = llSettingsButtonSelectedPs;
    this.mmPs = mmPs;
    this.pdfView = pdfView;
    this.psText = psText;
    this.rcPs = rcPs;
    this.rlBgPs = rlBgPs;
    this.rlBottomMenu = rlBottomMenu;
    this.rlBottomMenuPs = rlBottomMenuPs;
    this.rlFileView = rlFileView;
    this.rlMenuHomePs = rlMenuHomePs;
    this.rlMenuNotificationsPs = rlMenuNotificationsPs;
    this.rlMenuServicesPs = rlMenuServicesPs;
    this.rlMenuSettingsPs = rlMenuSettingsPs;
    this.rlTop = rlTop;
    this.spinKitPs = spinKitPs;
    this.swipeContainerPs = swipeContainerPs;
    this.v1 = v1;
    this.v2 = v2;
    this.vC = vC;
  }

  /**
   * Returns the top view of the hierarchy bind received, not the parent given to inflate, so it is
   * the view to place on screen or attach elsewhere.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySlipsScreenDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout parameters, so
    // the layout_ attributes on the root element of the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySlipsScreenDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself rather than the parent, which
    // bind needs. Passing parent still lets the inflater build layout parameters that suit the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_pay_slips_screen_dark, parent, false);
    // If attachToParent is true then parent must be non-null, or addView throws a
    // NullPointerException; the root is attached only after inflation has succeeded.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing required view throws even after
    // the root has joined the parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, for example one from a fragment or an included layout. The
   * view must be a RelativeLayout, or the cast in the final constructor call fails with a
   * ClassCastException.
   */
  @NonNull
  public static ActivityPaySlipsScreenDarkBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // required view that was not found.
    int id;
    // Each required lookup leaves this block on null, so control reaches the return inside it only
    // when every required view is present. For example, if iv_person and rc_ps are both missing,
    // the block exits at iv_person and only that ID is reported.
    missingId: {
      id = R.id.crdview_qr_logo_ps;
      // The result type comes from the variable it is assigned to. If a view with this ID exists
      // but is of another class, the assignment throws a ClassCastException rather than breaking
      // out as for a missing view.
      CardView crdviewQrLogoPs = ViewBindings.findChildViewById(rootView, id);
      if (crdviewQrLogoPs == null) {
        // The break skips every later lookup, so at most one missing ID is ever reported, namely
        // the first one in lookup order.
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

      id = R.id.iv_password_hid_show_ps;
      ImageView ivPasswordHidShowPs = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHidShowPs == null) {
        break missingId;
      }

      id = R.id.iv_person;
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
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

      id = R.id.ll_file_name;
      // This one is typed as a TextView even though most other ll-prefixed fields are
      // LinearLayouts, so the view with this ID must be a TextView or its subclass.
      TextView llFileName = ViewBindings.findChildViewById(rootView, id);
      if (llFileName == null) {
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

      id = R.id.ll_paystubs_bt;
      LinearLayout llPaystubsBt = ViewBindings.findChildViewById(rootView, id);
      if (llPaystubsBt == null) {
        break missingId;
      }

      id = R.id.ll_search_ps;
      LinearLayout llSearchPs = ViewBindings.findChildViewById(rootView, id);
      if (llSearchPs == null) {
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

      // Optional view; may be null.
      id = R.id.mm_ps;
      // No null check follows, so a missing view leaves mmPs null and the lookups after it still
      // run.
      RelativeLayout mmPs = ViewBindings.findChildViewById(rootView, id);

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

      // Optional view; may be null.
      id = R.id.rl_bottom_menu_ps;
      // No check follows here either, which matches the @Nullable annotation on the field and the
      // constructor parameter.
      RelativeLayout rlBottomMenuPs = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rl_file_view;
      RelativeLayout rlFileView = ViewBindings.findChildViewById(rootView, id);
      if (rlFileView == null) {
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

      // Optional views; may be null.
      id = R.id.v_1;
      // The last three lookups are all optional, so once swipeContainerPs has been found nothing
      // after it can fail the bind.
      View v1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.v_c;
      View vC = ViewBindings.findChildViewById(rootView, id);

      // Arguments are matched to the constructor purely by position. Swapping two of the same
      // type, such as the many LinearLayouts, would still compile but would store each view in the
      // other's field.
      return new ActivityPaySlipsScreenDarkBinding((RelativeLayout) rootView, crdviewQrLogoPs,
          etSearchNamePs, ivBackArrowPs, ivPasswordHidShowPs, ivPerson, llDataNotFound,
          llDataNotFoundPs, llDataView, llDonwload, llDownloadView, llFileName,
          llHomeButtonNotSelectedPs, llHomeButtonSelectedPs, llNotificationButtonNotSelectedPs,
          llNotificationButtonSelectedPs, llPaystubsBt, llSearchPs, llServicesButtonNotSelectedPs,
          llServicesButtonSelectedPs, llSettingsButtonNotSelectedPs, llSettingsButtonSelectedPs,
          mmPs, pdfView, psText, rcPs, rlBgPs, rlBottomMenu, rlBottomMenuPs, rlFileView,
          rlMenuHomePs, rlMenuNotificationsPs, rlMenuServicesPs, rlMenuSettingsPs, rlTop,
          spinKitPs, swipeContainerPs, v1, v2, vC);
    }
    // Reached only through a break, so id holds the ID of a required view that was not found.
    // getResourceName turns it into its full resource name of the form package:type/entry, which
    // is more readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding reports a missing required view by throwing a NullPointerException instead of
    // returning null. Callers therefore never receive an object with a null required field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
