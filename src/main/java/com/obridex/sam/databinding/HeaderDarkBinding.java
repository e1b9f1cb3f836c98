/*
 * Binds the header_dark layout exactly as HeaderBinding binds header: the same five child ids, the
 * same child types and a LinearLayout root. bind never checks which layout a root came from. Any
 * root with those five ids and a LinearLayout at the top therefore binds through either class with
 * the same result. inflate creates the root unattached, optionally adds it to parent, then calls
 * bind.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.Helpers.CircleImageView;
import com.obridex.sam.R;

public final class HeaderDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvStafName;

  @NonNull
  public final TextView tvStafRole;

  /**
   * Private, so every instance passes through bind's lookups first, and no field can be null.
   */
  private HeaderDarkBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivLogo,
      @NonNull RelativeLayout rlClose, @NonNull TextView tvCompanyName,
      @NonNull TextView tvStafName, @NonNull TextView tvStafRole) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlClose = rlClose;
    this.tvCompanyName = tvCompanyName;
    this.tvStafName = tvStafName;
    this.tvStafRole = tvStafRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by LayoutInflater itself; it is attached only by the explicit
   * addView below, and only if attachToParent is true and parent is non-null.
   */
  @NonNull
  public static HeaderDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each failed lookup breaks out with id set to that child's id. If rl_close is missing, the
    // iv_logo lookup has already succeeded, and the message names rl_close.
    missingId: {
      id = R.id.iv_logo;
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_staf_name;
      TextView tvStafName = ViewBindings.findChildViewById(rootView, id);
      if (tvStafName == null) {
        break missingId;
      }

      id = R.id.tv_staf_role;
      TextView tvStafRole = ViewBindings.findChildViewById(rootView, id);
      if (tvStafRole == null) {
        break missingId;
      }

      // Casting requires the header_dark root to be a LinearLayout, as in HeaderBinding.
      return new HeaderDarkBinding((LinearLayout) rootView, ivLogo, rlClose, tvCompanyName,
          tvStafName, tvStafRole);
    }
    // Turns the numeric id into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
