/*
 * Binds the header layout. bind finds five required children under a LinearLayout root: ivLogo as
 * a CircleImageView, rlClose as a RelativeLayout, and three TextViews. It returns an instance
 * holding them or throws naming the first missing id. Both inflate overloads end in bind, and an
 * instance holds only view references.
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

public final class HeaderBinding implements ViewBinding {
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
   * Private, so instances come only from bind, and every field is non-null.
   */
  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivLogo,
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
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, root is the LinearLayout itself. A supplied parent only shapes its
    // layout parameters, and addView attaches it when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order. If tv_staf_name and tv_staf_role are both absent, the message
    // names tv_staf_name. A view under iv_logo that is not a CircleImageView throws
    // ClassCastException instead.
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

      // Requires the header root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new HeaderBinding((LinearLayout) rootView, ivLogo, rlClose, tvCompanyName, tvStafName,
          tvStafRole);
    }
    // getResourceName supplies the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
