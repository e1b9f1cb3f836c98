/*
 * Gives typed access to the views of layout_child_enrollment_fragment_dark, either by inflating
 * that layout or by binding an existing view tree. Both inflate overloads end in bind. bind looks
 * up thirty child IDs in a fixed order and throws with the resource name of the first one missing;
 * otherwise it passes every found view to the private constructor. The fields are final, so one
 * instance stays tied to the single tree it was bound from.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

/**
 * Final with a private constructor, so instances come only from bind or the inflate overloads;
 * getRoot satisfies ViewBinding while the public fields reach each child.
 */
public final class LayoutChildEnrollmentFragmentDarkBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the bound root to that type; kept private and read
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once built, because bind throws before the constructor runs if
   * any lookup fails.
   */
  @NonNull
  public final EditText etChildName;

  /**
   * Each ImageView field is cast at lookup, so a view of another type under its ID fails in bind
   * with ClassCastException rather than later.
   */
  @NonNull
  public final ImageView ivEcprsFile;

  @NonNull
  public final ImageView ivLaterfromcomFile;

  @NonNull
  public final ImageView ivPascopFile;

  @NonNull
  public final ImageView ivVisacopFile;

  /**
   * Field order matches the constructor's parameters and bind's lookups; swapping two same-typed
   * arguments, such as two of these LinearLayouts, would still compile but bind the wrong views.
   */
  @NonNull
  public final LinearLayout llFileEcprsRemove;

  @NonNull
  public final LinearLayout llFileLaterfromcomRemove;

  @NonNull
  public final LinearLayout llFilePascopRemove;

  @NonNull
  public final LinearLayout llFileVisacopRemove;

  @NonNull
  public final LinearLayout llGenerate;

  /**
   * R.id.rl_bg is also looked up by the contract fragment bindings, but each binding searches only
   * under its own root, so the shared ID does not clash.
   */
  @NonNull
  public final RelativeLayout rlAddFileEcprs;

  @NonNull
  public final RelativeLayout rlAddFileEcprsFile;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final RelativeLayout rlChDob;

  @NonNull
  public final RelativeLayout rlLaterfromcom;

  @NonNull
  public final RelativeLayout rlLaterfromcomFile;

  @NonNull
  public final RelativeLayout rlPascop;

  @NonNull
  public final RelativeLayout rlPascopFile;

  @NonNull
  public final RelativeLayout rlVisacop;

  @NonNull
  public final RelativeLayout rlVisacopFile;

  /**
   * Typed TextView, so the view under R.id.sp_category must be a TextView or a subclass of it for
   * bind to succeed.
   */
  @NonNull
  public final TextView spCategory;

  /**
   * Loading indicator from the SpinKit library, found under R.id.spin_kit, an ID the contract
   * fragment bindings also look up in their own layouts.
   */
  @NonNull
  public final SpinKitView spinKit;

  /**
   * The seven TextView lookups come last in bind, so a missing one is reported only when all
   * twenty-three earlier views were found.
   */
  @NonNull
  public final TextView tvBea;

  @NonNull
  public final TextView tvDocumentDate;

  @NonNull
  public final TextView tvFileEcprsFileName;

  @NonNull
  public final TextView tvLaterfromcomFileName;

  @NonNull
  public final TextView tvPascopFileName;

  @NonNull
  public final TextView tvRequestDate;

  @NonNull
  public final TextView tvVisacopFileName;

  /**
   * Stores each argument unchanged and checks nothing; bind, its only caller, makes sure every
   * view was found first.
   */
  private LayoutChildEnrollmentFragmentDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etChildName, @NonNull ImageView ivEcprsFile,
      @NonNull ImageView ivLaterfromcomFile, @NonNull ImageView ivPascopFile,
      @NonNull ImageView ivVisacopFile, @NonNull LinearLayout llFileEcprsRemove,
      @NonNull LinearLayout llFileLaterfromcomRemove, @NonNull LinearLayout llFilePascopRemove,
      @NonNull LinearLayout llFileVisacopRemove, @NonNull LinearLayout llGenerate,
      @NonNull RelativeLayout rlAddFileEcprs, @NonNull RelativeLayout rlAddFileEcprsFile,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlCategory,
      @NonNull RelativeLayout rlChDob, @NonNull RelativeLayout rlLaterfromcom,
      @NonNull RelativeLayout rlLaterfromcomFile, @NonNull RelativeLayout rlPascop,
      @NonNull RelativeLayout rlPascopFile, @NonNull RelativeLayout rlVisacop,
      @NonNull RelativeLayout rlVisacopFile, @NonNull TextView spCategory,
      @NonNull SpinKitView spinKit, @NonNull TextView tvBea, @NonNull TextView tvDocumentDate,
      @NonNull TextView tvFileEcprsFileName, @NonNull TextView tvLaterfromcomFileName,
      @NonNull TextView tvPascopFileName, @NonNull TextView tvRequestDate,
      @NonNull TextView tvVisacopFileName) {
    this.rootView = rootView;
    this.etChildName = etChildName;
    this.ivEcprsFile = ivEcprsFile;
    this.ivLaterfromcomFile = ivLaterfromcomFile;
    this.ivPascopFile = ivPascopFile;
    this.ivVisacopFile = ivVisacopFile;
    this.llFileEcprsRemove = llFileEcprsRemove;
    this.llFileLaterfromcomRemove = llFileLaterfromcomRemove;
    this.llFilePascopRemove = llFilePascopRemove;
    this.llFileVisacopRemove = llFileVisacopRemove;
    this.llGenerate = llGenerate;
    this.rlAddFileEcprs = rlAddFileEcprs;
    this.rlAddFileEcprsFile = rlAddFileEcprsFile;
    this.rlBg = rlBg;
    this.rlCategory = rlCategory;
    this.rlChDob = rlChDob;
    this.rlLaterfromcom = rlLaterfromcom;
    this.rlLaterfromcomFile = rlLaterfromcomFile;
    this.rlPascop = rlPascop;
    this.rlPascopFile = rlPascopFile;
    this.rlVisacop = rlVisacop;
    this.rlVisacopFile = rlVisacopFile;
    this.spCategory = spCategory;
    this.spinKit = spinKit;
    this.tvBea = tvBea;
    this.tvDocumentDate = tvDocumentDate;
    this.tvFileEcprsFileName = tvFileEcprsFileName;
    this.tvLaterfromcomFileName = tvLaterfromcomFileName;
    this.tvPascopFileName = tvPascopFileName;
    this.tvRequestDate = tvRequestDate;
    this.tvVisacopFileName = tvVisacopFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and stays detached until the caller adds it.
   */
  @NonNull
  public static LayoutChildEnrollmentFragmentDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added with addView;
   * when false, a non-null parent only supplies layout parameters for the root.
   */
  @NonNull
  public static LayoutChildEnrollmentFragmentDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes inflate return the layout's own root rather than
    // parent, which bind needs because it casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_child_enrollment_fragment_dark, parent, false);
    // Example: inflate(inflater, container, true) adds the root as container's last child and only
    // then binds it, so a failure in bind leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only looks views up and inflates nothing, so it can bind any tree whose ConstraintLayout root
   * holds all thirty IDs.
   */
  @NonNull
  public static LayoutChildEnrollmentFragmentDarkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first view that is missing.
    int id;
    // Found views live in locals scoped to this block, which is why the constructor call sits at
    // its end; code after the block runs only when a lookup failed.
    missingId: {
      // Example: if et_child_name is found but iv_ecprs_file is not, id is R.id.iv_ecprs_file at
      // the break, the other twenty-eight lookups are skipped, and the exception names that ID.
      id = R.id.et_child_name;
      EditText etChildName = ViewBindings.findChildViewById(rootView, id);
      if (etChildName == null) {
        break missingId;
      }

      id = R.id.iv_ecprs_file;
      ImageView ivEcprsFile = ViewBindings.findChildViewById(rootView, id);
      if (ivEcprsFile == null) {
        break missingId;
      }

      id = R.id.iv_laterfromcom_file;
      ImageView ivLaterfromcomFile = ViewBindings.findChildViewById(rootView, id);
      if (ivLaterfromcomFile == null) {
        break missingId;
      }

      id = R.id.iv_pascop_file;
      ImageView ivPascopFile = ViewBindings.findChildViewById(rootView, id);
      if (ivPascopFile == null) {
        break missingId;
      }

      id = R.id.iv_visacop_file;
      ImageView ivVisacopFile = ViewBindings.findChildViewById(rootView, id);
      if (ivVisacopFile == null) {
        break missingId;
      }

      id = R.id.ll_file_ecprs_remove;
      LinearLayout llFileEcprsRemove = ViewBindings.findChildViewById(rootView, id);
      if (llFileEcprsRemove == null) {
        break missingId;
      }

      id = R.id.ll_file_laterfromcom_remove;
      LinearLayout llFileLaterfromcomRemove = ViewBindings.findChildViewById(rootView, id);
      if (llFileLaterfromcomRemove == null) {
        break missingId;
      }

      id = R.id.ll_file_pascop_remove;
      LinearLayout llFilePascopRemove = ViewBindings.findChildViewById(rootView, id);
      if (llFilePascopRemove == null) {
        break missingId;
      }

      id = R.id.ll_file_visacop_remove;
      LinearLayout llFileVisacopRemove = ViewBindings.findChildViewById(rootView, id);
      if (llFileVisacopRemove == null) {
        break missingId;
      }

      id = R.id.ll_generate;
      LinearLayout llGenerate = ViewBindings.findChildViewById(rootView, id);
      if (llGenerate == null) {
        break missingId;
      }

      id = R.id.rl_add_file_ecprs;
      RelativeLayout rlAddFileEcprs = ViewBindings.findChildViewById(rootView, id);
      if (rlAddFileEcprs == null) {
        break missingId;
      }

      id = R.id.rl_add_file_ecprs_file;
      RelativeLayout rlAddFileEcprsFile = ViewBindings.findChildViewById(rootView, id);
      if (rlAddFileEcprsFile == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_category;
      RelativeLayout rlCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlCategory == null) {
        break missingId;
      }

      id = R.id.rl_ch_dob;
      RelativeLayout rlChDob = ViewBindings.findChildViewById(rootView, id);
      if (rlChDob == null) {
        break missingId;
      }

      id = R.id.rl_laterfromcom;
      RelativeLayout rlLaterfromcom = ViewBindings.findChildViewById(rootView, id);
      if (rlLaterfromcom == null) {
        break missingId;
      }

      id = R.id.rl_laterfromcom_file;
      RelativeLayout rlLaterfromcomFile = ViewBindings.findChildViewById(rootView, id);
      if (rlLaterfromcomFile == null) {
        break missingId;
      }

      id = R.id.rl_pascop;
      RelativeLayout rlPascop = ViewBindings.findChildViewById(rootView, id);
      if (rlPascop == null) {
        break missingId;
      }

      id = R.id.rl_pascop_file;
      RelativeLayout rlPascopFile = ViewBindings.findChildViewById(rootView, id);
      if (rlPascopFile == null) {
        break missingId;
      }

      id = R.id.rl_visacop;
      RelativeLayout rlVisacop = ViewBindings.findChildViewById(rootView, id);
      if (rlVisacop == null) {
        break missingId;
      }

      id = R.id.rl_visacop_file;
      RelativeLayout rlVisacopFile = ViewBindings.findChildViewById(rootView, id);
      if (rlVisacopFile == null) {
        break missingId;
      }

      id = R.id.sp_category;
      TextView spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_bea;
      TextView tvBea = ViewBindings.findChildViewById(rootView, id);
      if (tvBea == null) {
        break missingId;
      }

      id = R.id.tv_document_date;
      TextView tvDocumentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentDate == null) {
        break missingId;
      }

      id = R.id.tv_file_ecprs_file_name;
      TextView tvFileEcprsFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileEcprsFileName == null) {
        break missingId;
      }

      id = R.id.tv_laterfromcom_file_name;
      TextView tvLaterfromcomFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvLaterfromcomFileName == null) {
        break missingId;
      }

      id = R.id.tv_pascop_file_name;
      TextView tvPascopFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvPascopFileName == null) {
        break missingId;
      }

      id = R.id.tv_request_date;
      TextView tvRequestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDate == null) {
        break missingId;
      }

      id = R.id.tv_visacop_file_name;
      TextView tvVisacopFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisacopFileName == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutChildEnrollmentFragmentDarkBinding((ConstraintLayout) rootView, etChildName,
          ivEcprsFile, ivLaterfromcomFile, ivPascopFile, ivVisacopFile, llFileEcprsRemove,
          llFileLaterfromcomRemove, llFilePascopRemove, llFileVisacopRemove, llGenerate,
          rlAddFileEcprs, rlAddFileEcprsFile, rlBg, rlCategory, rlChDob, rlLaterfromcom,
          rlLaterfromcomFile, rlPascop, rlPascopFile, rlVisacop, rlVisacopFile, spCategory, spinKit,
          tvBea, tvDocumentDate, tvFileEcprsFileName, tvLaterfromcomFileName, tvPascopFileName,
          tvRequestDate, tvVisacopFileName);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and both inflate overloads need no catch or throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
