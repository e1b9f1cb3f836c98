/*
 * Holds direct references to every view in the layout_fragment_pr_create_dark layout, so callers
 * can reach fields, containers and controls without calling findViewById themselves. A caller
 * obtains an instance through one of the two inflate methods or through bind. Both inflate methods
 * build the view tree and then pass its root to bind. bind looks up each required child by
 * resource id and either returns a fully populated binding or throws, naming the first view it
 * could not find. Once built, the binding never changes: every field is final and set exactly once
 * by the private constructor.
 */
package com.obridex.sam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obridex.sam.Helpers.Spinner.SpinnerTextView;
import com.obridex.sam.R;

public final class LayoutFragmentPrCreateDarkBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as ConstraintLayout because bind casts the root to that
   * type. It is kept private and exposed only through getRoot, which is the ViewBinding contract
   * that fragments and activities use to obtain the content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain EditText found under id etDocHeader. Unlike most etPr fields, it has no autocomplete
   * behaviour and no paired tv...Id field.
   */
  @NonNull
  public final EditText etDocHeader;

  /**
   * This and the other AppCompatAutoCompleteTextView fields each share a suffix with an llPr
   * container, an rlPr container and a tvPr...Id TextView (AssetTab, CostCentr, GlAc and so on).
   * Keep a matching set together when adding or renaming a field.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etPrAssetTab;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrCostCentr;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrGlAc;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrMaterial;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrMaterialGroup;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrPlant;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrPurchaseOrg;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrServiceTab;

  /**
   * Free-text EditText with no tv...Id partner, like etPrValuationPrice. Only llPr and rlPr
   * containers share its suffix.
   */
  @NonNull
  public final EditText etPrShortDescription;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrStorageLocation;

  @NonNull
  public final AppCompatAutoCompleteTextView etPrUom;

  /**
   * EditText rather than an autocomplete view. Its declared type is only EditText, so any numeric
   * input handling depends on the layout's attributes, not on this class.
   */
  @NonNull
  public final EditText etPrValuationPrice;

  /**
   * Floating action button under id fab. Nothing here sets its icon, visibility or click handling;
   * the caller does that.
   */
  @NonNull
  public final FloatingActionButton fab;

  /**
   * Resource id fl_document_for_first, in snake case. Several fields map camelCase names onto
   * snake_case ids, so search the layout by id, not by field name.
   */
  @NonNull
  public final FrameLayout flDocumentForFirst;

  /**
   * Bound to iv_down_arrow; its partner ivUpArrow is bound to iv_up_arrow. Both are always
   * present, so any showing or hiding is up to the caller.
   */
  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final ImageView ivUpArrow;

  /**
   * Resource id ll_ac_ass_category. Together with rlAcAssCategory and spAcAssCategory, it forms
   * the only group here that pairs containers with a SpinnerTextView instead of a text field.
   */
  @NonNull
  public final LinearLayout llAcAssCategory;

  @NonNull
  public final LinearLayout llAddAttachment;

  /**
   * Resource id llAddMaterial in camelCase, unlike neighbours such as ll_add_attachment. The id
   * naming is not uniform across the layout.
   */
  @NonNull
  public final LinearLayout llAddMaterial;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llDpDocType;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llItemCat;

  @NonNull
  public final LinearLayout llItemViews;

  @NonNull
  public final LinearLayout llItemsView;

  @NonNull
  public final LinearLayout llMainItemViews;

  /**
   * Declared as a RelativeLayout despite the ll prefix, because bind looks it up with that type.
   * Code that assigns it to a LinearLayout variable will not compile.
   */
  @NonNull
  public final RelativeLayout llMaterialTitle;

  @NonNull
  public final LinearLayout llPrAssetTab;

  @NonNull
  public final LinearLayout llPrCostCentr;

  @NonNull
  public final LinearLayout llPrGlAc;

  @NonNull
  public final LinearLayout llPrMaterial;

  @NonNull
  public final LinearLayout llPrMaterialGroup;

  @NonNull
  public final LinearLayout llPrPlant;

  @NonNull
  public final LinearLayout llPrPurchaseOrg;

  /**
   * The only llPr container here without matching etPr and tvPr...Id fields. The views sharing the
   * Qty name are rlAddQty, rlLessQty and tvQty.
   */
  @NonNull
  public final LinearLayout llPrQty;

  @NonNull
  public final LinearLayout llPrServiceTab;

  @NonNull
  public final LinearLayout llPrShortDescription;

  @NonNull
  public final LinearLayout llPrStorageLocation;

  @NonNull
  public final LinearLayout llPrUom;

  @NonNull
  public final LinearLayout llPrValuationPrice;

  /**
   * NestedScrollView under id nScrollView. Its scroll position is not saved or restored by this
   * class.
   */
  @NonNull
  public final NestedScrollView nScrollView;

  /**
   * bind only looks this RecyclerView up. It sets no adapter or layout manager, so the caller must
   * supply both before any items can appear.
   */
  @NonNull
  public final RecyclerView rcSelectedFiles;

  @NonNull
  public final RelativeLayout rlAcAssCategory;

  @NonNull
  public final RelativeLayout rlAddQty;

  /**
   * RelativeLayout under id rlBg. It is a child view distinct from rootView, so changing its
   * background does not affect the root ConstraintLayout.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlDpDocHeader;

  @NonNull
  public final RelativeLayout rlDpDocType;

  @NonNull
  public final RelativeLayout rlItemCat;

  @NonNull
  public final RelativeLayout rlLessQty;

  @NonNull
  public final RelativeLayout rlMaterialItemHeader;

  @NonNull
  public final RelativeLayout rlPrAssetTab;

  @NonNull
  public final RelativeLayout rlPrCostCentr;

  @NonNull
  public final RelativeLayout rlPrGlAc;

  @NonNull
  public final RelativeLayout rlPrMaterial;

  @NonNull
  public final RelativeLayout rlPrMaterialGroup;

  @NonNull
  public final RelativeLayout rlPrPlant;

  @NonNull
  public final RelativeLayout rlPrPurchaseOrg;

  @NonNull
  public final RelativeLayout rlPrServiceTab;

  @NonNull
  public final RelativeLayout rlPrShortDescription;

  @NonNull
  public final RelativeLayout rlPrStorageLocation;

  /**
   * Typed as a RelativeLayout, not a Button. Click listeners for the submit action attach to this
   * container directly.
   */
  @NonNull
  public final RelativeLayout rlPrSubmitButton;

  @NonNull
  public final RelativeLayout rlPrUom;

  @NonNull
  public final RelativeLayout rlPrValuationPrice;

  @NonNull
  public final RelativeLayout rlRemoveItem;

  /**
   * SpinnerTextView is a project type from the Helpers.Spinner package. Like spDocType and
   * spItemCat, this field is bound to a snake_case id (sp_ac_ass_category).
   */
  @NonNull
  public final SpinnerTextView spAcAssCategory;

  @NonNull
  public final SpinnerTextView spDocType;

  @NonNull
  public final SpinnerTextView spItemCat;

  /**
   * SpinKitView from the com.github.ybq spinkit library, bound to id spinKit.
   */
  @NonNull
  public final SpinKitView spinKit;

  /**
   * SwipeRefreshLayout under id swipeContainerPrCreate. No refresh listener is attached here, so
   * pulling does nothing until the caller sets one.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainerPrCreate;

  /**
   * tvFileName (id tvFileName) and tvFilename (id tv_filename) are two separate TextViews whose
   * names differ only in letter case. Check which one a change is meant for.
   */
  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvMaterialTitle;

  /**
   * This and the other tvPr...Id TextViews pair by suffix with the autocomplete fields above. No
   * link between them exists in this class, so any syncing between paired views happens elsewhere.
   */
  @NonNull
  public final TextView tvPrAssetTabId;

  @NonNull
  public final TextView tvPrCostCentrId;

  @NonNull
  public final TextView tvPrGlAcId;

  @NonNull
  public final TextView tvPrMaterialGroupId;

  @NonNull
  public final TextView tvPrMaterialId;

  @NonNull
  public final TextView tvPrPlantId;

  @NonNull
  public final TextView tvPrPurchaseOrgId;

  @NonNull
  public final TextView tvPrServiceTabId;

  @NonNull
  public final TextView tvPrStorageLocationId;

  @NonNull
  public final TextView tvPrUomId;

  /**
   * TextView under id tvQty. It sits beside rlAddQty and rlLessQty, but this class does not wire
   * those containers to it.
   */
  @NonNull
  public final TextView tvQty;

  /**
   * Private, so bind is the only way to create an instance. That guarantees every field is
   * non-null, since bind calls this only after all lookups succeed. Parameters are positional and
   * many share a type, so swapping two LinearLayout or RelativeLayout arguments would still
   * compile but attach views to the wrong fields.
   */
  private LayoutFragmentPrCreateDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDocHeader, @NonNull AppCompatAutoCompleteTextView etPrAssetTab,
      @NonNull AppCompatAutoCompleteTextView etPrCostCentr,
      @NonNull AppCompatAutoCompleteTextView etPrGlAc,
      @NonNull AppCompatAutoCompleteTextView etPrMaterial,
      @NonNull AppCompatAutoCompleteTextView etPrMaterialGroup,
      @NonNull AppCompatAutoCompleteTextView etPrPlant,
      @NonNull AppCompatAutoCompleteTextView etPrPurchaseOrg,
      @NonNull AppCompatAutoCompleteTextView etPrServiceTab, @NonNull EditText etPrShortDescription,
      @NonNull AppCompatAutoCompleteTextView etPrStorageLocation,
      @NonNull AppCompatAutoCompleteTextView etPrUom, @NonNull EditText etPrValuationPrice,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout flDocumentForFirst,
      @NonNull ImageView ivDownArrow, @NonNull ImageView ivUpArrow,
      @NonNull LinearLayout llAcAssCategory, @NonNull LinearLayout llAddAttachment,
      @NonNull LinearLayout llAddMaterial, @NonNull LinearLayout llAttachment,
      @NonNull LinearLayout llDpDocType, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llItemCat, @NonNull LinearLayout llItemViews,
      @NonNull LinearLayout llItemsView, @NonNull LinearLayout llMainItemViews,
      @NonNull RelativeLayout llMaterialTitle, @NonNull LinearLayout llPrAssetTab,
      @NonNull LinearLayout llPrCostCentr, @NonNull LinearLayout llPrGlAc,
      @NonNull LinearLayout llPrMaterial, @NonNull LinearLayout llPrMaterialGroup,
      @NonNull LinearLayout llPrPlant, @NonNull LinearLayout llPrPurchaseOrg,
      @NonNull LinearLayout llPrQty, @NonNull LinearLayout llPrServiceTab,
      @NonNull LinearLayout llPrShortDescription, @NonNull LinearLayout llPrStorageLocation,
      @NonNull LinearLayout llPrUom, @NonNull LinearLayout llPrValuationPrice,
      @NonNull NestedScrollView nScrollView, @NonNull RecyclerView rcSelectedFiles,
      @NonNull RelativeLayout rlAcAssCategory, @NonNull RelativeLayout rlAddQty,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlDpDocHeader,
      @NonNull RelativeLayout rlDpDocType, @NonNull RelativeLayout rlItemCat,
      @NonNull RelativeLayout rlLessQty, @NonNull RelativeLayout rlMaterialItemHeader,
      @NonNull RelativeLayout rlPrAssetTab, @NonNull RelativeLayout rlPrCostCentr,
      @NonNull RelativeLayout rlPrGlAc, @NonNull RelativeLayout rlPrMaterial,
      @NonNull RelativeLayout rlPrMaterialGroup, @NonNull RelativeLayout rlPrPlant,
      @NonNull RelativeLayout rlPrPurchaseOrg, @NonNull RelativeLayout rlPrServiceTab,
      @NonNull RelativeLayout rlPrShortDescription, @NonNull RelativeLayout rlPrStorageLocation,
      @NonNull RelativeLayout rlPrSubmitButton, @NonNull RelativeLayout rlPrUom,
      @NonNull RelativeLayout rlPrValuationPrice, @NonNull RelativeLayout rlRemoveItem,
      @NonNull SpinnerTextView spAcAssCategory, @NonNull SpinnerTextView spDocType,
      @NonNull SpinnerTextView spItemCat, @NonNull SpinKitView spinKit,
      @NonNull SwipeRefreshLayout swipeContainerPrCreate, @NonNull TextView tvFileName,
      @NonNull TextView tvFilename, @NonNull TextView tvMaterialTitle,
      @NonNull TextView tvPrAssetTabId, @NonNull TextView tvPrCostCentrId,
      @NonNull TextView tvPrGlAcId, @NonNull TextView tvPrMaterialGroupId,
      @NonNull TextView tvPrMaterialId, @NonNull TextView tvPrPlantId,
      @NonNull TextView tvPrPurchaseOrgId, @NonNull TextView tvPrServiceTabId,
      @NonNull TextView tvPrStorageLocationId, @NonNull TextView tvPrUomId,
      @NonNull TextView tvQty) {
    // Assigns the fields one-to-one from the parameters, in declaration order, with no checks.
    // Non-nullness comes entirely from the lookups in bind.
    this.rootView = rootView;
    this.etDocHeader = etDocHeader;
    this.etPrAssetTab = etPrAssetTab;
    this.etPrCostCentr = etPrCostCentr;
    this.etPrGlAc = etPrGlAc;
    this.etPrMaterial = etPrMaterial;
    this.etPrMaterialGroup = etPrMaterialGroup;
    this.etPrPlant = etPrPlant;
    this.etPrPurchaseOrg = etPrPurchaseOrg;
    this.etPrServiceTab = etPrServiceTab;
    this.etPrShortDescription = etPrShortDescription;
    this.etPrStorageLocation = etPrStorageLocation;
    this.etPrUom = etPrUom;
    this.etPrValuationPrice = etPrValuationPrice;
    this.fab = fab;
    this.flDocumentForFirst = flDocumentForFirst;
    this.ivDownArrow = ivDownArrow;
    this.ivUpArrow = ivUpArrow;
    this.llAcAssCategory = llAcAssCategory;
    this.llAddAttachment = llAddAttachment;
    this.llAddMaterial = llAddMaterial;
    this.llAttachment = llAttachment;
    this.llDpDocType = llDpDocType;
    this.llHeader = llHeader;
    this.llItemCat = llItemCat;
    this.llItemViews = llItemViews;
    this.llItemsView = llItemsView;
    this.llMainItemViews = llMainItemViews;
    this.llMaterialTitle = llMaterialTitle;
    this.llPrAssetTab = llPrAssetTab;
    this.llPrCostCentr = llPrCostCentr;
    this.llPrGlAc = llPrGlAc;
    this.llPrMaterial = llPrMaterial;
    this.llPrMaterialGroup = llPrMaterialGroup;
    this.llPrPlant = llPrPlant;
    this.llPrPurchaseOrg = llPrPurchaseOrg;
    this.llPrQty = llPrQty;
    this.llPrServiceTab = llPrServiceTab;
    this.llPrShortDescription = llPrShortDescription;
    this.llPrStorageLocation = llPrStorageLocation;
    this.llPrUom = llPrUom;
    this.llPrValuationPrice = llPrValuationPrice;
    this.nScrollView = nScrollView;
    this.rcSelectedFiles = rcSelectedFiles;
    this.rlAcAssCategory = rlAcAssCategory;
    this.rlAddQty = rlAddQty;
    this.rlBg = rlBg;
    this.rlDpDocHeader = rlDpDocHeader;
    this.rlDpDocType = rlDpDocType;
    this.rlItemCat = rlItemCat;
    this.rlLessQty = rlLessQty;
    this.rlMaterialItemHeader = rlMaterialItemHeader;
    this.rlPrAssetTab = rlPrAssetTab;
    this.rlPrCostCentr = rlPrCostCentr;
    this.rlPrGlAc = rlPrGlAc;
    this.rlPrMaterial = rlPrMaterial;
    this.rlPrMaterialGroup = rlPrMaterialGroup;
    this.rlPrPlant = rlPrPlant;
    this.rlPrPurchaseOrg = rlPrPurchaseOrg;
    this.rlPrServiceTab = rlPrServiceTab;
    this.rlPrShortDescription = rlPrShortDescription;
    this.rlPrStorageLocation = rlPrStorageLocation;
    this.rlPrSubmitButton = rlPrSubmitButton;
    this.rlPrUom = rlPrUom;
    this.rlPrValuationPrice = rlPrValuationPrice;
    this.rlRemoveItem = rlRemoveItem;
    this.spAcAssCategory = spAcAssCategory;
    this.spDocType = spDocType;
    this.spItemCat = spItemCat;
    this.spinKit = spinKit;
    this.swipeContainerPrCreate = swipeContainerPrCreate;
    this.tvFileName = tvFileName;
    this.tvFilename = tvFilename;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvPrAssetTabId = tvPrAssetTabId;
    this.tvPrCostCentrId = tvPrCostCentrId;
    this.tvPrGlAcId = tvPrGlAcId;
    this.tvPrMaterialGroupId = tvPrMaterialGroupId;
    this.tvPrMaterialId = tvPrMaterialId;
    this.tvPrPlantId = tvPrPlantId;
    this.tvPrPurchaseOrgId = tvPrPurchaseOrgId;
    this.tvPrServiceTabId = tvPrServiceTabId;
    this.tvPrStorageLocationId = tvPrStorageLocationId;
    this.tvPrUomId = tvPrUomId;
    this.tvQty = tvQty;
  }

  /**
   * Returns the same ConstraintLayout on every call. A fragment would typically return it from
   * onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for when no parent is available. Layout params declared on the XML root
   * are then not resolved against any container.
   */
  @NonNull
  public static LayoutFragmentPrCreateDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which keeps the three-argument method
    // from dereferencing the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. The three arguments mirror
   * LayoutInflater.inflate.
   */
  @NonNull
  public static LayoutFragmentPrCreateDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true. That way inflate
    // returns the layout's own root rather than parent, which is the view bind needs. Passing
    // parent still lets it build the root's layout params.
    View root = inflater.inflate(R.layout.layout_fragment_pr_create_dark, parent, false);
    // Performs the attachment itself after inflating. With attachToParent true and a null parent,
    // addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * rootView must be the root of layout_fragment_pr_create_dark, or an equivalent tree. bind casts
   * it to ConstraintLayout and requires every listed id to exist below it.
   */
  @NonNull
  public static LayoutFragmentPrCreateDarkBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A labelled block that skips the constructor call and falls through to the throw. Each null
    // check breaks out at once, so later lookups are not attempted.
    missingId: {
      // id always holds the id of the lookup currently in progress, so after a break it names the
      // missing view. Example: if etPrGlAc is absent, the first three lookups succeed, id becomes
      // R.id.etPrGlAc, its lookup returns null, and the exception message names that id.
      id = R.id.etDocHeader;
      // ViewBindings.findChildViewById searches the views under rootView. The result is assigned
      // straight to the declared type, so a view with this id but of another class would fail with
      // a ClassCastException rather than a null.
      EditText etDocHeader = ViewBindings.findChildViewById(rootView, id);
      if (etDocHeader == null) {
        break missingId;
      }

      id = R.id.etPrAssetTab;
      AppCompatAutoCompleteTextView etPrAssetTab = ViewBindings.findChildViewById(rootView, id);
      if (etPrAssetTab == null) {
        break missingId;
      }

      id = R.id.etPrCostCentr;
      AppCompatAutoCompleteTextView etPrCostCentr = ViewBindings.findChildViewById(rootView, id);
      if (etPrCostCentr == null) {
        break missingId;
      }

      id = R.id.etPrGlAc;
      AppCompatAutoCompleteTextView etPrGlAc = ViewBindings.findChildViewById(rootView, id);
      if (etPrGlAc == null) {
        break missingId;
      }

      id = R.id.etPrMaterial;
      AppCompatAutoCompleteTextView etPrMaterial = ViewBindings.findChildViewById(rootView, id);
      if (etPrMaterial == null) {
        break missingId;
      }

      id = R.id.etPrMaterialGroup;
      AppCompatAutoCompleteTextView etPrMaterialGroup = ViewBindings.findChildViewById(rootView, id);
      if (etPrMaterialGroup == null) {
        break missingId;
      }

      id = R.id.etPrPlant;
      AppCompatAutoCompleteTextView etPrPlant = ViewBindings.findChildViewById(rootView, id);
      if (etPrPlant == null) {
        break missingId;
      }

      id = R.id.etPrPurchaseOrg;
      AppCompatAutoCompleteTextView etPrPurchaseOrg = ViewBindings.findChildViewById(rootView, id);
      if (etPrPurchaseOrg == null) {
        break missingId;
      }

      id = R.id.etPrServiceTab;
      AppCompatAutoCompleteTextView etPrServiceTab = ViewBindings.findChildViewById(rootView, id);
      if (etPrServiceTab == null) {
        break missingId;
      }

      id = R.id.etPrShortDescription;
      EditText etPrShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (etPrShortDescription == null) {
        break missingId;
      }

      id = R.id.etPrStorageLocation;
      AppCompatAutoCompleteTextView etPrStorageLocation = ViewBindings.findChildViewById(rootView, id);
      if (etPrStorageLocation == null) {
        break missingId;
      }

      id = R.id.etPrUom;
      AppCompatAutoCompleteTextView etPrUom = ViewBindings.findChildViewById(rootView, id);
      if (etPrUom == null) {
        break missingId;
      }

      id = R.id.etPrValuationPrice;
      EditText etPrValuationPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrValuationPrice == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The snake_case ids start here and alternate with camelCase ones below. Each lookup uses
      // the R.id constant, so a layout rename shows up as a compile error rather than a runtime
      // null.
      id = R.id.fl_document_for_first;
      FrameLayout flDocumentForFirst = ViewBindings.findChildViewById(rootView, id);
      if (flDocumentForFirst == null) {
        break missingId;
      }

      id = R.id.iv_down_arrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.iv_up_arrow;
      ImageView ivUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpArrow == null) {
        break missingId;
      }

      id = R.id.ll_ac_ass_category;
      LinearLayout llAcAssCategory = ViewBindings.findChildViewById(rootView, id);
      if (llAcAssCategory == null) {
        break missingId;
      }

      id = R.id.ll_add_attachment;
      LinearLayout llAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAddAttachment == null) {
        break missingId;
      }

      // Lookups run in the order the fields are declared. When several views are missing, the
      // exception reports only the first one in that order.
      id = R.id.llAddMaterial;
      LinearLayout llAddMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llAddMaterial == null) {
        break missingId;
      }

      id = R.id.ll_attachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.ll_dp_doc_type;
      LinearLayout llDpDocType = ViewBindings.findChildViewById(rootView, id);
      if (llDpDocType == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llItemCat;
      LinearLayout llItemCat = ViewBindings.findChildViewById(rootView, id);
      if (llItemCat == null) {
        break missingId;
      }

      id = R.id.ll_item_views;
      LinearLayout llItemViews = ViewBindings.findChildViewById(rootView, id);
      if (llItemViews == null) {
        break missingId;
      }

      id = R.id.llItemsView;
      LinearLayout llItemsView = ViewBindings.findChildViewById(rootView, id);
      if (llItemsView == null) {
        break missingId;
      }

      id = R.id.llMainItemViews;
      LinearLayout llMainItemViews = ViewBindings.findChildViewById(rootView, id);
      if (llMainItemViews == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout. If the layout used a LinearLayout under this id, the
      // assignment would fail with a ClassCastException rather than reaching the missing-id path.
      id = R.id.llMaterialTitle;
      RelativeLayout llMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialTitle == null) {
        break missingId;
      }

      id = R.id.llPrAssetTab;
      LinearLayout llPrAssetTab = ViewBindings.findChildViewById(rootView, id);
      if (llPrAssetTab == null) {
        break missingId;
      }

      id = R.id.llPrCostCentr;
      LinearLayout llPrCostCentr = ViewBindings.findChildViewById(rootView, id);
      if (llPrCostCentr == null) {
        break missingId;
      }

      id = R.id.llPrGlAc;
      LinearLayout llPrGlAc = ViewBindings.findChildViewById(rootView, id);
      if (llPrGlAc == null) {
        break missingId;
      }

      id = R.id.ll_pr_material;
      LinearLayout llPrMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llPrMaterial == null) {
        break missingId;
      }

      id = R.id.ll_pr_material_group;
      LinearLayout llPrMaterialGroup = ViewBindings.findChildViewById(rootView, id);
      if (llPrMaterialGroup == null) {
        break missingId;
      }

      id = R.id.ll_pr_plant;
      LinearLayout llPrPlant = ViewBindings.findChildViewById(rootView, id);
      if (llPrPlant == null) {
        break missingId;
      }

      id = R.id.ll_pr_purchase_org;
      LinearLayout llPrPurchaseOrg = ViewBindings.findChildViewById(rootView, id);
      if (llPrPurchaseOrg == null) {
        break missingId;
      }

      id = R.id.ll_pr_qty;
      LinearLayout llPrQty = ViewBindings.findChildViewById(rootView, id);
      if (llPrQty == null) {
        break missingId;
      }

      id = R.id.llPrServiceTab;
      LinearLayout llPrServiceTab = ViewBindings.findChildViewById(rootView, id);
      if (llPrServiceTab == null) {
        break missingId;
      }

      id = R.id.llPrShortDescription;
      LinearLayout llPrShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (llPrShortDescription == null) {
        break missingId;
      }

      id = R.id.ll_pr_storage_location;
      LinearLayout llPrStorageLocation = ViewBindings.findChildViewById(rootView, id);
      if (llPrStorageLocation == null) {
        break missingId;
      }

      id = R.id.ll_pr_uom;
      LinearLayout llPrUom = ViewBindings.findChildViewById(rootView, id);
      if (llPrUom == null) {
        break missingId;
      }

      id = R.id.ll_pr_valuation_price;
      LinearLayout llPrValuationPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrValuationPrice == null) {
        break missingId;
      }

      id = R.id.nScrollView;
      NestedScrollView nScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nScrollView == null) {
        break missingId;
      }

      // Lookup only. The RecyclerView comes back with no adapter, as noted at its field.
      id = R.id.rcSelectedFiles;
      RecyclerView rcSelectedFiles = ViewBindings.findChildViewById(rootView, id);
      if (rcSelectedFiles == null) {
        break missingId;
      }

      id = R.id.rl_ac_ass_category;
      RelativeLayout rlAcAssCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlAcAssCategory == null) {
        break missingId;
      }

      id = R.id.rlAddQty;
      RelativeLayout rlAddQty = ViewBindings.findChildViewById(rootView, id);
      if (rlAddQty == null) {
        break missingId;
      }

      id = R.id.rlBg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_dp_doc_header;
      RelativeLayout rlDpDocHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlDpDocHeader == null) {
        break missingId;
      }

      id = R.id.rl_dp_doc_type;
      RelativeLayout rlDpDocType = ViewBindings.findChildViewById(rootView, id);
      if (rlDpDocType == null) {
        break missingId;
      }

      id = R.id.rl_item_cat;
      RelativeLayout rlItemCat = ViewBindings.findChildViewById(rootView, id);
      if (rlItemCat == null) {
        break missingId;
      }

      id = R.id.rlLessQty;
      RelativeLayout rlLessQty = ViewBindings.findChildViewById(rootView, id);
      if (rlLessQty == null) {
        break missingId;
      }

      id = R.id.rl_material_item_header;
      RelativeLayout rlMaterialItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlMaterialItemHeader == null) {
        break missingId;
      }

      id = R.id.rl_pr_asset_tab;
      RelativeLayout rlPrAssetTab = ViewBindings.findChildViewById(rootView, id);
      if (rlPrAssetTab == null) {
        break missingId;
      }

      id = R.id.rl_pr_cost_centr;
      RelativeLayout rlPrCostCentr = ViewBindings.findChildViewById(rootView, id);
      if (rlPrCostCentr == null) {
        break missingId;
      }

      id = R.id.rl_pr_gl_ac;
      RelativeLayout rlPrGlAc = ViewBindings.findChildViewById(rootView, id);
      if (rlPrGlAc == null) {
        break missingId;
      }

      id = R.id.rl_pr_material;
      RelativeLayout rlPrMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rlPrMaterial == null) {
        break missingId;
      }

      id = R.id.rl_pr_material_group;
      RelativeLayout rlPrMaterialGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlPrMaterialGroup == null) {
        break missingId;
      }

      id = R.id.rl_pr_plant;
      RelativeLayout rlPrPlant = ViewBindings.findChildViewById(rootView, id);
      if (rlPrPlant == null) {
        break missingId;
      }

      id = R.id.rl_pr_purchase_org;
      RelativeLayout rlPrPurchaseOrg = ViewBindings.findChildViewById(rootView, id);
      if (rlPrPurchaseOrg == null) {
        break missingId;
      }

      id = R.id.rl_pr_service_tab;
      RelativeLayout rlPrServiceTab = ViewBindings.findChildViewById(rootView, id);
      if (rlPrServiceTab == null) {
        break missingId;
      }

      id = R.id.rl_pr_short_description;
      RelativeLayout rlPrShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlPrShortDescription == null) {
        break missingId;
      }

      id = R.id.rl_pr_storage_location;
      RelativeLayout rlPrStorageLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlPrStorageLocation == null) {
        break missingId;
      }

      // Any view with this id satisfies the lookup as long as it is a RelativeLayout; nothing here
      // checks that it is clickable.
      id = R.id.rl_pr_submit_button;
      RelativeLayout rlPrSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (rlPrSubmitButton == null) {
        break missingId;
      }

      id = R.id.rl_pr_uom;
      RelativeLayout rlPrUom = ViewBindings.findChildViewById(rootView, id);
      if (rlPrUom == null) {
        break missingId;
      }

      id = R.id.rl_pr_valuation_price;
      RelativeLayout rlPrValuationPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrValuationPrice == null) {
        break missingId;
      }

      id = R.id.rl_remove_item;
      RelativeLayout rlRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveItem == null) {
        break missingId;
      }

      id = R.id.sp_ac_ass_category;
      SpinnerTextView spAcAssCategory = ViewBindings.findChildViewById(rootView, id);
      if (spAcAssCategory == null) {
        break missingId;
      }

      id = R.id.sp_doc_type;
      SpinnerTextView spDocType = ViewBindings.findChildViewById(rootView, id);
      if (spDocType == null) {
        break missingId;
      }

      id = R.id.sp_item_cat;
      SpinnerTextView spItemCat = ViewBindings.findChildViewById(rootView, id);
      if (spItemCat == null) {
        break missingId;
      }

      // The lookup must yield a SpinKitView, so the spinkit library has to be on the classpath for
      // this class to compile.
      id = R.id.spinKit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.swipeContainerPrCreate;
      SwipeRefreshLayout swipeContainerPrCreate = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainerPrCreate == null) {
        break missingId;
      }

      // tvFileName and tv_filename resolve to different R.id constants, so both must exist in the
      // layout for bind to succeed.
      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_filename;
      TextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = R.id.tv_material_title;
      TextView tvMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTitle == null) {
        break missingId;
      }

      id = R.id.tvPrAssetTabId;
      TextView tvPrAssetTabId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrAssetTabId == null) {
        break missingId;
      }

      id = R.id.tvPrCostCentrId;
      TextView tvPrCostCentrId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrCostCentrId == null) {
        break missingId;
      }

      id = R.id.tvPrGlAcId;
      TextView tvPrGlAcId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrGlAcId == null) {
        break missingId;
      }

      id = R.id.tvPrMaterialGroupId;
      TextView tvPrMaterialGroupId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrMaterialGroupId == null) {
        break missingId;
      }

      id = R.id.tvPrMaterialId;
      TextView tvPrMaterialId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrMaterialId == null) {
        break missingId;
      }

      id = R.id.tvPrPlantId;
      TextView tvPrPlantId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrPlantId == null) {
        break missingId;
      }

      id = R.id.tvPrPurchaseOrgId;
      TextView tvPrPurchaseOrgId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrPurchaseOrgId == null) {
        break missingId;
      }

      id = R.id.tvPrServiceTabId;
      TextView tvPrServiceTabId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrServiceTabId == null) {
        break missingId;
      }

      id = R.id.tvPrStorageLocationId;
      TextView tvPrStorageLocationId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrStorageLocationId == null) {
        break missingId;
      }

      id = R.id.tvPrUomId;
      TextView tvPrUomId = ViewBindings.findChildViewById(rootView, id);
      if (tvPrUomId == null) {
        break missingId;
      }

      // Last lookup. Reaching the constructor call means every id above resolved to a non-null
      // view.
      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws a
      // ClassCastException. Arguments are passed in the exact parameter order of the private
      // constructor.
      return new LayoutFragmentPrCreateDarkBinding((ConstraintLayout) rootView, etDocHeader,
          etPrAssetTab, etPrCostCentr, etPrGlAc, etPrMaterial, etPrMaterialGroup, etPrPlant,
          etPrPurchaseOrg, etPrServiceTab, etPrShortDescription, etPrStorageLocation, etPrUom,
          etPrValuationPrice, fab, flDocumentForFirst, ivDownArrow, ivUpArrow, llAcAssCategory,
          llAddAttachment, llAddMaterial, llAttachment, llDpDocType, llHeader, llItemCat,
          llItemViews, llItemsView, llMainItemViews, llMaterialTitle, llPrAssetTab, llPrCostCentr,
          llPrGlAc, llPrMaterial, llPrMaterialGroup, llPrPlant, llPrPurchaseOrg, llPrQty,
          llPrServiceTab, llPrShortDescription, llPrStorageLocation, llPrUom, llPrValuationPrice,
          nScrollView, rcSelectedFiles, rlAcAssCategory, rlAddQty, rlBg, rlDpDocHeader,
          rlDpDocType, rlItemCat, rlLessQty, rlMaterialItemHeader, rlPrAssetTab, rlPrCostCentr,
          rlPrGlAc, rlPrMaterial, rlPrMaterialGroup, rlPrPlant, rlPrPurchaseOrg, rlPrServiceTab,
          rlPrShortDescription, rlPrStorageLocation, rlPrSubmitButton, rlPrUom, rlPrValuationPrice,
          rlRemoveItem, spAcAssCategory, spDocType, spItemCat, spinKit, swipeContainerPrCreate,
          tvFileName, tvFilename, tvMaterialTitle, tvPrAssetTabId, tvPrCostCentrId, tvPrGlAcId,
          tvPrMaterialGroupId, tvPrMaterialId, tvPrPlantId, tvPrPurchaseOrgId, tvPrServiceTabId,
          tvPrStorageLocationId, tvPrUomId, tvQty);
    }
    // Reached only through a break, when id holds the missing view's id. getResourceName turns
    // that int into a readable name in package:type/entry form, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a mismatch between this class and the layout fails at
    // bind or inflate time, not later when a field is used. The message ends with the missing
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
