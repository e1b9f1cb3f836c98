/*
 * Binds the R.layout.custome_layout_enter_qty layout, whose RelativeLayout root holds an EditText,
 * a TextView and two RelativeLayouts, to typed final fields. inflate builds the tree and passes it
 * to bind. bind either finds all four ids or throws, naming the first absent one.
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

public final class CustomeLayoutEnterQtyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etEnterQty;

  @NonNull
  public final RelativeLayout rlCancelBtDialog;

  @NonNull
  public final RelativeLayout rlSetValue;

  @NonNull
  public final TextView tvButtonText;

  private CustomeLayoutEnterQtyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etEnterQty, @NonNull RelativeLayout rlCancelBtDialog,
      @NonNull RelativeLayout rlSetValue, @NonNull TextView tvButtonText) {
    this.rootView = rootView;
    this.etEnterQty = etEnterQty;
    this.rlCancelBtDialog = rlCancelBtDialog;
    this.rlSetValue = rlSetValue;
    this.tvButtonText = tvButtonText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeLayoutEnterQtyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeLayoutEnterQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root, not the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.custome_layout_enter_qty, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeLayoutEnterQtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // On a failed lookup, control leaves this block with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.et_enter_qty;
      EditText etEnterQty = ViewBindings.findChildViewById(rootView, id);
      if (etEnterQty == null) {
        break missingId;
      }

      id = R.id.rl_cancel_bt_dialog;
      RelativeLayout rlCancelBtDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelBtDialog == null) {
        break missingId;
      }

      id = R.id.rl_set_value;
      RelativeLayout rlSetValue = ViewBindings.findChildViewById(rootView, id);
      if (rlSetValue == null) {
        break missingId;
      }

      id = R.id.tv_button_text;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new CustomeLayoutEnterQtyBinding((RelativeLayout) rootView, etEnterQty,
          rlCancelBtDialog, rlSetValue, tvButtonText);
    }
    // For example, an absent et_enter_qty reports ":id/et_enter_qty" even if the other three ids
    // are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
