/*
 * Gives typed, non-null references to the views of the layout_fragment_ses_generate layout, so
 * callers need no findViewById calls or casts. A caller either inflates the layout through one of
 * the inflate overloads or passes an already inflated view to bind. Both paths end in bind, which
 * looks up 36 child views by id in a fixed order and passes them, with the root, to the private
 * constructor. If any id has no matching view, bind stops at the first one and throws, so an
 * instance exists only when every field refers to a real view. After construction the object holds
 * no other state and changes nothing.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.ybq.android.spinkit.SpinKitView;
import com.obridex.sam.R;

/**
 * Instances are immutable holders: every field is final and assigned once in the constructor.
 * Because the constructor is private, the static inflate and bind methods are the only way to get
 * one.
 */
public final class LayoutFragmentSesGenerateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it receives, so
   * the layout's outermost element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is non-null because bind refuses to build the object when that
   * field's lookup fails. All the references point into one inflated view tree, so a new binding
   * is needed each time the layout is inflated again.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etMaterialNumber;

  @NonNull
  public final AppCompatAutoCompleteTextView etPoNumber;

  @NonNull
  public final LinearLayout llSelectSesEndDate;

  @NonNull
  public final LinearLayout llSelectSesStartDate;

  @NonNull
  public final LinearLayout llSesMaterialNumber;

  @NonNull
  public final LinearLayout llSesPoNumber;

  @NonNull
  public final LinearLayout llSesSesDate;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final LinearLayout llTopNavBar;

  @NonNull
  public final ViewPager mainViewpagerSes;

  @NonNull
  public final RecyclerView rcSesList;

  @NonNull
  public final RelativeLayout rlApprove;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlGenerate;

  @NonNull
  public final RelativeLayout rlPostButton;

  @NonNull
  public final RelativeLayout rlPostedSes;

  @NonNull
  public final RelativeLayout rlSelectedApprove;

  @NonNull
  public final RelativeLayout rlSelectedApproveNot;

  @NonNull
  public final RelativeLayout rlSelectedGenerate;

  @NonNull
  public final RelativeLayout rlSelectedGenerateNot;

  @NonNull
  public final RelativeLayout rlSelectedPostedSes;

  @NonNull
  public final RelativeLayout rlSelectedPostedSesNot;

  @NonNull
  public final RelativeLayout rlSesMaterialNumber;

  @NonNull
  public final RelativeLayout rlSesPoNumber;

  @NonNull
  public final RelativeLayout rlSesType;

  @NonNull
  public final RelativeLayout rlSesVendorPerformance;

  @NonNull
  public final Spinner spSesType;

  @NonNull
  public final Spinner spSesVendorPerformance;

  /**
   * SpinKitView comes from the com.github.ybq spinkit library rather than the Android framework,
   * but bind looks it up with the same generic findChildViewById call as the framework views.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final SwipeRefreshLayout swipeContainerPrCreate;

  @NonNull
  public final TextView tvDocumentDate;

  @NonNull
  public final TextView tvPoNumberId;

  @NonNull
  public final TextView tvPostingDate;

  @NonNull
  public final TextView tvSelectSesEndDate;

  @NonNull
  public final TextView tvSelectSesStartDate;

  @NonNull
  public final TextView tvSesMaterialNumberId;

  private LayoutFragmentSesGenerateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatAutoCompleteTextView etMaterialNumber,
      @NonNull AppCompatAutoCompleteTextView etPoNumber,
      @NonNull LinearLayout llSelectSesEndDate, @NonNull LinearLayout llSelectSesStartDate,
      @NonNull LinearLayout llSesMaterialNumber, @NonNull LinearLayout llSesPoNumber,
      @NonNull LinearLayout llSesSesDate, @NonNull LinearLayout llStartDate,
      @NonNull LinearLayout llTopNavBar, @NonNull ViewPager mainViewpagerSes,
      @NonNull RecyclerView rcSesList, @NonNull RelativeLayout rlApprove,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlGenerate,
      @NonNull RelativeLayout rlPostButton, @NonNull RelativeLayout rlPostedSes,
      @NonNull RelativeLayout rlSelectedApprove, @NonNull RelativeLayout rlSelectedApproveNot,
      @NonNull RelativeLayout rlSelectedGenerate, @NonNull RelativeLayout rlSelectedGenerateNot,
      @NonNull RelativeLayout rlSelectedPostedSes, @NonNull RelativeLayout rlSelectedPostedSesNot,
      @NonNull RelativeLayout rlSesMaterialNumber, @NonNull RelativeLayout rlSesPoNumber,
      @NonNull RelativeLayout rlSesType, @NonNull RelativeLayout rlSesVendorPerformance,
      @NonNull Spinner spSesType, @NonNull Spinner spSesVendorPerformance,
      @NonNull SpinKitView spinKit, @NonNull SwipeRefreshLayout swipeContainerPrCreate,
      @NonNull TextView tvDocumentDate, @NonNull TextView tvPoNumberId,
      @NonNull TextView tvPostingDate, @NonNull TextView tvSelectSesEndDate,
      @NonNull TextView tvSelectSesStartDate, @NonNull TextView tvSesMaterialNumberId) {
    // These are plain field copies with no checks, because validation happens before the call, in
    // bind.
    this.rootView = rootView;
    this.etMaterialNumber = etMaterialNumber;
    this.etPoNumber = etPoNumber;
    this.llSelectSesEndDate = llSelectSesEndDate;
    this.llSelectSesStartDate = llSelectSesStartDate;
    this.llSesMaterialNumber = llSesMaterialNumber;
    this.llSesPoNumber = llSesPoNumber;
    this.llSesSesDate = llSesSesDate;
    this.llStartDate = llStartDate;
    this.llTopNavBar = llTopNavBar;
    this.mainViewpagerSes = mainViewpagerSes;
    this.rcSesList = rcSesList;
    this.rlApprove = rlApprove;
    this.rlBg = rlBg;
    this.rlGenerate = rlGenerate;
    this.rlPostButton = rlPostButton;
    this.rlPostedSes = rlPostedSes;
    this.rlSelectedApprove = rlSelectedApprove;
    this.rlSelectedApproveNot = rlSelectedApproveNot;
    this.rlSelectedGenerate = rlSelectedGenerate;
    this.rlSelectedGenerateNot = rlSelectedGenerateNot;
    this.rlSelectedPostedSes = rlSelectedPostedSes;
    this.rlSelectedPostedSesNot = rlSelectedPostedSesNot;
    this.rlSesMaterialNumber = rlSesMaterialNumber;
    this.rlSesPoNumber = rlSesPoNumber;
    this.rlSesType = rlSesType;
    this.rlSesVendorPerformance = rlSesVendorPerformance;
    this.spSesType = spSesType;
    this.spSesVendorPerformance = spSesVendorPerformance;
    this.spinKit = spinKit;
    this.swipeContainerPrCreate = swipeContainerPrCreate;
    this.tvDocumentDate = tvDocumentDate;
    this.tvPoNumberId = tvPoNumberId;
    this.tvPostingDate = tvPostingDate;
    this.tvSelectSesEndDate = tvSelectSesEndDate;
    this.tvSelectSesStartDate = tvSelectSesStartDate;
    this.tvSesMaterialNumberId = tvSesMaterialNumberId;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout. This holds because bind
   * cast the root to that type before construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it to one. Callers that have a parent should use the three-argument overload.
   */
  @NonNull
  public static LayoutFragmentSesGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentSesGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true. With false the inflater returns the
    // layout's own root rather than the parent, which bind needs, while a given parent still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_fragment_ses_generate, parent, false);
    // Attaching is done here by hand instead. attachToParent true therefore needs a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated tree lacks a required id. When attachToParent was true, the root
    // has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Accepts a view that was inflated elsewhere, for example by a fragment. This is the single
   * place where the lookups and the missing-view check happen.
   */
  @NonNull
  public static LayoutFragmentSesGenerateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump past it with one break, so all 36 checks
    // share one throw. Control leaves the block only through a break or the return at its end.
    missingId: {
      // id is assigned before each lookup and left unchanged when the lookup fails, so after a
      // break it holds exactly the id that was not found. For example, if rc_ses_list is absent,
      // the ten lookups before it succeed and id equals R.id.rc_ses_list when the throw runs.
      id = R.id.et_material_number;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id. It infers its result type from the variable, so a view of another class under this
      // id fails with a ClassCastException rather than a null.
      AppCompatAutoCompleteTextView etMaterialNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMaterialNumber == null) {
        // Views already found are dropped. Only the first missing id in this order is reported,
        // even when later ones are missing too.
        break missingId;
      }

      id = R.id.et_po_number;
      AppCompatAutoCompleteTextView etPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPoNumber == null) {
        break missingId;
      }

      id = R.id.ll_select_ses_end_date;
      LinearLayout llSelectSesEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSesEndDate == null) {
        break missingId;
      }

      id = R.id.ll_select_ses_start_date;
      LinearLayout llSelectSesStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSesStartDate == null) {
        break missingId;
      }

      id = R.id.ll_ses_material_number;
      LinearLayout llSesMaterialNumber = ViewBindings.findChildViewById(rootView, id);
      if (llSesMaterialNumber == null) {
        break missingId;
      }

      id = R.id.ll_ses_po_number;
      LinearLayout llSesPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (llSesPoNumber == null) {
        break missingId;
      }

      id = R.id.ll_ses_ses_date;
      LinearLayout llSesSesDate = ViewBindings.findChildViewById(rootView, id);
      if (llSesSesDate == null) {
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.ll_top_nav_bar;
      LinearLayout llTopNavBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopNavBar == null) {
        break missingId;
      }

      id = R.id.main_viewpager_ses;
      ViewPager mainViewpagerSes = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpagerSes == null) {
        break missingId;
      }

      id = R.id.rc_ses_list;
      RecyclerView rcSesList = ViewBindings.findChildViewById(rootView, id);
      if (rcSesList == null) {
        break missingId;
      }

      id = R.id.rl_approve;
      RelativeLayout rlApprove = ViewBindings.findChildViewById(rootView, id);
      if (rlApprove == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_generate;
      RelativeLayout rlGenerate = ViewBindings.findChildViewById(rootView, id);
      if (rlGenerate == null) {
        break missingId;
      }

      id = R.id.rl_post_button;
      RelativeLayout rlPostButton = ViewBindings.findChildViewById(rootView, id);
      if (rlPostButton == null) {
        break missingId;
      }

      id = R.id.rl_posted_ses;
      RelativeLayout rlPostedSes = ViewBindings.findChildViewById(rootView, id);
      if (rlPostedSes == null) {
        break missingId;
      }

      id = R.id.rl_selected_approve;
      RelativeLayout rlSelectedApprove = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedApprove == null) {
        break missingId;
      }

      id = R.id.rl_selected_approve_not;
      RelativeLayout rlSelectedApproveNot = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedApproveNot == null) {
        break missingId;
      }

      id = R.id.rl_selected_generate;
      RelativeLayout rlSelectedGenerate = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedGenerate == null) {
        break missingId;
      }

      id = R.id.rl_selected_generate_not;
      RelativeLayout rlSelectedGenerateNot = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedGenerateNot == null) {
        break missingId;
      }

      id = R.id.rl_selected_posted_ses;
      RelativeLayout rlSelectedPostedSes = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedPostedSes == null) {
        break missingId;
      }

      id = R.id.rl_selected_posted_ses_not;
      RelativeLayout rlSelectedPostedSesNot = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedPostedSesNot == null) {
        break missingId;
      }

      id = R.id.rl_ses_material_number;
      RelativeLayout rlSesMaterialNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlSesMaterialNumber == null) {
        break missingId;
      }

      id = R.id.rl_ses_po_number;
      RelativeLayout rlSesPoNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlSesPoNumber == null) {
        break missingId;
      }

      id = R.id.rl_ses_type;
      RelativeLayout rlSesType = ViewBindings.findChildViewById(rootView, id);
      if (rlSesType == null) {
        break missingId;
      }

      id = R.id.rl_ses_vendor_performance;
      RelativeLayout rlSesVendorPerformance = ViewBindings.findChildViewById(rootView, id);
      if (rlSesVendorPerformance == null) {
        break missingId;
      }

      id = R.id.sp_ses_type;
      Spinner spSesType = ViewBindings.findChildViewById(rootView, id);
      if (spSesType == null) {
        break missingId;
      }

      id = R.id.sp_ses_vendor_performance;
      Spinner spSesVendorPerformance = ViewBindings.findChildViewById(rootView, id);
      if (spSesVendorPerformance == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipe_container_pr_create;
      SwipeRefreshLayout swipeContainerPrCreate = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerPrCreate == null) {
        break missingId;
      }

      id = R.id.tv_document_date;
      TextView tvDocumentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentDate == null) {
        break missingId;
      }

      id = R.id.tv_po_number_id;
      TextView tvPoNumberId = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNumberId == null) {
        break missingId;
      }

      id = R.id.tv_posting_date;
      TextView tvPostingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostingDate == null) {
        break missingId;
      }

      id = R.id.tv_select_ses_end_date;
      TextView tvSelectSesEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSesEndDate == null) {
        break missingId;
      }

      id = R.id.tv_select_ses_start_date;
      TextView tvSelectSesStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSesStartDate == null) {
        break missingId;
      }

      id = R.id.tv_ses_material_number_id;
      TextView tvSesMaterialNumberId = ViewBindings.findChildViewById(rootView, id);
      if (tvSesMaterialNumberId == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded. The cast of rootView throws ClassCastException
      // if the passed view is not a RelativeLayout, and that happens only after every lookup has
      // already run.
      return new LayoutFragmentSesGenerateBinding((RelativeLayout) rootView, etMaterialNumber,
          etPoNumber, llSelectSesEndDate, llSelectSesStartDate, llSesMaterialNumber, llSesPoNumber,
          llSesSesDate, llStartDate, llTopNavBar, mainViewpagerSes, rcSesList, rlApprove, rlBg,
          rlGenerate, rlPostButton, rlPostedSes, rlSelectedApprove, rlSelectedApproveNot,
          rlSelectedGenerate, rlSelectedGenerateNot, rlSelectedPostedSes, rlSelectedPostedSesNot,
          rlSesMaterialNumber, rlSesPoNumber, rlSesType, rlSesVendorPerformance, spSesType,
          spSesVendorPerformance, spinKit, swipeContainerPrCreate, tvDocumentDate, tvPoNumberId,
          tvPostingDate, tvSelectSesEndDate, tvSelectSesStartDate, tvSesMaterialNumberId);
    }
    // The id is turned into its full resource name so the message says which view is missing. For
    // example, a layout without et_po_number gives "Missing required view with ID:
    // com.obridex.sam:id/et_po_number", where the part before the colon is the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. getResourceName itself throws
    // Resources.NotFoundException if the id is unknown to the view's resources, and that exception
    // would replace this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
