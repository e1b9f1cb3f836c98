/*
 * Gives typed, non-null references to the ten child views of the layout_services_fragment tree,
 * whose root is a ConstraintLayout. The children mix platform widgets with AndroidX ones (an
 * AppCompatEditText, a RecyclerView, a SwipeRefreshLayout), a SpinKitView from the spinkit library
 * and the app's own CircleImageView. inflate turns the layout resource into a view tree and hands
 * it to bind. bind finds each child by ID in a fixed order and builds the binding only once all
 * ten are present. Otherwise it reports the first absent ID in a NullPointerException and returns
 * nothing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

public final class LayoutServicesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchName;

  @NonNull
  public final ImageView ivPasswordHidShow;

  @NonNull
  public final CircleImageView ivPerson;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final RecyclerView rcServices;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final ImageView servicesScreenIvBackArrow;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final SwipeRefreshLayout swipeServices;

  @NonNull
  public final TextView tvServicesText;

  private LayoutServicesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etSearchName, @NonNull ImageView ivPasswordHidShow,
      @NonNull CircleImageView ivPerson, @NonNull LinearLayout llDataNotFound,
      @NonNull RecyclerView rcServices, @NonNull RelativeLayout rlBg,
      @NonNull ImageView servicesScreenIvBackArrow, @NonNull SpinKitView spinKit,
      @NonNull SwipeRefreshLayout swipeServices, @NonNull TextView tvServicesText) {
    this.rootView = rootView;
    this.etSearchName = etSearchName;
    this.ivPasswordHidShow = ivPasswordHidShow;
    this.ivPerson = ivPerson;
    this.llDataNotFound = llDataNotFound;
    this.rcServices = rcServices;
    this.rlBg = rlBg;
    this.servicesScreenIvBackArrow = servicesScreenIvBackArrow;
    this.spinKit = spinKit;
    this.swipeServices = swipeServices;
    this.tvServicesText = tvServicesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout parameters for the
    // root. Attachment, when requested, is done separately, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_services_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServicesFragmentBinding bind(@NonNull View rootView) {
    // Set just before each lookup, id is what the error path reads after a break, so it names the
    // child whose lookup returned null. For example, with et_search_name and iv_password_hid_show
    // found but iv_person missing, id holds R.id.iv_person and the remaining seven lookups are
    // skipped.
    int id;
    missingId: {
      id = R.id.et_search_name;
      AppCompatEditText etSearchName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchName == null) {
        break missingId;
      }

      id = R.id.iv_password_hid_show;
      ImageView ivPasswordHidShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHidShow == null) {
        break missingId;
      }

      id = R.id.iv_person;
      // The lookup's return type is inferred from the local variable, so a view with this ID that
      // is not a CircleImageView throws ClassCastException on assignment rather than reaching the
      // missing-ID path.
      CircleImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.ll_data_not_found;
      LinearLayout llDataNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llDataNotFound == null) {
        break missingId;
      }

      id = R.id.rc_services;
      RecyclerView rcServices = ViewBindings.findChildViewById(rootView, id);
      if (rcServices == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.services_screen_iv_back_arrow;
      ImageView servicesScreenIvBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (servicesScreenIvBackArrow == null) {
        break missingId;
      }

      id = R.id.spinKit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipe_services;
      SwipeRefreshLayout swipeServices = ViewBindings.findChildViewById(rootView, id);
      if (swipeServices == null) {
        break missingId;
      }

      id = R.id.tv_services_text;
      TextView tvServicesText = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesText == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout.
      return new LayoutServicesFragmentBinding((ConstraintLayout) rootView, etSearchName,
          ivPasswordHidShow, ivPerson, llDataNotFound, rcServices, rlBg, servicesScreenIvBackArrow,
          spinKit, swipeServices, tvServicesText);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
