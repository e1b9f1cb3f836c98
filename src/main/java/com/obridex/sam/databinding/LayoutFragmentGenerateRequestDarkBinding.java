/*
 * Binds the layout_fragment_generate_request_dark layout, expecting the same fourteen ids and view
 * types as LayoutFragmentGenerateRequestBinding but read from the dark layout resource. inflate
 * creates the root view and hands it to bind. bind can also be called directly on a root that is
 * already inflated. bind resolves each id in sequence, and the constructor stores the results.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

/**
 * As a ViewBinding, the dark variant can be handled wherever code only needs the root view,
 * independently of the light variant's class.
 */
public final class LayoutFragmentGenerateRequestDarkBinding implements ViewBinding {
  /**
   * getRoot exposes this field; it holds whatever view bind was given, after the cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout llApiNotFound;

  @NonNull
  public final LinearLayout llDataNotFound;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RelativeLayout rlDocumentList;

  @NonNull
  public final RelativeLayout rlReasonForRequesting;

  @NonNull
  public final RelativeLayout rlReasonsList;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final Spinner spReasonForRequesting;

  @NonNull
  public final View spaceView;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvDocumentList;

  @NonNull
  public final TextView tvResonsList;

  /**
   * Reachable only from bind, after each view has been located, so none of these parameters is
   * ever null here.
   */
  private LayoutFragmentGenerateRequestDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etComment, @NonNull LinearLayout llApiNotFound,
      @NonNull LinearLayout llDataNotFound, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlClear, @NonNull RelativeLayout rlDocumentList,
      @NonNull RelativeLayout rlReasonForRequesting, @NonNull RelativeLayout rlReasonsList,
      @NonNull RelativeLayout rlSubmit, @NonNull Spinner spReasonForRequesting,
      @NonNull View spaceView, @NonNull SpinKitView spinKit, @NonNull TextView tvDocumentList,
      @NonNull TextView tvResonsList) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.llApiNotFound = llApiNotFound;
    this.llDataNotFound = llDataNotFound;
    this.rlBg = rlBg;
    this.rlClear = rlClear;
    this.rlDocumentList = rlDocumentList;
    this.rlReasonForRequesting = rlReasonForRequesting;
    this.rlReasonsList = rlReasonsList;
    this.rlSubmit = rlSubmit;
    this.spReasonForRequesting = spReasonForRequesting;
    this.spaceView = spaceView;
    this.spinKit = spinKit;
    this.tvDocumentList = tvDocumentList;
    this.tvResonsList = tvResonsList;
  }

  /**
   * Hands back the stored root itself, the same instance that was bound.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that supplies no container, leaving the inflated root unparented and without
   * container-derived layout params.
   */
  @NonNull
  public static LayoutFragmentGenerateRequestDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentGenerateRequestDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here; the parent, if given, is used only to derive layout
    // params before the optional addView.
    View root = inflater.inflate(R.layout.layout_fragment_generate_request_dark, parent, false);
    // Callers passing true must supply a parent, because a null parent makes the addView call
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes straight to bind, so a layout lacking any expected id fails
    // at inflate time.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it has to be a RelativeLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static LayoutFragmentGenerateRequestDarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Breaking this block on the first null lookup jumps over the return to the throw; later ids
    // are never checked, so one error names one id.
    missingId: {
      id = R.id.etComment;
      // The generic lookup is assigned to the declared view type, so a mismatched view type under
      // a present id raises ClassCastException instead of a null result.
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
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

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_clear;
      RelativeLayout rlClear = ViewBindings.findChildViewById(rootView, id);
      if (rlClear == null) {
        break missingId;
      }

      id = R.id.rl_document_list;
      RelativeLayout rlDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (rlDocumentList == null) {
        break missingId;
      }

      id = R.id.rl_reason_for_requesting;
      RelativeLayout rlReasonForRequesting = ViewBindings.findChildViewById(rootView, id);
      if (rlReasonForRequesting == null) {
        break missingId;
      }

      id = R.id.rl_reasons_list;
      RelativeLayout rlReasonsList = ViewBindings.findChildViewById(rootView, id);
      if (rlReasonsList == null) {
        break missingId;
      }

      id = R.id.rl_submit;
      RelativeLayout rlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.sp_reason_for_requesting;
      Spinner spReasonForRequesting = ViewBindings.findChildViewById(rootView, id);
      if (spReasonForRequesting == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.spinKit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_document_list;
      TextView tvDocumentList = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentList == null) {
        break missingId;
      }

      id = R.id.tv_resons_list;
      TextView tvResonsList = ViewBindings.findChildViewById(rootView, id);
      if (tvResonsList == null) {
        break missingId;
      }

      // Only reached after every lookup above has succeeded, so the binding never holds a null
      // view.
      return new LayoutFragmentGenerateRequestDarkBinding((RelativeLayout) rootView, etComment,
          llApiNotFound, llDataNotFound, rlBg, rlClear, rlDocumentList, rlReasonForRequesting,
          rlReasonsList, rlSubmit, spReasonForRequesting, spaceView, spinKit, tvDocumentList,
          tvResonsList);
    }
    // Resolves the recorded id to its full resource name, such as package:id/spinKit when that was
    // the failed lookup, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
