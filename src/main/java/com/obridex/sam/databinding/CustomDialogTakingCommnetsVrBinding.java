/*
 * Binds the custom_dialog_taking_commnets_vr layout: a RelativeLayout root with a text input, two
 * containers and a title text. inflate produces the tree and hands it to bind. bind must find all
 * four children or throw, so the resulting binding always exposes real views.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.sam.R;

public final class CustomDialogTakingCommnetsVrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final TextView tvTitleText;

  /**
   * Only bind constructs this, after checking every view exists.
   */
  private CustomDialogTakingCommnetsVrBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDescription, @NonNull RelativeLayout rlCancelBtDialog,
      @NonNull RelativeLayout rlSubmit, @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.rlCancelBtDialog = rlCancelBtDialog;
    this.rlSubmit = rlSubmit;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogTakingCommnetsVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTakingCommnetsVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root instead of the parent.
    // Attaching afterwards needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_taking_commnets_vr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTakingCommnetsVrBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Missing views are found in order, and the first miss breaks out with id naming it. For
    // example, when only tv_title_text is absent, the three earlier lookups pass and id ends as
    // R.id.tv_title_text.
    missingId: {
      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.rl_cancel_bt_dialog;
      RelativeLayout rlCancelBtDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelBtDialog == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new CustomDialogTakingCommnetsVrBinding((RelativeLayout) rootView, etDescription,
          rlCancelBtDialog, rlSubmit, tvTitleText);
    }
    // The failing id is turned into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
